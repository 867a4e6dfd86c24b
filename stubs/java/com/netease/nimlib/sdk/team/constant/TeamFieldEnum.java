// Stand-in for the IM SDK: team fields set by createTeam / updateTeam.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    /** String. */
    Name,
    /** String. */
    Introduce,
    /** String. */
    Announcement,
    /** A VerifyTypeEnum. */
    VerifyType
}
