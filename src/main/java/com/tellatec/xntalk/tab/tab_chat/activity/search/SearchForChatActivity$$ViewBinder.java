/*
 * Butter Knife view binder for the chat search screen. bind finds the search box, the three
 * section headers and lists for buddies, groups and conversations, the title bar, the search-range
 * bar and the empty-result layout by id, and stores each one on the activity. unbind clears all
 * ten fields.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.search;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

// Generated code from Butter Knife. Do not modify!
public class SearchForChatActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_chat.activity.search.SearchForChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup is required, so a layout missing any of these ids makes binding fail instead of
    // leaving a null field; castView then converts the found view to the field's declared type.
    target.viewSearch = finder.castView(finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'"), R.id.view_search, "field 'viewSearch'");
    target.tvBuddy = finder.castView(finder.findRequiredView(source, R.id.tv_buddy, "field 'tvBuddy'"), R.id.tv_buddy, "field 'tvBuddy'");
    target.lvBuddy = finder.castView(finder.findRequiredView(source, R.id.lv_buddy, "field 'lvBuddy'"), R.id.lv_buddy, "field 'lvBuddy'");
    target.tvGroup = finder.castView(finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup'"), R.id.tv_group, "field 'tvGroup'");
    target.lvGroup = finder.castView(finder.findRequiredView(source, R.id.lv_group, "field 'lvGroup'"), R.id.lv_group, "field 'lvGroup'");
    target.tvConversation = finder.castView(finder.findRequiredView(source, R.id.tv_conversation, "field 'tvConversation'"), R.id.tv_conversation, "field 'tvConversation'");
    target.lvConversation = finder.castView(finder.findRequiredView(source, R.id.lv_conversation, "field 'lvConversation'"), R.id.lv_conversation, "field 'lvConversation'");
    // The title bar is looked up under the same view_commonTitleBar id the detail screen uses, but
    // here it is cast to the field's own title bar type.
    target.commonTitleBar = finder.castView(finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'commonTitleBar'"), R.id.view_commonTitleBar, "field 'commonTitleBar'");
    target.viewChatSearchRange = finder.castView(finder.findRequiredView(source, R.id.view_chat_search_range, "field 'viewChatSearchRange'"), R.id.view_chat_search_range, "field 'viewChatSearchRange'");
    target.rlSearchEmpty = finder.castView(finder.findRequiredView(source, R.id.rl_search_empty, "field 'rlSearchEmpty'"), R.id.rl_search_empty, "field 'rlSearchEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the activity's references to the views once it is unbound.
    target.viewSearch = null;
    target.tvBuddy = null;
    target.lvBuddy = null;
    target.tvGroup = null;
    target.lvGroup = null;
    target.tvConversation = null;
    target.lvConversation = null;
    target.commonTitleBar = null;
    target.viewChatSearchRange = null;
    target.rlSearchEmpty = null;
  }
}
