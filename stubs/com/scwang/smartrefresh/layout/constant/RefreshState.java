/* Stand-in for SmartRefreshLayout 1.x's RefreshState (constant; 1.x is not served, 2.x moved packages):
   where a refresh stands. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    Refreshing,
    RefreshFinish
}
