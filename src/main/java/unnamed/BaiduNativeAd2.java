/*
 * Wraps one ad response as a displayable ad item: the getters read fields straight from the
 * wrapped response held in data, and getDescription picks a button label from isReady. getAdView
 * builds and renders the response's native view once, so setContext must be given a context before
 * it is called. onAttachViews registers the click views with the response and turns its exposure
 * and click callbacks into postReady and postClicked. onBindView adapts a single click view to
 * onAttachViews only when a reflective lookup on AbstractAdView fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends AbstractAdView<NativeResponse> {

    private XNativeView nativeView;
    private Context context;

    public BaiduNativeAd2(Context context, NativeResponse data, AdEventListener2 listener) {
        super(data, listener);
        setContext(context);
    }

    @Override
    public void loadAd() {

    }

    @Override
    public boolean isReady() {
        // Ready means the action type is exactly 2; getDescription uses this to choose between its
        // two button labels.
        return data.getAdActionType() == 2;
    }

    @Override
    public List<String> getTrackingUrls() {
        // The list is built once and cached, so later changes to the response are not seen. The
        // single image URL wins, and the multi-picture list is used only when it is empty. With
        // neither, the cached list stays empty but non-null and is not rebuilt.
        if (trackingKeys == null) {
            trackingKeys = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                trackingKeys.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                trackingKeys.addAll(data.getMultiPicUrls());
            }
        }

        return trackingKeys;
    }

    @Override
    public String getDescription() {
        int stringId;
        if (isReady()) {
            stringId = R.string.baidu_ad_btn_ad_download;
        } else {
            stringId = R.string.baidu_ad_btn_ad_detail;
        }
        // Resolved through the application's resources rather than the stored context, so it does
        // not need setContext.
        return SdkBootstrap.getApplication().getResources().getString(stringId);
    }

    @Override
    public String getIconUrl() {
        return data.getBrandName();
    }

    @Override
    public String getTitle() {
        return data.getDesc();
    }

    @Override
    public String getAdSource() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdDescription() {
        return data.getBaiduLogoUrl();
    }

    @Override
    public String getImageUrl() {
        return data.getTitle();
    }

    @Override
    public String getButtonText() {
        return data.getIconUrl();
    }

    /**
     * Only getAdView reads this context; while it is null, getAdView returns null.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View getAdView() {
        if (context == null) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // Created on the first call only, so later calls return the same rendered view and the
        // settings below apply once.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            // The item is set before render so that render draws this response.
            nativeView.setNativeItem(data);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public void onAttachViews(@NonNull ViewGroup container, @NonNull List<View> clickView) {
        // Nothing is registered when there is no click view.
        if (data != null && clickView != null && clickView.size() > 0) {
            // Fallback container: the first click view itself when it is a ViewGroup, otherwise
            // its parent, otherwise null.
            if (container == null) {
                View first = clickView.get(0);
                if (first instanceof ViewGroup) {
                    container = (ViewGroup) first;
                } else if (first.getParent() != null) {
                    container = (ViewGroup) first.getParent();
                } else {
                    container = null;
                }
            }

            // the container (or its fallback) is the view reported on impression
            final View impressionView = container;
            // The same list is passed as both view lists.
            data.registerViewForInteraction(container, clickView, clickView, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {//广告已曝光
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getNativeResponse(BaiduNativeAd2.this)).recordImpression(impressionView);
                    postReady();
                }

                @Override
                public void onADStatusChanged() {//广告状态发生变化
                }

                @Override
                public void onADExposureFailed(int i) {//广告曝光失败, 报告广告曝光失败状态码
                }

                @Override
                public void onAdClick() {//广告被点击
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    postClicked();
                }

                @Override
                public void onAdUnionClick() {//联盟广告被点击
                }
            });
        }
    }

    @Override
    public void onBindView(@NonNull ViewGroup parent, @NonNull View clickView) {
        // getDeclaredMethod sees only methods declared on AbstractAdView itself. If the named
        // method is found, this call does nothing. Only on NoSuchMethodException is the click view
        // wrapped in a one-element list and passed to onAttachViews, with parent as the container.
        boolean method = true;
        try {
            AbstractAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            method = false;
            e.printStackTrace();
        }
        if (!method) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onAttachViews(parent, clickViews);
        }
    }

    @Override
    public int getPlaceholderRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    /**
     * Static access to an instance's wrapped response. The exposure callback uses it to reach the
     * response from the anonymous listener.
     */
    public static Object getNativeResponse(BaiduNativeAd2 baiduNativeAd2) {
        return baiduNativeAd2.data;
    }
}
