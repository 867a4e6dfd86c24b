/*
 * Binds the search screen's four views to its fields: bind finds each required view by resource id
 * in the source, casts it to the field's type and assigns it, so a missing id or a mismatched type
 * fails here when binding instead of leaving a null field. unbind sets the same four fields back
 * to null.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.buddy;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class SearchBuddyActivity$$ViewBinder<T extends SearchBuddyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewSearch = finder.castView(view, R.id.view_search, "field 'viewSearch'");
    view = finder.findRequiredView(source, R.id.lv_common, "field 'lvCommon'");
    target.lvCommon = finder.castView(view, R.id.lv_common, "field 'lvCommon'");
    view = finder.findRequiredView(source, R.id.rl_search_empty, "field 'rlSearchEmpty'");
    target.rlSearchEmpty = finder.castView(view, R.id.rl_search_empty, "field 'rlSearchEmpty'");
  }

  /**
   * Clears exactly the fields set in bind, so a view added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.viewSearch = null;
    target.lvCommon = null;
    target.rlSearchEmpty = null;
  }
}
