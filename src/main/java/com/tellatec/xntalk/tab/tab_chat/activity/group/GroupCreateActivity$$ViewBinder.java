/*
 * Connects a GroupCreateActivity's four annotated view fields to views looked up by id in the
 * given source, and clears them again on unbind. The activity can use those fields only after bind
 * has run, and they are null again after unbind.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.SideBar;

public class GroupCreateActivity$$ViewBinder<T extends GroupCreateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each view is fetched as required, so a missing id fails at this point with the quoted
        // field description, and it is then cast to the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.view_buddy_nickname, "field 'viewBuddyNickName'");
        target.viewBuddyNickName = finder.castView(view, R.id.view_buddy_nickname, "field 'viewBuddyNickName'");
        view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
        target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
        view = finder.findRequiredView(source, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
        target.viewGroupSidebar = finder.castView(view, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the activity's references to the bound views.
        target.viewCommonTitleBar = null;
        target.viewBuddyNickName = null;
        target.lvContent = null;
        target.viewGroupSidebar = null;
    }
}
