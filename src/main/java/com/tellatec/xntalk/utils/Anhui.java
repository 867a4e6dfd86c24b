/*
 * Builds, once and lazily, a flat in-memory list of administrative areas for one province, keeps
 * it in a static field and hands it out through the single accessor. Each entry carries a
 * six-digit numeric code, its Chinese name, the code of the entry above it, a level tag, a spaced
 * romanized name, an abbreviation and a first letter. The hierarchy lives only in the parent
 * codes: the province row, then cities pointing at the province code, then lower-level areas
 * pointing at their city's code. Callers rebuild the tree by matching each parent code against the
 * codes in the list.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private with only static members, so it is used through the static accessor from within
 * the same package and never needs an instance.
 */
class Anhui {
	/**
	 * Null until the first call to getList, and after that it refers to the same list for the rest
	 * of the run, so it also serves as the "already built" flag.
	 */
	private static List<Address> list;

	/**
	 * Returns the cached list itself rather than a copy, so an add or remove by any caller is seen
	 * by every later caller. The order is the province first, then cities by ascending code, then
	 * the lower-level areas grouped by city in the same order as the cities.
	 */
	public static List<Address> getList() {
		// The empty list is stored in the field first and then filled in place. Every row below
		// lands in that same object, which is what all later calls return.
		if (list == null) {
			list = new ArrayList<Address>();

			// The province row's parent code 86 matches no code in this list, so this row is the
			// root here. Code looking for the top level must test the "province" level or that
			// parent value, not a parent found in the list.
			list.add(new Address(340000L, "安徽省", 86L, "province", "an hui sheng", "ahs", "a"));
			// Every city row names 340000 as its parent, and each city code keeps the province's
			// first two digits, e.g. 340100 is 34 followed by 0100. The codes are not contiguous
			// (340800 is followed by 341000, and 341300 by 341500), so nothing should work out a
			// neighbour's code by adding 100.
			list.add(new Address(340100L, "合肥市", 340000L, "city", "he fei shi", "hfs", "h"));
			list.add(new Address(340200L, "芜湖市", 340000L, "city", "wu hu shi", "whs", "w"));
			list.add(new Address(340300L, "蚌埠市", 340000L, "city", "beng bu shi", "bbs", "b"));
			list.add(new Address(340400L, "淮南市", 340000L, "city", "huai nan shi", "hns", "h"));
			list.add(new Address(340500L, "马鞍山市", 340000L, "city", "ma an shan shi", "mass", "m"));
			list.add(new Address(340600L, "淮北市", 340000L, "city", "huai bei shi", "hbs", "h"));
			list.add(new Address(340700L, "铜陵市", 340000L, "city", "tong ling shi", "tls", "t"));
			list.add(new Address(340800L, "安庆市", 340000L, "city", "an qing shi", "aqs", "a"));
			list.add(new Address(341000L, "黄山市", 340000L, "city", "huang shan shi", "hss", "h"));
			list.add(new Address(341100L, "滁州市", 340000L, "city", "chu zhou shi", "czs", "c"));
			list.add(new Address(341200L, "阜阳市", 340000L, "city", "fu yang shi", "fys", "f"));
			list.add(new Address(341300L, "宿州市", 340000L, "city", "su zhou shi", "szs", "s"));
			list.add(new Address(341500L, "六安市", 340000L, "city", "liu an shi", "las", "l"));
			list.add(new Address(341600L, "亳州市", 340000L, "city", "bo zhou shi", "bzs", "b"));
			// The abbreviation is not a key: this row and the one for 341100 both use "czs" with
			// first letter "c", so a lookup by abbreviation or letter can return several rows.
			// Only the numeric code differs on every row in the list.
			list.add(new Address(341700L, "池州市", 340000L, "city", "chi zhou shi", "czs", "c"));
			list.add(new Address(341800L, "宣城市", 340000L, "city", "xuan cheng shi", "xcs", "x"));

			// Every row from here down is tagged "district", including counties and county-level
			// cities whose names end in 县 or 市. Each code shares its first four digits with its
			// parent city, e.g. 340102 gives 3401 and so parent 340100, and 340181 likewise falls
			// under 340100.
			list.add(new Address(340102L, "瑶海区", 340100L, "district", "yao hai qu", "yhq", "y"));
			list.add(new Address(340103L, "庐阳区", 340100L, "district", "lu yang qu", "lyq", "l"));
			list.add(new Address(340104L, "蜀山区", 340100L, "district", "shu shan qu", "ssq", "s"));
			list.add(new Address(340111L, "包河区", 340100L, "district", "bao he qu", "bhq", "b"));
			list.add(new Address(340121L, "长丰县", 340100L, "district", "chang feng xian", "cfx", "c"));
			list.add(new Address(340122L, "肥东县", 340100L, "district", "fei dong xian", "fdx", "f"));
			list.add(new Address(340123L, "肥西县", 340100L, "district", "fei xi xian", "fxx", "f"));
			list.add(new Address(340124L, "庐江县", 340100L, "district", "lu jiang xian", "ljx", "l"));
			list.add(new Address(340181L, "巢湖市", 340100L, "district", "chao hu shi", "chs", "c"));
			list.add(new Address(340202L, "镜湖区", 340200L, "district", "jing hu qu", "jhq", "j"));
			list.add(new Address(340203L, "弋江区", 340200L, "district", "yi jiang qu", "yjq", "y"));
			list.add(new Address(340207L, "鸠江区", 340200L, "district", "jiu jiang qu", "jjq", "j"));
			list.add(new Address(340208L, "三山区", 340200L, "district", "san shan qu", "ssq", "s"));
			list.add(new Address(340221L, "芜湖县", 340200L, "district", "wu hu xian", "whx", "w"));
			list.add(new Address(340222L, "繁昌县", 340200L, "district", "fan chang xian", "fcx", "f"));
			list.add(new Address(340223L, "南陵县", 340200L, "district", "nan ling xian", "nlx", "n"));
			list.add(new Address(340225L, "无为县", 340200L, "district", "wu wei xian", "wwx", "w"));
			list.add(new Address(340302L, "龙子湖区", 340300L, "district", "long zi hu qu", "lzhq", "l"));
			list.add(new Address(340303L, "蚌山区", 340300L, "district", "beng shan qu", "bsq", "b"));
			list.add(new Address(340304L, "禹会区", 340300L, "district", "yu hui qu", "yhq", "y"));
			list.add(new Address(340311L, "淮上区", 340300L, "district", "huai shang qu", "hsq", "h"));
			list.add(new Address(340321L, "怀远县", 340300L, "district", "huai yuan xian", "hyx", "h"));
			list.add(new Address(340322L, "五河县", 340300L, "district", "wu he xian", "whx", "w"));
			list.add(new Address(340323L, "固镇县", 340300L, "district", "gu zhen xian", "gzx", "g"));
			list.add(new Address(340402L, "大通区", 340400L, "district", "da tong qu", "dtq", "d"));
			list.add(new Address(340403L, "田家庵区", 340400L, "district", "tian jia an qu", "tjaq", "t"));
			list.add(new Address(340404L, "谢家集区", 340400L, "district", "xie jia ji qu", "xjjq", "x"));
			list.add(new Address(340405L, "八公山区", 340400L, "district", "ba gong shan qu", "bgsq", "b"));
			list.add(new Address(340406L, "潘集区", 340400L, "district", "pan ji qu", "pjq", "p"));
			list.add(new Address(340421L, "凤台县", 340400L, "district", "feng tai xian", "ftx", "f"));
			list.add(new Address(340503L, "花山区", 340500L, "district", "hua shan qu", "hsq", "h"));
			list.add(new Address(340504L, "雨山区", 340500L, "district", "yu shan qu", "ysq", "y"));
			list.add(new Address(340506L, "博望区", 340500L, "district", "bo wang qu", "bwq", "b"));
			list.add(new Address(340521L, "当涂县", 340500L, "district", "dang tu xian", "dtx", "d"));
			list.add(new Address(340522L, "含山县", 340500L, "district", "han shan xian", "hsx", "h"));
			// A one-syllable place name plus its suffix gives the two-letter abbreviation "hx", so
			// abbreviation length varies from two letters here to four, as in "tjaq" for 340403.
			list.add(new Address(340523L, "和县", 340500L, "district", "he xian", "hx", "h"));
			list.add(new Address(340602L, "杜集区", 340600L, "district", "du ji qu", "djq", "d"));
			list.add(new Address(340603L, "相山区", 340600L, "district", "xiang shan qu", "xsq", "x"));
			list.add(new Address(340604L, "烈山区", 340600L, "district", "lie shan qu", "lsq", "l"));
			list.add(new Address(340621L, "濉溪县", 340600L, "district", "sui xi xian", "sxx", "s"));
			list.add(new Address(340702L, "铜官山区", 340700L, "district", "tong guan shan qu", "tgsq", "t"));
			list.add(new Address(340703L, "狮子山区", 340700L, "district", "shi zi shan qu", "szsq", "s"));
			list.add(new Address(340711L, "郊区", 340700L, "district", "jiao qu", "jq", "j"));
			list.add(new Address(340721L, "铜陵县", 340700L, "district", "tong ling xian", "tlx", "t"));
			list.add(new Address(340802L, "迎江区", 340800L, "district", "ying jiang qu", "yjq", "y"));
			list.add(new Address(340803L, "大观区", 340800L, "district", "da guan qu", "dgq", "d"));
			list.add(new Address(340811L, "宜秀区", 340800L, "district", "yi xiu qu", "yxq", "y"));
			list.add(new Address(340822L, "怀宁县", 340800L, "district", "huai ning xian", "hnx", "h"));
			list.add(new Address(340823L, "枞阳县", 340800L, "district", "zong yang xian", "zyx", "z"));
			list.add(new Address(340824L, "潜山县", 340800L, "district", "qian shan xian", "qsx", "q"));
			list.add(new Address(340825L, "太湖县", 340800L, "district", "tai hu xian", "thx", "t"));
			list.add(new Address(340826L, "宿松县", 340800L, "district", "su song xian", "ssx", "s"));
			list.add(new Address(340827L, "望江县", 340800L, "district", "wang jiang xian", "wjx", "w"));
			list.add(new Address(340828L, "岳西县", 340800L, "district", "yue xi xian", "yxx", "y"));
			list.add(new Address(340881L, "桐城市", 340800L, "district", "tong cheng shi", "tcs", "t"));
			list.add(new Address(341002L, "屯溪区", 341000L, "district", "tun xi qu", "txq", "t"));
			list.add(new Address(341003L, "黄山区", 341000L, "district", "huang shan qu", "hsq", "h"));
			list.add(new Address(341004L, "徽州区", 341000L, "district", "hui zhou qu", "hzq", "h"));
			// The abbreviation "sx" also appears for 341324 and 341521 under other cities, so a
			// match by abbreviation spans cities unless it is combined with the parent code.
			list.add(new Address(341021L, "歙县", 341000L, "district", "she xian", "sx", "s"));
			list.add(new Address(341022L, "休宁县", 341000L, "district", "xiu ning xian", "xnx", "x"));
			list.add(new Address(341023L, "黟县", 341000L, "district", "yi xian", "yx", "y"));
			list.add(new Address(341024L, "祁门县", 341000L, "district", "qi men xian", "qmx", "q"));
			list.add(new Address(341102L, "琅琊区", 341100L, "district", "lang ya qu", "lyq", "l"));
			list.add(new Address(341103L, "南谯区", 341100L, "district", "nan qiao qu", "nqq", "n"));
			list.add(new Address(341122L, "来安县", 341100L, "district", "lai an xian", "lax", "l"));
			list.add(new Address(341124L, "全椒县", 341100L, "district", "quan jiao xian", "qjx", "q"));
			list.add(new Address(341125L, "定远县", 341100L, "district", "ding yuan xian", "dyx", "d"));
			list.add(new Address(341126L, "凤阳县", 341100L, "district", "feng yang xian", "fyx", "f"));
			list.add(new Address(341181L, "天长市", 341100L, "district", "tian chang shi", "tcs", "t"));
			list.add(new Address(341182L, "明光市", 341100L, "district", "ming guang shi", "mgs", "m"));
			list.add(new Address(341202L, "颍州区", 341200L, "district", "ying zhou qu", "yzq", "y"));
			list.add(new Address(341203L, "颍东区", 341200L, "district", "ying dong qu", "ydq", "y"));
			list.add(new Address(341204L, "颍泉区", 341200L, "district", "ying quan qu", "yqq", "y"));
			list.add(new Address(341221L, "临泉县", 341200L, "district", "lin quan xian", "lqx", "l"));
			list.add(new Address(341222L, "太和县", 341200L, "district", "tai he xian", "thx", "t"));
			list.add(new Address(341225L, "阜南县", 341200L, "district", "fu nan xian", "fnx", "f"));
			list.add(new Address(341226L, "颍上县", 341200L, "district", "ying shang xian", "ysx", "y"));
			list.add(new Address(341282L, "界首市", 341200L, "district", "jie shou shi", "jss", "j"));
			list.add(new Address(341302L, "埇桥区", 341300L, "district", "yong qiao qu", "yqq", "y"));
			list.add(new Address(341321L, "砀山县", 341300L, "district", "dang shan xian", "dsx", "d"));
			list.add(new Address(341322L, "萧县", 341300L, "district", "xiao xian", "xx", "x"));
			list.add(new Address(341323L, "灵璧县", 341300L, "district", "ling bi xian", "lbx", "l"));
			list.add(new Address(341324L, "泗县", 341300L, "district", "si xian", "sx", "s"));
			list.add(new Address(341502L, "金安区", 341500L, "district", "jin an qu", "jaq", "j"));
			list.add(new Address(341503L, "裕安区", 341500L, "district", "yu an qu", "yaq", "y"));
			list.add(new Address(341521L, "寿县", 341500L, "district", "shou xian", "sx", "s"));
			list.add(new Address(341522L, "霍邱县", 341500L, "district", "huo qiu xian", "hqx", "h"));
			list.add(new Address(341523L, "舒城县", 341500L, "district", "shu cheng xian", "scx", "s"));
			list.add(new Address(341524L, "金寨县", 341500L, "district", "jin zhai xian", "jzx", "j"));
			list.add(new Address(341525L, "霍山县", 341500L, "district", "huo shan xian", "hsx", "h"));
			list.add(new Address(341602L, "谯城区", 341600L, "district", "qiao cheng qu", "qcq", "q"));
			list.add(new Address(341621L, "涡阳县", 341600L, "district", "wo yang xian", "wyx", "w"));
			list.add(new Address(341622L, "蒙城县", 341600L, "district", "meng cheng xian", "mcx", "m"));
			list.add(new Address(341623L, "利辛县", 341600L, "district", "li xin xian", "lxx", "l"));
			list.add(new Address(341702L, "贵池区", 341700L, "district", "gui chi qu", "gcq", "g"));
			list.add(new Address(341721L, "东至县", 341700L, "district", "dong zhi xian", "dzx", "d"));
			list.add(new Address(341722L, "石台县", 341700L, "district", "shi tai xian", "stx", "s"));
			list.add(new Address(341723L, "青阳县", 341700L, "district", "qing yang xian", "qyx", "q"));
			list.add(new Address(341802L, "宣州区", 341800L, "district", "xuan zhou qu", "xzq", "x"));
			list.add(new Address(341821L, "郎溪县", 341800L, "district", "lang xi xian", "lxx", "l"));
			list.add(new Address(341822L, "广德县", 341800L, "district", "guang de xian", "gdx", "g"));
			list.add(new Address(341823L, "泾县", 341800L, "district", "jing xian", "jx", "j"));
			list.add(new Address(341824L, "绩溪县", 341800L, "district", "ji xi xian", "jxx", "j"));
			list.add(new Address(341825L, "旌德县", 341800L, "district", "jing de xian", "jdx", "j"));
			list.add(new Address(341881L, "宁国市", 341800L, "district", "ning guo shi", "ngs", "n"));
		}
		// Later calls skip the block and return the object built on the first call; nothing in
		// this class sets the field back to null.
		return list;
	}
}
