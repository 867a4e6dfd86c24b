package com.tellatec.xntalk.tab.tab_found.fragment.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class FoundFragement$$ViewBinder<T extends FoundFragement> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.rl_found_scan, "field 'rlFoundScan'");
    target.rlFoundScan = finder.castView(view, R.id.rl_found_scan, "field 'rlFoundScan'");
    view = finder.findRequiredView(source, R.id.rl_found_sp, "field 'rlFoundSp'");
    target.rlFoundSp = finder.castView(view, R.id.rl_found_sp, "field 'rlFoundSp'");
  }

  /**
   * This clears every bound reference so none of them outlives the fragment's view.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.rlFoundScan = null;
    target.rlFoundSp = null;
  }
}
