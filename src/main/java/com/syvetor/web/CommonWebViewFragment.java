/*
 * Hosts a QuanWebView in a fragment whose arguments choose the URL, whether the title bar shows
 * and whether pull-to-refresh is on. `newInstance` builds those arguments. `onViewCreated` reads
 * them, wires the back button and the page title, then loads the URL without clearing history.
 * Back presses go to the web view's own history first. The fragment's resume, pause and
 * destroy-view callbacks are forwarded to the web view, which is destroyed and nulled when the
 * view goes away.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

/**
 * 网页页面：加载参数 {@link #KEY_URL} 给出的网址；可带标题栏（{@link #KEY_WITH_HEAD}）、
 * 可下拉刷新（{@link #KEY_PULL_TO_REFRESH}）
 */
public class CommonWebViewFragment extends LayoutBaseFragment {

    public static final String KEY_URL = "url";
    public static final String KEY_WITH_HEAD = "withHead";
    public static final String KEY_PULL_TO_REFRESH = "pullToRefresh";

    public QuanWebView mQuanWebView;

    public static CommonWebViewFragment newInstance(String url, boolean withHead, boolean pullToRefresh) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putBoolean(KEY_WITH_HEAD, withHead);
        args.putBoolean(KEY_PULL_TO_REFRESH, pullToRefresh);
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutResID() {
        return R.layout.web_fragment_common;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to an empty bundle, so a fragment made without `newInstance` reads false for
        // both flags and a null URL, which `loadPage` ignores.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mQuanWebView = view.findViewById(R.id.web_quan_web_view);
        mQuanWebView.enablePullToRefresh(args.getBoolean(KEY_PULL_TO_REFRESH, false));

        View titleBar = view.findViewById(R.id.web_title_bar);
        TextView titleView = view.findViewById(R.id.web_title);
        titleBar.setVisibility(args.getBoolean(KEY_WITH_HEAD, false) ? View.VISIBLE : View.GONE);
        // The title-bar back button steps back in page history first. It closes through the
        // activity only when the page has no history to go back to.
        view.findViewById(R.id.web_back).setOnClickListener(v -> {
            if (!onBackPressed() && getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        // Replaces any chrome client the web view had, so the title bar follows the title each
        // loaded page reports.
        mQuanWebView.getWebView().setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                titleView.setText(title);
            }
        });
        // false keeps history, so the back button can return to pages visited inside this
        // fragment.
        mQuanWebView.loadPage(args.getString(KEY_URL), false);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false before the view exists or after `onDestroyView` nulls the field, which
        // lets the caller handle back itself.
        return mQuanWebView != null && mQuanWebView.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mQuanWebView != null) {
            mQuanWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mQuanWebView != null) {
            mQuanWebView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling the field after destroy turns later back, resume and pause calls into no-ops
        // instead of calls on a destroyed web view.
        if (mQuanWebView != null) {
            mQuanWebView.destroy();
            mQuanWebView = null;
        }
        super.onDestroyView();
    }
}
