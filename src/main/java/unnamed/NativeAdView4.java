package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Native ad view whose media is drawn by a renderer and whose extra parts follow the view's visibility.
 */
public abstract class NativeAdView4 extends BaseNativeAdView {

    public NativeAdView4(Context context, ViewGroup container) {
        super(context, container);
    }

    /** Sets the renderer that draws the ad's images into the banner container. */
    public void addMediaRenderer(NativeAdCallback renderer) {
        setListener(renderer);
    }

    @Override
    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        onVisibilityChanged(visible);
    }

    /** Called when the ad view is shown or hidden. */
    public void onVisibilityChanged(boolean visible) {
        ViewGroup shakeContainer = getShakeContainer();
        if (shakeContainer != null) {
            shakeContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
