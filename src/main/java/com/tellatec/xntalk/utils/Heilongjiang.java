/*
 * Supplies a fixed, in-memory tree of Heilongjiang administrative regions as a flat list of
 * Address entries, built on the first request and kept in a static field afterwards. Each entry
 * carries a numeric code, a Chinese name, the code of its parent, a level string, a
 * space-separated pinyin spelling, the initials of that spelling and its first letter. The tree
 * exists only through parent codes. The single province points at 86, the 13 cities point at the
 * province, and the 128 lower entries point at their city, so callers rebuild the hierarchy by
 * matching parent codes against codes.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is package-private and declares no constructor of its own, and its only member access
 * is through the static getList method together with the cached field.
 */
class Heilongjiang {

    /**
     * Holds the cached list. It stays null until the first getList call fills it, and from then on
     * the null check in getList keeps the entries from being built again.
     */
    private static List<Address> list;

    /**
     * 获取行政区域架构集合
     */
    public static List<Address> getList() {
        // The null test makes the build run once. The first call creates and fills the list. Every
        // later call goes straight to the return and receives the same list object, so a change
        // one caller makes to it is seen by all later callers.
        if (list == null) {
            // Entries are appended in a fixed order: the province first, then the cities by
            // ascending code, then the lower-level entries grouped by city in that same city
            // order, each group in ascending code. The ArrayList keeps this insertion order.
            list = new ArrayList<Address>();
            // Arguments are, in order: region code, Chinese name, parent code, level, pinyin with
            // syllables separated by spaces, the first letter of each syllable joined together,
            // and the first letter alone. The province is the root, and its parent code 86 matches
            // no code in this list, so looking up its parent here finds nothing.
            list.add(new Address(230000L, "黑龙江省", 86L, "province", "hei long jiang sheng", "hljs", "h"));
            // Each city code is the province code 230000 with the city's two-digit number placed
            // in the third and fourth digits, and its parent is 230000. For example, 230100 for
            // 哈尔滨市 takes initials hebs from ha er bin shi and first letter h.
            list.add(new Address(230100L, "哈尔滨市", 230000L, "city", "ha er bin shi", "hebs", "h"));
            // Repeated syllables each add a letter to the initials, so qi qi ha er shi gives qqhes
            // rather than collapsing the two qi syllables into one.
            list.add(new Address(230200L, "齐齐哈尔市", 230000L, "city", "qi qi ha er shi", "qqhes", "q"));
            list.add(new Address(230300L, "鸡西市", 230000L, "city", "ji xi shi", "jxs", "j"));
            list.add(new Address(230400L, "鹤岗市", 230000L, "city", "he gang shi", "hgs", "h"));
            list.add(new Address(230500L, "双鸭山市", 230000L, "city", "shuang ya shan shi", "syss", "s"));
            list.add(new Address(230600L, "大庆市", 230000L, "city", "da qing shi", "dqs", "d"));
            list.add(new Address(230700L, "伊春市", 230000L, "city", "yi chun shi", "ycs", "y"));
            list.add(new Address(230800L, "佳木斯市", 230000L, "city", "jia mu si shi", "jmss", "j"));
            list.add(new Address(230900L, "七台河市", 230000L, "city", "qi tai he shi", "qths", "q"));
            list.add(new Address(231000L, "牡丹江市", 230000L, "city", "mu dan jiang shi", "mdjs", "m"));
            list.add(new Address(231100L, "黑河市", 230000L, "city", "hei he shi", "hhs", "h"));
            list.add(new Address(231200L, "绥化市", 230000L, "city", "sui hua shi", "shs", "s"));
            // 大兴安岭地区 uses the number 27 instead of continuing the 01 to 12 sequence. It is still
            // tagged "city" and parented to the province like the others, and its code 232700
            // sorts last among the cities.
            list.add(new Address(232700L, "大兴安岭地区", 230000L, "city", "da xing an ling di qu", "dxaldq", "d"));
            // Lower-level entries use the level string "district" for every kind of unit, whether
            // the name ends in 区, 县 or 市. The parent code is the entry's own code with the last
            // two digits set to zero, so 230102 maps to 230100.
            list.add(new Address(230102L, "道里区", 230100L, "district", "dao li qu", "dlq", "d"));
            list.add(new Address(230103L, "南岗区", 230100L, "district", "nan gang qu", "ngq", "n"));
            list.add(new Address(230104L, "道外区", 230100L, "district", "dao wai qu", "dwq", "d"));
            list.add(new Address(230108L, "平房区", 230100L, "district", "ping fang qu", "pfq", "p"));
            list.add(new Address(230109L, "松北区", 230100L, "district", "song bei qu", "sbq", "s"));
            list.add(new Address(230110L, "香坊区", 230100L, "district", "xiang fang qu", "xfq", "x"));
            list.add(new Address(230111L, "呼兰区", 230100L, "district", "hu lan qu", "hlq", "h"));
            list.add(new Address(230112L, "阿城区", 230100L, "district", "a cheng qu", "acq", "a"));
            list.add(new Address(230123L, "依兰县", 230100L, "district", "yi lan xian", "ylx", "y"));
            list.add(new Address(230124L, "方正县", 230100L, "district", "fang zheng xian", "fzx", "f"));
            list.add(new Address(230125L, "宾县", 230100L, "district", "bin xian", "bx", "b"));
            list.add(new Address(230126L, "巴彦县", 230100L, "district", "ba yan xian", "byx", "b"));
            list.add(new Address(230127L, "木兰县", 230100L, "district", "mu lan xian", "mlx", "m"));
            list.add(new Address(230128L, "通河县", 230100L, "district", "tong he xian", "thx", "t"));
            list.add(new Address(230129L, "延寿县", 230100L, "district", "yan shou xian", "ysx", "y"));
            // 双城市 ends in 市 but is tagged "district" and belongs to 230100. The level string and
            // the parent code, not the name suffix, place an entry in the hierarchy.
            list.add(new Address(230182L, "双城市", 230100L, "district", "shuang cheng shi", "scs", "s"));
            list.add(new Address(230183L, "尚志市", 230100L, "district", "shang zhi shi", "szs", "s"));
            list.add(new Address(230184L, "五常市", 230100L, "district", "wu chang shi", "wcs", "w"));
            list.add(new Address(230202L, "龙沙区", 230200L, "district", "long sha qu", "lsq", "l"));
            list.add(new Address(230203L, "建华区", 230200L, "district", "jian hua qu", "jhq", "j"));
            list.add(new Address(230204L, "铁锋区", 230200L, "district", "tie feng qu", "tfq", "t"));
            list.add(new Address(230205L, "昂昂溪区", 230200L, "district", "ang ang xi qu", "aaxq", "a"));
            list.add(new Address(230206L, "富拉尔基区", 230200L, "district", "fu la er ji qu", "flejq", "f"));
            list.add(new Address(230207L, "碾子山区", 230200L, "district", "nian zi shan qu", "nzsq", "n"));
            // Initials take one letter per syllable, so the eight syllables mei li si da wo er zu
            // qu give the eight-letter mlsdwezq, while the first-letter field stays a single m.
            list.add(new Address(230208L, "梅里斯达斡尔族区", 230200L, "district", "mei li si da wo er zu qu", "mlsdwezq", "m"));
            list.add(new Address(230221L, "龙江县", 230200L, "district", "long jiang xian", "ljx", "l"));
            list.add(new Address(230223L, "依安县", 230200L, "district", "yi an xian", "yax", "y"));
            list.add(new Address(230224L, "泰来县", 230200L, "district", "tai lai xian", "tlx", "t"));
            list.add(new Address(230225L, "甘南县", 230200L, "district", "gan nan xian", "gnx", "g"));
            list.add(new Address(230227L, "富裕县", 230200L, "district", "fu yu xian", "fyx", "f"));
            list.add(new Address(230229L, "克山县", 230200L, "district", "ke shan xian", "ksx", "k"));
            list.add(new Address(230230L, "克东县", 230200L, "district", "ke dong xian", "kdx", "k"));
            list.add(new Address(230231L, "拜泉县", 230200L, "district", "bai quan xian", "bqx", "b"));
            list.add(new Address(230281L, "讷河市", 230200L, "district", "ne he shi", "nhs", "n"));
            list.add(new Address(230302L, "鸡冠区", 230300L, "district", "ji guan qu", "jgq", "j"));
            list.add(new Address(230303L, "恒山区", 230300L, "district", "heng shan qu", "hsq", "h"));
            list.add(new Address(230304L, "滴道区", 230300L, "district", "di dao qu", "ddq", "d"));
            // 梨树区 shares the initials lsq with 龙沙区 under a different city. Initials and first
            // letters therefore do not identify an entry, and the numeric code is the value that
            // differs for each of the 142 entries.
            list.add(new Address(230305L, "梨树区", 230300L, "district", "li shu qu", "lsq", "l"));
            list.add(new Address(230306L, "城子河区", 230300L, "district", "cheng zi he qu", "czhq", "c"));
            list.add(new Address(230307L, "麻山区", 230300L, "district", "ma shan qu", "msq", "m"));
            list.add(new Address(230321L, "鸡东县", 230300L, "district", "ji dong xian", "jdx", "j"));
            list.add(new Address(230381L, "虎林市", 230300L, "district", "hu lin shi", "hls", "h"));
            list.add(new Address(230382L, "密山市", 230300L, "district", "mi shan shi", "mss", "m"));
            list.add(new Address(230402L, "向阳区", 230400L, "district", "xiang yang qu", "xyq", "x"));
            list.add(new Address(230403L, "工农区", 230400L, "district", "gong nong qu", "gnq", "g"));
            list.add(new Address(230404L, "南山区", 230400L, "district", "nan shan qu", "nsq", "n"));
            list.add(new Address(230405L, "兴安区", 230400L, "district", "xing an qu", "xaq", "x"));
            list.add(new Address(230406L, "东山区", 230400L, "district", "dong shan qu", "dsq", "d"));
            list.add(new Address(230407L, "兴山区", 230400L, "district", "xing shan qu", "xsq", "x"));
            list.add(new Address(230421L, "萝北县", 230400L, "district", "luo bei xian", "lbx", "l"));
            list.add(new Address(230422L, "绥滨县", 230400L, "district", "sui bin xian", "sbx", "s"));
            list.add(new Address(230502L, "尖山区", 230500L, "district", "jian shan qu", "jsq", "j"));
            list.add(new Address(230503L, "岭东区", 230500L, "district", "ling dong qu", "ldq", "l"));
            list.add(new Address(230505L, "四方台区", 230500L, "district", "si fang tai qu", "sftq", "s"));
            list.add(new Address(230506L, "宝山区", 230500L, "district", "bao shan qu", "bsq", "b"));
            list.add(new Address(230521L, "集贤县", 230500L, "district", "ji xian xian", "jxx", "j"));
            list.add(new Address(230522L, "友谊县", 230500L, "district", "you yi xian", "yyx", "y"));
            list.add(new Address(230523L, "宝清县", 230500L, "district", "bao qing xian", "bqx", "b"));
            list.add(new Address(230524L, "饶河县", 230500L, "district", "rao he xian", "rhx", "r"));
            list.add(new Address(230602L, "萨尔图区", 230600L, "district", "sa er tu qu", "setq", "s"));
            list.add(new Address(230603L, "龙凤区", 230600L, "district", "long feng qu", "lfq", "l"));
            list.add(new Address(230604L, "让胡路区", 230600L, "district", "rang hu lu qu", "rhlq", "r"));
            list.add(new Address(230605L, "红岗区", 230600L, "district", "hong gang qu", "hgq", "h"));
            list.add(new Address(230606L, "大同区", 230600L, "district", "da tong qu", "dtq", "d"));
            list.add(new Address(230621L, "肇州县", 230600L, "district", "zhao zhou xian", "zzx", "z"));
            list.add(new Address(230622L, "肇源县", 230600L, "district", "zhao yuan xian", "zyx", "z"));
            list.add(new Address(230623L, "林甸县", 230600L, "district", "lin dian xian", "ldx", "l"));
            list.add(new Address(230624L, "杜尔伯特蒙古族自治县", 230600L, "district", "du er bo te meng gu zu zi zhi xian", "debtmgzzzx", "d"));
            // 伊春市 has the largest group, seventeen entries from 230702 to 230781. Its codes 230702
            // to 230716 run without gaps, while this and other groups skip numbers elsewhere, so a
            // code cannot be worked out by counting positions within a group.
            list.add(new Address(230702L, "伊春区", 230700L, "district", "yi chun qu", "ycq", "y"));
            list.add(new Address(230703L, "南岔区", 230700L, "district", "nan cha qu", "ncq", "n"));
            list.add(new Address(230704L, "友好区", 230700L, "district", "you hao qu", "yhq", "y"));
            list.add(new Address(230705L, "西林区", 230700L, "district", "xi lin qu", "xlq", "x"));
            list.add(new Address(230706L, "翠峦区", 230700L, "district", "cui luan qu", "clq", "c"));
            list.add(new Address(230707L, "新青区", 230700L, "district", "xin qing qu", "xqq", "x"));
            list.add(new Address(230708L, "美溪区", 230700L, "district", "mei xi qu", "mxq", "m"));
            list.add(new Address(230709L, "金山屯区", 230700L, "district", "jin shan tun qu", "jstq", "j"));
            list.add(new Address(230710L, "五营区", 230700L, "district", "wu ying qu", "wyq", "w"));
            list.add(new Address(230711L, "乌马河区", 230700L, "district", "wu ma he qu", "wmhq", "w"));
            list.add(new Address(230712L, "汤旺河区", 230700L, "district", "tang wang he qu", "twhq", "t"));
            list.add(new Address(230713L, "带岭区", 230700L, "district", "dai ling qu", "dlq", "d"));
            list.add(new Address(230714L, "乌伊岭区", 230700L, "district", "wu yi ling qu", "wylq", "w"));
            list.add(new Address(230715L, "红星区", 230700L, "district", "hong xing qu", "hxq", "h"));
            list.add(new Address(230716L, "上甘岭区", 230700L, "district", "shang gan ling qu", "sglq", "s"));
            list.add(new Address(230722L, "嘉荫县", 230700L, "district", "jia yin xian", "jyx", "j"));
            list.add(new Address(230781L, "铁力市", 230700L, "district", "tie li shi", "tls", "t"));
            // The name 向阳区 also appears at 230402 under 230400. The two entries differ only by
            // code, parent code and position, so a search by name alone can match either one.
            list.add(new Address(230803L, "向阳区", 230800L, "district", "xiang yang qu", "xyq", "x"));
            list.add(new Address(230804L, "前进区", 230800L, "district", "qian jin qu", "qjq", "q"));
            list.add(new Address(230805L, "东风区", 230800L, "district", "dong feng qu", "dfq", "d"));
            list.add(new Address(230811L, "郊区", 230800L, "district", "jiao qu", "jq", "j"));
            list.add(new Address(230822L, "桦南县", 230800L, "district", "hua nan xian", "hnx", "h"));
            list.add(new Address(230826L, "桦川县", 230800L, "district", "hua chuan xian", "hcx", "h"));
            list.add(new Address(230828L, "汤原县", 230800L, "district", "tang yuan xian", "tyx", "t"));
            list.add(new Address(230833L, "抚远县", 230800L, "district", "fu yuan xian", "fyx", "f"));
            list.add(new Address(230881L, "同江市", 230800L, "district", "tong jiang shi", "tjs", "t"));
            list.add(new Address(230882L, "富锦市", 230800L, "district", "fu jin shi", "fjs", "f"));
            list.add(new Address(230902L, "新兴区", 230900L, "district", "xin xing qu", "xxq", "x"));
            list.add(new Address(230903L, "桃山区", 230900L, "district", "tao shan qu", "tsq", "t"));
            list.add(new Address(230904L, "茄子河区", 230900L, "district", "qie zi he qu", "qzhq", "q"));
            list.add(new Address(230921L, "勃利县", 230900L, "district", "bo li xian", "blx", "b"));
            list.add(new Address(231002L, "东安区", 231000L, "district", "dong an qu", "daq", "d"));
            list.add(new Address(231003L, "阳明区", 231000L, "district", "yang ming qu", "ymq", "y"));
            list.add(new Address(231004L, "爱民区", 231000L, "district", "ai min qu", "amq", "a"));
            list.add(new Address(231005L, "西安区", 231000L, "district", "xi an qu", "xaq", "x"));
            list.add(new Address(231024L, "东宁县", 231000L, "district", "dong ning xian", "dnx", "d"));
            list.add(new Address(231025L, "林口县", 231000L, "district", "lin kou xian", "lkx", "l"));
            list.add(new Address(231081L, "绥芬河市", 231000L, "district", "sui fen he shi", "sfhs", "s"));
            // 海林市 shares the initials hls with 虎林市 above and 海伦市 further down, another case where
            // the abbreviation repeats across different entries.
            list.add(new Address(231083L, "海林市", 231000L, "district", "hai lin shi", "hls", "h"));
            list.add(new Address(231084L, "宁安市", 231000L, "district", "ning an shi", "nas", "n"));
            list.add(new Address(231085L, "穆棱市", 231000L, "district", "mu leng shi", "mls", "m"));
            list.add(new Address(231102L, "爱辉区", 231100L, "district", "ai hui qu", "ahq", "a"));
            list.add(new Address(231121L, "嫩江县", 231100L, "district", "nen jiang xian", "njx", "n"));
            list.add(new Address(231123L, "逊克县", 231100L, "district", "xun ke xian", "xkx", "x"));
            list.add(new Address(231124L, "孙吴县", 231100L, "district", "sun wu xian", "swx", "s"));
            list.add(new Address(231181L, "北安市", 231100L, "district", "bei an shi", "bas", "b"));
            list.add(new Address(231182L, "五大连池市", 231100L, "district", "wu da lian chi shi", "wdlcs", "w"));
            list.add(new Address(231202L, "北林区", 231200L, "district", "bei lin qu", "blq", "b"));
            list.add(new Address(231221L, "望奎县", 231200L, "district", "wang kui xian", "wkx", "w"));
            list.add(new Address(231222L, "兰西县", 231200L, "district", "lan xi xian", "lxx", "l"));
            list.add(new Address(231223L, "青冈县", 231200L, "district", "qing gang xian", "qgx", "q"));
            list.add(new Address(231224L, "庆安县", 231200L, "district", "qing an xian", "qax", "q"));
            list.add(new Address(231225L, "明水县", 231200L, "district", "ming shui xian", "msx", "m"));
            list.add(new Address(231226L, "绥棱县", 231200L, "district", "sui leng xian", "slx", "s"));
            list.add(new Address(231281L, "安达市", 231200L, "district", "an da shi", "ads", "a"));
            list.add(new Address(231282L, "肇东市", 231200L, "district", "zhao dong shi", "zds", "z"));
            list.add(new Address(231283L, "海伦市", 231200L, "district", "hai lun shi", "hls", "h"));
            // The last group belongs to 232700, so its codes start with 2327 instead of following
            // 2312 directly. The parent-code rule still holds: 232721 with its last two digits
            // zeroed gives 232700.
            list.add(new Address(232721L, "呼玛县", 232700L, "district", "hu ma xian", "hmx", "h"));
            list.add(new Address(232722L, "塔河县", 232700L, "district", "ta he xian", "thx", "t"));
            list.add(new Address(232723L, "漠河县", 232700L, "district", "mo he xian", "mhx", "m"));
        }
        // Returns the cached list. After the first call nothing here adds or removes entries, so
        // it holds the 142 entries built above unless a caller changes it.
        return list;
    }
}
