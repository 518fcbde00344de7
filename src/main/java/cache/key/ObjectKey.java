/*
 * A Glide Key over a required non-null object, where equality and hashing defer to the object and
 * the disk cache digest uses its string form.
 */
package cache.key;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
  public final Object object;

  public ObjectKey(Object object) {
    Preconditions.checkNotNull(object, "Argument must not be null");
    this.object = object;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // The digest input is the toString text encoded with the Key interface's CHARSET, so two
    // unequal objects that print the same share one disk digest.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey objectKey = (ObjectKey) o;
      return object.equals(objectKey.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{object=" + object + '}';
  }
}
