/*
 * Serializable holder pairing a SystemMessage with a Long tag and an int unresad count, exposed
 * only through getters and setters with no logic, so fields stay null or zero until set.
 */
package com.tellatec.xntalk.tab.tab_chat.entity;

import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.io.Serializable;

public class SystemMsgEntity implements Serializable {
    private Long tag;
    private SystemMessage systemMessage;
    private int unresad;

    public Long getTag() {
        return tag;
    }

    public void setTag(Long tag) {
        this.tag = tag;
    }

    public SystemMessage getSystemMessage() {
        return systemMessage;
    }

    public void setSystemMessage(SystemMessage systemMessage) {
        this.systemMessage = systemMessage;
    }

    public int getUnresad() {
        return unresad;
    }

    public void setUnresad(int unresad) {
        this.unresad = unresad;
    }
}
