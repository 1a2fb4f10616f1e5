/*
 * Shows a news-style native ad with a single image, mapping this layout's widgets onto the roles
 * BaseNativeAdView asks for. Title, image container and media view come from rootView by id.
 * Description, tag, headline and ad logo are all null, so the base class gets no widget for those
 * roles. initViews creates an AdImageRenderer over the image container and registers it with
 * setListener, so ad images are drawn into that container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView extends BaseNativeAdView {
    public NewsSingleImageAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        // Elapsed-time check around each body; only prints when the measured time is implausibly large
        long currentTimeMillis = System.currentTimeMillis();
        // Title text taken from the news_title widget of this layout.
        TextView view = rootView.findViewById(R.id.news_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525091L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Container that holds the single news image; initViews passes it to the renderer.
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525091L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525091L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null, because this style has no description widget.
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the tree built by the superclass constructor, unlike the countdown style, which
        // reports a child button.
        ViewGroup rootView = this.rootView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525091L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525091L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_23;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525091L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getHeadlineView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525091L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close button serves as the media view handed to the base class.
        View view = rootView.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525091L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525091L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initViews() {
        long currentTimeMillis = System.currentTimeMillis();
        // getBannerContainer does a fresh lookup, so the container must exist in the layout before
        // initViews runs; the renderer is built on it with the flag set to true.
        AdImageRenderer adImageRenderer = new AdImageRenderer(getBannerContainer(), true);
        // Registering the renderer as listener is what connects ad image loading to this
        // container.
        setListener(adImageRenderer);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525091L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
