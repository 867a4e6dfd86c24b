/*
 * Binds the three views of the group-name screen onto the activity's fields by id, and clears them
 * again in unbind; bind needs the activity's layout to be set first, because each view is looked
 * up in the given source.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class CreateGroupNameActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup.CreateGroupNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is absent, and castView converts
    // the view to the field's declared type: title bar, text box, then button.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.group_name_et, "field 'groupNameEt'");
    target.groupNameEt = finder.castView(view, R.id.group_name_et, "field 'groupNameEt'");
    view = finder.findRequiredView(source, R.id.next_bt, "field 'nextBt'");
    target.nextBt = finder.castView(view, R.id.next_bt, "field 'nextBt'");
  }

  @Override
  public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.groupNameEt = null;
    target.nextBt = null;
  }
}
