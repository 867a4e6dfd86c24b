/*
 * Binds an XNFriendSelectFragment's friend list and letter sidebar to their layout views by id,
 * casting each to its field type, and clears both fields on unbind. Both views are required, so
 * bind fails if the layout lacks either id.
 */
package com.tellatec.xntalk.tab.tab_chat.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class XNFriendSelectFragment$$ViewBinder<T extends XNFriendSelectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.friend_lv, "field 'lvFriend'");
        target.lvFriend = finder.castView(view, R.id.friend_lv, "field 'lvFriend'");
        view = finder.findRequiredView(source, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
        target.viewGroupSidebar = finder.castView(view, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
    }

    @Override
    public void unbind(T target) {
        target.lvFriend = null;
        target.viewGroupSidebar = null;
    }
}
