/*
 * Wraps a Baidu NativeResponse so the shared AbstractAdView base can read its text, image and
 * action fields, build a video player view and bind click and exposure tracking. The constructor's
 * Context is used only by getAdView, which builds one XNativeView for video ads and reuses it.
 * onBindView checks by reflection whether AbstractAdView declares a method taking a ViewGroup and
 * a List. When it does not, it passes the main view to onAttachViews, which registers the views
 * with the SDK and forwards clicks to postClicked and exposures to recordImpression and then
 * postReady.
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

public class BaiduNativeAdapter extends AbstractAdView<NativeResponse> {

    /**
     * Created on the first getAdView call that gets past its checks and returned on later calls,
     * so the player is configured and rendered once per adapter.
     */
    public XNativeView nativeView;
    private Context context;

    public BaiduNativeAdapter(Context context, NativeResponse data, AdEventListener2 listener) {
        super(data, listener);
        setContext(context);
    }

    // 供内部监听器读取广告数据
    public static Object getNativeResponse(BaiduNativeAdapter adapter) {
        return adapter.data;
    }

    @Override
    public String getAdSource() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDescription() {
        // Download ads (isReady, action type 2) get the download label and all others the detail
        // label; the string comes from the application's resources, not the stored context, so
        // this works even when context is null.
        int resId = this.isReady() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return SdkBootstrap.getApplication().getResources().getString(resId);
    }

    @Override
    public void loadAd() {

    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public String getIconUrl() {
        return data.getBrandName();
    }

    @Override
    public String getImageUrl() {
        return data.getTitle();
    }

    @Override
    public String getAdDescription() {
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getBaiduLogoUrl());
        return data.getBaiduLogoUrl();
    }

    @Override
    public String getTitle() {
        return data.getDesc();
    }

    @Override
    public String getButtonText() {
        return data.getIconUrl();
    }

    @Override
    public int getPlaceholderRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public List<String> getTrackingUrls() {
        // Built on the first call and cached; a single image URL takes priority over the
        // multi-picture list, and if both are absent an empty list, not null, is cached.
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
    public boolean isReady() {
        int AdActionType = data.getAdActionType();
        // 2：AdActionType 下载类广告下载
        return AdActionType == 2;
    }

    @Override
    public View getAdView() {
        // Only video ads get a view: an empty video URL, or a duration of zero or less even with a
        // URL, returns null.
        if (TextUtils.isEmpty(data.getVideoUrl()) || data.getDuration() <= 0) {
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // No XNativeView can be built without a Context, so the caller gets null.
        if (context == null) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // Setup runs only on first creation; later calls return the same view without rendering
        // again.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);

            int progressBarColor = Color.GRAY;//进度条颜色
            int progressBarBackgroudColor = Color.BLACK;//进度条未划过区域的颜色
            int progHeight = 1;//进度条高度dp

            nativeView.setProgressBarColor(progressBarColor);
            nativeView.setProgressBackgroundColor(progressBarBackgroudColor);
            nativeView.setProgressHeightInDp(progHeight);

            nativeView.setNativeItem(data);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public void onBindView(@NonNull ViewGroup parentView, @NonNull View mainView) {
        // 基类未声明该方法时，直接注册点击视图
        boolean hasHideMethod = false;
        // Finding the method sets the flag and nothing is registered here; NoSuchMethodException
        // leaves the flag false and falls through to direct registration.
        try {
            AbstractAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasHideMethod = true;

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasHideMethod) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The main view becomes the only view registered for clicks and for the creative.
            List<View> handleList = new ArrayList<>();
            handleList.add(mainView);
            onAttachViews(parentView, handleList);
        }
    }

    @Override
    public void onAttachViews(@NonNull ViewGroup parentView, @NonNull List<View> handleList) {

        // Nothing is registered when the response is missing or no views are given.
        if (data == null || handleList == null || handleList.size() <= 0) {
            return;
        }
        // A null parent falls back to the first handle view if it is a ViewGroup, else to that
        // view's parent; if it has no parent either, parentView stays null.
        if (parentView == null) {
            Object view = handleList.get(0);
            if (view instanceof ViewGroup) {
                parentView = (ViewGroup) view;
            } else if (((View) view).getParent() != null) {
                parentView = (ViewGroup) ((View) view).getParent();
            }
        }

        // Captured after the fallback so the exposure callback records the impression on the
        // resolved parent.
        final View impressionView = parentView;

        // The same list is passed as both the click views and the creative views.
        data.registerViewForInteraction(parentView, handleList, handleList, new NativeResponse.AdInteractionListener() {

            @Override
            public void onAdClick() {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                BaiduNativeAdapter.this.postClicked();
            }

            @Override
            public void onADExposed() {
                // Records the impression on the resolved parent view, then reports the ad as ready
                // to the listener.
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((NativeResponse) BaiduNativeAdapter.getNativeResponse(BaiduNativeAdapter.this)).recordImpression(impressionView);
                BaiduNativeAdapter.this.postReady();
            }

            @Override
            public void onAdUnionClick() {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The failure reason is ignored, and the listener is not notified.
            @Override
            public void onADExposureFailed(int reason) {

            }

            @Override
            public void onADStatusChanged() {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

    }
}
