/* Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (listener; 1.x is not served, 2.x moved packages):
   told when the user pulled the content down to refresh it. */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
