package unnamed;

/** EventBus event asking the main screen to show or hide the membership tip mask over the tab of the given path. */
public class MembershipTipsEvent {
    public final boolean show;
    public final String path;

    public MembershipTipsEvent(boolean show, String path) {
        this.show = show;
        this.path = path;
    }
}
