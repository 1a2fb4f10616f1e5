/*
 * Supplies the layout and child views of a native ad shown as one item in a video home list, for
 * the BaseNativeAdView base class to use. Every lookup searches the inherited rootView by id, so
 * rootView must already hold the inflated layout named by getLayoutId. Five slots (logo, title,
 * tag, icon, description) have no view here and return null, so callers must allow for their
 * absence. initViews attaches an AdImageRenderer built on the image container through setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class VideoListAdView extends BaseNativeAdView {

    /**
     * Passes the context and parent through unchanged; no views are looked up here.
     */
    public VideoListAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Names the list-item layout whose ids the lookups below search, so changing it requires those
     * ids to exist in the new layout.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_video_home_list_ad_item;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717410525095L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the id is absent, and the cast throws ClassCastException
        // if the view found is not a ViewGroup.
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.image_container);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717410525095L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    /**
     * The media slot is filled by the view with id close_btn, so anything the base class does with
     * the media view acts on that view.
     */
    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717410525095L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeButton;
    }

    /**
     * Null result: this layout has no ad logo view.
     */
    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717410525095L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Null result, while the layout's title view is reachable only through getHeadlineView.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717410525095L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Null result: this layout has no tag view.
     */
    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717410525095L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Null result: this layout has no icon view.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717410525095L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }


    /**
     * Null result: this layout has no description view.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717410525095L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getHeadlineView() {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with id title is not a TextView.
        TextView titleView = (TextView) rootView.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717410525095L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return titleView;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer runs first, so a null rootView throws NullPointerException here, and
        // a missing image_container hands the renderer a null container.
        setListener(new AdImageRenderer(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717410525095L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns the inherited field as it is; the non-null promise holds only once rootView has been
     * set.
     */
    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        ViewGroup root = rootView;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717410525095L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return root;
    }

}
