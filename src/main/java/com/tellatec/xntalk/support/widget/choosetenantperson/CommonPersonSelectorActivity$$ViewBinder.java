/*
 * Finds the title bar by ID in the activity's layout and stores it in viewCommonTitleBar, failing
 * with an error naming the field if the ID is missing; unbind sets the field back to null.
 */
package com.tellatec.xntalk.support.widget.choosetenantperson;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class CommonPersonSelectorActivity$$ViewBinder<T extends CommonPersonSelectorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    }

    @Override
    public void unbind(T target) {
        target.viewCommonTitleBar = null;
    }
}
