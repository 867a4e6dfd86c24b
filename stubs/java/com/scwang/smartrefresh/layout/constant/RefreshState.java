// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant): the states this
// stand-in's layout passes through and reports in OnMultiPurposeListener.onStateChanged.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish
}
