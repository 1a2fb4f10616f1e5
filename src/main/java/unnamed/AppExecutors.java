/*
 * Holds one shared single-thread executor, created when the class first loads, for all callers.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 统计模块的后台执行器（单线程，按提交顺序执行）
 */
public final class AppExecutors {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private AppExecutors() {
    }
}
