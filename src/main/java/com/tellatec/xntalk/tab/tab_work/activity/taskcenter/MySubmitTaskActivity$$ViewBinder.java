/*
 * Looks up each of the activity's five bound views by resource id in the given source, casts it to
 * its field's type and stores it in the target's package-visible fields; unbind sets the same five
 * fields back to null. findRequiredView gets a field description with each id, so a layout missing
 * any of these ids fails during bind rather than leaving a field null.
 */
package com.tellatec.xntalk.tab.tab_work.activity.taskcenter;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class MySubmitTaskActivity$$ViewBinder<T extends MySubmitTaskActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
        target.viewSearch = finder.castView(view, R.id.view_search, "field 'viewSearch'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.refreshableView, "field 'refreshableView'");
        target.refreshableView = finder.castView(view, R.id.refreshableView, "field 'refreshableView'");
        // The layout id rl_task_list_empty fills the field task_list_empty, so the id and the
        // field name differ here.
        view = finder.findRequiredView(source, R.id.rl_task_list_empty, "field 'task_list_empty'");
        target.task_list_empty = finder.castView(view, R.id.rl_task_list_empty, "field 'task_list_empty'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to these views once they are
        // released.
        target.viewCommonTitleBar = null;
        target.viewSearch = null;
        target.listview = null;
        target.refreshableView = null;
        target.task_list_empty = null;
    }
}
