/*
 * Connects the About screen's eight view fields to views in its inflated layout, and later
 * detaches them. bind looks up each view by resource id with findRequiredView, which fails with
 * the quoted field description when the id is absent. castView then converts the view to the
 * field's declared type, and the result is stored on the target. unbind nulls the same eight
 * fields so the activity stops holding its views.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class AboutActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.setting.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines reuses the single local view: it looks up a view by id, then casts and
    // stores it before the next lookup overwrites the variable.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    target.commonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate'");
    target.rlCheckUpdate = finder.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'");
    view = finder.findRequiredView(source, R.id.ll_function, "field 'llFunction'");
    target.llFunction = finder.castView(view, R.id.ll_function, "field 'llFunction'");
    view = finder.findRequiredView(source, R.id.ll_service, "field 'llService'");
    target.llService = finder.castView(view, R.id.ll_service, "field 'llService'");
    view = finder.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy'");
    target.llPrivacy = finder.castView(view, R.id.ll_privacy, "field 'llPrivacy'");
    view = finder.findRequiredView(source, R.id.ll_version, "field 'llVersion'");
    target.llVersion = finder.castView(view, R.id.ll_version, "field 'llVersion'");
    view = finder.findRequiredView(source, R.id.ll_tools, "field 'llTools'");
    target.llTools = finder.castView(view, R.id.ll_tools, "field 'llTools'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, so any field added to bind above needs a matching
    // line here.
    target.commonTitleBar = null;
    target.tvVersion = null;
    target.rlCheckUpdate = null;
    target.llFunction = null;
    target.llService = null;
    target.llPrivacy = null;
    target.llVersion = null;
    target.llTools = null;
  }
}
