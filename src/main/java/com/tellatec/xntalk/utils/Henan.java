/*
 * Builds and caches an in-memory table of 178 Address records: one province, 18 city-level entries
 * and 159 district-level entries, each tied to its parent through a six-digit numeric code. The
 * single static method fills a shared static list on its first call and returns that same list on
 * every later call, so no separate setup step is needed before reading it. Each record gets seven
 * constructor arguments in a fixed order: code, Chinese name, parent code, level string,
 * space-separated pinyin, one initial per syllable, and the first letter. Entries go in province
 * first, then cities, then districts, each group in ascending code order.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state and exposes only a static accessor. Because the class is
 * package-private, only classes in the same package can use it directly.
 */
class Henan {

	/**
	 * Lazily built cache shared by every caller. It stays null until the first getList call. After
	 * that it refers to one ArrayList, because nothing in this class reassigns or clears it.
	 */
	private static List<Address> list;
	
	/**
	 * Returns the whole table and builds it only when the cache is empty. The result is the cached
	 * list itself rather than a copy. Any element added or removed through the returned reference
	 * is therefore seen by every later caller. A first call makes 178 Address objects and 178
	 * appends. Later calls do a single null check.
	 */
	public static List<Address> getList() {
		// The null test is the only thing that decides whether to build. Once the field holds the
		// list, a later call skips the whole block and goes straight to the return.
		if (list == null){
			// Uses the default initial capacity, so the backing array grows as needed while the
			// 178 appends below run. The field is assigned here, before the entries are added.
			list = new ArrayList<Address>();
			// Root entry of the hierarchy. Its parent code 86 matches no code in this list, so
			// nothing here is its parent. It is also the only entry with the level string
			// "province". The last three arguments show the romanization rule: "he nan sheng"
			// gives one initial per syllable, "hns", and the first letter "h".
			Address address = new Address(410000L, "河南省", 86L, "province", "he nan sheng", "hns", "h");
			list.add(address);
			// Every city entry carries parent code 410000, the province's code. Each city code
			// keeps the province's leading 41 and ends in 00. For example, 410100 here is the
			// parent of districts 410102 through 410185 further down.
			Address address1 = new Address(410100L, "郑州市", 410000L, "city", "zheng zhou shi", "zzs", "z");
			list.add(address1);
			Address address2 = new Address(410200L, "开封市", 410000L, "city", "kai feng shi", "kfs", "k");
			list.add(address2);
			Address address3 = new Address(410300L, "洛阳市", 410000L, "city", "luo yang shi", "lys", "l");
			list.add(address3);
			Address address4 = new Address(410400L, "平顶山市", 410000L, "city", "ping ding shan shi", "pdss", "p");
			list.add(address4);
			Address address5 = new Address(410500L, "安阳市", 410000L, "city", "an yang shi", "ays", "a");
			list.add(address5);
			// The first-letter field is not unique. This "h" is the same as the province's, so
			// matching on that field alone can give entries from different levels.
			Address address6 = new Address(410600L, "鹤壁市", 410000L, "city", "he bi shi", "hbs", "h");
			list.add(address6);
			Address address7 = new Address(410700L, "新乡市", 410000L, "city", "xin xiang shi", "xxs", "x");
			list.add(address7);
			Address address8 = new Address(410800L, "焦作市", 410000L, "city", "jiao zuo shi", "jzs", "j");
			list.add(address8);
			Address address9 = new Address(410900L, "濮阳市", 410000L, "city", "pu yang shi", "pys", "p");
			list.add(address9);
			// Its initials "xcs" also appear for district 411681 near the end. The initials string
			// does not identify a single entry even across levels.
			Address address10 = new Address(411000L, "许昌市", 410000L, "city", "xu chang shi", "xcs", "x");
			list.add(address10);
			Address address11 = new Address(411100L, "漯河市", 410000L, "city", "luo he shi", "lhs", "l");
			list.add(address11);
			Address address12 = new Address(411200L, "三门峡市", 410000L, "city", "san men xia shi", "smxs", "s");
			list.add(address12);
			Address address13 = new Address(411300L, "南阳市", 410000L, "city", "nan yang shi", "nys", "n");
			list.add(address13);
			Address address14 = new Address(411400L, "商丘市", 410000L, "city", "shang qiu shi", "sqs", "s");
			list.add(address14);
			Address address15 = new Address(411500L, "信阳市", 410000L, "city", "xin yang shi", "xys", "x");
			list.add(address15);
			Address address16 = new Address(411600L, "周口市", 410000L, "city", "zhou kou shi", "zks", "z");
			list.add(address16);
			Address address17 = new Address(411700L, "驻马店市", 410000L, "city", "zhu ma dian shi", "zmds", "z");
			list.add(address17);
			// Last city-level entry. Its code 419000 lies outside the 410100–411700 run of the
			// others, but it still uses the "city" level string. It is parent to exactly one
			// district, 419001, the final entry. Its initials have one letter per syllable: nine
			// syllables give the nine letters "szxxjxzqh".
			Address address18 = new Address(419000L, "省直辖县级行政区划", 410000L, "city", "sheng zhi xia xian ji xing zheng qu hua", "szxxjxzqh", "s");
			list.add(address18);
			// Districts start here. For every district, the first four digits of its code match
			// the first four of its parent's code. Example: 410102 gives 4101, and 4101 plus 00 is
			// parent 410100. The "district" level string is used for names ending in 区, 县 and 市
			// alike, so the level says nothing about the name's suffix.
			Address address19 = new Address(410102L, "中原区", 410100L, "district", "zhong yuan qu", "zyq", "z");
			list.add(address19);
			Address address20 = new Address(410103L, "二七区", 410100L, "district", "er qi qu", "eqq", "e");
			list.add(address20);
			Address address21 = new Address(410104L, "管城回族区", 410100L, "district", "guan cheng hui zu qu", "gchzq", "g");
			list.add(address21);
			// Codes within a parent are not contiguous: 410107 does not appear between 410106 and
			// 410108. A code cannot be worked out from an entry's position or from a count of its
			// siblings.
			Address address22 = new Address(410105L, "金水区", 410100L, "district", "jin shui qu", "jsq", "j");
			list.add(address22);
			Address address23 = new Address(410106L, "上街区", 410100L, "district", "shang jie qu", "sjq", "s");
			list.add(address23);
			Address address24 = new Address(410108L, "惠济区", 410100L, "district", "hui ji qu", "hjq", "h");
			list.add(address24);
			Address address25 = new Address(410122L, "中牟县", 410100L, "district", "zhong mou xian", "zmx", "z");
			list.add(address25);
			Address address26 = new Address(410181L, "巩义市", 410100L, "district", "gong yi shi", "gys", "g");
			list.add(address26);
			Address address27 = new Address(410182L, "荥阳市", 410100L, "district", "ying yang shi", "yys", "y");
			list.add(address27);
			Address address28 = new Address(410183L, "新密市", 410100L, "district", "xin mi shi", "xms", "x");
			list.add(address28);
			Address address29 = new Address(410184L, "新郑市", 410100L, "district", "xin zheng shi", "xzs", "x");
			list.add(address29);
			Address address30 = new Address(410185L, "登封市", 410100L, "district", "deng feng shi", "dfs", "d");
			list.add(address30);
			// The districts of 410200 begin here. Districts are grouped by parent in ascending
			// parent order, and codes rise within each group. As a result, the whole district run
			// from 410102 to 419001 is in ascending code order.
			Address address31 = new Address(410202L, "龙亭区", 410200L, "district", "long ting qu", "ltq", "l");
			list.add(address31);
			Address address32 = new Address(410203L, "顺河回族区", 410200L, "district", "shun he hui zu qu", "shhzq", "s");
			list.add(address32);
			Address address33 = new Address(410204L, "鼓楼区", 410200L, "district", "gu lou qu", "glq", "g");
			list.add(address33);
			Address address34 = new Address(410205L, "禹王台区", 410200L, "district", "yu wang tai qu", "ywtq", "y");
			list.add(address34);
			Address address35 = new Address(410211L, "金明区", 410200L, "district", "jin ming qu", "jmq", "j");
			list.add(address35);
			Address address36 = new Address(410221L, "杞县", 410200L, "district", "qi xian", "qx", "q");
			list.add(address36);
			Address address37 = new Address(410222L, "通许县", 410200L, "district", "tong xu xian", "txx", "t");
			list.add(address37);
			Address address38 = new Address(410223L, "尉氏县", 410200L, "district", "wei shi xian", "wsx", "w");
			list.add(address38);
			Address address39 = new Address(410224L, "开封县", 410200L, "district", "kai feng xian", "kfx", "k");
			list.add(address39);
			Address address40 = new Address(410225L, "兰考县", 410200L, "district", "lan kao xian", "lkx", "l");
			list.add(address40);
			Address address41 = new Address(410302L, "老城区", 410300L, "district", "lao cheng qu", "lcq", "l");
			list.add(address41);
			Address address42 = new Address(410303L, "西工区", 410300L, "district", "xi gong qu", "xgq", "x");
			list.add(address42);
			// Initials take only the first letter of each syllable. "chan" gives "c", not "ch", so
			// "chan he hui zu qu" becomes "chhzq", five letters for five syllables.
			Address address43 = new Address(410304L, "瀍河回族区", 410300L, "district", "chan he hui zu qu", "chhzq", "c");
			list.add(address43);
			Address address44 = new Address(410305L, "涧西区", 410300L, "district", "jian xi qu", "jxq", "j");
			list.add(address44);
			Address address45 = new Address(410306L, "吉利区", 410300L, "district", "ji li qu", "jlq", "j");
			list.add(address45);
			Address address46 = new Address(410311L, "洛龙区", 410300L, "district", "luo long qu", "llq", "l");
			list.add(address46);
			Address address47 = new Address(410322L, "孟津县", 410300L, "district", "meng jin xian", "mjx", "m");
			list.add(address47);
			Address address48 = new Address(410323L, "新安县", 410300L, "district", "xin an xian", "xax", "x");
			list.add(address48);
			Address address49 = new Address(410324L, "栾川县", 410300L, "district", "luan chuan xian", "lcx", "l");
			list.add(address49);
			Address address50 = new Address(410325L, "嵩县", 410300L, "district", "song xian", "sx", "s");
			list.add(address50);
			Address address51 = new Address(410326L, "汝阳县", 410300L, "district", "ru yang xian", "ryx", "r");
			list.add(address51);
			Address address52 = new Address(410327L, "宜阳县", 410300L, "district", "yi yang xian", "yyx", "y");
			list.add(address52);
			Address address53 = new Address(410328L, "洛宁县", 410300L, "district", "luo ning xian", "lnx", "l");
			list.add(address53);
			Address address54 = new Address(410329L, "伊川县", 410300L, "district", "yi chuan xian", "ycx", "y");
			list.add(address54);
			Address address55 = new Address(410381L, "偃师市", 410300L, "district", "yan shi shi", "yss", "y");
			list.add(address55);
			Address address56 = new Address(410402L, "新华区", 410400L, "district", "xin hua qu", "xhq", "x");
			list.add(address56);
			Address address57 = new Address(410403L, "卫东区", 410400L, "district", "wei dong qu", "wdq", "w");
			list.add(address57);
			Address address58 = new Address(410404L, "石龙区", 410400L, "district", "shi long qu", "slq", "s");
			list.add(address58);
			Address address59 = new Address(410411L, "湛河区", 410400L, "district", "zhan he qu", "zhq", "z");
			list.add(address59);
			Address address60 = new Address(410421L, "宝丰县", 410400L, "district", "bao feng xian", "bfx", "b");
			list.add(address60);
			// A two-syllable name gives a two-letter initials string. Here "ye xian" becomes "yx",
			// the shortest form in the table.
			Address address61 = new Address(410422L, "叶县", 410400L, "district", "ye xian", "yx", "y");
			list.add(address61);
			Address address62 = new Address(410423L, "鲁山县", 410400L, "district", "lu shan xian", "lsx", "l");
			list.add(address62);
			Address address63 = new Address(410425L, "郏县", 410400L, "district", "jia xian", "jx", "j");
			list.add(address63);
			Address address64 = new Address(410481L, "舞钢市", 410400L, "district", "wu gang shi", "wgs", "w");
			list.add(address64);
			Address address65 = new Address(410482L, "汝州市", 410400L, "district", "ru zhou shi", "rzs", "r");
			list.add(address65);
			Address address66 = new Address(410502L, "文峰区", 410500L, "district", "wen feng qu", "wfq", "w");
			list.add(address66);
			Address address67 = new Address(410503L, "北关区", 410500L, "district", "bei guan qu", "bgq", "b");
			list.add(address67);
			Address address68 = new Address(410505L, "殷都区", 410500L, "district", "yin dou qu", "ydq", "y");
			list.add(address68);
			Address address69 = new Address(410506L, "龙安区", 410500L, "district", "long an qu", "laq", "l");
			list.add(address69);
			Address address70 = new Address(410522L, "安阳县", 410500L, "district", "an yang xian", "ayx", "a");
			list.add(address70);
			Address address71 = new Address(410523L, "汤阴县", 410500L, "district", "tang yin xian", "tyx", "t");
			list.add(address71);
			Address address72 = new Address(410526L, "滑县", 410500L, "district", "hua xian", "hx", "h");
			list.add(address72);
			Address address73 = new Address(410527L, "内黄县", 410500L, "district", "nei huang xian", "nhx", "n");
			list.add(address73);
			Address address74 = new Address(410581L, "林州市", 410500L, "district", "lin zhou shi", "lzs", "l");
			list.add(address74);
			Address address75 = new Address(410602L, "鹤山区", 410600L, "district", "he shan qu", "hsq", "h");
			list.add(address75);
			Address address76 = new Address(410603L, "山城区", 410600L, "district", "shan cheng qu", "scq", "s");
			list.add(address76);
			Address address77 = new Address(410611L, "淇滨区", 410600L, "district", "qi bin qu", "qbq", "q");
			list.add(address77);
			// "jx" here repeats the initials of 410425 (郏县) above. The next entry's "qx" repeats
			// that of 410221 (杞县). Any match on this field must therefore allow for more than one
			// result.
			Address address78 = new Address(410621L, "浚县", 410600L, "district", "jun xian", "jx", "j");
			list.add(address78);
			Address address79 = new Address(410622L, "淇县", 410600L, "district", "qi xian", "qx", "q");
			list.add(address79);
			Address address80 = new Address(410702L, "红旗区", 410700L, "district", "hong qi qu", "hqq", "h");
			list.add(address80);
			Address address81 = new Address(410703L, "卫滨区", 410700L, "district", "wei bin qu", "wbq", "w");
			list.add(address81);
			Address address82 = new Address(410704L, "凤泉区", 410700L, "district", "feng quan qu", "fqq", "f");
			list.add(address82);
			Address address83 = new Address(410711L, "牧野区", 410700L, "district", "mu ye qu", "myq", "m");
			list.add(address83);
			Address address84 = new Address(410721L, "新乡县", 410700L, "district", "xin xiang xian", "xxx", "x");
			list.add(address84);
			Address address85 = new Address(410724L, "获嘉县", 410700L, "district", "huo jia xian", "hjx", "h");
			list.add(address85);
			Address address86 = new Address(410725L, "原阳县", 410700L, "district", "yuan yang xian", "yyx", "y");
			list.add(address86);
			Address address87 = new Address(410726L, "延津县", 410700L, "district", "yan jin xian", "yjx", "y");
			list.add(address87);
			Address address88 = new Address(410727L, "封丘县", 410700L, "district", "feng qiu xian", "fqx", "f");
			list.add(address88);
			Address address89 = new Address(410728L, "长垣县", 410700L, "district", "chang yuan xian", "cyx", "c");
			list.add(address89);
			Address address90 = new Address(410781L, "卫辉市", 410700L, "district", "wei hui shi", "whs", "w");
			list.add(address90);
			Address address91 = new Address(410782L, "辉县市", 410700L, "district", "hui xian shi", "hxs", "h");
			list.add(address91);
			Address address92 = new Address(410802L, "解放区", 410800L, "district", "jie fang qu", "jfq", "j");
			list.add(address92);
			Address address93 = new Address(410803L, "中站区", 410800L, "district", "zhong zhan qu", "zzq", "z");
			list.add(address93);
			Address address94 = new Address(410804L, "马村区", 410800L, "district", "ma cun qu", "mcq", "m");
			list.add(address94);
			Address address95 = new Address(410811L, "山阳区", 410800L, "district", "shan yang qu", "syq", "s");
			list.add(address95);
			Address address96 = new Address(410821L, "修武县", 410800L, "district", "xiu wu xian", "xwx", "x");
			list.add(address96);
			Address address97 = new Address(410822L, "博爱县", 410800L, "district", "bo ai xian", "bax", "b");
			list.add(address97);
			Address address98 = new Address(410823L, "武陟县", 410800L, "district", "wu zhi xian", "wzx", "w");
			list.add(address98);
			// Another gap in the codes: 410824 does not appear between 410823 and 410825.
			// Consecutive entries under one parent can differ by more than one.
			Address address99 = new Address(410825L, "温县", 410800L, "district", "wen xian", "wx", "w");
			list.add(address99);
			Address address100 = new Address(410882L, "沁阳市", 410800L, "district", "qin yang shi", "qys", "q");
			list.add(address100);
			Address address101 = new Address(410883L, "孟州市", 410800L, "district", "meng zhou shi", "mzs", "m");
			list.add(address101);
			Address address102 = new Address(410902L, "华龙区", 410900L, "district", "hua long qu", "hlq", "h");
			list.add(address102);
			Address address103 = new Address(410922L, "清丰县", 410900L, "district", "qing feng xian", "qfx", "q");
			list.add(address103);
			Address address104 = new Address(410923L, "南乐县", 410900L, "district", "nan le xian", "nlx", "n");
			list.add(address104);
			Address address105 = new Address(410926L, "范县", 410900L, "district", "fan xian", "fx", "f");
			list.add(address105);
			Address address106 = new Address(410927L, "台前县", 410900L, "district", "tai qian xian", "tqx", "t");
			list.add(address106);
			Address address107 = new Address(410928L, "濮阳县", 410900L, "district", "pu yang xian", "pyx", "p");
			list.add(address107);
			Address address108 = new Address(411002L, "魏都区", 411000L, "district", "wei dou qu", "wdq", "w");
			list.add(address108);
			Address address109 = new Address(411023L, "许昌县", 411000L, "district", "xu chang xian", "xcx", "x");
			list.add(address109);
			Address address110 = new Address(411024L, "鄢陵县", 411000L, "district", "yan ling xian", "ylx", "y");
			list.add(address110);
			// The initials "xcx" appear four times in the table: 411023, 411025, 411326 and
			// 411729. They even repeat within one parent here, since 411023 and 411025 are both
			// under 411000. "xxx" and "sx" also repeat across parents.
			Address address111 = new Address(411025L, "襄城县", 411000L, "district", "xiang cheng xian", "xcx", "x");
			list.add(address111);
			Address address112 = new Address(411081L, "禹州市", 411000L, "district", "yu zhou shi", "yzs", "y");
			list.add(address112);
			Address address113 = new Address(411082L, "长葛市", 411000L, "district", "chang ge shi", "cgs", "c");
			list.add(address113);
			Address address114 = new Address(411102L, "源汇区", 411100L, "district", "yuan hui qu", "yhq", "y");
			list.add(address114);
			Address address115 = new Address(411103L, "郾城区", 411100L, "district", "yan cheng qu", "ycq", "y");
			list.add(address115);
			Address address116 = new Address(411104L, "召陵区", 411100L, "district", "zhao ling qu", "zlq", "z");
			list.add(address116);
			Address address117 = new Address(411121L, "舞阳县", 411100L, "district", "wu yang xian", "wyx", "w");
			list.add(address117);
			Address address118 = new Address(411122L, "临颍县", 411100L, "district", "lin ying xian", "lyx", "l");
			list.add(address118);
			Address address119 = new Address(411202L, "湖滨区", 411200L, "district", "hu bin qu", "hbq", "h");
			list.add(address119);
			Address address120 = new Address(411221L, "渑池县", 411200L, "district", "mian chi xian", "mcx", "m");
			list.add(address120);
			Address address121 = new Address(411222L, "陕县", 411200L, "district", "shan xian", "sx", "s");
			list.add(address121);
			Address address122 = new Address(411224L, "卢氏县", 411200L, "district", "lu shi xian", "lsx", "l");
			list.add(address122);
			Address address123 = new Address(411281L, "义马市", 411200L, "district", "yi ma shi", "yms", "y");
			list.add(address123);
			Address address124 = new Address(411282L, "灵宝市", 411200L, "district", "ling bao shi", "lbs", "l");
			list.add(address124);
			Address address125 = new Address(411302L, "宛城区", 411300L, "district", "wan cheng qu", "wcq", "w");
			list.add(address125);
			Address address126 = new Address(411303L, "卧龙区", 411300L, "district", "wo long qu", "wlq", "w");
			list.add(address126);
			Address address127 = new Address(411321L, "南召县", 411300L, "district", "nan zhao xian", "nzx", "n");
			list.add(address127);
			Address address128 = new Address(411322L, "方城县", 411300L, "district", "fang cheng xian", "fcx", "f");
			list.add(address128);
			Address address129 = new Address(411323L, "西峡县", 411300L, "district", "xi xia xian", "xxx", "x");
			list.add(address129);
			Address address130 = new Address(411324L, "镇平县", 411300L, "district", "zhen ping xian", "zpx", "z");
			list.add(address130);
			Address address131 = new Address(411325L, "内乡县", 411300L, "district", "nei xiang xian", "nxx", "n");
			list.add(address131);
			Address address132 = new Address(411326L, "淅川县", 411300L, "district", "xi chuan xian", "xcx", "x");
			list.add(address132);
			Address address133 = new Address(411327L, "社旗县", 411300L, "district", "she qi xian", "sqx", "s");
			list.add(address133);
			Address address134 = new Address(411328L, "唐河县", 411300L, "district", "tang he xian", "thx", "t");
			list.add(address134);
			Address address135 = new Address(411329L, "新野县", 411300L, "district", "xin ye xian", "xyx", "x");
			list.add(address135);
			Address address136 = new Address(411330L, "桐柏县", 411300L, "district", "tong bo xian", "tbx", "t");
			list.add(address136);
			Address address137 = new Address(411381L, "邓州市", 411300L, "district", "deng zhou shi", "dzs", "d");
			list.add(address137);
			Address address138 = new Address(411402L, "梁园区", 411400L, "district", "liang yuan qu", "lyq", "l");
			list.add(address138);
			Address address139 = new Address(411403L, "睢阳区", 411400L, "district", "sui yang qu", "syq", "s");
			list.add(address139);
			Address address140 = new Address(411421L, "民权县", 411400L, "district", "min quan xian", "mqx", "m");
			list.add(address140);
			Address address141 = new Address(411422L, "睢县", 411400L, "district", "sui xian", "sx", "s");
			list.add(address141);
			Address address142 = new Address(411423L, "宁陵县", 411400L, "district", "ning ling xian", "nlx", "n");
			list.add(address142);
			Address address143 = new Address(411424L, "柘城县", 411400L, "district", "zhe cheng xian", "zcx", "z");
			list.add(address143);
			Address address144 = new Address(411425L, "虞城县", 411400L, "district", "yu cheng xian", "ycx", "y");
			list.add(address144);
			Address address145 = new Address(411426L, "夏邑县", 411400L, "district", "xia yi xian", "xyx", "x");
			list.add(address145);
			Address address146 = new Address(411481L, "永城市", 411400L, "district", "yong cheng shi", "ycs", "y");
			list.add(address146);
			Address address147 = new Address(411502L, "浉河区", 411500L, "district", "shi he qu", "shq", "s");
			list.add(address147);
			Address address148 = new Address(411503L, "平桥区", 411500L, "district", "ping qiao qu", "pqq", "p");
			list.add(address148);
			Address address149 = new Address(411521L, "罗山县", 411500L, "district", "luo shan xian", "lsx", "l");
			list.add(address149);
			Address address150 = new Address(411522L, "光山县", 411500L, "district", "guang shan xian", "gsx", "g");
			list.add(address150);
			Address address151 = new Address(411523L, "新县", 411500L, "district", "xin xian", "xx", "x");
			list.add(address151);
			Address address152 = new Address(411524L, "商城县", 411500L, "district", "shang cheng xian", "scx", "s");
			list.add(address152);
			Address address153 = new Address(411525L, "固始县", 411500L, "district", "gu shi xian", "gsx", "g");
			list.add(address153);
			Address address154 = new Address(411526L, "潢川县", 411500L, "district", "huang chuan xian", "hcx", "h");
			list.add(address154);
			Address address155 = new Address(411527L, "淮滨县", 411500L, "district", "huai bin xian", "hbx", "h");
			list.add(address155);
			// Its "xx" initials and "x" first letter are the same as those of 411523 (新县) under
			// the same parent 411500. Two siblings can be told apart only by code, name or pinyin.
			Address address156 = new Address(411528L, "息县", 411500L, "district", "xi xian", "xx", "x");
			list.add(address156);
			Address address157 = new Address(411602L, "川汇区", 411600L, "district", "chuan hui qu", "chq", "c");
			list.add(address157);
			Address address158 = new Address(411621L, "扶沟县", 411600L, "district", "fu gou xian", "fgx", "f");
			list.add(address158);
			Address address159 = new Address(411622L, "西华县", 411600L, "district", "xi hua xian", "xhx", "x");
			list.add(address159);
			Address address160 = new Address(411623L, "商水县", 411600L, "district", "shang shui xian", "ssx", "s");
			list.add(address160);
			Address address161 = new Address(411624L, "沈丘县", 411600L, "district", "shen qiu xian", "sqx", "s");
			list.add(address161);
			Address address162 = new Address(411625L, "郸城县", 411600L, "district", "dan cheng xian", "dcx", "d");
			list.add(address162);
			Address address163 = new Address(411626L, "淮阳县", 411600L, "district", "huai yang xian", "hyx", "h");
			list.add(address163);
			Address address164 = new Address(411627L, "太康县", 411600L, "district", "tai kang xian", "tkx", "t");
			list.add(address164);
			Address address165 = new Address(411628L, "鹿邑县", 411600L, "district", "lu yi xian", "lyx", "l");
			list.add(address165);
			// Its initials "xcs" match those of city 411000 (许昌市). The same three letters name
			// entries at two different levels.
			Address address166 = new Address(411681L, "项城市", 411600L, "district", "xiang cheng shi", "xcs", "x");
			list.add(address166);
			Address address167 = new Address(411702L, "驿城区", 411700L, "district", "yi cheng qu", "ycq", "y");
			list.add(address167);
			Address address168 = new Address(411721L, "西平县", 411700L, "district", "xi ping xian", "xpx", "x");
			list.add(address168);
			Address address169 = new Address(411722L, "上蔡县", 411700L, "district", "shang cai xian", "scx", "s");
			list.add(address169);
			Address address170 = new Address(411723L, "平舆县", 411700L, "district", "ping yu xian", "pyx", "p");
			list.add(address170);
			Address address171 = new Address(411724L, "正阳县", 411700L, "district", "zheng yang xian", "zyx", "z");
			list.add(address171);
			Address address172 = new Address(411725L, "确山县", 411700L, "district", "que shan xian", "qsx", "q");
			list.add(address172);
			Address address173 = new Address(411726L, "泌阳县", 411700L, "district", "mi yang xian", "myx", "m");
			list.add(address173);
			Address address174 = new Address(411727L, "汝南县", 411700L, "district", "ru nan xian", "rnx", "r");
			list.add(address174);
			Address address175 = new Address(411728L, "遂平县", 411700L, "district", "sui ping xian", "spx", "s");
			list.add(address175);
			Address address176 = new Address(411729L, "新蔡县", 411700L, "district", "xin cai xian", "xcx", "x");
			list.add(address176);
			// The only child of 419000 and the last entry appended. Its code 419001 follows the
			// same four-digit prefix rule as the other districts, which places it after 411729 in
			// code order.
			Address address177 = new Address(419001L, "济源市", 419000L, "district", "ji yuan shi", "jys", "j");
			list.add(address177);
		}
		// Reached on every call. After the first build it returns the same 178-entry list instance
		// each time.
		return list;
	}
	
}
