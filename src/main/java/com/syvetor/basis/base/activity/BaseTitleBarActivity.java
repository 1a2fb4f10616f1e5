/*
 * Wraps content given by layout ID or View in a title-bar layout, unless titleBarOptions returns
 * null, in which case the view is set unchanged. The bar's back button calls onBackPressed, and
 * its title text starts from getTitle(). onTitleChanged keeps that text in step with later title
 * changes.
 */
package com.syvetor.basis.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvetor.basis.R;

import unnamed.TitleBarOptions;

/**
 * 带标题栏（返回键 + 页面标题）的页面基类；{@link #titleBarOptions()} 返回 null 时不显示标题栏
 */
public abstract class BaseTitleBarActivity extends BaseLoadingActivity {

    private TextView titleView;

    /**
     * 标题栏选项，null 表示不显示标题栏
     */
    @Nullable
    protected TitleBarOptions titleBarOptions() {
        return new TitleBarOptions();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating without a parent and passing the resulting View sends layout IDs through the
        // same wrapping path as views.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        if (titleBarOptions() == null) {
            super.setContentView(view);
            return;
        }
        ViewGroup root = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.basis_activity_title_bar, null, false);
        ViewGroup container = root.findViewById(R.id.basis_title_bar_container);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.findViewById(R.id.basis_title_bar_back).setOnClickListener(v -> onBackPressed());
        titleView = root.findViewById(R.id.basis_title_bar_title);
        titleView.setText(getTitle());
        super.setContentView(root);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // titleView stays null until a wrapped view has been set, and stays null for good when
        // titleBarOptions returns null.
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
