/* Stand-in for SmartRefreshLayout 1.x's RefreshHeader (api; 1.x is not served, 2.x moved packages): the view
   shown above the content while refreshing, told each change of the refresh state. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    @NonNull
    View getView();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                        @NonNull RefreshState newState);
}
