/*
 * Connects the five view fields of a SearchUnionActivity to views found by id in a source, and
 * releases them on unbind. bind looks up each id with findRequiredView, so a missing id fails at
 * bind time, then castView narrows the view to the field's type. The string argument names the
 * field in that failure message.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.buddy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class SearchUnionActivity$$ViewBinder<T extends SearchUnionActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
        target.viewSearch = finder.castView(view, R.id.view_search, "field 'viewSearch'");
        // The layout id iv_union_avatar feeds the field ivAppIcon; the names differ, so renaming
        // either side must keep this pair together.
        view = finder.findRequiredView(source, R.id.iv_union_avatar, "field 'ivAppIcon'");
        target.ivAppIcon = finder.castView(view, R.id.iv_union_avatar, "field 'ivAppIcon'");
        view = finder.findRequiredView(source, R.id.tv_search_unionName, "field 'tvSearchUnionName'");
        target.tvSearchUnionName = finder.castView(view, R.id.tv_search_unionName, "field 'tvSearchUnionName'");
        view = finder.findRequiredView(source, R.id.rl_search_item, "field 'rlSearchItem'");
        target.rlSearchItem = finder.castView(view, R.id.rl_search_item, "field 'rlSearchItem'");
    }

    /**
     * Nulls every field that bind set, so the activity stops holding its views after unbinding.
     */
    @Override public void unbind(T target) {
        target.viewCommonTitleBar = null;
        target.viewSearch = null;
        target.ivAppIcon = null;
        target.tvSearchUnionName = null;
        target.rlSearchItem = null;
    }
}
