/*
 * Wires the change-password screen's title bar, three password inputs and submit button to layout
 * views by id, and clears them again. bind stops with an error naming the field if an id is
 * missing from the layout or the view has the wrong type. unbind nulls all five fields.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class ChangePasswordActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.setting.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    // The old, new and repeated password inputs are bound here; the activity's submit handler
    // reads all three.
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword'");
    target.etOldPassword = finder.castView(view, R.id.et_old_password, "field 'etOldPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password_again, "field 'etNewPasswordAgain'");
    target.etNewPasswordAgain = finder.castView(view, R.id.et_new_password_again, "field 'etNewPasswordAgain'");
    view = finder.findRequiredView(source, R.id.bt_submit_password, "field 'btSubmitPassword'");
    target.btSubmitPassword = finder.castView(view, R.id.bt_submit_password, "field 'btSubmitPassword'");
  }

  @Override
  public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etNewPasswordAgain = null;
    target.btSubmitPassword = null;
  }
}
