package unnamed;

/** EventBus event from the web page: show or hide the mask over the main tabs. */
public class DramaEventHandler {
    public final boolean show;
    /** Colour of the mask, as the page sends it. */
    public final String color;
    /** Animation time in ms. */
    public final long duration;
    /** Url of the page that asked for it. */
    public final String path;

    public DramaEventHandler(boolean show, String color, long duration, String path) {
        this.show = show;
        this.color = color;
        this.duration = duration;
        this.path = path;
    }
}
