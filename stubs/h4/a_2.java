package h4;

/**
 * Stand-in for Firebase's library version entry (Firebase is not served): a name and a version.
 */
public final class a_2 {

    public a_2(String name, String version) {
    }
}
