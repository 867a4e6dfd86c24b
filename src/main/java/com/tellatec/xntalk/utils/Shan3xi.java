/*
 * Builds and caches an in-memory table of Address entries for one province: a single province row,
 * its ten cities, and the districts under each city. Each entry carries a numeric code and a
 * parent code, so callers can rebuild the tree by matching a child's parent code to another
 * entry's code. The table is built on the first call to getList() and kept in a static field.
 * Later calls return the same list without rebuilding it.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance state and only a static accessor. The package-private class is reached through
 * Shan3xi.getList() by code in the same package.
 */
class Shan3xi {

    /**
     * Starts as null and is filled once by getList(). A null value is the only signal that the
     * table has not been built yet, so nothing else should assign this field.
     */
    private static List<Address> list;

    /**
     * Returns the same ArrayList instance on every call. Any add or remove a caller makes to the
     * returned list is seen by every later caller, and the entries added below are not re-added.
     */
    public static List<Address> getList() {
        // The null check makes construction happen only on the first call. If it were removed,
        // every call would replace the cached list with a freshly built one.
        if (list == null) {
            list = new ArrayList<>();

            // Arguments in the order used throughout: code, name, parent code, level string,
            // spaced pinyin, abbreviation, first letter. The province is the root. Its parent code
            // 86L matches no code in this list, so a lookup by parent code stops here.
            list.add(new Address(610000L, "陕西省", 86L, "province", "shan xi sheng", "sxs", "s"));

            // City codes step by 100 from the province code, for example 610000 + 1 × 100 =
            // 610100, and each city's parent is 610000. The abbreviation is the first letter of
            // each pinyin syllable, so "xi an shi" gives "xas", and the last argument is the first
            // letter alone.
            list.add(new Address(610100L, "西安市", 610000L, "city", "xi an shi", "xas", "x"));
            list.add(new Address(610200L, "铜川市", 610000L, "city", "tong chuan shi", "tcs", "t"));
            list.add(new Address(610300L, "宝鸡市", 610000L, "city", "bao ji shi", "bjs", "b"));
            list.add(new Address(610400L, "咸阳市", 610000L, "city", "xian yang shi", "xys", "x"));
            list.add(new Address(610500L, "渭南市", 610000L, "city", "wei nan shi", "wns", "w"));
            list.add(new Address(610600L, "延安市", 610000L, "city", "yan an shi", "yas", "y"));
            list.add(new Address(610700L, "汉中市", 610000L, "city", "han zhong shi", "hzs", "h"));
            list.add(new Address(610800L, "榆林市", 610000L, "city", "yu lin shi", "yls", "y"));
            list.add(new Address(610900L, "安康市", 610000L, "city", "an kang shi", "aks", "a"));
            list.add(new Address(611000L, "商洛市", 610000L, "city", "shang luo shi", "sls", "s"));

            // District codes sit in their city's hundred-block, so code / 100 × 100 gives the
            // parent. For example, 610102 / 100 × 100 = 610100, which is the parent code passed
            // here. Entries whose names end in 县 or 市 are still given the level "district".
            list.add(new Address(610102L, "新城区", 610100L, "district", "xin cheng qu", "xcq", "x"));
            list.add(new Address(610103L, "碑林区", 610100L, "district", "bei lin qu", "blq", "b"));
            list.add(new Address(610104L, "莲湖区", 610100L, "district", "lian hu qu", "lhq", "l"));
            list.add(new Address(610111L, "灞桥区", 610100L, "district", "ba qiao qu", "bqq", "b"));
            list.add(new Address(610112L, "未央区", 610100L, "district", "wei yang qu", "wyq", "w"));
            list.add(new Address(610113L, "雁塔区", 610100L, "district", "yan ta qu", "ytq", "y"));
            list.add(new Address(610114L, "阎良区", 610100L, "district", "yan liang qu", "ylq", "y"));
            list.add(new Address(610115L, "临潼区", 610100L, "district", "lin tong qu", "ltq", "l"));
            list.add(new Address(610116L, "长安区", 610100L, "district", "chang an qu", "caq", "c"));
            list.add(new Address(610122L, "蓝田县", 610100L, "district", "lan tian xian", "ltx", "l"));
            list.add(new Address(610124L, "周至县", 610100L, "district", "zhou zhi xian", "zzx", "z"));
            list.add(new Address(610125L, "户县", 610100L, "district", "hu xian", "hx", "h"));
            list.add(new Address(610126L, "高陵县", 610100L, "district", "gao ling xian", "glx", "g"));

            // Abbreviations are not unique across the table. "wyq" here repeats 610112, and "ytq"
            // on the next line repeats 610113. A lookup by abbreviation can therefore match
            // several entries, and only the code identifies one.
            list.add(new Address(610202L, "王益区", 610200L, "district", "wang yi qu", "wyq", "w"));
            list.add(new Address(610203L, "印台区", 610200L, "district", "yin tai qu", "ytq", "y"));
            list.add(new Address(610204L, "耀州区", 610200L, "district", "yao zhou qu", "yzq", "y"));
            list.add(new Address(610222L, "宜君县", 610200L, "district", "yi jun xian", "yjx", "y"));

            list.add(new Address(610302L, "渭滨区", 610300L, "district", "wei bin qu", "wbq", "w"));
            list.add(new Address(610303L, "金台区", 610300L, "district", "jin tai qu", "jtq", "j"));
            list.add(new Address(610304L, "陈仓区", 610300L, "district", "chen cang qu", "ccq", "c"));
            list.add(new Address(610322L, "凤翔县", 610300L, "district", "feng xiang xian", "fxx", "f"));
            list.add(new Address(610323L, "岐山县", 610300L, "district", "qi shan xian", "qsx", "q"));
            list.add(new Address(610324L, "扶风县", 610300L, "district", "fu feng xian", "ffx", "f"));
            list.add(new Address(610326L, "眉县", 610300L, "district", "mei xian", "mx", "m"));
            list.add(new Address(610327L, "陇县", 610300L, "district", "long xian", "lx", "l"));
            list.add(new Address(610328L, "千阳县", 610300L, "district", "qian yang xian", "qyx", "q"));
            list.add(new Address(610329L, "麟游县", 610300L, "district", "lin you xian", "lyx", "l"));
            list.add(new Address(610330L, "凤县", 610300L, "district", "feng xian", "fx", "f"));
            list.add(new Address(610331L, "太白县", 610300L, "district", "tai bai xian", "tbx", "t"));

            // Xianyang has the most children in this table, 14 entries from 610402 to 610481. The
            // last, 610481, uses the 8x range within the block but still names 610400 as its
            // parent, so the hundred-block rule holds.
            list.add(new Address(610402L, "秦都区", 610400L, "district", "qin dou qu", "qdq", "q"));
            list.add(new Address(610403L, "杨陵区", 610400L, "district", "yang ling qu", "ylq", "y"));
            list.add(new Address(610404L, "渭城区", 610400L, "district", "wei cheng qu", "wcq", "w"));
            list.add(new Address(610422L, "三原县", 610400L, "district", "san yuan xian", "syx", "s"));
            list.add(new Address(610423L, "泾阳县", 610400L, "district", "jing yang xian", "jyx", "j"));
            list.add(new Address(610424L, "乾县", 610400L, "district", "qian xian", "qx", "q"));
            list.add(new Address(610425L, "礼泉县", 610400L, "district", "li quan xian", "lqx", "l"));
            list.add(new Address(610426L, "永寿县", 610400L, "district", "yong shou xian", "ysx", "y"));
            list.add(new Address(610427L, "彬县", 610400L, "district", "bin xian", "bx", "b"));
            list.add(new Address(610428L, "长武县", 610400L, "district", "chang wu xian", "cwx", "c"));
            list.add(new Address(610429L, "旬邑县", 610400L, "district", "xun yi xian", "xyx", "x"));
            list.add(new Address(610430L, "淳化县", 610400L, "district", "chun hua xian", "chx", "c"));
            list.add(new Address(610431L, "武功县", 610400L, "district", "wu gong xian", "wgx", "w"));
            list.add(new Address(610481L, "兴平市", 610400L, "district", "xing ping shi", "xps", "x"));

            // Weinan's block runs 610502 to 610582. The county-level cities 610581 and 610582 use
            // the same parent 610500 and level string as the counties before them.
            list.add(new Address(610502L, "临渭区", 610500L, "district", "lin wei qu", "lwq", "l"));
            list.add(new Address(610521L, "华县", 610500L, "district", "hua xian", "hx", "h"));
            list.add(new Address(610522L, "潼关县", 610500L, "district", "tong guan xian", "tgx", "t"));
            list.add(new Address(610523L, "大荔县", 610500L, "district", "da li xian", "dlx", "d"));
            list.add(new Address(610524L, "合阳县", 610500L, "district", "he yang xian", "hyx", "h"));
            list.add(new Address(610525L, "澄城县", 610500L, "district", "cheng cheng xian", "ccx", "c"));
            list.add(new Address(610526L, "蒲城县", 610500L, "district", "pu cheng xian", "pcx", "p"));
            list.add(new Address(610527L, "白水县", 610500L, "district", "bai shui xian", "bsx", "b"));
            list.add(new Address(610528L, "富平县", 610500L, "district", "fu ping xian", "fpx", "f"));
            list.add(new Address(610581L, "韩城市", 610500L, "district", "han cheng shi", "hcs", "h"));
            list.add(new Address(610582L, "华阴市", 610500L, "district", "hua yin shi", "hys", "h"));

            // Three Yan'an entries share the abbreviation "ycx" (610621, 610622 and 610630), and
            // two share "hlx" (610631 and 610632). Grouping or indexing by abbreviation within one
            // city still collides.
            list.add(new Address(610602L, "宝塔区", 610600L, "district", "bao ta qu", "btq", "b"));
            list.add(new Address(610621L, "延长县", 610600L, "district", "yan chang xian", "ycx", "y"));
            list.add(new Address(610622L, "延川县", 610600L, "district", "yan chuan xian", "ycx", "y"));
            list.add(new Address(610623L, "子长县", 610600L, "district", "zi chang xian", "zcx", "z"));
            list.add(new Address(610624L, "安塞县", 610600L, "district", "an sai xian", "asx", "a"));
            list.add(new Address(610625L, "志丹县", 610600L, "district", "zhi dan xian", "zdx", "z"));
            list.add(new Address(610626L, "吴起县", 610600L, "district", "wu qi xian", "wqx", "w"));
            list.add(new Address(610627L, "甘泉县", 610600L, "district", "gan quan xian", "gqx", "g"));
            list.add(new Address(610628L, "富县", 610600L, "district", "fu xian", "fx", "f"));
            list.add(new Address(610629L, "洛川县", 610600L, "district", "luo chuan xian", "lcx", "l"));
            list.add(new Address(610630L, "宜川县", 610600L, "district", "yi chuan xian", "ycx", "y"));
            list.add(new Address(610631L, "黄龙县", 610600L, "district", "huang long xian", "hlx", "h"));
            list.add(new Address(610632L, "黄陵县", 610600L, "district", "huang ling xian", "hlx", "h"));

            // Hanzhong's entries are added in ascending code order, as every city group is. The
            // table as a whole runs province, then cities, then districts grouped by city, so
            // callers that keep insertion order see this sequence.
            list.add(new Address(610702L, "汉台区", 610700L, "district", "han tai qu", "htq", "h"));
            list.add(new Address(610721L, "南郑县", 610700L, "district", "nan zheng xian", "nzx", "n"));
            list.add(new Address(610722L, "城固县", 610700L, "district", "cheng gu xian", "cgx", "c"));
            list.add(new Address(610723L, "洋县", 610700L, "district", "yang xian", "yx", "y"));
            list.add(new Address(610724L, "西乡县", 610700L, "district", "xi xiang xian", "xxx", "x"));
            list.add(new Address(610725L, "勉县", 610700L, "district", "mian xian", "mx", "m"));
            list.add(new Address(610726L, "宁强县", 610700L, "district", "ning qiang xian", "nqx", "n"));
            list.add(new Address(610727L, "略阳县", 610700L, "district", "lve yang xian", "lyx", "l"));
            list.add(new Address(610728L, "镇巴县", 610700L, "district", "zhen ba xian", "zbx", "z"));
            list.add(new Address(610729L, "留坝县", 610700L, "district", "liu ba xian", "lbx", "l"));
            list.add(new Address(610730L, "佛坪县", 610700L, "district", "fo ping xian", "fpx", "f"));

            // Yulin's children 610802 to 610831 all carry parent 610800. Because every parent code
            // here refers to an entry added earlier in the list, a single forward pass can attach
            // each child to a parent it has already seen.
            list.add(new Address(610802L, "榆阳区", 610800L, "district", "yu yang qu", "yyq", "y"));
            list.add(new Address(610821L, "神木县", 610800L, "district", "shen mu xian", "smx", "s"));
            list.add(new Address(610822L, "府谷县", 610800L, "district", "fu gu xian", "fgx", "f"));
            list.add(new Address(610823L, "横山县", 610800L, "district", "heng shan xian", "hsx", "h"));
            list.add(new Address(610824L, "靖边县", 610800L, "district", "jing bian xian", "jbx", "j"));
            list.add(new Address(610825L, "定边县", 610800L, "district", "ding bian xian", "dbx", "d"));
            list.add(new Address(610826L, "绥德县", 610800L, "district", "sui de xian", "sdx", "s"));
            list.add(new Address(610827L, "米脂县", 610800L, "district", "mi zhi xian", "mzx", "m"));
            list.add(new Address(610828L, "佳县", 610800L, "district", "jia xian", "jx", "j"));
            list.add(new Address(610829L, "吴堡县", 610800L, "district", "wu bao xian", "wbx", "w"));
            list.add(new Address(610830L, "清涧县", 610800L, "district", "qing jian xian", "qjx", "q"));
            list.add(new Address(610831L, "子洲县", 610800L, "district", "zi zhou xian", "zzx", "z"));

            // Ankang's ten districts follow the same pattern. "xyx" for 610928 repeats the
            // Xianyang entry 610429, another abbreviation collision across cities.
            list.add(new Address(610902L, "汉滨区", 610900L, "district", "han bin qu", "hbq", "h"));
            list.add(new Address(610921L, "汉阴县", 610900L, "district", "han yin xian", "hyx", "h"));
            list.add(new Address(610922L, "石泉县", 610900L, "district", "shi quan xian", "sqx", "s"));
            list.add(new Address(610923L, "宁陕县", 610900L, "district", "ning shan xian", "nsx", "n"));
            list.add(new Address(610924L, "紫阳县", 610900L, "district", "zi yang xian", "zyx", "z"));
            list.add(new Address(610925L, "岚皋县", 610900L, "district", "lan gao xian", "lgx", "l"));
            list.add(new Address(610926L, "平利县", 610900L, "district", "ping li xian", "plx", "p"));
            list.add(new Address(610927L, "镇坪县", 610900L, "district", "zhen ping xian", "zpx", "z"));
            list.add(new Address(610928L, "旬阳县", 610900L, "district", "xun yang xian", "xyx", "x"));
            list.add(new Address(610929L, "白河县", 610900L, "district", "bai he xian", "bhx", "b"));

            // The last group, Shangluo, uses the block 611000 to 611099. Its code 611002 / 100 ×
            // 100 = 611000 matches the parent. In total the list holds 1 province, 10 cities and
            // 107 districts, 118 entries.
            list.add(new Address(611002L, "商州区", 611000L, "district", "shang zhou qu", "szq", "s"));
            list.add(new Address(611021L, "洛南县", 611000L, "district", "luo nan xian", "lnx", "l"));
            list.add(new Address(611022L, "丹凤县", 611000L, "district", "dan feng xian", "dfx", "d"));
            list.add(new Address(611023L, "商南县", 611000L, "district", "shang nan xian", "snx", "s"));
            list.add(new Address(611024L, "山阳县", 611000L, "district", "shan yang xian", "syx", "s"));
            list.add(new Address(611025L, "镇安县", 611000L, "district", "zhen an xian", "zax", "z"));
            list.add(new Address(611026L, "柞水县", 611000L, "district", "zuo shui xian", "zsx", "z"));
        }

        // Reached both after the first build and on every cached call. The returned list is never
        // null and, once built, never empty.
        return list;
    }
}
