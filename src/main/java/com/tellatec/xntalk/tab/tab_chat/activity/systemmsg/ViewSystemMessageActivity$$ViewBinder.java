/*
 * Fills the system message detail screen's six view fields from the inflated layout, and clears
 * them again. bind looks up each id with findRequiredView and then casts the result to the field's
 * declared type. unbind sets the same six fields back to null.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.systemmsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class ViewSystemMessageActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_chat.activity.systemmsg.ViewSystemMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup. Each id is found before its field is
        // assigned, so a missing view makes findRequiredView throw and leaves the later fields
        // unset.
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
        // Clears every field that bind assigned, so the activity stops referencing the views. The
        // fields must be bound again before they are used.
        target.viewCommonTitleBar = null;
        target.titleTv = null;
        target.personNameTv = null;
        target.timeTv = null;
        target.pictureIv = null;
        target.contentTv = null;
    }
}
