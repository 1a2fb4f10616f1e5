package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Splash ad source built on BaiduExpressInterstitialSource; its constructor forwards every
 * argument unchanged.
 */
public class SplashAd2 extends BaiduExpressInterstitialSource {

    public SplashAd2(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, ConfigState configState, String s) {
        super(context, adBase, positionConfigItem, adEventListener, configState, s);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType result = AdSourceType.SPLASH;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410525191L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
