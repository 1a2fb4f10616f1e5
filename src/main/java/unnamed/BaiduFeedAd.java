package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Baidu feed ad (factory type 13): a Baidu native feed ad.
 */
public class BaiduFeedAd extends BaiduFeedAdLoader {

    public BaiduFeedAd(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem,
              AdEventListener2 adEventListener, ConfigState configState, String adResponseId) {
        super(context, adBase, positionConfigItem, adEventListener, configState, adResponseId);
    }
}
