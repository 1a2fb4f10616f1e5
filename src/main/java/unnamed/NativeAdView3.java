/*
 * Specialises NativeAdView4 for one native ad layout by answering its view hooks. getLayoutId
 * names the layout, and the icon and media hooks search the inherited rootView by id on each call.
 * The root and banner hooks both return rootView itself. The headline, description, title, tag and
 * ad-logo hooks always return null, so callers of those hooks must handle a missing view.
 * initViews does no work beyond the elapsed-time check that wraps every method.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView3 extends NativeAdView4 {

    /**
     * context and parent go straight to NativeAdView4; this class adds no state of its own.
     */
    public NativeAdView3(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Returns the layout resource id for this style; the lookups below find iv_ad_icon and
     * close_btn only if rootView contains them.
     */
    @Override
    public int getLayoutId() {

        long startTime = System.currentTimeMillis();
        int yg_sdk_native_ad_style_22 = R.layout.yg_sdk_native_ad_style_22;

        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525091L;

        // Reading a constant id takes far less time than the threshold, so the print is skipped;
        // for example, timeDiff 0 is not greater than currentTime.
        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return yg_sdk_native_ad_style_22;
    }

    /**
     * Reports no headline view: the local is set to null and returned without any lookup in
     * rootView.
     */
    @Override
    public TextView getHeadlineView() {

        long startTime = System.currentTimeMillis();
        TextView tv_ad_title = null;

        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525091L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tv_ad_title;
    }

    @Override
    public TextView getDescriptionView() {

        long startTime = System.currentTimeMillis();
        TextView tv_subtitle = null;

        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525091L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tv_subtitle;
    }

    /**
     * Returns null directly, like the headline and description hooks above.
     */
    @Override
    public TextView getTitleView() {

        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525091L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public ImageView getIconView() {

        long startTime = System.currentTimeMillis();
        // findViewById runs again on every call with no caching and returns null when rootView has
        // no iv_ad_icon child. If rootView itself is null, this line throws NullPointerException.
        ImageView iv_ad_icon = rootView.findViewById(R.id.iv_ad_icon);

        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525091L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return iv_ad_icon;
    }

    @NonNull
    @Override
    public View getRootView() {

        long startTime = System.currentTimeMillis();
        ViewGroup rootView1 = rootView;

        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525091L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return rootView1;
    }

    /**
     * Returns the same rootView as getRootView, so the banner container and the root are one
     * object.
     */
    @Override
    public ViewGroup getBannerContainer() {

        long startTime = System.currentTimeMillis();
        ViewGroup rootView1 = rootView;

        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525091L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return rootView1;
    }

    /**
     * Returns the view with id close_btn from rootView, or null when that id is absent; like the
     * icon lookup, it searches again on each call.
     */
    @Override
    public View getMediaView() {

        long startTime = System.currentTimeMillis();
        View close_btn = rootView.findViewById(R.id.close_btn);

        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525091L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return close_btn;
    }

    /**
     * Returns null, as getAdLogoView does below, so this style provides neither a tag image nor a
     * logo image.
     */
    @Override
    public ImageView getTagView() {

        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525091L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public ImageView getAdLogoView() {

        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525091L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Only the timing check runs, and no views are bound here.
     */
    @Override
    public void initViews() {

        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525091L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
