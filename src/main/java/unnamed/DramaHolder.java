package unnamed;

import android.view.View;

/** EventBus event / guide target: the view the new-user guide points at, with its corner radius or paddings. */
public class DramaHolder {
    public final View targetView;
    /** Corner radius (px) of the highlighted area. */
    public final int radius;
    /** Paddings (px) around the view: left, top, right, bottom; null for none. */
    public final int[] padding;

    public DramaHolder(View targetView, int radius) {
        this.targetView = targetView;
        this.radius = radius;
        this.padding = null;
    }

    public DramaHolder(View targetView, int[] padding) {
        this.targetView = targetView;
        this.radius = 0;
        this.padding = padding;
    }
}
