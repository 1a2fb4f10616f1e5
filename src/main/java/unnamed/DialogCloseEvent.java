package unnamed;

/** EventBus event for the play page: code -1 asks it to show {@link #message} as a short loading hint. */
public class DialogCloseEvent {
    public int code;
    public String message;
}
