/*
 * Connects the views of the received-app-message screen to the target activity's fields, and
 * clears them again. bind looks up each view by resource id in the given source through the
 * ButterKnife finder, casts it to the field's type and stores it. unbind nulls the same six
 * fields. bind must run before the activity uses any of these fields, and after unbind they read
 * null again.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.appmessage;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class AppReceiveMessageActivity$$ViewBinder<T extends AppReceiveMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is absent, so a layout lacking
    // any of these ids stops binding at that step. The quoted field name is only used in the
    // failure message.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_appMessageType, "field 'tvAppMessageType'");
    target.tvAppMessageType = finder.castView(view, R.id.tv_appMessageType, "field 'tvAppMessageType'");
    view = finder.findRequiredView(source, R.id.tv_doChoiceAppMessage, "field 'tvDoChoiceAppMessage'");
    target.tvDoChoiceAppMessage = finder.castView(view, R.id.tv_doChoiceAppMessage, "field 'tvDoChoiceAppMessage'");
    view = finder.findRequiredView(source, R.id.lv_appMessage, "field 'lvAppMessage'");
    target.lvAppMessage = finder.castView(view, R.id.lv_appMessage, "field 'lvAppMessage'");
    view = finder.findRequiredView(source, R.id.rl_app_message_type, "field 'rlAppMessageType'");
    target.rlAppMessageType = finder.castView(view, R.id.rl_app_message_type, "field 'rlAppMessageType'");
    view = finder.findRequiredView(source, R.id.no_data_ly, "field 'noDataLy'");
    target.noDataLy = finder.castView(view, R.id.no_data_ly, "field 'noDataLy'");
  }

  /**
   * Drops every reference set in bind, so any later access to these fields sees null.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.tvAppMessageType = null;
    target.tvDoChoiceAppMessage = null;
    target.lvAppMessage = null;
    target.rlAppMessageType = null;
    target.noDataLy = null;
  }
}
