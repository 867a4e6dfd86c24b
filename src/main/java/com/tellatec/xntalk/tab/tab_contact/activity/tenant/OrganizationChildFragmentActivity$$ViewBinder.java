/*
 * Connects the views of the tenant organization screen to its fields. bind looks up each required
 * view by id in the source, casts it to the field's type and assigns it straight to the target's
 * package-private field. unbind clears those same six fields.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.tenant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class OrganizationChildFragmentActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_contact.activity.tenant.OrganizationChildFragmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, with the quoted field description in the
    // message, so a renamed layout id fails as soon as the screen is bound.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_organization, "field 'lvOrganization'");
    target.lvOrganization = finder.castView(view, R.id.lv_organization, "field 'lvOrganization'");
    view = finder.findRequiredView(source, R.id.lv_tenant, "field 'lvTenant'");
    target.lvTenant = finder.castView(view, R.id.lv_tenant, "field 'lvTenant'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    target.llBackBreadOne = finder.castView(view, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
    target.llBackBreadTwo = finder.castView(view, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_three, "field 'llBackBreadThree'");
    target.llBackBreadThree = finder.castView(view, R.id.ll_back_bread_three, "field 'llBackBreadThree'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the screen's references to its views after unbinding; the set of
    // fields must match what bind assigns.
    target.viewCommonTitleBar = null;
    target.lvOrganization = null;
    target.lvTenant = null;
    target.llBackBreadOne = null;
    target.llBackBreadTwo = null;
    target.llBackBreadThree = null;
  }
}
