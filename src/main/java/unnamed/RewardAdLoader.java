package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/** Reward video ad of ad type 1 (the fallback factory's one source): loaded and shown as the GDT reward video. */
public class RewardAdLoader extends RewardVideoAdController {

    public RewardAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdEventListener2 listener, ConfigState configState, String positionId) {
        super(context, adBase, positionConfigItem, listener, configState, positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
