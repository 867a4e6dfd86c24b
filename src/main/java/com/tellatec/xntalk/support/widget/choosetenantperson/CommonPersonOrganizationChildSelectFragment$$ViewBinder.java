/*
 * Wires the annotated view fields of CommonPersonOrganizationChildSelectFragment to views in a
 * layout by id, through ButterKnife's ViewBinder interface. bind looks up each of the six required
 * views in the source and assigns it to its field, and unbind clears the same six fields.
 */
package com.tellatec.xntalk.support.widget.choosetenantperson;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.wheel.ListViewForScrollView;

public class CommonPersonOrganizationChildSelectFragment$$ViewBinder<T extends com.tellatec.xntalk.support.widget.choosetenantperson.CommonPersonOrganizationChildSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from source, so
    // each id here must exist in the bound layout; castView converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.lv_organization, "field 'lvOrganization'");
    target.lvOrganization = finder.castView(view, R.id.lv_organization, "field 'lvOrganization'");
    view = finder.findRequiredView(source, R.id.lv_tenant, "field 'positionListView'");
    target.positionListView = finder.castView(view, R.id.lv_tenant, "field 'positionListView'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    target.llBackBreadOne = finder.castView(view, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
    target.llBackBreadTwo = finder.castView(view, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_three, "field 'llBackBreadThree'");
    target.llBackBreadThree = finder.castView(view, R.id.ll_back_bread_three, "field 'llBackBreadThree'");
    view = finder.findRequiredView(source, R.id.select_all_ly, "field 'selectAllLy'");
    target.selectAllLy = finder.castView(view, R.id.select_all_ly, "field 'selectAllLy'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set, dropping the fragment's references to the views.
    target.lvOrganization = null;
    target.positionListView = null;
    target.llBackBreadOne = null;
    target.llBackBreadTwo = null;
    target.llBackBreadThree = null;
    target.selectAllLy = null;
  }
}
