/*
 * Provides an ad loader for one source that makes no request of its own: starting a load only logs
 * the source key, unit id and platform and then finishes at once. The type it reports is always
 * the error type. The constructor fills the unit id, platform and source config from its
 * arguments, and uses an empty id and a default strategy when no adBase is given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class AdSourceLoader extends AdLoader {

    public String adSourceId;
    public String platform;
    public AdBase sourceConfig;

    public AdSourceLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfig,
                          AdEventListener2 listener, ConfigState configState, String description) {
        super(context, adBase, positionConfig, listener, configState, description);
        // adSourceId becomes empty when adBase is null, so startLoad logs an empty id rather than
        // the text null.
        this.adSourceId = null != adBase ? adBase.getUnitId() : "";
        // positionConfig is dereferenced without a check, so unlike adBase it must not be null.
        this.platform = positionConfig.getAdPlatform();
        // Falling back to a DefaultAdStrategy means getSourceConfig returns a non-null config as
        // long as this field is not reassigned.
        this.sourceConfig = adBase == null ? new DefaultAdStrategy() : adBase;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long nanoTime = System.currentTimeMillis();
        // The ERROR type is returned on every call; there is no other branch.
        AdSourceType adSourceType = AdSourceType.ERROR;
        long time = System.currentTimeMillis() - nanoTime;
        if(time > 1717410524946L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public AdBase getSourceConfig() {
        long nanoTime = System.currentTimeMillis();
        AdBase adBase = this.sourceConfig;
        long time = System.currentTimeMillis() - nanoTime;
        if(time > 1717410524946L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adBase;
    }

    /**
     * 请求广告的入口函数
     */
    @Override
    public void startLoad() {
        long nanoTime = System.currentTimeMillis();
        Logger.info(null, StringFog.decrypt(new byte[]{}, new byte[]{}) + sourceKey);
        logLoad(StringFog.decrypt(new byte[]{}, new byte[]{}) + sourceKey + StringFog.decrypt(new byte[]{}, new byte[]{}) + adSourceId + StringFog.decrypt(new byte[]{}, new byte[]{}) + platform + StringFog.decrypt(new byte[]{}, new byte[]{}));
        // finishLoad runs straight after the log lines and no request is issued, so the load
        // completes synchronously inside startLoad.
        finishLoad();
        long time = System.currentTimeMillis() - nanoTime;
        if(time > 1717410524946L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onHostActivity(Activity activity) {
        long nanoTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - nanoTime;
        if(time > 1717410524946L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

    }
}
