package C3;

/**
 * Stand-in for Firebase's factory of a library version read from the context (Firebase is not
 * served): the library's name and what reads its version.
 */
public final class t_2 {

    public t_2(String name, int kind, Object extractor) {
    }
}
