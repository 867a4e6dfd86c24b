package com.tellatec.xntalk.tab.tab_chat.activity.group;

/**
 * 已选联系人（选人页之间以JSON传递的条目）
 */
public interface IContact {
}
