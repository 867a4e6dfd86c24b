/*
 * Connects PositionActivity's view fields to the views of its layout, and later releases them.
 * bind looks up each view by its resource id in the given source, casts it to the field's declared
 * type and stores it on the target. unbind sets the same seventeen fields back to null. The two
 * methods cover the same fields, so a field added to one must also be added to the other.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.position;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

/**
 * The type parameter lets the binder serve subclasses of PositionActivity too, since it only
 * touches fields they inherit.
 */
public class PositionActivity$$ViewBinder<T extends PositionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView throws an exception naming the field from the quoted
   * description when the id is absent from source. castView fails the same way when the view is
   * not of the field's type. Binding stops at the first missing or mismatched view, and the fields
   * after it stay unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
    target.ivUnionAvatar = finder.castView(view, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
    view = finder.findRequiredView(source, R.id.ll_union_avatar_bg, "field 'll_union_avatar_bg'");
    target.ll_union_avatar_bg = finder.castView(view, R.id.ll_union_avatar_bg, "field 'll_union_avatar_bg'");
    view = finder.findRequiredView(source, R.id.tv_myQrcode, "field 'tvBuddyMyQrcode'");
    target.tvBuddyMyQrcode = finder.castView(view, R.id.tv_myQrcode, "field 'tvBuddyMyQrcode'");
    view = finder.findRequiredView(source, R.id.tv_union_name, "field 'tvUnionName'");
    target.tvUnionName = finder.castView(view, R.id.tv_union_name, "field 'tvUnionName'");
    view = finder.findRequiredView(source, R.id.tv_union_mobile, "field 'tvUnionMobile'");
    target.tvUnionMobile = finder.castView(view, R.id.tv_union_mobile, "field 'tvUnionMobile'");
    view = finder.findRequiredView(source, R.id.tv_union_email, "field 'tvUnionEmail'");
    target.tvUnionEmail = finder.castView(view, R.id.tv_union_email, "field 'tvUnionEmail'");
    view = finder.findRequiredView(source, R.id.tv_orgaization, "field 'tvOrganization'");
    target.tvOrganization = finder.castView(view, R.id.tv_orgaization, "field 'tvOrganization'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.iv_union_tel, "field 'ivUnionTel'");
    target.ivUnionTel = finder.castView(view, R.id.iv_union_tel, "field 'ivUnionTel'");
    // The field ibUnionMail is bound to the id iv_union_mail, so search by the id, not the field
    // name, when tracing this view.
    view = finder.findRequiredView(source, R.id.iv_union_mail, "field 'ibUnionMail'");
    target.ibUnionMail = finder.castView(view, R.id.iv_union_mail, "field 'ibUnionMail'");
    view = finder.findRequiredView(source, R.id.tv_union_alias, "field 'tvUnionAlias'");
    target.tvUnionAlias = finder.castView(view, R.id.tv_union_alias, "field 'tvUnionAlias'");
    view = finder.findRequiredView(source, R.id.ll_union_alias, "field 'llUnionAlias'");
    target.llUnionAlias = finder.castView(view, R.id.ll_union_alias, "field 'llUnionAlias'");
    view = finder.findRequiredView(source, R.id.iv_do_message, "field 'ivDoMessage'");
    target.ivDoMessage = finder.castView(view, R.id.iv_do_message, "field 'ivDoMessage'");
    view = finder.findRequiredView(source, R.id.iv_do_phone, "field 'ivDoPhone'");
    target.ivDoPhone = finder.castView(view, R.id.iv_do_phone, "field 'ivDoPhone'");
    view = finder.findRequiredView(source, R.id.iv_union_gender, "field 'ivUnionGender'");
    target.ivUnionGender = finder.castView(view, R.id.iv_union_gender, "field 'ivUnionGender'");
    view = finder.findRequiredView(source, R.id.phone_ly, "field 'phoneLy'");
    target.phoneLy = finder.castView(view, R.id.phone_ly, "field 'phoneLy'");
  }

  /**
   * Clears every field that bind filled, so the activity keeps no references to its views. The
   * view objects themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.ivUnionAvatar = null;
    target.ll_union_avatar_bg = null;
    target.tvBuddyMyQrcode = null;
    target.tvUnionName = null;
    target.tvUnionMobile = null;
    target.tvUnionEmail = null;
    target.tvOrganization = null;
    target.tvPosition = null;
    target.ivUnionTel = null;
    target.ibUnionMail = null;
    target.tvUnionAlias = null;
    target.llUnionAlias = null;
    target.ivDoMessage = null;
    target.ivDoPhone = null;
    target.ivUnionGender = null;
    target.phoneLy = null;
  }
}
