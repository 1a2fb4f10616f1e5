/*
 * Builds an ad loader through AdLoaderFactory4 when the ad's unit ID equals one expected value,
 * ignoring case, and returns null for any other unit ID. A null adBase gives an empty unit ID and
 * a null configItem gives ad type -1, so neither throws. The unit ID and ad type are logged under
 * a tag built around str. Then the created loader's class name or a warning is logged, and the
 * elapsed time is printed only if it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class SecondaryAdLoaderFactory implements AdLoaderFactory3 {

    @Override
    public AdLoader createAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem configItem,
                                    AdEventListener2 listener, ConfigState configState, String str) {
        String unitId;
        long currentTimeMillis = System.currentTimeMillis();
        if (adBase != null) {
            unitId = adBase.getUnitId();
        } else {
            unitId = "";
        }
        // The ad type appears only in log messages; it does not affect which loader is created
        // here.
        int i = configItem != null ? configItem.getAdType() : -1;

        StringBuilder tagBuilder = new StringBuilder();
        tagBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tagBuilder.append(str);
        tagBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String tag = tagBuilder.toString();
        StringBuilder infoBuilder = new StringBuilder();
        infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        infoBuilder.append(unitId);
        infoBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        infoBuilder.append(i);
        Logger.info(tag, infoBuilder.toString());

        // The mismatch is checked first and exits early, so the delegate is never called for other
        // unit IDs.
        if (!unitId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringBuilder errorBuilder = new StringBuilder();
            errorBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorBuilder.append(unitId);
            errorBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.error(tag, errorBuilder.toString());

            long timeConsuming = System.currentTimeMillis() - currentTimeMillis;
            if (timeConsuming > 1717410525417L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The delegate's result is returned unchanged, null included; a null result only changes
        // the log level to warning.
        AdLoader createLoader = AdLoaderFactory4.createAdLoader(context, adBase, configItem, listener, configState, str);
        if (createLoader != null) {
            StringBuilder loaderBuilder = new StringBuilder();
            loaderBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderBuilder.append(createLoader.getClass().getSimpleName());
            Logger.info(tag, loaderBuilder.toString());
        } else {
            StringBuilder warnBuilder = new StringBuilder();
            warnBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            warnBuilder.append(i);
            warnBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.warn(tag, warnBuilder.toString());
        }

        long timeConsuming = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming > 1717410525417L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createLoader;
    }
}
