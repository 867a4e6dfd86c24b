/*
 * Builds and caches a fixed, in-memory table of administrative areas for one province, arranged as
 * a three-level tree in which each entry points to its parent by code. getList fills a static list
 * on its first call and returns that same list on every later call, so the entries are created
 * once per class loading. Rows are added in tree order: the province first, then its 17 cities by
 * ascending code, then each city's districts grouped under that city in the same city order. Each
 * row carries, alongside its Chinese name, a spaced romanization, that romanization's initials and
 * its first letter.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no constructor or instance state. All access goes through the static getList, and the class
 * is package-private, so only code in the same package can reach it.
 */
class Shandong {
    /**
     * Null until the first getList call and assigned once there. Nothing in this class clears or
     * replaces it afterwards, so it also serves as the "already built" flag.
     */
    private static List<Address> list;

    /**
     * Returns the cached list, building it first if needed. The caller gets the list object itself
     * rather than a copy, so an element added or removed through the result is seen by every later
     * caller. Each Address is built from seven arguments: its own code, a Chinese name, the
     * parent's code, a level label, a spaced romanization, the initials of that romanization and
     * its first letter.
     */
    public static List<Address> getList() {
        // This null test is the only guard against rebuilding. After the first pass it is false,
        // and the whole block is skipped.
        if(list == null){
            // Rows are appended in a fixed order, so list positions follow the tree: index 0 is
            // the province and indexes 1 to 17 are the cities.
            list = new ArrayList<Address>();
            //省
            list.add(new Address(370000L, "山东省", 86L, "province", "shan dong sheng", "sds", "s"));

            //市
            list.add(new Address(370100L, "济南市", 370000L, "city", "ji nan shi", "jns", "j"));
            // City codes keep the province's first two digits and add a two-digit city number
            // followed by 00, so 370200 on this line is 37, then 02, then 00. Every city names
            // 370000 as its parent. Initials and first letters are not unique: 370100 and 370800
            // both abbreviate to jns, so those columns cannot serve as keys.
            list.add(new Address(370200L, "青岛市", 370000L, "city", "qing dao shi", "qds", "q"));
            list.add(new Address(370300L, "淄博市", 370000L, "city", "zi bo shi", "zbs", "z"));
            list.add(new Address(370400L, "枣庄市", 370000L, "city", "zao zhuang shi", "zzs", "z"));
            list.add(new Address(370500L, "东营市", 370000L, "city", "dong ying shi", "dys", "d"));
            list.add(new Address(370600L, "烟台市", 370000L, "city", "yan tai shi", "yts", "y"));
            list.add(new Address(370700L, "潍坊市", 370000L, "city", "wei fang shi", "wfs", "w"));
            list.add(new Address(370800L, "济宁市", 370000L, "city", "ji ning shi", "jns", "j"));
            list.add(new Address(370900L, "泰安市", 370000L, "city", "tai an shi", "tas", "t"));
            list.add(new Address(371000L, "威海市", 370000L, "city", "wei hai shi", "whs", "w"));
            list.add(new Address(371100L, "日照市", 370000L, "city", "ri zhao shi", "rzs", "r"));
            list.add(new Address(371200L, "莱芜市", 370000L, "city", "lai wu shi", "lws", "l"));
            list.add(new Address(371300L, "临沂市", 370000L, "city", "lin yi shi", "lys", "l"));
            list.add(new Address(371400L, "德州市", 370000L, "city", "de zhou shi", "dzs", "d"));
            list.add(new Address(371500L, "聊城市", 370000L, "city", "liao cheng shi", "lcs", "l"));
            list.add(new Address(371600L, "滨州市", 370000L, "city", "bin zhou shi", "bzs", "b"));
            list.add(new Address(371700L, "菏泽市", 370000L, "city", "he ze shi", "hzs", "h"));

            //区
            list.add(new Address(370102L, "历下区", 370100L, "district", "li xia qu", "lxq", "l"));
            // District codes reuse the first four digits of their city and add two digits of their
            // own, so 370103 belongs to 370100, matching its parent argument. The name 市中区 on this
            // line appears again under 370400 and 370800 with different codes, so a lookup by name
            // alone can match more than one entry.
            list.add(new Address(370103L, "市中区", 370100L, "district", "shi zhong qu", "szq", "s"));
            list.add(new Address(370104L, "槐荫区", 370100L, "district", "huai yin qu", "hyq", "h"));
            list.add(new Address(370105L, "天桥区", 370100L, "district", "tian qiao qu", "tqq", "t"));
            list.add(new Address(370112L, "历城区", 370100L, "district", "li cheng qu", "lcq", "l"));
            list.add(new Address(370113L, "长清区", 370100L, "district", "chang qing qu", "cqq", "c"));
            list.add(new Address(370124L, "平阴县", 370100L, "district", "ping yin xian", "pyx", "p"));
            list.add(new Address(370125L, "济阳县", 370100L, "district", "ji yang xian", "jyx", "j"));
            list.add(new Address(370126L, "商河县", 370100L, "district", "shang he xian", "shx", "s"));
            // Every row at this level is labeled "district", including counties ending in 县 and
            // county-level cities ending in 市. In this table every name ending in 市 at this level
            // has last two digits of 81 or higher, as 370181 does, while the 区 and 县 entries all
            // stay below 81.
            list.add(new Address(370181L, "章丘市", 370100L, "district", "zhang qiu shi", "zqs", "z"));

            // Qingdao's group: the parent 370200 is this group's four-digit prefix 3702 padded
            // with 00, the same relation that holds for every district group below.
            list.add(new Address(370202L, "市南区", 370200L, "district", "shi nan qu", "snq", "s"));
            list.add(new Address(370203L, "市北区", 370200L, "district", "shi bei qu", "sbq", "s"));
            list.add(new Address(370211L, "黄岛区", 370200L, "district", "huang dao qu", "hdq", "h"));
            list.add(new Address(370212L, "崂山区", 370200L, "district", "lao shan qu", "lsq", "l"));
            list.add(new Address(370213L, "李沧区", 370200L, "district", "li cang qu", "lcq", "l"));
            list.add(new Address(370214L, "城阳区", 370200L, "district", "cheng yang qu", "cyq", "c"));
            list.add(new Address(370281L, "胶州市", 370200L, "district", "jiao zhou shi", "jzs", "j"));
            list.add(new Address(370282L, "即墨市", 370200L, "district", "ji mo shi", "jms", "j"));
            list.add(new Address(370283L, "平度市", 370200L, "district", "ping du shi", "pds", "p"));
            list.add(new Address(370285L, "莱西市", 370200L, "district", "lai xi shi", "lxs", "l"));

            list.add(new Address(370302L, "淄川区", 370300L, "district", "zi chuan qu", "zcq", "z"));
            list.add(new Address(370303L, "张店区", 370300L, "district", "zhang dian qu", "zdq", "z"));
            list.add(new Address(370304L, "博山区", 370300L, "district", "bo shan qu", "bsq", "b"));
            list.add(new Address(370305L, "临淄区", 370300L, "district", "lin zi qu", "lzq", "l"));
            list.add(new Address(370306L, "周村区", 370300L, "district", "zhou cun qu", "zcq", "z"));
            list.add(new Address(370321L, "桓台县", 370300L, "district", "huan tai xian", "htx", "h"));
            list.add(new Address(370322L, "高青县", 370300L, "district", "gao qing xian", "gqx", "g"));
            list.add(new Address(370323L, "沂源县", 370300L, "district", "yi yuan xian", "yyx", "y"));

            // Second 市中区 row; its code 370402 differs from 370103 only in the city digits, so code
            // is the field that tells these entries apart.
            list.add(new Address(370402L, "市中区", 370400L, "district", "shi zhong qu", "szq", "s"));
            list.add(new Address(370403L, "薛城区", 370400L, "district", "xue cheng qu", "xcq", "x"));
            list.add(new Address(370404L, "峄城区", 370400L, "district", "yi cheng qu", "ycq", "y"));
            // A four-syllable name gives four-letter initials (tezq). The length of the initials
            // follows the syllable count and is not fixed at three.
            list.add(new Address(370405L, "台儿庄区", 370400L, "district", "tai er zhuang qu", "tezq", "t"));
            list.add(new Address(370406L, "山亭区", 370400L, "district", "shan ting qu", "stq", "s"));
            list.add(new Address(370481L, "滕州市", 370400L, "district", "teng zhou shi", "tzs", "t"));

            list.add(new Address(370502L, "东营区", 370500L, "district", "dong ying qu", "dyq", "d"));
            list.add(new Address(370503L, "河口区", 370500L, "district", "he kou qu", "hkq", "h"));
            list.add(new Address(370521L, "垦利县", 370500L, "district", "ken li xian", "klx", "k"));
            list.add(new Address(370522L, "利津县", 370500L, "district", "li jin xian", "ljx", "l"));
            list.add(new Address(370523L, "广饶县", 370500L, "district", "guang rao xian", "grx", "g"));

            list.add(new Address(370602L, "芝罘区", 370600L, "district", "zhi fu qu", "zfq", "z"));
            list.add(new Address(370611L, "福山区", 370600L, "district", "fu shan qu", "fsq", "f"));
            list.add(new Address(370612L, "牟平区", 370600L, "district", "mou ping qu", "mpq", "m"));
            list.add(new Address(370613L, "莱山区", 370600L, "district", "lai shan qu", "lsq", "l"));
            list.add(new Address(370634L, "长岛县", 370600L, "district", "chang dao xian", "cdx", "c"));
            list.add(new Address(370681L, "龙口市", 370600L, "district", "long kou shi", "lks", "l"));
            list.add(new Address(370682L, "莱阳市", 370600L, "district", "lai yang shi", "lys", "l"));
            list.add(new Address(370683L, "莱州市", 370600L, "district", "lai zhou shi", "lzs", "l"));
            list.add(new Address(370684L, "蓬莱市", 370600L, "district", "peng lai shi", "pls", "p"));
            list.add(new Address(370685L, "招远市", 370600L, "district", "zhao yuan shi", "zys", "z"));
            list.add(new Address(370686L, "栖霞市", 370600L, "district", "qi xia shi", "qxs", "q"));
            list.add(new Address(370687L, "海阳市", 370600L, "district", "hai yang shi", "hys", "h"));

            list.add(new Address(370702L, "潍城区", 370700L, "district", "wei cheng qu", "wcq", "w"));
            list.add(new Address(370703L, "寒亭区", 370700L, "district", "han ting qu", "htq", "h"));
            list.add(new Address(370704L, "坊子区", 370700L, "district", "fang zi qu", "fzq", "f"));
            list.add(new Address(370705L, "奎文区", 370700L, "district", "kui wen qu", "kwq", "k"));
            list.add(new Address(370724L, "临朐县", 370700L, "district", "lin qu xian", "lqx", "l"));
            list.add(new Address(370725L, "昌乐县", 370700L, "district", "chang le xian", "clx", "c"));
            list.add(new Address(370781L, "青州市", 370700L, "district", "qing zhou shi", "qzs", "q"));
            list.add(new Address(370782L, "诸城市", 370700L, "district", "zhu cheng shi", "zcs", "z"));
            list.add(new Address(370783L, "寿光市", 370700L, "district", "shou guang shi", "sgs", "s"));
            list.add(new Address(370784L, "安丘市", 370700L, "district", "an qiu shi", "aqs", "a"));
            list.add(new Address(370785L, "高密市", 370700L, "district", "gao mi shi", "gms", "g"));
            list.add(new Address(370786L, "昌邑市", 370700L, "district", "chang yi shi", "cys", "c"));

            // Third 市中区 row, under 370800. All three share name, romanization, initials and first
            // letter, and differ only in code and parent.
            list.add(new Address(370802L, "市中区", 370800L, "district", "shi zhong qu", "szq", "s"));
            list.add(new Address(370811L, "任城区", 370800L, "district", "ren cheng qu", "rcq", "r"));
            list.add(new Address(370826L, "微山县", 370800L, "district", "wei shan xian", "wsx", "w"));
            list.add(new Address(370827L, "鱼台县", 370800L, "district", "yu tai xian", "ytx", "y"));
            list.add(new Address(370828L, "金乡县", 370800L, "district", "jin xiang xian", "jxx", "j"));
            list.add(new Address(370829L, "嘉祥县", 370800L, "district", "jia xiang xian", "jxx", "j"));
            list.add(new Address(370830L, "汶上县", 370800L, "district", "wen shang xian", "wsx", "w"));
            list.add(new Address(370831L, "泗水县", 370800L, "district", "si shui xian", "ssx", "s"));
            list.add(new Address(370832L, "梁山县", 370800L, "district", "liang shan xian", "lsx", "l"));
            list.add(new Address(370881L, "曲阜市", 370800L, "district", "qu fu shi", "qfs", "q"));
            list.add(new Address(370882L, "兖州市", 370800L, "district", "yan zhou shi", "yzs", "y"));
            list.add(new Address(370883L, "邹城市", 370800L, "district", "zou cheng shi", "zcs", "z"));

            list.add(new Address(370902L, "泰山区", 370900L, "district", "tai shan qu", "tsq", "t"));
            list.add(new Address(370911L, "岱岳区", 370900L, "district", "dai yue qu", "dyq", "d"));
            list.add(new Address(370921L, "宁阳县", 370900L, "district", "ning yang xian", "nyx", "n"));
            list.add(new Address(370923L, "东平县", 370900L, "district", "dong ping xian", "dpx", "d"));
            list.add(new Address(370982L, "新泰市", 370900L, "district", "xin tai shi", "xts", "x"));
            list.add(new Address(370983L, "肥城市", 370900L, "district", "fei cheng shi", "fcs", "f"));

            list.add(new Address(371002L, "环翠区", 371000L, "district", "huan cui qu", "hcq", "h"));
            list.add(new Address(371081L, "文登市", 371000L, "district", "wen deng shi", "wds", "w"));
            list.add(new Address(371082L, "荣成市", 371000L, "district", "rong cheng shi", "rcs", "r"));
            list.add(new Address(371083L, "乳山市", 371000L, "district", "ru shan shi", "rss", "r"));

            list.add(new Address(371102L, "东港区", 371100L, "district", "dong gang qu", "dgq", "d"));
            list.add(new Address(371103L, "岚山区", 371100L, "district", "lan shan qu", "lsq", "l"));
            list.add(new Address(371121L, "五莲县", 371100L, "district", "wu lian xian", "wlx", "w"));
            // A two-syllable name gives two-letter initials (jx), the shortest form in this table.
            list.add(new Address(371122L, "莒县", 371100L, "district", "ju xian", "jx", "j"));

            // Laiwu has only two districts, the smallest group here, while several groups have
            // twelve. Group sizes vary, so a position-based lookup cannot assume a fixed count per
            // city.
            list.add(new Address(371202L, "莱城区", 371200L, "district", "lai cheng qu", "lcq", "l"));
            list.add(new Address(371203L, "钢城区", 371200L, "district", "gang cheng qu", "gcq", "g"));

            list.add(new Address(371302L, "兰山区", 371300L, "district", "lan shan qu", "lsq", "l"));
            list.add(new Address(371311L, "罗庄区", 371300L, "district", "luo zhuang qu", "lzq", "l"));
            list.add(new Address(371312L, "河东区", 371300L, "district", "he dong qu", "hdq", "h"));
            list.add(new Address(371321L, "沂南县", 371300L, "district", "yi nan xian", "ynx", "y"));
            list.add(new Address(371322L, "郯城县", 371300L, "district", "tan cheng xian", "tcx", "t"));
            list.add(new Address(371323L, "沂水县", 371300L, "district", "yi shui xian", "ysx", "y"));
            list.add(new Address(371324L, "苍山县", 371300L, "district", "cang shan xian", "csx", "c"));
            list.add(new Address(371325L, "费县", 371300L, "district", "fei xian", "fx", "f"));
            list.add(new Address(371326L, "平邑县", 371300L, "district", "ping yi xian", "pyx", "p"));
            list.add(new Address(371327L, "莒南县", 371300L, "district", "ju nan xian", "jnx", "j"));
            list.add(new Address(371328L, "蒙阴县", 371300L, "district", "meng yin xian", "myx", "m"));
            list.add(new Address(371329L, "临沭县", 371300L, "district", "lin shu xian", "lsx", "l"));

            list.add(new Address(371402L, "德城区", 371400L, "district", "de cheng qu", "dcq", "d"));
            list.add(new Address(371421L, "陵县", 371400L, "district", "ling xian", "lx", "l"));
            list.add(new Address(371422L, "宁津县", 371400L, "district", "ning jin xian", "njx", "n"));
            list.add(new Address(371423L, "庆云县", 371400L, "district", "qing yun xian", "qyx", "q"));
            list.add(new Address(371424L, "临邑县", 371400L, "district", "lin yi xian", "lyx", "l"));
            list.add(new Address(371425L, "齐河县", 371400L, "district", "qi he xian", "qhx", "q"));
            list.add(new Address(371426L, "平原县", 371400L, "district", "ping yuan xian", "pyx", "p"));
            list.add(new Address(371427L, "夏津县", 371400L, "district", "xia jin xian", "xjx", "x"));
            list.add(new Address(371428L, "武城县", 371400L, "district", "wu cheng xian", "wcx", "w"));
            list.add(new Address(371481L, "乐陵市", 371400L, "district", "le ling shi", "lls", "l"));
            list.add(new Address(371482L, "禹城市", 371400L, "district", "yu cheng shi", "ycs", "y"));

            // Another four-syllable name, giving the four-letter initials dcfq; the first letter
            // is still a single character.
            list.add(new Address(371502L, "东昌府区", 371500L, "district", "dong chang fu qu", "dcfq", "d"));
            list.add(new Address(371521L, "阳谷县", 371500L, "district", "yang gu xian", "ygx", "y"));
            list.add(new Address(371522L, "莘县", 371500L, "district", "xin xian", "xx", "x"));
            list.add(new Address(371523L, "茌平县", 371500L, "district", "chi ping xian", "cpx", "c"));
            list.add(new Address(371524L, "东阿县", 371500L, "district", "dong a xian", "dax", "d"));
            list.add(new Address(371525L, "冠县", 371500L, "district", "guan xian", "gx", "g"));
            list.add(new Address(371526L, "高唐县", 371500L, "district", "gao tang xian", "gtx", "g"));
            list.add(new Address(371581L, "临清市", 371500L, "district", "lin qing shi", "lqs", "l"));

            list.add(new Address(371602L, "滨城区", 371600L, "district", "bin cheng qu", "bcq", "b"));
            list.add(new Address(371621L, "惠民县", 371600L, "district", "hui min xian", "hmx", "h"));
            list.add(new Address(371622L, "阳信县", 371600L, "district", "yang xin xian", "yxx", "y"));
            list.add(new Address(371623L, "无棣县", 371600L, "district", "wu di xian", "wdx", "w"));
            list.add(new Address(371624L, "沾化县", 371600L, "district", "zhan hua xian", "zhx", "z"));
            list.add(new Address(371625L, "博兴县", 371600L, "district", "bo xing xian", "bxx", "b"));
            list.add(new Address(371626L, "邹平县", 371600L, "district", "zou ping xian", "zpx", "z"));

            list.add(new Address(371702L, "牡丹区", 371700L, "district", "mu dan qu", "mdq", "m"));
            list.add(new Address(371721L, "曹县", 371700L, "district", "cao xian", "cx", "c"));
            list.add(new Address(371722L, "单县", 371700L, "district", "dan xian", "dx", "d"));
            list.add(new Address(371723L, "成武县", 371700L, "district", "cheng wu xian", "cwx", "c"));
            list.add(new Address(371724L, "巨野县", 371700L, "district", "ju ye xian", "jyx", "j"));
            list.add(new Address(371725L, "郓城县", 371700L, "district", "yun cheng xian", "ycx", "y"));
            list.add(new Address(371726L, "鄄城县", 371700L, "district", "juan cheng xian", "jcx", "j"));
            list.add(new Address(371727L, "定陶县", 371700L, "district", "ding tao xian", "dtx", "d"));
            // Heze's nine districts close the table. No row follows, so the list's last element is
            // 371728 and its first is the province row.
            list.add(new Address(371728L, "东明县", 371700L, "district", "dong ming xian", "dmx", "d"));
        }

        // Reached on every call. The first call returns the freshly built list and later calls
        // return the cached one, so the result is never null.
        return list;
    }
}
