/*
 * Builds and caches an in-memory table of administrative areas for one province-level region, as
 * Address records linked into a tree by parent codes. The single entry point, getList, fills a
 * static list on its first call and returns that same list instance on every later call, so any
 * change a caller makes to it is seen by all later callers. The table holds 82 rows: one province,
 * seven cities, then 74 districts grouped under their city. Each row has a numeric code, a Chinese
 * name, the parent's code, a level word, spaced pinyin, pinyin initials and a first letter.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private, so only code in the same package can read this table; all of its state sits in
 * the static field below.
 */
class Xizang {

    /**
     * Stays null until the first getList call. After that it holds every row, and nothing in this
     * class clears or rebuilds it.
     */
    private static List<Address> list;

    /**
     * The null test is the only guard, so the rows are added just once per loaded class. Callers
     * that need one level or one parent's children must filter the returned list themselves.
     */
    public static List<Address> getList() {
        if (list == null) {
            list = new ArrayList<Address>();
            // The root row has level "province" and parent code 86, a code that no row in this
            // list carries. A walk up the parent codes therefore ends here.
            list.add(new Address(540000L, "西藏自治区", 86L, "province", "xi zang zi zhi qu", "xzzzq", "x"));
            // Each city names the province code 540000 as its parent and ends in "00". The last
            // field is the first letter of the pinyin, so 拉萨市 and 林芝地区 both get "l". Letters are
            // not unique keys.
            list.add(new Address(540100L, "拉萨市", 540000L, "city", "la sa shi", "lss", "l"));
            list.add(new Address(542100L, "昌都地区", 540000L, "city", "chang dou di qu", "cddq", "c"));
            list.add(new Address(542200L, "山南地区", 540000L, "city", "shan nan di qu", "sndq", "s"));
            list.add(new Address(542300L, "日喀则地区", 540000L, "city", "ri ka ze di qu", "rkzdq", "r"));
            list.add(new Address(542400L, "那曲地区", 540000L, "city", "na qu di qu", "nqdq", "n"));
            list.add(new Address(542500L, "阿里地区", 540000L, "city", "a li di qu", "aldq", "a"));
            list.add(new Address(542600L, "林芝地区", 540000L, "city", "lin zhi di qu", "lzdq", "l"));
            // Districts follow the cities, grouped in the same order as the cities above. Each
            // district code shares its first four digits with its parent city. For example, 540102
            // sits under 540100, and 542621 sits under 542600.
            list.add(new Address(540102L, "城关区", 540100L, "district", "cheng guan qu", "cgq", "c"));
            // The initials "lzx" also appear for 洛扎县, 隆子县, 拉孜县 and 林芝县, and "qsx", "nmx", "gjx",
            // "jlx" and "cyx" repeat as well. Searching by initials can therefore return several
            // rows, and only the code identifies a single one.
            list.add(new Address(540121L, "林周县", 540100L, "district", "lin zhou xian", "lzx", "l"));
            list.add(new Address(540122L, "当雄县", 540100L, "district", "dang xiong xian", "dxx", "d"));
            list.add(new Address(540123L, "尼木县", 540100L, "district", "ni mu xian", "nmx", "n"));
            list.add(new Address(540124L, "曲水县", 540100L, "district", "qu shui xian", "qsx", "q"));
            list.add(new Address(540125L, "堆龙德庆县", 540100L, "district", "dui long de qing xian", "dldqx", "d"));
            list.add(new Address(540126L, "达孜县", 540100L, "district", "da zi xian", "dzx", "d"));
            list.add(new Address(540127L, "墨竹工卡县", 540100L, "district", "mo zhu gong ka xian", "mzgkx", "m"));
            // A county can share a stem with its parent's name. Here the district 昌都县 (542121)
            // sits under the city 昌都地区 (542100), and the rows differ in code, level and initials.
            list.add(new Address(542121L, "昌都县", 542100L, "district", "chang dou xian", "cdx", "c"));
            list.add(new Address(542122L, "江达县", 542100L, "district", "jiang da xian", "jdx", "j"));
            list.add(new Address(542123L, "贡觉县", 542100L, "district", "gong jue xian", "gjx", "g"));
            list.add(new Address(542124L, "类乌齐县", 542100L, "district", "lei wu qi xian", "lwqx", "l"));
            list.add(new Address(542125L, "丁青县", 542100L, "district", "ding qing xian", "dqx", "d"));
            list.add(new Address(542126L, "察雅县", 542100L, "district", "cha ya xian", "cyx", "c"));
            list.add(new Address(542127L, "八宿县", 542100L, "district", "ba su xian", "bsx", "b"));
            list.add(new Address(542128L, "左贡县", 542100L, "district", "zuo gong xian", "zgx", "z"));
            list.add(new Address(542129L, "芒康县", 542100L, "district", "mang kang xian", "mkx", "m"));
            list.add(new Address(542132L, "洛隆县", 542100L, "district", "luo long xian", "llx", "l"));
            list.add(new Address(542133L, "边坝县", 542100L, "district", "bian ba xian", "bbx", "b"));
            list.add(new Address(542221L, "乃东县", 542200L, "district", "nai dong xian", "ndx", "n"));
            list.add(new Address(542222L, "扎囊县", 542200L, "district", "zha nang xian", "znx", "z"));
            list.add(new Address(542223L, "贡嘎县", 542200L, "district", "gong ga xian", "ggx", "g"));
            list.add(new Address(542224L, "桑日县", 542200L, "district", "sang ri xian", "srx", "s"));
            list.add(new Address(542225L, "琼结县", 542200L, "district", "qiong jie xian", "qjx", "q"));
            list.add(new Address(542226L, "曲松县", 542200L, "district", "qu song xian", "qsx", "q"));
            list.add(new Address(542227L, "措美县", 542200L, "district", "cuo mei xian", "cmx", "c"));
            list.add(new Address(542228L, "洛扎县", 542200L, "district", "luo zha xian", "lzx", "l"));
            list.add(new Address(542229L, "加查县", 542200L, "district", "jia cha xian", "jcx", "j"));
            list.add(new Address(542231L, "隆子县", 542200L, "district", "long zi xian", "lzx", "l"));
            list.add(new Address(542232L, "错那县", 542200L, "district", "cuo nei xian", "cnx", "c"));
            list.add(new Address(542233L, "浪卡子县", 542200L, "district", "lang ka zi xian", "lkzx", "l"));
            // 日喀则市 is a "district" row under the city 日喀则地区 even though its name ends in 市. The
            // level string, not the name suffix, decides where a row sits in the tree.
            list.add(new Address(542301L, "日喀则市", 542300L, "district", "ri ka ze shi", "rkzs", "r"));
            list.add(new Address(542322L, "南木林县", 542300L, "district", "nan mu lin xian", "nmlx", "n"));
            list.add(new Address(542323L, "江孜县", 542300L, "district", "jiang zi xian", "jzx", "j"));
            list.add(new Address(542324L, "定日县", 542300L, "district", "ding ri xian", "drx", "d"));
            list.add(new Address(542325L, "萨迦县", 542300L, "district", "sa jia xian", "sjx", "s"));
            list.add(new Address(542326L, "拉孜县", 542300L, "district", "la zi xian", "lzx", "l"));
            list.add(new Address(542327L, "昂仁县", 542300L, "district", "ang ren xian", "arx", "a"));
            list.add(new Address(542328L, "谢通门县", 542300L, "district", "xie tong men xian", "xtmx", "x"));
            list.add(new Address(542329L, "白朗县", 542300L, "district", "bai lang xian", "blx", "b"));
            list.add(new Address(542330L, "仁布县", 542300L, "district", "ren bu xian", "rbx", "r"));
            list.add(new Address(542331L, "康马县", 542300L, "district", "kang ma xian", "kmx", "k"));
            list.add(new Address(542332L, "定结县", 542300L, "district", "ding jie xian", "djx", "d"));
            list.add(new Address(542333L, "仲巴县", 542300L, "district", "zhong ba xian", "zbx", "z"));
            list.add(new Address(542334L, "亚东县", 542300L, "district", "ya dong xian", "ydx", "y"));
            list.add(new Address(542335L, "吉隆县", 542300L, "district", "ji long xian", "jlx", "j"));
            list.add(new Address(542336L, "聂拉木县", 542300L, "district", "nie la mu xian", "nlmx", "n"));
            list.add(new Address(542337L, "萨嘎县", 542300L, "district", "sa ga xian", "sgx", "s"));
            list.add(new Address(542338L, "岗巴县", 542300L, "district", "gang ba xian", "gbx", "g"));
            list.add(new Address(542421L, "那曲县", 542400L, "district", "na qu xian", "nqx", "n"));
            list.add(new Address(542422L, "嘉黎县", 542400L, "district", "jia li xian", "jlx", "j"));
            list.add(new Address(542423L, "比如县", 542400L, "district", "bi ru xian", "brx", "b"));
            list.add(new Address(542424L, "聂荣县", 542400L, "district", "nie rong xian", "nrx", "n"));
            list.add(new Address(542425L, "安多县", 542400L, "district", "an duo xian", "adx", "a"));
            list.add(new Address(542426L, "申扎县", 542400L, "district", "shen zha xian", "szx", "s"));
            // A two-syllable name gives short keys. "suo xian" yields the initials "sx" and the
            // first letter "s", so the key length follows the number of syllables.
            list.add(new Address(542427L, "索县", 542400L, "district", "suo xian", "sx", "s"));
            list.add(new Address(542428L, "班戈县", 542400L, "district", "ban ge xian", "bgx", "b"));
            list.add(new Address(542429L, "巴青县", 542400L, "district", "ba qing xian", "bqx", "b"));
            list.add(new Address(542430L, "尼玛县", 542400L, "district", "ni ma xian", "nmx", "n"));
            list.add(new Address(542431L, "双湖县", 542400L, "district", "shuang hu xian", "shx", "s"));
            list.add(new Address(542521L, "普兰县", 542500L, "district", "pu lan xian", "plx", "p"));
            list.add(new Address(542522L, "札达县", 542500L, "district", "zha da xian", "zdx", "z"));
            // Multi-letter syllables contribute only their first letter, so "ga er xian" becomes
            // "gex".
            list.add(new Address(542523L, "噶尔县", 542500L, "district", "ga er xian", "gex", "g"));
            list.add(new Address(542524L, "日土县", 542500L, "district", "ri tu xian", "rtx", "r"));
            list.add(new Address(542525L, "革吉县", 542500L, "district", "ge ji xian", "gjx", "g"));
            list.add(new Address(542526L, "改则县", 542500L, "district", "gai ze xian", "gzx", "g"));
            list.add(new Address(542527L, "措勤县", 542500L, "district", "cuo qin xian", "cqx", "c"));
            list.add(new Address(542621L, "林芝县", 542600L, "district", "lin zhi xian", "lzx", "l"));
            list.add(new Address(542622L, "工布江达县", 542600L, "district", "gong bu jiang da xian", "gbjdx", "g"));
            list.add(new Address(542623L, "米林县", 542600L, "district", "mi lin xian", "mlx", "m"));
            list.add(new Address(542624L, "墨脱县", 542600L, "district", "mo tuo xian", "mtx", "m"));
            list.add(new Address(542625L, "波密县", 542600L, "district", "bo mi xian", "bmx", "b"));
            list.add(new Address(542626L, "察隅县", 542600L, "district", "cha yu xian", "cyx", "c"));
            list.add(new Address(542627L, "朗县", 542600L, "district", "lang xian", "lx", "l"));
        }
        // The live field is returned, not a copy. Adding to it or removing from it changes what
        // every later call returns.
        return list;
    }
}
