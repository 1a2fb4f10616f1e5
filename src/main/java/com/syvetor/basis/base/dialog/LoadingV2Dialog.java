/*
 * Loading dialog with one hint line in a fixed color, white by default. setHint stores the text,
 * turning null into empty, and applyHint copies it to the view once onCreate has found it. A hint
 * set before the first show is therefore still displayed.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.syvetor.basis.R;

/**
 * 加载中弹窗：转圈 + 一行提示文字
 */
public class LoadingV2Dialog extends Dialog {

    @ColorInt
    private final int hintColor;
    private String hint = "";
    private TextView hintView;

    public LoadingV2Dialog(@NonNull Context context) {
        this(context, Color.WHITE);
    }

    /**
     * @param hintColor 提示文字颜色
     */
    public LoadingV2Dialog(@NonNull Context context, @ColorInt int hintColor) {
        super(context, R.style.basis_loading_dialog);
        this.hintColor = hintColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basis_dialog_loading_v2);
        hintView = findViewById(R.id.basis_loading_hint);
        // The color is final, so applying it once at creation is enough.
        hintView.setTextColor(hintColor);
        applyHint();
    }

    /**
     * 设置提示文字，空则隐藏
     */
    public void setHint(String hint) {
        this.hint = hint == null ? "" : hint;
        applyHint();
    }

    private void applyHint() {
        if (hintView == null) {
            return;
        }
        hintView.setText(hint);
        // An empty hint, including one passed as null, hides the line entirely.
        hintView.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
    }
}
