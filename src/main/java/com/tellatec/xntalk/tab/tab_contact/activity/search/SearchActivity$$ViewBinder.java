/*
 * Connects the views of SearchActivity's inflated layout to its annotated fields and releases them
 * again. bind looks up each id and casts it to the field's type, and unbind sets every field back
 * to null. SearchActivity triggers this through ButterKnife.bind(this) right after setContentView,
 * so the lookups see the search layout.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

/**
 * The type parameter lets the same binder fill fields on SearchActivity or any subclass of it,
 * since it writes to the fields directly.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. The quoted third argument is only the
    // description ButterKnife puts into its error message when an id is absent or the view has the
    // wrong type.
    View view;
    // findRequiredView fails at once when the id is not in the source, so every one of these
    // fifteen views must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    // castView narrows the found view to the declared field type. A layout element of another
    // class makes bind fail here rather than later at use.
    target.commonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.view_search, "field 'searchEt'");
    target.searchEt = (ClearEditText) finder.castView(view, R.id.view_search, "field 'searchEt'");
    view = (View) finder.findRequiredView(source, R.id.lv_tenant, "field 'lvTenant'");
    target.lvTenant = (ListView) finder.castView(view, R.id.lv_tenant, "field 'lvTenant'");
    view = (View) finder.findRequiredView(source, R.id.lv_branch, "field 'lvBranch'");
    target.lvBranch = (ListView) finder.castView(view, R.id.lv_branch, "field 'lvBranch'");
    view = (View) finder.findRequiredView(source, R.id.lv_user, "field 'lvUser'");
    target.lvUser = (ListView) finder.castView(view, R.id.lv_user, "field 'lvUser'");
    view = (View) finder.findRequiredView(source, R.id.lv_employee, "field 'lvEmployee'");
    target.lvEmployee = (ListView) finder.castView(view, R.id.lv_employee, "field 'lvEmployee'");
    view = (View) finder.findRequiredView(source, R.id.lv_follow, "field 'lvFollow'");
    target.lvFollow = (ListView) finder.castView(view, R.id.lv_follow, "field 'lvFollow'");
    view = (View) finder.findRequiredView(source, R.id.tv_tenant, "field 'tvTenant'");
    target.tvTenant = (TextView) finder.castView(view, R.id.tv_tenant, "field 'tvTenant'");
    view = (View) finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = (TextView) finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = (View) finder.findRequiredView(source, R.id.tv_employee, "field 'tvEmployee'");
    target.tvEmployee = (TextView) finder.castView(view, R.id.tv_employee, "field 'tvEmployee'");
    view = (View) finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = (TextView) finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = (View) finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup'");
    target.tvGroup = (TextView) finder.castView(view, R.id.tv_group, "field 'tvGroup'");
    view = (View) finder.findRequiredView(source, R.id.lv_group, "field 'lvGroup'");
    target.lvGroup = (ListView) finder.castView(view, R.id.lv_group, "field 'lvGroup'");
    view = (View) finder.findRequiredView(source, R.id.view_chat_search_range, "field 'viewChatSearchRange'");
    target.viewChatSearchRange = (LinearLayout) finder.castView(view, R.id.view_chat_search_range, "field 'viewChatSearchRange'");
    view = (View) finder.findRequiredView(source, R.id.rl_search_empty, "field 'rlSearchEmpty'");
    target.rlSearchEmpty = (RelativeLayout) finder.castView(view, R.id.rl_search_empty, "field 'rlSearchEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is nulled here so the activity keeps no view references after
    // unbinding. A field added to bind needs a matching line here.
    target.commonTitleBar = null;
    target.searchEt = null;
    target.lvTenant = null;
    target.lvBranch = null;
    target.lvUser = null;
    target.lvEmployee = null;
    target.lvFollow = null;
    target.tvTenant = null;
    target.tvUser = null;
    target.tvEmployee = null;
    target.tvFollow = null;
    target.tvGroup = null;
    target.lvGroup = null;
    target.viewChatSearchRange = null;
    target.rlSearchEmpty = null;
  }
}
