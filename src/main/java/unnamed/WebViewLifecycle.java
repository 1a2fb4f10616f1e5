package unnamed;

import wendu.dsbridge.DWebView;

/**
 * 注入网页的 JS 接口随 WebView 创建与销毁
 */
public interface WebViewLifecycle {
    void onCreate(DWebView webView, JsInjectContainer container);

    void onDestroy(DWebView webView);
}
