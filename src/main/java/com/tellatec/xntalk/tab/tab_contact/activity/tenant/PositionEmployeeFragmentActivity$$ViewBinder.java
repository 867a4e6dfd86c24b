/*
 * Attaches views from the inflated layout to the activity's annotated fields, and detaches them
 * again. bind looks up each view by resource id through the Finder, casts it to the field's type
 * and stores it on the target. unbind sets the same seven fields back to null.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.tenant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class PositionEmployeeFragmentActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_contact.activity.tenant.PositionEmployeeFragmentActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {


    // One local is reused for every lookup, because each view is cast and stored before the next
    // lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    target.commonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    // The lv_tenant id fills the field named lvBranch, so the field name and the id name differ.
    view = finder.findRequiredView(source, R.id.lv_tenant, "field 'lvBranch'");
    target.lvBranch = (ListView) finder.castView(view, R.id.lv_tenant, "field 'lvBranch'");
    view = finder.findRequiredView(source, R.id.lv_position_employee, "field 'positionEmployeeListView'");
    target.positionEmployeeListView = (ListView) finder.castView(view, R.id.lv_position_employee, "field 'positionEmployeeListView'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_one, "field 'back_bread_one_ly'");
    target.back_bread_one_ly = (LinearLayout) finder.castView(view, R.id.ll_back_bread_one, "field 'back_bread_one_ly'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_two, "field 'back_bread_two_ly'");
    target.back_bread_two_ly = (LinearLayout) finder.castView(view, R.id.ll_back_bread_two, "field 'back_bread_two_ly'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_three, "field 'back_bread_three_ly'");
    target.back_bread_three_ly = (LinearLayout) finder.castView(view, R.id.ll_back_bread_three, "field 'back_bread_three_ly'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_four, "field 'back_bread_four_ly'");
    target.back_bread_four_ly = (LinearLayout) finder.castView(view, R.id.ll_back_bread_four, "field 'back_bread_four_ly'");
  }

  @Override
  public void unbind(T target) {

    target.commonTitleBar = null;
    target.lvBranch = null;
    target.positionEmployeeListView = null;
    target.back_bread_one_ly = null;
    target.back_bread_two_ly = null;
    target.back_bread_three_ly = null;
    target.back_bread_four_ly = null;
  }
}
