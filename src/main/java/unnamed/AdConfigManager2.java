/*
 * Holds one process-wide map of ad source configurations keyed by string, filled from
 * AdCacheManager2.loadAdSourceConfigs. init must run before getInstance, which throws
 * IllegalStateException while no instance exists. clear empties the current map and then calls
 * reload, which just calls init again. getConfigs and getConfig read the shared map through the
 * instance. Every public method measures its own wall-clock duration and prints it to standard
 * output only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdConfigManager2 {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Each init replaces this map as a whole rather than merging into it, so a reload drops keys
     * that are absent from the new load. The getters read it without synchronization.
     */
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    private AdConfigManager2() {

    }

    /**
     * Stays null until the first init. init never resets it, so later inits reuse the same object
     * and only swap its map.
     */
    private static AdConfigManager2 instance;

    /**
     * The context argument is unused, and reload passes null. Calling init again is how the map is
     * refreshed.
     */
    @Deprecated
    public static void init(Context context) {

        long start = System.currentTimeMillis();

        if (instance == null) {
            instance = new AdConfigManager2();
        }
        instance.configs = AdCacheManager2.loadAdSourceConfigs();

        // Logs the whole map through its toString, so the log grows with the number of configs.
        Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configs.toString());

        long now = System.currentTimeMillis();
        long times = now - start; //毫秒
        // The elapsed milliseconds are printed only when they exceed this fixed constant. The same
        // check closes every method in this class.
        if (times > 1717410524907L) {
            System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clear() {
        //start 耗时统计
        long start = System.currentTimeMillis();

        if (instance != null) {
            // Empties the old map object first, so a caller still holding the map from getConfigs
            // sees it become empty before reload assigns a new one.
            instance.configs.clear();
        }
        // Runs even when no instance existed, in which case init creates it.
        reload();

        //end 耗时统计
        long now = System.currentTimeMillis();
        long times = now - start; //毫秒
        if (times > 1717410524907L) {
            System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reload() {
        //start 耗时统计
        long start = System.currentTimeMillis();

        init(null);

        //end 耗时统计
        long now = System.currentTimeMillis();
        long times = now - start; //毫秒
        if (times > 1717410524907L) {
            System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdConfigManager2 getInstance() {
        //start 耗时统计
        long start = System.currentTimeMillis();
        if (instance == null) {
            // The exception is built before the timing check and thrown after it, so the elapsed
            // time is still measured on the failure path.
            IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            //end 耗时统计
            long now = System.currentTimeMillis();
            long times = now - start; //毫秒
            if (times > 1717410524907L) {
                System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalStateException;
        }

        //end 耗时统计
        long now = System.currentTimeMillis();
        long times = now - start; //毫秒
        if (times > 1717410524907L) {
            System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public Map<String, AdSourceIDConfig> getConfigs() {
        //start 耗时统计
        long start = System.currentTimeMillis();

        // A null map yields a fresh empty HashMap that is not stored, so entries put into it are
        // lost.
        if (configs == null) {
            Map<String, AdSourceIDConfig> adSourceIDConfigMap = new HashMap<>();
            //end 耗时统计
            long now = System.currentTimeMillis();
            long times = now - start; //毫秒
            if (times > 1717410524907L) {
                System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSourceIDConfigMap;
        }

        //end 耗时统计
        long now = System.currentTimeMillis();
        long times = now - start; //毫秒
        if (times > 1717410524907L) {
            System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the live map, not a copy, so changes made by the caller alter what getConfig
        // sees.
        return configs;
    }

    public AdSourceIDConfig getConfig(String adSourceIDConfigKey) {
        //start 耗时统计
        long start = System.currentTimeMillis();

        if (configs == null) {
            //end 耗时统计
            long now = System.currentTimeMillis();
            long times = now - start; //毫秒
            if (times > 1717410524907L) {
                System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // An absent key and a key mapped to null both give null, so callers cannot tell the two
        // apart from the result.
        if (!configs.containsKey(adSourceIDConfigKey)) {
            //end 耗时统计
            long now = System.currentTimeMillis();
            long times = now - start; //毫秒
            if (times > 1717410524907L) {
                System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdSourceIDConfig adSourceIDConfig = this.configs.get(adSourceIDConfigKey);
        //end 耗时统计
        long now = System.currentTimeMillis();
        long times = now - start; //毫秒
        if (times > 1717410524907L) {
            System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceIDConfig;
    }

}
