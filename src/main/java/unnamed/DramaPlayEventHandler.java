package unnamed;

/** Sticky EventBus event: the main page is to switch to the tab of this route path. */
public class DramaPlayEventHandler {
    public final String path;

    public DramaPlayEventHandler(String path) {
        this.path = path;
    }
}
