/*
 * A reward-video ad source that passes every constructor argument unchanged to
 * RewardVideoAdController and reports its type as AdSourceType.REWARD_VIDEO. All loading behaviour
 * comes from the base class.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class TtRewardVideoLoader extends RewardVideoAdController {

    public TtRewardVideoLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener2, ConfigState configState, String configId) {
        super(context, adBase, positionConfigItem, adEventListener2, configState, configId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
