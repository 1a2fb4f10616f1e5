/*
 * Creates an ad loader only when the ad's unit ID matches one expected value, ignoring case, and
 * hands the actual construction to AdLoaderFactory2; any other unit ID gets null. A null adBase or
 * configItem falls back to an empty unit ID and ad type -1, which feed only the logging and the
 * match. Each path logs its outcome under a tag built around str and prints the elapsed time if it
 * passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PrimaryAdLoaderFactory implements AdLoaderFactory3 {
    @Override
    public AdLoader createAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem configItem, AdEventListener2 listener, ConfigState configState, String str) {

        long currentTimeMillis = System.currentTimeMillis();
        // An empty unit ID when adBase is null still reaches the match below instead of throwing.
        String unitId = adBase != null ? adBase.getUnitId() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        if (unitId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // A null result from the delegate is logged as a warning but still returned to the
            // caller unchanged.
            AdLoader createLoader = AdLoaderFactory2.createLoader(context, adBase, configItem, listener, configState, str);
            if (createLoader != null) {
                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getClass().getSimpleName());
            } else {
                Logger.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long timeConsuming = System.currentTimeMillis() - currentTimeMillis;
            if (timeConsuming > 1717410524613L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return createLoader;
        }
        Logger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long timeConsuming = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming > 1717410524613L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
