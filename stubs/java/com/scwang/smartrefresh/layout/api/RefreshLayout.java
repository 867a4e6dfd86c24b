// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api): the refresh layout
// interface with the members this app calls through it (implemented by SmartRefreshLayout).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    /** Height in dp the header must be pulled to for a release to start a refresh. */
    RefreshLayout setHeaderHeight(float heightDp);

    /** Header offset per pixel of finger travel. */
    RefreshLayout setDragRate(float rate);

    /** Colour resources; the first one becomes the header's background. */
    RefreshLayout setPrimaryColorsId(int... colorIds);

    /** Recorded only: this stand-in has no load-more. */
    RefreshLayout setEnableLoadmore(boolean enable);

    /** While refreshing, touches on the content are swallowed. */
    RefreshLayout setDisableContentWhenRefresh(boolean disable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Ends a running refresh: reports onHeaderFinish and slides the header back. */
    RefreshLayout finishRefresh();
}
