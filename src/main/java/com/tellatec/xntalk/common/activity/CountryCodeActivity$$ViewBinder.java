/*
 * Looks up the title bar, list and letter side bar of CountryCodeActivity by resource id and
 * stores them into its fields. unbind clears all three again.
 */
package com.tellatec.xntalk.common.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.SideBar;

public class CountryCodeActivity$$ViewBinder<T extends CountryCodeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails with a message naming the field when its id is absent. castView converts
     * the view to the field's type before it is assigned.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.lv_common, "field 'lvCommon'");
        target.lvCommon = finder.castView(view, R.id.lv_common, "field 'lvCommon'");
        view = finder.findRequiredView(source, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
        target.viewGroupSidebar = finder.castView(view, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
    }

    /**
     * Sets the three fields filled by bind back to null, so the activity holds no views after it
     * is unbound.
     */
    @Override public void unbind(T target) {
        target.viewCommonTitleBar = null;
        target.lvCommon = null;
        target.viewGroupSidebar = null;
    }
}
