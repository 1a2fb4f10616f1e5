/*
 * Builds an ad loader for one placement by handing off to AdLoaderFactory5, but only after the
 * unit id taken from the AdBase matches a decoded string, ignoring case. On a mismatch it logs an
 * error and returns null. A null AdBase or config item is tolerated: the unit id falls back to an
 * empty string and the ad type to -1, which are used for logging. Each call times itself and
 * prints the cost only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactoryImpl implements AdLoaderFactory3 {

    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public AdLoader createAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 iAdEventListener2, ConfigState configState, String positionName) {
        long deStartTime = System.currentTimeMillis();
        // These defaults keep the logging and the unit-id check below from dereferencing a null
        // adBase or positionConfigItem.
        String unitIdTemp = "";
        if (adBase != null) {
            unitIdTemp = adBase.getUnitId();
        }
        int adTypeTemp = -1;
        if (positionConfigItem != null) {
            adTypeTemp = positionConfigItem.getAdType();
        }
        AdLoader adLoader = null;

        String logTagAll = StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionName + StringDecoder.decode(new byte[]{},
                new byte[]{});
        Logger.info(logTagAll, StringDecoder.decode(new byte[]{},
                new byte[]{}) + unitIdTemp + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adTypeTemp);
        // Any unit id that does not match stops here with a null loader, so AdLoaderFactory5 is
        // never called for it.
        if(!unitIdTemp.equalsIgnoreCase(StringDecoder.decode(new byte[]{},
                new byte[]{}))){
            Logger.error(logTagAll, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + unitIdTemp + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long deCostTime = System.currentTimeMillis() - deStartTime;
            if (deCostTime > 1717410525198L) {
                System.out.println(deCostTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return adLoader;
        }

        // The result may still be null; the caller receives that null, and only a warning carrying
        // the ad type is logged.
        adLoader = AdLoaderFactory5.createLoader(context, adBase, positionConfigItem, iAdEventListener2, configState, positionName);
        if (adLoader != null) {
            Logger.info(logTagAll, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getClass().getSimpleName());
        }else {
            Logger.warn(logTagAll, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adTypeTemp + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        // The elapsed time is computed on both exit paths but printed only when it exceeds the
        // constant.
        long deCostTime = System.currentTimeMillis() - deStartTime;
        if (deCostTime > 1717410525198L) {
            System.out.println(deCostTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return adLoader;
    }
}
