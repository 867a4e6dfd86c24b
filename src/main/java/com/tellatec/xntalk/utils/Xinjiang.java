/*
 * Builds and caches an in-memory table of place entries for one province, its fifteen second-level
 * units and the third-level units under each, for lookup elsewhere in the package. Each entry is
 * passed a six-digit code, a Chinese name, its parent's code, a level tag, a spaced pinyin
 * spelling, an initials string and a single first letter. The parent codes link the entries into a
 * three-level tree rooted at the province. The table is filled on the first call to getList and
 * the same list is handed back on every later call.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private, so only classes in the same package can reach the table. It holds no instance
 * state; everything goes through the static field and the static getter.
 */
class Xinjiang {
	/**
	 * Stays null until the first getList call and is never reset to null in this class, so the
	 * entries are built at most once per initialisation of the class under normal single-path use.
	 */
	private static List<Address> list;

	/**
	 * Returns the shared list itself, not a copy, so any add or remove by one caller is seen by
	 * every later caller. Entries come out in insertion order: the province, then all second-level
	 * units, then the third-level units grouped by parent in ascending code order.
	 */
	public static List<Address> getList(){
		// The null test makes construction lazy. The 115 Address objects are only created when
		// something first asks for them, and the check on later calls skips the whole block.
		if(list == null){
			list = new ArrayList<Address>();
			// The root entry is the only one whose parent is 86 rather than another code in this
			// list. A walk up the parent chain ends here, because no entry in the table has code
			// 86.
			Address address = new Address(650000L,"新疆维吾尔自治区",86L,"province","xin jiang wei wu er zi zhi qu","xjwwezzq","x");
			list.add(address);
			// Every second-level entry has the form 65xx00 with parent 650000. So the parent can
			// also be found by keeping the first two digits and zeroing the rest, for example
			// 650100 / 10000 * 10000 = 650000.
			address = new Address(650100L,"乌鲁木齐市",650000L,"city","wu lu mu qi shi","wlmqs","w");
			list.add(address);
			address = new Address(650200L,"克拉玛依市",650000L,"city","ke la ma yi shi","klmys","k");
			list.add(address);
			address = new Address(652100L,"吐鲁番地区",650000L,"city","tu lu fan di qu","tlfdq","t");
			list.add(address);
			address = new Address(652200L,"哈密地区",650000L,"city","ha mi di qu","hmdq","h");
			list.add(address);
			address = new Address(652300L,"昌吉回族自治州",650000L,"city","chang ji hui zu zi zhi zhou","cjhzzzz","c");
			list.add(address);
			address = new Address(652700L,"博尔塔拉蒙古自治州",650000L,"city","bo er ta la meng gu zi zhi zhou","betlmgzzz","b");
			list.add(address);
			address = new Address(652800L,"巴音郭楞蒙古自治州",650000L,"city","ba yin guo leng meng gu zi zhi zhou","byglmgzzz","b");
			list.add(address);
			address = new Address(652900L,"阿克苏地区",650000L,"city","a ke su di qu","aksdq","a");
			list.add(address);
			address = new Address(653000L,"克孜勒苏柯尔克孜自治州",650000L,"city","ke zi le su ke er ke zi zi zhi zhou","kzlskekzzzz","k");
			list.add(address);
			address = new Address(653100L,"喀什地区",650000L,"city","ka shi di qu","ksdq","k");
			list.add(address);
			address = new Address(653200L,"和田地区",650000L,"city","he tian di qu","htdq","h");
			list.add(address);
			address = new Address(654000L,"伊犁哈萨克自治州",650000L,"city","yi li ha sa ke zi zhi zhou","ylhskzzz","y");
			list.add(address);
			address = new Address(654200L,"塔城地区",650000L,"city","ta cheng di qu","tcdq","t");
			list.add(address);
			address = new Address(654300L,"阿勒泰地区",650000L,"city","a le tai di qu","altdq","a");
			list.add(address);
			// This is the last second-level entry. Its children at the end of the list use codes
			// 659001 to 659004 and follow the same parent rule as the rest.
			address = new Address(659000L,"直辖县",650000L,"city","zhi xia xian","zxx","z");
			list.add(address);
			// From here on every entry is tagged district, and its parent is its own code with the
			// last two digits zeroed. For example, 650102 / 100 * 100 = 650100, the first city
			// entry above. Codes inside a group are not contiguous; 650108 is skipped here.
			address = new Address(650102L,"天山区",650100L,"district","tian shan qu","tsq","t");
			list.add(address);
			address = new Address(650103L,"沙依巴克区",650100L,"district","sha yi ba ke qu","sybkq","s");
			list.add(address);
			address = new Address(650104L,"新市区",650100L,"district","xin shi qu","xsq","x");
			list.add(address);
			address = new Address(650105L,"水磨沟区",650100L,"district","shui mo gou qu","smgq","s");
			list.add(address);
			address = new Address(650106L,"头屯河区",650100L,"district","tou tun he qu","tthq","t");
			list.add(address);
			address = new Address(650107L,"达坂城区",650100L,"district","da ban cheng qu","dbcq","d");
			list.add(address);
			address = new Address(650109L,"米东区",650100L,"district","mi dong qu","mdq","m");
			list.add(address);
			address = new Address(650121L,"乌鲁木齐县",650100L,"district","wu lu mu qi xian","wlmqx","w");
			list.add(address);
			// A new group starts whenever the first four digits change. Here 6502xx entries all
			// point to 650200, so grouping by code prefix and grouping by parent give the same
			// result for every entry shown.
			address = new Address(650202L,"独山子区",650200L,"district","du shan zi qu","dszq","d");
			list.add(address);
			address = new Address(650203L,"克拉玛依区",650200L,"district","ke la ma yi qu","klmyq","k");
			list.add(address);
			address = new Address(650204L,"白碱滩区",650200L,"district","bai jian tan qu","bjtq","b");
			list.add(address);
			address = new Address(650205L,"乌尔禾区",650200L,"district","wu er he qu","wehq","w");
			list.add(address);
			// The first child in several groups has a code ending in 01. Its name shares the stem
			// of its parent's name, as with 652101 under 652100, so a name-prefix search can
			// return both levels.
			address = new Address(652101L,"吐鲁番市",652100L,"district","tu lu fan shi","tlfs","t");
			list.add(address);
			address = new Address(652122L,"鄯善县",652100L,"district","shan shan xian","ssx","s");
			list.add(address);
			address = new Address(652123L,"托克逊县",652100L,"district","tuo ke xun xian","tkxx","t");
			list.add(address);
			address = new Address(652201L,"哈密市",652200L,"district","ha mi shi","hms","h");
			list.add(address);
			// The initials string is built from the first letter of each pinyin syllable,
			// including the suffix syllable. For example, ba li kun ha sa ke zi zhi xian gives
			// blkhskzzx; the single-letter field is its first character.
			address = new Address(652222L,"巴里坤哈萨克自治县",652200L,"district","ba li kun ha sa ke zi zhi xian","blkhskzzx","b");
			list.add(address);
			address = new Address(652223L,"伊吾县",652200L,"district","yi wu xian","ywx","y");
			list.add(address);
			address = new Address(652301L,"昌吉市",652300L,"district","chang ji shi","cjs","c");
			list.add(address);
			address = new Address(652302L,"阜康市",652300L,"district","fu kang shi","fks","f");
			list.add(address);
			address = new Address(652323L,"呼图壁县",652300L,"district","hu tu bi xian","htbx","h");
			list.add(address);
			address = new Address(652324L,"玛纳斯县",652300L,"district","ma na si xian","mnsx","m");
			list.add(address);
			address = new Address(652325L,"奇台县",652300L,"district","qi tai xian","qtx","q");
			list.add(address);
			address = new Address(652327L,"吉木萨尔县",652300L,"district","ji mu sa er xian","jmsex","j");
			list.add(address);
			address = new Address(652328L,"木垒哈萨克自治县",652300L,"district","mu lei ha sa ke zi zhi xian","mlhskzzx","m");
			list.add(address);
			address = new Address(652701L,"博乐市",652700L,"district","bo le shi","bls","b");
			list.add(address);
			address = new Address(652702L,"阿拉山口市",652700L,"district","a la shan kou shi","alsks","a");
			list.add(address);
			address = new Address(652722L,"精河县",652700L,"district","jing he xian","jhx","j");
			list.add(address);
			address = new Address(652723L,"温泉县",652700L,"district","wen quan xian","wqx","w");
			list.add(address);
			// Multi-letter syllables such as er contribute only their first letter, so ku er le
			// shi becomes kels. Initials of different lengths can therefore come from pinyin
			// strings with the same syllable count.
			address = new Address(652801L,"库尔勒市",652800L,"district","ku er le shi","kels","k");
			list.add(address);
			address = new Address(652822L,"轮台县",652800L,"district","lun tai xian","ltx","l");
			list.add(address);
			address = new Address(652823L,"尉犁县",652800L,"district","wei li xian","wlx","w");
			list.add(address);
			address = new Address(652824L,"若羌县",652800L,"district","ruo qiang xian","rqx","r");
			list.add(address);
			address = new Address(652825L,"且末县",652800L,"district","qie mo xian","qmx","q");
			list.add(address);
			address = new Address(652826L,"焉耆回族自治县",652800L,"district","yan qi hui zu zi zhi xian","yqhzzzx","y");
			list.add(address);
			address = new Address(652827L,"和静县",652800L,"district","he jing xian","hjx","h");
			list.add(address);
			address = new Address(652828L,"和硕县",652800L,"district","he shuo xian","hsx","h");
			list.add(address);
			address = new Address(652829L,"博湖县",652800L,"district","bo hu xian","bhx","b");
			list.add(address);
			address = new Address(652901L,"阿克苏市",652900L,"district","a ke su shi","akss","a");
			list.add(address);
			address = new Address(652922L,"温宿县",652900L,"district","wen su xian","wsx","w");
			list.add(address);
			address = new Address(652923L,"库车县",652900L,"district","ku che xian","kcx","k");
			list.add(address);
			address = new Address(652924L,"沙雅县",652900L,"district","sha ya xian","syx","s");
			list.add(address);
			address = new Address(652925L,"新和县",652900L,"district","xin he xian","xhx","x");
			list.add(address);
			address = new Address(652926L,"拜城县",652900L,"district","bai cheng xian","bcx","b");
			list.add(address);
			// This initials value also appears at 652922 in the same group. Initials are not
			// unique keys, and a lookup by them may match more than one entry. The same happens
			// with wqx (652723 and 653024) and bcx (652926 and 653130).
			address = new Address(652927L,"乌什县",652900L,"district","wu shen xian","wsx","w");
			list.add(address);
			address = new Address(652928L,"阿瓦提县",652900L,"district","a wa ti xian","awtx","a");
			list.add(address);
			address = new Address(652929L,"柯坪县",652900L,"district","ke ping xian","kpx","k");
			list.add(address);
			address = new Address(653001L,"阿图什市",653000L,"district","a tu shen shi","atss","a");
			list.add(address);
			address = new Address(653022L,"阿克陶县",653000L,"district","a ke tao xian","aktx","a");
			list.add(address);
			address = new Address(653023L,"阿合奇县",653000L,"district","a he qi xian","ahqx","a");
			list.add(address);
			address = new Address(653024L,"乌恰县",653000L,"district","wu qia xian","wqx","w");
			list.add(address);
			address = new Address(653101L,"喀什市",653100L,"district","ka shi shi","kss","k");
			list.add(address);
			address = new Address(653121L,"疏附县",653100L,"district","shu fu xian","sfx","s");
			list.add(address);
			address = new Address(653122L,"疏勒县",653100L,"district","shu le xian","slx","s");
			list.add(address);
			address = new Address(653123L,"英吉沙县",653100L,"district","ying ji sha xian","yjsx","y");
			list.add(address);
			address = new Address(653124L,"泽普县",653100L,"district","ze pu xian","zpx","z");
			list.add(address);
			address = new Address(653125L,"莎车县",653100L,"district","sha che xian","scx","s");
			list.add(address);
			address = new Address(653126L,"叶城县",653100L,"district","ye cheng xian","ycx","y");
			list.add(address);
			address = new Address(653127L,"麦盖提县",653100L,"district","mai gai ti xian","mgtx","m");
			list.add(address);
			address = new Address(653128L,"岳普湖县",653100L,"district","yue pu hu xian","yphx","y");
			list.add(address);
			address = new Address(653129L,"伽师县",653100L,"district","jia shi xian","jsx","j");
			list.add(address);
			address = new Address(653130L,"巴楚县",653100L,"district","ba chu xian","bcx","b");
			list.add(address);
			// This entry has the longest spaced pinyin in the table, eleven syllables and eleven
			// initials. Any fixed-width field or column that stores these strings must fit at
			// least this length.
			address = new Address(653131L,"塔什库尔干塔吉克自治县",653100L,"district","ta shi ku er gan ta ji ke zi zhi xian","tskegtjkzzx","t");
			list.add(address);
			address = new Address(653201L,"和田市",653200L,"district","he tian shi","hts","h");
			list.add(address);
			address = new Address(653221L,"和田县",653200L,"district","he tian xian","htx","h");
			list.add(address);
			address = new Address(653222L,"墨玉县",653200L,"district","mo yu xian","myx","m");
			list.add(address);
			address = new Address(653223L,"皮山县",653200L,"district","pi shan xian","psx","p");
			list.add(address);
			address = new Address(653224L,"洛浦县",653200L,"district","luo pu xian","lpx","l");
			list.add(address);
			address = new Address(653225L,"策勒县",653200L,"district","ce le xian","clx","c");
			list.add(address);
			address = new Address(653226L,"于田县",653200L,"district","yu tian xian","ytx","y");
			list.add(address);
			address = new Address(653227L,"民丰县",653200L,"district","min feng xian","mfx","m");
			list.add(address);
			// The codes in this group start at 654002 rather than 654001. Code arithmetic that
			// expects a child ending in 01 under each parent does not hold for every group.
			address = new Address(654002L,"伊宁市",654000L,"district","yi ning shi","yns","y");
			list.add(address);
			address = new Address(654003L,"奎屯市",654000L,"district","kui tun shi","kts","k");
			list.add(address);
			address = new Address(654021L,"伊宁县",654000L,"district","yi ning xian","ynx","y");
			list.add(address);
			address = new Address(654022L,"察布查尔锡伯自治县",654000L,"district","cha bu cha er xi bo zi zhi xian","cbcexbzzx","c");
			list.add(address);
			address = new Address(654023L,"霍城县",654000L,"district","huo cheng xian","hcx","h");
			list.add(address);
			address = new Address(654024L,"巩留县",654000L,"district","gong liu xian","glx","g");
			list.add(address);
			address = new Address(654025L,"新源县",654000L,"district","xin yuan xian","xyx","x");
			list.add(address);
			address = new Address(654026L,"昭苏县",654000L,"district","zhao su xian","zsx","z");
			list.add(address);
			address = new Address(654027L,"特克斯县",654000L,"district","te ke si xian","tksx","t");
			list.add(address);
			address = new Address(654028L,"尼勒克县",654000L,"district","ni le ke xian","nlkx","n");
			list.add(address);
			address = new Address(654201L,"塔城市",654200L,"district","ta cheng shi","tcs","t");
			list.add(address);
			address = new Address(654202L,"乌苏市",654200L,"district","wu su shi","wss","w");
			list.add(address);
			address = new Address(654221L,"额敏县",654200L,"district","e min xian","emx","e");
			list.add(address);
			address = new Address(654223L,"沙湾县",654200L,"district","sha wan xian","swx","s");
			list.add(address);
			address = new Address(654224L,"托里县",654200L,"district","tuo li xian","tlx","t");
			list.add(address);
			address = new Address(654225L,"裕民县",654200L,"district","yu min xian","ymx","y");
			list.add(address);
			address = new Address(654226L,"和布克赛尔蒙古自治县",654200L,"district","he bu ke sai er meng gu zi zhi xian","hbksemgzzx","h");
			list.add(address);
			address = new Address(654301L,"阿勒泰市",654300L,"district","a le tai shi","alts","a");
			list.add(address);
			address = new Address(654321L,"布尔津县",654300L,"district","bu er jin xian","bejx","b");
			list.add(address);
			address = new Address(654322L,"富蕴县",654300L,"district","fu yun xian","fyx","f");
			list.add(address);
			address = new Address(654323L,"福海县",654300L,"district","fu hai xian","fhx","f");
			list.add(address);
			address = new Address(654324L,"哈巴河县",654300L,"district","ha ba he xian","hbhx","h");
			list.add(address);
			address = new Address(654325L,"青河县",654300L,"district","qing he xian","qhx","q");
			list.add(address);
			address = new Address(654326L,"吉木乃县",654300L,"district","ji mu nai xian","jmnx","j");
			list.add(address);
			// The final group hangs off 659000. Its children are tagged district like all the
			// others, so the level tag alone does not separate these entries from the rest of the
			// third level.
			address = new Address(659001L,"石河子市",659000L,"district","shi he zi shi","shzs","s");
			list.add(address);
			address = new Address(659002L,"阿拉尔市",659000L,"district","a la er shi","ales","a");
			list.add(address);
			address = new Address(659003L,"图木舒克市",659000L,"district","tu mu shu ke shi","tmsks","t");
			list.add(address);
			address = new Address(659004L,"五家渠市",659000L,"district","wu jia qu shi","wjqs","w");
			list.add(address);
		}
		// On the first call this returns the freshly filled list. On later calls it returns the
		// cached one unchanged, with the same element order, since nothing in this class sorts or
		// rebuilds it.
		return list;
	}
}
