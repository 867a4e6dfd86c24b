// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api): the load-more footer
// type, which this app only meets as a parameter of OnMultiPurposeListener's footer callbacks.
// This stand-in has no load-more, so those callbacks are never made.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
