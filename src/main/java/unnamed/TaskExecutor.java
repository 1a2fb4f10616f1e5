/*
 * Holds one cached thread pool per process and runs submitted tasks on it. The single instance is
 * built when InstanceHolder is first initialized, which the JVM does once even under concurrent
 * first calls. post reaches that instance through getInstance and forwards the task to execute,
 * which hands it to the pool.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理工具类
 * 单例缓存线程池
 */
public class TaskExecutor {

    /**
     * A cached pool has no thread cap: it reuses idle threads, adds new ones when all are busy and
     * ends those idle for sixty seconds. Nothing here shuts it down.
     */
    private final ExecutorService threadPool;

    public static class InstanceHolder {
        /**
         * Created during holder class initialization, so the pool exists only after the first
         * getInstance call.
         */
        private static final TaskExecutor INSTANCE = new TaskExecutor();

        private InstanceHolder() {
        }

        public static TaskExecutor getInstance() {
            long startTime = System.currentTimeMillis();

            TaskExecutor instance = INSTANCE;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return instance;
        }
    }

    private TaskExecutor() {
        this.threadPool = Executors.newCachedThreadPool();
    }

    public static TaskExecutor getInstance() {
        long startTime = System.currentTimeMillis();

        TaskExecutor result = InstanceHolder.getInstance();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525497L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static void post(Runnable task) {
        long startTime = System.currentTimeMillis();
        // Tasks run asynchronously on pool threads, so a caller must not expect them to finish
        // before post returns.
        getInstance().execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525497L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void execute(Runnable task) {
        long startTime = System.currentTimeMillis();
        threadPool.execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525497L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
