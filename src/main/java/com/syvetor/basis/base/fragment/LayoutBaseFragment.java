/*
 * Creates the fragment's view by inflating the layout ID that a subclass returns.
 */
package com.syvetor.basis.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 由布局资源创建视图的Fragment：子类在 {@link #layoutResID()} 中给出布局
 */
public abstract class LayoutBaseFragment extends BaseFragment {

    /**
     * 页面的布局资源
     */
    @LayoutRes
    public abstract int layoutResID();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot must be false here: the fragment manager adds the returned view to the
        // container itself, and the container only supplies layout params.
        return inflater.inflate(layoutResID(), container, false);
    }
}
