/*
 * Carries one unread-message count, set in the constructor and changeable afterwards through the
 * setter.
 */
package com.tellatec.xntalk.bean;

public class UnreadNumEvent {

    private int unreadNum;

    public UnreadNumEvent(int unreadNum){
        this.unreadNum = unreadNum;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

}
