/*
 * Binds each @Bind field of SettingActivity to its view in the inflated layout, then releases
 * those references on unbind. bind looks up one required view per id in the given source and casts
 * it to the field's declared type. A layout that lacks any of the twelve ids, or holds a view of
 * another class there, makes the bind fail rather than leaving a field null. unbind nulls the same
 * twelve fields, so the activity no longer holds views once it is unbound.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class SettingActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field and only describes the failure when the id is missing
    // or the cast fails; the single local view is reused for every lookup.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.rl_account_security, "field 'rlAccountSecurity'");
    target.rlAccountSecurity = finder.castView(view, R.id.rl_account_security, "field 'rlAccountSecurity'");
    view = finder.findRequiredView(source, R.id.rl_new_message, "field 'rlNewMessage'");
    target.rlNewMessage = finder.castView(view, R.id.rl_new_message, "field 'rlNewMessage'");
    view = finder.findRequiredView(source, R.id.rl_buddy_tenant, "field 'rlBuddyTenant'");
    target.rlBuddyTenant = finder.castView(view, R.id.rl_buddy_tenant, "field 'rlBuddyTenant'");
    view = finder.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy'");
    target.rlPrivacy = finder.castView(view, R.id.rl_privacy, "field 'rlPrivacy'");
    view = finder.findRequiredView(source, R.id.rl_general, "field 'rlGeneral'");
    target.rlGeneral = finder.castView(view, R.id.rl_general, "field 'rlGeneral'");
    view = finder.findRequiredView(source, R.id.rl_lanugage_setting, "field 'rlLanguageSetting'");
    target.rlLanguageSetting = finder.castView(view, R.id.rl_lanugage_setting, "field 'rlLanguageSetting'");
    view = finder.findRequiredView(source, R.id.rl_feed_back, "field 'rlFeedBack'");
    target.rlFeedBack = finder.castView(view, R.id.rl_feed_back, "field 'rlFeedBack'");
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout'");
    target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'");
    view = finder.findRequiredView(source, R.id.bt_logout, "field 'btLogout'");
    target.btLogout = finder.castView(view, R.id.bt_logout, "field 'btLogout'");
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout'");
    target.tvAbout = finder.castView(view, R.id.tv_about, "field 'tvAbout'");
    // castView returns the field's own type, so the view at this id must be the SwitchButton the
    // activity declares.
    view = finder.findRequiredView(source, R.id.new_message_notification, "field 'new_message_notification'");
    target.new_message_notification = finder.castView(view, R.id.new_message_notification, "field 'new_message_notification'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, so a field added to bind needs a matching null here.
    target.viewCommonTitleBar = null;
    target.rlAccountSecurity = null;
    target.rlNewMessage = null;
    target.rlBuddyTenant = null;
    target.rlPrivacy = null;
    target.rlGeneral = null;
    target.rlLanguageSetting = null;
    target.rlFeedBack = null;
    target.rlAbout = null;
    target.btLogout = null;
    target.tvAbout = null;
    target.new_message_notification = null;
  }
}
