/*
 * Spreads runnables over two background HandlerThreads by always posting to the handler with the
 * fewest pending messages. Each PendingCountHandler keeps that count by incrementing it when a
 * message is enqueued and decrementing it after the message runs. startThreads fills the handler
 * array and must run before post, dispatch, postDelayed or removeCallbacks are used. dispatch runs
 * a task inline only when the caller is already on the chosen handler's looper and enqueueing is
 * not forced.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerPool {
    private static final String threadNamePrefix = CryptoUtils.decodeAES(new byte[]{}, new byte[]{});
    private static final int threadCount = 2;
    /**
     * One handler per background thread, indexed by thread number; entries stay null until
     * startThreads fills them.
     */
    private final PendingCountHandler[] handlers = new PendingCountHandler[threadCount];

    // Picks the handler with the fewest messages still waiting.
    private PendingCountHandler leastBusyHandler() {
        PendingCountHandler handler;
        if (handlers.length > 0) {
            handler = handlers[0];
        } else {
            return null;
        }
        // Strict less-than keeps the earlier handler on ties: with counts 3 and 1 the second
        // handler wins, with 2 and 2 the first stays.
        for (PendingCountHandler candidate : handlers) {
            if (PendingCountHandler.getPendingCount(candidate) < PendingCountHandler.getPendingCount(handler)) {
                handler = candidate;
            }
        }
        return handler;
    }

    public void postDelayed(Runnable task, long delayMillis) {
        if (task == null) {
            return;
        }
        PendingCountHandler handler = leastBusyHandler();
        if (handler != null) {
            handler.postDelayed(task, delayMillis);
        }
    }

    public void removeCallbacks(Runnable task) {
        if (task == null) {
            return;
        }

        // Removes from every handler because the pool does not record which thread received the
        // task.
        for (PendingCountHandler handler : handlers) {
            handler.removeCallbacks(task);
        }
    }

    public void startThreads() {
        for (int i = 0; i < threadCount; i++) {
            // Each thread's name ends with its index, 0 or 1, so the two threads get different
            // names.
            HandlerThread thread = new HandlerThread(CryptoUtils.decodeAES(new byte[]{}, new byte[]{}) + i);
            thread.start();
            // HandlerThread.getLooper waits until the started thread has prepared its looper, so
            // the handler is bound to a running queue.
            handlers[i] = new PendingCountHandler(thread.getLooper());
        }
    }

    public void dispatch(Runnable runnable, boolean forceEnqueue) {
        if (runnable == null) {
            return;
        }

        PendingCountHandler handler = leastBusyHandler();

        if (handler != null) {
            // Inline execution happens only when the least busy handler's looper is the calling
            // thread's own looper; forceEnqueue true always posts instead.
            if (Looper.myLooper() == handler.getLooper() && !forceEnqueue) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    public void post(Runnable runnable) {
        dispatch(runnable, false);
    }

    // Counts messages sent but not yet dispatched.
    public static class PendingCountHandler extends Handler {
        private int pendingCount = 0;

        public PendingCountHandler(Looper looper) {
            super(looper);
        }

        public static int getPendingCount(PendingCountHandler handler) {
            return handler.pendingCount;
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The count drops only after the message has run, so a message still executing counts
            // as pending for load balancing.
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // Handler post and postDelayed both end in sendMessageAtTime, so counting here covers
            // every enqueue path.
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }
}
