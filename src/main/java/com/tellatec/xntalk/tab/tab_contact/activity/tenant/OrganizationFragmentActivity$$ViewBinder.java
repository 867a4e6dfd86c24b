/*
 * Generated ButterKnife binder that fills OrganizationFragmentActivity's five @Bind view fields
 * from a view source and clears them again. bind looks up each id and casts it to the field's
 * type. The quoted field name is passed along so a lookup or cast error can name the field. unbind
 * nulls every field that bind set.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.tenant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class OrganizationFragmentActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_contact.activity.tenant.OrganizationFragmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for each lookup, and its result is cast into the matching target
    // field straight away.
    View view;
    view = finder.findRequiredView(source, R.id.lv_organization, "field 'lvOrganization'");
    target.lvOrganization = finder.castView(view, R.id.lv_organization, "field 'lvOrganization'");
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_none, "field 'lvNone'");
    target.lvNone = finder.castView(view, R.id.lv_none, "field 'lvNone'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    target.llBackBreadOne = finder.castView(view, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
    target.llBackBreadTwo = finder.castView(view, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same five fields bind assigned, so the target stops holding its views after
    // unbinding.
    target.lvOrganization = null;
    target.viewCommonTitleBar = null;
    target.lvNone = null;
    target.llBackBreadOne = null;
    target.llBackBreadTwo = null;
  }
}
