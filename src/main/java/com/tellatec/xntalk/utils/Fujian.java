/*
 * Builds, on first request, one in-memory list of Address records for 福建省 and returns that same
 * list on every later request. The list is a three-level tree held flat: the province, its nine
 * cities, and the county-level units under each city, linked by the third constructor argument,
 * which is the parent's code. The list field is the only state; getList fills it once and then
 * only reads it. Callers find children by matching that parent code, so no second index or map is
 * kept.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private holder with only static members, so just classes in com.tellatec.xntalk.utils
 * can reach this data through getList.
 */
class Fujian {

    /**
     * Stays null until the first getList call, and after that holds the one shared list. Nothing
     * here resets it or adds to it later, so its contents are fixed once built.
     */
    private static List<Address> list;

	/**
	 * Returns the full province tree in a fixed order: province first, then cities in rising code
	 * order, then each city's county-level entries grouped under it in the same city order. Every
	 * entry's parent therefore comes earlier in the list. A caller can build the tree in one
	 * forward pass, since any parent it looks up has already been seen. Each call returns the same
	 * list object, so a change a caller makes to it is seen by every later caller.
	 */
	public static List<Address> getList() {

        // Lazy build: the many add calls run only while list is still null. A second call skips
        // the whole block and returns the list already built, with no repeated entries.
        if(list==null){
            // The entries below keep one layout. The first argument is a six-digit code and the
            // second is the Chinese name. The third is the parent code, and the fourth is the
            // level string, one of "province", "city" or "district". The last three are a spaced
            // romanisation, its initials and the first initial. County-level units are all tagged
            // "district", even those whose names end in 县 or 市. For 晋江市 the code is 350582, and
            // rounding it down to hundreds gives 350500, its parent 泉州市. Likewise 350500 rounds
            // down to 350000, the province. The province's own parent, 86L, is not a code of any
            // entry in this list. Initials are not unique: "lcq" is used for both 荔城区 and 鲤城区,
            // "hax" for 惠安县 and 华安县, "yxx" for 尤溪县 and 云霄县, and "ctx" for 长泰县 and 长汀县. So a lookup
            // by initials can match more than one place.
            list = new ArrayList<Address>();
            //福建
            list.add(new Address(350000L, "福建省", 86L, "province","fu jian sheng", "fjs", "f"));
            //福州市
            list.add(new Address(350100L, "福州市", 350000L, "city","fu zhou shi", "fzs", "f"));
            //厦门市
            list.add(new Address(350200L, "厦门市", 350000L, "city","xia men shi", "xms", "x"));
            //莆田市
            list.add(new Address(350300L, "莆田市", 350000L, "city","pu tian shi", "pts", "p"));
            //三明市
            list.add(new Address(350400L, "三明市", 350000L, "city","san ming shi", "sms", "s"));
            //泉州市
            list.add(new Address(350500L, "泉州市", 350000L, "city","quan zhou shi", "qzs", "q"));
            //漳州市
            list.add(new Address(350600L, "漳州市", 350000L, "city","zhang zhou shi", "zzs", "z"));
            //南平市
            list.add(new Address(350700L, "南平市", 350000L, "city","nan ping shi", "nps", "n"));
            //龙岩市
            list.add(new Address(350800L, "龙岩市", 350000L, "city","long yan shi", "lys", "l"));
            //宁德市
            list.add(new Address(350900L, "宁德市", 350000L, "city","ning de shi", "nds", "n"));

            //鼓楼区
            list.add(new Address(350102L, "鼓楼区", 350100L, "district","gu lou qu", "glq", "g"));
            //台江区
            list.add(new Address(350103L, "台江区", 350100L, "district","tai jiang qu", "tjq", "t"));
            //仓山区
            list.add(new Address(350104L, "仓山区", 350100L, "district","cang shan qu", "csq", "c"));
            //马尾区
            list.add(new Address(350105L, "马尾区", 350100L, "district","ma wei qu", "mwq", "m"));
            //晋安区
            list.add(new Address(350111L, "晋安区", 350100L, "district","jin an qu", "jaq", "j"));
            //闽侯县
            list.add(new Address(350121L, "闽侯县", 350100L, "district","min hou xian", "mhx", "m"));
            //连江县
            list.add(new Address(350122L, "连江县", 350100L, "district","lian jiang xian", "ljx", "l"));
            //罗源县
            list.add(new Address(350123L, "罗源县", 350100L, "district","luo yuan xian", "lyx", "l"));
            //闽清县
            list.add(new Address(350124L, "闽清县", 350100L, "district","min qing xian", "mqx", "m"));
            //永泰县
            list.add(new Address(350125L, "永泰县", 350100L, "district","yong tai xian", "ytx", "y"));
            //平潭县
            list.add(new Address(350128L, "平潭县", 350100L, "district","ping tan xian", "ptx", "p"));
            //福清市
            list.add(new Address(350181L, "福清市", 350100L, "district","fu qing shi", "fqs", "f"));
            //长乐市
            list.add(new Address(350182L, "长乐市", 350100L, "district","chang le shi", "cls", "c"));

            //思明区
            list.add(new Address(350203L, "思明区", 350200L, "district","si ming qu", "smq", "s"));
            //海沧区
            list.add(new Address(350205L, "海沧区", 350200L, "district","hai cang qu", "hcq", "h"));
            //湖里区
            list.add(new Address(350206L, "湖里区", 350200L, "district","hu li qu", "hlq", "h"));
            //集美区
            list.add(new Address(350211L, "集美区", 350200L, "district","ji mei qu", "jmq", "j"));
            //同安区
            list.add(new Address(350212L, "同安区", 350200L, "district","tong an qu", "taq", "t"));
            //翔安区
            list.add(new Address(350213L, "翔安区", 350200L, "district","xiang an qu", "xaq", "x"));

            //城厢区
            list.add(new Address(350302L, "城厢区", 350300L, "district","cheng xiang qu", "cxq", "c"));
            //涵江区
            list.add(new Address(350303L, "涵江区", 350300L, "district","han jiang qu", "hjq", "h"));
            //荔城区
            list.add(new Address(350304L, "荔城区", 350300L, "district","li cheng qu", "lcq", "l"));
            //秀屿区
            list.add(new Address(350305L, "秀屿区", 350300L, "district","xiu yu qu", "xyq", "x"));
            //仙游县
            list.add(new Address(350322L, "仙游县", 350300L, "district","xian you xian", "xyx", "x"));

            //梅列区
            list.add(new Address(350402L, "梅列区", 350400L, "district","mei lie qu", "mlq", "m"));
            //三元区
            list.add(new Address(350403L, "三元区", 350400L, "district","san yuan qu", "syq", "s"));
            //明溪县
            list.add(new Address(350421L, "明溪县", 350400L, "district","ming xi xian", "mxx", "m"));
            //清流县
            list.add(new Address(350423L, "清流县", 350400L, "district","qing liu xian", "qlx", "q"));
            //宁化县
            list.add(new Address(350424L, "宁化县", 350400L, "district","ning hua xian", "nhx", "n"));
            //大田县
            list.add(new Address(350425L, "大田县", 350400L, "district","da tian xian", "dtx", "d"));
            //尤溪县
            list.add(new Address(350426L, "尤溪县", 350400L, "district","you xi xian", "yxx", "y"));
            //沙县
            list.add(new Address(350427L, "沙县", 350400L, "district","sha xian", "sx", "s"));
            //将乐县
            list.add(new Address(350428L, "将乐县", 350400L, "district","jiang le xian", "jlx", "j"));
            //泰宁县
            list.add(new Address(350429L, "泰宁县", 350400L, "district","tai ning xian", "tnx", "t"));
            //建宁县
            list.add(new Address(350430L, "建宁县", 350400L, "district","jian ning xian", "jnx", "j"));
            //永安市
            list.add(new Address(350481L, "永安市", 350400L, "district","yong an shi", "yas", "y"));

            //鲤城区
            list.add(new Address(350502L, "鲤城区", 350500L, "district","li cheng qu", "lcq", "l"));
            //丰泽区
            list.add(new Address(350503L, "丰泽区", 350500L, "district","feng ze qu", "fzq", "f"));
            //洛江区
            list.add(new Address(350504L, "洛江区", 350500L, "district","luo jiang qu", "ljq", "l"));
            //泉港区
            list.add(new Address(350505L, "泉港区", 350500L, "district","quan gang qu", "qgq", "q"));
            //惠安县
            list.add(new Address(350521L, "惠安县", 350500L, "district","hui an xian", "hax", "h"));
            //安溪县
            list.add(new Address(350524L, "安溪县", 350500L, "district","an xi xian", "axx", "a"));
            //永春县
            list.add(new Address(350525L, "永春县", 350500L, "district","yong chun xian", "ycx", "y"));
            //德化县
            list.add(new Address(350526L, "德化县", 350500L, "district","de hua xian", "dhx", "d"));
            //金门县
            list.add(new Address(350527L, "金门县", 350500L, "district","jin men xian", "jmx", "j"));
            //石狮市
            list.add(new Address(350581L, "石狮市", 350500L, "district","shi shi shi", "sss", "s"));
            //晋江市
            list.add(new Address(350582L, "晋江市", 350500L, "district","jin jiang shi", "jjs", "j"));
            //南安市
            list.add(new Address(350583L, "南安市", 350500L, "district","nan an shi", "nas", "n"));

            //芗城区
            list.add(new Address(350602L, "芗城区", 350600L, "district","xiang cheng qu", "xcq", "x"));
            //龙文区
            list.add(new Address(350603L, "龙文区", 350600L, "district","long wen qu", "lwq", "l"));
            //云霄县
            list.add(new Address(350622L, "云霄县", 350600L, "district","yun xiao xian", "yxx", "y"));
            //漳浦县
            list.add(new Address(350623L, "漳浦县", 350600L, "district","zhang pu xian", "zpx", "z"));
            //诏安县
            list.add(new Address(350624L, "诏安县", 350600L, "district","zhao an xian", "zax", "z"));
            //长泰县
            list.add(new Address(350625L, "长泰县", 350600L, "district","chang tai xian", "ctx", "c"));
            //东山县
            list.add(new Address(350626L, "东山县", 350600L, "district","dong shan xian", "dsx", "d"));
            //南靖县
            list.add(new Address(350627L, "南靖县", 350600L, "district","nan jing xian", "njx", "n"));
            //平和县
            list.add(new Address(350628L, "平和县", 350600L, "district","ping he xian", "phx", "p"));
            //华安县
            list.add(new Address(350629L, "华安县", 350600L, "district","hua an xian", "hax", "h"));
            //龙海市
            list.add(new Address(350681L, "龙海市", 350600L, "district","long hai shi", "lhs", "l"));

            //延平区
            list.add(new Address(350702L, "延平区", 350700L, "district","yan ping qu", "ypq", "y"));
            //顺昌县
            list.add(new Address(350721L, "顺昌县", 350700L, "district","shun chang xian", "scx", "s"));
            //浦城县
            list.add(new Address(350722L, "浦城县", 350700L, "district","pu cheng xian", "pcx", "p"));
            //光泽县
            list.add(new Address(350723L, "光泽县", 350700L, "district","guang ze xian", "gzx", "g"));
            //松溪县
            list.add(new Address(350724L, "松溪县", 350700L, "district","song xi xian", "sxx", "s"));
            //政和县
            list.add(new Address(350725L, "政和县", 350700L, "district","zheng he xian", "zhx", "z"));
            //邵武市
            list.add(new Address(350781L, "邵武市", 350700L, "district","shao wu shi", "sws", "s"));
            //武夷山市
            list.add(new Address(350782L, "武夷山市", 350700L, "district","wu yi shan shi", "wyss", "w"));
            //建瓯市
            list.add(new Address(350783L, "建瓯市", 350700L, "district","jian ou shi", "jos", "j"));
            //建阳市
            list.add(new Address(350784L, "建阳市", 350700L, "district","jian yang shi", "jys", "j"));

            //新罗区
            list.add(new Address(350802L, "新罗区", 350800L, "district","xin luo qu", "xlq", "x"));
            //长汀县
            list.add(new Address(350821L, "长汀县", 350800L, "district","chang ting xian", "ctx", "c"));
            //永定县
            list.add(new Address(350822L, "永定县", 350800L, "district","yong ding xian", "ydx", "y"));
            //上杭县
            list.add(new Address(350823L, "上杭县", 350800L, "district","shang hang xian", "shx", "s"));
            //武平县
            list.add(new Address(350824L, "武平县", 350800L, "district","wu ping xian", "wpx", "w"));
            //连城县
            list.add(new Address(350825L, "连城县", 350800L, "district","lian cheng xian", "lcx", "l"));
            //漳平市
            list.add(new Address(350881L, "漳平市", 350800L, "district","zhang ping shi", "zps", "z"));

            //蕉城区
            list.add(new Address(350902L, "蕉城区", 350900L, "district","jiao cheng qu", "jcq", "j"));
            //霞浦县
            list.add(new Address(350921L, "霞浦县", 350900L, "district","xia pu xian", "xpx", "x"));
            //古田县
            list.add(new Address(350922L, "古田县", 350900L, "district","gu tian xian", "gtx", "g"));
            //屏南县
            list.add(new Address(350923L, "屏南县", 350900L, "district","ping nan xian", "pnx", "p"));
            //寿宁县
            list.add(new Address(350924L, "寿宁县", 350900L, "district","shou ning xian", "snx", "s"));
            //周宁县
            list.add(new Address(350925L, "周宁县", 350900L, "district","zhou ning xian", "znx", "z"));
            //柘荣县
            list.add(new Address(350926L, "柘荣县", 350900L, "district","zhe rong xian", "zrx", "z"));
            //福安市
            list.add(new Address(350981L, "福安市", 350900L, "district","fu an shi", "fas", "f"));
            //福鼎市
            list.add(new Address(350982L, "福鼎市", 350900L, "district","fu ding shi", "fds", "f"));

        }
        // Reached on every call. Apart from the first call, it hands back the list built earlier
        // without checking or copying it, so callers share one instance rather than each getting a
        // snapshot.
        return list;
	}

}
