package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

// OnceResultCallback class is a decorator for the ResultCallback8 interface, ensuring that its callback method
// (onResult) is only executed once, even in a multithreaded environment
public class OnceResultCallback<T> implements ResultCallback8<T> {

    private final ResultCallback8<T> delegate;

    private final AtomicBoolean called;

    public OnceResultCallback(ResultCallback8<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        long startTime = System.currentTimeMillis();
        if (called.compareAndSet(false, true) && delegate != null) {
            delegate.onResult(result);
        }

        long l = System.currentTimeMillis() - startTime;
        if (l > 1717410525007L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
