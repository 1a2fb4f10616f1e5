/*
 * Keeps per-platform credential records in memory and in an MMKV store, reached through one lazily
 * created shared instance. Construction runs the field initializers, which open the store and
 * parse a JSON map saved under one key into platformKeys. Calling update replaces that map and
 * writes it back as JSON. The four getters look up a record under the platform string concatenated
 * with the platform-type string and return one of its fields. They fall back to the caller's
 * default when the record or the field is missing or empty.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

// 平台密钥
public final class PlatformKeyStore {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile PlatformKeyStore instance = null;

    private final MMKV storage = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Parsed once per instance with fastjson, using a Gson TypeToken to describe the generic map
     * type. The getters tolerate this field being null.
     */
    private Map<String, ContentPlatformKey> platformKeys = JSON.parseObject(storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), new TypeToken<Map<String, ContentPlatformKey>>() {
    }.getType());

    private PlatformKeyStore() {
    }

    public static PlatformKeyStore getInstance() {
        long s = System.currentTimeMillis();
        // The outer check skips locking once the instance exists. The inner check under the lock
        // stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (PlatformKeyStore.class) {
                if (instance == null) {
                    try {
                        instance = new PlatformKeyStore();
                    } catch (Throwable t) {
                        long e = System.currentTimeMillis();
                        if (e - s > 1717410530739L)
                            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A failure while building, such as a store or parse error, is rethrown
                        // after the timing check. The instance stays null, so a later call tries
                        // again.
                        throw t;
                    }
                }
            }
        }
        // The finally block runs the timing check after the return value has been chosen.
        try {
            return instance;
        } finally {
            long e = System.currentTimeMillis();
            if (e - s > 1717410530739L)
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String platformType, String defKey) {
        long s = System.currentTimeMillis();
        // The lookup key is a plain concatenation, so platform "a" with type "b" looks up "ab",
        // and so does platform "ab" with an empty type.
        ContentPlatformKey key = this.platformKeys == null ? null : this.platformKeys.get(platform + platformType);
        // A null or empty appKey both fall back to defKey, which is returned as given, even if it
        // is null.
        String result = key == null || TextUtils.isEmpty(key.appKey) ? defKey : key.appKey;
        long e = System.currentTimeMillis();
        if (e - s > 1717410530739L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String platformType, String defKey) {
        long s = System.currentTimeMillis();
        ContentPlatformKey key = this.platformKeys == null ? null : this.platformKeys.get(platform + platformType);
        String result = key == null || TextUtils.isEmpty(key.appSecureKey) ? defKey : key.appSecureKey;
        long e = System.currentTimeMillis();
        if (e - s > 1717410530739L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String platformType, String defKey) {
        long s = System.currentTimeMillis();
        ContentPlatformKey key = this.platformKeys == null ? null : this.platformKeys.get(platform + platformType);
        String result = key == null || TextUtils.isEmpty(key.appPartner) ? defKey : key.appPartner;
        long e = System.currentTimeMillis();
        if (e - s > 1717410530739L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String platformType, String defKey) {
        long s = System.currentTimeMillis();
        ContentPlatformKey key = this.platformKeys == null ? null : this.platformKeys.get(platform + platformType);
        String result = key == null || TextUtils.isEmpty(key.appId) ? defKey : key.appId;
        long e = System.currentTimeMillis();
        if (e - s > 1717410530739L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The caller's map is stored by reference, not copied. Later changes the caller makes to it
     * show up in lookups, but they are not persisted until update is called again.
     */
    public void update(Map<String, ContentPlatformKey> platformKeys) {
        long s = System.currentTimeMillis();
        this.platformKeys = platformKeys;
        // This write runs after the in-memory assignment. If serialising or writing fails, lookups
        // already use the new map even though the store still holds the old one.
        this.storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(platformKeys));
        long e = System.currentTimeMillis();
        if (e - s > 1717410530739L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
