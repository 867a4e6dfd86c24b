/*
 * Looks up the title bar and the folder-name field by id in the given source, casts them and
 * stores them in the target's fields; unbind clears both. The name field is bound from the id
 * discussion_name, and the title bar from yun_folder_create_title.
 */
package com.tellatec.xntalk.tab.tab_work.activity.yundisk;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class YunFolderCreateActivity$$ViewBinder<T extends YunFolderCreateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.yun_folder_create_title, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = finder.castView(view, R.id.yun_folder_create_title, "field 'viewCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.discussion_name, "field 'tv_folderName'");
        target.tv_folderName = finder.castView(view, R.id.discussion_name, "field 'tv_folderName'");
    }

    @Override
    public void unbind(T target) {
        target.viewCommonTitleBar = null;
        target.tv_folderName = null;
    }
}
