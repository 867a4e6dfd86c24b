/*
 * Builds and caches an in-memory table of one province's divisions as Address rows, each linked to
 * its parent through a numeric parent code, so a caller can rebuild the tree by matching parent
 * codes against codes. The one static method fills a static list on its first call and returns
 * that same list on every call. It reads no input and makes no other calls, so its result depends
 * only on the literal rows below.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed list of administrative divisions of one province: the province itself, its cities, then
 * the districts, counties and county-level cities under each city. The class is package-private,
 * so only code in com.tellatec.xntalk.utils can reach it.
 */
class Hebei {

	/**
	 * Stays null until the first getList call fills it, and is never reassigned after that. It
	 * holds 184 rows: 1 province, 11 cities and 172 lower-level entries.
	 */
	private static List<Address> list;

	/**
	 * Callers receive the stored list itself, not a copy, so anything a caller adds, removes or
	 * reorders is seen by every later caller in the same class loader.
	 */
	public static List<Address> getList() {
		// The null check is the only guard, so the rows are built once, on the first call, and
		// later calls skip straight to the return.
		if(list == null) {
			// Rows are added in display order: the province, then its cities, then each city's
			// block of children, in the same order as the cities. Within each block the codes
			// rise.
			list = new ArrayList<Address>();
			// Each row passes, in order, a six-digit code, the Chinese name, the parent's code, a
			// level string, the name as space-separated romanized syllables, those syllables'
			// initials joined together, and the first initial. For example, "he bei sheng" gives
			// "hbs" and "h". The province's parent is 86, which is not a code in this list, so the
			// province has no parent here and is the root.
			list.add(new Address(130000l, "河北省", 86l, "province", "he bei sheng", "hbs", "h"));
			// A city's code keeps the province's first two digits, puts its own number in the
			// middle two, and ends in 00. For example, 130100 has parent 130000, and the last
			// city, 131100, does as well.
			list.add(new Address(130100l, "石家庄市", 130000l, "city", "shi jia zhuang shi", "sjzs", "s"));
			list.add(new Address(130200l, "唐山市", 130000l, "city", "tang shan shi", "tss", "t"));
			list.add(new Address(130300l, "秦皇岛市", 130000l, "city", "qin huang dao shi", "qhds", "q"));
			list.add(new Address(130400l, "邯郸市", 130000l, "city", "han dan shi", "hds", "h"));
			list.add(new Address(130500l, "邢台市", 130000l, "city", "xing tai shi", "xts", "x"));
			list.add(new Address(130600l, "保定市", 130000l, "city", "bao ding shi", "bds", "b"));
			list.add(new Address(130700l, "张家口市", 130000l, "city", "zhang jia kou shi", "zjks", "z"));
			list.add(new Address(130800l, "承德市", 130000l, "city", "cheng de shi", "cds", "c"));
			list.add(new Address(130900l, "沧州市", 130000l, "city", "cang zhou shi", "czs", "c"));
			list.add(new Address(131000l, "廊坊市", 130000l, "city", "lang fang shi", "lfs", "l"));
			list.add(new Address(131100l, "衡水市", 130000l, "city", "heng shui shi", "hss", "h"));
			// A child's parent code is its own code with the last two digits set to 00. For
			// example, 130102 maps to 130100 and 131182 maps to 131100, so a caller can derive a
			// row's city without searching the list.
			list.add(new Address(130102l, "长安区", 130100l, "district", "chang an qu", "caq", "c"));
			list.add(new Address(130103l, "桥东区", 130100l, "district", "qiao dong qu", "qdq", "q"));
			list.add(new Address(130104l, "桥西区", 130100l, "district", "qiao xi qu", "qxq", "q"));
			list.add(new Address(130105l, "新华区", 130100l, "district", "xin hua qu", "xhq", "x"));
			// Codes within a block skip numbers (130105 is followed by 130107), so a caller cannot
			// assume the codes run without gaps or count the children from the code range.
			list.add(new Address(130107l, "井陉矿区", 130100l, "district", "jing xing kuang qu", "jxkq", "j"));
			list.add(new Address(130108l, "裕华区", 130100l, "district", "yu hua qu", "yhq", "y"));
			// Counties ending in 县 get the same "district" level string as urban districts ending
			// in 区, so the level field alone cannot tell the two kinds apart.
			list.add(new Address(130121l, "井陉县", 130100l, "district", "jing xing xian", "jxx", "j"));
			list.add(new Address(130123l, "正定县", 130100l, "district", "zheng ding xian", "zdx", "z"));
			list.add(new Address(130124l, "栾城县", 130100l, "district", "luan cheng xian", "lcx", "l"));
			list.add(new Address(130125l, "行唐县", 130100l, "district", "xing tang xian", "xtx", "x"));
			list.add(new Address(130126l, "灵寿县", 130100l, "district", "ling shou xian", "lsx", "l"));
			list.add(new Address(130127l, "高邑县", 130100l, "district", "gao yi xian", "gyx", "g"));
			list.add(new Address(130128l, "深泽县", 130100l, "district", "shen ze xian", "szx", "s"));
			list.add(new Address(130129l, "赞皇县", 130100l, "district", "zan huang xian", "zhx", "z"));
			list.add(new Address(130130l, "无极县", 130100l, "district", "wu ji xian", "wjx", "w"));
			list.add(new Address(130131l, "平山县", 130100l, "district", "ping shan xian", "psx", "p"));
			list.add(new Address(130132l, "元氏县", 130100l, "district", "yuan shi xian", "ysx", "y"));
			list.add(new Address(130133l, "赵县", 130100l, "district", "zhao xian", "zx", "z"));
			// County-level cities under a city (codes ending 81 to 85 in this block) are also
			// stored as "district", so the only city-level rows are the ones whose parent is
			// 130000.
			list.add(new Address(130181l, "辛集市", 130100l, "district", "xin ji shi", "xjs", "x"));
			list.add(new Address(130182l, "藁城市", 130100l, "district", "gao cheng shi", "gcs", "g"));
			list.add(new Address(130183l, "晋州市", 130100l, "district", "jin zhou shi", "jzs", "j"));
			list.add(new Address(130184l, "新乐市", 130100l, "district", "xin le shi", "xls", "x"));
			list.add(new Address(130185l, "鹿泉市", 130100l, "district", "lu quan shi", "lqs", "l"));
			// The second block begins here. Its 14 rows all start with 1302 and end at 130283,
			// just as the first block's 23 rows all start with 1301.
			list.add(new Address(130202l, "路南区", 130200l, "district", "lu nan qu", "lnq", "l"));
			list.add(new Address(130203l, "路北区", 130200l, "district", "lu bei qu", "lbq", "l"));
			list.add(new Address(130204l, "古冶区", 130200l, "district", "gu ye qu", "gyq", "g"));
			list.add(new Address(130205l, "开平区", 130200l, "district", "kai ping qu", "kpq", "k"));
			list.add(new Address(130207l, "丰南区", 130200l, "district", "feng nan qu", "fnq", "f"));
			list.add(new Address(130208l, "丰润区", 130200l, "district", "feng run qu", "frq", "f"));
			list.add(new Address(130209l, "曹妃甸区", 130200l, "district", "cao fei dian qu", "cfdq", "c"));
			list.add(new Address(130223l, "滦县", 130200l, "district", "luan xian", "lx", "l"));
			list.add(new Address(130224l, "滦南县", 130200l, "district", "luan nan xian", "lnx", "l"));
			list.add(new Address(130225l, "乐亭县", 130200l, "district", "le ting xian", "ltx", "l"));
			list.add(new Address(130227l, "迁西县", 130200l, "district", "qian xi xian", "qxx", "q"));
			list.add(new Address(130229l, "玉田县", 130200l, "district", "yu tian xian", "ytx", "y"));
			list.add(new Address(130281l, "遵化市", 130200l, "district", "zun hua shi", "zhs", "z"));
			list.add(new Address(130283l, "迁安市", 130200l, "district", "qian an shi", "qas", "q"));
			list.add(new Address(130302l, "海港区", 130300l, "district", "hai gang qu", "hgq", "h"));
			list.add(new Address(130303l, "山海关区", 130300l, "district", "shan hai guan qu", "shgq", "s"));
			list.add(new Address(130304l, "北戴河区", 130300l, "district", "bei dai he qu", "bdhq", "b"));
			// Long names give long abbreviations: seven syllables here produce the seven-letter
			// initials "qlmzzzx". The initials field therefore has no fixed length.
			list.add(new Address(130321l, "青龙满族自治县", 130300l, "district", "qing long man zu zi zhi xian", "qlmzzzx", "q"));
			list.add(new Address(130322l, "昌黎县", 130300l, "district", "chang li xian", "clx", "c"));
			list.add(new Address(130323l, "抚宁县", 130300l, "district", "fu ning xian", "fnx", "f"));
			list.add(new Address(130324l, "卢龙县", 130300l, "district", "lu long xian", "llx", "l"));
			list.add(new Address(130402l, "邯山区", 130400l, "district", "han shan qu", "hsq", "h"));
			list.add(new Address(130403l, "丛台区", 130400l, "district", "cong tai qu", "ctq", "c"));
			list.add(new Address(130404l, "复兴区", 130400l, "district", "fu xing qu", "fxq", "f"));
			list.add(new Address(130406l, "峰峰矿区", 130400l, "district", "feng feng kuang qu", "ffkq", "f"));
			list.add(new Address(130421l, "邯郸县", 130400l, "district", "han dan xian", "hdx", "h"));
			list.add(new Address(130423l, "临漳县", 130400l, "district", "lin zhang xian", "lzx", "l"));
			list.add(new Address(130424l, "成安县", 130400l, "district", "cheng an xian", "cax", "c"));
			list.add(new Address(130425l, "大名县", 130400l, "district", "da ming xian", "dmx", "d"));
			list.add(new Address(130426l, "涉县", 130400l, "district", "she xian", "sx", "s"));
			list.add(new Address(130427l, "磁县", 130400l, "district", "ci xian", "cx", "c"));
			list.add(new Address(130428l, "肥乡县", 130400l, "district", "fei xiang xian", "fxx", "f"));
			list.add(new Address(130429l, "永年县", 130400l, "district", "yong nian xian", "ynx", "y"));
			list.add(new Address(130430l, "邱县", 130400l, "district", "qiu xian", "qx", "q"));
			list.add(new Address(130431l, "鸡泽县", 130400l, "district", "ji ze xian", "jzx", "j"));
			list.add(new Address(130432l, "广平县", 130400l, "district", "guang ping xian", "gpx", "g"));
			list.add(new Address(130433l, "馆陶县", 130400l, "district", "guan tao xian", "gtx", "g"));
			list.add(new Address(130434l, "魏县", 130400l, "district", "wei xian", "wx", "w"));
			list.add(new Address(130435l, "曲周县", 130400l, "district", "qu zhou xian", "qzx", "q"));
			list.add(new Address(130481l, "武安市", 130400l, "district", "wu an shi", "was", "w"));
			// These names, 桥东区 and 桥西区, repeat the ones under 130100 and appear again under
			// 130700. A lookup by name, romanization or initials can match several rows, and only
			// the code tells them apart.
			list.add(new Address(130502l, "桥东区", 130500l, "district", "qiao dong qu", "qdq", "q"));
			list.add(new Address(130503l, "桥西区", 130500l, "district", "qiao xi qu", "qxq", "q"));
			// Initials are not unique either: "xtx" here matches 行唐县 under 130100, so a search by
			// initials can return rows from different cities.
			list.add(new Address(130521l, "邢台县", 130500l, "district", "xing tai xian", "xtx", "x"));
			list.add(new Address(130522l, "临城县", 130500l, "district", "lin cheng xian", "lcx", "l"));
			list.add(new Address(130523l, "内丘县", 130500l, "district", "nei qiu xian", "nqx", "n"));
			list.add(new Address(130524l, "柏乡县", 130500l, "district", "bo xiang xian", "bxx", "b"));
			list.add(new Address(130525l, "隆尧县", 130500l, "district", "long yao xian", "lyx", "l"));
			list.add(new Address(130526l, "任县", 130500l, "district", "ren xian", "rx", "r"));
			list.add(new Address(130527l, "南和县", 130500l, "district", "nan he xian", "nhx", "n"));
			list.add(new Address(130528l, "宁晋县", 130500l, "district", "ning jin xian", "njx", "n"));
			list.add(new Address(130529l, "巨鹿县", 130500l, "district", "ju lu xian", "jlx", "j"));
			list.add(new Address(130530l, "新河县", 130500l, "district", "xin he xian", "xhx", "x"));
			list.add(new Address(130531l, "广宗县", 130500l, "district", "guang zong xian", "gzx", "g"));
			list.add(new Address(130532l, "平乡县", 130500l, "district", "ping xiang xian", "pxx", "p"));
			list.add(new Address(130533l, "威县", 130500l, "district", "wei xian", "wx", "w"));
			list.add(new Address(130534l, "清河县", 130500l, "district", "qing he xian", "qhx", "q"));
			list.add(new Address(130535l, "临西县", 130500l, "district", "lin xi xian", "lxx", "l"));
			list.add(new Address(130581l, "南宫市", 130500l, "district", "nan gong shi", "ngs", "n"));
			list.add(new Address(130582l, "沙河市", 130500l, "district", "sha he shi", "shs", "s"));
			// The Baoding block is the largest, running from 130602 to 130684. Like the others, it
			// uses codes from 81 upward for its county-level cities.
			list.add(new Address(130602l, "新市区", 130600l, "district", "xin shi qu", "xsq", "x"));
			list.add(new Address(130603l, "北市区", 130600l, "district", "bei shi qu", "bsq", "b"));
			list.add(new Address(130604l, "南市区", 130600l, "district", "nan shi qu", "nsq", "n"));
			list.add(new Address(130621l, "满城县", 130600l, "district", "man cheng xian", "mcx", "m"));
			list.add(new Address(130622l, "清苑县", 130600l, "district", "qing yuan xian", "qyx", "q"));
			list.add(new Address(130623l, "涞水县", 130600l, "district", "lai shui xian", "lsx", "l"));
			list.add(new Address(130624l, "阜平县", 130600l, "district", "fu ping xian", "fpx", "f"));
			list.add(new Address(130625l, "徐水县", 130600l, "district", "xu shui xian", "xsx", "x"));
			list.add(new Address(130626l, "定兴县", 130600l, "district", "ding xing xian", "dxx", "d"));
			list.add(new Address(130627l, "唐县", 130600l, "district", "tang xian", "tx", "t"));
			list.add(new Address(130628l, "高阳县", 130600l, "district", "gao yang xian", "gyx", "g"));
			list.add(new Address(130629l, "容城县", 130600l, "district", "rong cheng xian", "rcx", "r"));
			list.add(new Address(130630l, "涞源县", 130600l, "district", "lai yuan xian", "lyx", "l"));
			list.add(new Address(130631l, "望都县", 130600l, "district", "wang dou xian", "wdx", "w"));
			list.add(new Address(130632l, "安新县", 130600l, "district", "an xin xian", "axx", "a"));
			// 易县 has the initials "yx", and 蔚县 under 130700 has them too, so even two one-syllable
			// county names collide in this field.
			list.add(new Address(130633l, "易县", 130600l, "district", "yi xian", "yx", "y"));
			list.add(new Address(130634l, "曲阳县", 130600l, "district", "qu yang xian", "qyx", "q"));
			list.add(new Address(130635l, "蠡县", 130600l, "district", "li xian", "lx", "l"));
			list.add(new Address(130636l, "顺平县", 130600l, "district", "shun ping xian", "spx", "s"));
			list.add(new Address(130637l, "博野县", 130600l, "district", "bo ye xian", "byx", "b"));
			list.add(new Address(130638l, "雄县", 130600l, "district", "xiong xian", "xx", "x"));
			list.add(new Address(130681l, "涿州市", 130600l, "district", "zhuo zhou shi", "zzs", "z"));
			list.add(new Address(130682l, "定州市", 130600l, "district", "ding zhou shi", "dzs", "d"));
			list.add(new Address(130683l, "安国市", 130600l, "district", "an guo shi", "ags", "a"));
			list.add(new Address(130684l, "高碑店市", 130600l, "district", "gao bei dian shi", "gbds", "g"));
			// The third pair of 桥东区 and 桥西区 starts here, under 130700. Matching on the name plus
			// its parent code is enough to pick a single row.
			list.add(new Address(130702l, "桥东区", 130700l, "district", "qiao dong qu", "qdq", "q"));
			list.add(new Address(130703l, "桥西区", 130700l, "district", "qiao xi qu", "qxq", "q"));
			list.add(new Address(130705l, "宣化区", 130700l, "district", "xuan hua qu", "xhq", "x"));
			list.add(new Address(130706l, "下花园区", 130700l, "district", "xia hua yuan qu", "xhyq", "x"));
			list.add(new Address(130721l, "宣化县", 130700l, "district", "xuan hua xian", "xhx", "x"));
			list.add(new Address(130722l, "张北县", 130700l, "district", "zhang bei xian", "zbx", "z"));
			list.add(new Address(130723l, "康保县", 130700l, "district", "kang bao xian", "kbx", "k"));
			list.add(new Address(130724l, "沽源县", 130700l, "district", "gu yuan xian", "gyx", "g"));
			list.add(new Address(130725l, "尚义县", 130700l, "district", "shang yi xian", "syx", "s"));
			// The romanization field is stored exactly as written for each row, and the initials
			// and first letter are taken from it, so "yu xian" gives "yx" and "y".
			list.add(new Address(130726l, "蔚县", 130700l, "district", "yu xian", "yx", "y"));
			list.add(new Address(130727l, "阳原县", 130700l, "district", "yang yuan xian", "yyx", "y"));
			list.add(new Address(130728l, "怀安县", 130700l, "district", "huai an xian", "hax", "h"));
			list.add(new Address(130729l, "万全县", 130700l, "district", "wan quan xian", "wqx", "w"));
			list.add(new Address(130730l, "怀来县", 130700l, "district", "huai lai xian", "hlx", "h"));
			list.add(new Address(130731l, "涿鹿县", 130700l, "district", "zhuo lu xian", "zlx", "z"));
			list.add(new Address(130732l, "赤城县", 130700l, "district", "chi cheng xian", "ccx", "c"));
			list.add(new Address(130733l, "崇礼县", 130700l, "district", "chong li xian", "clx", "c"));
			// The Chengde block runs from 130802 to 130828. It includes the longest name in the
			// list, whose initials field has ten letters.
			list.add(new Address(130802l, "双桥区", 130800l, "district", "shuang qiao qu", "sqq", "s"));
			list.add(new Address(130803l, "双滦区", 130800l, "district", "shuang luan qu", "slq", "s"));
			list.add(new Address(130804l, "鹰手营子矿区", 130800l, "district", "ying shou ying zi kuang qu", "ysyzkq", "y"));
			list.add(new Address(130821l, "承德县", 130800l, "district", "cheng de xian", "cdx", "c"));
			list.add(new Address(130822l, "兴隆县", 130800l, "district", "xing long xian", "xlx", "x"));
			list.add(new Address(130823l, "平泉县", 130800l, "district", "ping quan xian", "pqx", "p"));
			list.add(new Address(130824l, "滦平县", 130800l, "district", "luan ping xian", "lpx", "l"));
			list.add(new Address(130825l, "隆化县", 130800l, "district", "long hua xian", "lhx", "l"));
			list.add(new Address(130826l, "丰宁满族自治县", 130800l, "district", "feng ning man zu zi zhi xian", "fnmzzzx", "f"));
			list.add(new Address(130827l, "宽城满族自治县", 130800l, "district", "kuan cheng man zu zi zhi xian", "kcmzzzx", "k"));
			list.add(new Address(130828l, "围场满族蒙古族自治县", 130800l, "district", "wei chang man zu meng gu zu zi zhi xian", "wcmzmgzzzx", "w"));
			// 新华区 appears again here with code 130902, after 130105 under 130100, which is one
			// more reason to look rows up by code.
			list.add(new Address(130902l, "新华区", 130900l, "district", "xin hua qu", "xhq", "x"));
			list.add(new Address(130903l, "运河区", 130900l, "district", "yun he qu", "yhq", "y"));
			// Single-syllable counties such as 沧县 give two-letter initials, "cx", the same as 磁县
			// under 130400.
			list.add(new Address(130921l, "沧县", 130900l, "district", "cang xian", "cx", "c"));
			list.add(new Address(130922l, "青县", 130900l, "district", "qing xian", "qx", "q"));
			list.add(new Address(130923l, "东光县", 130900l, "district", "dong guang xian", "dgx", "d"));
			list.add(new Address(130924l, "海兴县", 130900l, "district", "hai xing xian", "hxx", "h"));
			list.add(new Address(130925l, "盐山县", 130900l, "district", "yan shan xian", "ysx", "y"));
			list.add(new Address(130926l, "肃宁县", 130900l, "district", "su ning xian", "snx", "s"));
			list.add(new Address(130927l, "南皮县", 130900l, "district", "nan pi xian", "npx", "n"));
			list.add(new Address(130928l, "吴桥县", 130900l, "district", "wu qiao xian", "wqx", "w"));
			list.add(new Address(130929l, "献县", 130900l, "district", "xian xian", "xx", "x"));
			list.add(new Address(130930l, "孟村回族自治县", 130900l, "district", "meng cun hui zu zi zhi xian", "mchzzzx", "m"));
			list.add(new Address(130981l, "泊头市", 130900l, "district", "bo tou shi", "bts", "b"));
			list.add(new Address(130982l, "任丘市", 130900l, "district", "ren qiu shi", "rqs", "r"));
			list.add(new Address(130983l, "黄骅市", 130900l, "district", "huang hua shi", "hhs", "h"));
			list.add(new Address(130984l, "河间市", 130900l, "district", "he jian shi", "hjs", "h"));
			// The Langfang block skips 131027, going from 131026 to 131028, so its codes are not
			// contiguous.
			list.add(new Address(131002l, "安次区", 131000l, "district", "an ci qu", "acq", "a"));
			list.add(new Address(131003l, "广阳区", 131000l, "district", "guang yang qu", "gyq", "g"));
			list.add(new Address(131022l, "固安县", 131000l, "district", "gu an xian", "gax", "g"));
			list.add(new Address(131023l, "永清县", 131000l, "district", "yong qing xian", "yqx", "y"));
			list.add(new Address(131024l, "香河县", 131000l, "district", "xiang he xian", "xhx", "x"));
			list.add(new Address(131025l, "大城县", 131000l, "district", "da cheng xian", "dcx", "d"));
			list.add(new Address(131026l, "文安县", 131000l, "district", "wen an xian", "wax", "w"));
			list.add(new Address(131028l, "大厂回族自治县", 131000l, "district", "da chang hui zu zi zhi xian", "dchzzzx", "d"));
			list.add(new Address(131081l, "霸州市", 131000l, "district", "ba zhou shi", "bzs", "b"));
			// 三河市 has the initials "shs", which 沙河市 under 130500 also has. Both rows also share
			// the first letter "s".
			list.add(new Address(131082l, "三河市", 131000l, "district", "san he shi", "shs", "s"));
			// The last block, under 131100, starts at 131102 and ends at 131182. These are the
			// last rows the method adds.
			list.add(new Address(131102l, "桃城区", 131100l, "district", "tao cheng qu", "tcq", "t"));
			list.add(new Address(131121l, "枣强县", 131100l, "district", "zao qiang xian", "zqx", "z"));
			list.add(new Address(131122l, "武邑县", 131100l, "district", "wu yi xian", "wyx", "w"));
			list.add(new Address(131123l, "武强县", 131100l, "district", "wu qiang xian", "wqx", "w"));
			list.add(new Address(131124l, "饶阳县", 131100l, "district", "rao yang xian", "ryx", "r"));
			list.add(new Address(131125l, "安平县", 131100l, "district", "an ping xian", "apx", "a"));
			list.add(new Address(131126l, "故城县", 131100l, "district", "gu cheng xian", "gcx", "g"));
			list.add(new Address(131127l, "景县", 131100l, "district", "jing xian", "jx", "j"));
			list.add(new Address(131128l, "阜城县", 131100l, "district", "fu cheng xian", "fcx", "f"));
			// The initials "jzs" also belong to 晋州市 under 130100, so a search on this field
			// returns both rows.
			list.add(new Address(131181l, "冀州市", 131100l, "district", "ji zhou shi", "jzs", "j"));
			list.add(new Address(131182l, "深州市", 131100l, "district", "shen zhou shi", "szs", "s"));
		}
		// On the first call this returns the list just built. On every later call it returns that
		// same instance, including any changes callers have made to it.
		return list;
	}

}
