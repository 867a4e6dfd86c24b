/*
 * Looks up nine views of a DownLoadFileActivity by resource id through the given finder, casts
 * each one and stores it in the matching target field, then clears those fields again on unbind.
 * Each description string names the target field, for use in the finder's error when a view is
 * missing.
 */
package com.tellatec.xntalk.uikit.chat.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class DownLoadFileActivity$$ViewBinder<T extends DownLoadFileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout lacking any of these ids fails during
   * bind instead of leaving a null field. castView then converts the found view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.file_icon_iv, "field 'fileIconIv'");
    target.fileIconIv = finder.castView(view, R.id.file_icon_iv, "field 'fileIconIv'");
    view = finder.findRequiredView(source, R.id.file_name_tv, "field 'fileNameTv'");
    target.fileNameTv = finder.castView(view, R.id.file_name_tv, "field 'fileNameTv'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.download_bt, "field 'downloadBt'");
    target.downloadBt = finder.castView(view, R.id.download_bt, "field 'downloadBt'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btn_close'");
    target.btn_close = finder.castView(view, R.id.btn_close, "field 'btn_close'");
    view = finder.findRequiredView(source, R.id.file_percent, "field 'file_percent'");
    target.file_percent = finder.castView(view, R.id.file_percent, "field 'file_percent'");
    view = finder.findRequiredView(source, R.id.txt_prompt, "field 'txt_prompt'");
    target.txt_prompt = finder.castView(view, R.id.txt_prompt, "field 'txt_prompt'");
    view = finder.findRequiredView(source, R.id.ll_progressbar, "field 'll_progressbar'");
    target.ll_progressbar = finder.castView(view, R.id.ll_progressbar, "field 'll_progressbar'");
  }

  /**
   * Sets every field bound above back to null so the activity no longer holds its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.fileIconIv = null;
    target.fileNameTv = null;
    target.progressbar = null;
    target.downloadBt = null;
    target.btn_close = null;
    target.file_percent = null;
    target.txt_prompt = null;
    target.ll_progressbar = null;
  }
}
