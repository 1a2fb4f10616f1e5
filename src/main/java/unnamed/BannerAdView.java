/*
 * Builds the view holder for one banner ad and picks one of two inner layouts from the provider's
 * banner style at construction. Both inner classes are non-static, so each getter reads the outer
 * model field and forwards to the AdViewProvider for the title, icon, media, logo, container and
 * layout id. Each holder pushes its inherited rootView into the provider in its constructor and
 * again in initViews. It then attaches an AdvancedBannerRender built around the provider's banner
 * container as its listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.syhsdk.router.a.AdvancedBannerRender;

/**
 * Banner广告视图，按样式选择两种布局之一
 */
public class BannerAdView {
    /**
     * Shared by both inner holders; the constructor assigns it before creating either, so their
     * constructors can already call it.
     */
    private final AdViewProvider model;
    private final BaseNativeAdView viewHolder;

    public BannerAdView(Context context, ViewGroup parent, AdViewProvider model) {
        this.model = model;
        // Style 1 selects PrimaryBanner; any other value, including 0 or an unknown style, falls
        // through to SecondaryBanner.
        if (model.getBannerStyle() == 1) {
            viewHolder = new PrimaryBanner(context, parent);
        } else {
            viewHolder = new SecondaryBanner(context, parent);
        }

    }

    public class PrimaryBanner extends BaseBannerView {
        public PrimaryBanner(Context context, ViewGroup parent) {
            super(context, parent);
            // rootView is inherited from the base class and read after super returns, so the
            // provider receives whatever root the base constructor left there.
            model.setRootView(rootView);
        }

        @Override
        public TextView getTextView() {
            // Only this layout overrides getTextView, and it always returns null, so callers must
            // handle a missing text view for style 1.
            return null;
        }

        @Override
        public TextView getTitleView() {
            return model.getTitleView();
        }

        @Override
        public ImageView getIconView() {
            return model.getIconView();
        }

        @Override
        public void initViews() {
            model.setRootView(rootView);
            // The render is created from getBannerContainer, so the provider must already hold its
            // container when initViews runs.
            setListener(new AdvancedBannerRender(getBannerContainer()));
        }

        @Override
        public ViewGroup getBannerContainer() {
            return model.getBannerContainer();
        }

        @Override
        public TextView getDescriptionView() {
            return model.getDescriptionView();
        }

        @NonNull
        @Override
        public View getRootView() {
            // Returns the provider's root rather than the inherited rootView field, so the two
            // agree only while the provider hands back what setRootView gave it.
            return model.getRootView();
        }

        @Override
        public ImageView getTagView() {
            return model.getTagView();
        }

        @Override
        public int getLayoutId() {
            return model.getLayoutId();
        }

        @Override
        public TextView getHeadlineView() {
            return model.getHeadlineView();
        }

        @Override
        public View getMediaView() {
            return model.getMediaView();
        }

        @Override
        public ImageView getAdLogoView() {
            return model.getAdLogoView();
        }
    }

    /**
     * Same forwarding as PrimaryBanner on a NativeAdView4 base, except that getTextView is not
     * overridden and keeps the base behaviour.
     */
    public class SecondaryBanner extends NativeAdView4 {
        public SecondaryBanner(Context context, ViewGroup parent) {
            super(context, parent);
            model.setRootView(rootView);
        }

        @Override
        public TextView getTitleView() {
            return model.getTitleView();
        }

        @Override
        public ImageView getIconView() {
            return model.getIconView();
        }

        @Override
        public void initViews() {
            model.setRootView(rootView);
            setListener(new AdvancedBannerRender(getBannerContainer()));
        }

        @Override
        public ViewGroup getBannerContainer() {
            return model.getBannerContainer();
        }

        @Override
        public TextView getDescriptionView() {
            return model.getDescriptionView();
        }


        @NonNull
        @Override
        public View getRootView() {
            return model.getRootView();
        }

        @Override
        public ImageView getTagView() {
            return model.getTagView();
        }

        @Override
        public int getLayoutId() {
            return model.getLayoutId();
        }

        @Override
        public TextView getHeadlineView() {
            return model.getHeadlineView();
        }

        @Override
        public View getMediaView() {
            return model.getMediaView();
        }

        @Override
        public ImageView getAdLogoView() {
            return model.getAdLogoView();
        }
    }

    public BaseNativeAdView getViewHolder() {
        return viewHolder;
    }
}
