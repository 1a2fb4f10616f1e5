/* Stand-in for the Baidu ad SDK's XNativeView (not served): the view a native ad's video plays in; the stand-in
 * shows the plain ad view and a progress bar in the colours the app sets. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import standin.AdStandIns;

public class XNativeView extends FrameLayout {

    private final ProgressBar progressBar;
    private NativeResponse nativeItem;

    public XNativeView(Context context) {
        super(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
    }

    public void setNativeItem(NativeResponse item) {
        nativeItem = item;
    }

    public void render() {
        removeAllViews();
        if (nativeItem == null) {
            return;
        }
        addView(AdStandIns.adView(getContext(), nativeItem.getTitle()));
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, progressBar.getLayoutParams() == null
                ? LayoutParams.WRAP_CONTENT : progressBar.getLayoutParams().height, Gravity.BOTTOM));
        // The bar is filled at once because nothing plays here; in the SDK it follows video
        // playback.
        progressBar.setProgress(100);
    }

    public void setShowProgress(boolean show) {
        progressBar.setVisibility(show ? VISIBLE : GONE);
    }

    public void setProgressBarColor(int color) {
        progressBar.setProgressTintList(ColorStateList.valueOf(color));
    }

    public void setProgressBackgroundColor(int color) {
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }

    public void setProgressHeightInDp(int heightDp) {
        int height = (int) (heightDp * getResources().getDisplayMetrics().density);
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
    }
}
