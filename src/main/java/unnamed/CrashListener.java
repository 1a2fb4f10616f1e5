package unnamed;

/**
 * Hears the crashes the analytics SDK catches.
 */
public interface CrashListener {

    void onCrash(Thread thread, Throwable throwable);
}
