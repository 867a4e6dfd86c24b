// Stand-in for the Umeng share SDK (com.umeng.socialize.bean): the share platforms this app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
