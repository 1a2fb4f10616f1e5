/*
 * Decides whether a log tag string is enabled by substring-matching it against a set of LogConfigE
 * values. The single instance, reached through getInstance and SingletonHolder, starts with every
 * default tag enabled; disableTags rebuilds that set from the defaults and then removes the given
 * ones.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogFilter {

    private final Set<LogConfigE> enabledTags = new HashSet<>();
    /**
     * Filled once by the static block and only read afterwards; each rebuild of enabledTags copies
     * from it.
     */
    private static final Set<LogConfigE> defaultTags = new HashSet<>();

    static {
        defaultTags.add(LogConfigE.USER_TAG);
        defaultTags.add(LogConfigE.AD_LOAD);
        defaultTags.add(LogConfigE.AUTO_AD_LOAD);
        defaultTags.add(LogConfigE.HIGH_ECPM);
        defaultTags.add(LogConfigE.AD_SOURCE);
        defaultTags.add(LogConfigE.AD_STATIST_LOG);
        defaultTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultTags.add(LogConfigE.NET_REQUEST);
        defaultTags.add(LogConfigE.INNER_SENSORS_DATA);
        defaultTags.add(LogConfigE.WIND_CONTROL);
        defaultTags.add(LogConfigE.BEHAVIOR);
        defaultTags.add(LogConfigE.PUSH);
        defaultTags.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultTags.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultTags.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * Constructing an instance triggers LogFilter's static initializer first, so defaultTags is
     * already filled when copied here.
     */
    private LogFilter() {
        enabledTags.addAll(defaultTags);
    }

    public static LogFilter getInstance() {
        long startTime = System.currentTimeMillis();
        LogFilter instance = SingletonHolder.getInstance();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525471L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void disableTags(LogConfigE[] disabledTags) {
        long startTime = System.currentTimeMillis();
        // Resetting before removing means calls do not accumulate: disabling A and then B leaves
        // only B off, and a null or empty array restores all defaults.
        enabledTags.clear();
        enabledTags.addAll(defaultTags);
        if (disabledTags != null) {
            for (LogConfigE tag : disabledTags) {
                enabledTags.remove(tag);
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525471L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isTagEnabled(String tag) {
        long startTime = System.currentTimeMillis();
        if (tag == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717410525471L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Substring match on the whole tag, so with an enabled value abc both abc and my_abc_tag
        // match; one hit suffices, so HashSet iteration order does not change the answer.
        for (LogConfigE logConfig : enabledTags) {
            if (tag.contains(logConfig.getValue())) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1717410525471L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525471L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Holder idiom: INSTANCE is created when SingletonHolder is first initialized, and JVM class
     * initialization makes that happen once even across threads.
     */
    public static class SingletonHolder {
        private static final LogFilter INSTANCE = new LogFilter();

        private SingletonHolder() {
        }

        public static LogFilter getInstance() {
            long startTime = System.currentTimeMillis();
            LogFilter instance = INSTANCE;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717410525471L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
