/*
 * Supplies a minimal native ad layout to NativeAdView4. getLayoutId names the layout resource,
 * getIconView finds the icon inside rootView, and getRootView returns rootView itself. Every other
 * view role returns null, including headline, title, description, tag, logo, media and banner
 * container. initViews does no setup of its own and does not call the superclass version.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdLayout extends NativeAdView4 {

    public NativeAdLayout(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long startMillis = System.currentTimeMillis();
        // Layout resource on which getIconView depends; if the icon id is missing from it, the
        // icon lookup returns null.
        int layoutId = R.layout.yg_sdk_native_ad_style_24;
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525091L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getIconView() {
        long startMillis = System.currentTimeMillis();
        // Searches rootView on each call, so the result reflects the current contents of rootView.
        ImageView view = rootView.findViewById(R.id.iv_ad_icon);
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525091L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getHeadlineView() {
        long startMillis = System.currentTimeMillis();
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525091L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no headline, so callers get null for this role and must handle it.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startMillis = System.currentTimeMillis();
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525091L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No title view either; callers get null here too.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startMillis = System.currentTimeMillis();
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525091L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No description view in this layout; null is returned.
        return null;
    }

    @Override
    public ImageView getTagView() {
        long startMillis = System.currentTimeMillis();
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525091L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No tag view in this layout; null is returned.
        return null;
    }

    @Override
    public ImageView getAdLogoView() {
        long startMillis = System.currentTimeMillis();
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525091L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view in this layout; null is returned.
        return null;
    }

    @Override
    public View getMediaView() {
        long startMillis = System.currentTimeMillis();
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525091L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No media view either, so the only views this layout exposes are the icon and the root.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMillis = System.currentTimeMillis();
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525091L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout names no banner container.
        return null;
    }

    @Override
    public void initViews() {
        // This override only measures its own duration and never calls super.initViews, so no
        // superclass initialisation runs for this layout.
        long startMillis = System.currentTimeMillis();
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525091L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long startMillis = System.currentTimeMillis();
        // Unlike InteractionAdLayout, which returns its click button here, this class returns the
        // whole rootView group for the root role.
        ViewGroup root = rootView;
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525091L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }
}
