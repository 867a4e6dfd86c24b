/*
 * Connects each @Bind field of UnionActivity to its view in the inflated layout, and later
 * disconnects them. bind looks up every id in source through the ButterKnife Finder, casts the
 * view to the field's declared type and stores it on target. unbind sets the same nineteen fields
 * back to null. bind must run after the layout is set, and the fields can be used only between the
 * two calls.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.union;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

// Generated code from Butter Knife. Do not modify!
public class UnionActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls fills one field. findRequiredView fails with an error naming the quoted
   * field when the id is absent from source. castView converts the view to the field's declared
   * type and fails with the same text on a type mismatch. A layout missing any of these nineteen
   * ids therefore stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holder for the view just found; every lookup overwrites it, so it only carries the value
    // from one findRequiredView to the following castView.
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
    target.ivUnionAvatar = finder.castView(view, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
    // The quoted text names the field, not the id. The tv_myQrcode view lands in tvBuddyMyQrcode,
    // and error messages cite the field's name.
    view = finder.findRequiredView(source, R.id.tv_myQrcode, "field 'tvBuddyMyQrcode'");
    target.tvBuddyMyQrcode = finder.castView(view, R.id.tv_myQrcode, "field 'tvBuddyMyQrcode'");
    view = finder.findRequiredView(source, R.id.tv_union_name, "field 'tvUnionName'");
    target.tvUnionName = finder.castView(view, R.id.tv_union_name, "field 'tvUnionName'");
    view = finder.findRequiredView(source, R.id.tv_union_mobile, "field 'tvUnionMobile'");
    target.tvUnionMobile = finder.castView(view, R.id.tv_union_mobile, "field 'tvUnionMobile'");
    view = finder.findRequiredView(source, R.id.tv_union_address, "field 'tvUnionAddress'");
    target.tvUnionAddress = finder.castView(view, R.id.tv_union_address, "field 'tvUnionAddress'");
    view = finder.findRequiredView(source, R.id.iv_do_message, "field 'ivDoMessage'");
    target.ivDoMessage = finder.castView(view, R.id.iv_do_message, "field 'ivDoMessage'");
    view = finder.findRequiredView(source, R.id.iv_do_phone, "field 'ivDoPhone'");
    target.ivDoPhone = finder.castView(view, R.id.iv_do_phone, "field 'ivDoPhone'");
    view = finder.findRequiredView(source, R.id.tv_union_alias, "field 'tvUnionAlias'");
    target.tvUnionAlias = finder.castView(view, R.id.tv_union_alias, "field 'tvUnionAlias'");
    view = finder.findRequiredView(source, R.id.ll_union_alias, "field 'llUnionAlias'");
    target.llUnionAlias = finder.castView(view, R.id.ll_union_alias, "field 'llUnionAlias'");
    view = finder.findRequiredView(source, R.id.ll_union_avatar, "field 'llUnionAvatar'");
    target.llUnionAvatar = finder.castView(view, R.id.ll_union_avatar, "field 'llUnionAvatar'");
    view = finder.findRequiredView(source, R.id.tv_union_name2, "field 'tv_union_name2'");
    target.tv_union_name2 = finder.castView(view, R.id.tv_union_name2, "field 'tv_union_name2'");
    view = finder.findRequiredView(source, R.id.tv_union_mobile2, "field 'tv_union_mobile2'");
    target.tv_union_mobile2 = finder.castView(view, R.id.tv_union_mobile2, "field 'tv_union_mobile2'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.tv_birthdate, "field 'tv_birthdate'");
    target.tv_birthdate = finder.castView(view, R.id.tv_birthdate, "field 'tv_birthdate'");
    // Ids spelled rl_position_* fill fields spelled rl_postion_*. The quoted strings follow the
    // field spelling, because that is what the messages report.
    view = finder.findRequiredView(source, R.id.rl_position_birthdate, "field 'rl_postion_birthdate'");
    target.rl_postion_birthdate = finder.castView(view, R.id.rl_position_birthdate, "field 'rl_postion_birthdate'");
    view = finder.findRequiredView(source, R.id.rl_position_name, "field 'rl_postion_name'");
    target.rl_postion_name = finder.castView(view, R.id.rl_position_name, "field 'rl_postion_name'");
    view = finder.findRequiredView(source, R.id.rl_position_mobile_phone, "field 'rl_postion_mobile_phone'");
    target.rl_postion_mobile_phone = finder.castView(view, R.id.rl_position_mobile_phone, "field 'rl_postion_mobile_phone'");
    view = finder.findRequiredView(source, R.id.rl_do, "field 'rlDo'");
    target.rlDo = finder.castView(view, R.id.rl_do, "field 'rlDo'");
  }

  /**
   * Clears exactly the nineteen fields that bind set, in the same order, so the target no longer
   * references these views. Any of these fields read after this call is null.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.ivUnionAvatar = null;
    target.tvBuddyMyQrcode = null;
    target.tvUnionName = null;
    target.tvUnionMobile = null;
    target.tvUnionAddress = null;
    target.ivDoMessage = null;
    target.ivDoPhone = null;
    target.tvUnionAlias = null;
    target.llUnionAlias = null;
    target.llUnionAvatar = null;
    target.tv_union_name2 = null;
    target.tv_union_mobile2 = null;
    target.sex = null;
    target.tv_birthdate = null;
    target.rl_postion_birthdate = null;
    target.rl_postion_name = null;
    target.rl_postion_mobile_phone = null;
    target.rlDo = null;
  }
}
