/*
 * Attaches the account security screen's title bar and its two rows to their layout views by id,
 * failing through findRequiredView if any id is missing. unbind nulls the same three fields.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class AccountSecurityActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.setting.AccountSecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.rl_modify_pas, "field 'rlModifyPas'");
    target.rlModifyPas = finder.castView(view, R.id.rl_modify_pas, "field 'rlModifyPas'");
    view = finder.findRequiredView(source, R.id.rl_modify_phone, "field 'rlModifyPhone'");
    target.rlModifyPhone = finder.castView(view, R.id.rl_modify_phone, "field 'rlModifyPhone'");
  }

  @Override
  public void unbind(T target) {
    // This must list every field assigned in bind, so the activity keeps no view reference after
    // unbinding.
    target.viewCommonTitleBar = null;
    target.rlModifyPas = null;
    target.rlModifyPhone = null;
  }
}
