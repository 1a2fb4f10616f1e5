/*
 * Hosts ad banners inside a list row, keeping one AdBanner per InfoProvider so a reused row can
 * switch between placements without rebuilding banners. showAdView finds or creates the banner for
 * a placement, hides every other child, and reloads it. setListener supplies the removal callback
 * given to banners created afterwards. release destroys every banner and nulls the map and
 * listener, so it must be the last call on the view.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdBanner;
import unnamed.AdPlacement;
import unnamed.InfoProvider;
import unnamed.StringDecoder;

public final class ContentBaiduInfoItemXmView extends RelativeLayout {

    /**
     * Banners keyed by the placement they show, reused whenever the same placement is shown again.
     */
    private Map<InfoProvider, AdBanner> views = new HashMap<>();
    private OnItemRemovedListener listener;

    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showAdView(AdPlacement p) {
        long start = System.currentTimeMillis();
        if (p == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1717410525409L) {
                System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        AdBanner banner = views.get(p);
        // The listener is captured only when a banner is created; a later setListener does not
        // reach existing banners.
        if (banner == null) {
            banner = new AdBanner(this, p);
            banner.setListener(listener);
            views.put(p, banner);
        }
        View v = banner.getAdView();
        // Hides every child except the banner's ad view; INVISIBLE keeps their layout space.
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (v != childAt && childAt != null && childAt.getVisibility() != INVISIBLE) {
                childAt.setVisibility(INVISIBLE);
            }
        }
        // Reloads on every call, including for a cached banner.
        banner.retryLoad();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1717410525409L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setListener(OnItemRemovedListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1717410525409L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void release() {
        long start = System.currentTimeMillis();
        // After the first release the map is null, so a second call only clears the listener.
        if (views != null) {
            for (InfoProvider key : views.keySet()) {
                AdBanner banner = views.get(key);
                if (banner != null) {
                    banner.destroy();
                }
            }
            views.clear();
            views = null;
        }
        listener = null;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1717410525409L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Implemented by the fragment to drop a placement from its list when its ad is removed.
     */
    public interface OnItemRemovedListener {
        void onItemRemoved(InfoProvider paramInfoProvider);
    }
}
