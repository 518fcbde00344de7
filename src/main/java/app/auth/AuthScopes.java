/*
 * Creates the shared signInOptions value once, when the class first loads.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {

    public static final A2.b_2 signInOptions;

    static {
        signInOptions = new A2.b_2(2);
        new Scope("profile", 1);
        new Scope("email", 1);
    }
}
