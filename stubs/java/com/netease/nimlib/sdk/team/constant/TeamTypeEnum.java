// Stand-in for the IM SDK: kind of team.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    /** A discussion group. */
    Normal
}
