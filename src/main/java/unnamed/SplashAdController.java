/*
 * Splash-screen variant of the native unified ad source that reports AdSourceType.SPLASH. When a
 * response is wrapped and the config state supplies a container, it builds a SplashAdStyle on that
 * container and returns it in place of the base wrapping. Otherwise it defers to the superclass.
 * It keeps one current SplashAdStyle and cancels the previous one's animation when the view is
 * replaced and in destroyAd.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告
 */
public class SplashAdController extends NativeUnifiedAdSource {
    /**
     * 开屏广告View
     */
    private SplashAdStyle splashView;

    public SplashAdController(Context context, AdBase adSdk, PositionConfigBean.PositionConfigItem stgAdItem, AdEventListener2 adapterListener, ConfigState configState, String adSourceId) {
        super(context, adSdk, stgAdItem, adapterListener, configState, adSourceId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long stime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.SPLASH;
        long etime = System.currentTimeMillis();
        long diff = etime - stime;
        if (diff > 1717410524623L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroyAd() {
        long stime = System.currentTimeMillis();
        // The base class is torn down first; then the splash view's animation is cancelled and the
        // reference is cleared, so a later destroy or wrap does not touch it again.
        super.destroyAd();
        if (splashView != null) {
            splashView.cancelAnimation();
            splashView = null;
        }
        long etime = System.currentTimeMillis();
        long diff = etime - stime;
        if (diff > 1717410524623L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdViewHolder wrapResponse(AdViewHolder adViewHolder) {
        long stime = System.currentTimeMillis();
        ConfigState adConfig = this.configState;
        // A null configState or a null container leaves nowhere to place the splash view, so the
        // base wrapping is used.
        ViewGroup adContainer = adConfig == null ? null : adConfig.getContainer();
        if (adContainer == null) {
            AdViewHolder result = super.wrapResponse(adViewHolder);
            long etime = System.currentTimeMillis();
            long diff = etime - stime;
            if (diff > 1717410524623L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The new view is built before the old one is stopped. Only the previous view's animation
        // is cancelled before the field is replaced.
        SplashAdStyle newSplashView = new SplashAdStyle(context, adContainer);
        if (splashView != null) {
            splashView.cancelAnimation();
        }
        splashView = newSplashView;
        long etime = System.currentTimeMillis();
        long diff = etime - stime;
        if (diff > 1717410524623L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newSplashView;
    }
}
