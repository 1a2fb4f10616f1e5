/*
 * Abstract base for ad adapters: a subclass supplies init2 and getUnitId, and the other methods
 * here return fixed defaults that the subclass may override. getSourceType, getPlatformName and
 * getCacheKey all end in getUnitId, so overriding that one method changes all three. loadAd runs
 * init2 and then reports success to the callback, while start and stop set a volatile flag that
 * isActive reads. Each method body sits inside a try/finally that measures elapsed milliseconds
 * and prints only when that value exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdBase {
    public boolean enabled = true;

    public abstract void init2(Context context, AdConfig4 config);

    /**
     * Volatile so that a flag set by start or stop on one thread is seen by isActive on another
     * without locking.
     */
    private volatile boolean active;

    public abstract String getUnitId();

    /**
     * Always returns null, and the timing block in finally still runs after the return value is
     * computed.
     */
    public String getTag() {
        // Taken before the body so that the finally block times the whole body, including early
        // returns and thrown exceptions.
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            return null;

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                // Prints the elapsed time joined to a decoded string only when the elapsed
                // milliseconds exceed the fixed threshold; otherwise nothing is written.
                if (_delta > 1717410524974L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The argument is not stored anywhere; the body holds only the timing block.
     */
    public void setTag(final String tag) {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410524974L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** The ad platform this adapter serves (its name). */
    public String getSourceType() {
        // Delegates to getUnitId, so the value returned is whatever the subclass reports as its
        // unit id.
        return getUnitId();
    }

    public String getPlatformName() {
        // Passes through getSourceType, so overriding either getSourceType or getUnitId changes
        // this result.
        return getSourceType();
    }

    public String getCacheKey() {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {

            // The cache key equals the unit id, so two adapters reporting the same unit id produce
            // the same key.
            return getUnitId();

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410524974L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Deprecated
    public boolean canShow(int placementId) {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            // Returns false for every placementId.
            return false;

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410524974L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public int getPriority() {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            // Default priority of 0 for adapters that do not override this method.
            return 0;

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410524974L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isReady() {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            // Reports not ready unless a subclass overrides this method.
            return false;

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410524974L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void start() {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            // Marks the adapter active; stop clears the same flag.
            active = true;

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410524974L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void stop() {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            active = false;

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410524974L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Deprecated
    public boolean canLoad(int placementId) {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            // Returns true for every placementId, the opposite default from canShow.
            return true;

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410524974L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void loadAd(Context context, AdConfig4 config, Callback2 callback) {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            // init2 runs synchronously before the callback; if it throws, the callback is skipped
            // and the exception leaves loadAd after the timing block.
            this.init2(context, config);
            // A null callback is accepted; success is then simply not reported.
            if (callback != null) {
                // Reports success with a null eCPM string, so Callback2 implementations must
                // accept null there.
                callback.onResult(true, null);
            }

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410524974L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isActive() {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            return active;

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410524974L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void trackActivity(Activity activity) {
        long _stamp = System.currentTimeMillis();    // performance stamp
        // The activity is ignored; the body holds only the timing block.
        try {

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410524974L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    public void reportState(boolean success) {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            // The success flag is not used; only the unit id joined to a decoded string is passed
            // to Logger.warn, with null as the first argument.
            Logger.warn(null, this.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410524974L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Result hook for loadAd; eCPM may be null, as the default loadAd passes.
     */
    public interface Callback2 {
        void onResult(boolean success, String eCPM);
    }
}
