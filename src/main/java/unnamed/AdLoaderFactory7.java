/*
 * Implements AdLoaderFactory3 by building an ad loader only for one fixed unit id. createAdLoader
 * reads the unit id from the AdBase and the ad type from the position config, and logs them under
 * a tag built around the activity name. It then either rejects the request with null, or passes
 * every argument unchanged to AdLoaderCreator.create and returns its result. Both exits measure
 * elapsed time from the same start mark.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory7 implements AdLoaderFactory3 {
    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    @Override
    public AdLoader createAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, ConfigState requestId, String activityName) {
        long start = System.currentTimeMillis();
        // A null adBase yields an empty unit id, which then fails the match below and leads to a
        // null result rather than an exception.
        String unitId = adBase != null ? adBase.getUnitId() : "";
        // -1 marks a missing position config; the ad type is only used in log text here.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        String tagIdentifier = StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + activityName + StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        Logger.info(tagIdentifier, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + unitId + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + adType);
        // The comparison ignores case, so a unit id that differs from the fixed value only in
        // letter case is still accepted.
        if (!unitId.equalsIgnoreCase(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))) {
            Logger.error(tagIdentifier, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + unitId + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410525327L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            // Null tells the caller that no loader exists for this unit id, so callers must check
            // for it.
            return null;
        } else {
            AdLoader loader = AdLoaderCreator.create(context, adBase, positionConfigItem, adEventListener, requestId, activityName);
            // AdLoaderCreator may itself return null. That case is logged as a warning that
            // includes the ad type, and the null is still returned.
            if (loader != null) {
                Logger.info(tagIdentifier, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader.getClass().getSimpleName());
            } else {
                Logger.warn(tagIdentifier, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + adType + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410525327L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return loader;
        }
    }
}
