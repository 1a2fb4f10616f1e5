/* Stand-in for the GDT ad SDK's NativeExpressADView (not served): an express ad's view; render puts a plain ad view in
 * it and reports render success on the main Looper, exposure once on screen, and clicks. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import java.util.Map;

import standin.AdStandIns;
import standin.Bid;

public class NativeExpressADView extends FrameLayout {

    private final ADSize size;
    private final NativeExpressAD.NativeExpressADListener listener;
    private final Bid bid;
    private boolean destroyed;

    NativeExpressADView(Context context, ADSize size, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.listener = listener;
        this.bid = new Bid("gdt", posId);
    }

    public void render() {
        AdStandIns.post(() -> {
            if (destroyed) {
                return;
            }
            removeAllViews();
            View view = AdStandIns.adView(getContext(), "express");
            view.setOnClickListener(v -> listener.onADClicked(this));
            float density = getResources().getDisplayMetrics().density;
            int width = size == null || size.getWidth() < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (size.getWidth() * density);
            int height = size == null || size.getHeight() < 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (size.getHeight() * density);
            addView(view, new LayoutParams(width, height));
            // Rendering always reports success here and onRenderFail is never called, unlike the
            // SDK, where rendering can fail.
            listener.onRenderSuccess(this);
            AdStandIns.whenShown(this, () -> {
                if (!destroyed) {
                    listener.onADExposure(this);
                }
            });
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return bid.getEcpm();
            }

            @Override
            public String getECPMLevel() {
                return bid.getEcpmLevel();
            }
        };
    }

    public Map<String, Object> getExtraInfo() {
        return bid.getExtraInfo();
    }

    public int getECPM() {
        return bid.getEcpm();
    }

    public String getECPMLevel() {
        return bid.getEcpmLevel();
    }

    public void sendWinNotification(int price) {
        bid.win(price);
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        bid.lose(price, reason, adnId);
    }
}
