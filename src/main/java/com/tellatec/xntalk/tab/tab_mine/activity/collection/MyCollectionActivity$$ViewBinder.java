package com.tellatec.xntalk.tab.tab_mine.activity.collection;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

/**
 * Both ids must exist in activity_my_collection. findRequiredView throws at bind time otherwise.
 */
public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_search_titlebar, "field 'commonSearchTitlebar'");
    target.commonSearchTitlebar = finder.castView(view, R.id.common_search_titlebar, "field 'commonSearchTitlebar'");
    view = finder.findRequiredView(source, R.id.lv_collection, "field 'lvCollection'");
    target.lvCollection = finder.castView(view, R.id.lv_collection, "field 'lvCollection'");
  }

  /**
   * This drops both references. Nothing else is released.
   */
  @Override public void unbind(T target) {
    target.commonSearchTitlebar = null;
    target.lvCollection = null;
  }
}
