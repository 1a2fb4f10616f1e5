/*
 * Static helpers that set up, track, drive and tear down Android WebViews, and that decide whether
 * a URL should be handed to another app. initWebView applies a fixed set of settings and registers
 * the view in a shared list of weak references. setBlockNetworkImage later walks that list to
 * toggle image loading on every registered view that is still alive. Both methods that touch the
 * list hold the class lock while doing so. Other helpers post a JSON-wrapped body, run or probe
 * JavaScript, insert values into URLs after a marker, publish error events on the default
 * EventBus, and launch URLs through an Intent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * 描述 webview助手类
 */
public class WebViewHelper {
    /**
     * Shared registry filled by addWebView, which initWebView also calls. Weak references let
     * destroyed views be garbage-collected, and the two methods that walk the list prune cleared
     * entries lazily. It stays null until the first addWebView call.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * 设置不加载图片
     * @param isBlockNetworkImage true 设置不加载 false 设置加载
     */
    public static void setBlockNetworkImage(boolean isBlockNetworkImage) {
        long startTime = System.currentTimeMillis();
        try{
            // This is the same class lock that addWebView takes, so the list is never iterated
            // while another thread is appending to it.
            synchronized (WebViewHelper.class) {
                if (webViews != null) {
                    // Dead entries are collected here and removed after the loop, because removing
                    // from an ArrayList during a for-each loop would throw
                    // ConcurrentModificationException.
                    ArrayList<WeakReference<WebView>> needRemove = new ArrayList<>();
                    for (WeakReference<WebView> weakReference : webViews) {
                        if (weakReference == null) {
                            needRemove.add(weakReference);
                            continue;
                        }
                        WebView wv = weakReference.get();
                        if (wv == null) {
                            needRemove.add(weakReference);
                            continue;
                        }
                        // Only views that are still alive get the new setting; a registered view
                        // that has since been collected is skipped and dropped from the list.
                        WebSettings webSettings = wv.getSettings();
                        if (webSettings != null) {
                            webSettings.setBlockNetworkImage(isBlockNetworkImage);
                        }
                    }
                    webViews.removeAll(needRemove);
                }
            }
        }finally {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525027L) {
                System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Wraps object under the third key of a new JSON body, sets the first two keys to 0, and loads
     * url in wb as an HTTP POST of that body. If a put fails, the error is printed and the post
     * still goes ahead with whatever keys were already set.
     */
    public static void postJsonToUrl(WebView wb, String url, JSONObject object){
        long startTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String postData = obj.toString();
        // getBytes() with no argument encodes with the platform default charset, so the body is
        // sent in that encoding.
        byte[] postDataBytes = postData.getBytes();
        wb.postUrl(url, postDataBytes);
        //通知神策SDK该WebView的post请求
        SensorsDataAutoTrackHelper.postUrl2(wb, url, postDataBytes);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525027L) {
            System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在API 17以下移除几个javascript接口对象
     * @param webView wv对象
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        // initWebView calls this as its last step. As a result, every view it sets up on API
        // levels below 17 has these three named interfaces stripped, while on 17 and later nothing
        // is removed.
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525027L) {
            System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases wv by detaching it from its parent, dropping its child views and then destroying
     * it; the view must not be used afterwards. A null argument is ignored.
     */
    public static void destroyWebView(WebView wv) {
        long startTime = System.currentTimeMillis();
        if (wv != null) {
            // Detaching happens before destroy(), because a WebView should be out of the view
            // hierarchy when it is destroyed. Below API 15 the view stays attached, and the cast
            // assumes any parent is a ViewGroup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup p = (ViewGroup) wv.getParent();
                if (p != null) {
                    p.removeView(wv);
                }
            }
            wv.removeAllViews();
            // This does not remove the view from webViews; its weak reference is pruned once the
            // view is collected and a later walk of the list runs.
            wv.destroy();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525027L) {
            System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Inserts every non-null value of replaces just after the first character of the first match
     * of a marker string in url. String values are wrapped between two fixed strings, other
     * objects are appended via toString(), and values after the first are preceded by a separator.
     * A null or blank url, a null array, or a missing marker returns url unchanged.
     */
    public static String fillPlaceholders(String url, Object... replaces) {
        long startTime = System.currentTimeMillis();
        try {
            if (url == null || TextUtils.isEmpty(url.trim()) || replaces == null) {
                return url;
            }
            int index = url.indexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (index == -1) {
                return url;
            }
            StringBuffer sb = new StringBuffer();
            sb.append(url.substring(0, index + 1));
            // i counts only values actually appended, so leading nulls do not produce a separator.
            // For example, replaces (null, 7, "a") appends 7 with no separator, then the
            // separator, then the wrapped "a".
            int i = 0;
            for (Object s : replaces) {
                if (s != null) {
                    if (s instanceof String) {
                        s = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (String) s
                                + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    }
                    if (i == 0) {
                        sb.append(s);
                    } else {
                        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        sb.append(s);
                    }
                    i++;
                }
            }
            // The rest of url after the marker's first character follows unchanged. An empty or
            // all-null replaces array therefore yields url with nothing inserted.
            sb.append(url.substring(index + 1, url.length()));
            return sb.toString();
        }finally {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525027L) {
                System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs js in wbChat unless either argument is null or js is only whitespace. Any exception
     * from the call is printed and swallowed, so the caller gets no signal that it failed.
     */
    public static void evaluateJs(DWebView wbChat, String js) {
        long startTime = System.currentTimeMillis();
        if (wbChat == null || js == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525027L) {
                System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            if (!TextUtils.isEmpty(js.trim())) {
                wbChat.evaluateJavascript(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525027L) {
                System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(19)
    public static void initWebView(Context context, WebView wv, boolean isDebug) {
        long startTime = System.currentTimeMillis();
        if (wv == null || context == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525027L) {
                System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Used only for getDir below, which returns a private directory of the app and creates it
        // when it is absent.
        Context applicationContaxt = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static, so it affects every WebView in the
            // process, not just wv.
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        wv.setWebChromeClient(new WebChromeClient());

        //设置其他属性
        WebSettings webSettings = wv.getSettings();
        // A null settings object returns before registration, so such a view never enters webViews
        // and setBlockNetworkImage will not reach it.
        if (webSettings == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525027L) {
                System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //支持javascript
        webSettings.setJavaScriptEnabled(true);

        //设置是否允许执行javascript的window.open()
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //开启应用程序缓存
        webSettings.setAppCacheEnabled(true);

        //开启本地存储API
        webSettings.setDomStorageEnabled(true);

        //支持viewport标签，使用宽视口
        webSettings.setUseWideViewPort(true);

        //以概览模式加载页面，使内容适应屏幕
        webSettings.setLoadWithOverviewMode(true);

        //支持缩放
        webSettings.setSupportZoom(true);

        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);

        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);

        //设置可以访问文件
        webSettings.setAllowFileAccess(true);

        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); //使用默认缓存模式

        webSettings.setSupportMultipleWindows(false); //不新建浏览器，在当前浏览器中打开

        webSettings.setDatabaseEnabled(true);   //开启 database storage API 功能

        // The database path points at a private app directory under a fixed name, created on
        // demand by getDir.
        String dir = applicationContaxt.getDir(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);

        webSettings.setGeolocationEnabled(true);
        // Fixing text zoom at 100 percent keeps the system font-size setting from scaling page
        // text.
        webSettings.setTextZoom(100);
        // Pages loaded from file URLs cannot read content from any other origin.
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // Registration makes this view respond to later setBlockNetworkImage calls; the remaining
        // steps do not touch the list.
        WebViewHelper.addWebView(wv);

        //https页面不加载http内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks http resources inside https pages; below API 21 the platform default
            // behaviour applies.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJavascriptInterfaces(wv);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525027L) {
            System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports through value whether the page defines functionName. An empty name gives false.
     * Below API 19 there is no evaluateJavascript with a callback, so true is reported without
     * checking. Otherwise a script is built from the cleaned name and its string result is
     * compared with a fixed string, and the answer arrives later, asynchronously.
     */
    public static void checkJsFunction(WebView wv, String functionName, final ValueCallback<Boolean> value) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(functionName)) {
            if (value != null) {
                value.onReceiveValue(false);
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525027L) {
                System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            if (value != null) {
                value.onReceiveValue(true);
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525027L) {
                System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try{
            // Both patterns are treated as regular expressions by replaceAll, and every match is
            // removed from the name before it goes into the script.
            String replaceContent = functionName.replaceAll(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                    .replaceAll(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
            // The cleaned name fills both %s slots of the format string.
            String js = String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    replaceContent, replaceContent);
            // This callback runs after checkJsFunction has returned, so the timing in the finally
            // block covers only dispatching the script.
            wv.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    long startTime = System.currentTimeMillis();
                    if (value != null) {
                        value.onReceiveValue(TextUtils.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), s));
                    }
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717410525027L) {
                        System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }catch (Exception e) {
            // Any exception, including one from a null wv, reports true, the same answer as the
            // old-version fallback.
            if (value != null) {
                value.onReceiveValue(true);
            }
        }finally {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525027L) {
                System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 通过EventBus发送事件
     */
    public static void postEvent(int area, String e) {
        long startTime = System.currentTimeMillis();
        // A null message is dropped; otherwise subscribers on the default EventBus receive a
        // CodedException carrying area and e.
        if (e == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525027L) {
                System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        CodedException codedException = new CodedException(area, e);
        EventBus.getDefault().post(codedException);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525027L) {
            System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将webview添加至统计数组
     */
    public static void addWebView(WebView wv) {
        long startTime = System.currentTimeMillis();
        if (wv == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525027L) {
                System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            synchronized (WebViewHelper.class) {
                if (webViews == null) {
                    webViews = new ArrayList<>();
                }
                // The scan stops at the first match. When wv is already registered, stale entries
                // seen so far are kept; dead entries are pruned only when a new reference is
                // appended.
                boolean isExist = false;
                ArrayList<WeakReference<WebView>> needRemove = new ArrayList<>();
                for (WeakReference<WebView> weakReference : webViews) {
                    if (weakReference == null) {
                        needRemove.add(weakReference);
                        continue;
                    }
                    if (weakReference.get() == null) {
                        needRemove.add(weakReference);
                        continue;
                    }
                    // The comparison is by identity, so the same view object is never registered
                    // twice.
                    if (weakReference.get() == wv) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    webViews.removeAll(needRemove);
                    webViews.add(new WeakReference<WebView>(wv));
                }
            }
        } finally {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525027L) {
                System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * url must be non-null. Returns false only when url starts with either of two fixed prefixes.
     * Every other URL returns true and is handed to an Activity through an Intent, unless
     * isSpecialUrl matches it. A failing startActivity, for example when no app can handle the
     * intent, is ignored and still returns true.
     */
    public static boolean openExternalUrl(Context context, String url){
        long startTime = System.currentTimeMillis();
        boolean flag = true;
        {
            if (!url.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    && !url.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))){
                if (!isSpecialUrl(url)){
                    try{
                        // The intent's action is a fixed string and its data is the parsed url.
                        Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Uri.parse(url));
                        context.startActivity(intent);
                    }catch (Exception e){
                        // 无法打开时忽略
                    }
                }
            } else {
                flag = false;
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525027L) {
            System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Single-value form of fillPlaceholders: it uses the same marker and the same wrapping of
     * String values, with no separator. A null replace returns url unchanged.
     */
    public static String fillPlaceholder(String url, Object replace) {
        long startTime = System.currentTimeMillis();
        try {
            if (url == null || TextUtils.isEmpty(url.trim()) || replace == null) {
                return url;
            }
            int index = url.indexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (index == -1) {
                return url;
            }
            Object s = replace;
            if (s instanceof String) {
                s = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (String) s
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            return url.substring(0, index + 1) + s + url.substring(index + 1, url.length());
        }finally {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525027L) {
                System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断是否是一些特例
     */
    private static boolean isSpecialUrl(String url){
        // Returns true for null or when url starts with any of four fixed prefixes, and false
        // otherwise. Its only caller, openExternalUrl, has already called startsWith on url, so
        // the null branch is never reached from there.
        long startTime = System.currentTimeMillis();
        if (url == null){
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525027L) {
                System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        else if (url.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))){
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525027L) {
                System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        else if (url.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))){
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525027L) {
                System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        else if (url.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))){
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410525027L) {
                System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean flag = url.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410525027L) {
            System.out.println((endTime - startTime) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return flag;
    }
}
