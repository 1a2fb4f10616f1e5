/*
 * Holds splash configuration strings, resolves which id applies to the current user group, and
 * persists each setter's value in the default MMKV instance. Entries are groups whose first field
 * is checked through TokenCodec. resolveValue can also cap an id by the ad provider's show count.
 * getResolvedId prefers a configured id from the config provider over primaryId. Only
 * timeoutListJson is ever read back from storage, and the resulting timeout is memoized.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashConfigStore {
    /**
     * Taken from SingletonHolder at class initialization, so getInstance returns the holder's
     * single instance.
     */
    private static final SplashConfigStore sharedInstance = SingletonHolder.getInstance();
    public static final String defaultValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * In cachedTimeout, -1 means not yet computed and unsetValue (-2) means computed with no
     * matching group, so an unmatched lookup is not repeated.
     */
    private final int unsetValue = -2;
    private int cachedTimeout = -1;

    private final MMKV storage;

    private String primaryId;
    private String secondaryId;
    private String cachedIds;
    private String timeoutListJson;

    public static SplashConfigStore getInstance() {
        return sharedInstance;
    }

    private boolean containsCurrentId(String s) {
        if (TextUtils.isEmpty(s)) return false;
        String currentId = String.valueOf(TokenCodec.getStoredCheckDigit());
        try {
            String[] ids = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String id : ids) {
                if (currentId.equals(id)) return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Empty ids are ignored, keeping the previous value both in memory and in storage.
     */
    public void setPrimaryId(String id) {
        if (!TextUtils.isEmpty(id)) {
            this.primaryId = id;
            storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        }
    }

    public void setSecondaryId(String id) {
        if (!TextUtils.isEmpty(id)) {
            this.secondaryId = id;
            storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        }
    }

    /**
     * cachedIds is split into groups and each group into fields. The first group with at least two
     * fields whose first field passes TokenCodec.containsCheckDigit supplies its second field.
     * Returns null when cachedIds was never set on this instance or no group matches.
     */
    public String getCachedValue() {
        if (cachedIds == null) return null;
        String[] idParts;
        String[] groupParts = cachedIds.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String checkDigits;
        for (String group : groupParts) {
            idParts = group.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (idParts.length > 1) {
                checkDigits = idParts[0];
                String adId = idParts[1];
                if (TokenCodec.containsCheckDigit(checkDigits)) {
                    return adId;
                }
            }
        }
        return null;
    }

    /**
     * An optional third field caps the show count. With cap 3, the id is returned while the ad
     * provider reports 0 to 2 shows and null from 3 on. A capped match ends the scan with null
     * instead of trying later entries. A non-numeric cap makes Integer.parseInt throw
     * NumberFormatException to the caller.
     */
    public String resolveValue(String data) {
        if (data != null) {
            String[] entries = data.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String checkDigits;
            for (String entry : entries) {
                String[] groupParts = entry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (groupParts.length > 1) {
                    checkDigits = groupParts[0];
                    String adId = groupParts[1];
                    if (TokenCodec.containsCheckDigit(checkDigits)) {
                        if (groupParts.length > 2) {
                            int threshold = Integer.parseInt(groupParts[2]);
                            String thresholdKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold;
                            int adValue = ComponentManager.Companion.getInstance().getAdProvider().getShowCount(adId);
                            String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adValue;
                            if (adValue < threshold) {
                                return adId;
                            } else {
                                String skipKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{});
                                return null;
                            }
                        } else {
                            String directKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{});
                            return adId;
                        }
                    }
                }
            }
        }
        return null;
    }

    public String getResolvedId() {
        ComponentManager.Companion companion = ComponentManager.Companion;
        // A blocked config provider suppresses every id.
        if (companion.getInstance().getConfigProvider().isBlocked()) return null;
        String value = companion.getInstance().getConfigProvider().getConfiguredId();
        return value != null && !value.isEmpty() ? value : resolveValue(primaryId);
    }

    public void setCachedIds(String ids) {
        if (!TextUtils.isEmpty(ids)) {
            this.cachedIds = ids;
            storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), ids);
        }
    }

    public void setTimeoutListJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            this.timeoutListJson = json;
            storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        }
    }

    public String getSecondaryValue() {
        return resolveValue(this.secondaryId);
    }

    /**
     * True once any group matched, including when its timeout defaulted to 5.
     */
    public boolean hasTimeout() {
        int timeout = getSplashTimeout();
        return timeout != unsetValue;
    }

    /**
     * The first bean whose userGroup equals the stored check digit wins, and a null timeout on it
     * gives 5. A parse failure counts as no list. For example, a list with userGroup 1 and timeout
     * 3 gives 3 for digit 1 and -2 for digit 2. Because the result is memoized, a later
     * setTimeoutListJson does not change it.
     */
    public int getSplashTimeout() {
        if (cachedTimeout == -1) {
            if (TextUtils.isEmpty(timeoutListJson)) {
                timeoutListJson = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(timeoutListJson)) {
                List<FirstSplashTimeoutBean> timeOutList = null;
                try {
                    timeOutList = JSON.parseArray(timeoutListJson, FirstSplashTimeoutBean.class);
                } catch (Exception e) {
                }
                if (timeOutList != null) {
                    int idx = TokenCodec.getStoredCheckDigit();
                    for (FirstSplashTimeoutBean timeoutBean : timeOutList) {
                        if (timeoutBean.userGroup != null && timeoutBean.userGroup == idx) {
                            cachedTimeout = timeoutBean.timeout == null ? 5 : timeoutBean.timeout;
                            break;
                        }
                    }
                }
            }
        }
        if (cachedTimeout == -1) {
            cachedTimeout = unsetValue;
        }
        return cachedTimeout;
    }


    /**
     * MMKV must have been initialized before this singleton is first created.
     */
    private SplashConfigStore() {
        storage = MMKV.defaultMMKV();
    }

    public static class SingletonHolder {
        private static final SplashConfigStore instance = new SplashConfigStore();

        private SingletonHolder() {
        }

        public static SplashConfigStore getInstance() {
            return instance;
        }
    }
}
