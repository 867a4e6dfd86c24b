/*
 * Binds the three view fields of ErrorDetailActivity through ButterKnife's Finder, looking each
 * one up by id in the source and casting it to the field's type. unbind clears the same fields.
 * findRequiredView fails if an id is missing, and the quoted field name identifies which field in
 * that failure.
 */
package com.tellatec.xntalk.exception;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class ErrorDetailActivity$$ViewBinder<T extends ErrorDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_errorMessage, "field 'tvErrorMessage'");
    target.tvErrorMessage = finder.castView(view, R.id.tv_errorMessage, "field 'tvErrorMessage'");
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_report, "field 'tvReport'");
    target.tvReport = finder.castView(view, R.id.tv_report, "field 'tvReport'");
  }

  /**
   * Nulls each bound field so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvErrorMessage = null;
    target.viewCommonTitleBar = null;
    target.tvReport = null;
  }
}
