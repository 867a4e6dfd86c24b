/*
 * Binds the select-member screen's views onto the activity's fields. bind looks up each resource
 * id in the source, casts the found view to the field's declared type and stores it on the target.
 * unbind nulls the same nine fields. The field set here must match the @Bind annotations in the
 * activity. A view absent from the layout makes findRequiredView throw, which stops binding.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.SideBar;

public class SelectTeamMerberActivity$$ViewBinder<T extends SelectTeamMerberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls repeats one pattern: find the view by id, then cast it to the field type.
    // The quoted field name appears only in the error raised if the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_common, "field 'lvCommon'");
    target.lvCommon = (ListView) finder.castView(view, R.id.lv_common, "field 'lvCommon'");
    view = finder.findRequiredView(source, R.id.ll_no_buddy, "field 'llNoBuddy'");
    target.llNoBuddy = (LinearLayout) finder.castView(view, R.id.ll_no_buddy, "field 'llNoBuddy'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewSearch = (ClearEditText) finder.castView(view, R.id.view_search, "field 'viewSearch'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = (SimpleDraweeView) finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.add_friend_ly, "field 'addFriendLy'");
    target.addFriendLy = (RelativeLayout) finder.castView(view, R.id.add_friend_ly, "field 'addFriendLy'");
    view = finder.findRequiredView(source, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
    target.viewGroupSidebar = (SideBar) finder.castView(view, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
    // bottomLine and topLine are plain View fields, so they take the found view without a cast.
    // topLine comes from the view_select_top id, not from an id named after the field.
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.view_select_top, "field 'topLine'");
    target.topLine = view;
  }

  /**
   * Sets to null exactly the nine fields that bind assigned, dropping the target's references to
   * the views.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.lvCommon = null;
    target.llNoBuddy = null;
    target.viewSearch = null;
    target.iv = null;
    target.addFriendLy = null;
    target.viewGroupSidebar = null;
    target.bottomLine = null;
    target.topLine = null;
  }
}
