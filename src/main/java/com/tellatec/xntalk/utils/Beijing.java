/*
 * Builds a cached list of Address rows for one province-level area on the first call, and returns
 * that same list on every later call. The rows form a tree through the third constructor value,
 * which holds the code of the parent row; the top row points to 86, which is not a row here.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

class Beijing {
    private static List<Address> list;

    public static List<Address> getList() {
        if (list == null) {
            list = new ArrayList<>();
            // This is the top row. Rows below it point up to its code 110000, and each district
            // code shares the first four digits of its parent; for example, 110228 sits under
            // 110200.
            list.add(new Address(110000l, "北京市", 86l, "province", "bei jing shi", "bjs", "b"));
            list.add(new Address(110100l, "市辖区", 110000l, "city", "shi xia qu", "bjs", "b"));
            list.add(new Address(110200l, "县", 110000l, "city", "xian", "szxxjxzqh", "s"));
            list.add(new Address(110101l, "东城区", 110100l, "district", "dong cheng qu", "dcq", "d"));
            list.add(new Address(110102l, "西城区", 110100l, "district", "xi cheng qu", "xcq", "x"));
            list.add(new Address(110105l, "朝阳区", 110100l, "district", "chao yang qu", "cyq", "c"));
            list.add(new Address(110106l, "丰台区", 110100l, "district", "feng tai qu", "ftq", "f"));
            list.add(new Address(110107l, "石景山区", 110100l, "district", "shi jing shan qu", "sjsq", "s"));
            list.add(new Address(110108l, "海淀区", 110100l, "district", "hai dian qu", "hdq", "h"));
            list.add(new Address(110109l, "门头沟区", 110100l, "district", "men tou gou qu", "mtgq", "m"));
            list.add(new Address(110111l, "房山区", 110100l, "district", "fang shan qu", "fsq", "f"));
            list.add(new Address(110112l, "通州区", 110100l, "district", "tong zhou qu", "tzq", "t"));
            list.add(new Address(110113l, "顺义区", 110100l, "district", "shun yi qu", "syq", "s"));
            list.add(new Address(110114l, "昌平区", 110100l, "district", "chang ping qu", "cpq", "c"));
            list.add(new Address(110115l, "大兴区", 110100l, "district", "da xing qu", "dxq", "d"));
            list.add(new Address(110116l, "怀柔区", 110100l, "district", "huai rou qu", "hrq", "h"));
            list.add(new Address(110117l, "平谷区", 110100l, "district", "ping gu qu", "pgq", "p"));
            list.add(new Address(110228l, "密云县", 110200l, "district", "mi yun xian", "myx", "m"));
            list.add(new Address(110229l, "延庆县", 110200l, "district", "yan qing xian", "yqx", "y"));
        }
        // The cached instance itself is returned, so a change made by one caller is seen by every
        // later caller.
        return list;
    }
}
