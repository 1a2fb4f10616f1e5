/*
 * Fills in BaseNativeAdView's view lookups for one layout resource, yg_sdk_native_ad_style_17.
 * Every getter searches the inherited rootView by ID on each call, with no caching, so rootView
 * must be assigned before any of them runs. initViews registers an AdImageRenderer built around
 * the banner container through the inherited setListener, which ties its success to
 * getBannerContainer finding that view. The description, icon, media and ad-logo getters return
 * null, so this style offers only banner, headline, title, tag and shake views to callers.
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

public class NativeAdView5 extends BaseNativeAdView {
    public NativeAdView5(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * The IDs looked up below must exist in this layout; for a missing ID findViewById returns
     * null and the cast lets that null through to the caller.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_17;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525089L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    /**
     * Calls getBannerContainer, so a null rootView here throws NullPointerException, and a missing
     * container ID hands null to AdImageRenderer.
     */
    @Override
    public void initViews() {
        long currentTimeMillis = System.currentTimeMillis();
        setListener(new AdImageRenderer(getBannerContainer()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525089L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Looked up afresh on each call from advanced_view_container; initViews depends on this
     * result.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.advanced_view_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525089L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    /**
     * The headline comes from sceneadsdk_default_ad_title, a separate view from the one
     * getTitleView uses.
     */
    @Override
    public TextView getHeadlineView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525089L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    /**
     * Nullable tells callers to handle null, which is what findViewById returns when
     * fl_shake_group is absent from the layout.
     */
    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.fl_shake_group);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525089L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    /**
     * Returns the inherited field as it is; the NonNull promise holds only once rootView has been
     * assigned, as this getter does no check.
     */
    @Override
    @NonNull
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = this.rootView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525089L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    /**
     * This style has no description view, so callers must null-check before binding description
     * text.
     */
    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525089L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    /**
     * Reads ad_subtitle, so headline and title land in two different text views in this style.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.ad_subtitle);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525089L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    /**
     * The tag image comes from ad_tag; as with the other getters, a missing ID yields null.
     */
    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525089L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    /**
     * No icon view in this layout; callers get null.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525089L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    /**
     * No media view in this layout; callers get null and must skip media binding.
     */
    @Override
    public View getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525089L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    /**
     * No ad-logo view in this layout; callers get null.
     */
    @Override
    public ImageView getAdLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525089L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }
}
