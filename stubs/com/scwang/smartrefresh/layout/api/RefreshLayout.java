/* Stand-in for SmartRefreshLayout 1.x's RefreshLayout (api; 1.x is not served, 2.x moved packages): the
   pull-to-refresh container as its listeners see it. */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout finishRefresh();
}
