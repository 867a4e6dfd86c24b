/*
 * Event that carries one free-text message; the message cannot change after construction.
 */
package com.tellatec.xntalk.bean.event;

/**
 * 删除好友后发出，相关页面据此关闭或刷新
 */
public class DeleteFriendEvent {

    private String message;

    public DeleteFriendEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
