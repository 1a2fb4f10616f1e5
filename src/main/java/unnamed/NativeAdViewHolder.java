/*
 * Supplies the views of one ad layout to BaseBannerView by looking each one up by id inside the
 * inherited rootView. Every getter runs a fresh findViewById on each call and caches nothing, so
 * its result reflects whatever rootView holds at that moment. The getter names do not always match
 * the ids they look up, so the ids decide which view a caller receives. Two getters return
 * constants instead of doing a lookup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder extends BaseBannerView {
    /**
     * Passes both arguments straight to BaseBannerView; this class adds no state of its own.
     */
    public NativeAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {

            long start_time_ = System.currentTimeMillis();
            // Looks up the view with id des; the view with id title is returned by
            // getHeadlineView.
            TextView textView = rootView.findViewById(R.id.des);
        long elapsed_time = (System.currentTimeMillis() - start_time_);
        if (elapsed_time > 1717410525084L) {
            System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long start_time_ = System.currentTimeMillis();

        // Returns the view with id little_icon.
        ImageView imageView = rootView.findViewById(R.id.little_icon);
        long elapsed_time = (System.currentTimeMillis() - start_time_);
        if (elapsed_time > 1717410525084L) {
            System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {

            long start_time_ = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with id banner_container_inner is not a
        // ViewGroup.
        ViewGroup viewGroup = ((ViewGroup) rootView.findViewById(R.id.banner_container_inner));
        long elapsed_time = (System.currentTimeMillis() - start_time_);
        if (elapsed_time > 1717410525084L) {
            System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
            long start_time_ = System.currentTimeMillis();
            // Returns the view with id btn, the same view that getRootView returns.
            TextView textView = rootView.findViewById(R.id.btn);
        long elapsed_time = (System.currentTimeMillis() - start_time_);
        if (elapsed_time > 1717410525084L) {
            System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {

            long start_time_ = System.currentTimeMillis();
        long elapsed_time = (System.currentTimeMillis() - start_time_);
        if (elapsed_time > 1717410525084L) {
            System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns the constant 1 without touching rootView.
        return 1;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start_time_ = System.currentTimeMillis();

        // Looks up the child with id btn inside rootView, so this returns the same view as
        // getDescriptionView.
        View view = rootView.findViewById(R.id.btn);
        long elapsed_time = (System.currentTimeMillis() - start_time_);
        if (elapsed_time > 1717410525084L) {
            System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long start_time_ = System.currentTimeMillis();
            // Returns the view with id native_interction_ad_tag.
            ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed_time = (System.currentTimeMillis() - start_time_);
        if (elapsed_time > 1717410525084L) {
            System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
            long start_time_ = System.currentTimeMillis();
            // Returns the layout resource yg_sdk_interction_style_2 on every call.
            int yg_sdk_interction_style_2 = R.layout.yg_sdk_interction_style_2;
            long elapsed_time = (System.currentTimeMillis() - start_time_);
            if (elapsed_time > 1717410525084L) {
                System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return yg_sdk_interction_style_2;
    }

    @Override
    public TextView getHeadlineView() {

            long start_time_ = System.currentTimeMillis();
            // The view with id title is returned here, not by getTitleView.
            TextView textView = rootView.findViewById(R.id.title);
        long elapsed_time = (System.currentTimeMillis() - start_time_);
        if (elapsed_time > 1717410525084L) {
            System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTextView() {
        long start_time_ = System.currentTimeMillis();

        // Returns the view with id native_interction_countdown_text.
        TextView countDown = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed_time = (System.currentTimeMillis() - start_time_);
        if (elapsed_time > 1717410525084L) {
            System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countDown;
    }

    @Override
    public View getMediaView() {
            long start_time_ = System.currentTimeMillis();

        // Returns the view with id naive_interction_ad_close_btn, spelled as in the resources, so
        // renaming that id means changing this lookup too.
        View closeBtn = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed_time = (System.currentTimeMillis() - start_time_);
        if (elapsed_time > 1717410525084L) {
            System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public ImageView getAdLogoView() {
            long start_time_ = System.currentTimeMillis();
            long elapsed_time = (System.currentTimeMillis() - start_time_);
            if (elapsed_time > 1717410525084L) {
                System.out.println(elapsed_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Always returns null without a lookup, so callers of getAdLogoView must handle a
            // missing logo view.
            return null;
    }
}
