package adsclient;

/**
 * Stand-in for the ad service's configuration flags (not served): every flag reads false.
 */
public final class AdsConfig {

    public static final AdsConfig instance = new AdsConfig();

    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public Object read(Object flag) {
            return Boolean.FALSE;
        }
    }
}
