/*
 * Builds, on first request, a fixed in-memory table of 102 Address entries for one province: one
 * province entry, 11 city entries and 90 entries beneath the cities. The entries form a tree
 * through their third constructor argument, which holds the id of the parent entry, so a caller
 * can walk from the province down to any lower entry or back up. getList fills the shared static
 * list when it is still null, then hands back that same list on later calls.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private, so only code in this package can reach the table through getList.
 */
class Zhejiang {
    /**
     * Stays null until the first getList call; after that it holds the one list every caller
     * shares, so an entry a caller adds or removes is seen by later callers.
     */
    private static List<Address> list;
    /**
     * Entries are appended in a fixed order: province, then cities by ascending id, then lower
     * entries grouped by parent city. So index 0 is the province and indexes 1 to 11 are the
     * cities.
     */
    public static List<Address> getList() {
        // Once the list has been built, later calls see a non-null field and go straight to the
        // return instead of appending the entries again.
        if (list == null) {
            list = new ArrayList<>();
            // The province entry is the root: its parent value 86 matches no id in this list, so a
            // walk up the parent links stops here. Its short form "zjs" is also used by the entry
            // for 诸暨市, so a lookup by that field can match two entries.
            list.add(new Address(330000L,"浙江省",86L,"province","zhe jiang sheng","zjs","z"));
            // Each city entry names 330000 as its parent and keeps the province's leading digits
            // 33, with ids stepping by 100 from 330100 to 331100. Short forms repeat here too: 杭州市
            // and 湖州市 both use "hzs" and the first letter "h".
            list.add(new Address(330100L,"杭州市",330000L,"city","hang zhou shi","hzs","h"));
            list.add(new Address(330200L,"宁波市",330000L,"city","ning bo shi","nbs","n"));
            list.add(new Address(330300L,"温州市",330000L,"city","wen zhou shi","wzs","w"));
            list.add(new Address(330400L,"嘉兴市",330000L,"city","jia xing shi","jxs","j"));
            list.add(new Address(330500L,"湖州市",330000L,"city","hu zhou shi","hzs","h"));
            list.add(new Address(330600L,"绍兴市",330000L,"city","shao xing shi","sxs","s"));
            list.add(new Address(330700L,"金华市",330000L,"city","jin hua shi","jhs","j"));
            list.add(new Address(330800L,"衢州市",330000L,"city","qu zhou shi","qzs","q"));
            list.add(new Address(330900L,"舟山市",330000L,"city","zhou shan shi","zss","z"));
            list.add(new Address(331000L,"台州市",330000L,"city","tai zhou shi","tzs","t"));
            list.add(new Address(331100L,"丽水市",330000L,"city","li shui shi","lss","l"));
            // From here every entry is labelled "district", including names ending in 县 or 市. Each
            // entry's parent is a city id sharing its first four digits: 330102 has parent 330100,
            // and 330185 keeps that parent's prefix 3301.
            list.add(new Address(330102L,"上城区",330100L,"district","shang cheng qu","scq","s"));
            list.add(new Address(330103L,"下城区",330100L,"district","xia cheng qu","xcq","x"));
            list.add(new Address(330104L,"江干区",330100L,"district","jiang gan qu","jgq","j"));
            list.add(new Address(330105L,"拱墅区",330100L,"district","gong shu qu","gsq","g"));
            list.add(new Address(330106L,"西湖区",330100L,"district","xi hu qu","xhq","x"));
            list.add(new Address(330108L,"滨江区",330100L,"district","bin jiang qu","bjq","b"));
            list.add(new Address(330109L,"萧山区",330100L,"district","xiao shan qu","xsq","x"));
            list.add(new Address(330110L,"余杭区",330100L,"district","yu hang qu","yhq","y"));
            list.add(new Address(330122L,"桐庐县",330100L,"district","tong lu xian","tlx","t"));
            list.add(new Address(330127L,"淳安县",330100L,"district","chun an xian","cax","c"));
            list.add(new Address(330182L,"建德市",330100L,"district","jian de shi","jds","j"));
            list.add(new Address(330183L,"富阳市",330100L,"district","fu yang shi","fys","f"));
            list.add(new Address(330185L,"临安市",330100L,"district","lin an shi","las","l"));
            // The Ningbo group starts here; its ids run from 330203 to 330283 with gaps, so child
            // ids are not contiguous and cannot be found by counting up from the city id.
            list.add(new Address(330203L,"海曙区",330200L,"district","hai shu qu","hsq","h"));
            list.add(new Address(330204L,"江东区",330200L,"district","jiang dong qu","jdq","j"));
            list.add(new Address(330205L,"江北区",330200L,"district","jiang bei qu","jbq","j"));
            list.add(new Address(330206L,"北仑区",330200L,"district","bei lun qu","blq","b"));
            list.add(new Address(330211L,"镇海区",330200L,"district","zhen hai qu","zhq","z"));
            list.add(new Address(330212L,"鄞州区",330200L,"district","yin zhou qu","yzq","y"));
            list.add(new Address(330225L,"象山县",330200L,"district","xiang shan xian","xsx","x"));
            list.add(new Address(330226L,"宁海县",330200L,"district","ning hai xian","nhx","n"));
            list.add(new Address(330281L,"余姚市",330200L,"district","yu yao shi","yys","y"));
            list.add(new Address(330282L,"慈溪市",330200L,"district","ci xi shi","cxs","c"));
            list.add(new Address(330283L,"奉化市",330200L,"district","feng hua shi","fhs","f"));
            list.add(new Address(330302L,"鹿城区",330300L,"district","lu cheng qu","lcq","l"));
            list.add(new Address(330303L,"龙湾区",330300L,"district","long wan qu","lwq","l"));
            list.add(new Address(330304L,"瓯海区",330300L,"district","ou hai qu","ohq","o"));
            list.add(new Address(330322L,"洞头县",330300L,"district","dong tou xian","dtx","d"));
            list.add(new Address(330324L,"永嘉县",330300L,"district","yong jia xian","yjx","y"));
            list.add(new Address(330326L,"平阳县",330300L,"district","ping yang xian","pyx","p"));
            list.add(new Address(330327L,"苍南县",330300L,"district","cang nan xian","cnx","c"));
            list.add(new Address(330328L,"文成县",330300L,"district","wen cheng xian","wcx","w"));
            list.add(new Address(330329L,"泰顺县",330300L,"district","tai shun xian","tsx","t"));
            list.add(new Address(330381L,"瑞安市",330300L,"district","rui an shi","ras","r"));
            list.add(new Address(330382L,"乐清市",330300L,"district","le qing shi","lqs","l"));
            list.add(new Address(330402L,"南湖区",330400L,"district","nan hu qu","nhq","n"));
            list.add(new Address(330411L,"秀洲区",330400L,"district","xiu zhou qu","xzq","x"));
            list.add(new Address(330421L,"嘉善县",330400L,"district","jia shan xian","jsx","j"));
            list.add(new Address(330424L,"海盐县",330400L,"district","hai yan xian","hyx","h"));
            list.add(new Address(330481L,"海宁市",330400L,"district","hai ning shi","hns","h"));
            list.add(new Address(330482L,"平湖市",330400L,"district","ping hu shi","phs","p"));
            list.add(new Address(330483L,"桐乡市",330400L,"district","tong xiang shi","txs","t"));
            list.add(new Address(330502L,"吴兴区",330500L,"district","wu xing qu","wxq","w"));
            list.add(new Address(330503L,"南浔区",330500L,"district","nan xun qu","nxq","n"));
            list.add(new Address(330521L,"德清县",330500L,"district","de qing xian","dqx","d"));
            list.add(new Address(330522L,"长兴县",330500L,"district","chang xing xian","cxx","c"));
            list.add(new Address(330523L,"安吉县",330500L,"district","an ji xian","ajx","a"));
            list.add(new Address(330602L,"越城区",330600L,"district","yue cheng qu","ycq","y"));
            list.add(new Address(330621L,"绍兴县",330600L,"district","shao xing xian","sxx","s"));
            list.add(new Address(330624L,"新昌县",330600L,"district","xin chang xian","xcx","x"));
            list.add(new Address(330681L,"诸暨市",330600L,"district","zhu ji shi","zjs","z"));
            list.add(new Address(330682L,"上虞市",330600L,"district","shang yu shi","sys","s"));
            list.add(new Address(330683L,"嵊州市",330600L,"district","sheng zhou shi","szs","s"));
            list.add(new Address(330702L,"婺城区",330700L,"district","wu cheng qu","wcq","w"));
            // 金东区 reuses "jdq", the short form already given to 江东区 under another city, so a short
            // form alone does not pick out one entry; the id does, since no two entries here share
            // one.
            list.add(new Address(330703L,"金东区",330700L,"district","jin dong qu","jdq","j"));
            list.add(new Address(330723L,"武义县",330700L,"district","wu yi xian","wyx","w"));
            list.add(new Address(330726L,"浦江县",330700L,"district","pu jiang xian","pjx","p"));
            list.add(new Address(330727L,"磐安县",330700L,"district","pan an xian","pax","p"));
            list.add(new Address(330781L,"兰溪市",330700L,"district","lan xi shi","lxs","l"));
            list.add(new Address(330782L,"义乌市",330700L,"district","yi wu shi","yws","y"));
            list.add(new Address(330783L,"东阳市",330700L,"district","dong yang shi","dys","d"));
            list.add(new Address(330784L,"永康市",330700L,"district","yong kang shi","yks","y"));
            list.add(new Address(330802L,"柯城区",330800L,"district","ke cheng qu","kcq","k"));
            list.add(new Address(330803L,"衢江区",330800L,"district","qu jiang qu","qjq","q"));
            list.add(new Address(330822L,"常山县",330800L,"district","chang shan xian","csx","c"));
            list.add(new Address(330824L,"开化县",330800L,"district","kai hua xian","khx","k"));
            list.add(new Address(330825L,"龙游县",330800L,"district","long you xian","lyx","l"));
            list.add(new Address(330881L,"江山市",330800L,"district","jiang shan shi","jss","j"));
            list.add(new Address(330902L,"定海区",330900L,"district","ding hai qu","dhq","d"));
            list.add(new Address(330903L,"普陀区",330900L,"district","pu tuo qu","ptq","p"));
            list.add(new Address(330921L,"岱山县",330900L,"district","dai shan xian","dsx","d"));
            list.add(new Address(330922L,"嵊泗县",330900L,"district","sheng si xian","ssx","s"));
            list.add(new Address(331002L,"椒江区",331000L,"district","jiao jiang qu","jjq","j"));
            list.add(new Address(331003L,"黄岩区",331000L,"district","huang yan qu","hyq","h"));
            list.add(new Address(331004L,"路桥区",331000L,"district","lu qiao qu","lqq","l"));
            list.add(new Address(331021L,"玉环县",331000L,"district","yu huan xian","yhx","y"));
            list.add(new Address(331022L,"三门县",331000L,"district","san men xian","smx","s"));
            list.add(new Address(331023L,"天台县",331000L,"district","tian tai xian","ttx","t"));
            list.add(new Address(331024L,"仙居县",331000L,"district","xian ju xian","xjx","x"));
            list.add(new Address(331081L,"温岭市",331000L,"district","wen ling shi","wls","w"));
            list.add(new Address(331082L,"临海市",331000L,"district","lin hai shi","lhs","l"));
            list.add(new Address(331102L,"莲都区",331100L,"district","lian dou qu","ldq","l"));
            list.add(new Address(331121L,"青田县",331100L,"district","qing tian xian","qtx","q"));
            list.add(new Address(331122L,"缙云县",331100L,"district","jin yun xian","jyx","j"));
            list.add(new Address(331123L,"遂昌县",331100L,"district","sui chang xian","scx","s"));
            list.add(new Address(331124L,"松阳县",331100L,"district","song yang xian","syx","s"));
            list.add(new Address(331125L,"云和县",331100L,"district","yun he xian","yhx","y"));
            list.add(new Address(331126L,"庆元县",331100L,"district","qing yuan xian","qyx","q"));
            // The one seven-syllable entry; its initials "jnszzzx" take one letter from every
            // syllable, the same rule the three-letter forms follow, so the initials' length
            // varies with the name.
            list.add(new Address(331127L,"景宁畲族自治县",331100L,"district","jing ning she zu zi zhi xian","jnszzzx","j"));
            list.add(new Address(331181L,"龙泉市",331100L,"district","long quan shi","lqs","l"));
        }
        // Returns the object held in the field itself rather than a copy, so a change a caller
        // makes to the list stays visible to later callers.
        return list;
    }
}
