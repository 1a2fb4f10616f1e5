/*
 * Maps the ids of layout yg_sdk_native_ad_style_7 onto the view slots that BaseNativeAdView asks
 * for. Each getter runs a fresh findViewById on the inherited rootView, so nothing is cached, and
 * a lookup returns null when its id is absent from the inflated tree. Some slots are filled by
 * views whose ids point to another role: the description and the root view are both tv_ad_btn, and
 * the media view is close_btn. initViews attaches an AdImageRenderer to the image container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdStyle7View extends BaseNativeAdView {
    public NativeAdStyle7View(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * The title text comes from tv_ad_title.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_ad_title);
        if (System.currentTimeMillis() - startTime > 1717410525094L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The icon comes from iv_ad_icon.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.iv_ad_icon);
        if (System.currentTimeMillis() - startTime > 1717410525094L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * rootView must be non-null before this runs, because getBannerContainer searches it. The
     * renderer is built around the fl_ad_img container.
     */
    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        this.setListener(new AdImageRenderer(this.getBannerContainer()));
        if (System.currentTimeMillis() - startTime > 1717410525094L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);
        if (System.currentTimeMillis() - startTime > 1717410525094L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Shares the tv_ad_btn widget with getRootView, so text set here lands on the same view that
     * getRootView returns.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_ad_btn);
        if (System.currentTimeMillis() - startTime > 1717410525094L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }


    /**
     * Returns null when fl_shake_group is absent from the inflated layout.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_shake_group);
        if (System.currentTimeMillis() - startTime > 1717410525094L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Returns the tv_ad_btn child, not rootView itself, so callers get only that widget.
     */
    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        if (System.currentTimeMillis() - startTime > 1717410525094L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The tag image comes from iv_tag.
     */
    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.iv_tag);
        if (System.currentTimeMillis() - startTime > 1717410525094L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * A layout from the R class imported here, whose ids the other getters look up.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int yg_sdk_native_ad_style_7 = R.layout.yg_sdk_native_ad_style_7;
        if (System.currentTimeMillis() - startTime > 1717410525094L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_7;
    }

    /**
     * The headline comes from tv_ad_icon_name, a different view from the title.
     */
    @Override
    public TextView getHeadlineView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_ad_icon_name);
        if (System.currentTimeMillis() - startTime > 1717410525094L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The media slot is filled by the close_btn view.
     */
    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        if (System.currentTimeMillis() - startTime > 1717410525094L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always null, so this style supplies no ad logo view.
     */
    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1717410525094L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
