/*
 * Builds an in-memory table of Address entries for one region and its subdivisions on the first
 * request, and returns that same table on every later request. Each entry gets seven positional
 * values: a six-digit numeric code, a Chinese name, the code of its parent entry, a level tag, a
 * spaced romanization, the initials of that romanization and its first letter. Parent codes link
 * the entries into a three-level tree: one province-tagged root, fourteen city-tagged children,
 * and district-tagged entries below each city. The only state is the static list field, which is
 * filled once inside getList.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广西壮族自治区
 */
class Guangxi {

    /**
     * Holds the table once getList has run at least once. Until then it is null, and getList
     * treats that as the signal to build it. Being static, it is one list shared by every caller.
     */
    private static List<Address> list;

    /**
     * Returns the list stored in the field itself, not a copy, so anything a caller adds, removes
     * or reorders is seen by every later caller. To get the children of an entry, filter on the
     * parent-code argument: for example, the entries whose parent code is 450200 are the ten rows
     * 450202 through 450226.
     */
    public static List<Address> getList() {
        // The null check makes the build run only on the first call. Later calls skip the branch
        // and add nothing, so repeated calls never duplicate rows.
        if (list == null) {
            // An ArrayList keeps insertion order, so callers iterate in the order of the add calls
            // below: the root first, then the cities, then the districts grouped by city in
            // ascending code.
            list = new ArrayList<Address>();
            // This is the root entry. Its parent code 86 matches no code in this list, so walking
            // up parent codes from any entry stops here after at most two steps, for example
            // 450481 to 450400 to 450000.
            list.add(new Address(450000L, "广西壮族自治区", 86L, "province", "guang xi zhuang zu zi zhi qu",
                    "gxzzzzq", "g"));
            // City rows share the root's first two digits and end in 00. Their codes run from
            // 450100 to 451400 in steps of 100, one per city, each with parent 450000.
            list.add(new Address(450100L, "南宁市", 450000L, "city", "nan ning shi", "nns", "n"));
            list.add(new Address(450200L, "柳州市", 450000L, "city", "liu zhou shi", "lzs", "l"));
            list.add(new Address(450300L, "桂林市", 450000L, "city", "gui lin shi", "gls", "g"));
            list.add(new Address(450400L, "梧州市", 450000L, "city", "wu zhou shi", "wzs", "w"));
            list.add(new Address(450500L, "北海市", 450000L, "city", "bei hai shi", "bhs", "b"));
            list.add(new Address(450600L, "防城港市", 450000L, "city", "fang cheng gang shi", "fcgs", "f"));
            list.add(new Address(450700L, "钦州市", 450000L, "city", "qin zhou shi", "qzs", "q"));
            list.add(new Address(450800L, "贵港市", 450000L, "city", "gui gang shi", "ggs", "g"));
            list.add(new Address(450900L, "玉林市", 450000L, "city", "yu lin shi", "yls", "y"));
            list.add(new Address(451000L, "百色市", 450000L, "city", "bai se shi", "bss", "b"));
            list.add(new Address(451100L, "贺州市", 450000L, "city", "he zhou shi", "hzs", "h"));
            list.add(new Address(451200L, "河池市", 450000L, "city", "he chi shi", "hcs", "h"));
            list.add(new Address(451300L, "来宾市", 450000L, "city", "lai bin shi", "lbs", "l"));
            list.add(new Address(451400L, "崇左市", 450000L, "city", "chong zuo shi", "czs", "c"));
            // District rows start here. Each code keeps the first four digits of its city, so
            // 450102 belongs to 450100. Within a city the codes ascend but leave gaps (450104 and
            // 450106 are absent), so a position in the list cannot be computed from a code.
            list.add(new Address(450102L, "兴宁区", 450100L, "district", "xing ning qu", "xnq", "x"));
            list.add(new Address(450103L, "青秀区", 450100L, "district", "qing xiu qu", "qxq", "q"));
            list.add(new Address(450105L, "江南区", 450100L, "district", "jiang nan qu", "jnq", "j"));
            list.add(new Address(450107L, "西乡塘区", 450100L, "district", "xi xiang tang qu", "xxtq", "x"));
            list.add(new Address(450108L, "良庆区", 450100L, "district", "liang qing qu", "lqq", "l"));
            list.add(new Address(450109L, "邕宁区", 450100L, "district", "yong ning qu", "ynq", "y"));
            list.add(new Address(450122L, "武鸣县", 450100L, "district", "wu ming xian", "wmx", "w"));
            list.add(new Address(450123L, "隆安县", 450100L, "district", "long an xian", "lax", "l"));
            list.add(new Address(450124L, "马山县", 450100L, "district", "ma shan xian", "msx", "m"));
            list.add(new Address(450125L, "上林县", 450100L, "district", "shang lin xian", "slx", "s"));
            list.add(new Address(450126L, "宾阳县", 450100L, "district", "bin yang xian", "byx", "b"));
            list.add(new Address(450127L, "横县", 450100L, "district", "heng xian", "hx", "h"));
            // Initials and first-letter values are not unique across the table. "czq" appears here
            // for 450202 and again for 450405, and "lcx" appears for 450222, 450323 and 450922. A
            // lookup that must pick out a single row has to use the numeric code.
            list.add(new Address(450202L, "城中区", 450200L, "district", "cheng zhong qu", "czq", "c"));
            list.add(new Address(450203L, "鱼峰区", 450200L, "district", "yu feng qu", "yfq", "y"));
            list.add(new Address(450204L, "柳南区", 450200L, "district", "liu nan qu", "lnq", "l"));
            list.add(new Address(450205L, "柳北区", 450200L, "district", "liu bei qu", "lbq", "l"));
            list.add(new Address(450221L, "柳江县", 450200L, "district", "liu jiang xian", "ljx", "l"));
            list.add(new Address(450222L, "柳城县", 450200L, "district", "liu cheng xian", "lcx", "l"));
            list.add(new Address(450223L, "鹿寨县", 450200L, "district", "lu zhai xian", "lzx", "l"));
            list.add(new Address(450224L, "融安县", 450200L, "district", "rong an xian", "rax", "r"));
            list.add(new Address(450225L, "融水苗族自治县", 450200L, "district", "rong shui miao zu zi zhi xian",
                    "rsmzzzx", "r"));
            list.add(new Address(450226L, "三江侗族自治县", 450200L, "district", "san jiang dong zu zi zhi xian",
                    "sjdzzzx", "s"));
            // These rows belong to 450300. The initials "qxq" at 450305 repeat those of 450103
            // under 450100, another case where matching on initials returns more than one row.
            list.add(new Address(450302L, "秀峰区", 450300L, "district", "xiu feng qu", "xfq", "x"));
            list.add(new Address(450303L, "叠彩区", 450300L, "district", "die cai qu", "dcq", "d"));
            list.add(new Address(450304L, "象山区", 450300L, "district", "xiang shan qu", "xsq", "x"));
            list.add(new Address(450305L, "七星区", 450300L, "district", "qi xing qu", "qxq", "q"));
            list.add(new Address(450311L, "雁山区", 450300L, "district", "yan shan qu", "ysq", "y"));
            list.add(new Address(450312L, "临桂区", 450300L, "district", "lin gui qu", "lgq", "l"));
            list.add(new Address(450321L, "阳朔县", 450300L, "district", "yang shuo xian", "ysx", "y"));
            list.add(new Address(450323L, "灵川县", 450300L, "district", "ling chuan xian", "lcx", "l"));
            list.add(new Address(450324L, "全州县", 450300L, "district", "quan zhou xian", "qzx", "q"));
            list.add(new Address(450325L, "兴安县", 450300L, "district", "xing an xian", "xax", "x"));
            list.add(new Address(450326L, "永福县", 450300L, "district", "yong fu xian", "yfx", "y"));
            list.add(new Address(450327L, "灌阳县", 450300L, "district", "guan yang xian", "gyx", "g"));
            list.add(new Address(450328L, "龙胜各族自治县", 450300L, "district", "long sheng ge zu zi zhi xian",
                    "lsgzzzx", "l"));
            list.add(new Address(450329L, "资源县", 450300L, "district", "zi yuan xian", "zyx", "z"));
            list.add(new Address(450330L, "平乐县", 450300L, "district", "ping le xian", "plx", "p"));
            list.add(new Address(450331L, "荔浦县", 450300L, "district", "li pu xian", "lpx", "l"));
            list.add(new Address(450332L, "恭城瑶族自治县", 450300L, "district", "gong cheng yao zu zi zhi xian",
                    "gcyzzzx", "g"));
            // The level tag follows the entry's place in the tree, not its name. 450481 ends in 市
            // like a city, but it is tagged district because its parent 450400 is a city row.
            list.add(new Address(450403L, "万秀区", 450400L, "district", "wan xiu qu", "wxq", "w"));
            list.add(new Address(450405L, "长洲区", 450400L, "district", "chang zhou qu", "czq", "c"));
            list.add(new Address(450406L, "龙圩区", 450400L, "district", "long wei qu", "lwq", "l"));
            list.add(new Address(450421L, "苍梧县", 450400L, "district", "cang wu xian", "cwx", "c"));
            list.add(new Address(450422L, "藤县", 450400L, "district", "teng xian", "tx", "t"));
            list.add(new Address(450423L, "蒙山县", 450400L, "district", "meng shan xian", "msx", "m"));
            list.add(new Address(450481L, "岑溪市", 450400L, "district", "cen xi shi", "cxs", "c"));
            // From here, the groups under 450500 through 450900 follow one pattern: a few 区 rows
            // with low suffixes, then 县 rows from suffix 21, then a 市 row at suffix 81 where the
            // group has one.
            list.add(new Address(450502L, "海城区", 450500L, "district", "hai cheng qu", "hcq", "h"));
            list.add(new Address(450503L, "银海区", 450500L, "district", "yin hai qu", "yhq", "y"));
            list.add(new Address(450512L, "铁山港区", 450500L, "district", "tie shan gang qu", "tsgq", "t"));
            list.add(new Address(450521L, "合浦县", 450500L, "district", "he pu xian", "hpx", "h"));
            list.add(new Address(450602L, "港口区", 450600L, "district", "gang kou qu", "gkq", "g"));
            list.add(new Address(450603L, "防城区", 450600L, "district", "fang cheng qu", "fcq", "f"));
            list.add(new Address(450621L, "上思县", 450600L, "district", "shang si xian", "ssx", "s"));
            list.add(new Address(450681L, "东兴市", 450600L, "district", "dong xing shi", "dxs", "d"));
            list.add(new Address(450702L, "钦南区", 450700L, "district", "qin nan qu", "qnq", "q"));
            list.add(new Address(450703L, "钦北区", 450700L, "district", "qin bei qu", "qbq", "q"));
            list.add(new Address(450721L, "灵山县", 450700L, "district", "ling shan xian", "lsx", "l"));
            list.add(new Address(450722L, "浦北县", 450700L, "district", "pu bei xian", "pbx", "p"));
            list.add(new Address(450802L, "港北区", 450800L, "district", "gang bei qu", "gbq", "g"));
            list.add(new Address(450803L, "港南区", 450800L, "district", "gang nan qu", "gnq", "g"));
            list.add(new Address(450804L, "覃塘区", 450800L, "district", "tan tang qu", "ttq", "t"));
            list.add(new Address(450821L, "平南县", 450800L, "district", "ping nan xian", "pnx", "p"));
            list.add(new Address(450881L, "桂平市", 450800L, "district", "gui ping shi", "gps", "g"));
            list.add(new Address(450902L, "玉州区", 450900L, "district", "yu zhou qu", "yzq", "y"));
            list.add(new Address(450903L, "福绵区", 450900L, "district", "fu mian qu", "fmq", "f"));
            list.add(new Address(450921L, "容县", 450900L, "district", "rong xian", "rx", "r"));
            list.add(new Address(450922L, "陆川县", 450900L, "district", "lu chuan xian", "lcx", "l"));
            list.add(new Address(450923L, "博白县", 450900L, "district", "bo bai xian", "bbx", "b"));
            list.add(new Address(450924L, "兴业县", 450900L, "district", "xing ye xian", "xyx", "x"));
            list.add(new Address(450981L, "北流市", 450900L, "district", "bei liu shi", "bls", "b"));
            // This city has a single 区 row, 451002, followed by eleven 县 rows from 451021 to
            // 451031 and no 市 row.
            list.add(new Address(451002L, "右江区", 451000L, "district", "you jiang qu", "yjq", "y"));
            list.add(new Address(451021L, "田阳县", 451000L, "district", "tian yang xian", "tyx", "t"));
            list.add(new Address(451022L, "田东县", 451000L, "district", "tian dong xian", "tdx", "t"));
            list.add(new Address(451023L, "平果县", 451000L, "district", "ping guo xian", "pgx", "p"));
            list.add(new Address(451024L, "德保县", 451000L, "district", "de bao xian", "dbx", "d"));
            list.add(new Address(451025L, "靖西县", 451000L, "district", "jing xi xian", "jxx", "j"));
            list.add(new Address(451026L, "那坡县", 451000L, "district", "nei po xian", "npx", "n"));
            list.add(new Address(451027L, "凌云县", 451000L, "district", "ling yun xian", "lyx", "l"));
            list.add(new Address(451028L, "乐业县", 451000L, "district", "le ye xian", "lyx", "l"));
            list.add(new Address(451029L, "田林县", 451000L, "district", "tian lin xian", "tlx", "t"));
            list.add(new Address(451030L, "西林县", 451000L, "district", "xi lin xian", "xlx", "x"));
            list.add(new Address(451031L, "隆林各族自治县", 451000L, "district", "long lin ge zu zi zhi xian", "llgzzzx",
                    "l"));
            list.add(new Address(451102L, "八步区", 451100L, "district", "ba bu qu", "bbq", "b"));
            list.add(new Address(451121L, "昭平县", 451100L, "district", "zhao ping xian", "zpx", "z"));
            list.add(new Address(451122L, "钟山县", 451100L, "district", "zhong shan xian", "zsx", "z"));
            list.add(new Address(451123L, "富川瑶族自治县", 451100L, "district", "fu chuan yao zu zi zhi xian", "fcyzzzx",
                    "f"));
            list.add(new Address(451202L, "金城江区", 451200L, "district", "jin cheng jiang qu", "jcjq", "j"));
            list.add(new Address(451221L, "南丹县", 451200L, "district", "nan dan xian", "ndx", "n"));
            list.add(new Address(451222L, "天峨县", 451200L, "district", "tian e xian", "tex", "t"));
            list.add(new Address(451223L, "凤山县", 451200L, "district", "feng shan xian", "fsx", "f"));
            list.add(new Address(451224L, "东兰县", 451200L, "district", "dong lan xian", "dlx", "d"));
            // The initials field has one letter per romanized syllable. For example, "luo cheng mu
            // lao zu zi zhi xian" has eight syllables and gives the eight letters "lcmlzzzx", and
            // the first-letter field repeats the first of them.
            list.add(new Address(451225L, "罗城仫佬族自治县", 451200L, "district", "luo cheng mu lao zu zi zhi xian",
                    "lcmlzzzx", "l"));
            list.add(new Address(451226L, "环江毛南族自治县", 451200L, "district", "huan jiang mao nan zu zi zhi xian",
                    "hjmnzzzx", "h"));
            list.add(new Address(451227L, "巴马瑶族自治县", 451200L, "district", "ba ma yao zu zi zhi xian", "bmyzzzx", "b"));
            list.add(new Address(451228L, "都安瑶族自治县", 451200L, "district", "dou an yao zu zi zhi xian", "dayzzzx", "d"));
            list.add(new Address(451229L, "大化瑶族自治县", 451200L, "district", "da hua yao zu zi zhi xian", "dhyzzzx", "d"));
            list.add(new Address(451281L, "宜州市", 451200L, "district", "yi zhou shi", "yzs", "y"));
            list.add(new Address(451302L, "兴宾区", 451300L, "district", "xing bin qu", "xbq", "x"));
            list.add(new Address(451321L, "忻城县", 451300L, "district", "xin cheng xian", "xcx", "x"));
            list.add(new Address(451322L, "象州县", 451300L, "district", "xiang zhou xian", "xzx", "x"));
            list.add(new Address(451323L, "武宣县", 451300L, "district", "wu xuan xian", "wxx", "w"));
            list.add(new Address(451324L, "金秀瑶族自治县", 451300L, "district", "jin xiu yao zu zi zhi xian", "jxyzzzx", "j"));
            list.add(new Address(451381L, "合山市", 451300L, "district", "he shan shi", "hss", "h"));
            // This is the last group. Its final row, 451481, is the last one added, so iteration
            // over the list ends on it.
            list.add(new Address(451402L, "江州区", 451400L, "district", "jiang zhou qu", "jzq", "j"));
            list.add(new Address(451421L, "扶绥县", 451400L, "district", "fu sui xian", "fsx", "f"));
            list.add(new Address(451422L, "宁明县", 451400L, "district", "ning ming xian", "nmx", "n"));
            list.add(new Address(451423L, "龙州县", 451400L, "district", "long zhou xian", "lzx", "l"));
            list.add(new Address(451424L, "大新县", 451400L, "district", "da xin xian", "dxx", "d"));
            list.add(new Address(451425L, "天等县", 451400L, "district", "tian deng xian", "tdx", "t"));
            list.add(new Address(451481L, "凭祥市", 451400L, "district", "ping xiang shi", "pxs", "p"));
        }
        // Every call reaches this line. Once built, the list holds 140 entries: the root, fourteen
        // cities and 125 district-tagged rows.
        return list;
    }

}
