package unnamed;

/** Sticky EventBus event handled by the main activity. */
public class MainEventHandler {
}
