/*
 * Holds a hard-coded, lazily built table of Hainan's administrative divisions as Address entries
 * that form a three-level tree: one province, its cities, and the districts and counties under
 * each city. Each entry is linked to its parent by the third constructor argument. The list is
 * created on the first getList call and kept in a static field, so every later call returns that
 * same instance.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

class Hainan {
    /**
     * Stays null until the first getList call fills it.
     */
    private static List<Address> list;

    /**
     * Builds the list only while the field is null, so the adds below run once per class load.
     */
    public static List<Address> getList() {
        if (list == null) {
            list = new ArrayList<>();
            // The arguments are the division code, the Chinese name, the parent code, the level,
            // the space-separated pinyin, the pinyin initials and the first letter. The province's
            // parent is 86.
            list.add(new Address(460000L, "海南省",86L,"province","hai nan sheng","hns","h"));
            list.add(new Address(460100L, "海口市",460000L,"city","hai kou shi","hks","h"));
            list.add(new Address(460200L, "三亚市",460000L,"city","san ya shi","sys","s"));
            list.add(new Address(460300L, "三沙市",460000L,"city","san sha shi","sss","s"));
            // This entry takes the city slot as the parent of the county-level units added below
            // it, from 469001 onward.
            list.add(new Address(469000L, "省直辖县级行政区划",460000L,"city","sheng zhi xia xian ji xing zheng qu hua","szxxjxzqh","s"));

            // The districts follow, grouped by parent: 4601xx codes under 460100, 4603xx under
            // 460300, and 4690xx under 469000.
            list.add(new Address(460105L, "秀英区",460100L,"district","xiu ying qu","xyq","x"));
            list.add(new Address(460106L, "龙华区",460100L,"district","long hua qu","lhq","l"));
            list.add(new Address(460107L, "琼山区",460100L,"district","qiong shan qu","qsq","q"));
            list.add(new Address(460108L, "美兰区",460100L,"district","mei lan qu","mlq","m"));
            list.add(new Address(460321L, "西沙群岛",460300L,"district","xi sha qun dao","xsqd","x"));
            list.add(new Address(460322L, "南沙群岛",460300L,"district","nan sha qun dao","nsqd","n"));
            list.add(new Address(460323L, "中沙群岛的岛礁及其海域",460300L,"district","zhong sha qun dao de dao jiao ji qi hai yu","zsqdddjjqhy","z"));
            list.add(new Address(469001L, "五指山市",469000L,"district","wu zhi shan shi","wzss","w"));
            list.add(new Address(469002L, "琼海市",469000L,"district","qiong hai shi","qhs","q"));
            list.add(new Address(469003L, "儋州市",469000L,"district","dan zhou shi","dzs","d"));
            list.add(new Address(469005L, "文昌市",469000L,"district","wen chang shi","wcs","w"));
            list.add(new Address(469006L, "万宁市",469000L,"district","wan ning shi","wns","w"));
            list.add(new Address(469007L, "东方市",469000L,"district","dong fang shi","dfs","d"));
            list.add(new Address(469021L, "定安县",469000L,"district","ding an xian","dax","d"));
            list.add(new Address(469022L, "屯昌县",469000L,"district","tun chang xian","tcx","t"));
            list.add(new Address(469023L, "澄迈县",469000L,"district","cheng mai xian","cmx","c"));
            list.add(new Address(469024L, "临高县",469000L,"district","lin gao xian","lgx","l"));
            list.add(new Address(469025L, "白沙黎族自治县",469000L,"district","bai sha li zu zi zhi xian","bslzzzx","b"));
            list.add(new Address(469026L, "昌江黎族自治县",469000L,"district","chang jiang li zu zi zhi xian","cjlzzzx","c"));
            list.add(new Address(469027L, "乐东黎族自治县",469000L,"district","le dong li zu zi zhi xian","ldlzzzx","l"));
            list.add(new Address(469028L, "陵水黎族自治县",469000L,"district","ling shui li zu zi zhi xian","lslzzzx","l"));
            list.add(new Address(469029L, "保亭黎族苗族自治县",469000L,"district","bao ting li zu miao zu zi zhi xian","btlzmzzzx","b"));
            list.add(new Address(469030L, "琼中黎族苗族自治县",469000L,"district","qiong zhong li zu miao zu zi zhi xian","qzlzmzzzx","q"));
        }
        // Returns the cached list itself, so a change made by one caller is seen by every later
        // caller.
        return list;
    }
}
