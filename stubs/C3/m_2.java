package C3;

/**
 * Stand-in for Firebase's dependency cycle error (Firebase is not served).
 */
public final class m_2 extends RuntimeException {
    public m_2(String message) {
        super(message);
    }
}
