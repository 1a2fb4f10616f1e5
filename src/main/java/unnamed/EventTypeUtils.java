package unnamed;

/** Auto-track event types are bit flags; a type matches when its bit is set. */
public final class EventTypeUtils {

    private EventTypeUtils() {
    }

    public static boolean matches(int types, int type) {
        return (types & type) != 0;
    }
}
