/*
 * Binds the six views of ReportLossNextActivity's layout into the target's fields by id: the
 * account and password fields, the next button, the title bar, the country-code row and its label.
 * unbind nulls the same six fields.
 */
package com.tellatec.xntalk.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class ReportLossNextActivity$$ViewBinder<T extends com.tellatec.xntalk.common.activity.ReportLossNextActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if its id is absent, naming the field in its message; castView
   * then checks the view against the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
      view = finder.findRequiredView(source, R.id.ll_guashi_code, "field 'llGuashiCode'");
    target.llGuashiCode = finder.castView(view, R.id.ll_guashi_code, "field 'llGuashiCode'");
    view = finder.findRequiredView(source, R.id.tv_guashi_country_code, "field 'guashiGountryCode'");
    target.guashiGountryCode = finder.castView(view, R.id.tv_guashi_country_code, "field 'guashiGountryCode'");
  }

  /**
   * Clears the references so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.etAccount = null;
    target.etPassword = null;
    target.btNext = null;
    target.viewCommonTitleBar = null;
      target.llGuashiCode = null;
      target.guashiGountryCode = null;
  }
}
