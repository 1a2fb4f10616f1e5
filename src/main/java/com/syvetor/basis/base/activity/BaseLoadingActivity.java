/*
 * Keeps one lazily created loading dialog per activity: showLoading creates it once, updates its
 * hint and shows it only if it is hidden. hideLoading dismisses it, and onDestroy dismisses it and
 * drops the reference.
 */
package com.syvetor.basis.base.activity;

import com.syvetor.basis.base.dialog.LoadingV2Dialog;

/**
 * 带加载弹窗的页面基类
 */
public abstract class BaseLoadingActivity extends BaseActivity {

    private LoadingV2Dialog loadingDialog;

    /**
     * 显示加载弹窗
     */
    public void showLoading() {
        showLoading("");
    }

    /**
     * 显示带提示文字的加载弹窗
     */
    public void showLoading(String hint) {
        // Returns without showing anything once the activity is finishing or destroyed, because
        // its window can no longer host a dialog.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingV2Dialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setHint(hint);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭加载弹窗
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        loadingDialog = null;
        super.onDestroy();
    }
}
