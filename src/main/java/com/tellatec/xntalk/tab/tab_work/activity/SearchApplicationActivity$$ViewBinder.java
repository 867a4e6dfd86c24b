/*
 * Binds the search screen's title bar, search box, result list and empty-result layout from the
 * source by id, casting each to its field type, and clears those four fields again on unbind.
 */
package com.tellatec.xntalk.tab.tab_work.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class SearchApplicationActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_work.activity.SearchApplicationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes the field description that findRequiredView uses in its error if the id is
   * absent; castView gets the same id and description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewSearch = (ClearEditText) finder.castView(view, R.id.view_search, "field 'viewSearch'");
    view = finder.findRequiredView(source, R.id.lv_common, "field 'lvCommon'");
    target.lvCommon = (ListView) finder.castView(view, R.id.lv_common, "field 'lvCommon'");
    view = finder.findRequiredView(source, R.id.rl_search_empty, "field 'rlSearchEmpty'");
    target.rlSearchEmpty = (RelativeLayout) finder.castView(view, R.id.rl_search_empty, "field 'rlSearchEmpty'");
  }

  /**
   * Sets all four fields assigned in bind back to null.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.viewSearch = null;
    target.lvCommon = null;
    target.rlSearchEmpty = null;
  }
}
