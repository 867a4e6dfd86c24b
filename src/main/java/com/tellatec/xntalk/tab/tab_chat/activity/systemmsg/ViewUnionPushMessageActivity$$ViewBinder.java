/*
 * Fills the union push detail screen's six view fields and later clears them. The ids match the
 * system message binder because both activities inflate the same layout. Each field is located
 * with findRequiredView and then cast to its declared type.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.systemmsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class ViewUnionPushMessageActivity$$ViewBinder<T extends ViewUnionPushMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The view variable is reused for every lookup. A missing id throws at that lookup, and
        // the fields after it are never assigned.
        View view;
        view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.person_name_tv, "field 'personNameTv'");
        target.personNameTv = finder.castView(view, R.id.person_name_tv, "field 'personNameTv'");
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.picture_iv, "field 'pictureIv'");
        target.pictureIv = finder.castView(view, R.id.picture_iv, "field 'pictureIv'");
        view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
        target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulls all six fields that bind assigned, so the activity stops referencing the views.
        target.viewCommonTitleBar = null;
        target.titleTv = null;
        target.personNameTv = null;
        target.timeTv = null;
        target.pictureIv = null;
        target.contentTv = null;
    }
}
