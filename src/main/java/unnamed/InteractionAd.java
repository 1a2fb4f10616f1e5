/*
 * Interaction-type ad source built on KsNativeAdLoader that changes only two things.
 * getAdSourceType reports INTERACTION, and an attached activity is forwarded to the inherited
 * handleActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAd extends KsNativeAdLoader {

    /**
     * Forwards every argument unchanged, so all loading setup comes from KsNativeAdLoader.
     */
    public InteractionAd(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, ConfigState configState, String s) {
        super(context, adBase, positionConfigItem, adEventListener, configState, s);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410525421L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adSourceType;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long start = System.currentTimeMillis();
        handleActivity(activity);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410525421L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
