package unnamed;

/** EventBus event from the web page: the withdraw guide is to be handled when the play page comes back. */
public class FloatWindowEvent {
}
