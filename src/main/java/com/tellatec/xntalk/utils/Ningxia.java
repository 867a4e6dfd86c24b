/*
 * Builds Ningxia's administrative divisions as an in-memory table on first use and hands the same
 * list to every later caller. Each entry points to its parent through the third constructor
 * argument. The five cities point at the province code 640000, and each district points at its
 * city's code, so a caller can rebuild the tree by matching codes.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private, so only code in this utils package can reach the table.
 */
class Ningxia {

    /**
     * Null until the first getList call fills it, then kept for the life of the class.
     */
    private static List<Address> list;

    /**
     * Returns the shared list itself, not a copy, so an entry added or removed by one caller is
     * seen by every later caller.
     */
    public static List<Address> getList() {
        if (list == null) {
            list = new ArrayList<>();

            // Entries go in this order: province, then cities, then districts grouped by city. The
            // last three strings follow from the name: the spaced syllables, their initials, then
            // the first letter. For example, 银川市 gives "yin chuan shi", "ycs" and "y".
            list.add(new Address((long) 640000, "宁夏回族自治区", (long) 86, "province", "ning xia hui zu zi zhi qu", "nxhzzzq", "n"));
            list.add(new Address((long) 640100, "银川市", (long) 640000, "city", "yin chuan shi", "ycs", "y"));
            list.add(new Address((long) 640200, "石嘴山市", (long) 640000, "city", "shi zui shan shi", "szss", "s"));
            list.add(new Address((long) 640300, "吴忠市", (long) 640000, "city", "wu zhong shi", "wzs", "w"));
            list.add(new Address((long) 640400, "固原市", (long) 640000, "city", "gu yuan shi", "gys", "g"));
            list.add(new Address((long) 640500, "中卫市", (long) 640000, "city", "zhong wei shi", "zws", "z"));
            // A district's code shares its city's first four digits, as 640104 does under 640100.
            list.add(new Address((long) 640104, "兴庆区", (long) 640100, "district", "xing qing qu", "xqq", "x"));
            list.add(new Address((long) 640105, "西夏区", (long) 640100, "district", "xi xia qu", "xxq", "x"));
            list.add(new Address((long) 640106, "金凤区", (long) 640100, "district", "jin feng qu", "jfq", "j"));
            list.add(new Address((long) 640121, "永宁县", (long) 640100, "district", "yong ning xian", "ynx", "y"));
            list.add(new Address((long) 640122, "贺兰县", (long) 640100, "district", "he lan xian", "hlx", "h"));
            list.add(new Address((long) 640181, "灵武市", (long) 640100, "district", "ling wu shi", "lws", "l"));
            list.add(new Address((long) 640202, "大武口区", (long) 640200, "district", "da wu kou qu", "dwkq", "d"));
            list.add(new Address((long) 640205, "惠农区", (long) 640200, "district", "hui nong qu", "hnq", "h"));
            list.add(new Address((long) 640221, "平罗县", (long) 640200, "district", "ping luo xian", "plx", "p"));
            list.add(new Address((long) 640302, "利通区", (long) 640300, "district", "li tong qu", "ltq", "l"));
            list.add(new Address((long) 640303, "红寺堡区", (long) 640300, "district", "hong si bao qu", "hsbq", "h"));
            list.add(new Address((long) 640323, "盐池县", (long) 640300, "district", "yan chi xian", "ycx", "y"));
            list.add(new Address((long) 640324, "同心县", (long) 640300, "district", "tong xin xian", "txx", "t"));
            list.add(new Address((long) 640381, "青铜峡市", (long) 640300, "district", "qing tong xia shi", "qtxs", "q"));
            list.add(new Address((long) 640402, "原州区", (long) 640400, "district", "yuan zhou qu", "yzq", "y"));
            list.add(new Address((long) 640422, "西吉县", (long) 640400, "district", "xi ji xian", "xjx", "x"));
            list.add(new Address((long) 640423, "隆德县", (long) 640400, "district", "long de xian", "ldx", "l"));
            list.add(new Address((long) 640424, "泾源县", (long) 640400, "district", "jing yuan xian", "jyx", "j"));
            list.add(new Address((long) 640425, "彭阳县", (long) 640400, "district", "peng yang xian", "pyx", "p"));
            list.add(new Address((long) 640502, "沙坡头区", (long) 640500, "district", "sha po tou qu", "sptq", "s"));
            list.add(new Address((long) 640521, "中宁县", (long) 640500, "district", "zhong ning xian", "znx", "z"));
            list.add(new Address((long) 640522, "海原县", (long) 640500, "district", "hai yuan xian", "hyx", "h"));

        }
        return list;
    }
}
