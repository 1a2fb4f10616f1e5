/*
 * Holds two static lookups and one singleton list of records. A fixed map ties channel keys to
 * AdVersion values: getVersionInfo builds name and code pairs from it, while loadChannel fills a
 * separate cache from AdPlatformManager descriptors, and preloadAll runs loadChannel for every
 * mapped key. The singleton keeps ActivityRecord entries under its own lock and points current at
 * the newest one. getVersionInfo, preloadAll, loadChannel and the VersionInfo getters time
 * themselves and print the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdRegistry {

    public static final String LOG_TAG;
    static {
        LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    public static final String KEY_PREFIX;
    static {
        KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Filled once by the static block below, with keys decoded at class initialization;
     * getVersionInfo and preloadAll read it.
     */
    public static final Map<String, AdVersion> versions = new HashMap<>();

    static {
        versions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        versions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        versions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        versions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        versions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        versions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        versions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        versions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        versions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        versions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        versions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        versions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        versions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        versions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        versions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
        versions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.METEOR);
    }

    /**
     * A holder whose fields are public, so the getters and direct field access see the same
     * values; an unset instance has code 0 and name null.
     */
    public static final class VersionInfo {
        public String getName() {
            long start = System.currentTimeMillis();
            String res = name;
            long cost = System.currentTimeMillis() - start;
            // The print runs only when the elapsed milliseconds exceed this fixed constant;
            // otherwise the method just returns the field.
            if (cost > 1717410524937L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        public String name;

        public int getCode() {
            long start = System.currentTimeMillis();
            int res = code;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410524937L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        public int code;
    }

    @NonNull
    public static VersionInfo getVersionInfo(String adChannel) {
        long start = System.currentTimeMillis();
        VersionInfo info = new VersionInfo();
        AdVersion adVersion = versions.get(adChannel);
        if (adVersion == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410524937L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        info.code = adVersion.getTargetCode();
        info.name = adVersion.getTargetName();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524937L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Filled only by loadChannel and holds only non-null entries; getVersionInfo never reads it.
     */
    public static final Map<String, VersionInfo> cache = new HashMap<>();

    /**
     * Results are discarded. A key whose descriptor is null is not cached, so a later loadChannel
     * call queries AdPlatformManager again.
     */
    public static void preloadAll() {
        long start = System.currentTimeMillis();
        for (String key : versions.keySet()) {
            loadChannel(key);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524937L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static VersionInfo loadChannel(String key) {
        long start = System.currentTimeMillis();
        // A hit returns without querying AdPlatformManager.
        if (cache.containsKey(key)) {
            VersionInfo info = cache.get(key);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410524937L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        MethodDescriptor descriptor = AdPlatformManager.getAdConfig(key);
        // Returns null and caches nothing.
        if (descriptor == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410524937L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        VersionInfo ret = new VersionInfo();
        // For example, a descriptor with modifiers 9 and signature "x" yields code 9 and name "x".
        ret.code = descriptor.modifiers;
        ret.name = descriptor.signature;
        cache.put(key, ret);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524937L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    // ---- the records of open pages and finished ad shows (ActivityRecord); the newest is the current one
    private static final AdRegistry INSTANCE = new AdRegistry();
    private final java.util.List<ActivityRecord> records = new java.util.ArrayList<>();
    /**
     * Starts as an empty record, so getCurrentRecord has a value before anything is added.
     */
    private ActivityRecord current = new ActivityRecord();

    public static AdRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * A null record is skipped, but update still runs. A duplicate is stored again.
     */
    public synchronized void add(ActivityRecord record) {
        if (record != null) records.add(record);
        update();
    }

    public void register(ActivityRecord record) {
        add(record);
    }

    /**
     * List.remove takes out only the first equal entry. With [A, B, A], remove(A) leaves [B, A],
     * and A stays current.
     */
    public synchronized void remove(ActivityRecord record) {
        records.remove(record);
        update();
    }

    public void unregister(ActivityRecord record) {
        remove(record);
    }

    /**
     * current is always the last element. Removing an older record leaves it as it is. With [A,
     * B], removing B makes A current, and removing A then gives a new empty record.
     */
    public synchronized void update() {
        current = records.isEmpty() ? new ActivityRecord() : records.get(records.size() - 1);
    }

    @NonNull
    public synchronized ActivityRecord getCurrentRecord() {
        return current;
    }
}
