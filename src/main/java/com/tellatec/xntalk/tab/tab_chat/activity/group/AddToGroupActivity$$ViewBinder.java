/*
 * Attaches the add-to-group layout's views to the fields of an AddToGroupActivity. bind looks up
 * each of the five views by id, casts it to the type of its field and stores it on the target.
 * unbind sets those same five fields back to null. bind must run after the activity's content view
 * is set, because the lookups search the inflated layout.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class AddToGroupActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_chat.activity.group.AddToGroupActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife's findRequiredView fails with an error that quotes the given field
        // description when the id is absent, so a layout without any one of these ids stops
        // binding at that view.
        view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = finder.<CommonTitleBar>castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.group_head_iv, "field 'groupHeadIv'");
        target.groupHeadIv = finder.<SimpleDraweeView>castView(view, R.id.group_head_iv, "field 'groupHeadIv'");
        view = finder.findRequiredView(source, R.id.group_name_tv, "field 'groupNameTv'");
        target.groupNameTv = finder.<TextView>castView(view, R.id.group_name_tv, "field 'groupNameTv'");
        view = finder.findRequiredView(source, R.id.group_count_tv, "field 'groupCountTv'");
        target.groupCountTv = finder.<TextView>castView(view, R.id.group_count_tv, "field 'groupCountTv'");
        view = finder.findRequiredView(source, R.id.add_bt, "field 'addBt'");
        target.addBt = finder.<Button>castView(view, R.id.add_bt, "field 'addBt'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned, so the activity stops referring to the
        // views once they are released.
        target.viewCommonTitleBar = null;
        target.groupHeadIv = null;
        target.groupNameTv = null;
        target.groupCountTv = null;
        target.addBt = null;
    }
}
