package unnamed;

/**
 * The current time as the server sees it (see {@link CacheClock}).
 */
public final class Clock {
    private static final Clock INSTANCE = new Clock();

    private Clock() {
    }

    public static Clock getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return CacheClock.now();
    }
}
