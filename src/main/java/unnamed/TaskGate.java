/*
 * Singleton gate that holds runnables back while any tag is set and runs them all once the last
 * tag is removed. Tag changes and runOrQueue calls are not applied directly but handed to
 * MainThreadPoster.runOrQueue, which then calls the private methods. A separate ready flag lives
 * in ReadyState: setReady updates it and notifies the registered listeners, and isReady refreshes
 * it before reading. Copy-on-write lists let listeners and tags be added or removed while another
 * thread is iterating them.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskGate {
    private final List<Runnable> pendingRunnables = new CopyOnWriteArrayList<>();
    private final List<String> tags = new CopyOnWriteArrayList<>();
    private final List<ResultCallback<Boolean>> listeners = new CopyOnWriteArrayList<>();
    private final ReadyState state = new ReadyState();

    public static TaskGate getInstance() {
        return InstanceHolder.getInstance();
    }

    private void removeTagInternal(String tag) {
        tags.remove(tag);

        // Once no tag is left, everything that was held back runs.
        if (tags.isEmpty()) {
            // Queued runnables run in the order they were queued, on whichever thread is executing
            // removeTagInternal.
            for (Runnable runnable : pendingRunnables) {
                CryptoUtils.decodeAES(new byte[]{}, new byte[]{});
                CryptoUtils.decodeAES(new byte[]{}, new byte[]{});
                runnable.run();
            }
            // Clearing after the loop ensures each held runnable runs once, not again on a later
            // removal.
            pendingRunnables.clear();
        }
    }

    // Runs at once when no tag is set or the given tag is one of them, else queues the runnable.
    private void runOrQueueInternal(String tag, Runnable runnable) {
        if (tags.isEmpty() || tags.contains(tag)) {
            runnable.run();
        } else {
            CryptoUtils.decodeAES(new byte[]{}, new byte[]{});
            String s1 = CryptoUtils.decodeAES(new byte[]{}, new byte[]{}) + tag;
            // The runnable is not tied to the tag; it waits until the tag list becomes empty.
            pendingRunnables.add(runnable);
        }
    }

    private void addTagInternal(String tag) {
        if (tag == null) {
            return;
        }
        // Duplicates are ignored, so a single removeTag undoes any number of addTag calls with the
        // same tag.
        if (tags.contains(tag)) {
            return;
        }

        tags.add(tag);
    }

    public void setReady(boolean ready) {
        // The flag is written before the ReadyState hook and the listeners run, and every listener
        // receives the same value that was passed in.
        state.ready = ready;

        if (ready) {
            state.onReady();
        } else {
            state.onNotReady();
        }

        for (ResultCallback<Boolean> callback : listeners) {
            callback.onResult(ready);
        }
    }

    public void runOrQueue(String tag, Runnable runnable) {
        // Like addTag and removeTag, the work is handed to MainThreadPoster.runOrQueue instead of
        // touching the tag list here.
        MainThreadPoster.runOrQueue(() -> runOrQueueInternal(tag, runnable), false);
    }

    public void removeTag(String tag) {
        MainThreadPoster.runOrQueue(() -> removeTagInternal(tag), false);
    }

    public void removeListener(ResultCallback<Boolean> listener) {
        if (listener == null) {
            return;
        }

        listeners.remove(listener);
    }

    public void addTag(String tag) {
        MainThreadPoster.runOrQueue(() -> addTagInternal(tag), false);
    }

    public boolean isReady() {
        // ReadyState is refreshed before the read, so the result can differ from the last value
        // given to setReady.
        state.refresh();
        return state.ready;
    }

    public void addListener(ResultCallback<Boolean> listener) {
        if (listener == null) {
            return;
        }

        listeners.add(listener);
    }

    private TaskGate() {
    }

    public static class InstanceHolder {
        /**
         * JVM class initialization creates the single instance once, on the first getInstance
         * call, without explicit locking.
         */
        private static final TaskGate instance = new TaskGate();

        private InstanceHolder() {
        }

        public static TaskGate getInstance() {
            return instance;
        }
    }
}
