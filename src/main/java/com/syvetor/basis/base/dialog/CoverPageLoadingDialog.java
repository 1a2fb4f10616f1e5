/*
 * Full-screen loading dialog whose description can be set before or after the dialog is created;
 * the constructor sets back-key and outside-touch cancelling. The text lives in desc and reaches
 * the view through applyDesc. onCreate calls it once the view exists, and showDesc calls it on
 * each update.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.basis.R;

/**
 * 盖住整个页面的加载弹窗：转圈 + 说明文字
 */
public class CoverPageLoadingDialog extends Dialog {

    private String desc;
    private TextView descView;

    /**
     * @param desc                   说明文字
     * @param cancelable             能否用返回键取消
     * @param canceledOnTouchOutside 点击空白处能否取消
     */
    public CoverPageLoadingDialog(@NonNull Context context, String desc, boolean cancelable,
                                  boolean canceledOnTouchOutside) {
        super(context, R.style.basis_cover_page_loading_dialog);
        this.desc = desc;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basis_dialog_cover_page_loading);
        Window window = getWindow();
        if (window != null) {
            // Matching the parent in both directions makes the dialog window cover the page.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        descView = findViewById(R.id.basis_loading_desc);
        applyDesc();
    }

    /**
     * 更新说明文字
     */
    public void showDesc(String desc) {
        this.desc = desc;
        applyDesc();
    }

    private void applyDesc() {
        // Before onCreate there is no view yet, so the text waits in desc and is applied at
        // creation.
        if (descView == null) {
            return;
        }
        descView.setText(desc);
        // Null or empty text hides the view with GONE, so it takes no space.
        descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
    }
}
