/*
 * Binds BuddyActivity's annotated view fields when ButterKnife.bind(this) runs in the activity.
 * bind looks up each id in the given source through findRequiredView, which fails when a view is
 * absent, and casts the view into the matching field. unbind sets the same seven fields back to
 * null.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.buddy;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class BuddyActivity$$ViewBinder<T extends BuddyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text in each call names the field in the error raised when its view is missing or
   * has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_common, "field 'lvCommon'");
    target.lvCommon = finder.castView(view, R.id.lv_common, "field 'lvCommon'");
    view = finder.findRequiredView(source, R.id.ll_no_buddy, "field 'llNoBuddy'");
    target.llNoBuddy = finder.castView(view, R.id.ll_no_buddy, "field 'llNoBuddy'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewSearch = finder.castView(view, R.id.view_search, "field 'viewSearch'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.add_friend_ly, "field 'addFriendLy'");
    target.addFriendLy = finder.castView(view, R.id.add_friend_ly, "field 'addFriendLy'");
    view = finder.findRequiredView(source, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
    target.viewGroupSidebar = finder.castView(view, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
  }

  /**
   * After this, any access to these fields sees null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.lvCommon = null;
    target.llNoBuddy = null;
    target.viewSearch = null;
    target.iv = null;
    target.addFriendLy = null;
    target.viewGroupSidebar = null;
  }
}
