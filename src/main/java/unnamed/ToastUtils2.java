/*
 * Shows messages through one cached Toast that every showToast call reuses, replacing its text and
 * showing it again. Display work is handed to ThreadUtils2.runOnMainThreadMaybeDeferred, and the
 * cached Toast is created lazily under a class lock with a second null test inside it. On API 25
 * each created Toast goes through ToastHookHelper.replaceHandler. makeToast and makeToastFromRes
 * build uncached Toasts instead.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils2 {
    /**
     * Read and written only through getToast and setToast; null until the first showToast run
     * creates it.
     */
    private static Toast sToast;

    public static void showToast(final Context context, final String msg) {
        long outerStartTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThreadMaybeDeferred(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                if (getToast() == null) {
                    try {
                        synchronized (ToastUtils2.class) {
                            // Checking again inside the lock stops two racing runs from each
                            // creating a Toast.
                            if (getToast() == null) {
                                // The application context is used because this Toast lives in a
                                // static field for the process lifetime and must not hold an
                                // Activity; its duration is fixed at LONG here and never reset.
                                setToast(Toast.makeText(context.getApplicationContext(),
                                    "", Toast.LENGTH_LONG));
                                // N_MR1 is API 25; only Toasts built on exactly that level get
                                // their handler replaced.
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    ToastHookHelper.replaceHandler(getToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Throwable is caught only to print the timing, then rethrown unchanged.
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1717410525499L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                // Both calls act on the shared Toast, so a new message replaces the text of one
                // still on screen.
                getToast().setText(msg);
                getToast().show();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1717410525499L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Measures only the hand-off to ThreadUtils2, not the toast work when it runs later.
        long elapsedTime = System.currentTimeMillis() - outerStartTime;
        if (elapsedTime > 1717410525499L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument so a caller can store and use the Toast in one expression.
     */
    public static Toast setToast(Toast toast) {
        long startTime = System.currentTimeMillis();
        sToast = toast;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525499L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static void showToast(final Context context, final String msg, final boolean isLong) {
        long outerStartTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThreadMaybeDeferred(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                if (getToast() == null) {
                    try {
                        synchronized (ToastUtils2.class) {
                            if (getToast() == null) {
                                setToast(Toast.makeText(context.getApplicationContext(),
                                    "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    ToastHookHelper.replaceHandler(getToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1717410525499L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                getToast().setText(msg);
                getToast().show();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1717410525499L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long elapsedTime = System.currentTimeMillis() - outerStartTime;
        if (elapsedTime > 1717410525499L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long startTime = System.currentTimeMillis();
        // A fresh Toast on every call, not stored in sToast, so the caller shows and owns it.
        Toast result = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastHookHelper.replaceHandler(result);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525499L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Toast makeToastFromRes(Context context, @StringRes int stringRes, int duration) {
        long startTime = System.currentTimeMillis();
        // getText keeps styled text from the resource; an unknown id throws
        // Resources.NotFoundException before any Toast is made.
        Toast result = makeToast(context, context.getResources().getText(stringRes), duration);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525499L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Toast getToast() {
        long startTime = System.currentTimeMillis();
        Toast toast = sToast;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525499L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }
}
