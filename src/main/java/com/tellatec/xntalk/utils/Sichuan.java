/*
 * Builds and caches an in-memory list of Address entries for one province, its cities, and their
 * districts, created on the first call to getList and reused by every later call. Each entry gets
 * a six-digit code, a Chinese name, the code of its parent entry, a level string, space-separated
 * lowercase pinyin, the first letter of each syllable, and the first letter alone. Parent codes
 * link the entries into a tree: districts point to a city, and cities point to the province. The
 * province's parent, 86, is the only parent code with no entry in the list.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no access modifier, so only classes in the com.tellatec.xntalk.utils package can call
 * getList. All its state is static, and it is never instantiated here.
 */
class Sichuan {

    /**
     * Stays null until the first getList call fills it. It is assigned only inside getList and
     * then keeps holding the same ArrayList, so every caller shares one instance.
     */
    private static List<Address> list;

    /**
     * Returns the whole table every time, and callers filter it themselves. The first call builds
     * the list with 205 entries: 1 province, 21 cities and 183 districts. The adds run in a fixed
     * order, so the list order is the same on every run. No argument is taken and nothing is read
     * from outside the class, so the content is fixed at compile time.
     */
    public static List<Address> getList() {
        // The null check is the only guard against building the list twice. After the first call,
        // the list is returned at once without re-adding entries. If the null test were removed,
        // every call would allocate a new list.
        if (list == null) {

            // Assigns the field before any entries are added and fills it in place. Entries are
            // appended in this order: province, then the cities in ascending code order, then the
            // districts grouped by parent city in ascending code order. Callers that depend on
            // list position see that order.
            list = new ArrayList<>();

            /*省*/
            list.add(new Address((long) 510000, "四川省", (long) 86, "province", "si chuan sheng", "scs", "s"));

            /*市*/
            list.add(new Address((long) 510100, "成都市", (long) 510000, "city", "cheng dou shi", "cds", "c"));
            // City codes step by multiples of 100 but are not contiguous: there is no 510200
            // between 510100 and 510300, and no 511200 or 512100–513100. A code therefore cannot
            // be used as an index into the list; finding an entry means comparing codes.
            list.add(new Address((long) 510300, "自贡市", (long) 510000, "city", "zi gong shi", "zgs", "z"));
            list.add(new Address((long) 510400, "攀枝花市", (long) 510000, "city", "pan zhi hua shi", "pzhs", "p"));
            list.add(new Address((long) 510500, "泸州市", (long) 510000, "city", "lu zhou shi", "lzs", "l"));
            list.add(new Address((long) 510600, "德阳市", (long) 510000, "city", "de yang shi", "dys", "d"));
            list.add(new Address((long) 510700, "绵阳市", (long) 510000, "city", "mian yang shi", "mys", "m"));
            list.add(new Address((long) 510800, "广元市", (long) 510000, "city", "guang yuan shi", "gys", "g"));
            list.add(new Address((long) 510900, "遂宁市", (long) 510000, "city", "sui ning shi", "sns", "s"));
            list.add(new Address((long) 511000, "内江市", (long) 510000, "city", "nei jiang shi", "njs", "n"));
            list.add(new Address((long) 511100, "乐山市", (long) 510000, "city", "le shan shi", "lss", "l"));
            list.add(new Address((long) 511300, "南充市", (long) 510000, "city", "nan chong shi", "ncs", "n"));
            list.add(new Address((long) 511400, "眉山市", (long) 510000, "city", "mei shan shi", "mss", "m"));
            list.add(new Address((long) 511500, "宜宾市", (long) 510000, "city", "yi bin shi", "ybs", "y"));
            list.add(new Address((long) 511600, "广安市", (long) 510000, "city", "guang an shi", "gas", "g"));
            list.add(new Address((long) 511700, "达州市", (long) 510000, "city", "da zhou shi", "dzs", "d"));
            list.add(new Address((long) 511800, "雅安市", (long) 510000, "city", "ya an shi", "yas", "y"));
            list.add(new Address((long) 511900, "巴中市", (long) 510000, "city", "ba zhong shi", "bzs", "b"));
            list.add(new Address((long) 512000, "资阳市", (long) 510000, "city", "zi yang shi", "zys", "z"));
            // Autonomous prefectures are tagged "city", like the ordinary cities, so the level
            // string shows the tier in the tree, not the administrative type. The initials string
            // has one letter per pinyin syllable, so this nine-syllable name gives the nine-letter
            // "abzzqzzzz", and the last argument is just "a".
            list.add(new Address((long) 513200, "阿坝藏族羌族自治州", (long) 510000, "city", "a ba zang zu qiang zu zi zhi zhou", "abzzqzzzz", "a"));
            list.add(new Address((long) 513300, "甘孜藏族自治州", (long) 510000, "city", "gan zi zang zu zi zhi zhou", "gzzzzzz", "g"));
            list.add(new Address((long) 513400, "凉山彝族自治州", (long) 510000, "city", "liang shan yi zu zi zhi zhou", "lsyzzzz", "l"));

            /*区县*/
            list.add(new Address((long) 510104, "锦江区", (long) 510100, "district", "jin jiang qu", "jjq", "j"));
            // Each district code keeps the first four digits of its parent city's code. For 510105
            // under 510100, both start with 5101, and only the last two digits differ. The same
            // prefix rule holds for every district group added below.
            list.add(new Address((long) 510105, "青羊区", (long) 510100, "district", "qing yang qu", "qyq", "q"));
            list.add(new Address((long) 510106, "金牛区", (long) 510100, "district", "jin niu qu", "jnq", "j"));
            list.add(new Address((long) 510107, "武侯区", (long) 510100, "district", "wu hou qu", "whq", "w"));
            list.add(new Address((long) 510108, "成华区", (long) 510100, "district", "cheng hua qu", "chq", "c"));
            list.add(new Address((long) 510112, "龙泉驿区", (long) 510100, "district", "long quan yi qu", "lqyq", "l"));
            list.add(new Address((long) 510113, "青白江区", (long) 510100, "district", "qing bai jiang qu", "qbjq", "q"));
            list.add(new Address((long) 510114, "新都区", (long) 510100, "district", "xin dou qu", "xdq", "x"));
            list.add(new Address((long) 510115, "温江区", (long) 510100, "district", "wen jiang qu", "wjq", "w"));
            list.add(new Address((long) 510121, "金堂县", (long) 510100, "district", "jin tang xian", "jtx", "j"));
            list.add(new Address((long) 510122, "双流县", (long) 510100, "district", "shuang liu xian", "slx", "s"));
            // A two-character name yields two pinyin syllables, "pi xian", and so the two-letter
            // initials "px". Initials length always equals the syllable count, not the character
            // count of any wider name.
            list.add(new Address((long) 510124, "郫县", (long) 510100, "district", "pi xian", "px", "p"));
            list.add(new Address((long) 510129, "大邑县", (long) 510100, "district", "da yi xian", "dyx", "d"));
            list.add(new Address((long) 510131, "蒲江县", (long) 510100, "district", "pu jiang xian", "pjx", "p"));
            list.add(new Address((long) 510132, "新津县", (long) 510100, "district", "xin jin xian", "xjx", "x"));
            // County-level cities whose names end in 市, such as this one, are tagged "district",
            // because they sit one level below a city in this tree. Code that checks only the
            // trailing character of a name would put them at the wrong level.
            list.add(new Address((long) 510181, "都江堰市", (long) 510100, "district", "dou jiang yan shi", "djys", "d"));
            list.add(new Address((long) 510182, "彭州市", (long) 510100, "district", "peng zhou shi", "pzs", "p"));
            list.add(new Address((long) 510183, "邛崃市", (long) 510100, "district", "qiong lai shi", "qls", "q"));
            list.add(new Address((long) 510184, "崇州市", (long) 510100, "district", "chong zhou shi", "czs", "c"));
            list.add(new Address((long) 510302, "自流井区", (long) 510300, "district", "zi liu jing qu", "zljq", "z"));
            list.add(new Address((long) 510303, "贡井区", (long) 510300, "district", "gong jing qu", "gjq", "g"));
            list.add(new Address((long) 510304, "大安区", (long) 510300, "district", "da an qu", "daq", "d"));
            list.add(new Address((long) 510311, "沿滩区", (long) 510300, "district", "yan tan qu", "ytq", "y"));
            list.add(new Address((long) 510321, "荣县", (long) 510300, "district", "rong xian", "rx", "r"));
            list.add(new Address((long) 510322, "富顺县", (long) 510300, "district", "fu shun xian", "fsx", "f"));
            // Names can be as short as two characters, "东区" and "西区" here. The first letter for
            // these is "d" and "x", taken from the first pinyin syllable.
            list.add(new Address((long) 510402, "东区", (long) 510400, "district", "dong qu", "dq", "d"));
            list.add(new Address((long) 510403, "西区", (long) 510400, "district", "xi qu", "xq", "x"));
            list.add(new Address((long) 510411, "仁和区", (long) 510400, "district", "ren he qu", "rhq", "r"));
            list.add(new Address((long) 510421, "米易县", (long) 510400, "district", "mi yi xian", "myx", "m"));
            list.add(new Address((long) 510422, "盐边县", (long) 510400, "district", "yan bian xian", "ybx", "y"));
            list.add(new Address((long) 510502, "江阳区", (long) 510500, "district", "jiang yang qu", "jyq", "j"));
            list.add(new Address((long) 510503, "纳溪区", (long) 510500, "district", "na xi qu", "nxq", "n"));
            list.add(new Address((long) 510504, "龙马潭区", (long) 510500, "district", "long ma tan qu", "lmtq", "l"));
            list.add(new Address((long) 510521, "泸县", (long) 510500, "district", "lu xian", "lx", "l"));
            list.add(new Address((long) 510522, "合江县", (long) 510500, "district", "he jiang xian", "hjx", "h"));
            list.add(new Address((long) 510524, "叙永县", (long) 510500, "district", "xu yong xian", "xyx", "x"));
            list.add(new Address((long) 510525, "古蔺县", (long) 510500, "district", "gu lin xian", "glx", "g"));
            // The initials "jyq" here match those of 江阳区 (510502) under a different city. Initials
            // and first letters are not unique across the list, so a search by abbreviation can
            // return several entries.
            list.add(new Address((long) 510603, "旌阳区", (long) 510600, "district", "jing yang qu", "jyq", "j"));
            list.add(new Address((long) 510623, "中江县", (long) 510600, "district", "zhong jiang xian", "zjx", "z"));
            list.add(new Address((long) 510626, "罗江县", (long) 510600, "district", "luo jiang xian", "ljx", "l"));
            list.add(new Address((long) 510681, "广汉市", (long) 510600, "district", "guang han shi", "ghs", "g"));
            list.add(new Address((long) 510682, "什邡市", (long) 510600, "district", "shen fang shi", "sfs", "s"));
            list.add(new Address((long) 510683, "绵竹市", (long) 510600, "district", "mian zhu shi", "mzs", "m"));
            list.add(new Address((long) 510703, "涪城区", (long) 510700, "district", "fu cheng qu", "fcq", "f"));
            list.add(new Address((long) 510704, "游仙区", (long) 510700, "district", "you xian qu", "yxq", "y"));
            list.add(new Address((long) 510722, "三台县", (long) 510700, "district", "san tai xian", "stx", "s"));
            list.add(new Address((long) 510723, "盐亭县", (long) 510700, "district", "yan ting xian", "ytx", "y"));
            list.add(new Address((long) 510724, "安县", (long) 510700, "district", "an xian", "ax", "a"));
            list.add(new Address((long) 510725, "梓潼县", (long) 510700, "district", "zi tong xian", "ztx", "z"));
            list.add(new Address((long) 510726, "北川羌族自治县", (long) 510700, "district", "bei chuan qiang zu zi zhi xian", "bcqzzzx", "b"));
            list.add(new Address((long) 510727, "平武县", (long) 510700, "district", "ping wu xian", "pwx", "p"));
            list.add(new Address((long) 510781, "江油市", (long) 510700, "district", "jiang you shi", "jys", "j"));
            list.add(new Address((long) 510802, "利州区", (long) 510800, "district", "li zhou qu", "lzq", "l"));
            list.add(new Address((long) 510811, "元坝区", (long) 510800, "district", "yuan ba qu", "ybq", "y"));
            list.add(new Address((long) 510812, "朝天区", (long) 510800, "district", "chao tian qu", "ctq", "c"));
            list.add(new Address((long) 510821, "旺苍县", (long) 510800, "district", "wang cang xian", "wcx", "w"));
            list.add(new Address((long) 510822, "青川县", (long) 510800, "district", "qing chuan xian", "qcx", "q"));
            list.add(new Address((long) 510823, "剑阁县", (long) 510800, "district", "jian ge xian", "jgx", "j"));
            list.add(new Address((long) 510824, "苍溪县", (long) 510800, "district", "cang xi xian", "cxx", "c"));
            list.add(new Address((long) 510903, "船山区", (long) 510900, "district", "chuan shan qu", "csq", "c"));
            list.add(new Address((long) 510904, "安居区", (long) 510900, "district", "an ju qu", "ajq", "a"));
            list.add(new Address((long) 510921, "蓬溪县", (long) 510900, "district", "peng xi xian", "pxx", "p"));
            list.add(new Address((long) 510922, "射洪县", (long) 510900, "district", "she hong xian", "shx", "s"));
            list.add(new Address((long) 510923, "大英县", (long) 510900, "district", "da ying xian", "dyx", "d"));
            // This name also appears at 511102 with a different parent, 511100. Any search by name
            // alone matches two entries, and only the code or the parent code tells them apart.
            list.add(new Address((long) 511002, "市中区", (long) 511000, "district", "shi zhong qu", "szq", "s"));
            list.add(new Address((long) 511011, "东兴区", (long) 511000, "district", "dong xing qu", "dxq", "d"));
            list.add(new Address((long) 511024, "威远县", (long) 511000, "district", "wei yuan xian", "wyx", "w"));
            list.add(new Address((long) 511025, "资中县", (long) 511000, "district", "zi zhong xian", "zzx", "z"));
            list.add(new Address((long) 511028, "隆昌县", (long) 511000, "district", "long chang xian", "lcx", "l"));
            // This is the second "市中区". It differs from 511002 only by its code and its parent
            // code. Pinyin and initials are identical for both, "shi zhong qu" and "szq".
            list.add(new Address((long) 511102, "市中区", (long) 511100, "district", "shi zhong qu", "szq", "s"));
            list.add(new Address((long) 511111, "沙湾区", (long) 511100, "district", "sha wan qu", "swq", "s"));
            list.add(new Address((long) 511112, "五通桥区", (long) 511100, "district", "wu tong qiao qu", "wtqq", "w"));
            list.add(new Address((long) 511113, "金口河区", (long) 511100, "district", "jin kou he qu", "jkhq", "j"));
            list.add(new Address((long) 511123, "犍为县", (long) 511100, "district", "jian wei xian", "jwx", "j"));
            list.add(new Address((long) 511124, "井研县", (long) 511100, "district", "jing yan xian", "jyx", "j"));
            list.add(new Address((long) 511126, "夹江县", (long) 511100, "district", "jia jiang xian", "jjx", "j"));
            list.add(new Address((long) 511129, "沐川县", (long) 511100, "district", "mu chuan xian", "mcx", "m"));
            list.add(new Address((long) 511132, "峨边彝族自治县", (long) 511100, "district", "e bian yi zu zi zhi xian", "ebyzzzx", "e"));
            list.add(new Address((long) 511133, "马边彝族自治县", (long) 511100, "district", "ma bian yi zu zi zhi xian", "mbyzzzx", "m"));
            list.add(new Address((long) 511181, "峨眉山市", (long) 511100, "district", "e mei shan shi", "emss", "e"));
            list.add(new Address((long) 511302, "顺庆区", (long) 511300, "district", "shun qing qu", "sqq", "s"));
            list.add(new Address((long) 511303, "高坪区", (long) 511300, "district", "gao ping qu", "gpq", "g"));
            list.add(new Address((long) 511304, "嘉陵区", (long) 511300, "district", "jia ling qu", "jlq", "j"));
            list.add(new Address((long) 511321, "南部县", (long) 511300, "district", "nan bu xian", "nbx", "n"));
            list.add(new Address((long) 511322, "营山县", (long) 511300, "district", "ying shan xian", "ysx", "y"));
            list.add(new Address((long) 511323, "蓬安县", (long) 511300, "district", "peng an xian", "pax", "p"));
            list.add(new Address((long) 511324, "仪陇县", (long) 511300, "district", "yi long xian", "ylx", "y"));
            list.add(new Address((long) 511325, "西充县", (long) 511300, "district", "xi chong xian", "xcx", "x"));
            // This initials string "lzs" is also used by the city 泸州市 (510500). Abbreviations can
            // collide across levels as well as across parents, so a lookup by abbreviation should
            // also check the level string or the parent code.
            list.add(new Address((long) 511381, "阆中市", (long) 511300, "district", "lang zhong shi", "lzs", "l"));
            list.add(new Address((long) 511402, "东坡区", (long) 511400, "district", "dong po qu", "dpq", "d"));
            list.add(new Address((long) 511421, "仁寿县", (long) 511400, "district", "ren shou xian", "rsx", "r"));
            list.add(new Address((long) 511422, "彭山县", (long) 511400, "district", "peng shan xian", "psx", "p"));
            list.add(new Address((long) 511423, "洪雅县", (long) 511400, "district", "hong ya xian", "hyx", "h"));
            list.add(new Address((long) 511424, "丹棱县", (long) 511400, "district", "dan leng xian", "dlx", "d"));
            list.add(new Address((long) 511425, "青神县", (long) 511400, "district", "qing shen xian", "qsx", "q"));
            list.add(new Address((long) 511502, "翠屏区", (long) 511500, "district", "cui ping qu", "cpq", "c"));
            list.add(new Address((long) 511503, "南溪区", (long) 511500, "district", "nan xi qu", "nxq", "n"));
            list.add(new Address((long) 511521, "宜宾县", (long) 511500, "district", "yi bin xian", "ybx", "y"));
            list.add(new Address((long) 511523, "江安县", (long) 511500, "district", "jiang an xian", "jax", "j"));
            list.add(new Address((long) 511524, "长宁县", (long) 511500, "district", "chang ning xian", "cnx", "c"));
            // This entry and the next, 珙县 (511526), share the same parent and both have pinyin
            // initials "gx". Inside one city's group, the code is still the only field that is
            // unique.
            list.add(new Address((long) 511525, "高县", (long) 511500, "district", "gao xian", "gx", "g"));
            // Same initials, first letter and level as the line above, and both belong to 511500.
            // Only the name, the pinyin and the code differ.
            list.add(new Address((long) 511526, "珙县", (long) 511500, "district", "gong xian", "gx", "g"));
            list.add(new Address((long) 511527, "筠连县", (long) 511500, "district", "yun lian xian", "ylx", "y"));
            list.add(new Address((long) 511528, "兴文县", (long) 511500, "district", "xing wen xian", "xwx", "x"));
            list.add(new Address((long) 511529, "屏山县", (long) 511500, "district", "ping shan xian", "psx", "p"));
            list.add(new Address((long) 511602, "广安区", (long) 511600, "district", "guang an qu", "gaq", "g"));
            list.add(new Address((long) 511603, "前锋区", (long) 511600, "district", "qian feng qu", "qfq", "q"));
            list.add(new Address((long) 511621, "岳池县", (long) 511600, "district", "yue chi xian", "ycx", "y"));
            list.add(new Address((long) 511622, "武胜县", (long) 511600, "district", "wu sheng xian", "wsx", "w"));
            list.add(new Address((long) 511623, "邻水县", (long) 511600, "district", "lin shui xian", "lsx", "l"));
            list.add(new Address((long) 511681, "华蓥市", (long) 511600, "district", "hua ying shi", "hys", "h"));
            list.add(new Address((long) 511702, "通川区", (long) 511700, "district", "tong chuan qu", "tcq", "t"));
            list.add(new Address((long) 511703, "达川区", (long) 511700, "district", "da chuan qu", "dcq", "d"));
            list.add(new Address((long) 511722, "宣汉县", (long) 511700, "district", "xuan han xian", "xhx", "x"));
            list.add(new Address((long) 511723, "开江县", (long) 511700, "district", "kai jiang xian", "kjx", "k"));
            list.add(new Address((long) 511724, "大竹县", (long) 511700, "district", "da zhu xian", "dzx", "d"));
            list.add(new Address((long) 511725, "渠县", (long) 511700, "district", "qu xian", "qx", "q"));
            list.add(new Address((long) 511781, "万源市", (long) 511700, "district", "wan yuan shi", "wys", "w"));
            list.add(new Address((long) 511802, "雨城区", (long) 511800, "district", "yu cheng qu", "ycq", "y"));
            list.add(new Address((long) 511803, "名山区", (long) 511800, "district", "ming shan qu", "msq", "m"));
            list.add(new Address((long) 511822, "荥经县", (long) 511800, "district", "ying jing xian", "yjx", "y"));
            list.add(new Address((long) 511823, "汉源县", (long) 511800, "district", "han yuan xian", "hyx", "h"));
            list.add(new Address((long) 511824, "石棉县", (long) 511800, "district", "shi mian xian", "smx", "s"));
            list.add(new Address((long) 511825, "天全县", (long) 511800, "district", "tian quan xian", "tqx", "t"));
            list.add(new Address((long) 511826, "芦山县", (long) 511800, "district", "lu shan xian", "lsx", "l"));
            list.add(new Address((long) 511827, "宝兴县", (long) 511800, "district", "bao xing xian", "bxx", "b"));
            list.add(new Address((long) 511902, "巴州区", (long) 511900, "district", "ba zhou qu", "bzq", "b"));
            list.add(new Address((long) 511903, "恩阳区", (long) 511900, "district", "en yang qu", "eyq", "e"));
            list.add(new Address((long) 511921, "通江县", (long) 511900, "district", "tong jiang xian", "tjx", "t"));
            list.add(new Address((long) 511922, "南江县", (long) 511900, "district", "nan jiang xian", "njx", "n"));
            list.add(new Address((long) 511923, "平昌县", (long) 511900, "district", "ping chang xian", "pcx", "p"));
            // The 512000 group's codes all start with 5120, following the prefix rule. Its last
            // member, 512081, follows the same code pattern as the other 81-suffixed entries.
            list.add(new Address((long) 512002, "雁江区", (long) 512000, "district", "yan jiang qu", "yjq", "y"));
            list.add(new Address((long) 512021, "安岳县", (long) 512000, "district", "an yue xian", "ayx", "a"));
            list.add(new Address((long) 512022, "乐至县", (long) 512000, "district", "le zhi xian", "lzx", "l"));
            list.add(new Address((long) 512081, "简阳市", (long) 512000, "district", "jian yang shi", "jys", "j"));
            // The 513200 group is the first district group whose parent is an autonomous
            // prefecture. The parent link works the same way as for ordinary cities, so a lookup
            // of children by parent code needs no special case for prefectures.
            list.add(new Address((long) 513221, "汶川县", (long) 513200, "district", "wen chuan xian", "wcx", "w"));
            list.add(new Address((long) 513222, "理县", (long) 513200, "district", "li xian", "lx", "l"));
            list.add(new Address((long) 513223, "茂县", (long) 513200, "district", "mao xian", "mx", "m"));
            list.add(new Address((long) 513224, "松潘县", (long) 513200, "district", "song pan xian", "spx", "s"));
            list.add(new Address((long) 513225, "九寨沟县", (long) 513200, "district", "jiu zhai gou xian", "jzgx", "j"));
            list.add(new Address((long) 513226, "金川县", (long) 513200, "district", "jin chuan xian", "jcx", "j"));
            list.add(new Address((long) 513227, "小金县", (long) 513200, "district", "xiao jin xian", "xjx", "x"));
            list.add(new Address((long) 513228, "黑水县", (long) 513200, "district", "hei shui xian", "hsx", "h"));
            // The syllable "er" contributes its own letter, so "ma er kang xian" gives the
            // four-letter initials "mekx". Initials are taken per space-separated syllable of the
            // pinyin string, not per Chinese character pair.
            list.add(new Address((long) 513229, "马尔康县", (long) 513200, "district", "ma er kang xian", "mekx", "m"));
            list.add(new Address((long) 513230, "壤塘县", (long) 513200, "district", "rang tang xian", "rtx", "r"));
            list.add(new Address((long) 513231, "阿坝县", (long) 513200, "district", "a ba xian", "abx", "a"));
            list.add(new Address((long) 513232, "若尔盖县", (long) 513200, "district", "ruo er gai xian", "regx", "r"));
            list.add(new Address((long) 513233, "红原县", (long) 513200, "district", "hong yuan xian", "hyx", "h"));
            list.add(new Address((long) 513321, "康定县", (long) 513300, "district", "kang ding xian", "kdx", "k"));
            list.add(new Address((long) 513322, "泸定县", (long) 513300, "district", "lu ding xian", "ldx", "l"));
            list.add(new Address((long) 513323, "丹巴县", (long) 513300, "district", "dan ba xian", "dbx", "d"));
            list.add(new Address((long) 513324, "九龙县", (long) 513300, "district", "jiu long xian", "jlx", "j"));
            list.add(new Address((long) 513325, "雅江县", (long) 513300, "district", "ya jiang xian", "yjx", "y"));
            list.add(new Address((long) 513326, "道孚县", (long) 513300, "district", "dao fu xian", "dfx", "d"));
            list.add(new Address((long) 513327, "炉霍县", (long) 513300, "district", "lu huo xian", "lhx", "l"));
            list.add(new Address((long) 513328, "甘孜县", (long) 513300, "district", "gan zi xian", "gzx", "g"));
            list.add(new Address((long) 513329, "新龙县", (long) 513300, "district", "xin long xian", "xlx", "x"));
            list.add(new Address((long) 513330, "德格县", (long) 513300, "district", "de ge xian", "dgx", "d"));
            list.add(new Address((long) 513331, "白玉县", (long) 513300, "district", "bai yu xian", "byx", "b"));
            list.add(new Address((long) 513332, "石渠县", (long) 513300, "district", "shi qu xian", "sqx", "s"));
            list.add(new Address((long) 513333, "色达县", (long) 513300, "district", "se da xian", "sdx", "s"));
            list.add(new Address((long) 513334, "理塘县", (long) 513300, "district", "li tang xian", "ltx", "l"));
            list.add(new Address((long) 513335, "巴塘县", (long) 513300, "district", "ba tang xian", "btx", "b"));
            list.add(new Address((long) 513336, "乡城县", (long) 513300, "district", "xiang cheng xian", "xcx", "x"));
            list.add(new Address((long) 513337, "稻城县", (long) 513300, "district", "dao cheng xian", "dcx", "d"));
            list.add(new Address((long) 513338, "得荣县", (long) 513300, "district", "de rong xian", "drx", "d"));
            // This group's first code ends in 01, while the earlier groups here start at 02 or
            // higher. The two-digit suffix varies by group, and the code still begins with its
            // parent's prefix, 5134.
            list.add(new Address((long) 513401, "西昌市", (long) 513400, "district", "xi chang shi", "xcs", "x"));
            list.add(new Address((long) 513422, "木里藏族自治县", (long) 513400, "district", "mu li zang zu zi zhi xian", "mlzzzzx", "m"));
            list.add(new Address((long) 513423, "盐源县", (long) 513400, "district", "yan yuan xian", "yyx", "y"));
            list.add(new Address((long) 513424, "德昌县", (long) 513400, "district", "de chang xian", "dcx", "d"));
            list.add(new Address((long) 513425, "会理县", (long) 513400, "district", "hui li xian", "hlx", "h"));
            list.add(new Address((long) 513426, "会东县", (long) 513400, "district", "hui dong xian", "hdx", "h"));
            list.add(new Address((long) 513427, "宁南县", (long) 513400, "district", "ning nan xian", "nnx", "n"));
            list.add(new Address((long) 513428, "普格县", (long) 513400, "district", "pu ge xian", "pgx", "p"));
            list.add(new Address((long) 513429, "布拖县", (long) 513400, "district", "bu tuo xian", "btx", "b"));
            list.add(new Address((long) 513430, "金阳县", (long) 513400, "district", "jin yang xian", "jyx", "j"));
            list.add(new Address((long) 513431, "昭觉县", (long) 513400, "district", "zhao jue xian", "zjx", "z"));
            list.add(new Address((long) 513432, "喜德县", (long) 513400, "district", "xi de xian", "xdx", "x"));
            list.add(new Address((long) 513433, "冕宁县", (long) 513400, "district", "mian ning xian", "mnx", "m"));
            list.add(new Address((long) 513434, "越西县", (long) 513400, "district", "yue xi xian", "yxx", "y"));
            list.add(new Address((long) 513435, "甘洛县", (long) 513400, "district", "gan luo xian", "glx", "g"));
            list.add(new Address((long) 513436, "美姑县", (long) 513400, "district", "mei gu xian", "mgx", "m"));
            // Last entry appended. It brings the district count to 183 and the list total to 205.
            // Entries added after this line become part of the shared list on the first call only,
            // because later calls skip this whole block.
            list.add(new Address((long) 513437, "雷波县", (long) 513400, "district", "lei bo xian", "lbx", "l"));

        }
        // Returns the cached list instance itself, not a copy. Any add or remove a caller makes is
        // visible to every later getList caller in the same class loader.
        return list;
    }
}
