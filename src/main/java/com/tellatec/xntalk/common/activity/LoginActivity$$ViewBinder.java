/*
 * Binds the login screen's twelve widgets into the activity's fields and clears them again. bind
 * looks up each view by its resource id in the given source, casts it to the field's widget type
 * and assigns it. unbind sets those same fields back to null so the activity no longer holds the
 * views. bind must run before any code reads these fields, and each field assigned in bind has a
 * matching null assignment in unbind.
 */
package com.tellatec.xntalk.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.xntalk.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * A single local view variable is reused for every lookup. The third argument of each call is
     * the text ButterKnife puts in its error when a required id is absent from the layout or the
     * view cannot be cast. A layout that lacks any of these ids therefore fails here, when the
     * screen is created, rather than later when the field is used.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
      // The cast target must match the field's declared type, so a layout that changes this
      // widget's class must also change the field in LoginActivity.
      target.ivUnionAvatar = (SimpleDraweeView) finder.castView(view, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
      view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
      target.etAccount = (EditText) finder.castView(view, R.id.et_account, "field 'etAccount'");
      view = finder.findRequiredView(source, R.id.tv_login_country_code, "field 'loginCountryCode'");
      target.loginCountryCode = (TextView) finder.castView(view, R.id.tv_login_country_code, "field 'loginCountryCode'");
      view = finder.findRequiredView(source, R.id.tv_login_code_add, "field 'loginCodeAdd'");
      target.loginCodeAdd = (TextView) finder.castView(view, R.id.tv_login_code_add, "field 'loginCodeAdd'");
      view = finder.findRequiredView(source, R.id.bt_switch, "field 'btSwitch'");
      target.btSwitch = (ImageView) finder.castView(view, R.id.bt_switch, "field 'btSwitch'");
      view = finder.findRequiredView(source, R.id.img_arrow, "field 'img_arrow'");
      target.img_arrow = (ImageView) finder.castView(view, R.id.img_arrow, "field 'img_arrow'");
      view = finder.findRequiredView(source, R.id.et_password, "field 'edPassword'");
      target.edPassword = (EditText) finder.castView(view, R.id.et_password, "field 'edPassword'");
      view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
      target.btnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
      view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
      target.tvRegister = (TextView) finder.castView(view, R.id.tv_register, "field 'tvRegister'");
      view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset'");
      target.tvReset = (TextView) finder.castView(view, R.id.tv_reset, "field 'tvReset'");
      view = finder.findRequiredView(source, R.id.tv_union_account_login, "field 'tvAccountLogin'");
      target.tvAccountLogin = (TextView) finder.castView(view, R.id.tv_union_account_login, "field 'tvAccountLogin'");
      view = finder.findRequiredView(source, R.id.tx_more, "field 'txMore'");
      target.txMore = (TextView) finder.castView(view, R.id.tx_more, "field 'txMore'");
    }

    /**
     * Releases every reference that bind set. After this runs, any access to these fields through
     * the activity finds null.
     */
    @Override public void unbind(T target) {
      target.ivUnionAvatar = null;
      target.etAccount = null;
      target.loginCountryCode = null;
      target.loginCodeAdd = null;
      target.btSwitch = null;
      target.img_arrow = null;
      target.edPassword = null;
      target.btnLogin = null;
      target.tvRegister = null;
      target.tvReset = null;
      target.tvAccountLogin = null;
      target.txMore = null;
    }
  }
