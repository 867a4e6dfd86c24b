/*
 * Looks up the five views that CheckCodeActivity needs by resource id and stores each one into the
 * matching field of the activity. bind fills the fields, and unbind clears them again.
 */
package com.tellatec.xntalk.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jungly.gridpasswordview.GridPasswordView;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class CheckCodeActivity$$ViewBinder<T extends CheckCodeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails, naming the field in its message, when the id is absent
     * from the source. castView then converts the found view to the field's declared type before
     * assigning it. The order of the five lookups does not matter, since each one writes a
     * separate field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.btn_checkcode_next, "field 'btnCheckcodeNext'");
        target.btnCheckcodeNext = finder.castView(view, R.id.btn_checkcode_next, "field 'btnCheckcodeNext'");
        view = finder.findRequiredView(source, R.id.tv_send_mobile_msg, "field 'tvSendMobileMsg'");
        target.tvSendMobileMsg = finder.castView(view, R.id.tv_send_mobile_msg, "field 'tvSendMobileMsg'");
        view = finder.findRequiredView(source, R.id.tv_reload_verification_code, "field 'tvReloadVerificationCode'");
        target.tvReloadVerificationCode = finder.castView(view, R.id.tv_reload_verification_code, "field 'tvReloadVerificationCode'");
        view = finder.findRequiredView(source, R.id.pswView, "field 'pswView'");
        target.pswView = finder.castView(view, R.id.pswView, "field 'pswView'");
    }

    /**
     * Sets every field filled by bind back to null, so the activity keeps no references to views
     * after it is unbound.
     */
    @Override public void unbind(T target) {
        target.viewCommonTitleBar = null;
        target.btnCheckcodeNext = null;
        target.tvSendMobileMsg = null;
        target.tvReloadVerificationCode = null;
        target.pswView = null;
    }
}
