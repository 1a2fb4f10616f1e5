package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdView extends BaseNativeAdView {

    public NativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long startMillis = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525087L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startMillis = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525087L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public void initViews() {
        long startMillis = System.currentTimeMillis();
        setListener(new AdImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525087L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMillis = System.currentTimeMillis();
        ViewGroup rv = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525087L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rv;
    }

    @Override
    public TextView getDescriptionView() {
        long startMillis = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525087L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startMillis = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525087L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startMillis = System.currentTimeMillis();
        TextView view = getDescriptionView();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525087L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startMillis = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525087L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public int getLayoutId() {
        long startMillis = System.currentTimeMillis();
        int rv = R.layout.yg_sdk_native_ad_style_1;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525087L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rv;
    }

    @Override
    public TextView getHeadlineView() {
        long startMillis = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525087L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public View getMediaView() {
        long startMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525087L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getSubtitleView() {
        long startMillis = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525087L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525087L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
