package cache.key;

import F1.h_2;

import j1.e_2;

import java.security.MessageDigest;

public final class ObjectKey implements e_2 {
  public final Object object;

  public ObjectKey(Object object) {
    // Null is rejected up front.
    h_2.c("Argument must not be null", object);
    this.object = object;
  }

  @Override
  public void b(MessageDigest messageDigest) {
    // The digest uses toString, while equality uses equals. Unequal objects with the same string
    // produce the same digest.
    messageDigest.update(object.toString().getBytes(e_2.a));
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
