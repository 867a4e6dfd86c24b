/*
 * Copies views from the inflated city-search layout into the activity's three @Bind fields, and
 * clears them again on unbind. Each lookup goes through findRequiredView, which fails and names
 * the quoted field if the id is absent. castView then converts the found view to the field's
 * declared type.
 */
package com.tellatec.xntalk.tab.tab_work.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class XNSearchCityActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_work.activity.XNSearchCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewSearch = finder.castView(view, R.id.view_search, "field 'viewSearch'");
    view = finder.findRequiredView(source, R.id.xn_city_search_lv, "field 'citySearchList'");
    target.citySearchList = finder.castView(view, R.id.xn_city_search_lv, "field 'citySearchList'");
  }

  /**
   * Nulls the same three fields that bind set, so the activity stops holding those views.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.viewSearch = null;
    target.citySearchList = null;
  }
}
