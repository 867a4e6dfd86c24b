/*
 * Puts the activity's layout views into its fields and later clears them. bind looks up each view
 * in the source by resource id, casts it to the field's declared type and assigns it to the
 * target. unbind sets the same twelve fields back to null.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

/**
 * Typed on UserActivity or a subclass, so every field it writes must stay non-private in
 * UserActivity and keep the type it is cast to here.
 */
public class UserActivity$$ViewBinder<T extends UserActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per binding. Each lookup is required, so a layout without one of these ids fails
     * here instead of leaving a null field. The quoted description names the field in that failure
     * message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The same local is reused for every lookup, because each view is only needed until it has
        // been cast and stored.
        View view;
        view = (View) finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
        target.ivUnionAvatar = (SimpleDraweeView) finder.castView(view, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
        view = (View) finder.findRequiredView(source, R.id.ll_union_avatar, "field 'll_union_avatar'");
        target.ll_union_avatar = (LinearLayout) finder.castView(view, R.id.ll_union_avatar, "field 'll_union_avatar'");
        view = (View) finder.findRequiredView(source, R.id.tv_myQrcode, "field 'tvBuddyMyQrcode'");
        target.tvBuddyMyQrcode = (TextView) finder.castView(view, R.id.tv_myQrcode, "field 'tvBuddyMyQrcode'");
        view = (View) finder.findRequiredView(source, R.id.tv_union_name, "field 'tvUnionName'");
        target.tvUnionName = (TextView) finder.castView(view, R.id.tv_union_name, "field 'tvUnionName'");
        view = (View) finder.findRequiredView(source, R.id.tv_union_mobile, "field 'tvUnionMobile'");
        target.tvUnionMobile = (TextView) finder.castView(view, R.id.tv_union_mobile, "field 'tvUnionMobile'");
        view = (View) finder.findRequiredView(source, R.id.tv_union_email, "field 'tvUnionEmail'");
        target.tvUnionEmail = (TextView) finder.castView(view, R.id.tv_union_email, "field 'tvUnionEmail'");
        view = (View) finder.findRequiredView(source, R.id.iv_do_message, "field 'ivDoMessage'");
        target.ivDoMessage = (ImageView) finder.castView(view, R.id.iv_do_message, "field 'ivDoMessage'");
        view = (View) finder.findRequiredView(source, R.id.iv_do_phone, "field 'ivDoPhone'");
        target.ivDoPhone = (ImageView) finder.castView(view, R.id.iv_do_phone, "field 'ivDoPhone'");
        view = (View) finder.findRequiredView(source, R.id.iv_union_tel, "field 'ivUnionTel'");
        target.ivUnionTel = (ImageView) finder.castView(view, R.id.iv_union_tel, "field 'ivUnionTel'");
        // The field ivUnionEmail is bound to the id iv_union_mail. It is the envelope icon that
        // UserActivity wires to mailto, not the email text view.
        view = (View) finder.findRequiredView(source, R.id.iv_union_mail, "field 'ivUnionEmail'");
        target.ivUnionEmail = (ImageView) finder.castView(view, R.id.iv_union_mail, "field 'ivUnionEmail'");
        view = (View) finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
        target.llPhone = (LinearLayout) finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    }

    /**
     * After this call every bound field is null, so listeners or callbacks that still touch these
     * views would throw. It drops the activity's references so the view tree is no longer held
     * through them.
     */
    @Override
    public void unbind(T target) {
        target.viewCommonTitleBar = null;
        target.ivUnionAvatar = null;
        target.ll_union_avatar = null;
        target.tvBuddyMyQrcode = null;
        target.tvUnionName = null;
        target.tvUnionMobile = null;
        target.tvUnionEmail = null;
        target.ivDoMessage = null;
        target.ivDoPhone = null;
        target.ivUnionTel = null;
        target.ivUnionEmail = null;
        target.llPhone = null;
    }
}
