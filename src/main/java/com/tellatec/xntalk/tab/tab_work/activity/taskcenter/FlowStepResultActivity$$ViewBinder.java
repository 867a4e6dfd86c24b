/*
 * Looks up the title bar, option text box, attachment row and attachment list of a
 * FlowStepResultActivity by resource id, casts each into the matching package-visible field, and
 * clears those fields again on unbind.
 */
package com.tellatec.xntalk.tab.tab_work.activity.taskcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class FlowStepResultActivity$$ViewBinder<T extends FlowStepResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of the four ids fails here; the
   * quoted field names only label that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.et_option, "field 'etOption'");
    target.etOption = finder.castView(view, R.id.et_option, "field 'etOption'");
    view = finder.findRequiredView(source, R.id.rl_option_attach, "field 'rlOptionAttach'");
    target.rlOptionAttach = finder.castView(view, R.id.rl_option_attach, "field 'rlOptionAttach'");
    view = finder.findRequiredView(source, R.id.lv_option_attach, "field 'lvOptionAttach'");
    target.lvOptionAttach = finder.castView(view, R.id.lv_option_attach, "field 'lvOptionAttach'");
  }

  /**
   * Drops the view references so the activity no longer holds its views after unbinding; any later
   * access to these fields sees null.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.etOption = null;
    target.rlOptionAttach = null;
    target.lvOptionAttach = null;
  }
}
