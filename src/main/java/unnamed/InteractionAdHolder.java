/*
 * Interaction-ad view that maps the base banner view's slots to views found by id in its own
 * layout. Each getter looks its view up in rootView on every call. setNativeDate adds one extra
 * binding on top of the base data binding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/** Interaction ad of style 17 (layout yg_sdk_interction_style_7): banner image, icon, title, text, button and close. */
public class InteractionAdHolder extends BaseBannerView {

    public InteractionAdHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_7;
    }

    /**
     * The title slot is filled by the view with id des, and the headline slot (next method) by the
     * view with id title.
     */
    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.des);
    }

    @Override
    public TextView getHeadlineView() {
        return rootView.findViewById(R.id.title);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.little_icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.banner_container);
    }

    /**
     * The description slot and the root-view slot below both return the view with id btn.
     */
    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.btn);
    }

    /**
     * The base class reads this value to choose how images are shown.
     */
    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    @NonNull
    public View getRootView() {
        return rootView.findViewById(R.id.btn);
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public TextView getTextView() {
        return rootView.findViewById(R.id.native_interction_countdown_text);
    }

    /**
     * The media slot returns the close-button view.
     */
    @Override
    public View getMediaView() {
        return rootView.findViewById(R.id.naive_interction_ad_close_btn);
    }

    /**
     * findViewById returns null when the layout lacks banner_2, which the null check in
     * setNativeDate allows for.
     */
    @Override
    public ImageView getAdLogoView() {
        return rootView.findViewById(R.id.banner_2);
    }

    /**
     * The base binding runs first. After it, the view with id banner_2 is handed to a
     * SingleImageBinder with the same ad data.
     */
    @Override
    public void setNativeDate(AbstractAdView<?> adView) {
        super.setNativeDate(adView);
        // When there is no logo view, only the base binding happens.
        ImageView adLogoView = getAdLogoView();
        if (adLogoView != null) {
            new SingleImageBinder(adLogoView).onDataSet(adView);
        }
    }
}
