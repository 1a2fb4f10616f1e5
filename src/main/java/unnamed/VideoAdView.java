/*
 * Supplies the views of one banner-style ad layout to BaseBannerView: the layout resource, and
 * each role the base class asks for, found by id inside rootView. The roles are title,
 * description, icon, tag, countdown text, close button and clickable button. Every getter repeats
 * its lookup on each call and caches nothing, so the views must already exist in rootView when it
 * is called, or findViewById returns null. The view with id btn fills three roles: root, click
 * target and headline. This layout has no ad logo, and its image style is the constant 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class VideoAdView extends BaseBannerView {

    /**
     * All setup is left to BaseBannerView; this class adds no fields of its own.
     */
    public VideoAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /** The clickable part of the ad: its button. */
    @NonNull
    @Override
    public View getRootView() {
        // Because this delegates to getClickView, the root and the click target are the same
        // button view, not a parent container.
        return getClickView();
    }

    @Override
    public TextView getDescriptionView() {
		long startTime = System.currentTimeMillis();

		// rootView comes from BaseBannerView; if the current layout lacks this id, the result is
		// null.
		TextView result = rootView.findViewById(R.id.des);

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525084L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    @Override
    public ImageView getIconView() {
		long startTime = System.currentTimeMillis();

		ImageView result = rootView.findViewById(R.id.little_icon);

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525084L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
		long startTime = System.currentTimeMillis();

		ViewGroup result = rootView.findViewById(R.id.banner_container);

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525084L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    @Override
    public TextView getHeadlineView() {
		long startTime = System.currentTimeMillis();

		// Same id as getClickView, so headline text is written into the clickable button; the
		// assignment needs btn to be a TextView or a subclass, or the cast fails at run time.
		TextView result = rootView.findViewById(R.id.btn);

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525084L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    @Override
    public ImageView getAdLogoView() {
		long startTime = System.currentTimeMillis();

		// This layout has no logo view, so callers of getAdLogoView must handle null.
		ImageView result = null;

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525084L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    @Override
    public int getImageStyle() {
		long startTime = System.currentTimeMillis();

		// A fixed value, whatever ad is shown.
		int result = 1;

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525084L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    @NonNull
    @Override
    public View getClickView() {
		long startTime = System.currentTimeMillis();

		// The @NonNull promise holds only while the layout contains btn; otherwise findViewById
		// returns null despite the annotation.
		View result = rootView.findViewById(R.id.btn);

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525084L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    @Override
    public ImageView getTagView() {
		long startTime = System.currentTimeMillis();

		ImageView result = rootView.findViewById(R.id.native_interction_ad_tag);

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525084L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    @Override
    public int getLayoutId() {
		long startTime = System.currentTimeMillis();

		// Every id looked up in this class must exist in this layout; switching to another layout
		// means each getter's id must exist there too.
		int result = R.layout.yg_sdk_interction_style_3;

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525084L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    @Override
    public TextView getTitleView() {
		long startTime = System.currentTimeMillis();

		TextView result = rootView.findViewById(R.id.title);

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525084L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    @Override
    public TextView getTextView() {
		long startTime = System.currentTimeMillis();

		// The countdown text view fills the generic text role.
		TextView result = rootView.findViewById(R.id.native_interction_countdown_text);

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525084L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    @Override
    public View getMediaView() {
		long startTime = System.currentTimeMillis();

		// The media role is filled by the close button, not by an image or video container.
		View result = rootView.findViewById(R.id.naive_interction_ad_close_btn);

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525084L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }
}
