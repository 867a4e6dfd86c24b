/*
 * Connects the seven view fields of a PersonSelectActivity to views looked up by id in the given
 * source, and later releases them. bind handles each field in two steps: a required lookup by
 * resource id, then a cast to the field's declared type. The quoted description names the target
 * field for error reports. unbind nulls exactly the same seven fields, so the activity no longer
 * holds the views after teardown.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.SideBar;

public class PersonSelectActivity$$ViewBinder<T extends PersonSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.select_person_ly, "field 'selectPersonLy'");
    target.selectPersonLy = finder.castView(view, R.id.select_person_ly, "field 'selectPersonLy'");
    view = finder.findRequiredView(source, R.id.selected_person_tv, "field 'selectedPersonTv'");
    target.selectedPersonTv = finder.castView(view, R.id.selected_person_tv, "field 'selectedPersonTv'");
    view = finder.findRequiredView(source, R.id.select_all_ck, "field 'selectAllCk'");
    target.selectAllCk = finder.castView(view, R.id.select_all_ck, "field 'selectAllCk'");
    view = finder.findRequiredView(source, R.id.friend_lv, "field 'friendLv'");
    target.friendLv = finder.castView(view, R.id.friend_lv, "field 'friendLv'");
    view = finder.findRequiredView(source, R.id.tv_dialog, "field 'tvDialog'");
    target.tvDialog = finder.castView(view, R.id.tv_dialog, "field 'tvDialog'");
    view = finder.findRequiredView(source, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
    target.viewGroupSidebar = finder.castView(view, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
  }

  @Override
  public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.selectPersonLy = null;
    target.selectedPersonTv = null;
    target.selectAllCk = null;
    target.friendLv = null;
    target.tvDialog = null;
    target.viewGroupSidebar = null;
  }
}
