/*
 * Supplies one shared instance of an options type whose hash comes from a fixed array of false
 * flags and nulls, so every instance hashes alike.
 */
package app.auth;

import java.util.Arrays;

import w2.b_2;

import y2.A_2;

public final class EmptyAuthOptions implements b_2 {
    public static final EmptyAuthOptions INSTANCE = new EmptyAuthOptions();

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyAuthOptions)) {
            return false;
        }
        ((EmptyAuthOptions) obj).getClass();
        // Once the type check passes, the result depends only on A_2.l applied to null pairs,
        // never on either instance's state.
        return A_2.l(null, null) && A_2.l(null, null) && A_2.l(null, null) && A_2.l(null, null) && A_2.l(null, null);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
