/*
 * Fills in, for the native ad base view, which view in layout yg_sdk_native_ad_style_2 serves each
 * role. getLayoutId names the layout, and each accessor looks its view up by id in the inherited
 * rootView on every call without caching it. initViews attaches an AdImageRenderer to the banner
 * container.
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

public class NativeAdLayout2 extends BaseNativeAdView {
    public NativeAdLayout2(Context context, ViewGroup viewGroup) {
    super(context, viewGroup);
}


    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title role is served by the view with id ad_subtitle; findViewById returns null if
        // the layout has no such id, and the cast throws ClassCastException if that view is not a
        // TextView.
        final TextView view = (TextView) rootView.findViewById(R.id.ad_subtitle);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return view;
    }


    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        final ImageView view = (ImageView) rootView.findViewById(R.id.ad_icon);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return view;
    }


    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is looked up at this point, so rootView must already hold the layout
        // or the renderer receives null.
        setListener(new AdImageRenderer(getBannerContainer()));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

    }


    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner container is the view with id advanced_view_container, and AdImageRenderer
        // draws into it.
        final ViewGroup group = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return group;


    }


    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description role is served by the view with id default_btn.
        final TextView view = (TextView) rootView.findViewById(R.id.default_btn);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return view;
    }


    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Marked nullable because a layout without fl_shake_group makes findViewById return null.
        final ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return group;
    }


    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the same view as getDescriptionView, not the inherited rootView field, so the
        // non-null promise depends on default_btn being in the layout.
        final TextView view = getDescriptionView();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return view;
    }


    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        final ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return view;
    }


    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout id is a compile-time resource constant and the only place this class names a
        // layout.
        final int layoutId = R.layout.yg_sdk_native_ad_style_2;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }


    @Override
    public TextView getHeadlineView() {
        long startTime = System.currentTimeMillis();
        // The headline role is served by the view with id sceneadsdk_default_ad_title.
        final TextView view = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return view;
    }


    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // The media role is served by the view with id close_btn, returned as a plain View without
        // a cast.
        final View view = rootView.findViewById(R.id.close_btn);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return view;
    }


    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        // The subtitle role is served by the view with id discount_tag.
        final TextView view = (TextView) rootView.findViewById(R.id.discount_tag);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return view;
    }


    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525090L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        // Always null, so this layout gives the base class no logo view.
        return null;
    }


}
