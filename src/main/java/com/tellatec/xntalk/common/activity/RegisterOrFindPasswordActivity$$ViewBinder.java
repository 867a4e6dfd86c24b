/*
 * Wires the views of RegisterOrFindPasswordActivity's layout into its fields through ButterKnife.
 * bind looks up each of six ids in source, casts the view to the field's declared type and stores
 * it on target; unbind clears the same six fields to null. If an id is missing, findRequiredView
 * throws, and the quoted field name is what its message reports.
 */
package com.tellatec.xntalk.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class RegisterOrFindPasswordActivity$$ViewBinder<T extends com.tellatec.xntalk.common.activity.RegisterOrFindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called from ButterKnife.bind(this) in onCreate after setContentView, so source is the activity
   * and every id here must exist in its layout.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_register_country_code, "field 'registerCountryCode'");
    target.registerCountryCode = finder.castView(view, R.id.tv_register_country_code, "field 'registerCountryCode'");
    view = finder.findRequiredView(source, R.id.btn_register_next, "field 'btnRegisterNext'");
    target.btnRegisterNext = finder.castView(view, R.id.btn_register_next, "field 'btnRegisterNext'");
    view = finder.findRequiredView(source, R.id.et_register_mobilePhone, "field 'etRegisterMobilePhone'");
    target.etRegisterMobilePhone = finder.castView(view, R.id.et_register_mobilePhone, "field 'etRegisterMobilePhone'");
    view = finder.findRequiredView(source, R.id.notice_tv, "field 'noticeTv'");
    target.noticeTv = finder.castView(view, R.id.notice_tv, "field 'noticeTv'");
    view = finder.findRequiredView(source, R.id.country_code_ly, "field 'countryCodeLy'");
    target.countryCodeLy = finder.castView(view, R.id.country_code_ly, "field 'countryCodeLy'");
  }

  /**
   * Drops every reference bind set, so the activity no longer holds these views; any of these
   * fields read after this is null.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.registerCountryCode = null;
    target.btnRegisterNext = null;
    target.etRegisterMobilePhone = null;
    target.noticeTv = null;
    target.countryCodeLy = null;
  }
}
