/*
 * Gives the app one shared entry point for WebView interception and reporting, passing each call
 * to the WebInterceptor taken from a WebConfig.Builder. Until setConfig supplies an interceptor,
 * calls that return a value yield null and the rest do nothing. clearCache is the exception: it
 * ignores the delegate and calls AssetPreloader's preloadAssets instead.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * 负责分发各个事件
 */
public class WebInterceptorManager implements WebInterceptor {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile WebInterceptorManager instance;
    /**
     * Null until setConfig runs; each forwarding method checks it first.
     */
    private WebInterceptor delegate;

    public static WebInterceptorManager getInstance() {
        if (instance == null) {
            synchronized (WebInterceptorManager.class) {
                // The second check under the lock stops two threads that both passed the first
                // check from creating separate instances.
                if (instance == null) {
                    instance = new WebInterceptorManager();
                }
            }
        }

        return instance;
    }

    @Override
    public WebResourceResponse interceptUrl(String url) {
        if (delegate == null) {
            return null;
        }
        return delegate.interceptUrl(url);
    }

    @Override
    public void reportRequest(String requestUrl, Map<String, String> headerMap, String postData) {
        if (delegate == null) {
            return;
        }
        delegate.reportRequest(requestUrl, headerMap, postData);
    }

    @Override
    public InputStream openStream(String assetPath) {
        if (delegate == null) {
            return null;
        }
        return delegate.openStream(assetPath);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate == null) {
            return;
        }
        delegate.onPageFinished(view, url);
    }

    @Override
    public void setEnabled(boolean bool) {
        if (delegate == null) {
            return;
        }
        delegate.setEnabled(bool);
    }

    public void setConfig(WebConfig.Builder config) {
        // A null config leaves the current delegate in place, while a config whose getInterceptor
        // returns null clears it and turns forwarding off.
        if (config != null) {
            delegate = config.getInterceptor();
        }
    }

    @Override
    public File getCacheDir() {
        if (delegate == null) {
            return null;
        }
        return delegate.getCacheDir();
    }

    @Override
    public void clearCache() {
        // The delegate is not consulted here, so this also runs before setConfig.
        AssetPreloader.getInstance().preloadAssets();
    }

    @Override
    public void logEvent(String eventId, String message) {
        if (delegate == null) {
            return;
        }
        delegate.logEvent(eventId, message);
    }

    /**
     * TargetApi marks the WebResourceRequest use as needing Lollipop so that lint does not flag
     * it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        if (delegate == null) {
            return null;
        }
        return delegate.shouldInterceptRequest(request);
    }

    @Override
    public void reset() {
        if (delegate == null) {
            return;
        }
        delegate.reset();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Map<String, String> headers) {
        if (delegate == null) {
            return;
        }
        delegate.onPageStarted(webView, url, headers);
    }
}
