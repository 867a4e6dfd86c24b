/*
 * Binds the eight view fields of CommonPersonOrganizationSelectFragment from its layout through
 * ButterKnife's Finder, and clears them again on unbind. bind must run before the fragment touches
 * those fields, and unbind sets each one back to null.
 */
package com.tellatec.xntalk.support.widget.choosetenantperson;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class CommonPersonOrganizationSelectFragment$$ViewBinder<T extends CommonPersonOrganizationSelectFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes the same two steps. findRequiredView looks the id up in source and fails with
   * the quoted field description if the id is absent, then castView casts the view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The reused local view only carries each lookup into the cast that follows it.
    view = finder.findRequiredView(source, R.id.lv_organization, "field 'lvOrganization'");
    target.lvOrganization = finder.castView(view, R.id.lv_organization, "field 'lvOrganization'");
    view = finder.findRequiredView(source, R.id.lv_none, "field 'noneListView'");
    target.noneListView = finder.castView(view, R.id.lv_none, "field 'noneListView'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    target.llBackBreadOne = finder.castView(view, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
    target.llBackBreadTwo = finder.castView(view, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
    view = finder.findRequiredView(source, R.id.select_all_ly, "field 'selectAllLy'");
    target.selectAllLy = finder.castView(view, R.id.select_all_ly, "field 'selectAllLy'");
    view = finder.findRequiredView(source, R.id.imgicon, "field 'imgicon'");
    target.imgicon = finder.castView(view, R.id.imgicon, "field 'imgicon'");
    view = finder.findRequiredView(source, R.id.txtemptyMessage, "field 'txtemptyMessage'");
    target.txtemptyMessage = finder.castView(view, R.id.txtemptyMessage, "field 'txtemptyMessage'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the fragment no longer holds these views after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.lvOrganization = null;
    target.noneListView = null;
    target.llBackBreadOne = null;
    target.llBackBreadTwo = null;
    target.selectAllLy = null;
    target.imgicon = null;
    target.txtemptyMessage = null;
    target.container = null;
  }
}
