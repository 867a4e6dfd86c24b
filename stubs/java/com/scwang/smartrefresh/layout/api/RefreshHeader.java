// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api): a pull-down header.
// The layout only needs the header's view, which it places above the content and slides down
// with the pull.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
