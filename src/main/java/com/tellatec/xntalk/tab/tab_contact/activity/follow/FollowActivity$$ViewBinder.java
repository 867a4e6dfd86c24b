/*
 * Binds the follow screen's three views to its fields: bind finds each required view by id, casts
 * it to the field's type and assigns it, failing at once if one is missing or of the wrong type.
 * unbind sets the same fields back to null.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.follow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class FollowActivity$$ViewBinder<T extends FollowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_common, "field 'lvCommon'");
    target.lvCommon = finder.castView(view, R.id.lv_common, "field 'lvCommon'");
    view = finder.findRequiredView(source, R.id.ll_no_follow, "field 'llNoFollow'");
    target.llNoFollow = finder.castView(view, R.id.ll_no_follow, "field 'llNoFollow'");
  }

  /**
   * Must clear exactly the fields set in bind.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.lvCommon = null;
    target.llNoFollow = null;
  }
}
