/*
 * Supplies an ad layout to the base banner view. getLayoutId picks the layout resource, and each
 * view getter looks up the view for its role by id inside rootView, a base-class field. Some roles
 * map to ids with other names: the media role maps to the close button and the root role to the
 * click button. The logo and text roles return null. initViews sizes a status bar spacer to the
 * device's status bar height.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdLayout extends BaseBannerView {

    public InteractionAdLayout(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long lastTimeMillis = System.currentTimeMillis();
        // Layout resource this subclass supplies; every id looked up below must exist in it, or
        // that lookup returns null.
        int layoutId = R.layout.yg_sdk_interction_style_13;
        long took = System.currentTimeMillis() - lastTimeMillis;
        if (took > 1717410525084L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getIconView() {
        long startMillis = System.currentTimeMillis();
        // Each getter searches rootView on every call rather than caching, so each result follows
        // the current contents of rootView.
        ImageView view = rootView.findViewById(R.id.iv_ad_icon);
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525084L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getHeadlineView() {
        long startMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.naive_interction_title_tv);
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525084L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525084L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startMillis = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525084L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long startMillis = System.currentTimeMillis();
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525084L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo view, so callers get null for this role and must handle it.
        return null;
    }

    @Override
    public View getMediaView() {
        long startMillis = System.currentTimeMillis();
        // The media role is filled by the view with the close-button id, not by a media container.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525083L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        long startMillis = System.currentTimeMillis();
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525083L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No view fills the text role in this layout, so null is returned.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startMillis = System.currentTimeMillis();
        // The description role maps to the action-text view.
        TextView view = rootView.findViewById(R.id.tv_action_text);
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525084L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMillis = System.currentTimeMillis();
        // The explicit cast means a ClassCastException would follow if this id were bound to a
        // view that is not a ViewGroup.
        ViewGroup container = (ViewGroup)rootView.findViewById(R.id.advanced_view_container);
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525084L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public int getImageStyle() {
        long startMillis = System.currentTimeMillis();
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525084L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style value 1 for every instance, whatever the ad content.
        return 1;
    }

    @Override
    public void initViews() {
        long startMillis = System.currentTimeMillis();
        // Base setup runs first, before the status bar spacer is looked up in rootView.
        super.initViews();
        View statusBar = rootView.findViewById(R.id.tv_status_bar);
        // findViewById returns null if the spacer id is absent, and this line would then throw.
        // The height is written into the existing params object, and no setLayoutParams call
        // follows, so the change relies on a later layout pass.
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        // Uses the cached status bar height from StatusBarUtils3, read through this view's
        // resources.
        layoutParams.height = StatusBarUtils3.getCachedStatusBarHeight(getContext().getResources());
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525084L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long startMillis = System.currentTimeMillis();
        // Returns the click-button view rather than the whole layout, so anything the base class
        // does with the root acts on that button.
        View view = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long took = System.currentTimeMillis() - startMillis;
        if (took > 1717410525084L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
