package unnamed;

import androidx.fragment.app.Fragment;

/** A drama detail (play) widget of the content SDK, as the play page drives it. */
public interface DramaDetail {
    Fragment getFragment();

    void destroy();

    void refresh();

    void backRefresh();

    boolean canBackPress();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    void scrollToTop();

    /** Seeks episode index to the given play position (ms). */
    void seekTo(int index, long position);
}
