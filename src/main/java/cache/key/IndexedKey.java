/*
 * Wraps another Glide Key with an integer index so that one key at different indices maps to
 * distinct cache entries.
 */
package cache.key;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IndexedKey implements Key {
  public final int index;
  public final Key key;

  public IndexedKey(int index, Key key) {
    this.index = index;
    this.key = key;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    key.updateDiskCacheKey(messageDigest);
    // The index is appended after the wrapped key's bytes as four big-endian bytes, since
    // ByteBuffer defaults to big-endian, so index 1 adds 00 00 00 01.
    messageDigest.update(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(index).array());
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof IndexedKey) {
      IndexedKey other = (IndexedKey) o;
      // Both parts must match, matching the digest, which also depends on both.
      return index == other.index && key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Util.hashCode(index, key.hashCode());
  }
}
