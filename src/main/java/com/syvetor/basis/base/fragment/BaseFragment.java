/*
 * Lets a host offer back presses to a fragment; by default it declines by returning false.
 */
package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * 所有页面Fragment的基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 处理返回键
     *
     * @return true 表示已处理，宿主不再处理
     */
    public boolean onBackPressed() {
        return false;
    }
}
