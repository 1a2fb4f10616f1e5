/*
 * Declares a fetch over a FlagStore that reports a boolean through a callback.
 */
package unnamed;

public interface ContentLoader {
    void fetch(FlagStore flags, BooleanCallback callback);

    public interface BooleanCallback {
        void onResult(boolean result);
    }
}
