package unnamed;

/**
 * Hands the messages of the ad event counters to the log.
 */
public final class AdEventDispatcher {

    private static final AdEventDispatcher INSTANCE = new AdEventDispatcher();

    private AdEventDispatcher() {
    }

    public static AdEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void logMessage(String tag, String message) {
        Logger.info(tag, message);
    }
}
