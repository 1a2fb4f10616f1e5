/*
 * Binds an ad to a banner-style layout with a title, a subtitle, an icon, a countdown text and a
 * pulsing bottom button. The constructor finds the bottom button and starts an endless scale
 * animation on it before any getter runs; getDescriptionView and getRootView both return that same
 * button. The other getters look up views by id in the root held by the base class, and those
 * returning null mark slots the layout lacks. The getters time themselves and print the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class ScaleAdViewHolder extends BaseBannerView {

    /**
     * Looked up once in the constructor and kept. The other views are looked up again on every
     * getter call.
     */
    private final TextView bottomButton;

    public ScaleAdViewHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
        // Scales from 90% to 105% on both axes around the view's centre, with the pivot at 0.5 of
        // its own width and height.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Repeat mode 2 is Animation.REVERSE and a count of -1 is Animation.INFINITE. Each 200 ms
        // pass grows from 0.9 to 1.05 and the next shrinks back, so one full pulse takes 400 ms
        // and never stops on its own.
        animation.setRepeatMode(2);
        animation.setRepeatCount(-1);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        // bottom_btn must exist in the root view; if it is missing, setAnimation is called on
        // null, throws NullPointerException, and the holder cannot be built.
        bottomButton = this.rootView.findViewById(R.id.bottom_btn);
        bottomButton.setAnimation(animation);
        animation.start();

    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title slot reads sub_title, while the headline slot below reads title.
        TextView textView = rootView.findViewById(R.id.sub_title);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525086L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.icon);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525086L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Banner content goes into advanced_view_container.
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525086L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525086L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The animated bottom button doubles as the description view, so text set through this
        // slot appears on the pulsing button.
        return bottomButton;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525086L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed image style of 1 for this layout.
        return 1;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the bottom button through getDescriptionView, not the root ViewGroup held by the
        // base class.
        View returnValue = getDescriptionView();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525086L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView returnValue = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525086L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource this holder describes; it must contain every id the getters look up.
        int returnValue = R.layout.yg_sdk_interction_style_8;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525086L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public TextView getHeadlineView() {
        long startTime = System.currentTimeMillis();
        TextView returnValue = rootView.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525086L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // The text slot maps to native_interction_countdown_text.
        TextView returnValue = rootView.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525086L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // As in the native holder, the media slot maps to close_btn.
        View returnValue = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525086L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525086L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no ad logo, so callers get null.
        return null;
    }

}
