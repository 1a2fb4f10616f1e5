/*
 * Supplies the view bindings for a native ad layout built around a single image, as a
 * BaseNativeAdView subclass. getLayoutId names the layout, and every lookup resolves a child of
 * the inherited rootView, so the lookups only work once rootView holds that inflated layout. The
 * banner container doubles as the root view and is handed to an AdImageRenderer in initViews.
 * Among the text getters only the headline is bound, and the title, description, tag, media and
 * ad-logo getters return null, so this layout offers none of those views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView4 extends BaseNativeAdView {
    public NewsSingleImageAdView4(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis2 = System.currentTimeMillis();

        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525088L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public void initViews() {
        long currentTimeMillis2 = System.currentTimeMillis();
        setListener(new AdImageRenderer(getBannerContainer()));
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525088L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis2 = System.currentTimeMillis();
        // findViewById returns null if the inflated layout has no view with R.id.news_single_img,
        // and that null then flows into getRootView and into the renderer built in initViews.
        ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.news_single_img);

        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525088L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis2 = System.currentTimeMillis();

        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525088L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis2 = System.currentTimeMillis();
        ViewGroup bannerContainer = getBannerContainer();

        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525088L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis2 = System.currentTimeMillis();

        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525088L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis2 = System.currentTimeMillis();
        // The layout resource that must contain the ids news_single_img and news_title read by the
        // other getters; switching to another layout means those ids must still exist in it.
        int layoutId = R.layout.yg_sdk_native_ad_style_13;

        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525088L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return layoutId;
    }


    @Override
    public TextView getHeadlineView() {
        long currentTimeMillis2 = System.currentTimeMillis();
        // The sole text binding in this style; it returns null when no view with news_title exists
        // under rootView.
        TextView textView = rootView.findViewById(R.id.news_title);

        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525088L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getMediaView() {
        long currentTimeMillis2 = System.currentTimeMillis();

        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525088L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdLogoView() {
        long currentTimeMillis2 = System.currentTimeMillis();

        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis2 > 1717410525088L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

}
