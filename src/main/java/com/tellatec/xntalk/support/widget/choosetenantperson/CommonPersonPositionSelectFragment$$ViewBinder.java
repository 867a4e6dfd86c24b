/*
 * Looks up six views by ID in the given source and stores them in the fragment's matching fields,
 * then clears those same fields again on unbind. The fragment's onCreateView triggers bind through
 * ButterKnife.bind, so every field below is set before the fragment's own initView runs.
 */
package com.tellatec.xntalk.support.widget.choosetenantperson;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class CommonPersonPositionSelectFragment$$ViewBinder<T extends CommonPersonPositionSelectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the ID is absent from the
        // inflated layout, so each of the six IDs must exist in the fragment's layout; castView
        // then checks the view's type.
        view = (View) finder.findRequiredView(source, R.id.lv_position_employee, "field 'lvPositionEmployee'");
        target.lvPositionEmployee = (ListView) finder.castView(view, R.id.lv_position_employee, "field 'lvPositionEmployee'");
        view = (View) finder.findRequiredView(source, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
        target.llBackBreadOne = (LinearLayout) finder.castView(view, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
        view = (View) finder.findRequiredView(source, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
        target.llBackBreadTwo = (LinearLayout) finder.castView(view, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
        view = (View) finder.findRequiredView(source, R.id.ll_back_bread_three, "field 'llBackBreadThree'");
        target.llBackBreadThree = (LinearLayout) finder.castView(view, R.id.ll_back_bread_three, "field 'llBackBreadThree'");
        view = (View) finder.findRequiredView(source, R.id.ll_back_bread_four, "field 'llBackBreadFour'");
        target.llBackBreadFour = (LinearLayout) finder.castView(view, R.id.ll_back_bread_four, "field 'llBackBreadFour'");
        view = (View) finder.findRequiredView(source, R.id.select_all_ly, "field 'selectAllLy'");
        target.selectAllLy = (LinearLayout) finder.castView(view, R.id.select_all_ly, "field 'selectAllLy'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the views so they are not held
        // past the view's life.
        target.lvPositionEmployee = null;
        target.llBackBreadOne = null;
        target.llBackBreadTwo = null;
        target.llBackBreadThree = null;
        target.llBackBreadFour = null;
        target.selectAllLy = null;
    }
}
