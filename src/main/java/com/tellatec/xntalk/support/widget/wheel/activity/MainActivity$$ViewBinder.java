/*
 * Connects the activity's title bar field to its layout view. bind looks up the required view by
 * id and casts it into the field, and unbind clears that field again.
 */
package com.tellatec.xntalk.support.widget.wheel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class MainActivity$$ViewBinder<T extends com.tellatec.xntalk.support.widget.wheel.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference lets the view be released once the activity is unbound.
    target.viewCommonTitleBar = null;
  }
}
