/* Stand-in for the Baidu content (CPU) SDK's CpuAdView (not served): the content page view of a channel. The
 * stand-in lists the stand-in catalogue with one ad row and reports impressions and clicks; no web page, no network. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Map;

import standin.AdStandIns;
import standin.DramaCatalogue;

public class CpuAdView extends FrameLayout {

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdClick();

        void onAdImpression(String impressionAdNums);

        void onContentClick();

        void onContentImpression(String impressionContentNums);

        void onExitLp();

        void onLpContentStatus(Map<String, Object> status);
    }

    /** Where the list's ad row goes. */
    private static final int AD_POSITION = 2;

    private final CpuAdViewInternalStatusListener listener;
    private final LinearLayout list;
    private boolean destroyed;

    public CpuAdView(Context context, String appSid, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.listener = listener;
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        addView(scroll);
    }

    /** Fills the list on the main Looper and reports the impressions once it is on screen. */
    public void requestData() {
        AdStandIns.post(() -> {
            if (destroyed) {
                return;
            }
            list.removeAllViews();
            int contents = 0;
            for (DramaCatalogue.Drama drama : DramaCatalogue.all()) {
                if (list.getChildCount() == AD_POSITION) {
                    View ad = AdStandIns.adView(getContext(), "content feed");
                    ad.setOnClickListener(v -> listener.onAdClick());
                    list.addView(ad);
                }
                TextView row = new TextView(getContext());
                row.setText(drama.title + "\n" + drama.desc);
                row.setTextColor(Color.DKGRAY);
                row.setPadding(32, 24, 32, 24);
                row.setOnClickListener(v -> listener.onContentClick());
                list.addView(row);
                contents++;
            }
            int shownContents = contents;
            AdStandIns.whenShown(this, () -> {
                listener.onContentImpression(String.valueOf(shownContents));
                listener.onAdImpression("1");
            });
        });
    }

    /** The stand-in list has no video or web page to resume. */
    public void onResume() {
    }

    /** The stand-in list has no video or web page to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        list.removeAllViews();
    }

    /** Back is not handled by the list (it has no content page open). */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }
}
