/*
 * Keeps a request timeout and a retry count in a process-wide singleton backed by an MMKV store.
 * The timeout comes from a JSON array of AdLoader3.AdConfig entries. saveConfig parses and applies
 * that JSON at once, then writes the raw JSON on a background executor. getTimeoutMillis parses
 * the stored JSON lazily whenever no value is held yet. The retry count is cached in memory and
 * written through to the same store.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class RequestTimeoutConfig {
    private static final String cacheKeyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String configListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeoutKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final String cacheName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * -1 means no timeout has been applied yet, and getTimeoutMillis treats it as not loaded.
     */
    private int timeoutMillis = -1;
    /**
     * Stays null until the first read or set, after which getRetryCount serves the cached value.
     */
    private Integer retryCount = null;
    private final MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static final int defaultTimeoutMillis = 12000;

    /**
     * The holder idiom creates INSTANCE when the nested class is first used, which is the first
     * getInstance call.
     */
    public static final class InstanceHolder {
        private static final RequestTimeoutConfig INSTANCE = new RequestTimeoutConfig();

        private InstanceHolder() {
        }

        public static RequestTimeoutConfig getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Runs off the caller's thread from saveConfig, and storage failures are swallowed, so the
     * in-memory value is the only guaranteed effect.
     */
    private void persistJson(String configJson) {
        try {
            this.mmkv.encode(configListKey, configJson);
        } catch (Exception ignored) {
        }
    }

    public static RequestTimeoutConfig getInstance() {
        return InstanceHolder.getInstance();
    }

    // Uses the timeout of every config whose user groups contain a matching entry
    private void applyItems(List<AdLoader3.AdConfig> items) {
        // The break leaves only the inner loop, so a later matching config overwrites an earlier
        // one and the last match wins; a timeout of 5 becomes 5000 ms. A list with no match leaves
        // any earlier value in place.
        for (AdLoader3.AdConfig item : items) {
            for (String userGroup : item.getUserGroups()) {
                if (TokenCodec.containsCheckDigit(userGroup)) {
                    this.timeoutMillis = item.timeout * 1000;
                    break;
                }
            }
        }
    }

    public int getTimeoutMillis() {
        // While no match has been applied, storage is read and parsed again on every call, because
        // a failed parse or a list with no match leaves the field at -1.
        if (this.timeoutMillis == -1) {
            String configJson = this.mmkv.decodeString(configListKey, "");
            if (!TextUtils.isEmpty(configJson)) {
                try {
                    List<AdLoader3.AdConfig> items = JSON.parseArray(configJson, AdLoader3.AdConfig.class);
                    if (items != null) {
                        applyItems(items);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // Falls back to 12000 ms when neither memory nor storage produced a matching config.
        if (this.timeoutMillis == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return defaultTimeoutMillis;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.timeoutMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
        return this.timeoutMillis;
    }

    public int getRetryCount() {
        // A missing key decodes to -1, and that -1 is cached like any other value.
        if (this.retryCount == null) {
            this.retryCount = Integer.valueOf(this.mmkv.decodeInt(timeoutKey, -1));
        }
        return this.retryCount.intValue();
    }

    public void saveConfig(String configJson) {
        if (!TextUtils.isEmpty(configJson)) {
            try {
                List<AdLoader3.AdConfig> items = JSON.parseArray(configJson, AdLoader3.AdConfig.class);
                if (items != null) {
                    applyItems(items);
                }
            } catch (Exception ignored) {
            }
            // The write happens after the in-memory apply, so the new timeout works at once even
            // while the write is pending or if it fails. The raw JSON is stored even when parsing
            // threw.
            BackgroundExecutor.getInstance().execute(() -> {
                persistJson(configJson);
            });
        }
    }

    public void setRetryCount(int i) {
        // Updates the cache and the store together, so later reads need no decode.
        this.retryCount = Integer.valueOf(i);
        this.mmkv.encode(timeoutKey, i);
    }

    private RequestTimeoutConfig() {
    }
}
