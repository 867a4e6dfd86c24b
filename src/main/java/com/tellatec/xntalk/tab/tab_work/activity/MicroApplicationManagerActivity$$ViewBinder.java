/*
 * Fills the activity's five view fields from the inflated layout by id and casts each one to its
 * field type; unbind later sets the same five fields back to null.
 */
package com.tellatec.xntalk.tab.tab_work.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class MicroApplicationManagerActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_work.activity.MicroApplicationManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView, which is given the field description to use in
   * its error if the id is absent, then cast with castView using the same id and description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_applications, "field 'lvApplications'");
    target.lvApplications = (ListView) finder.castView(view, R.id.lv_applications, "field 'lvApplications'");
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_applications_other, "field 'lvApplicationsOther'");
    target.lvApplicationsOther = (ListView) finder.castView(view, R.id.lv_applications_other, "field 'lvApplicationsOther'");
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther'");
    target.tvOther = (TextView) finder.castView(view, R.id.tv_other, "field 'tvOther'");
    view = finder.findRequiredView(source, R.id.tv_common, "field 'tvCommon'");
    target.tvCommon = (TextView) finder.castView(view, R.id.tv_common, "field 'tvCommon'");
  }

  /**
   * Clears every field that bind set, so the target keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.lvApplications = null;
    target.viewCommonTitleBar = null;
    target.lvApplicationsOther = null;
    target.tvOther = null;
    target.tvCommon = null;
  }
}
