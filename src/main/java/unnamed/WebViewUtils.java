/*
 * Static helpers that set up Android WebViews, classify and rewrite URLs, open URLs in other apps,
 * send JavaScript into pages and tear views down. Two setup routes exist: configureWebView locks
 * file, database and location access and installs a client that forwards page events to a
 * PageListener, while initWebView opens those features and records the view in a shared registry.
 * The registry is a static list of weak references that registerWebView fills and
 * setBlockNetworkImageAll walks, both under the class lock and both pruning cleared entries. The
 * dispatch helpers all go through runJavascript, which picks evaluateJavascript or a loadUrl call
 * by API level.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Created on the first registerWebView call and null until then, so setBlockNetworkImageAll
     * has nothing to reach before any registration. Weak references leave each view free to be
     * collected; cleared entries stay in the list until the next scan removes them. Only read or
     * changed while holding the WebViewUtils class lock.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;

    /**
     * Receives the page events that the WebViewClient installed by configureWebView passes on.
     */
    public interface PageListener {
        /**
         * Runs before the superclass onPageFinished.
         */
        void onPageFinished2(WebView view, String url);

        /**
         * Returning true consumes the navigation; false lets the default WebViewClient handling
         * decide.
         */
        boolean shouldOverrideUrl(WebView view, String url);
    }
    /**
     * 回传json 。
     *
     * @param webView 被回传数据的webview
     * @param url     web 页面 url
     * @param data    回传业务数据
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject data) {

        // The posted body is an envelope: two decoded keys set to 0 and a third holding the
        // caller's data.
        JSONObject root;
        root = new JSONObject();
        // If a put throws, the trace is printed and the envelope is still posted with whatever
        // keys were already added.
        try {
            root.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            root.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            root.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request body is the UTF-8 bytes of the envelope's JSON text, and the analytics
        // helper's postUrl2 is called with the same view, URL and bytes as the real postUrl.
        byte[] json = root.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, json);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, json);
    }

    // 空地址或以指定前缀开头的地址返回 true
    private static boolean isSpecialScheme(String url) {
        if (url == null) {
            return true;
        }
        // The four decoded prefixes are tried in order, and the first match returns true.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * Prepares a view for pages that need no file, database or location access. Unlike initWebView
     * it never adds the view to the registry and does install a WebViewClient. The debug flag is
     * global because setWebContentsDebuggingEnabled is static and affects every WebView in the
     * process. A null view returns at once; null settings stop the setup after the chrome client
     * is set, so no client is installed and no user agent is recorded.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void configureWebView(DWebView webView, boolean debug, PageListener listener) {
        if (webView == null) return;
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) return;
        //支持javascript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置Web方位文件的权限
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // 设置加载进来的页面自适应手机屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 设置出现缩放工具 是否使用内置缩放机制
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // 隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        //用于指定WebView是否应该自动从网络加载图像资源
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //控制窗口打开
        settings.setSupportMultipleWindows(false);
        //js关闭数据库
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // On API 17 and above this call does nothing.
        removeJsInterfaces(webView);
        // Hands the view's current user-agent string to DeviceInfoUtils once the settings above
        // are in place.
        DeviceInfoUtils.setUserAgent(settings.getUserAgentString());
        //首次进入有声音
        settings.setMediaPlaybackRequiresUserGesture(false);
        // The listener may be null, and then both callbacks behave exactly as the default client.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (listener != null) {
                    // Only a true answer short-circuits; false still reaches the superclass.
                    if (listener.shouldOverrideUrl(view, url)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * 唤起第三方应用
     */
    public static boolean openExternalUrl(Context context, String url) {
        // url must not be null, since startsWith is called on it first. When the URL starts with
        // neither decoded prefix, the method returns true in every case: special-scheme URLs
        // return without launching anything, and others get an Intent whose launch failure is
        // silently ignored. When a prefix matches, only URLs ending in the decoded suffix are
        // launched, and true means startActivity did not throw.
        boolean isOpen = false;
        if (!url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                && !url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            if (isSpecialScheme(url)) {
                return true;
            }
            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
            }
            return true;
        } else {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                            new byte[]{}), Uri.parse(url));
                    context.startActivity(intent);
                    isOpen = true;
                } catch (Exception e) {
                }
            }
            return isOpen;
        }

    }


    /**
     * Skips a null view and a null or whitespace-only script. Any exception from the call is
     * printed, not thrown.
     */
    public static void evaluateScript(BaseWebView webView, String script) {
        try {
            if (webView == null || script == null || TextUtils.isEmpty(script.trim())) {
                return;
            }
            webView.evaluateJavascript(script);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public static void removeJsInterfaces(WebView webView) {
        if (webView == null) return;
        // Removes three decoded interface names, and only below API 17.
        if (Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void injectBridge(DWebView webView) {
        runJavascript(webView, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Prepends a decoded prefix to the statement. On KitKat and above the result goes to
     * evaluateJavascript with a null callback, so the page's return value is dropped. Below that
     * it is loaded as a URL and also reported to the analytics helper. There is no null check, so
     * callers must pass a live view.
     */
    private static void runJavascript(DWebView webView, String statement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + statement, null);
        } else {
            String url = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + statement;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);

        }
    }

    /**
     * A null URL is never marked; otherwise true if it contains either decoded substring.
     */
    public static boolean isMarkedUrl(String url) {
        if (url == null) return false;
        return (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) ||
                (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static void dispatchFlag(DWebView webView, boolean isVisible) {
        // Picks one of two decoded statements by the visibility flag.
        runJavascript(webView, isVisible ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isValidUrl(String url) {
        // The pattern is compiled on every call. matches() requires the whole trimmed URL to fit
        // it, not just part of it, and a null url throws.
        final Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{},
                new byte[]{}).trim());
        final Matcher matcher = p.matcher(url.trim());
        boolean isMatch = matcher.matches();
        return isMatch;
    }

    /**
     * 是否可以回退网页，可以则回退
     */
    public static boolean goBackIfPossible(WebView webView) {
        // The return value tells the caller whether this call used the back press.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static void dispatchReady(DWebView webView) {
        runJavascript(webView, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static void dispatchClose(DWebView webView) {
        runJavascript(webView, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Detaches the view from its parent before clearing its children and destroying it. The
     * registry is not touched; a destroyed view's weak entry is pruned once it has been collected.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static String encodeUrl(@NonNull String url) {
        try {
            // The result is a decoded prefix followed by the URL-encoded text. URLEncoder turns a
            // space into '+' and percent-escapes characters such as '&'. If the decoded charset
            // name is not supported, the trace is printed and defaultString is returned.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return defaultString;
    }

    /**
     * Views are compared by identity. For example, with [A, cleared] in the list, registering B
     * gives [A, B], while registering A again returns at the first entry and leaves the list
     * unchanged. That early return also skips removing any cleared entries found so far.
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            // Dead entries are gathered here and removed after the loop, because removing inside a
            // for-each over the list would throw ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> invalidRefs = new ArrayList<>();
            for (WeakReference<DWebView> weakReference : webViews) {
                if (weakReference == null) {
                    invalidRefs.add(weakReference);
                } else {
                    DWebView weakView = weakReference.get();
                    if (weakView == null) {
                        invalidRefs.add(weakReference);
                    } else {
                        if (weakView == webView) {
                            // already exist
                            return;
                        }
                    }

                }
            }
            webViews.removeAll(invalidRefs);
            webViews.add(new WeakReference<>(webView));
        }

    }

    /**
     * Prepares a view with file, database and location access on, adds it to the registry and
     * turns on analytics tracking. No WebViewClient is installed. context must be non-null for the
     * database path. If settings are null, the method returns before registration, so that view is
     * never reached by setBlockNetworkImageAll.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, DWebView webView, boolean debug) {
        if (webView == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) return;
        //支持javascript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // 设置加载进来的页面自适应手机屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //用于指定WebView是否应该自动从网络加载图像资源
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // The database path is an app-private directory named by a decoded string; Context.getDir
        // creates it if it is missing.
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{},
                new byte[]{}), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(webView);
        AnalyticsTracker.enableWebViewTracking(webView);
        DeviceInfoUtils.setUserAgent(settings.getUserAgentString());
        //首次进入有声音
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * A URL starting with one decoded prefix first gets another decoded string put in front of it.
     * A result that then fits the isValidUrl pattern is returned unchanged, and anything else is
     * wrapped by encodeUrl.
     */
    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        if (isValidUrl(url)) {
            return url;
        }
        return encodeUrl(url);

    }

    /**
     * Applies the flag to every registered view that is still alive and prunes cleared references
     * on the same pass. It does nothing if no view was ever registered.
     */
    public static void setBlockNetworkImageAll(boolean blockNetworkImage) {
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> invalidRefs = new ArrayList<>();
            for (WeakReference<DWebView> weakReference : webViews) {
                if (weakReference == null) {
                    invalidRefs.add(weakReference);
                } else {
                    DWebView v = weakReference.get();

                    if (v == null) {

                        invalidRefs.add(weakReference);
                    } else {
                        WebSettings settings = v.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(blockNetworkImage);
                        }
                    }
                }
            }
            webViews.removeAll(invalidRefs);
        }
    }
    /**
     * Fallback value that encodeUrl returns when URL encoding fails.
     */
    public static final String defaultString = StringDecoder.decode(new byte[]{}, new byte[]{});
}
