package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Kuaishou reward video ad of ad type 2: loaded and shown as the Kuaishou full-screen video (DrawAdLoader), which
 * plays the video to its end and reports itself as a reward video.
 */
public class RewardVideoAdapter extends DrawAdLoader {

    public RewardVideoAdapter(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionItem,
                              AdEventListener2 listener, ConfigState configState, String flowCode) {
        super(context, adBase, positionItem, listener, configState, flowCode);
    }
}
