/*
 * Copies the title bar and back button out of an inflated view hierarchy into the fields of a
 * ReportLossSuccessActivity by id, and sets those fields back to null on unbind so the activity
 * stops holding the views.
 */
package com.tellatec.xntalk.common.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class ReportLossSuccessActivity$$ViewBinder<T extends com.tellatec.xntalk.common.activity.ReportLossSuccessActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description in its message if the layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.bt_back, "field 'btBack'");
    target.btBack = finder.castView(view, R.id.bt_back, "field 'btBack'");
  }

  @Override
  public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.btBack = null;
  }
}
