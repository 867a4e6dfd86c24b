/*
 * Wires the six view fields of an AddBuddyActivity to views looked up by id in a source, and
 * clears them again on unbind. bind resolves each id with findRequiredView, so a layout that lacks
 * any of these ids fails at bind time instead of leaving a field null. castView then narrows each
 * view to the field's declared type.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.buddy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class AddBuddyActivity$$ViewBinder<T extends AddBuddyActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string names the field in the error raised when the id is missing from the
        // source.
        view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
        target.viewSearch = finder.castView(view, R.id.view_search, "field 'viewSearch'");
        view = finder.findRequiredView(source, R.id.ll_qrcode, "field 'llAddBuddyQrcode'");
        target.llAddBuddyQrcode = finder.castView(view, R.id.ll_qrcode, "field 'llAddBuddyQrcode'");
        view = finder.findRequiredView(source, R.id.rl_buddy_scanner, "field 'rlBuddyQrcode'");
        target.rlBuddyQrcode = finder.castView(view, R.id.rl_buddy_scanner, "field 'rlBuddyQrcode'");
        view = finder.findRequiredView(source, R.id.rl_buddy_tenant, "field 'rlBuddyTenant'");
        target.rlBuddyTenant = finder.castView(view, R.id.rl_buddy_tenant, "field 'rlBuddyTenant'");
        view = finder.findRequiredView(source, R.id.tv_myQrcode, "field 'tv_myQrcode'");
        target.tv_myQrcode = finder.castView(view, R.id.tv_myQrcode, "field 'tv_myQrcode'");
    }

    /**
     * Mirrors bind: every field set there is nulled here, so a newly bound field needs a matching
     * line in both methods.
     */
    @Override public void unbind(T target) {
        target.viewCommonTitleBar = null;
        target.viewSearch = null;
        target.llAddBuddyQrcode = null;
        target.rlBuddyQrcode = null;
        target.rlBuddyTenant = null;
        target.tv_myQrcode = null;
    }
}
