/*
 * Builds, on first request, a flat list of Address entries for one province, its cities and the
 * districts and counties under each city, and hands that same list to every caller. Each entry is
 * created from seven values: a numeric code, a Chinese name, the code of its parent entry, a level
 * string, a spaced pinyin spelling, the joined initials of that spelling and its first letter.
 * Parent codes link the entries into a three-level tree. The province is the root, cities point to
 * the province, and each district points to its city.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

class Guizhou {
    /**
     * Stays null until the first getList call fills it. After that it holds the one shared list,
     * so the null check in getList is the only thing that decides whether the entries are built.
     */
    private static List<Address> list = null;

    /**
     * Returns the cached list, building it only when the field is still null. Later calls skip
     * construction and return the same object, so any entries a caller adds or removes are seen by
     * every later caller.
     */
    public static List<Address> getList() {
        // Construction happens inside this branch only. Repeated calls therefore never append a
        // second copy of the entries.
        if (list == null) {
            // The list is assigned to the field before any entries are added. Code that reads the
            // field during construction would see a partly filled list.
            list = new ArrayList<>();
            // The root entry comes first, with level "province". Its parent value 86 is not the
            // code of any entry in this list, so a walk up the parent chain stops here.
            list.add(new Address(520000L, "贵州省", 86L, "province", "gui zhou sheng", "gzs", "g"));
            // City entries all carry 520000 as their parent and end in 00. Each shares its first
            // two digits with the province. For example, 520100 drops its last four digits to give
            // 52, which matches 520000.
            list.add(new Address(520100L, "贵阳市", 520000L, "city", "gui yang shi", "gys", "g"));
            list.add(new Address(520200L, "六盘水市", 520000L, "city", "liu pan shui shi", "lpss", "l"));
            list.add(new Address(520300L, "遵义市", 520000L, "city", "zun yi shi", "zys", "z"));
            list.add(new Address(520400L, "安顺市", 520000L, "city", "an shun shi", "ass", "a"));
            list.add(new Address(520500L, "毕节市", 520000L, "city", "bi jie shi", "bjs", "b"));
            list.add(new Address(520600L, "铜仁市", 520000L, "city", "tong ren shi", "trs", "t"));
            // Three of the cities have codes starting 5223, 5226 and 5227 rather than 5201 to
            // 5206. They are still stored with level "city" and parent 520000, so their level and
            // parent come from these arguments and not from any pattern in the code. The initials
            // string joins the first letter of every pinyin syllable, giving eleven letters here.
            list.add(new Address(522300L, "黔西南布依族苗族自治州", 520000L, "city", "qian xi nan bu yi zu miao zu zi zhi zhou", "qxnbyzmzzzz", "q"));
            list.add(new Address(522600L, "黔东南苗族侗族自治州", 520000L, "city", "qian dong nan miao zu dong zu zi zhi zhou", "qdnmzdzzzz", "q"));
            list.add(new Address(522700L, "黔南布依族苗族自治州", 520000L, "city", "qian nan bu yi zu miao zu zi zhi zhou", "qnbyzmzzzz", "q"));

            // District entries follow their city in ascending code order. Each district code keeps
            // the first four digits of its parent city's code: 520102 under 520100 keeps 5201. The
            // initials are built the same way as for cities, so "nan ming qu" becomes "nmq" and
            // its first letter is "n".
            list.add(new Address(520102L, "南明区", 520100L, "district", "nan ming qu", "nmq", "n"));
            list.add(new Address(520103L, "云岩区", 520100L, "district", "yun yan qu", "yyq", "y"));
            list.add(new Address(520111L, "花溪区", 520100L, "district", "hua xi qu", "hxq", "h"));
            list.add(new Address(520112L, "乌当区", 520100L, "district", "wu dang qu", "wdq", "w"));
            list.add(new Address(520113L, "白云区", 520100L, "district", "bai yun qu", "byq", "b"));
            list.add(new Address(520115L, "观山湖区", 520100L, "district", "guan shan hu qu", "gshq", "g"));
            // Counties ending in 县 and county-level cities ending in 市, as at 520181, are also
            // given level "district". That string therefore covers every entry below a city.
            list.add(new Address(520121L, "开阳县", 520100L, "district", "kai yang xian", "kyx", "k"));
            list.add(new Address(520122L, "息烽县", 520100L, "district", "xi feng xian", "xfx", "x"));
            list.add(new Address(520123L, "修文县", 520100L, "district", "xiu wen xian", "xwx", "x"));
            list.add(new Address(520181L, "清镇市", 520100L, "district", "qing zhen shi", "qzs", "q"));

            list.add(new Address(520201L, "钟山区", 520200L, "district", "zhong shan qu", "zsq", "z"));
            list.add(new Address(520203L, "六枝特区", 520200L, "district", "liu zhi te qu", "lztq", "l"));
            list.add(new Address(520221L, "水城县", 520200L, "district", "shui cheng xian", "scx", "s"));
            // A two-syllable name gives a two-letter initials string. "pan xian" becomes "px".
            list.add(new Address(520222L, "盘县", 520200L, "district", "pan xian", "px", "p"));

            list.add(new Address(520302L, "红花岗区", 520300L, "district", "hong hua gang qu", "hhgq", "h"));
            list.add(new Address(520303L, "汇川区", 520300L, "district", "hui chuan qu", "hcq", "h"));
            // The initials are not unique across the list. "zyx" is used here for 520321 and again
            // for 522625 under a different city, and "tzx" repeats the same way. A lookup by
            // initials can match more than one entry, while the numeric code identifies a single
            // entry.
            list.add(new Address(520321L, "遵义县", 520300L, "district", "zun yi xian", "zyx", "z"));
            list.add(new Address(520322L, "桐梓县", 520300L, "district", "tong zi xian", "tzx", "t"));
            list.add(new Address(520323L, "绥阳县", 520300L, "district", "sui yang xian", "syx", "s"));
            list.add(new Address(520324L, "正安县", 520300L, "district", "zheng an xian", "zax", "z"));
            list.add(new Address(520325L, "道真仡佬族苗族自治县", 520300L, "district", "dao zhen ge lao zu miao zu zi zhi xian", "dzglzmzzzx", "d"));
            list.add(new Address(520326L, "务川仡佬族苗族自治县", 520300L, "district", "wu chuan ge lao zu miao zu zi zhi xian", "wcglzmzzzx", "w"));
            list.add(new Address(520327L, "凤冈县", 520300L, "district", "feng gang xian", "fgx", "f"));
            list.add(new Address(520328L, "湄潭县", 520300L, "district", "mei tan xian", "mtx", "m"));
            list.add(new Address(520329L, "余庆县", 520300L, "district", "yu qing xian", "yqx", "y"));
            list.add(new Address(520330L, "习水县", 520300L, "district", "xi shui xian", "xsx", "x"));
            list.add(new Address(520381L, "赤水市", 520300L, "district", "chi shui shi", "css", "c"));
            list.add(new Address(520382L, "仁怀市", 520300L, "district", "ren huai shi", "rhs", "r"));

            list.add(new Address(520402L, "西秀区", 520400L, "district", "xi xiu qu", "xxq", "x"));
            list.add(new Address(520421L, "平坝县", 520400L, "district", "ping ba xian", "pbx", "p"));
            list.add(new Address(520422L, "普定县", 520400L, "district", "pu ding xian", "pdx", "p"));
            list.add(new Address(520423L, "镇宁布依族苗族自治县", 520400L, "district", "zhen ning bu yi zu miao zu zi zhi xian", "znbyzmzzzx", "z"));
            list.add(new Address(520424L, "关岭布依族苗族自治县", 520400L, "district", "guan ling bu yi zu miao zu zi zhi xian", "glbyzmzzzx", "g"));
            list.add(new Address(520425L, "紫云苗族布依族自治县", 520400L, "district", "zi yun miao zu bu yi zu zi zhi xian", "zymzbyzzzx", "z"));

            list.add(new Address(520502L, "七星关区", 520500L, "district", "qi xing guan qu", "qxgq", "q"));
            list.add(new Address(520521L, "大方县", 520500L, "district", "da fang xian", "dfx", "d"));
            list.add(new Address(520522L, "黔西县", 520500L, "district", "qian xi xian", "qxx", "q"));
            list.add(new Address(520523L, "金沙县", 520500L, "district", "jin sha xian", "jsx", "j"));
            list.add(new Address(520524L, "织金县", 520500L, "district", "zhi jin xian", "zjx", "z"));
            list.add(new Address(520525L, "纳雍县", 520500L, "district", "na yong xian", "nyx", "n"));
            list.add(new Address(520526L, "威宁彝族回族苗族自治县", 520500L, "district", "wei ning yi zu hui zu miao zu zi zhi xian", "wnyzhzmzzzx", "w"));
            list.add(new Address(520527L, "赫章县", 520500L, "district", "he zhang xian", "hzx", "h"));

            list.add(new Address(520602L, "碧江区", 520600L, "district", "bi jiang qu", "bjq", "b"));
            list.add(new Address(520603L, "万山区", 520600L, "district", "wan shan qu", "wsq", "w"));
            list.add(new Address(520621L, "江口县", 520600L, "district", "jiang kou xian", "jkx", "j"));
            list.add(new Address(520622L, "玉屏侗族自治县", 520600L, "district", "yu ping dong zu zi zhi xian", "ypdzzzx", "y"));
            list.add(new Address(520623L, "石阡县", 520600L, "district", "shi qian xian", "sqx", "s"));
            list.add(new Address(520624L, "思南县", 520600L, "district", "si nan xian", "snx", "s"));
            list.add(new Address(520625L, "印江土家族苗族自治县", 520600L, "district", "yin jiang tu jia zu miao zu zi zhi xian", "yjtjzmzzzx", "y"));
            list.add(new Address(520626L, "德江县", 520600L, "district", "de jiang xian", "djx", "d"));
            list.add(new Address(520627L, "沿河土家族自治县", 520600L, "district", "yan he tu jia zu zi zhi xian", "yhtjzzzx", "y"));
            list.add(new Address(520628L, "松桃苗族自治县", 520600L, "district", "song tao miao zu zi zhi xian", "stmzzzx", "s"));

            // The first district group under a 5223 city keeps that city's prefix. 522301 is
            // stored under 522300, so the four-digit prefix rule holds here just as it does for
            // 5201 to 5206.
            list.add(new Address(522301L, "兴义市", 522300L, "district", "xing yi shi", "xys", "x"));
            list.add(new Address(522322L, "兴仁县", 522300L, "district", "xing ren xian", "xrx", "x"));
            list.add(new Address(522323L, "普安县", 522300L, "district", "pu an xian", "pax", "p"));
            list.add(new Address(522324L, "晴隆县", 522300L, "district", "qing long xian", "qlx", "q"));
            list.add(new Address(522325L, "贞丰县", 522300L, "district", "zhen feng xian", "zfx", "z"));
            list.add(new Address(522326L, "望谟县", 522300L, "district", "wang mo xian", "wmx", "w"));
            list.add(new Address(522327L, "册亨县", 522300L, "district", "ce heng xian", "chx", "c"));
            list.add(new Address(522328L, "安龙县", 522300L, "district", "an long xian", "alx", "a"));

            // The largest group hangs under 522600. Its codes run from 522601 through 522622 to
            // 522636 with no gaps after 522622.
            list.add(new Address(522601L, "凯里市", 522600L, "district", "kai li shi", "kls", "k"));
            list.add(new Address(522622L, "黄平县", 522600L, "district", "huang ping xian", "hpx", "h"));
            list.add(new Address(522623L, "施秉县", 522600L, "district", "shi bing xian", "sbx", "s"));
            list.add(new Address(522624L, "三穗县", 522600L, "district", "san sui xian", "ssx", "s"));
            list.add(new Address(522625L, "镇远县", 522600L, "district", "zhen yuan xian", "zyx", "z"));
            list.add(new Address(522626L, "岑巩县", 522600L, "district", "cen gong xian", "cgx", "c"));
            list.add(new Address(522627L, "天柱县", 522600L, "district", "tian zhu xian", "tzx", "t"));
            list.add(new Address(522628L, "锦屏县", 522600L, "district", "jin ping xian", "jpx", "j"));
            list.add(new Address(522629L, "剑河县", 522600L, "district", "jian he xian", "jhx", "j"));
            list.add(new Address(522630L, "台江县", 522600L, "district", "tai jiang xian", "tjx", "t"));
            list.add(new Address(522631L, "黎平县", 522600L, "district", "li ping xian", "lpx", "l"));
            list.add(new Address(522632L, "榕江县", 522600L, "district", "rong jiang xian", "rjx", "r"));
            list.add(new Address(522633L, "从江县", 522600L, "district", "cong jiang xian", "cjx", "c"));
            list.add(new Address(522634L, "雷山县", 522600L, "district", "lei shan xian", "lsx", "l"));
            list.add(new Address(522635L, "麻江县", 522600L, "district", "ma jiang xian", "mjx", "m"));
            list.add(new Address(522636L, "丹寨县", 522600L, "district", "dan zhai xian", "dzx", "d"));

            // Two codes in this group, 522701 and 522702, sit below 522722. Code 522724 is absent,
            // so the codes in a group do not form an unbroken run.
            list.add(new Address(522701L, "都匀市", 522700L, "district", "dou yun shi", "dys", "d"));
            list.add(new Address(522702L, "福泉市", 522700L, "district", "fu quan shi", "fqs", "f"));
            list.add(new Address(522722L, "荔波县", 522700L, "district", "li bo xian", "lbx", "l"));
            list.add(new Address(522723L, "贵定县", 522700L, "district", "gui ding xian", "gdx", "g"));
            list.add(new Address(522725L, "瓮安县", 522700L, "district", "weng an xian", "wax", "w"));
            list.add(new Address(522726L, "独山县", 522700L, "district", "du shan xian", "dsx", "d"));
            list.add(new Address(522727L, "平塘县", 522700L, "district", "ping tang xian", "ptx", "p"));
            list.add(new Address(522728L, "罗甸县", 522700L, "district", "luo dian xian", "ldx", "l"));
            list.add(new Address(522729L, "长顺县", 522700L, "district", "chang shun xian", "csx", "c"));
            list.add(new Address(522730L, "龙里县", 522700L, "district", "long li xian", "llx", "l"));
            list.add(new Address(522731L, "惠水县", 522700L, "district", "hui shui xian", "hsx", "h"));
            // This is the last entry added. After it the branch ends and the list is complete for
            // the lifetime of the class.
            list.add(new Address(522732L, "三都水族自治县", 522700L, "district", "san dou shui zu zi zhi xian", "sdszzzx", "s"));
        }
        // When the branch was skipped, the value returned is the list built on an earlier call,
        // not a fresh copy.
        return list;
    }
}
