/*
 * Wraps a BaseWebView in a SwipeRefreshLayout next to a loading view and an error view, and drives
 * those views from the page client's callbacks. `loadPage` and `reload` start a load.
 * `onPageStarted` shows the loading view, and `onReceivedError` marks a main-frame failure.
 * `onPageFinished` turns that mark into a result that updates the overlays and calls the three
 * callbacks. JS interfaces are kept in a list so `destroy` can notify each one before the web view
 * goes. Touch-area and back-key reports pass through to an optional receiver.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.basis.R;
import com.syvetor.drama.web.DisableTouchAreaBean;
import com.syvetor.drama.web.DramaWebInterface;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsInjectContainer;
import unnamed.ResultCallback;
import unnamed.TouchAreaReceiver;
import unnamed.WebViewLifecycle;
import unnamed.WebViewUtils;

/**
 * 带下拉刷新、加载中和加载失败视图的网页容器。
 * 网页里可调用应用的 JS 接口（{@link DramaWebInterface} 及 {@link #setCallbacks} 加入的接口）；
 * 网页上报的返回键开关和禁触区域转给 {@link #setCallbacks} 给出的接收者。
 */
public class QuanWebView extends FrameLayout implements JsInjectContainer, TouchAreaReceiver {

    private final BaseWebView webView;
    private final SwipeRefreshLayout refreshLayout;
    private final View loadingView;
    private final View errorView;
    /**
     * Every interface added, in order, starting with the DramaWebInterface from the constructor;
     * `destroy` notifies and then clears them.
     */
    private final List<WebViewLifecycle> jsInterfaces = new ArrayList<>();

    private boolean loadingViewEnabled = true;
    private boolean errorViewEnabled = true;
    /**
     * Set by main-frame errors and read when the page finishes. `loadPage` and `reload` reset it,
     * so each new attempt starts as a success.
     */
    private boolean loadError;
    private String currentUrl;
    /**
     * One-shot flag: the next `onPageFinished` clears history and resets it.
     */
    private boolean clearHistoryPending;

    @Nullable
    private TouchAreaReceiver touchAreaReceiver;
    @Nullable
    private ResultCallback<Boolean> resultCallback;
    @Nullable
    private ResultCallback<Boolean> webViewCallback;
    @Nullable
    private ResultCallback<Boolean> readyCallback;

    public QuanWebView(@NonNull Context context) {
        this(context, null);
    }

