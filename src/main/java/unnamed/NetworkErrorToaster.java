/*
 * Turns an exception into a short toast text, shows it on the main thread and tells the caller
 * whether the exception was a Volley error. showErrorMessage does all the work;
 * showErrorFromObject and showException only narrow their input to an Exception and pass a null
 * fallback text. The toast is shown directly when already on the main looper and posted otherwise,
 * so the method can return before it appears.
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
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetworkErrorToaster {

    public static boolean showErrorMessage(final Context context, Exception exception, String secondMessage) {

        final long __suming_start = System.currentTimeMillis();
        try {
            // Without a context nothing can be resolved or shown, so there is no toast and the
            // result is false.
            if (context == null) {
                return false;
            }
            String message = secondMessage;
            boolean handled = false;
            // Any VolleyError replaces the fallback and makes the result true, even when the
            // chosen text later turns out blank; a non-Volley exception keeps secondMessage and
            // returns false.
            if (exception != null && exception instanceof VolleyError) {
                VolleyError error = (VolleyError) exception;
                // Checked first so this error type uses its own message before the generic subtype
                // branches are tried; a null or blank message from it still falls back below.
                if (error instanceof YGServerError) {
                    message = ((YGServerError) error).getMessage();
                } else if (error instanceof TimeoutError) {
                    message = context.getString(R.string.yg_sdk_network_error_timeout_tips);
                } else if (error instanceof ServerError) {
                    message = context.getString(R.string.yg_sdk_network_error_server_error_tips);
                } else if (error instanceof ParseError) {
                    message = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
                } else if (error instanceof NetworkError) {
                    message = context.getString(R.string.yg_sdk_net_work_error);
                } else if (error instanceof AuthFailureError) {
                    message = context.getString(R.string.yg_sdk_net_work_error);
                } else {
                    message = context.getString(R.string.yg_sdk_net_work_error);
                }
                handled = true;
            }
            // Whitespace-only text counts as empty: with a null exception and a null
            // secondMessage, the generic network error string is shown.
            if (message == null || TextUtils.isEmpty(message.trim())) {
                message = context.getString(R.string.yg_sdk_net_work_error);
            }
            // On the main looper the toast is built in place; from other threads a final copy of
            // the text is posted to the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ToastUtils2.makeToast(context, message, Toast.LENGTH_SHORT).show();
            } else {
                final String finalMessage = message;
                ThreadUtils2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        final long __suming_start = System.currentTimeMillis();
                        try {
                            if (context != null) {
                                ToastUtils2.makeToast(context, finalMessage, Toast.LENGTH_SHORT).show();
                            }
                        } finally {
                            long __suming_end = System.currentTimeMillis();
                            if (__suming_end - __suming_start > 1717410525473L) {
                                System.out.println((__suming_end - __suming_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                });
            }
            // The result reflects only the exception type, not whether the toast was shown.
            return handled;
        } finally {
            long __suming_end = System.currentTimeMillis();
            if (__suming_end - __suming_start > 1717410525473L) {
                System.out.println((__suming_end - __suming_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    public static boolean showErrorFromObject(Context context, Object object) {
        Exception e = null;
        // Any non-Exception object, such as a String, becomes null, so only the generic text is
        // shown and false is returned.
        if (object != null && (object instanceof Exception)) {
            e = (Exception) object;
        }
        final long __suming_start = System.currentTimeMillis();
        try {
            return NetworkErrorToaster.showErrorMessage(context, e, null);
        } finally {
            long __suming_end = System.currentTimeMillis();
            if (__suming_end - __suming_start > 1717410525473L) {
                System.out.println((__suming_end - __suming_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static boolean showException(Context context, Exception e) {
        final long __suming_start = System.currentTimeMillis();
        try {
            return showErrorMessage(context, e, null);
        } finally {
            long __suming_end = System.currentTimeMillis();
            if (__suming_end - __suming_start > 1717410525473L) {
                System.out.println((__suming_end - __suming_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
