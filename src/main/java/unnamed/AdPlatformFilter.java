/*
 * Skips position config items whose ad platform is switched off in a key-value store. shouldSkip
 * reads the item's platform and asks isBlocked, which looks the upper-cased name up in that store;
 * a stored false means blocked. Platforms with no stored entry default to allowed, so only an
 * explicit false blocks them.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 根据存储的广告平台开关，过滤掉被关闭平台的广告
 *
 * @note 广告平台过滤器
 */
public class AdPlatformFilter implements AdItemFilter {

    /*
    广告平台是否需要过滤
     */
    private boolean isBlocked(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty or null platform name is never blocked, so items without a platform always pass
        // the filter.
        if (TextUtils.isEmpty(str)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717410524945L)
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Keys are upper-cased, so "abc" and "ABC" share one switch. getBoolean defaults to true,
        // so a missing key leaves the platform enabled, and the negation turns a stored false into
        // blocked.
        boolean z2 = !MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(str.toUpperCase(), true);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1717410524945L)
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z2;
    }

    @Override
    public boolean shouldSkip(PositionConfigBean.PositionConfigItem positionConfigItem) {
        long currentTimeMillis = System.currentTimeMillis();
        String adPlatform = positionConfigItem.getAdPlatform();
        boolean zIsBlocked = isBlocked(adPlatform);
        // Five warning lines are written for a blocked item; the middle one names the platform and
        // the ad id.
        if (zIsBlocked) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId());
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410524945L)
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // True tells the caller to skip this item.
        return zIsBlocked;
    }

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
