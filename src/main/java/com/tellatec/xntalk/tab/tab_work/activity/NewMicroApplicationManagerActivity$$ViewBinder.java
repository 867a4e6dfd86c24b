/*
 * Connects the activity's annotated view fields to the views in its layout and clears them again.
 * bind looks up each view by resource id through the finder, then casts it to the field's declared
 * type. If an id is absent, the finder raises an error that includes the given field description.
 * unbind nulls the same eight fields so the activity no longer holds the views.
 */
package com.tellatec.xntalk.tab.tab_work.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

/**
 * Typed on the concrete activity so the binder can assign its package-private fields directly.
 */
public class NewMicroApplicationManagerActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_work.activity.NewMicroApplicationManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the id is not found or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_common_application, "field 'rvCommonApplication'");
    target.rvCommonApplication = finder.castView(view, R.id.rv_common_application, "field 'rvCommonApplication'");
    view = finder.findRequiredView(source, R.id.rv_more_application, "field 'rvMoreApplication'");
    target.rvMoreApplication = finder.castView(view, R.id.rv_more_application, "field 'rvMoreApplication'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.tv_common, "field 'tvCommon'");
    target.tvCommon = finder.castView(view, R.id.tv_common, "field 'tvCommon'");
    view = finder.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    // Assigned without a cast because the field is declared as a plain View.
    target.viewDivider = view;
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.tv_drag_sort, "field 'tvDragSort'");
    target.tvDragSort = finder.castView(view, R.id.tv_drag_sort, "field 'tvDragSort'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here, in the same order.
    target.viewCommonTitleBar = null;
    target.rvCommonApplication = null;
    target.rvMoreApplication = null;
    target.llSearch = null;
    target.tvCommon = null;
    target.viewDivider = null;
    target.tvMore = null;
    target.tvDragSort = null;
  }
}
