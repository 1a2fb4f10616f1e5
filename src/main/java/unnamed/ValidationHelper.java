/*
 * Keeps a thread-safe map from appKey to an on/off flag. setEventEnabled writes to it and the
 * shared validator reads from it. An appKey that was never set counts as enabled, so only an
 * explicit false turns verification off. A null appKey fails verify and is ignored by
 * setEventEnabled.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 事件校验开关：按 appKey 记录是否继续做事件校验
 */
public final class ValidationHelper {

    public interface Validator {
        boolean verify(Context context, String appKey);
    }

    private static final Map<String, Boolean> enabledByAppKey = new ConcurrentHashMap<>();

    /**
     * 默认校验：该 appKey 未被关闭即通过
     */
    public static final Validator validator = new Validator() {
        @Override
        public boolean verify(Context context, String appKey) {
            return appKey != null && !Boolean.FALSE.equals(enabledByAppKey.get(appKey));
        }
    };

    private ValidationHelper() {
    }

    public static void setEventEnabled(boolean enabled, String appKey) {
        if (appKey != null) {
            enabledByAppKey.put(appKey, enabled);
        }
    }
}
