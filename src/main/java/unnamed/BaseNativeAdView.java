package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseNativeAdView extends NativeAdView {

    public BaseNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public void setNativeDate(AbstractAdView<?> data) {
        long l = System.currentTimeMillis();
        super.setNativeDate(data);
        View clickView = getClickView();
        if (data != null && clickView != null) {
            clickView.setVisibility(View.VISIBLE);
            clickView.setOnClickListener(v -> onAdClicked(data, v));
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525079l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onAdClicked(AbstractAdView<?> data, View view) {
        long l = System.currentTimeMillis();
        BaseNativeAdView adView = this;
        ViewGroup parent = (ViewGroup) adView.rootView.getParent();
        if (parent != null) {
            try {
                Class<? extends ViewGroup> viewClass = parent.getClass();
                String className = viewClass.getName();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)) {
                    ViewUtils.detachView(parent);
                }
            } catch (Exception e) {
            }
        }
        try {
            ViewUtils.detachView(adView.rootView);
        } catch (Exception e) {
        }
        AdEventListener2 listener = data.getListener();
        if (listener != null) {
            listener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525079l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
