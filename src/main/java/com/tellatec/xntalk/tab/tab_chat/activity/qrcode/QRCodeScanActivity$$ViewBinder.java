/*
 * Binds the title bar with id view_commonTitleBar onto the activity's field, and fails if the
 * layout lacks that view; unbind clears the field again.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.qrcode;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class QRCodeScanActivity$$ViewBinder<T extends QRCodeScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
  }

  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
  }
}
