/*
 * Splash ad source that keeps the feed loader's loading and changes only how its view is built.
 * When the config state supplies a container, it builds a SplashAdStyle there and keeps a
 * reference so its animation can be cancelled on replacement or release. Otherwise it falls back
 * to the parent's view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdSource extends TtFeedAdLoader {

    private SplashAdStyle splashView;

    public SplashAdSource(Context context, AdBase adBase,
                          PositionConfigBean.PositionConfigItem positionCfg,
                          AdEventListener2 listener, ConfigState configState, String adUnitId) {

        super( context,  adBase,  positionCfg, listener, configState,  adUnitId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void release() {
        // The parent is released first, then the splash animation is cancelled; nulling the field
        // makes a second release skip the view.
        super.release();
        if (splashView != null) {
            splashView.cancelAnimation();
            splashView = null;
        }
    }

    @Override
    public AdViewHolder createView(AdViewHolder container) {
        // A null configState is treated the same as a missing container.
        ViewGroup stageContainer = configState == null ? null : configState.getContainer();
        if (stageContainer == null) {
            // The fallback path leaves splashView untouched, so any earlier splash view is kept
            // until it is replaced or released.
            return super.createView(container);
        } else {
            // Replace any previous splash view, cancelling its animation first
            SplashAdStyle view = new SplashAdStyle(context, stageContainer);
            if (this.splashView != null) {
                this.splashView.cancelAnimation();
            }
            this.splashView = view;
            return view;
        }
    }

}
