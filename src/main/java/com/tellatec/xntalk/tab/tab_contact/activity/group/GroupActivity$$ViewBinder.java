/*
 * Looks up the title bar, group list and empty-group layout by id in the source and assigns them
 * to the matching fields of the activity, and clears those same three fields on unbind.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class GroupActivity$$ViewBinder<T extends GroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    // castView converts the found view to the field's declared type, and the quoted field name
    // labels any failure message.
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_group, "field 'lvGroup'");
    target.lvGroup = finder.castView(view, R.id.lv_group, "field 'lvGroup'");
    view = finder.findRequiredView(source, R.id.ll_no_group, "field 'llNoGroup'");
    target.llNoGroup = finder.castView(view, R.id.ll_no_group, "field 'llNoGroup'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to the bound views.
    target.viewCommonTitleBar = null;
    target.lvGroup = null;
    target.llNoGroup = null;
  }
}
