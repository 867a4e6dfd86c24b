/*
 * Generated ButterKnife binder for ModifyPhoneActivity. It looks up the title bar, the phone text
 * view and the modify button by id, casts each to its field type and stores it on the activity,
 * then nulls the same three fields on unbind.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class ModifyPhoneActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.setting.ModifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when an id is missing from the layout, so bind never finishes with
     * one of these fields left null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
        target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
        view = finder.findRequiredView(source, R.id.bt_modify, "field 'btModifyt'");
        target.btModifyt = finder.castView(view, R.id.bt_modify, "field 'btModifyt'");
    }

    @Override public void unbind(T target) {
        target.viewCommonTitleBar = null;
        target.phoneTv = null;
        target.btModifyt = null;
    }
}
