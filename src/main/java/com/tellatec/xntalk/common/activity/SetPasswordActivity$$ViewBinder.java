/*
 * Resolves the eleven views of a SetPasswordActivity by id and stores them in its package-visible
 * fields, and unbind sets the same eleven fields back to null. Every lookup is required, so a
 * layout lacking any of these ids makes bind fail instead of leaving a field null.
 */
package com.tellatec.xntalk.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class SetPasswordActivity$$ViewBinder<T extends com.tellatec.xntalk.common.activity.SetPasswordActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of lines first finds the view, failing with the quoted description if the id is
    // absent. castView then checks the view against the field's declared type, so a widget of the
    // wrong class is reported by field name.
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    // The id suffix differs from the field name here, and the quoted description names the field,
    // so errors point at etPassword.
    view = finder.findRequiredView(source, R.id.et_password_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_password_nickName, "field 'etPasswordNickName'");
    target.etPasswordNickName = finder.castView(view, R.id.et_password_nickName, "field 'etPasswordNickName'");
    view = finder.findRequiredView(source, R.id.btn_password_complete, "field 'btnComplete'");
    target.btnComplete = finder.castView(view, R.id.btn_password_complete, "field 'btnComplete'");
    view = finder.findRequiredView(source, R.id.bt_switch, "field 'btSwitch'");
    target.btSwitch = finder.castView(view, R.id.bt_switch, "field 'btSwitch'");
    view = finder.findRequiredView(source, R.id.tx_hint, "field 'txHint'");
    target.txHint = finder.castView(view, R.id.tx_hint, "field 'txHint'");
    view = finder.findRequiredView(source, R.id.et_bindUserAccount, "field 'etBindUserAccount'");
    target.etBindUserAccount = finder.castView(view, R.id.et_bindUserAccount, "field 'etBindUserAccount'");
    view = finder.findRequiredView(source, R.id.rl_tenant_account, "field 'rlTenantAccount'");
    target.rlTenantAccount = finder.castView(view, R.id.rl_tenant_account, "field 'rlTenantAccount'");
    view = finder.findRequiredView(source, R.id.tv_tenant_tip, "field 'tvTenantTip'");
    target.tvTenantTip = finder.castView(view, R.id.tv_tenant_tip, "field 'tvTenantTip'");
    view = finder.findRequiredView(source, R.id.et_password_confirm, "field 'etPasswordConfirm'");
    target.etPasswordConfirm = finder.castView(view, R.id.et_password_confirm, "field 'etPasswordConfirm'");
    view = finder.findRequiredView(source, R.id.bt_switch_confirm, "field 'btSwitchConfirm'");
    target.btSwitchConfirm = finder.castView(view, R.id.bt_switch_confirm, "field 'btSwitchConfirm'");
  }

  /**
   * Clears exactly the set of fields that bind filled; a field added to bind needs a matching line
   * here, or the activity keeps a reference to its old view.
   */
  @Override
  public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.etPassword = null;
    target.etPasswordNickName = null;
    target.btnComplete = null;
    target.btSwitch = null;
    target.txHint = null;
    target.etBindUserAccount = null;
    target.rlTenantAccount = null;
    target.tvTenantTip = null;
    target.etPasswordConfirm = null;
    target.btSwitchConfirm = null;
  }
}
