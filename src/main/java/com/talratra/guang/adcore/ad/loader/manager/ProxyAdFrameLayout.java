package com.talratra.guang.adcore.ad.loader.manager;

import android.app.Activity;
import android.widget.FrameLayout;

/** The frame an ad is shown in on top of an activity's content. */
public class ProxyAdFrameLayout extends FrameLayout {
    public ProxyAdFrameLayout(Activity activity) {
        super(activity);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
