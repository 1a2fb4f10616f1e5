package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Baidu full-screen video (factory type 14): played through the SDK's video player like the other full-screen videos.
 */
public class BaiduFullScreenVideoAdapter extends RewardVideoAdAdapter {

    public BaiduFullScreenVideoAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem,
              AdEventListener2 adEventListener, ConfigState configState, String adResponseId) {
        super(context, adBase, positionConfigItem, adEventListener, configState, adResponseId);
    }
}
