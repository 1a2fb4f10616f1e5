/*
 * Process-wide store of the most recent System.currentTimeMillis() recorded for each sign string;
 * the ConcurrentHashMap lets threads record and read without locking.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImpressionTimeCache {
    private static volatile ImpressionTimeCache instance;
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static ImpressionTimeCache getInstance() {

        // Double-checked locking on a volatile field creates one instance even when first called
        // from several threads.
        if (instance == null) synchronized (ImpressionTimeCache.class) {
            if (instance == null) instance = new ImpressionTimeCache();
        }
        return instance;
    }

    public long getTimestamp(String sign) {
        if (sign == null) return 0L;
        Long v = timestamps.get(sign);
        // A null sign or one never recorded yields 0.
        return v == null ? 0L : v;
    }

    public void recordTimestamp(String sign) {
        if (sign != null) timestamps.put(sign, System.currentTimeMillis());
    }
}
