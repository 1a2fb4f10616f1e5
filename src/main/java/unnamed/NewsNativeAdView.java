/*
 * Binds a single-image native ad layout in which only the icon, the image container, the
 * close-button view and rootView itself are resolved. The title, headline, description, tag and
 * ad-logo getters all return null. initViews gives setListener an AdImageRenderer over the
 * container from getBannerContainer, with a corner radius read from a dimension resource, so
 * rootView must already hold the layout when it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends NativeAdView4 {

    public NewsNativeAdView(Context context, ViewGroup rootAdView) {
        super(context, rootAdView);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525090L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        // This layout shows no title text, so null is returned, as for the headline, description,
        // tag and ad logo.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // Looked up on each call; null if the layout lacks this id.
        ImageView iconIv = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525090L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return iconIv;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize turns the corner dimension into whole pixels for the current
        // display density, so the radius scales with the device. The container is the one
        // getBannerContainer finds at this moment.
        setListener(new AdImageRenderer(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525090L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Image container handed to AdImageRenderer in initViews; the cast requires this id to be
        // a ViewGroup.
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525090L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525090L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Unlike the other getters, this returns the whole ad root instead of a child, so the
        // @NonNull contract depends only on rootView being non-null.
        ViewGroup view = rootView;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525090L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525090L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This layout must contain iv_ad_icon, news_single_img and close_btn, the ids used by the
        // getters above.
        int layout = R.layout.yg_sdk_native_ad_style_20;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525090L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public TextView getHeadlineView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525090L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // The media slot maps to the close-button view, not to a media container.
        View view = rootView.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525090L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410525090L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
