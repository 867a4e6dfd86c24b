/*
 * Binds the eight view fields of NormalChatInfoActivity to views found by id in the given source,
 * and clears them again on unbind. ButterKnife.bind on the activity drives bind. Each lookup pairs
 * findRequiredView with castView, and unbind nulls the same eight fields so the activity stops
 * holding the views.
 */
package com.tellatec.xntalk.uikit.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.uikit.common.ui.widget.SwitchButton;

/**
 * The binder assigns the target's fields directly, so those fields must stay non-private and in
 * this package.
 */
public class NormalChatInfoActivity$$ViewBinder<T extends com.tellatec.xntalk.uikit.chat.activity.NormalChatInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is missing from the source, and castView throws when the
   * view has another type. The quoted field text only labels that error, so a layout without one
   * of these ids fails here instead of later on a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'simpleDraweeViewAvatar'");
    target.simpleDraweeViewAvatar = finder.<SimpleDraweeView>castView(view, R.id.avatar, "field 'simpleDraweeViewAvatar'");
    view = finder.findRequiredView(source, R.id.btn_seact_chat_content, "field 'tv_search'");
    target.tv_search = finder.<TextView>castView(view, R.id.btn_seact_chat_content, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.sessionDisturb, "field 'swSessionDisturb'");
    target.swSessionDisturb = finder.<SwitchButton>castView(view, R.id.sessionDisturb, "field 'swSessionDisturb'");
    view = finder.findRequiredView(source, R.id.sessionTop, "field 'swSessionTop'");
    target.swSessionTop = finder.<SwitchButton>castView(view, R.id.sessionTop, "field 'swSessionTop'");
    view = finder.findRequiredView(source, R.id.tv_clearChatRecord, "field 'tvClearChatRecord'");
    target.tvClearChatRecord = finder.<TextView>castView(view, R.id.tv_clearChatRecord, "field 'tvClearChatRecord'");
    view = finder.findRequiredView(source, R.id.createGorup, "field 'createGorup'");
    target.createGorup = finder.<ImageView>castView(view, R.id.createGorup, "field 'createGorup'");
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.<CommonTitleBar>castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
  }

  /**
   * Must clear exactly the fields bind sets. A field added to bind but left out here would keep
   * its view reachable after unbind.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.simpleDraweeViewAvatar = null;
    target.tv_search = null;
    target.swSessionDisturb = null;
    target.swSessionTop = null;
    target.tvClearChatRecord = null;
    target.createGorup = null;
    target.viewCommonTitleBar = null;
  }
}
