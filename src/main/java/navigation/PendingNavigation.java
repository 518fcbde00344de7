package navigation;

/**
 * What a notification asked for, kept until the home list acts on it: 3 clears it, 4 opens
 * pendingUrl in the browser.
 */
public final class PendingNavigation {

    /**
     * This starts at 0, which is neither of the two actions.
     */
    public static int pendingAction;
    public static String pendingUrl;
}
