/*
 * Renders a countdown-style scene ad: the superclass constructor builds the view tree into
 * rootView, and this class looks up its widgets and starts a looping pulse on the bottom button.
 * The overridden getters tell the base class which widget fills each ad role, and null means the
 * role has no widget in this layout. Once initViews2 runs, count updates reach
 * CountdownTickListener. It writes the number while the count is positive, then hides the
 * countdown row and shows the scene title image. setNativeDate copies the ad description onto the
 * bottom button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CountdownSceneAdView extends BaseBannerView {

    /**
     * Row that holds the countdown; CountdownTickListener sets it to GONE once the count is no
     * longer positive.
     */
    private LinearLayout countdownTitleLayout;
    /**
     * Image that CountdownTickListener makes VISIBLE when the countdown row is hidden.
     */
    private ImageView sceneTitleImage;
    /**
     * Pulsing call-to-action button; getDescriptionView looks up the same id, and getRootView
     * returns this widget.
     */
    private TextView bottomButton;

    public CountdownSceneAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);

        // These lookups run right after super(...), so rootView must already be filled by the
        // superclass constructor, or each call would throw.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        countdownTitleLayout = rootView.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);
        // Scales both axes from 90% to 100% of the button's size, pivoting at its centre (0.5 of
        // its own width and height), so it swells in place and does not drift.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // REVERSE with INFINITE repeats makes each 200 ms grow play back as a 200 ms shrink,
        // giving a 400 ms pulse that never stops on its own.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // The animation is attached to the button and then started, so it runs when the button is
        // drawn.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Static accessor that takes the instance as an argument; the inner listener reaches the
     * private field through it.
     */
    public static ImageView getSceneTitleImage(CountdownSceneAdView adView) {
        // Elapsed-time check around each body; only prints when the measured time is implausibly large
        long currentTimeMillis = System.currentTimeMillis();
        ImageView sceneTitleImage = adView.sceneTitleImage;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525083L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneTitleImage;
    }

    /**
     * Same pattern as getSceneTitleImage, giving the listener the countdown row it hides.
     */
    public static LinearLayout getCountdownTitleLayout(CountdownSceneAdView adView) {
        long currentTimeMillis = System.currentTimeMillis();
        LinearLayout countdownTitleLayout = adView.countdownTitleLayout;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525083L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTitleLayout;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525083L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525083L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null, so this style gives the base class no icon view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525083L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same id as bottomButton, so the description view is that button, whose text
        // setNativeDate also sets.
        TextView view = rootView.findViewById(R.id.bottom_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525083L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525083L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Constant 1 for every ad; nothing in this class changes it.
        return 1;
    }

    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Hands back the bottom button, not rootView, as the root view this class reports.
        TextView view = bottomButton;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525083L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525083L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Layout resource whose ids every lookup in this class depends on.
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525083L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initViews2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Binds the listener to the countdown text from getTextView; setPresenter registers it,
        // after which count updates arrive through setCount.
        CountdownTickListener listener = new CountdownTickListener(getTextView());
        setPresenter(listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525083L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getHeadlineView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525083L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525083L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525083L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525083L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(AbstractAdView<?> g) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass handles the data first; then the description is copied onto the button,
        // and only for non-null data, so a null ad leaves the button text unchanged.
        super.setNativeDate(g);
        if (g != null) {
            bottomButton.setText(g.getDescription());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717410525083L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Non-static inner class, so it holds the outer view and can pass CountdownSceneAdView.this to
     * the static accessors.
     */
    public class CountdownTickListener extends TextViewRef {

        public CountdownTickListener(TextView view) {
            super(view);
        }

        @Override
        public void setCount(int countdown) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView view = getView();
            // With no view, both branches are skipped, and the row and image keep their current
            // visibility.
            if (view != null) {
                // For example, setCount(5) formats 5 into the decoded pattern, while setCount(0)
                // or any negative value takes the else branch; repeating that branch leaves the
                // same state.
                if (countdown > 0) {
                    view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown));
                } else {
                    // Hides the countdown row and reveals the scene title image in its place.
                    getCountdownTitleLayout(CountdownSceneAdView.this).setVisibility(View.GONE);
                    getSceneTitleImage(CountdownSceneAdView.this).setVisibility(View.VISIBLE);
                }
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1717410525083L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
