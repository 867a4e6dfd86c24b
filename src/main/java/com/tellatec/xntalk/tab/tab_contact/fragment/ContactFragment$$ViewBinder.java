/*
 * Connects the views in a ContactFragment's layout to the fragment's annotated fields, and clears
 * those fields again. bind finds each id in the source through the ButterKnife finder and casts
 * the view to the field's type. unbind sets the same seven fields back to null, so the fragment
 * keeps no views once its view is gone.
 */
package com.tellatec.xntalk.tab.tab_contact.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class ContactFragment$$ViewBinder<T extends ContactFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field. The finder reports it when a required view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.lv_tenant, "field 'lvTenant'");
    target.lvTenant = finder.castView(view, R.id.lv_tenant, "field 'lvTenant'");
    view = finder.findRequiredView(source, R.id.rl_contact_mobile, "field 'rlContactMobile'");
    target.rlContactMobile = finder.castView(view, R.id.rl_contact_mobile, "field 'rlContactMobile'");
    view = finder.findRequiredView(source, R.id.rl_contact_buddy, "field 'rlContactBuddy'");
    target.rlContactBuddy = finder.castView(view, R.id.rl_contact_buddy, "field 'rlContactBuddy'");
    view = finder.findRequiredView(source, R.id.rl_contact_group, "field 'rlContactGroup'");
    target.rlContactGroup = finder.castView(view, R.id.rl_contact_group, "field 'rlContactGroup'");
    view = finder.findRequiredView(source, R.id.rl_contact_follow, "field 'rlContactFollow'");
    target.rlContactFollow = finder.castView(view, R.id.rl_contact_follow, "field 'rlContactFollow'");
    // The list with id lv_common goes into the field named rlCommon. The fragment uses that field
    // for its frequent-contact list.
    view = finder.findRequiredView(source, R.id.lv_common, "field 'rlCommon'");
    target.rlCommon = finder.castView(view, R.id.lv_common, "field 'rlCommon'");
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
  }

  @Override
  public void unbind(T target) {
    // This must clear every field that bind sets, so each new binding needs a matching line here.
    target.lvTenant = null;
    target.rlContactMobile = null;
    target.rlContactBuddy = null;
    target.rlContactGroup = null;
    target.rlContactFollow = null;
    target.rlCommon = null;
    target.viewCommonTitleBar = null;
  }
}
