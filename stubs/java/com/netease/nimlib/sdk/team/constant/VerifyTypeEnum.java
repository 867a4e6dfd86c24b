// Stand-in for the IM SDK: how others may join a team (kept, not enforced: no join call exists here).
package com.netease.nimlib.sdk.team.constant;

public enum VerifyTypeEnum {
    Free
}
