/*
 * Native ad view for layout yg_sdk_native_ad_style_1. Each getter looks up one child of rootView
 * by id, so rootView must be set before any getter runs or findViewById throws a
 * NullPointerException. getDescriptionView restyles the default_btn text view each time it is
 * fetched, using a bottom-left to top-right gradient and an optional text color. initViews creates
 * an AdImageRenderer over the banner container, gives it the style from getImageStyle and
 * registers it with setListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class NativeAdView extends BaseNativeAdView {
    /**
     * Colors for the default_btn background. The constructor sets two colors, and
     * setGradientColors only stores arrays of two or more.
     */
    private int[] gradientColors;
    /**
     * 0 means the layout's own color is kept, because getDescriptionView skips setTextColor then.
     * As a result, a fully transparent color (0x00000000) cannot be applied.
     */
    private int textColor;

    public NativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
        // Two opaque ARGB colors used until setGradientColors replaces them.
        this.gradientColors = new int[]{0xFFF5454D, 0xFFC835F4};
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, which
        // would make construction fail.
        this.textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @ImageStyle
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525097L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2;
    }

    public void setTextColor(int textColor) {
        long currentTimeMillis = System.currentTimeMillis();
        // Takes effect the next time getDescriptionView runs. Passing 0 leaves the layout color in
        // place from then on.
        this.textColor = textColor;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525097L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setGradientColors(int[] colors) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty array is ignored and the previous colors stay. A single color c becomes
        // {c, c}, a solid fill that still passes the length > 1 check in getDescriptionView. Two
        // or more colors are stored as given.
        if (colors != null && colors.length > 1) {
            // Keeps the caller's array reference, so later changes to that array change the next
            // gradient that is built.
            this.gradientColors = colors;
        } else if (colors != null && colors.length == 1) {
            this.gradientColors = new int[]{colors[0], colors[0]};
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525097L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long startMillis = System.currentTimeMillis();
        // Returns the view with id ad_subtitle.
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
        // The renderer wraps advanced_view_container, so that view must exist in the inflated
        // layout.
        AdImageRenderer adImageRenderer = new AdImageRenderer(getBannerContainer());
        adImageRenderer.setImageStyle(getImageStyle());
        // Registers the renderer through the base class so that it receives the base class's
        // callbacks.
        setListener(adImageRenderer);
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
        // If the layout lacks default_btn, findViewById returns null and the styling below throws
        // a NullPointerException.
        TextView view = (TextView) rootView.findViewById(R.id.default_btn);

        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            gradientDrawable.setCornerRadius(FloatBitsUtil.toBits(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // A new drawable is built on each call, so repeated calls replace the background with
            // the current colors.
            view.setBackground(gradientDrawable);
        }

        // Skipped for the value 0, see textColor.
        if (textColor != 0) {
            view.setTextColor(textColor);
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525087L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startMillis = System.currentTimeMillis();
        // May be null when the layout has no fl_shake_group, which is why callers must check it,
        // as @Nullable says.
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
        // Returns the default_btn view through getDescriptionView, so each call also reapplies its
        // gradient and text color.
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
        // Returns the view with id sceneadsdk_default_ad_title.
        TextView view = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525087L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public View getMediaView() {
        long startMillis = System.currentTimeMillis();
        // Returns the view with id close_btn.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525087L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getSubtitleView() {
        long startMillis = System.currentTimeMillis();
        // Returns the view with id discount_tag.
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
        // This layout supplies no logo view, so callers always get null here.
        return null;
    }
}
