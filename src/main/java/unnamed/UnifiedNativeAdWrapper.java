/*
 * Adapts a NativeUnifiedADData to the AbstractAdView contract by mapping the base accessors onto
 * the ad object's getters and binding the ad to host views. onAttachViews either reuses an
 * ancestor NativeAdContainer or builds one inside the root, then registers click views, turns
 * exposure and click events into postReady and postClicked, and reports errors through
 * EventTracker2. A video MediaView is bound only if getAdView created it earlier, so getAdView
 * must run before onAttachViews for pattern type 2 ads. onBindView calls onAttachViews only when a
 * reflective method lookup on AbstractAdView fails.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class UnifiedNativeAdWrapper extends AbstractAdView<NativeUnifiedADData> {
    private final String traceId;
    private final String sessionId;
    private final String posId;
    private MediaView mediaView;
    private VideoOption videoOption;
    /**
     * Computed once from FloatBitsUtil.toBits(15f) and used as both width and height of the
     * placeholder click view added to a newly created container.
     */
    private static final int iconSize = FloatBitsUtil.toBits(15f);

    /**
     * Passes a null VideoOption; if a media view is later bound, onAttachViews builds a default
     * option and stores it in the field.
     */
    public UnifiedNativeAdWrapper(NativeUnifiedADData data, String posId, String traceId, String sessionId, AdEventListener2 listener) {
        this(data, null, posId, traceId, sessionId, listener);
    }

    public UnifiedNativeAdWrapper(NativeUnifiedADData data, VideoOption videoOption, String posId, String traceId, String sessionId, AdEventListener2 listener) {
        super(data, listener);
        this.posId = posId;
        this.traceId = traceId;
        this.sessionId = sessionId;
        this.videoOption = videoOption;
    }

    @Override
    public String getTitle() {
        return data.getDesc();
    }

    @Override
    public String getAdSource() {
        return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    }

    @Override
    public void loadAd() {
        // Calls destroy on the wrapped ad when it is non-null, and discards any exception it
        // throws.
        if (data != null) {
            try {
                data.destroy();
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public int getPlaceholderRes() {
        return 0;
    }

    @Override
    public void onAttachViews(@NonNull ViewGroup root, @NonNull List<View> clickViews) {
        if (root == null && clickViews != null && clickViews.size() > 0) return;
        Context context = root.getContext();
        // When an ancestor container exists, the caller's clickViews are registered with the ad
        // unchanged.
        NativeAdContainer nativeAdContainer = findAdContainer(root);
        List<View> viewList = clickViews;
        if (nativeAdContainer == null) {
            nativeAdContainer = new NativeAdContainer(context);
            // Both -1 arguments are ViewGroup.LayoutParams.MATCH_PARENT, so the new container
            // fills root.
            root.addView(nativeAdContainer, -1, -1);
            View logo = new View(context);
            viewList = new ArrayList<>();
            // Only this placeholder view is registered with the ad; the caller's views are not.
            viewList.add(logo);
            nativeAdContainer.addView(logo, iconSize, iconSize);
            // Clicks on the first view are forwarded to the view registered with the ad container
            clickViews.get(0).setOnClickListener(v -> {
                logo.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // Logs the size of the caller's list, which can differ from the list that is actually
        // bound.
        Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + clickViews.size());
        data.bindAdToView(context, nativeAdContainer, null, viewList);
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                // An exposure callback is what marks this wrapper ready through the base class.
                postReady();
            }

            @Override
            public void onADClicked() {
                postClicked();
            }

            @Override
            public void onADError(AdError error) {
                // The message is the numeric error code, then the decoded separator string, then
                // the SDK error text.
                String errorMsg = error.getErrorCode() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                // The static accessors read the ids of the enclosing wrapper from inside the
                // anonymous listener.
                EventTracker2.getInstance(SdkBootstrap.getApplication())
                        .reportAdInfo(1, getPosId(UnifiedNativeAdWrapper.this), getTraceId(UnifiedNativeAdWrapper.this), getSessionId(UnifiedNativeAdWrapper.this), errorMsg);
            }

            @Override
            public void onADStatusChanged() {

            }
        });
        // mediaView is non-null only after getAdView has run for a pattern type 2 ad.
        if (mediaView != null) {
            if (videoOption == null) {
                // The built default is kept in the field, so later attachments reuse the same
                // option.
                videoOption = new VideoOption.Builder().build();
            }

            // Every media callback is empty, so video lifecycle events are not passed on to the
            // listener.
            data.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int videoDuration) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError error) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }
            });
        }
    }

    // Looks through at most six ancestors for an existing NativeAdContainer
    private NativeAdContainer findAdContainer(ViewGroup viewGroup) {
        ViewParent parent = viewGroup.getParent();
        // Index i=0 checks the direct parent and i=5 checks the sixth ancestor; for example, a
        // container that is the grandparent is found at i=1, and a null parent stops the loop
        // early.
        for (int i = 0; ; i++) {
            if (i > 5) return null;
            if (parent instanceof NativeAdContainer) return (NativeAdContainer) parent;
            if (parent == null) return null;
            parent = parent.getParent();
        }
    }

    @Override
    public List<String> getTrackingUrls() {
        // The list is built on the first call and cached in the base-class field, so later calls
        // return the same instance.
        if (trackingKeys == null) {
            trackingKeys = new ArrayList<>();
            List<String> imgList = data.getImgList();
            // With no image list, the single getImgUrl value becomes the only entry.
            if (imgList == null || imgList.isEmpty()) {
                trackingKeys.add(data.getImgUrl());
            } else {
                trackingKeys.addAll(imgList);
            }
        }
        return trackingKeys;
    }

    @Override
    public String getButtonText() {
        return data.getIconUrl();
    }

    @Override
    public String getDescription() {
        return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    }

    @Override
    public String getIconUrl() {
        return data.getTitle();
    }

    @Override
    public View getAdView() {
        // For pattern type 2 the MediaView is created lazily with the application context and kept
        // for onAttachViews; any other type returns null, and no media view is bound.
        if (data.getAdPatternType() == 2) {
            if (mediaView == null) {
                mediaView = new MediaView(SdkBootstrap.getApplication());
            }
            return mediaView;
        } else {
            return null;
        }
    }

    @Override
    public void onBindView(@NonNull ViewGroup parent, @NonNull View clickView) {
        boolean isImplOnAttachView = false;
        try {
            // Looks up a method named by the decoded string with ViewGroup and List parameters; a
            // successful lookup sets the flag, and nothing further happens here.
            AbstractAdView.class.getDeclaredMethod(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isImplOnAttachView = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only when the lookup throws NoSuchMethodException is clickView wrapped in a one-element
        // list and passed to onAttachViews.
        if (!isImplOnAttachView) {
            Logger.warn(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            List<View> viewList = new ArrayList<>();
            viewList.add(clickView);
            onAttachViews(parent, viewList);
        }
    }

    @Override
    public String getImageUrl() {
        // Uses the app name from getAppMiitInfo when that info is non-null and the name is
        // non-empty, and otherwise falls back to the ad title.
        if (data.getAppMiitInfo() != null && !TextUtils.isEmpty(data.getAppMiitInfo().getAppName())) {
            return data.getAppMiitInfo().getAppName();
        } else {
            return data.getTitle();
        }
    }

    @Override
    public boolean isReady() {
        // Readiness here is the value of isAppAd, independent of whether exposure has happened.
        return data.isAppAd();
    }

    /**
     * These static accessors give the anonymous listener in onAttachViews access to the private
     * ids.
     */
    public static String getPosId(UnifiedNativeAdWrapper d) {
        return d.posId;
    }

    public static String getTraceId(UnifiedNativeAdWrapper d) {
        return d.traceId;
    }

    public static String getSessionId(UnifiedNativeAdWrapper d) {
        return d.sessionId;
    }
}
