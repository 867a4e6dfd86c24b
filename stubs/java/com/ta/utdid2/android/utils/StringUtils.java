// Stand-in for the UTDID library's StringUtils (com.ta.utdid2.android.utils): only the isEmpty
// check this app calls. A null or zero-length string is empty; whitespace is not.
package com.ta.utdid2.android.utils;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
