/*
 * Keeps a WebView and its PageHost callback behind weak references, with a strong reference to the
 * container context, until release drops all three. The getters return null once the referent has
 * been garbage-collected or after release, so callers must check for null on each call.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewBridgeHolder {

    private static final String key = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Public and set to null by release, so code reading it directly must handle null as well as a
     * cleared reference.
     */
    public WeakReference<WebView> webViewRef;

    public boolean released = false;
    /**
     * webview container context
     */
    public Context context;
    public WeakReference<PageHost> callbackRef;

    public WebViewBridgeHolder(Context context, WebView webview, PageHost callback) {
        this.context = context;
        webViewRef = new WeakReference<WebView>(webview);
        callbackRef = new WeakReference<PageHost>(callback);
    }

    public PageHost getCallback() {
        final long __suming_start = System.currentTimeMillis();
        PageHost v = null;
        try {
            // The null check covers the field that release sets to null; get() covers collection
            // by the garbage collector.
            v = callbackRef != null ? callbackRef.get() : null;
        } finally {
            long __suming_end = System.currentTimeMillis();
            if (__suming_end - __suming_start > 1717410525461L) {
                System.out.println((__suming_end - __suming_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
    }

    public WebView getWebView() {
        final long __suming_start = System.currentTimeMillis();
        WebView v = null;
        try {
            v = webViewRef != null ? webViewRef.get() : null;
        } finally {
            long __suming_end = System.currentTimeMillis();
            if (__suming_end - __suming_start > 1717410525461L) {
                System.out.println((__suming_end - __suming_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
    }

    public void release() {
        final long __suming_start = System.currentTimeMillis();
        try {
            // Repeated calls do nothing more, since each reference is cleared and nulled only
            // while still present; released stays true and is never reset in this class.
            released = true;
            if (webViewRef != null) {
                webViewRef.clear();
                webViewRef = null;
            }
            if (callbackRef != null) {
                callbackRef.clear();
                callbackRef = null;
            }
            context = null;
        } finally {
            long __suming_end = System.currentTimeMillis();
            if (__suming_end - __suming_start > 1717410525462L) {
                System.out.println((__suming_end - __suming_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }
}
