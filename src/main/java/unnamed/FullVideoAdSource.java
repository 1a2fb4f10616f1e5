/*
 * Full-screen video ad source that keeps all loading and showing behaviour of
 * BaiduExpressInterstitialSource and changes only the source type it reports. The constructor
 * passes every argument straight to the parent.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * @desc: 全屏视频广告
 */
public class FullVideoAdSource extends BaiduExpressInterstitialSource {
    /**
     * 全屏视频
     */
    public FullVideoAdSource(Context activity, AdBase adBase, final PositionConfigBean.PositionConfigItem adConfig, AdEventListener2 baseAdListener, ConfigState product, String adUnitId) {
        super(activity, adBase, adConfig, baseAdListener, product, adUnitId);
    }

    /**
     * Overrides the parent's type, so any code that branches on getAdSourceType sees FULL_VIDEO
     * for this source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long l = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1717410525191L) {
            System.out.println((l2 - l) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
