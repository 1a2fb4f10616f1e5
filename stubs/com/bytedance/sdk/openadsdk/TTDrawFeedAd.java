/* Stand-in for the Pangle (CSJ) ad SDK's TTDrawFeedAd (not served): a full-screen feed (draw) ad. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTDrawFeedAd extends TTFeedAd {

    void setCanInterruptVideoPlay(boolean canInterrupt);

    void setActivityForDownloadApp(Activity activity);
}
