/*
 * Feed-ad loader whose only change from FeedAdLoader is reporting AdSourceType.BANNER as its
 * source type. The constructor passes every argument unchanged to the parent.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Banner ad (factory type 4): a feed ad shown in the position's banner container.
 */
public class BannerAdLoader extends FeedAdLoader {

    public BannerAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem,
              AdEventListener2 adEventListener, ConfigState configState, String adResponseId) {
        super(context, adBase, positionConfigItem, adEventListener, configState, adResponseId);
    }

    /**
     * Overrides only the source type; all loading behaviour is inherited from FeedAdLoader.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }
}
