/*
 * Turns an exception or a caller's message into a short toast on the main thread. Each Volley
 * error type maps to its own text, and a fallback text is used when nothing usable remains. The
 * two convenience methods pass a null message, so their text comes only from the exception or the
 * fallback. The boolean result tells whether the exception was a VolleyError, not whether a toast
 * appeared.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.StarbabaServerError;

public class ErrorToast {

    public static boolean showErrorMessage(final Context context, Exception ex, String message) {
        boolean messageHandled = false;

        if (context == null) {
            // Force a return if context is null to avoid a NullPointerException.
            return false;
        }

        if (ex != null) {
            if (ex instanceof VolleyError) {
                messageHandled = true;
                // Checked before the generic Volley types so that this error's own message is
                // shown instead of a fixed text.
                if (ex instanceof StarbabaServerError) {
                    StarbabaServerError error = (StarbabaServerError) ex;
                    message = error.getMessage();
                } else if (ex instanceof TimeoutError)
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                else if (ex instanceof ServerError)
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                else if (ex instanceof ParseError)
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                else if (ex instanceof NetworkError)
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                else if (ex instanceof AuthFailureError)
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                else message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        // Blank or whitespace-only text, including a StarbabaServerError without a message, is
        // replaced by the fallback text.
        if (message == null || TextUtils.isEmpty(message.trim())) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Toasts are shown from the main thread. From any other thread the message is copied into
        // a final local so it can be posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {

            final String finalMessage = message;
            MainThreadPoster.post(new Runnable() {

                @Override
                public void run() {
                    if (context != null) {
                        ToastHelper.makeText(context, finalMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }

        return messageHandled;
    }

    public static boolean showErrorObject(Context context, Object exObject) {
        Exception ex = null;
        // Any object that is not an Exception counts as no exception, so the call shows the
        // fallback text and returns false.
        if (exObject != null && exObject instanceof Exception) {
            ex = (Exception) exObject;
        }
        return showErrorMessage(context, ex, null);
    }

    public static boolean showError(Context context, Exception ex) {
        return showErrorMessage(context, ex, null);
    }

}
