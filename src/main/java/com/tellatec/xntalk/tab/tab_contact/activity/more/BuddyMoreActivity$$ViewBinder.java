/*
 * Looks up every view that BuddyMoreActivity holds in a @Bind field and stores it in that field of
 * the target, then clears those fields again on unbind. bind must run after the activity's layout
 * is set, because each view is found by resource id inside the source. After unbind, all ten
 * fields are null again.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.SwitchButton;

/**
 * 告诉ButterKnife如何自动给它们的字段赋值
 * @param <T> 目标的类
 */
public class BuddyMoreActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_contact.activity.more.BuddyMoreActivity>
		implements ButterKnife.ViewBinder<T> {
	public BuddyMoreActivity$$ViewBinder() {
	}

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One View variable is reused for each lookup. The description string passed with every id
		// names the target field, so a missing view, or a view of the wrong type, is reported
		// against that field.
		View view;

		// findRequiredView fails instead of returning null, so a layout missing any of these ids
		// stops binding here rather than leaving a null field.
		view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
		// castView is generic, so here the CommonTitleBar type is inferred from the local variable
		// instead of written as an explicit cast like the lines below.
		CommonTitleBar titleBar=finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
		target.viewCommonTitleBar =titleBar;



		view = finder.findRequiredView(source, R.id.iv_nickname_arraw, "field 'ivNicknameArraw'");
		target.ivNicknameArraw = (ImageView) finder.castView(view, R.id.iv_nickname_arraw, "field 'ivNicknameArraw'");
		view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
		target.tvNickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
		view = finder.findRequiredView(source, R.id.rl_bezhu, "field 'rlBezhu'");
		target.rlBezhu = (RelativeLayout) finder.castView(view, R.id.rl_bezhu, "field 'rlBezhu'");
		view = finder.findRequiredView(source, R.id.bt_switch, "field 'btSwitch'");
		target.btSwitch = (SwitchButton) finder.castView(view, R.id.bt_switch, "field 'btSwitch'");
		view = finder.findRequiredView(source, R.id.rl_guanzhu, "field 'rlGuanzhu'");
		target.rlGuanzhu = (RelativeLayout) finder.castView(view, R.id.rl_guanzhu, "field 'rlGuanzhu'");
		view = finder.findRequiredView(source, R.id.rl_addbuddy, "field 'rlAddbuddy'");
		target.rlAddbuddy = (RelativeLayout) finder.castView(view, R.id.rl_addbuddy, "field 'rlAddbuddy'");
		view = finder.findRequiredView(source, R.id.rl_file, "field 'rlFile'");
		target.rlFile = (RelativeLayout) finder.castView(view, R.id.rl_file, "field 'rlFile'");
		view = finder.findRequiredView(source, R.id.rl_search_history, "field 'rlSearchHistory'");
		target.rlSearchHistory = (RelativeLayout) finder.castView(view, R.id.rl_search_history, "field 'rlSearchHistory'");
		view = finder.findRequiredView(source, R.id.tx_addbuddy, "field 'txAddbuddy'");
		target.txAddbuddy = (TextView) finder.castView(view, R.id.tx_addbuddy, "field 'txAddbuddy'");

	}

	@Override public void unbind(T target) {
		target.viewCommonTitleBar=null;
		target.ivNicknameArraw = null;
		target.tvNickname = null;
		target.rlBezhu = null;
		target.btSwitch = null;
		target.rlGuanzhu = null;
		target.rlAddbuddy = null;
		target.rlFile = null;
		target.rlSearchHistory = null;
		target.txAddbuddy = null;
	}
}
