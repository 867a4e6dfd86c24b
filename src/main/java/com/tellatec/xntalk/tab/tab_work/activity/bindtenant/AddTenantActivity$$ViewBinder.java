/*
 * Copies the title bar and the account and password fields of the bind layout into
 * AddTenantActivity's @Bind fields. findRequiredView fails with the quoted field name if an id is
 * missing, and unbind clears all three fields.
 */
package com.tellatec.xntalk.tab.tab_work.activity.bindtenant;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class AddTenantActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_work.activity.bindtenant.AddTenantActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.edt_union_account, "field 'edtUnionAccount'");
    target.edtUnionAccount = finder.castView(view, R.id.edt_union_account, "field 'edtUnionAccount'");
    view = finder.findRequiredView(source, R.id.edt_union_password, "field 'edtUnionPassword'");
    target.edtUnionPassword = finder.castView(view, R.id.edt_union_password, "field 'edtUnionPassword'");
  }

  /**
   * Undoes bind by nulling each field that bind set.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.edtUnionAccount = null;
    target.edtUnionPassword = null;
  }
}
