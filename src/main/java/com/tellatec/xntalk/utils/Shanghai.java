/*
 * Holds a fixed, lazily built list of Address entries for one municipality, forming a three-level
 * tree. The first argument of each entry is its own code and the third is its parent's code. The
 * root points to 86, which is not in the list; two entries point to the root; each remaining entry
 * points to one of those two. getList builds the list on its first call and returns the same
 * instance on every call after that.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

class Shanghai {
    /**
     * Stays null until the first getList call, then holds the cached list.
     */
    private static List<Address> list;

    public static List<Address> getList() {
        // Later calls skip this block, so a caller that changes the returned list changes what
        // every later caller sees.
        if (list == null) {
            list = new ArrayList<Address>();
            // Root entry; its parent code 86 has no entry here, so a walk up the tree stops at
            // this node.
            list.add(new Address(310000l, "上海市", 86l, "province", "shang hai shi", "shs", "s"));
            list.add(new Address(310100l, "市辖区", 310000l, "city", "shi xia qu", "shs", "s"));
            list.add(new Address(310200l, "县", 310000l, "city", "xian", "szxxjxzqh", "s"));
            // Entries from here to 310120 hang under 310100; only 310230 hangs under 310200.
            list.add(new Address(310101l, "黄浦区", 310100l, "district", "huang pu qu", "hpq", "h"));
            list.add(new Address(310104l, "徐汇区", 310100l, "district", "xu hui qu", "xhq", "x"));
            list.add(new Address(310105l, "长宁区", 310100l, "district", "chang ning qu", "cnq", "c"));
            list.add(new Address(310106l, "静安区", 310100l, "district", "jing an qu", "jaq", "j"));
            list.add(new Address(310107l, "普陀区", 310100l, "district", "pu tuo qu", "ptq", "p"));
            list.add(new Address(310108l, "闸北区", 310100l, "district", "zha bei qu", "zbq", "z"));
            list.add(new Address(310109l, "虹口区", 310100l, "district", "hong kou qu", "hkq", "h"));
            list.add(new Address(310110l, "杨浦区", 310100l, "district", "yang pu qu", "ypq", "y"));
            list.add(new Address(310112l, "闵行区", 310100l, "district", "min xing qu", "mxq", "m"));
            list.add(new Address(310113l, "宝山区", 310100l, "district", "bao shan qu", "bsq", "b"));
            list.add(new Address(310114l, "嘉定区", 310100l, "district", "jia ding qu", "jdq", "j"));
            list.add(new Address(310115l, "浦东新区", 310100l, "district", "pu dong xin qu", "pdxq", "p"));
            list.add(new Address(310116l, "金山区", 310100l, "district", "jin shan qu", "jsq", "j"));
            list.add(new Address(310117l, "松江区", 310100l, "district", "song jiang qu", "sjq", "s"));
            list.add(new Address(310118l, "青浦区", 310100l, "district", "qing pu qu", "qpq", "q"));
            list.add(new Address(310120l, "奉贤区", 310100l, "district", "feng xian qu", "fxq", "f"));
            list.add(new Address(310230l, "崇明县", 310200l, "district", "chong ming xian", "cmx", "c"));
        }
        return list;
    }
}
