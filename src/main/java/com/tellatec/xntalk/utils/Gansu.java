/*
 * Builds an in-memory list of administrative divisions for one province on the first request, then
 * returns that same list on each later call. The list is a three-level tree laid out flat: one
 * province entry, then fourteen entries tagged "city", then eighty-six tagged "district" grouped
 * by parent. Each entry points upward through its third constructor argument, which equals the
 * first argument of its parent entry. Callers can rebuild the hierarchy by matching those codes.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

class Gansu {
	
	/**
	 * Stays null until the first call to getList fills it, and after that holds the populated list
	 * for as long as the class is loaded.
	 */
	private static List<Address> list;
	
	/**
	 * Returns the shared list itself rather than a copy, so an element one caller adds or removes
	 * is seen by every later caller.
	 */
	public static List<Address> getList(){
		// The null check means the list is filled only once, and later calls skip the block and
		// return the existing 101 entries.
		if (list==null){
			list=new ArrayList<Address>();
			// Root entry. Its parent code 86 matches no code in this list, so looking up its
			// parent here finds nothing.
			list.add(new Address(620000l,"甘肃省",86l,"province","gan su sheng","gss","g"));
			// Each city code is the province code plus a multiple of one hundred, and its parent
			// is the province code. For example, 620100 has parent 620000, which is 620100 rounded
			// down to the nearest ten thousand.
			list.add(new Address(620100l,"兰州市",620000l,"city","lan zhou shi","lzs","l"));
			// No entry in this list names 620200 as its parent, so a search for this city's
			// children returns an empty result.
			list.add(new Address(620200l,"嘉峪关市",620000l,"city","jia yu guan shi","jygs","j"));
			list.add(new Address(620300l,"金昌市",620000l,"city","jin chang shi","jcs","j"));
			list.add(new Address(620400l,"白银市",620000l,"city","bai yin shi","bys","b"));
			list.add(new Address(620500l,"天水市",620000l,"city","tian shui shi","tss","t"));
			list.add(new Address(620600l,"武威市",620000l,"city","wu wei shi","wws","w"));
			list.add(new Address(620700l,"张掖市",620000l,"city","zhang ye shi","zys","z"));
			list.add(new Address(620800l,"平凉市",620000l,"city","ping liang shi","pls","p"));
			list.add(new Address(620900l,"酒泉市",620000l,"city","jiu quan shi","jqs","j"));
			list.add(new Address(621000l,"庆阳市",620000l,"city","qing yang shi","qys","q"));
			list.add(new Address(621100l,"定西市",620000l,"city","ding xi shi","dxs","d"));
			list.add(new Address(621200l,"陇南市",620000l,"city","long nan shi","lns","l"));
			// Codes jump from 621200 to 622900 here, so city codes are not consecutive and must be
			// matched exactly rather than computed by counting.
			list.add(new Address(622900l,"临夏回族自治州",620000l,"city","lin xia hui zu zi zhi zhou","lxhzzzz","l"));
			list.add(new Address(623000l,"甘南藏族自治州",620000l,"city","gan nan zang zu zi zhi zhou","gnzzzzz","g"));
			// For every district below, the parent code is the district code with its last two
			// digits set to zero. For example, 620102 gives 620100 and 622927 gives 622900.
			list.add(new Address(620102l,"城关区",620100l,"district","cheng guan qu","cgq","c"));
			list.add(new Address(620103l,"七里河区",620100l,"district","qi li he qu","qlhq","q"));
			list.add(new Address(620104l,"西固区",620100l,"district","xi gu qu","xgq","x"));
			list.add(new Address(620105l,"安宁区",620100l,"district","an ning qu","anq","a"));
			list.add(new Address(620111l,"红古区",620100l,"district","hong gu qu","hgq","h"));
			// The short initials are not unique: "glx" appears for 620122 and 620622, and "ltx"
			// for 620822, 621124 and 623021. Any map keyed on them must allow several entries per
			// key.
			list.add(new Address(620121l,"永登县",620100l,"district","yong deng xian","ydx","y"));
			list.add(new Address(620122l,"皋兰县",620100l,"district","gao lan xian","glx","g"));
			list.add(new Address(620123l,"榆中县",620100l,"district","yu zhong xian","yzx","y"));
			list.add(new Address(620302l,"金川区",620300l,"district","jin chuan qu","jcq","j"));
			list.add(new Address(620321l,"永昌县",620300l,"district","yong chang xian","ycx","y"));
			list.add(new Address(620402l,"白银区",620400l,"district","bai yin qu","byq","b"));
			list.add(new Address(620403l,"平川区",620400l,"district","ping chuan qu","pcq","p"));
			list.add(new Address(620421l,"靖远县",620400l,"district","jing yuan xian","jyx","j"));
			list.add(new Address(620422l,"会宁县",620400l,"district","hui ning xian","hnx","h"));
			list.add(new Address(620423l,"景泰县",620400l,"district","jing tai xian","jtx","j"));
			list.add(new Address(620502l,"秦州区",620500l,"district","qin zhou qu","qzq","q"));
			list.add(new Address(620503l,"麦积区",620500l,"district","mai ji qu","mjq","m"));
			list.add(new Address(620521l,"清水县",620500l,"district","qing shui xian","qsx","q"));
			list.add(new Address(620522l,"秦安县",620500l,"district","qin an xian","qax","q"));
			list.add(new Address(620523l,"甘谷县",620500l,"district","gan gu xian","ggx","g"));
			list.add(new Address(620524l,"武山县",620500l,"district","wu shan xian","wsx","w"));
			list.add(new Address(620525l,"张家川回族自治县",620500l,"district","zhang jia chuan hui zu zi zhi xian","zjchzzzx","z"));
			list.add(new Address(620602l,"凉州区",620600l,"district","liang zhou qu","lzq","l"));
			list.add(new Address(620621l,"民勤县",620600l,"district","min qin xian","mqx","m"));
			list.add(new Address(620622l,"古浪县",620600l,"district","gu lang xian","glx","g"));
			list.add(new Address(620623l,"天祝藏族自治县",620600l,"district","tian zhu zang zu zi zhi xian","tzzzzzx","t"));
			list.add(new Address(620702l,"甘州区",620700l,"district","gan zhou qu","gzq","g"));
			list.add(new Address(620721l,"肃南裕固族自治县",620700l,"district","su nan yu gu zu zi zhi xian","snygzzzx","s"));
			list.add(new Address(620722l,"民乐县",620700l,"district","min le xian","mlx","m"));
			list.add(new Address(620723l,"临泽县",620700l,"district","lin ze xian","lzx","l"));
			list.add(new Address(620724l,"高台县",620700l,"district","gao tai xian","gtx","g"));
			list.add(new Address(620725l,"山丹县",620700l,"district","shan dan xian","sdx","s"));
			list.add(new Address(620802l,"崆峒区",620800l,"district","kong tong qu","ktq","k"));
			list.add(new Address(620821l,"泾川县",620800l,"district","jing chuan xian","jcx","j"));
			list.add(new Address(620822l,"灵台县",620800l,"district","ling tai xian","ltx","l"));
			list.add(new Address(620823l,"崇信县",620800l,"district","chong xin xian","cxx","c"));
			list.add(new Address(620824l,"华亭县",620800l,"district","hua ting xian","htx","h"));
			list.add(new Address(620825l,"庄浪县",620800l,"district","zhuang lang xian","zlx","z"));
			list.add(new Address(620826l,"静宁县",620800l,"district","jing ning xian","jnx","j"));
			list.add(new Address(620902l,"肃州区",620900l,"district","su zhou qu","szq","s"));
			list.add(new Address(620921l,"金塔县",620900l,"district","jin ta xian","jtx","j"));
			list.add(new Address(620922l,"瓜州县",620900l,"district","gua zhou xian","gzx","g"));
			list.add(new Address(620923l,"肃北蒙古族自治县",620900l,"district","su bei meng gu zu zi zhi xian","sbmgzzzx","s"));
			list.add(new Address(620924l,"阿克塞哈萨克族自治县",620900l,"district","a ke sai ha sa ke zu zi zhi xian","akshskzzzx","a"));
			// The level tag follows position in the tree, not the name's suffix. Entries whose
			// name ends in 市, such as this one, are tagged "district" because their parent is a
			// city entry.
			list.add(new Address(620981l,"玉门市",620900l,"district","yu men shi","yms","y"));
			list.add(new Address(620982l,"敦煌市",620900l,"district","dun huang shi","dhs","d"));
			list.add(new Address(621002l,"西峰区",621000l,"district","xi feng qu","xfq","x"));
			list.add(new Address(621021l,"庆城县",621000l,"district","qing cheng xian","qcx","q"));
			list.add(new Address(621022l,"环县",621000l,"district","huan xian","hx","h"));
			list.add(new Address(621023l,"华池县",621000l,"district","hua chi xian","hcx","h"));
			list.add(new Address(621024l,"合水县",621000l,"district","he shui xian","hsx","h"));
			list.add(new Address(621025l,"正宁县",621000l,"district","zheng ning xian","znx","z"));
			list.add(new Address(621026l,"宁县",621000l,"district","ning xian","nx","n"));
			list.add(new Address(621027l,"镇原县",621000l,"district","zhen yuan xian","zyx","z"));
			list.add(new Address(621102l,"安定区",621100l,"district","an ding qu","adq","a"));
			list.add(new Address(621121l,"通渭县",621100l,"district","tong wei xian","twx","t"));
			list.add(new Address(621122l,"陇西县",621100l,"district","long xi xian","lxx","l"));
			list.add(new Address(621123l,"渭源县",621100l,"district","wei yuan xian","wyx","w"));
			list.add(new Address(621124l,"临洮县",621100l,"district","lin tao xian","ltx","l"));
			list.add(new Address(621125l,"漳县",621100l,"district","zhang xian","zx","z"));
			list.add(new Address(621126l,"岷县",621100l,"district","min xian","mx","m"));
			list.add(new Address(621202l,"武都区",621200l,"district","wu dou qu","wdq","w"));
			list.add(new Address(621221l,"成县",621200l,"district","cheng xian","cx","c"));
			list.add(new Address(621222l,"文县",621200l,"district","wen xian","wx","w"));
			list.add(new Address(621223l,"宕昌县",621200l,"district","dang chang xian","dcx","d"));
			list.add(new Address(621224l,"康县",621200l,"district","kang xian","kx","k"));
			list.add(new Address(621225l,"西和县",621200l,"district","xi he xian","xhx","x"));
			list.add(new Address(621226l,"礼县",621200l,"district","li xian","lx","l"));
			list.add(new Address(621227l,"徽县",621200l,"district","hui xian","hx","h"));
			list.add(new Address(621228l,"两当县",621200l,"district","liang dang xian","ldx","l"));
			list.add(new Address(622901l,"临夏市",622900l,"district","lin xia shi","lxs","l"));
			list.add(new Address(622921l,"临夏县",622900l,"district","lin xia xian","lxx","l"));
			list.add(new Address(622922l,"康乐县",622900l,"district","kang le xian","klx","k"));
			list.add(new Address(622923l,"永靖县",622900l,"district","yong jing xian","yjx","y"));
			list.add(new Address(622924l,"广河县",622900l,"district","guang he xian","ghx","g"));
			list.add(new Address(622925l,"和政县",622900l,"district","he zheng xian","hzx","h"));
			list.add(new Address(622926l,"东乡族自治县",622900l,"district","dong xiang zu zi zhi xian","dxzzzx","d"));
			// The last argument here is the first character of the initials, "j" from
			// "jssbazdxzslzzzx", so it can serve as a one-letter index bucket for this entry.
			list.add(new Address(622927l,"积石山保安族东乡族撒拉族自治县",622900l,"district","ji shi shan bao an zu dong xiang zu sa la zu zi zhi xian","jssbazdxzslzzzx","j"));
			list.add(new Address(623001l,"合作市",623000l,"district","he zuo shi","hzs","h"));
			list.add(new Address(623021l,"临潭县",623000l,"district","lin tan xian","ltx","l"));
			list.add(new Address(623022l,"卓尼县",623000l,"district","zhuo ni xian","znx","z"));
			list.add(new Address(623023l,"舟曲县",623000l,"district","zhou qu xian","zqx","z"));
			list.add(new Address(623024l,"迭部县",623000l,"district","die bu xian","dbx","d"));
			list.add(new Address(623025l,"玛曲县",623000l,"district","ma qu xian","mqx","m"));
			list.add(new Address(623026l,"碌曲县",623000l,"district","liu qu xian","lqx","l"));
			list.add(new Address(623027l,"夏河县",623000l,"district","xia he xian","xhx","x"));
		}
		// Reached on both the first and later calls, and never returns null because the block
		// above assigns the list whenever it was null.
		return list;
	}
	
}
