package unnamed;

/** Sticky EventBus event telling the main screen whether the reward status changed. */
public class RewardEventHandler {
    private final boolean status;

    public RewardEventHandler(boolean status) {
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }
}
