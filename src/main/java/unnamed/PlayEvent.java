package unnamed;

/** EventBus event telling the play screens to pause (0) or resume (1) the video. */
public class PlayEvent {
    private final int type;

    public PlayEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The same value, read as status by some subscribers. */
    public int getStatus() {
        return type;
    }
}
