/*
 * Binds six views of the share screen's layout to the activity's fields, using ButterKnife's
 * generated-binder pattern. bind looks each id up under source and casts it to the field's
 * declared type. The quoted description names the field in the error ButterKnife raises when a
 * required view is missing or has the wrong type. unbind clears the same six fields.
 */
package com.tellatec.xntalk.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class ExternalShareActivity$$ViewBinder<T extends ExternalShareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast pair runs in field order, so the first missing or mistyped view stops
   * binding and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewSearch = (ClearEditText) finder.castView(view, R.id.view_search, "field 'viewSearch'");
    view = (View) finder.findRequiredView(source, R.id.lv_share, "field 'lvShare'");
    target.lvShare = (ListView) finder.castView(view, R.id.lv_share, "field 'lvShare'");
    view = (View) finder.findRequiredView(source, R.id.rl_search_empty, "field 'rlSearchEmpty'");
    target.rlSearchEmpty = (RelativeLayout) finder.castView(view, R.id.rl_search_empty, "field 'rlSearchEmpty'");
    view = (View) finder.findRequiredView(source, R.id.iv_chat_empty, "field 'ivChatEmpty'");
    target.ivChatEmpty = (ImageView) finder.castView(view, R.id.iv_chat_empty, "field 'ivChatEmpty'");
    view = (View) finder.findRequiredView(source, R.id.tv_chat_message_list_empty_hint, "field 'tvChatMessageListEmptyHint'");
    target.tvChatMessageListEmptyHint = (TextView) finder.castView(view, R.id.tv_chat_message_list_empty_hint, "field 'tvChatMessageListEmptyHint'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.viewSearch = null;
    target.lvShare = null;
    target.rlSearchEmpty = null;
    target.ivChatEmpty = null;
    target.tvChatMessageListEmptyHint = null;
  }
}
