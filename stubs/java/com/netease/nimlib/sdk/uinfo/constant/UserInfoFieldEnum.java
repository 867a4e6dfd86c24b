// Stand-in for the IM SDK: own profile fields that UserService.updateUserInfo can change.
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    /** Avatar URL (String). */
    AVATAR
}
