/*
 * Binds the title bar and the btm_scan_login button onto the activity's fields, failing if either
 * is missing from the layout, and unbind clears both so the views can be released.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.qrcode;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class QRScanLoginActivity$$ViewBinder<T extends QRScanLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.btm_scan_login, "field 'btmScanLogin'");
    target.btmScanLogin = finder.castView(view, R.id.btm_scan_login, "field 'btmScanLogin'");
  }

  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.btmScanLogin = null;
  }
}
