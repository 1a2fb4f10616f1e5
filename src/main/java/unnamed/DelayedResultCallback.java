/*
 * Delivers a fixed value to a wrapped ResultCallback8 on the main thread after a delay, unless a
 * result is pushed in first. The constructor schedules deliverTask immediately, and onResult asks
 * ThreadUtils2 to drop that pending task before forwarding. onFinished runs only on the timed
 * path, after deliver, never on a direct onResult call.
 */
package unnamed;

public class DelayedResultCallback<T>  implements ResultCallback8<T> {
    /**
     * May be null; results are then dropped.
     */
    private final ResultCallback8<T> delegate;
    /**
     * Read when the timer fires, so it must be set before the delay elapses.
     */
    private Runnable onFinished;
    private final Runnable deliverTask;

    public DelayedResultCallback(ResultCallback8<T> callback, int delay, T data) {
        this.delegate = callback;
        this.deliverTask = () -> deliver(data);
        ThreadUtils2.postDelayedMain(deliverTask, delay);
    }

    private void deliver(Object data) {
        long sysTime = System.currentTimeMillis();
        this.onResult((T) data);
        if (onFinished != null) {
            onFinished.run();
        }
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410525008L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOnFinished(Runnable onFinished) {
        long sysTime = System.currentTimeMillis();
        this.onFinished = onFinished;
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410525008L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(T val) {
        long sysTime = System.currentTimeMillis();
        ThreadUtils2.removeFromMain(deliverTask);
        if (delegate != null) {
            delegate.onResult(val);
        }
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1717410525008L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
