/*
 * Builds, on first request, a fixed in-memory table of the province of Qinghai and its
 * administrative divisions, then returns that same table on every later call. Each entry carries
 * its own numeric code, its Chinese name, the code of its parent, a level label, a spaced
 * romanized name, the initials of that name and its first letter. Callers can walk from province
 * to city to district by matching parent codes, or search by the romanized text.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Has package-private access, so only classes in this package can reach the table.
 */
class Qinghai {
    /**
     * Stays null until the first getList call fills it; from then on it holds the one list shared
     * by every caller.
     */
    private static List<Address> list;

    public static List<Address> getList() {
        // The table is built only while the field is still null, so the 52 entries are added once
        // and later calls go straight to the return.
        if (list == null) {
            list = new ArrayList<Address>();
            // The province row points at parent code 86, which has no entry in this list, so a
            // walk up the parent codes ends here.
            list.add(new Address(630000L, "青海省", 86L, "province", "qing hai sheng", "qhs", "q"));
            // Each of the eight city rows takes the province code 630000 as its parent and shares
            // its first two digits, for example 630100 for 西宁市.
            list.add(new Address(630100L, "西宁市", 630000L, "city", "xi ning shi", "xns", "x"));
            list.add(new Address(630200L, "海东市", 630000L, "city", "hai dong shi", "hds", "h"));
            list.add(new Address(632200L, "海北藏族自治州", 630000L, "city", "hai bei zang zu zi zhi zhou", "hbzzzzz", "h"));
            list.add(new Address(632300L, "黄南藏族自治州", 630000L, "city", "huang nan zang zu zi zhi zhou", "hnzzzzz", "h"));
            // Initials are not unique: this row and 632300 both carry hnzzzzz, so a lookup by
            // initials can return more than one place. hyx, gdx, jzx and zdx also repeat among the
            // districts.
            list.add(new Address(632500L, "海南藏族自治州", 630000L, "city", "hai nan zang zu zi zhi zhou", "hnzzzzz", "h"));
            list.add(new Address(632600L, "果洛藏族自治州", 630000L, "city", "guo luo zang zu zi zhi zhou", "glzzzzz", "g"));
            list.add(new Address(632700L, "玉树藏族自治州", 630000L, "city", "yu shu zang zu zi zhi zhou", "yszzzzz", "y"));
            list.add(new Address(632800L, "海西蒙古族藏族自治州", 630000L, "city", "hai xi meng gu zu zang zu zi zhi zhou", "hxmgzzzzzz", "h"));
            // District rows follow, grouped by city in the same order as the city rows, and each
            // district code keeps the first four digits of its parent, e.g. 630102 under 630100.
            list.add(new Address(630102L, "城东区", 630100L, "district", "cheng dong qu", "cdq", "c"));
            list.add(new Address(630103L, "城中区", 630100L, "district", "cheng zhong qu", "czq", "c"));
            list.add(new Address(630104L, "城西区", 630100L, "district", "cheng xi qu", "cxq", "c"));
            list.add(new Address(630105L, "城北区", 630100L, "district", "cheng bei qu", "cbq", "c"));
            list.add(new Address(630121L, "大通回族土族自治县", 630100L, "district", "da tong hui zu tu zu zi zhi xian", "dthztzzzx", "d"));
            list.add(new Address(630122L, "湟中县", 630100L, "district", "huang zhong xian", "hzx", "h"));
            list.add(new Address(630123L, "湟源县", 630100L, "district", "huang yuan xian", "hyx", "h"));
            list.add(new Address(630202L, "乐都区", 630200L, "district", "le dou qu", "ldq", "l"));
            list.add(new Address(630221L, "平安县", 630200L, "district", "ping an xian", "pax", "p"));
            list.add(new Address(630222L, "民和回族土族自治县", 630200L, "district", "min he hui zu tu zu zi zhi xian", "mhhztzzzx", "m"));
            list.add(new Address(630223L, "互助土族自治县", 630200L, "district", "hu zhu tu zu zi zhi xian", "hztzzzx", "h"));
            list.add(new Address(630224L, "化隆回族自治县", 630200L, "district", "hua long hui zu zi zhi xian", "hlhzzzx", "h"));
            list.add(new Address(630225L, "循化撒拉族自治县", 630200L, "district", "xun hua sa la zu zi zhi xian", "xhslzzzx", "x"));
            list.add(new Address(632221L, "门源回族自治县", 632200L, "district", "men yuan hui zu zi zhi xian", "myhzzzx", "m"));
            list.add(new Address(632222L, "祁连县", 632200L, "district", "qi lian xian", "qlx", "q"));
            list.add(new Address(632223L, "海晏县", 632200L, "district", "hai yan xian", "hyx", "h"));
            list.add(new Address(632224L, "刚察县", 632200L, "district", "gang cha xian", "gcx", "g"));
            list.add(new Address(632321L, "同仁县", 632300L, "district", "tong ren xian", "trx", "t"));
            list.add(new Address(632322L, "尖扎县", 632300L, "district", "jian zha xian", "jzx", "j"));
            list.add(new Address(632323L, "泽库县", 632300L, "district", "ze ku xian", "zkx", "z"));
            list.add(new Address(632324L, "河南蒙古族自治县", 632300L, "district", "he nan meng gu zu zi zhi xian", "hnmgzzzx", "h"));
            list.add(new Address(632521L, "共和县", 632500L, "district", "gong he xian", "ghx", "g"));
            list.add(new Address(632522L, "同德县", 632500L, "district", "tong de xian", "tdx", "t"));
            list.add(new Address(632523L, "贵德县", 632500L, "district", "gui de xian", "gdx", "g"));
            list.add(new Address(632524L, "兴海县", 632500L, "district", "xing hai xian", "xhx", "x"));
            list.add(new Address(632525L, "贵南县", 632500L, "district", "gui nan xian", "gnx", "g"));
            list.add(new Address(632621L, "玛沁县", 632600L, "district", "ma qin xian", "mqx", "m"));
            list.add(new Address(632622L, "班玛县", 632600L, "district", "ban ma xian", "bmx", "b"));
            list.add(new Address(632623L, "甘德县", 632600L, "district", "gan de xian", "gdx", "g"));
            list.add(new Address(632624L, "达日县", 632600L, "district", "da ri xian", "drx", "d"));
            list.add(new Address(632625L, "久治县", 632600L, "district", "jiu zhi xian", "jzx", "j"));
            list.add(new Address(632626L, "玛多县", 632600L, "district", "ma duo xian", "mdx", "m"));
            list.add(new Address(632701L, "玉树市", 632700L, "district", "yu shu shi", "yss", "y"));
            list.add(new Address(632722L, "杂多县", 632700L, "district", "za duo xian", "zdx", "z"));
            list.add(new Address(632723L, "称多县", 632700L, "district", "cheng duo xian", "cdx", "c"));
            list.add(new Address(632724L, "治多县", 632700L, "district", "zhi duo xian", "zdx", "z"));
            list.add(new Address(632725L, "囊谦县", 632700L, "district", "nang qian xian", "nqx", "n"));
            list.add(new Address(632726L, "曲麻莱县", 632700L, "district", "qu ma lai xian", "qmlx", "q"));
            list.add(new Address(632801L, "格尔木市", 632800L, "district", "ge er mu shi", "gems", "g"));
            list.add(new Address(632802L, "德令哈市", 632800L, "district", "de ling ha shi", "dlhs", "d"));
            list.add(new Address(632821L, "乌兰县", 632800L, "district", "wu lan xian", "wlx", "w"));
            list.add(new Address(632822L, "都兰县", 632800L, "district", "dou lan xian", "dlx", "d"));
            list.add(new Address(632823L, "天峻县", 632800L, "district", "tian jun xian", "tjx", "t"));
        }
        // Callers get the cached list itself, not a copy, so any change they make to it is seen by
        // every later caller.
        return list;
    }
}
