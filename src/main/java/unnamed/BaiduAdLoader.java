package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Baidu ad of the position's own style (factory type 7): loaded and shown as a Baidu native feed ad.
 */
public class BaiduAdLoader extends BaiduFeedAdLoader {

    public BaiduAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem,
              AdEventListener2 adEventListener, ConfigState configState, String adResponseId) {
        super(context, adBase, positionConfigItem, adEventListener, configState, adResponseId);
    }
}
