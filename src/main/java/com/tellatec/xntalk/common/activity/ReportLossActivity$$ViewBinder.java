/*
 * Binds ReportLossActivity's title bar and its single button from the layout by id, casting each
 * to its field type; unbind sets both fields back to null.
 */
package com.tellatec.xntalk.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class ReportLossActivity$$ViewBinder<T extends com.tellatec.xntalk.common.activity.ReportLossActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids must exist in the layout set before binding, or findRequiredView throws.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.bt_guashi, "field 'btGuashi'");
    target.btGuashi = finder.castView(view, R.id.bt_guashi, "field 'btGuashi'");
  }

  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.btGuashi = null;
  }
}
