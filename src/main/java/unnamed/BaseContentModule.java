/*
 * Stores the application and settings handed to init and initializes the module lazily through
 * checkInit, which calls nativeInit and keeps its result in mInit. Callers must call init before
 * checkInit, because checkInit passes the stored fields to nativeInit. Each method runs inside a
 * try/finally that measures elapsed wall-clock milliseconds and prints them with a decoded message
 * when they pass a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseContentModule implements BaseInfo {
    /**
     * Becomes true only after nativeInit returns true; from then on, checkInit returns at once
     * without calling nativeInit.
     */
    public boolean mInit;
    public Application mApplication;
    public Settings2 mContentParams;

    /**
     * A false result from nativeInit is stored as false, so each later call tries nativeInit again
     * instead of keeping the failure.
     */
    public boolean checkInit() {
        long startTime = System.currentTimeMillis();
        try {
            if (mInit) {
                return true;
            }
            mInit = nativeInit(mApplication, mContentParams);
            return mInit;
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410530745L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * This base version always returns false, so checkInit stays false unless a subclass overrides
     * it.
     */
    public boolean nativeInit(Application mApplication, Settings2 mContentParams) {
        long startTime = System.currentTimeMillis();
        try {
            return false;
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410530745L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Subclasses that override this must call it, or the fields that checkInit and
     * getApplicationContent read stay null.
     */
    @Override @CallSuper public void init(Application application, Settings2 settings) {
        long startTime = System.currentTimeMillis();
        try {
            mApplication = application;
            mContentParams = settings;
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410530745L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns null until init has run.
     */
    @Override public Context getApplicationContent() {
        long startTime = System.currentTimeMillis();
        try {
            return mApplication;
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410530745L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
