/*
 * Builds and caches an in-memory table of Guangdong's administrative divisions as Address records:
 * one province, its 21 cities and 121 districts, 143 entries in all. Each record carries a numeric
 * code, the Chinese name, the code of its parent, a level tag, spaced pinyin, pinyin initials and
 * a first letter. The parent codes link the entries into a three-level tree: province to city to
 * district. getList fills the list on its first call and returns that same list on every later
 * call, so all callers share one object.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private, so only code in com.tellatec.xntalk.utils can call getList.
 */
class Guangdong {
    /**
     * Stays null until the first getList call. After that it holds the filled list for the life of
     * the class, and nothing here resets it.
     */
    private static List<Address> list;
    /**
     * Returns the shared list itself, not a copy, so a caller that adds or removes entries changes
     * what every later caller sees. Entries come in a fixed order: the province, then the cities
     * by ascending code, then the districts grouped by city in the same city order.
     */
    public static List<Address> getList(){
        // The null test is the only guard on filling, so the 143 add calls run once, on the first
        // call; every later call skips straight to the return.
        if(list==null){
            // ArrayList keeps insertion order, so the order of the add calls below is the order
            // callers iterate in.
            list = new ArrayList<>();
            // The root entry and the only one tagged "province". Its parent value 86 is not the
            // code of any entry in this list, so a walk up the parent links stops here. Code
            // pattern: province codes end in 0000, city codes in 00, and district codes have
            // nonzero last two digits.
            list.add(new Address(440000L,"广东省",86L,"province","guang dong sheng","gds","g"));
            // Each city names 440000 as its parent, and its first four digits extend the
            // province's "44". For example, 440100 gives 4401.
            list.add(new Address(440100L,"广州市",440000L,"city","guang zhou shi","gzs","g"));
            list.add(new Address(440200L,"韶关市",440000L,"city","shao guan shi","sgs","s"));
            list.add(new Address(440300L,"深圳市",440000L,"city","shen zhen shi","szs","s"));
            list.add(new Address(440400L,"珠海市",440000L,"city","zhu hai shi","zhs","z"));
            list.add(new Address(440500L,"汕头市",440000L,"city","shan tou shi","sts","s"));
            list.add(new Address(440600L,"佛山市",440000L,"city","fo shan shi","fss","f"));
            list.add(new Address(440700L,"江门市",440000L,"city","jiang men shi","jms","j"));
            list.add(new Address(440800L,"湛江市",440000L,"city","zhan jiang shi","zjs","z"));
            list.add(new Address(440900L,"茂名市",440000L,"city","mao ming shi","mms","m"));
            list.add(new Address(441200L,"肇庆市",440000L,"city","zhao qing shi","zqs","z"));
            list.add(new Address(441300L,"惠州市",440000L,"city","hui zhou shi","hzs","h"));
            list.add(new Address(441400L,"梅州市",440000L,"city","mei zhou shi","mzs","m"));
            list.add(new Address(441500L,"汕尾市",440000L,"city","shan wei shi","sws","s"));
            list.add(new Address(441600L,"河源市",440000L,"city","he yuan shi","hys","h"));
            list.add(new Address(441700L,"阳江市",440000L,"city","yang jiang shi","yjs","y"));
            list.add(new Address(441800L,"清远市",440000L,"city","qing yuan shi","qys","q"));
            // No district below names 441900 or 442000 as its parent, so filtering this list by
            // parent code for either city yields an empty result, not an error.
            list.add(new Address(441900L,"东莞市",440000L,"city","dong guan shi","dgs","d"));
            list.add(new Address(442000L,"中山市",440000L,"city","zhong shan shi","zss","z"));
            list.add(new Address(445100L,"潮州市",440000L,"city","chao zhou shi","czs","c"));
            list.add(new Address(445200L,"揭阳市",440000L,"city","jie yang shi","jys","j"));
            // Last city, code 445300. City codes are not consecutive: they jump from 442000 to
            // 445100, so a caller must not compute them from an index.
            list.add(new Address(445300L,"云浮市",440000L,"city","yun fu shi","yfs","y"));
            // Districts start here. Each parent code equals its own code with the last two digits
            // set to 00. Worked trace: 440103 has parent 440100, and 440100 has parent 440000,
            // which is the province, so three lookups by code reach the root.
            list.add(new Address(440103L,"荔湾区",440100L,"district","li wan qu","lwq","l"));
            list.add(new Address(440104L,"越秀区",440100L,"district","yue xiu qu","yxq","y"));
            list.add(new Address(440105L,"海珠区",440100L,"district","hai zhu qu","hzq","h"));
            list.add(new Address(440106L,"天河区",440100L,"district","tian he qu","thq","t"));
            list.add(new Address(440111L,"白云区",440100L,"district","bai yun qu","byq","b"));
            list.add(new Address(440112L,"黄埔区",440100L,"district","huang pu qu","hpq","h"));
            list.add(new Address(440113L,"番禺区",440100L,"district","fan yu qu","fyq","f"));
            list.add(new Address(440114L,"花都区",440100L,"district","hua dou qu","hdq","h"));
            list.add(new Address(440115L,"南沙区",440100L,"district","nan sha qu","nsq","n"));
            list.add(new Address(440116L,"萝岗区",440100L,"district","luo gang qu","lgq","l"));
            // The level tag is set by hand and is not derived from the name. This entry ends in 市
            // and its pinyin in "shi", yet it is tagged "district" like the 区 entries. Callers
            // that branch on the level string therefore treat county-level cities and counties as
            // districts.
            list.add(new Address(440183L,"增城市",440100L,"district","zeng cheng shi","zcs","z"));
            list.add(new Address(440184L,"从化市",440100L,"district","cong hua shi","chs","c"));
            // The second city's group begins. Groups follow city order exactly, so all children of
            // one city are contiguous in the list.
            list.add(new Address(440203L,"武江区",440200L,"district","wu jiang qu","wjq","w"));
            list.add(new Address(440204L,"浈江区",440200L,"district","zhen jiang qu","zjq","z"));
            list.add(new Address(440205L,"曲江区",440200L,"district","qu jiang qu","qjq","q"));
            list.add(new Address(440222L,"始兴县",440200L,"district","shi xing xian","sxx","s"));
            list.add(new Address(440224L,"仁化县",440200L,"district","ren hua xian","rhx","r"));
            list.add(new Address(440229L,"翁源县",440200L,"district","weng yuan xian","wyx","w"));
            // Initials are built from every pinyin syllable, so they can be long. Here seven
            // syllables give the seven-letter "ryyzzzx", and the last argument is always the first
            // letter of the initials.
            list.add(new Address(440232L,"乳源瑶族自治县",440200L,"district","ru yuan yao zu zi zhi xian","ryyzzzx","r"));
            list.add(new Address(440233L,"新丰县",440200L,"district","xin feng xian","xfx","x"));
            list.add(new Address(440281L,"乐昌市",440200L,"district","le chang shi","lcs","l"));
            list.add(new Address(440282L,"南雄市",440200L,"district","nan xiong shi","nxs","n"));
            list.add(new Address(440303L,"罗湖区",440300L,"district","luo hu qu","lhq","l"));
            list.add(new Address(440304L,"福田区",440300L,"district","fu tian qu","ftq","f"));
            // Initials are not unique. "nsq" appears both here, under 440300, and at 440115 under
            // 440100. A lookup by initials can match several entries, and only the numeric code
            // identifies one.
            list.add(new Address(440305L,"南山区",440300L,"district","nan shan qu","nsq","n"));
            list.add(new Address(440306L,"宝安区",440300L,"district","bao an qu","baq","b"));
            list.add(new Address(440307L,"龙岗区",440300L,"district","long gang qu","lgq","l"));
            list.add(new Address(440308L,"盐田区",440300L,"district","yan tian qu","ytq","y"));
            list.add(new Address(440402L,"香洲区",440400L,"district","xiang zhou qu","xzq","x"));
            list.add(new Address(440403L,"斗门区",440400L,"district","dou men qu","dmq","d"));
            list.add(new Address(440404L,"金湾区",440400L,"district","jin wan qu","jwq","j"));
            // Within a city, district codes leave gaps, such as 440507 followed by 440511. So a
            // caller must not assume consecutive codes.
            list.add(new Address(440507L,"龙湖区",440500L,"district","long hu qu","lhq","l"));
            list.add(new Address(440511L,"金平区",440500L,"district","jin ping qu","jpq","j"));
            list.add(new Address(440512L,"濠江区",440500L,"district","hao jiang qu","hjq","h"));
            list.add(new Address(440513L,"潮阳区",440500L,"district","chao yang qu","cyq","c"));
            list.add(new Address(440514L,"潮南区",440500L,"district","chao nan qu","cnq","c"));
            list.add(new Address(440515L,"澄海区",440500L,"district","cheng hai qu","chq","c"));
            list.add(new Address(440523L,"南澳县",440500L,"district","nan ao xian","nax","n"));
            list.add(new Address(440604L,"禅城区",440600L,"district","chan cheng qu","ccq","c"));
            list.add(new Address(440605L,"南海区",440600L,"district","nan hai qu","nhq","n"));
            list.add(new Address(440606L,"顺德区",440600L,"district","shun de qu","sdq","s"));
            list.add(new Address(440607L,"三水区",440600L,"district","san shui qu","ssq","s"));
            list.add(new Address(440608L,"高明区",440600L,"district","gao ming qu","gmq","g"));
            list.add(new Address(440703L,"蓬江区",440700L,"district","peng jiang qu","pjq","p"));
            list.add(new Address(440704L,"江海区",440700L,"district","jiang hai qu","jhq","j"));
            list.add(new Address(440705L,"新会区",440700L,"district","xin hui qu","xhq","x"));
            list.add(new Address(440781L,"台山市",440700L,"district","tai shan shi","tss","t"));
            list.add(new Address(440783L,"开平市",440700L,"district","kai ping shi","kps","k"));
            list.add(new Address(440784L,"鹤山市",440700L,"district","he shan shi","hss","h"));
            list.add(new Address(440785L,"恩平市",440700L,"district","en ping shi","eps","e"));
            list.add(new Address(440802L,"赤坎区",440800L,"district","chi kan qu","ckq","c"));
            list.add(new Address(440803L,"霞山区",440800L,"district","xia shan qu","xsq","x"));
            list.add(new Address(440804L,"坡头区",440800L,"district","po tou qu","ptq","p"));
            list.add(new Address(440811L,"麻章区",440800L,"district","ma zhang qu","mzq","m"));
            // Another repeated key: "sxx" is used both here and at 440222. Other pairs include
            // "gzs" (440100 and 440981), "hzs" (441300 and 440982), "lhq", "lgq", "lzs" and "ycq".
            list.add(new Address(440823L,"遂溪县",440800L,"district","sui xi xian","sxx","s"));
            list.add(new Address(440825L,"徐闻县",440800L,"district","xu wen xian","xwx","x"));
            list.add(new Address(440881L,"廉江市",440800L,"district","lian jiang shi","ljs","l"));
            list.add(new Address(440882L,"雷州市",440800L,"district","lei zhou shi","lzs","l"));
            list.add(new Address(440883L,"吴川市",440800L,"district","wu chuan shi","wcs","w"));
            list.add(new Address(440902L,"茂南区",440900L,"district","mao nan qu","mnq","m"));
            list.add(new Address(440903L,"茂港区",440900L,"district","mao gang qu","mgq","m"));
            list.add(new Address(440923L,"电白县",440900L,"district","dian bai xian","dbx","d"));
            list.add(new Address(440981L,"高州市",440900L,"district","gao zhou shi","gzs","g"));
            list.add(new Address(440982L,"化州市",440900L,"district","hua zhou shi","hzs","h"));
            list.add(new Address(440983L,"信宜市",440900L,"district","xin yi shi","xys","x"));
            list.add(new Address(441202L,"端州区",441200L,"district","duan zhou qu","dzq","d"));
            list.add(new Address(441203L,"鼎湖区",441200L,"district","ding hu qu","dhq","d"));
            list.add(new Address(441223L,"广宁县",441200L,"district","guang ning xian","gnx","g"));
            list.add(new Address(441224L,"怀集县",441200L,"district","huai ji xian","hjx","h"));
            list.add(new Address(441225L,"封开县",441200L,"district","feng kai xian","fkx","f"));
            list.add(new Address(441226L,"德庆县",441200L,"district","de qing xian","dqx","d"));
            list.add(new Address(441283L,"高要市",441200L,"district","gao yao shi","gys","g"));
            list.add(new Address(441284L,"四会市",441200L,"district","si hui shi","shs","s"));
            list.add(new Address(441302L,"惠城区",441300L,"district","hui cheng qu","hcq","h"));
            list.add(new Address(441303L,"惠阳区",441300L,"district","hui yang qu","hyq","h"));
            list.add(new Address(441322L,"博罗县",441300L,"district","bo luo xian","blx","b"));
            list.add(new Address(441323L,"惠东县",441300L,"district","hui dong xian","hdx","h"));
            list.add(new Address(441324L,"龙门县",441300L,"district","long men xian","lmx","l"));
            list.add(new Address(441402L,"梅江区",441400L,"district","mei jiang qu","mjq","m"));
            // One of the shortest entries: a two-character name, a two-syllable pinyin and the
            // initials "mx".
            list.add(new Address(441421L,"梅县",441400L,"district","mei xian","mx","m"));
            list.add(new Address(441422L,"大埔县",441400L,"district","da pu xian","dpx","d"));
            list.add(new Address(441423L,"丰顺县",441400L,"district","feng shun xian","fsx","f"));
            list.add(new Address(441424L,"五华县",441400L,"district","wu hua xian","whx","w"));
            list.add(new Address(441426L,"平远县",441400L,"district","ping yuan xian","pyx","p"));
            list.add(new Address(441427L,"蕉岭县",441400L,"district","jiao ling xian","jlx","j"));
            list.add(new Address(441481L,"兴宁市",441400L,"district","xing ning shi","xns","x"));
            // The Chinese name is only two characters and generic, so it is not a unique label.
            // The parent code 441500 is needed to place it.
            list.add(new Address(441502L,"城区",441500L,"district","cheng qu","cq","c"));
            list.add(new Address(441521L,"海丰县",441500L,"district","hai feng xian","hfx","h"));
            list.add(new Address(441523L,"陆河县",441500L,"district","lu he xian","lhx","l"));
            list.add(new Address(441581L,"陆丰市",441500L,"district","lu feng shi","lfs","l"));
            list.add(new Address(441602L,"源城区",441600L,"district","yuan cheng qu","ycq","y"));
            list.add(new Address(441621L,"紫金县",441600L,"district","zi jin xian","zjx","z"));
            list.add(new Address(441622L,"龙川县",441600L,"district","long chuan xian","lcx","l"));
            list.add(new Address(441623L,"连平县",441600L,"district","lian ping xian","lpx","l"));
            list.add(new Address(441624L,"和平县",441600L,"district","he ping xian","hpx","h"));
            list.add(new Address(441625L,"东源县",441600L,"district","dong yuan xian","dyx","d"));
            list.add(new Address(441702L,"江城区",441700L,"district","jiang cheng qu","jcq","j"));
            list.add(new Address(441721L,"阳西县",441700L,"district","yang xi xian","yxx","y"));
            list.add(new Address(441723L,"阳东县",441700L,"district","yang dong xian","ydx","y"));
            list.add(new Address(441781L,"阳春市",441700L,"district","yang chun shi","ycs","y"));
            list.add(new Address(441802L,"清城区",441800L,"district","qing cheng qu","qcq","q"));
            list.add(new Address(441803L,"清新区",441800L,"district","qing xin qu","qxq","q"));
            list.add(new Address(441821L,"佛冈县",441800L,"district","fo gang xian","fgx","f"));
            list.add(new Address(441823L,"阳山县",441800L,"district","yang shan xian","ysx","y"));
            // The longest initials in the table. Nine syllables give nine letters, which matters
            // to any code that fixes a column or field width.
            list.add(new Address(441825L,"连山壮族瑶族自治县",441800L,"district","lian shan zhuang zu yao zu zi zhi xian","lszzyzzzx","l"));
            list.add(new Address(441826L,"连南瑶族自治县",441800L,"district","lian nan yao zu zi zhi xian","lnyzzzx","l"));
            list.add(new Address(441881L,"英德市",441800L,"district","ying de shi","yds","y"));
            list.add(new Address(441882L,"连州市",441800L,"district","lian zhou shi","lzs","l"));
            // The first district group for a city coded above 442000. Parents here are 445100,
            // matching the jump in city codes.
            list.add(new Address(445102L,"湘桥区",445100L,"district","xiang qiao qu","xqq","x"));
            list.add(new Address(445103L,"潮安区",445100L,"district","chao an qu","caq","c"));
            list.add(new Address(445122L,"饶平县",445100L,"district","rao ping xian","rpx","r"));
            list.add(new Address(445202L,"榕城区",445200L,"district","rong cheng qu","rcq","r"));
            list.add(new Address(445203L,"揭东区",445200L,"district","jie dong qu","jdq","j"));
            list.add(new Address(445222L,"揭西县",445200L,"district","jie xi xian","jxx","j"));
            list.add(new Address(445224L,"惠来县",445200L,"district","hui lai xian","hlx","h"));
            list.add(new Address(445281L,"普宁市",445200L,"district","pu ning shi","pns","p"));
            // The final group, children of 445300. It mirrors the last city added before the
            // districts began.
            list.add(new Address(445302L,"云城区",445300L,"district","yun cheng qu","ycq","y"));
            list.add(new Address(445321L,"新兴县",445300L,"district","xin xing xian","xxx","x"));
            list.add(new Address(445322L,"郁南县",445300L,"district","yu nan xian","ynx","y"));
            list.add(new Address(445323L,"云安县",445300L,"district","yun an xian","yax","y"));
            // Last entry added. From here, list.size() is 143, and the list is never refilled.
            list.add(new Address(445381L,"罗定市",445300L,"district","luo ding shi","lds","l"));
        }
        // Returns the cached list on both the first and every later call.
        return list;
    }
}
