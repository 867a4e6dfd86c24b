/*
 * Holds the Address rows for one province-level area, built into a static list on the first call
 * and then returned as the same instance. Each row gives a numeric code, a name, the parent's
 * code, a level string, a spaced lowercase spelling, initials and a single first letter. The tree
 * has three levels: one province row, two city rows under it, and district rows under one of those
 * two cities.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

class Chongqing {
    private static List<Address> list;

    public static List<Address> getList() {
        if (list == null) {
            list = new ArrayList<>();
            // This is the top row. Its parent value 86 is not a code in this list, so walking up
            // from any row stops here.
            list.add(new Address(500000l, "重庆市", 86l, "province", "chong qing shi", "cqs", "c"));
            // The initials "cqs" repeat those of the province row, so a search by initials finds
            // both rows.
            list.add(new Address(500100l, "市辖区", 500000l, "city", "shi xia qu", "cqs", "c"));
            list.add(new Address(500200l, "县", 500000l, "city", "xian", "szxxjxzqh", "s"));
            // Rows 500101 to 500119 hang under 500100, and rows 500223 to 500243 hang under
            // 500200; each code starts with the first four digits of its parent.
            list.add(new Address(500101l, "万州区", 500100l, "district", "wan zhou qu", "wzq", "w"));
            list.add(new Address(500102l, "涪陵区", 500100l, "district", "fu ling qu", "flq", "f"));
            list.add(new Address(500103l, "渝中区", 500100l, "district", "yu zhong qu", "yzq", "y"));
            list.add(new Address(500104l, "大渡口区", 500100l, "district", "da du kou qu", "ddkq", "d"));
            list.add(new Address(500105l, "江北区", 500100l, "district", "jiang bei qu", "jbq", "j"));
            list.add(new Address(500106l, "沙坪坝区", 500100l, "district", "sha ping ba qu", "spbq", "s"));
            list.add(new Address(500107l, "九龙坡区", 500100l, "district", "jiu long po qu", "jlpq", "j"));
            list.add(new Address(500108l, "南岸区", 500100l, "district", "nan an qu", "naq", "n"));
            list.add(new Address(500109l, "北碚区", 500100l, "district", "bei bei qu", "bbq", "b"));
            list.add(new Address(500110l, "綦江区", 500100l, "district", "qi jiang qu", "qjq", "q"));
            list.add(new Address(500111l, "大足区", 500100l, "district", "da zu qu", "dzq", "d"));
            list.add(new Address(500112l, "渝北区", 500100l, "district", "yu bei qu", "ybq", "y"));
            list.add(new Address(500113l, "巴南区", 500100l, "district", "ba nan qu", "bnq", "b"));
            // The initials "qjq" also appear on 500110, so initials alone do not pick out one row.
            list.add(new Address(500114l, "黔江区", 500100l, "district", "qian jiang qu", "qjq", "q"));
            list.add(new Address(500115l, "长寿区", 500100l, "district", "chang shou qu", "csq", "c"));
            list.add(new Address(500116l, "江津区", 500100l, "district", "jiang jin qu", "jjq", "j"));
            list.add(new Address(500117l, "合川区", 500100l, "district", "he chuan qu", "hcq", "h"));
            list.add(new Address(500118l, "永川区", 500100l, "district", "yong chuan qu", "ycq", "y"));
            list.add(new Address(500119l, "南川区", 500100l, "district", "nan chuan qu", "ncq", "n"));
            list.add(new Address(500223l, "潼南县", 500200l, "district", "tong nan xian", "tnx", "t"));
            list.add(new Address(500224l, "铜梁县", 500200l, "district", "tong liang xian", "tlx", "t"));
            list.add(new Address(500226l, "荣昌县", 500200l, "district", "rong chang xian", "rcx", "r"));
            list.add(new Address(500227l, "璧山县", 500200l, "district", "bi shan xian", "bsx", "b"));
            list.add(new Address(500228l, "梁平县", 500200l, "district", "liang ping xian", "lpx", "l"));
            list.add(new Address(500229l, "城口县", 500200l, "district", "cheng kou xian", "ckx", "c"));
            list.add(new Address(500230l, "丰都县", 500200l, "district", "feng dou xian", "fdx", "f"));
            list.add(new Address(500231l, "垫江县", 500200l, "district", "dian jiang xian", "djx", "d"));
            list.add(new Address(500232l, "武隆县", 500200l, "district", "wu long xian", "wlx", "w"));
            // Example walk up from 500233: its parent is 500200, whose parent is 500000, whose
            // parent 86 ends the chain.
            list.add(new Address(500233l, "忠县", 500200l, "district", "zhong xian", "zx", "z"));
            list.add(new Address(500234l, "开县", 500200l, "district", "kai xian", "kx", "k"));
            list.add(new Address(500235l, "云阳县", 500200l, "district", "yun yang xian", "yyx", "y"));
            list.add(new Address(500236l, "奉节县", 500200l, "district", "feng jie xian", "fjx", "f"));
            list.add(new Address(500237l, "巫山县", 500200l, "district", "wu shan xian", "wsx", "w"));
            list.add(new Address(500238l, "巫溪县", 500200l, "district", "wu xi xian", "wxx", "w"));
            // In every row the last value is the first letter of the initials; for example,
            // "sztjzzzx" gives "s".
            list.add(new Address(500240l, "石柱土家族自治县", 500200l, "district", "shi zhu tu jia zu zi zhi xian", "sztjzzzx", "s"));
            list.add(new Address(500241l, "秀山土家族苗族自治县", 500200l, "district", "xiu shan tu jia zu miao zu zi zhi xian", "xstjzmzzzx", "x"));
            list.add(new Address(500242l, "酉阳土家族苗族自治县", 500200l, "district", "you yang tu jia zu miao zu zi zhi xian", "yytjzmzzzx", "y"));
            list.add(new Address(500243l, "彭水苗族土家族自治县", 500200l, "district", "peng shui miao zu tu jia zu zi zhi xian", "psmztjzzzx", "p"));
        }
        // The shared cached list is returned, so a caller's changes are seen by every later
        // caller, including ChineseData, which copies these rows on its own first call.
        return list;
    }
}
