/*
 * Looks up the title bar, the result list, the empty-state layout and the caption text by resource
 * id in the given source, casts each one and stores it in the target's fields; unbind clears all
 * four. A layout missing any of these ids fails during bind.
 */
package com.tellatec.xntalk.tab.tab_work.activity.yundisk;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class YunFolderFileSearchListActivity$$ViewBinder<T extends YunFolderFileSearchListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.yun_folder_file_listview, "field 'yunFolderFileListview'");
        target.yunFolderFileListview = finder.castView(view, R.id.yun_folder_file_listview, "field 'yunFolderFileListview'");
        // The id yun_list_null_view fills the field emptyView, which the activity shows when a
        // search finds nothing.
        view = finder.findRequiredView(source, R.id.yun_list_null_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.yun_list_null_view, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.yun_file_search_txt, "field 'yun_file_search_txt'");
        target.yun_file_search_txt = finder.castView(view, R.id.yun_file_search_txt, "field 'yun_file_search_txt'");
    }

    @Override
    public void unbind(T target) {
        target.viewCommonTitleBar = null;
        target.yunFolderFileListview = null;
        target.emptyView = null;
        target.yun_file_search_txt = null;
    }
}
