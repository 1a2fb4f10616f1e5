/*
 * Splash-ad loader built on AdSourceLoader that adds logging. logEvent reports the position,
 * source type and a source id at error level, and startLoad logs the source id after the inherited
 * load has begun.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdSplashView extends AdSourceLoader {
    public AdSplashView(Context context, AdBase ad, PositionConfigBean.PositionConfigItem data, AdEventListener2 listener, ConfigState configState, String subId) {
        super(context, ad, data, listener, configState, subId);
    }

    @Override
    public void logEvent(String msg) {
        // Falls back to platform when adSourceId is empty or equals a decoded constant, and uses
        // adSourceId otherwise.
        String tempId = TextUtils.isEmpty(adSourceId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSourceId) ? platform : adSourceId;
        // Locale.CHINA fixes how the template formats its values.
        String logMsg = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), AdSplashView.class.getSimpleName(), positionId, sourceType, tempId);
        Logger.error(logTag, logMsg);
    }

    @Override
    public void startLoad() {
        // The superclass load starts first, so the info log follows it.
        super.startLoad();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId);

        String detail = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
