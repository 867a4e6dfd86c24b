/*
 * Looks up, by resource id in the given source, each of the fourteen views that MineFragment uses,
 * and stores it, cast to the field's own type, into the matching field of the target fragment.
 * unbind sets the same fourteen fields back to null. The lookups run in one fixed sequence, one
 * field at a time. The shared local `view` only carries each found view from the lookup to the
 * cast.
 */
package com.tellatec.xntalk.tab.tab_mine.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class MineFragment$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field's description string, such as "field 'ivUnionAvatar'", is passed to both the lookup
   * and the cast so that any error names the field involved. findRequiredView fails when the id is
   * absent, so every one of these views must exist in the layout. Ids and field names do not
   * always match: rl_collection fills llCollection, rl_privacy fills llWelfare and ll_experience
   * fills llException.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
    target.ivUnionAvatar = finder.castView(view, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
    view = finder.findRequiredView(source, R.id.tv_myQrcode, "field 'tvMyQrcode'");
    target.tvMyQrcode = finder.castView(view, R.id.tv_myQrcode, "field 'tvMyQrcode'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    view = finder.findRequiredView(source, R.id.rl_buddy_scanner, "field 'rlBuddyScanner'");
    target.rlBuddyScanner = finder.castView(view, R.id.rl_buddy_scanner, "field 'rlBuddyScanner'");
    view = finder.findRequiredView(source, R.id.rl_collection, "field 'llCollection'");
    target.llCollection = finder.castView(view, R.id.rl_collection, "field 'llCollection'");
    view = finder.findRequiredView(source, R.id.rl_privacy, "field 'llWelfare'");
    target.llWelfare = finder.castView(view, R.id.rl_privacy, "field 'llWelfare'");
    view = finder.findRequiredView(source, R.id.ll_experience, "field 'llException'");
    target.llException = finder.castView(view, R.id.ll_experience, "field 'llException'");
    view = finder.findRequiredView(source, R.id.ll_invite, "field 'llInvite'");
    target.llInvite = finder.castView(view, R.id.ll_invite, "field 'llInvite'");
    view = finder.findRequiredView(source, R.id.ll_help, "field 'llHelp'");
    target.llHelp = finder.castView(view, R.id.ll_help, "field 'llHelp'");
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");
    target.ivQrcode = finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
    view = finder.findRequiredView(source, R.id.mine_top_rl, "field 'mineTopRl'");
    target.mineTopRl = finder.castView(view, R.id.mine_top_rl, "field 'mineTopRl'");
    view = finder.findRequiredView(source, R.id.mine_top_mobilephone_num_tv, "field 'mobilePhoneNumTv'");
    target.mobilePhoneNumTv = finder.castView(view, R.id.mine_top_mobilephone_num_tv, "field 'mobilePhoneNumTv'");
    view = finder.findRequiredView(source, R.id.rl_my_wallet, "field 'myWalletRl'");
    target.myWalletRl = finder.castView(view, R.id.rl_my_wallet, "field 'myWalletRl'");
  }

  /**
   * Sets every field filled by bind back to null so the fragment stops holding views from a
   * destroyed hierarchy. MineFragment reaches this through ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.ivUnionAvatar = null;
    target.tvMyQrcode = null;
    target.llSetting = null;
    target.rlBuddyScanner = null;
    target.llCollection = null;
    target.llWelfare = null;
    target.llException = null;
    target.llInvite = null;
    target.llHelp = null;
    target.viewCommonTitleBar = null;
    target.ivQrcode = null;
    target.mineTopRl = null;
    target.mobilePhoneNumTv = null;
    target.myWalletRl = null;
  }
}
