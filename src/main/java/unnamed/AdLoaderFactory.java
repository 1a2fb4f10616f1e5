/*
 * Builds the loader for one ad slot: a RewardAdLoader when the unit id equals the decoded id and
 * the config reports ad type 1, otherwise null. Callers must handle a null result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {
    public static AdLoader createLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 watchEventListener2, ConfigState configParam, String str) {
        long j = System.currentTimeMillis();
        AdLoader rewardAdLoader = null;
        // A null adBase gives an empty unit id and a null config gives type -1, so missing inputs
        // do not throw here, and a null config alone always yields null.
        String unitId = adBase != null ? adBase.getUnitId() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // A loader is only created for the one matching unit id with ad type 1
        if (unitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && adType == 1) {
            rewardAdLoader = new RewardAdLoader(context, adBase, positionConfigItem, watchEventListener2, configParam, str);
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1717410524999L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardAdLoader;
    }
}
