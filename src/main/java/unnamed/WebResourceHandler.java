/*
 * Provides one shared WebInterceptorManager that forwards its WebView hooks to an interceptor
 * taken from the options passed to applyConfig. Until a non-null interceptor is set, the
 * forwarding methods do nothing and those with results return null. clearCache is the exception:
 * it never touches the interceptor and starts an AssetCache scan instead.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebResourceHandler extends WebInterceptorManager {

    /**
     * Double-checked locking: volatile makes other threads see a fully built instance, and the
     * second null check inside the lock stops two threads that both saw null from each creating
     * one.
     */
    private static volatile WebResourceHandler instance2;

    private WebInterceptor delegate2;

    public static WebResourceHandler getInstance() {
        if (instance2 == null) {
            synchronized (WebResourceHandler.class) {
                if (instance2 == null) {
                    instance2 = new WebResourceHandler();
                }
            }
        }
        return instance2;
    }

    @Override
    public WebResourceResponse interceptUrl(String url) {
        if (this.delegate2 == null) {
            return null;
        }
        return this.delegate2.interceptUrl(url);
    }

    @Override
    public void reportRequest(String url, Map<String, String> headers, String method) {
        if (this.delegate2 == null) {
            return;
        }
        this.delegate2.reportRequest(url, headers, method);
    }

    @Override
    public InputStream openStream(String asset) {
        if (this.delegate2 == null) {
            return null;
        }
        return this.delegate2.openStream(asset);
    }

    /**
     * A null options object keeps the current interceptor; otherwise the interceptor it supplies
     * replaces it, and if that is null the forwarding methods go back to doing nothing.
     */
    public void applyConfig(WebConfig.Options config) {
        if (config != null) {
            this.delegate2 = config.getInterceptor();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (this.delegate2 == null) {
            return;
        }
        this.delegate2.onPageFinished(view, url);
    }

    @Override
    public void setEnabled(boolean value) {
        if (this.delegate2 == null) {
            return;
        }
        this.delegate2.setEnabled(value);
    }

    @Override
    public File getCacheDir() {
        if (this.delegate2 == null) {
            return null;
        }
        return this.delegate2.getCacheDir();
    }

    @Override
    public void clearCache() {
        // Ignores delegate2, so it runs even before applyConfig.
        AssetCache.getInstance().scanAsync();
    }

    @Override
    public void logEvent(String event, String category) {
        if (this.delegate2 == null) {
            return;
        }
        this.delegate2.logEvent(event, category);
    }

    /**
     * Only this request-object variant needs API level 21, where WebResourceRequest was added; the
     * string variant interceptUrl has no such annotation.
     */
    @TargetApi(value = 21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        if (this.delegate2 == null) {
            return null;
        }
        return this.delegate2.shouldInterceptRequest(request);
    }

    @Override
    public void release() {
        if (this.delegate2 == null) {
            return;
        }
        this.delegate2.release();
    }

    @Override
    public void onPageStarted(WebView view, String url, Map<String, String> headers) {
        if (this.delegate2 == null) {
            return;
        }
        this.delegate2.onPageStarted(view, url, headers);
    }
}
