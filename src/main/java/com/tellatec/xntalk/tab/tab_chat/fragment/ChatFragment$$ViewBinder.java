package com.tellatec.xntalk.tab.tab_chat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.ExpendPoint;
import com.tellatec.xntalk.support.widget.MyGridView;
import com.tellatec.xntalk.support.widget.wheel.ListViewForScrollView;

public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_chat_messages, "field 'lvChatMessages'");
    target.lvChatMessages = (ListViewForScrollView) finder.castView(view, R.id.lv_chat_messages, "field 'lvChatMessages'");
    view = finder.findRequiredView(source, R.id.tv_chat_message_list_empty_hint, "field 'tvChatMessageListEmptyHint'");
    target.tvChatMessageListEmptyHint = (TextView) finder.castView(view, R.id.tv_chat_message_list_empty_hint, "field 'tvChatMessageListEmptyHint'");
    view = finder.findRequiredView(source, R.id.rl_chat_empty, "field 'rlChatEmpty'");
    target.rlChatEmpty = (RelativeLayout) finder.castView(view, R.id.rl_chat_empty, "field 'rlChatEmpty'");
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.my_gv, "field 'myGv'");
    target.myGv = (MyGridView) finder.castView(view, R.id.my_gv, "field 'myGv'");
    view = finder.findRequiredView(source, R.id.iv_chat_empty, "field 'ivChatEmpty'");
    target.ivChatEmpty = (ImageView) finder.castView(view, R.id.iv_chat_empty, "field 'ivChatEmpty'");
    view = finder.findRequiredView(source, R.id.tv_login_device, "field 'tv_login_device'");
    target.tv_login_device = (TextView) finder.castView(view, R.id.tv_login_device, "field 'tv_login_device'");
    view = finder.findRequiredView(source, R.id.tv_no_small_program, "field 'tvNoSmallProgram'");
    target.tvNoSmallProgram = (TextView) finder.castView(view, R.id.tv_no_small_program, "field 'tvNoSmallProgram'");
    view = finder.findRequiredView(source, R.id.login_other, "field 'rlLoginOther'");
    target.rlLoginOther = (RelativeLayout) finder.castView(view, R.id.login_other, "field 'rlLoginOther'");
    view = finder.findRequiredView(source, R.id.network_state, "field 'network_state'");
    target.network_state = (RelativeLayout) finder.castView(view, R.id.network_state, "field 'network_state'");
    view = finder.findRequiredView(source, R.id.chat_sv, "field 'sv'");
    target.sv = (ScrollView) finder.castView(view, R.id.chat_sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.expend_point, "field 'expendPoint'");
    target.expendPoint = (ExpendPoint) finder.castView(view, R.id.expend_point, "field 'expendPoint'");
  }

  @Override
  public void unbind(T target) {
    target.lvChatMessages = null;
    target.tvChatMessageListEmptyHint = null;
    target.rlChatEmpty = null;
    target.viewCommonTitleBar = null;
    target.smartRefreshLayout = null;
    target.myGv = null;
    target.ivChatEmpty = null;
    target.tv_login_device = null;
    target.tvNoSmallProgram = null;
    target.rlLoginOther = null;
    target.network_state = null;
    target.sv = null;
    target.expendPoint = null;
  }
}
