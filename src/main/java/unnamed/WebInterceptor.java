/*
 * Declares the hooks a web resource interceptor supplies: answering a request by url or by request
 * object, reporting requests, opening asset streams, page start and finish events, an enable
 * switch, a cache directory with clearing, and event logging.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * 网页资源拦截：请求拦截、离线资源、页面事件与缓存
 */
public interface WebInterceptor {
    WebResourceResponse interceptUrl(String url);

    WebResourceResponse shouldInterceptRequest(WebResourceRequest request);

    void reportRequest(String url, Map<String, String> headers, String postData);

    InputStream openStream(String assetPath);

    void onPageStarted(WebView webView, String url, Map<String, String> headers);

    void onPageFinished(WebView view, String url);

    void setEnabled(boolean enabled);

    File getCacheDir();

    void clearCache();

    void logEvent(String eventId, String message);

    void reset();

    /**
     * 释放资源，默认同 reset
     */
    default void release() {
        // Implementations that don't override release get reset instead, so whatever reset clears
        // is also cleared on release.
        reset();
    }
}
