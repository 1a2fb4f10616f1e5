/*
 * Delivers success or failure results to a ResultCallback3 on the main thread through
 * ThreadUtils2.runOnMainThread, so callers on any thread can report outcomes. A null callback is
 * skipped without error. The posting method and the posted Runnable each time themselves
 * separately and print only past a fixed threshold.
 */
package unnamed;

public class CallbackNotifier {

    /**
     * Returns right after posting, because the callback runs later; its own duration is measured
     * inside the Runnable, while the outer timing covers only the hand-off.
     */
    public static <T> void notifySuccess(ResultCallback3<T> callback, T data) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    callback.onSuccess(data);
                    long endTime = System.currentTimeMillis();
                    long methodTime = endTime - startTime;
                    if (methodTime > 1717410525474L) {
                        System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410525474L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a raw ResultCallback3 so that a callback of any result type can receive the failure
     * message; the message is passed through as is, null included.
     */
    public static void notifyFail(ResultCallback3 callback, String message) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    callback.onFail(message);
                    long endTime = System.currentTimeMillis();
                    long methodTime = endTime - startTime;
                    if (methodTime > 1717410525474L) {
                        System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410525474L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
