// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener): every callback
// the app's anonymous listener overrides. The footer callbacks and onLoadmore are never made by
// this stand-in (it has no load-more).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface OnMultiPurposeListener extends OnRefreshListener {

    /** The finger moves the header; percent is offset / headerHeight. */
    void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    /** The header moves by itself after the finger let go. */
    void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    /** A refresh starts. */
    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight);

    /** finishRefresh() ended a refresh. */
    void onHeaderFinish(RefreshHeader header, boolean success);

    void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight);

    void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight);

    void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight);

    void onFooterFinish(RefreshFooter footer, boolean success);

    void onLoadmore(RefreshLayout refreshlayout);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
