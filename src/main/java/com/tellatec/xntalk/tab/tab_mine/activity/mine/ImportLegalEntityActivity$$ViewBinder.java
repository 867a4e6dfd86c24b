/*
 * Connects an ImportLegalEntityActivity to the views of its inflated layout and later releases
 * them. bind looks up seven views by resource id, casts each to the type of its matching field and
 * stores it on the target. unbind sets those same seven fields back to null, so bind must run
 * before the fields are used and unbind only once they are no longer needed.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class ImportLegalEntityActivity$$ViewBinder<T extends ImportLegalEntityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the id is absent from source, ButterKnife throws an exception
    // whose message carries the quoted field description rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.bt_select, "field 'btSelect'");
    target.btSelect = finder.castView(view, R.id.bt_select, "field 'btSelect'");
    view = finder.findRequiredView(source, R.id.gv_contact_select_area, "field 'gvContactSelectArea'");
    target.gvContactSelectArea = finder.castView(view, R.id.gv_contact_select_area, "field 'gvContactSelectArea'");
    view = finder.findRequiredView(source, R.id.no_data_ly, "field 'noDataLy'");
    target.noDataLy = finder.castView(view, R.id.no_data_ly, "field 'noDataLy'");
    view = finder.findRequiredView(source, R.id.view_contact_select_area, "field 'viewContactSelectArea'");
    target.viewContactSelectArea = finder.castView(view, R.id.view_contact_select_area, "field 'viewContactSelectArea'");
    view = finder.findRequiredView(source, R.id.rl_ctrl, "field 'rlCtrl'");
    target.rlCtrl = finder.castView(view, R.id.rl_ctrl, "field 'rlCtrl'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views.
    target.viewCommonTitleBar = null;
    target.listview = null;
    target.btSelect = null;
    target.gvContactSelectArea = null;
    target.noDataLy = null;
    target.viewContactSelectArea = null;
    target.rlCtrl = null;
  }
}
