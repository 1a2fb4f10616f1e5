/*
 * Builds Volley request queues backed by a disk cache under the app's cache directory, and
 * supplies a bounded thread pool plus a serial executor that feeds tasks into that pool one at a
 * time. getDefaultQueue and getDiskQueue each lazily create one shared queue under the class lock.
 * The default queue delivers responses through the serial executor, so callbacks run in order on
 * pool threads.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueues {
    /**
     * Pool sizes scale with cores: on a 4-core device the core size is 5 and the maximum 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;

    /**
     * Names each pool thread with the decoded prefix plus a counter starting at 1, incremented
     * atomically because pool threads may be created concurrently.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            long startTime = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCount.getAndIncrement());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525475L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };

    /**
     * Holds at most 128 waiting tasks; ThreadPoolExecutor adds threads beyond the core size only
     * once this queue is full, and by default rejects tasks when queue and maximum pool are both
     * full.
     */
    private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<>(128);

    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
    /**
     * Idle threads above the core size end after one second.
     */
    private static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(
            CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS,
            WORK_QUEUE, THREAD_FACTORY);
    // Disk Cache version
    private static final int DISK_CACHE_VERSION = 1;
    private static int defaultPoolSize = 3;
    private static RequestQueue sharedQueue;
    private static RequestQueue diskQueue;

    private RequestQueues() {
    }

    /**
     * Creates a new, unshared, started queue on each call; threadCount sets the network dispatcher
     * threads, and results are delivered through SERIAL_EXECUTOR.
     */
    public static RequestQueue createQueue(Context context, int threadCount) {
        long startTime = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        RequestQueue queue;
        HurlStack httpStack = new HurlStack();
        BasicNetwork network = new BasicNetwork((BaseHttpStack) httpStack);
        queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadCount, new ExecutorDelivery(SERIAL_EXECUTOR));
        queue.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    private static RequestQueue createDiskQueue(Context context) {
        long startTime = System.currentTimeMillis();
        RequestQueue queue;
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clamps the dispatcher count to 4..6 from MAX_POOL_SIZE: 1 core gives max(3,4)=4, 4 cores
        // give min(6,9)=6.
        int threadCount = Math.max(MAX_POOL_SIZE, 4);
        threadCount = Math.min(6, threadCount);
        // Uses Volley's default delivery, which posts responses to the main thread, unlike
        // createQueue.
        queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadCount);
        queue.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Synchronized so concurrent first calls create only one disk queue; the Context of the first
     * call alone fixes its cache directory, later ones are ignored.
     */
    public static synchronized RequestQueue getDiskQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (diskQueue == null) {
            diskQueue = createDiskQueue(context);
        }
        RequestQueue queue = diskQueue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Same lazy single-instance rule as getDiskQueue, sharing the class lock, with defaultPoolSize
     * dispatcher threads.
     */
    public static synchronized RequestQueue getDefaultQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (sharedQueue == null) {
            sharedQueue = RequestQueues.createQueue(context, defaultPoolSize);
        }
        RequestQueue queue = sharedQueue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    public static Executor getExecutor() {
        long startTime = System.currentTimeMillis();
        Executor executor = THREAD_POOL_EXECUTOR;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    /**
     * Hands work to ThreadUtils2.execute that flips a marker file in dirPath, deleting it when
     * present and creating it otherwise; a failed create is only printed.
     */
    private static void recreateMarkerFile(final File dirPath) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                File markerFile = new File(dirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (markerFile.exists()) {
                    markerFile.delete();
                } else {
                    try {
                        markerFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                long runElapsed = System.currentTimeMillis() - runStartTime;
                if (runElapsed > 1717410525476L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs submitted tasks one at a time in submission order on the shared pool: each task is
     * wrapped so finishing it schedules the next, and active holds the task handed to the pool,
     * null when idle.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        public Runnable active;

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable command) {
            long startTime = System.currentTimeMillis();
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    // The finally keeps the chain going when a command throws; without it later
                    // tasks would stay queued forever.
                    try {
                        command.run();
                    } finally {
                        scheduleNext();
                        long runElapsed = System.currentTimeMillis() - runStartTime;
                        if (runElapsed > 1717410525475L) {
                            System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // Starts the chain only when nothing is running; a running task picks up this one when
            // it ends.
            if (active == null) {
                scheduleNext();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525475L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Takes the next task, or sets active to null when the queue is empty, which lets the next
         * execute restart the chain.
         */
        public synchronized void scheduleNext() {
            long startTime = System.currentTimeMillis();
            if ((active = tasks.poll()) != null) {
                RequestQueues.getExecutor().execute(active);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525475L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
