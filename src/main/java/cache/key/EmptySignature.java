/*
 * A Glide Key singleton that adds nothing to the disk cache digest, so it never alters a combined
 * cache key.
 */
package cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
  public static final EmptySignature EMPTY = new EmptySignature();

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // do nothing
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
