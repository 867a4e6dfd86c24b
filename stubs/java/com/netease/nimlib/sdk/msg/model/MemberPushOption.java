// Stand-in for the IM SDK: the accounts a team message is pushed to in particular (e.g. @ mentions).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.List;

public class MemberPushOption implements Serializable {
    private List<String> forcePushList;

    MemberPushOption(List<String> forcePushList) {
        this.forcePushList = forcePushList;
    }

    public List<String> getForcePushList() {
        return forcePushList;
    }
}
