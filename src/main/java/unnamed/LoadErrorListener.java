package unnamed;

/** Hears that content could not be loaded. */
public interface LoadErrorListener {
    void onLoadedError(String error);
}