    public QuanWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.web_quan_web_view, this, true);
        refreshLayout = findViewById(R.id.web_refresh_layout);
        loadingView = findViewById(R.id.web_loading_view);
        errorView = findViewById(R.id.web_error_view);
        webView = new BaseWebView(context);
        // The web view is created in code and put inside the refresh layout, so pulling down on
        // the page calls `reload`.
        refreshLayout.addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(this::reload);
        errorView.setOnClickListener(v -> reload());
        webView.setWebViewClient(new PageClient());
        // Registered in the constructor before any page loads, so the first page can already reach
        // it.
        addJsInterface(new DramaWebInterface());
    }

    /**
     * 加载网页
     *
     * @param clearHistory 加载后清掉之前的浏览记录（返回键不再回到旧页面）
     */
    public void loadPage(String url, boolean clearHistory) {
        // Empty or null URLs are ignored, leaving `currentUrl`, `loadError` and the history flag
        // unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        currentUrl = url;
        loadError = false;
        clearHistoryPending = clearHistory;
        webView.loadUrl(url);
    }

    /**
     * 重新加载当前网页
     */
    public void reload() {
        // Nothing has been loaded yet, so no page callback would stop a spinner started by
        // pull-to-refresh; it is stopped here.
        if (TextUtils.isEmpty(currentUrl)) {
            refreshLayout.setRefreshing(false);
            return;
        }
        loadError = false;
        webView.loadUrl(currentUrl);
    }

    public BaseWebView getWebView() {
        return webView;
    }

    public void enablePullToRefresh(boolean enable) {
        refreshLayout.setEnabled(enable);
    }

    public void setLoadingViewEnabled(boolean enabled) {
        loadingViewEnabled = enabled;
        // Disabling hides the view at once. Enabling only lets the next page start show it again.
        if (!enabled) {
            loadingView.setVisibility(GONE);
        }
    }

    public void setErrorViewEnabled(boolean enabled) {
        errorViewEnabled = enabled;
        // Disabling hides the error view at once. Enabling only takes effect at the next failed
        // result.
        if (!enabled) {
            errorView.setVisibility(GONE);
        }
    }

    /**
     * 上一次加载是否失败
     */
    public boolean hasLoadError() {
        return loadError;
    }

    /**
     * @param jsInterface       再加入网页可调用的一个 JS 接口，可为 null
     * @param touchAreaReceiver 接收网页上报的返回键开关和禁触区域，可为 null
     */
    public void setCallbacks(@Nullable WebViewLifecycle jsInterface, @Nullable TouchAreaReceiver touchAreaReceiver) {
        // Each call with an interface adds one more interface. The receiver, however, is replaced
        // every time, including by null.
        if (jsInterface != null) {
            addJsInterface(jsInterface);
        }
        this.touchAreaReceiver = touchAreaReceiver;
    }

    /**
     * 网页加载完成（true）或失败（false）时回调
     */
    public void setResultCallback(@Nullable ResultCallback<Boolean> callback) {
        resultCallback = callback;
    }

    /**
     * 网页加载完成（true）或失败（false）时回调
     */
    public void setWebViewCallback(@Nullable ResultCallback<Boolean> callback) {
        webViewCallback = callback;
    }

    /**
     * 网页加载完成（true）或失败（false）时回调
     */
    public void setReadyCallback(@Nullable ResultCallback<Boolean> callback) {
        readyCallback = callback;
    }

    /**
     * 网页能后退时后退
     *
     * @return 是否已后退
     */
    public boolean onBackPressed() {
        // Returns whether the helper went back in history. CommonWebViewFragment treats false as a
        // signal to hand back to the activity.
        return WebViewUtils.goBackIfPossible(webView);
    }

    public void onResume() {
        webView.onResume();
        // Mirrors `onPause`: here the web view resumes before the flag is sent; there the flag is
        // sent before the web view pauses.
        WebViewUtils.dispatchFlag(webView, true);
    }

    public void onPause() {
        WebViewUtils.dispatchFlag(webView, false);
        webView.onPause();
    }

    /**
     * 页面关闭：通知 JS 接口并销毁网页
     */
    public void destroy() {
        // Interfaces are notified before the web view is destroyed, so they still get a live web
        // view in `onDestroy`.
        for (WebViewLifecycle jsInterface : jsInterfaces) {
            jsInterface.onDestroy(webView);
        }
        jsInterfaces.clear();
        WebViewUtils.destroyWebView(webView);
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        // Reports from the page are dropped while no receiver is set.
        if (touchAreaReceiver != null) {
            touchAreaReceiver.enableOnBackPressed(enable);
        }
    }

    @Override
    public void setDisableTouchAreas(List<DisableTouchAreaBean> list) {
        if (touchAreaReceiver != null) {
            touchAreaReceiver.setDisableTouchAreas(list);
        }
    }

    private void addJsInterface(WebViewLifecycle jsInterface) {
        jsInterfaces.add(jsInterface);
        // Added to the web view with a null namespace. `onCreate` then gives the interface this
        // web view and this container as its receiver.
        webView.addJavascriptObject(jsInterface, null);
        jsInterface.onCreate(webView, this);
    }

    private void onPageResult(boolean success) {
        // Both outcomes end the spinner and hide the loading view. The error view shows only on
        // failure and only while enabled.
        refreshLayout.setRefreshing(false);
        loadingView.setVisibility(GONE);
        errorView.setVisibility(!success && errorViewEnabled ? VISIBLE : GONE);
        if (success) {
            // The ready event goes to the page only on success. All three callbacks then get the
            // same result, in this fixed order.
            WebViewUtils.dispatchReady(webView);
        }
        notify(resultCallback, success);
        notify(webViewCallback, success);
        notify(readyCallback, success);
    }

    private static void notify(@Nullable ResultCallback<Boolean> callback, boolean success) {
        if (callback != null) {
            callback.onResult(success);
        }
    }

    private final class PageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            errorView.setVisibility(GONE);
            if (loadingViewEnabled && !refreshLayout.isRefreshing()) {
                loadingView.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Done after the page finishes rather than in `loadPage`, so the new page is already
            // in history when earlier entries are cleared.
            if (clearHistoryPending) {
                clearHistoryPending = false;
                view.clearHistory();
            }
            // Every finish produces a result, including a finish that follows an error;
            // `loadError` decides whether it is a success or a failure.
            onPageResult(!loadError);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame errors, or errors with no request, count. A failing image or script
            // inside a loaded page leaves the load marked as a success.
            if (request == null || request.isForMainFrame()) {
                loadError = true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Follows the WebViewClient contract: true means the helper handled the URL and the
            // web view does not load it; false lets the web view navigate.
            return WebViewUtils.openExternalUrl(getContext(), url);
        }
    }
}
