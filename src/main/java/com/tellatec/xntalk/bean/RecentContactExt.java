/*
 * Treats bit 0 of a RecentContact's tag as a pinned-to-top flag, reading the tag with getTag and
 * writing it back with setTag.
 */
package com.tellatec.xntalk.bean;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public class RecentContactExt {
    public final static long SESSION_TOP = 1; // 置顶标记位

    public static boolean getSessionTop(RecentContact recent) {
        return (recent.getTag() & SESSION_TOP) == SESSION_TOP;
    }

    public static void setSessionTop(RecentContact recent) {
        setSessionTop(recent, true);
    }

    /**
     * Example: tag 0x10003 with sessionTop true gives 0x10003 & 0xfffe = 0x0002, then 0x0003, so
     * bit 16 is lost while bit 1 survives.
     */
    public static void setSessionTop(RecentContact recent, boolean sessionTop) {
        // keeps only the low 16 bits of the tag, with the top flag cleared
        long tag = recent.getTag() & 0xfffeL;
        if (sessionTop) {
            tag |= SESSION_TOP;
        } else {
            tag |= 0;
        }
        recent.setTag(tag);
    }

    public static void removeSessionTop(RecentContact recent) {
        setSessionTop(recent, false);
    }

    /**
     * Maps the flag to 1 or 0 and ignores every other bit of the tag.
     */
    public static int getSessionTopValue(long tag) {
        return (tag & SESSION_TOP) == SESSION_TOP ? 1 : 0;
    }

    public static int getSessionTopValue(RecentContact recent) {
        return getSessionTopValue(recent.getTag());
    }
}
