/*
 * Holds a fixed, lazily built list of Address entries for one municipality, laid out as a
 * parent-coded tree. The first argument is an entry's own code and the third is its parent's code.
 * The root points to 86, which has no entry; two mid-level entries point to the root, and the
 * districts point to one of those two. getList fills the list on its first call and returns that
 * one shared instance afterwards.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

class Tianjin {
    /**
     * Null until the first getList call; the same list object is handed out after that.
     */
    private static List<Address> list;

    public static List<Address> getList() {
        if (list == null) {
            list = new ArrayList<Address>();
            list.add(new Address(120000l, "天津市", 86l, "province", "tian jin shi", "tjs", "t"));
            list.add(new Address(120100l, "市辖区", 120000l, "city", "shi xia qu", "tjs", "t"));
            list.add(new Address(120200l, "县", 120000l, "city", "xian", "szxxjxzqh", "s"));
            // Codes 120101 through 120116 hang under 120100; the last three entries hang under
            // 120200.
            list.add(new Address(120101l, "和平区", 120100l, "district", "he ping qu", "hpq", "h"));
            list.add(new Address(120102l, "河东区", 120100l, "district", "he dong qu", "hdq", "h"));
            list.add(new Address(120103l, "河西区", 120100l, "district", "he xi qu", "hxq", "h"));
            list.add(new Address(120104l, "南开区", 120100l, "district", "nan kai qu", "nkq", "n"));
            list.add(new Address(120105l, "河北区", 120100l, "district", "he bei qu", "hbq", "h"));
            list.add(new Address(120106l, "红桥区", 120100l, "district", "hong qiao qu", "hqq", "h"));
            list.add(new Address(120110l, "东丽区", 120100l, "district", "dong li qu", "dlq", "d"));
            list.add(new Address(120111l, "西青区", 120100l, "district", "xi qing qu", "xqq", "x"));
            list.add(new Address(120112l, "津南区", 120100l, "district", "jin nan qu", "jnq", "j"));
            // This entry and 120115 carry the same short code "bcq", so a search on that field can
            // return two matches.
            list.add(new Address(120113l, "北辰区", 120100l, "district", "bei chen qu", "bcq", "b"));
            list.add(new Address(120114l, "武清区", 120100l, "district", "wu qing qu", "wqq", "w"));
            list.add(new Address(120115l, "宝坻区", 120100l, "district", "bao chi qu", "bcq", "b"));
            list.add(new Address(120116l, "滨海新区", 120100l, "district", "bin hai xin qu", "bhxq", "b"));
            list.add(new Address(120221l, "宁河县", 120200l, "district", "ning he xian", "nhx", "n"));
            list.add(new Address(120223l, "静海县", 120200l, "district", "jing hai xian", "jhx", "j"));
            list.add(new Address(120225l, "蓟县", 120200l, "district", "ji xian", "jx", "j"));
        }
        return list;
    }
}
