/* Stand-in for the GDT ad SDK's NativeUnifiedAD (not served): loadData hands back self-rendered ads on the main
 * Looper; binding them reports exposure once the container is on screen, clicks on the click views, and for a
 * bound media view the video events of a short plain "video". No network. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.AdStandIns;
import standin.Bid;

public class NativeUnifiedAD {

    private static final int PATTERN_TWO_IMAGES_TWO_TEXTS = 1;

    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    /**
     * The context and token are ignored here; the SDK uses the token to load an ad won in
     * server-side bidding.
     */
    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        AdStandIns.post(() -> {
            if (count <= 0) {
                listener.onNoAD(new AdError(4011, "ad count must be positive"));
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new Data(posId));
            }
            listener.onADLoaded(ads);
        });
    }

    static final class Data implements NativeUnifiedADData {
        private final Bid bid;
        private NativeADEventListener eventListener;
        private boolean destroyed;

        Data(String posId) {
            bid = new Bid("gdt", posId);
        }

        @Override
        public String getTitle() {
            return "Stand-in ad";
        }

        @Override
        public String getDesc() {
            return "A plain ad of the GDT stand-in";
        }

        /**
         * The icon and image URLs are empty and the image list is empty even though the pattern
         * type says two images, unlike an SDK ad of that type, which carries image URLs.
         */
        @Override
        public String getIconUrl() {
            return "";
        }

        @Override
        public String getImgUrl() {
            return "";
        }

        @Override
        public List<String> getImgList() {
            return Collections.emptyList();
        }

        @Override
        public int getAdPatternType() {
            return PATTERN_TWO_IMAGES_TWO_TEXTS;
        }

        @Override
        public boolean isAppAd() {
            return false;
        }

        @Override
        public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
            return null;
        }

        /**
         * The context and logoParams are ignored, so no ad logo is put in the container, unlike
         * the SDK, which places its logo there.
         */
        @Override
        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                                 List<View> clickViews) {
            if (clickViews != null) {
                for (View view : clickViews) {
                    view.setOnClickListener(v -> {
                        if (eventListener != null) {
                            eventListener.onADClicked();
                        }
                    });
                }
            }
            AdStandIns.whenShown(container, () -> {
                if (eventListener != null && !destroyed) {
                    eventListener.onADExposed();
                }
            });
        }

        @Override
        public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
            mediaView.removeAllViews();
            mediaView.addView(AdStandIns.adView(mediaView.getContext(), "video"));
            AdStandIns.post(() -> {
                listener.onVideoInit();
                listener.onVideoLoaded((int) AdStandIns.SHOW_MILLIS);
                listener.onVideoReady();
                listener.onVideoStart();
                AdStandIns.postDelayed(() -> {
                    if (!destroyed) {
                        listener.onVideoCompleted();
                    }
                }, AdStandIns.SHOW_MILLIS);
            });
        }

        @Override
        public void setNativeAdEventListener(NativeADEventListener listener) {
            this.eventListener = listener;
        }

        @Override
        public void resume() {
            // The plain ad's short "video" does not pause with the page, so there is nothing to resume.
        }

        @Override
        public void destroy() {
            destroyed = true;
        }

        @Override
        public int getECPM() {
            return bid.getEcpm();
        }

        @Override
        public String getECPMLevel() {
            return bid.getEcpmLevel();
        }

        @Override
        public Map<String, Object> getExtraInfo() {
            return bid.getExtraInfo();
        }

        @Override
        public void sendWinNotification(int price) {
            bid.win(price);
        }

        @Override
        public void sendLossNotification(int price, int reason, String adnId) {
            bid.lose(price, reason, adnId);
        }
    }
}
