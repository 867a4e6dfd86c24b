/*
 * Connects the five view fields of a TenantSelectFragment to views in its inflated layout, and
 * clears them again. bind looks up each view by resource id and casts it to the field's type, and
 * unbind sets the same fields back to null so the fragment drops its view references.
 */
package com.tellatec.xntalk.tab.tab_chat.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class TenantSelectFragment$$ViewBinder<T extends TenantSelectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the layout has no view
        // with this id, so every id used here must exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.lv_tenant, "field 'lvTenant'");
        target.lvTenant = finder.castView(view, R.id.lv_tenant, "field 'lvTenant'");
        view = finder.findRequiredView(source, R.id.ll_qytxl, "field 'llqytxlLy'");
        target.llqytxlLy = finder.castView(view, R.id.ll_qytxl, "field 'llqytxlLy'");
        view = finder.findRequiredView(source, R.id.rl_contact_mobile, "field 'rlMobileContact'");
        target.rlMobileContact = finder.castView(view, R.id.rl_contact_mobile, "field 'rlMobileContact'");
        view = finder.findRequiredView(source, R.id.rl_contact_buddy, "field 'rlBuddyContact'");
        target.rlBuddyContact = finder.castView(view, R.id.rl_contact_buddy, "field 'rlBuddyContact'");
        view = finder.findRequiredView(source, R.id.lv_common, "field 'lvCommon'");
        target.lvCommon = finder.castView(view, R.id.lv_common, "field 'lvCommon'");
    }

    @Override
    public void unbind(T target) {
        target.lvTenant = null;
        target.llqytxlLy = null;
        target.rlMobileContact = null;
        target.rlBuddyContact = null;
        target.lvCommon = null;
    }
}
