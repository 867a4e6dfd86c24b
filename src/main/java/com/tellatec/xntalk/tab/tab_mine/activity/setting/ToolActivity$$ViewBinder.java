/*
 * Fills ToolActivity's title bar and tool text fields from the layout by id, failing if either
 * view is missing or of another class, and unbind nulls both fields again.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class ToolActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.setting.ToolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the failure message when a lookup or cast fails.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_tools, "field 'tvTools'");
    target.tvTools = finder.castView(view, R.id.tv_tools, "field 'tvTools'");
  }

  @Override
  public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.tvTools = null;
  }
}
