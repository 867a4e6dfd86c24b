/*
 * Butter Knife binder for BranchPersonFragment: bind looks up the organisation list, the person
 * list and the select-all image by id as required views, so a layout lacking any of them fails at
 * bind time, then casts each into its target field. unbind nulls the same three fields.
 */
package com.tellatec.xntalk.tab.tab_chat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class BranchPersonFragment$$ViewBinder<T extends BranchPersonFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_organization, "field 'lvOrganization'");
    target.lvOrganization = finder.castView(view, R.id.lv_organization, "field 'lvOrganization'");
    view = finder.findRequiredView(source, R.id.lv_none, "field 'noneListView'");
    target.noneListView = finder.castView(view, R.id.lv_none, "field 'noneListView'");
    view = finder.findRequiredView(source, R.id.select_all_ck, "field 'selectAllCk'");
    target.selectAllCk = finder.castView(view, R.id.select_all_ck, "field 'selectAllCk'");
  }

  @Override
  public void unbind(T target) {
    target.lvOrganization = null;
    target.noneListView = null;
    target.selectAllCk = null;
  }
}
