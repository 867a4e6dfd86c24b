/*
 * Looks up the four required views of the contact selector layout by id and stores them in the
 * activity's fields, and clears those fields again on unbind. Each lookup fails with the quoted
 * field name in its message if the view is missing or cannot be cast to the field's type.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.horizontallistview.HorizontalListView;

public class ContactSelectorActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.bt_select, "field 'btSelect'");
    target.btSelect = finder.castView(view, R.id.bt_select, "field 'btSelect'");
    view = finder.findRequiredView(source, R.id.gv_contact_select_area, "field 'gvContactSelectArea'");
    target.gvContactSelectArea = finder.castView(view, R.id.gv_contact_select_area, "field 'gvContactSelectArea'");
    view = finder.findRequiredView(source, R.id.hlv, "field 'hlv'");
    target.hlv = finder.castView(view, R.id.hlv, "field 'hlv'");
  }

  /**
   * Nulls every field assigned in bind so the activity no longer holds its views after unbind; it
   * must list the same fields as bind.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.btSelect = null;
    target.gvContactSelectArea = null;
    target.hlv = null;
  }
}
