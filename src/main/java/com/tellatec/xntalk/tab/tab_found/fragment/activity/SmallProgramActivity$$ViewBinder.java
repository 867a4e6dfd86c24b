/*
 * Copies four views from the inflated layout into the activity's annotated fields, and clears
 * those fields again on unbind. Each view is first looked up as required and then cast to the
 * field's type. A missing id or a view of the wrong class therefore fails at bind time rather than
 * later in the activity.
 */
package com.tellatec.xntalk.tab.tab_found.fragment.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class SmallProgramActivity$$ViewBinder<T extends SmallProgramActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each found view until it is cast. The quoted description names the
    // field in any error message.
    View view = (View) finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewSearch = (ClearEditText) finder.castView(view, R.id.view_search, "field 'viewSearch'");
    view = (View) finder.findRequiredView(source, R.id.lv_sp, "field 'lvSp'");
    target.lvSp = (ListView) finder.castView(view, R.id.lv_sp, "field 'lvSp'");
    view = (View) finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.rl_search_empty, "field 'rlSearchEmpty'");
    target.rlSearchEmpty = (RelativeLayout) finder.castView(view, R.id.rl_search_empty, "field 'rlSearchEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views, so any field read after
    // unbind is null.
    target.viewSearch = null;
    target.lvSp = null;
    target.viewCommonTitleBar = null;
    target.rlSearchEmpty = null;
  }
}
