/* Stand-in for the Pangle short-drama SDK's IDJXWidget (not served): the drama detail widget the app embeds. */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {

    Fragment getFragment();

    void destroy();

    void refresh();

    void backRefresh();

    boolean canBackPress();

    void scrollToTop();

    void seekTo(long positionMillis);

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);
}
