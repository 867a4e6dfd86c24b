/*
 * Binds the five views of the group-picture screen onto the activity's fields by id: title bar,
 * preview image, name label, grid of choices and bottom layout. unbind clears those fields again.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class SetGroupHeadActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup.SetGroupHeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, naming the quoted field, if its id is missing from the source, and the
    // cast makes the view match the field's type, such as the preview image or the grid.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.group_head_iv, "field 'groupHeadIv'");
    target.groupHeadIv = finder.castView(view, R.id.group_head_iv, "field 'groupHeadIv'");
    view = finder.findRequiredView(source, R.id.group_name_tv, "field 'groupNameTv'");
    target.groupNameTv = finder.castView(view, R.id.group_name_tv, "field 'groupNameTv'");
    view = finder.findRequiredView(source, R.id.head_gv, "field 'headGv'");
    target.headGv = finder.castView(view, R.id.head_gv, "field 'headGv'");
    view = finder.findRequiredView(source, R.id.bottom_ly, "field 'bottomLy'");
    target.bottomLy = finder.castView(view, R.id.bottom_ly, "field 'bottomLy'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops this object's references to the views once binding is no
    // longer needed.
    target.viewCommonTitleBar = null;
    target.groupHeadIv = null;
    target.groupNameTv = null;
    target.headGv = null;
    target.bottomLy = null;
  }
}
