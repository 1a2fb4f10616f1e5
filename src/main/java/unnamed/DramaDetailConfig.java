package unnamed;

import android.view.View;

/** Options of a drama detail widget; -1 leaves a value at the SDK default. */
public class DramaDetailConfig {
    /** Receives unlock, play and page events of the widget. */
    public DramaAdListener adListener;
    /** Back button handler; null hides the back button. */
    public View.OnClickListener backClickListener;
    public int bottomOffset = -1;
    public int scriptTipsTopMargin = -1;
    /** Play position (ms) to start from. */
    public int currentDuration = -1;
}
