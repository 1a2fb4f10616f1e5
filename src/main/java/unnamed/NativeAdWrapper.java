/*
 * Puts the container view of an existing AdViewHolder inside a NativeAdContainer and otherwise
 * acts exactly like that holder. The constructor moves the holder's container under the new
 * NativeAdContainer, and if the container had a parent, puts the NativeAdContainer in its place.
 * Every getter and setter then forwards to the wrapped holder, except findContainer, which returns
 * the new NativeAdContainer. Callers that add or bind the ad through findContainer therefore get
 * the outer container, while title, icon, media and other views still come from the wrapped
 * holder, now nested one level deeper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * 原生广告容器
 */
public class NativeAdWrapper implements AdViewHolder {

    /**
     * The new outer view, placed between the original container and its former parent.
     */
    public final NativeAdContainer adContainer;
    /**
     * The holder whose views are reused. Every call except findContainer goes to it.
     */
    public final AdViewHolder wrapped;

    public NativeAdWrapper(AdViewHolder wrapped) {
        this.wrapped = wrapped;
        // The wrapped holder must already have its container. This is read once, here.
        ViewGroup container = wrapped.findContainer();
        // Built with the container's own Context so it shares the container's theme and lifecycle.
        adContainer = new NativeAdContainer(container.getContext());
        // The container is removed from its parent before it is added to adContainer, because a
        // View can have only one parent and addView throws IllegalStateException otherwise. If the
        // container has no parent, adContainer stays detached until a caller attaches the view
        // returned by findContainer.
        if (container.getParent() != null) {
            ViewGroup parent = (ViewGroup) container.getParent();
            parent.removeView(container);
            // addView appends adContainer as the parent's last child, using default layout params.
            // The container's former index and layout params are not copied to it.
            parent.addView(adContainer);
        }
        // The container keeps its own layout params and is now adContainer's only child.
        adContainer.addView(container);
    }

    @Override
    public TextView getTitleView() {
        long beg = System.currentTimeMillis();
        // Forwards to the wrapped holder; wrapping does not change which TextView is returned.
        TextView view = wrapped.getTitleView();

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524608l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getIconView() {
        long beg = System.currentTimeMillis();
        ImageView view = wrapped.getIconView();

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524608l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long beg = System.currentTimeMillis();
        // The banner container comes from the wrapped holder, not from adContainer.
        ViewGroup bannerContainer = wrapped.getBannerContainer();

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524608l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bannerContainer;
    }

    @Override
    public Context getContext() {
        long beg = System.currentTimeMillis();
        // Returns the wrapped holder's Context. It is the same Context used to build adContainer
        // only if the holder returns its container's Context.
        Context context = wrapped.getContext();

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524608l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return context;
    }

    @Override
    public void setLabelVisible(boolean visible) {
        long beg = System.currentTimeMillis();
        // Visibility changes act on the wrapped holder's views, which now sit inside adContainer.
        wrapped.setLabelVisible(visible);

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524608l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getDescriptionView() {
        long beg = System.currentTimeMillis();
        TextView view = wrapped.getDescriptionView();

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524608l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public void setOptionalViewVisible(boolean visible) {
        long beg = System.currentTimeMillis();
        wrapped.setOptionalViewVisible(visible);

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524608l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @NonNull
    @Override
    public View getRootView() {
        long beg = System.currentTimeMillis();
        // Returns the wrapped holder's root view, which wrapping does not replace. adContainer is
        // reached only through findContainer.
        View view = wrapped.getRootView();

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524608l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public <T extends ViewGroup> T findContainer() {
        long beg = System.currentTimeMillis();
        // This is the only method that does not forward to the wrapped holder. It hands out the
        // outer NativeAdContainer.
        NativeAdContainer container = adContainer;

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524608l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unchecked cast: the caller's T must be NativeAdContainer or one of its supertypes, or a
        // ClassCastException is thrown where the result is used.
        return (T) container;
    }

    @Override
    public ImageView getTagView() {
        long beg = System.currentTimeMillis();
        ImageView view = wrapped.getTagView();

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524608l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public int getLayoutId() {
        long beg = System.currentTimeMillis();
        // The layout id is the wrapped holder's; the wrapper adds no layout of its own.
        int layoutId = wrapped.getLayoutId();

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524608l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public TextView getHeadlineView() {
        long beg = System.currentTimeMillis();
        TextView view = wrapped.getHeadlineView();

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524608l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public View getMediaView() {
        long beg = System.currentTimeMillis();
        View view = wrapped.getMediaView();

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524608l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public void setAdLabelVisible(boolean visible) {
        long beg = System.currentTimeMillis();
        wrapped.setAdLabelVisible(visible);

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524608l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ImageView getAdLogoView() {
        long beg = System.currentTimeMillis();
        // The ad logo view is taken from the wrapped holder, so where it sits in the layout is
        // unchanged by the extra container level.
        ImageView view = wrapped.getAdLogoView();

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524608l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public void setNativeDate(AbstractAdView<?> adView) {
        long beg = System.currentTimeMillis();
        // Binding is done by the wrapped holder on its own views, which now sit inside
        // adContainer.
        wrapped.setNativeDate(adView);

        long end = System.currentTimeMillis() - beg;
        if (end > 1717410524608l)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
