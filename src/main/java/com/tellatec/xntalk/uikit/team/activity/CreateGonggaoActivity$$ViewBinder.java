/*
 * Fills CreateGonggaoActivity's title bar and announcement text field from the view tree, and
 * clears both references on unbind.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class CreateGonggaoActivity$$ViewBinder<T extends CreateGonggaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up and cast to the field's declared type; a missing id fails with the quoted
   * field description.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.gonggao_et, "field 'gonggaoEt'");
    target.gonggaoEt = finder.castView(view, R.id.gonggao_et, "field 'gonggaoEt'");
  }

  /**
   * Nulling both fields leaves the activity holding no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.gonggaoEt = null;
  }
}
