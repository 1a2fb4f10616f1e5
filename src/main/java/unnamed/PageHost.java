/*
 * Declares what a hosting page offers to the code it hosts: closing itself, toggling back-press,
 * resume/pause, pull-to-refresh and reload-on-login handling, exposing its Activity and the
 * containers for banner and native ad views, and showing or hiding a loading dialog and a loading
 * page.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public interface PageHost {
    /**
     * 主动关闭当前页面
     */
    void close();

    /**
     * 是否启用后退按钮的处理
     */
    void enableOnBackPressed(boolean b);

    void enableOnResumeOnPause(boolean enable);

    /**
     * 启动下拉刷新
     */
    void enablePullToRefresh(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    Activity getActivity();

    /**
     * 获取当前页面用于装载Banner广告的容器
     */
    ViewGroup getBannerContainer();

    /**
     * 获取信息流的根元素
     */
    ViewGroup getNativeAdGroup();

    /**
     * 隐藏加载对话框
     *
     * @see #showLoadingDialog()
     */
    void hideLoadingDialog();

    /**
     * 隐藏加载页面
     *
     * @see #showLoadingPage()
     */
    void hideLoadingPage();

    void onRefreshComplete();

    void pullToRefresh();

    /**
     * 刷新
     */
    void reload();

    /**
     * 展示加载对话框
     */
    void showLoadingDialog();

    /**
     * 展示加载页面
     */
    void showLoadingPage();

    void updateTipStatus(int flags);
}
