/*
 * Binds the activity's member list and search title bar fields to the views with the matching
 * resource ids, and sets both fields back to null on unbind.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonSearchTitleBar;

public class NewSelectTeamMemberActivity$$ViewBinder<T extends NewSelectTeamMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name goes
    // into that error; castView then casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.lv_select_member, "field 'lvSelectMember'");
    target.lvSelectMember = finder.castView(view, R.id.lv_select_member, "field 'lvSelectMember'");
    view = finder.findRequiredView(source, R.id.common_search_titlebar, "field 'commonSearchTitlebar'");
    target.commonSearchTitlebar = finder.castView(view, R.id.common_search_titlebar, "field 'commonSearchTitlebar'");
  }

  @Override public void unbind(T target) {
    target.lvSelectMember = null;
    target.commonSearchTitlebar = null;
  }
}
