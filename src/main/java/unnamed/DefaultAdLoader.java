/*
 * Banner express loader that passes every constructor argument unchanged to BannerExpressAd.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 默认广告加载器
 */
public class DefaultAdLoader extends BannerExpressAd {

    public DefaultAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener2 eventListener, ConfigState configState, String splashTimeoutDeliver) {
        super(context, adBase, positionConfig, eventListener, configState, splashTimeoutDeliver);

        // This is set after super returns, so 45 replaces any height the parent constructor
        // assigned.
        expressHeight = 45;

    }

}
