/*
 * Butter Knife view binder for the search detail screen: bind finds the message list and the title
 * bar by id in the given source and assigns them to the activity's fields, and unbind nulls those
 * same fields.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.search;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

// Generated code from Butter Knife. Do not modify!
public class GlobalSearchDetailActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_chat.activity.search.GlobalSearchDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails when the id is absent, so the layout must contain both views.
    target.lvSearchDetail = finder.castView(finder.findRequiredView(source, R.id.lv_search_detail, "field 'lvSearchDetail'"), R.id.lv_search_detail, "field 'lvSearchDetail'");
    target.viewCommonTitleBar = finder.castView(finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'"), R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.lvSearchDetail = null;
    target.viewCommonTitleBar = null;
  }
}
