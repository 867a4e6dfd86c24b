// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener): called when a
// pull past the header height is released.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
