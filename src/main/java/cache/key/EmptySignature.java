package cache.key;

import j1.e_2;

import java.security.MessageDigest;

/**
 * Contributes no bytes to a digest. Equality is identity, so use EMPTY.
 */
public final class EmptySignature implements e_2 {
  public static final EmptySignature EMPTY = new EmptySignature();

  @Override
  public void b(MessageDigest messageDigest) {
    // do nothing
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
