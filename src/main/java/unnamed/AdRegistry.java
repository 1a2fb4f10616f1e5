package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

    public static final class VersionInfo {
        public String getName() {
            long start = System.currentTimeMillis();
            String res = name;
            long cost = System.currentTimeMillis() - start;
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

    public static final Map<String, VersionInfo> cache = new HashMap<>();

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
        if (cache.containsKey(key)) {
            VersionInfo info = cache.get(key);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410524937L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        MethodDescriptor descriptor = AdPlatformManager.getAdConfig(key);
        if (descriptor == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410524937L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        VersionInfo ret = new VersionInfo();
        ret.code = descriptor.modifiers;
        ret.name = descriptor.signature;
        cache.put(key, ret);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524937L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    // -- the records of open pages and shown ads (ActivityRecord) that the app keeps while it runs

    private static final AdRegistry INSTANCE = new AdRegistry();

    private final List<ActivityRecord> records = new ArrayList<>();

    private ActivityRecord currentRecord = new ActivityRecord();

    public static AdRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void add(ActivityRecord record) {
        if (record != null) {
            records.add(record);
        }
    }

    public void register(ActivityRecord record) {
        add(record);
    }

    public synchronized void remove(ActivityRecord record) {
        records.remove(record);
    }

    public void unregister(ActivityRecord record) {
        remove(record);
    }

    /** Takes the latest record as the current one (an empty record when there is none). */
    public synchronized void update() {
        currentRecord = records.isEmpty() ? new ActivityRecord() : records.get(records.size() - 1);
    }

    @NonNull
    public synchronized ActivityRecord getCurrentRecord() {
        return currentRecord;
    }
}
