package unnamed;

/** A component class the SDK config names to receive its events (see AdConfig4's handler / service class). */
public interface EventReceiver {
}
