/*
 * Fills the six bound views of EditViewGonggaoActivity from the view tree: title bar, avatar,
 * creator and time labels, announcement text field and notice layout. Clears them all on unbind.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class EditViewGonggaoActivity$$ViewBinder<T extends EditViewGonggaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and cast to its field's declared type. A missing id fails with the
   * quoted field name, so a layout without any one of these six ids cannot bind.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.head_iv, "field 'headIv'");
    target.headIv = finder.castView(view, R.id.head_iv, "field 'headIv'");
    view = finder.findRequiredView(source, R.id.creator_tv, "field 'creatorTv'");
    target.creatorTv = finder.castView(view, R.id.creator_tv, "field 'creatorTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.legalentity_tv, "field 'legalentityTv'");
    target.legalentityTv = finder.castView(view, R.id.legalentity_tv, "field 'legalentityTv'");
    view = finder.findRequiredView(source, R.id.notice_ly, "field 'noticeLy'");
    target.noticeLy = finder.castView(view, R.id.notice_ly, "field 'noticeLy'");
  }

  /**
   * Nulling every field lets the activity drop its references to the view tree.
   */
  @Override
  public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.headIv = null;
    target.creatorTv = null;
    target.timeTv = null;
    target.legalentityTv = null;
    target.noticeLy = null;
  }
}
