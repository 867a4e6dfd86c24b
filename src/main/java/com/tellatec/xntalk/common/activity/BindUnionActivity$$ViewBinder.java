/*
 * Connects BindUnionActivity's seven annotated fields to their views for ButterKnife. bind looks
 * up each id in the source and stores the view, cast to the field's type, in the matching field;
 * unbind clears those same fields.
 */
package com.tellatec.xntalk.common.activity;

import android.view.View;

import com.tellatec.xntalk.R;

public class BindUnionActivity$$ViewBinder<T extends com.tellatec.xntalk.common.activity.BindUnionActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails, naming the quoted field, when an id is absent, so every one of
        // these ids must exist in the inflated layout.
        View view;
        view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.et_register_mobilePhone, "field 'etRegisterMobilePhone'");
        target.etRegisterMobilePhone = finder.castView(view, R.id.et_register_mobilePhone, "field 'etRegisterMobilePhone'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.send_code_bt, "field 'sendCodeBt'");
        target.sendCodeBt = finder.castView(view, R.id.send_code_bt, "field 'sendCodeBt'");
        view = finder.findRequiredView(source, R.id.et_register_name, "field 'etRegisterName'");
        target.etRegisterName = finder.castView(view, R.id.et_register_name, "field 'etRegisterName'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure'");
        target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    }

    /**
     * Nulls each bound field so the activity no longer holds its views after unbinding; a field
     * added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.viewCommonTitleBar = null;
        target.etRegisterMobilePhone = null;
        target.etCode = null;
        target.sendCodeBt = null;
        target.etRegisterName = null;
        target.etPassword = null;
        target.btnSure = null;
    }
}
