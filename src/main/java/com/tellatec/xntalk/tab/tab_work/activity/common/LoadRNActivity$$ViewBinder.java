/*
 * Binds LoadRNActivity's four views once its layout is set. bind looks up each id in the given
 * source, casts it to the field's type and stores it on the target, and unbind clears the same
 * four fields.
 */
package com.tellatec.xntalk.tab.tab_work.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.xntalk.R;

public class LoadRNActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_work.activity.common.LoadRNActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name goes into that error
    // message.
    view = finder.findRequiredView(source, R.id.iv_app_icon, "field 'ivAppIcon'");
    target.ivAppIcon = finder.castView(view, R.id.iv_app_icon, "field 'ivAppIcon'");
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'tvAppName'");
    target.tvAppName = finder.castView(view, R.id.tv_app_name, "field 'tvAppName'");
    view = finder.findRequiredView(source, R.id.iv_anim, "field 'ivAnim'");
    target.ivAnim = finder.castView(view, R.id.iv_anim, "field 'ivAnim'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
  }

  @Override
  public void unbind(T target) {
    // Clears each reference so the target no longer holds the views after unbinding.
    target.ivAppIcon = null;
    target.tvAppName = null;
    target.ivAnim = null;
    target.ivBack = null;
  }
}
