/*
 * Attaches the choose-group-type layout's views to the fields of a ChooseGroupTypeActivity. bind
 * finds each required view by id and, where the field is a widget type, casts it. unbind nulls the
 * same four fields. The lookups need the layout to be inflated first.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class ChooseGroupTypeActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_chat.activity.group.ChooseGroupTypeActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = finder.<CommonTitleBar>castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.creat_tiye_group, "field 'creatTiyeGroup'");
        target.creatTiyeGroup = finder.<LinearLayout>castView(view, R.id.creat_tiye_group, "field 'creatTiyeGroup'");
        view = finder.findRequiredView(source, R.id.creat_tlz_group, "field 'creatTlzGroup'");
        target.creatTlzGroup = finder.<LinearLayout>castView(view, R.id.creat_tlz_group, "field 'creatTlzGroup'");
        view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        // bottomLine is declared as a plain View, so the found view is stored without a cast.
        target.bottomLine = view;
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind, dropping every view reference it set.
        target.viewCommonTitleBar = null;
        target.creatTiyeGroup = null;
        target.creatTlzGroup = null;
        target.bottomLine = null;
    }
}
