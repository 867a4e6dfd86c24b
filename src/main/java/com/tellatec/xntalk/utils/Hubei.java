/*
 * Builds, on first request, a fixed table of 118 Address entries for Hubei: one marked "province",
 * 14 marked "city" beneath it and 103 marked "district" beneath those. Each entry is made from a
 * numeric code, a Chinese name, the code of its parent entry, a level string, the name in spaced
 * pinyin, the first letter of each syllable, and the first letter alone. The entries form a tree
 * through the parent codes, and the list holds them level by level: province first, then every
 * city, then the districts grouped by city in the same order as the cities. The table lives in one
 * static field that getList fills once and then hands back on every call.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Has package access and a single static method, so the table is reached only through getList from
 * code in this package.
 */
class Hubei {

    /**
     * Stays null until the first getList call and is never reset afterwards, so the entries below
     * are built at most once per loaded class.
     */
    private static List<Address> list;

    /**
     * Returns the same list instance on every call after the first, so any element a caller adds
     * or removes is seen by every later caller.
     */
    public static List<Address> getList(){
        // The null test is the only guard, so the whole table is built on the first call and
        // skipped on every call after it.
        if(list == null) {
            list = new ArrayList<>();
            // The root entry names 86 as its parent, and no entry in this list has that code, so a
            // walk up the parent codes stops here.
            list.add(new Address(420000L,"湖北省",86L,"province","hu bei sheng","hbs","h"));
            // Every city code is its province code plus a multiple of 100, and the parent is the
            // code with its last four digits zeroed: 420100 / 10000 * 10000 gives 420000.
            list.add(new Address(420100L,"武汉市",420000L,"city","wu han shi","whs","w"));
            list.add(new Address(420200L,"黄石市",420000L,"city","huang shi shi","hss","h"));
            list.add(new Address(420300L,"十堰市",420000L,"city","shi yan shi","sys","s"));
            list.add(new Address(420500L,"宜昌市",420000L,"city","yi chang shi","ycs","y"));
            list.add(new Address(420600L,"襄阳市",420000L,"city","xiang yang shi","xys","x"));
            list.add(new Address(420700L,"鄂州市",420000L,"city","e zhou shi","ezs","e"));
            list.add(new Address(420800L,"荆门市",420000L,"city","jing men shi","jms","j"));
            list.add(new Address(420900L,"孝感市",420000L,"city","xiao gan shi","xgs","x"));
            list.add(new Address(421000L,"荆州市",420000L,"city","jing zhou shi","jzs","j"));
            list.add(new Address(421100L,"黄冈市",420000L,"city","huang gang shi","hgs","h"));
            list.add(new Address(421200L,"咸宁市",420000L,"city","xian ning shi","xns","x"));
            list.add(new Address(421300L,"随州市",420000L,"city","sui zhou shi","szs","s"));
            // The abbreviation argument here is ten letters long because it takes one letter from
            // each of the ten pinyin syllables, so abbreviations have no fixed length.
            list.add(new Address(422800L,"恩施土家族苗族自治州",420000L,"city","en shi tu jia zu miao zu zi zhi zhou","estjzmzzzz","e"));
            // This entry's level is "city" like the others, and 429000 takes its children further
            // down the list, so code that picks entries by level counts it among the cities.
            list.add(new Address(429000L,"省直辖县级行政区划",420000L,"city","sheng zhi xia xian ji xing zheng qu hua","szxxjxzqh","s"));
            // Each district code is its city code plus a two-digit suffix, and the parent is the
            // code with its last two digits zeroed: 420102 / 100 * 100 gives 420100.
            list.add(new Address(420102L,"江岸区",420100L,"district","jiang an qu","jaq","j"));
            list.add(new Address(420103L,"江汉区",420100L,"district","jiang han qu","jhq","j"));
            list.add(new Address(420104L,"硚口区",420100L,"district","qiao kou qu","qkq","q"));
            list.add(new Address(420105L,"汉阳区",420100L,"district","han yang qu","hyq","h"));
            list.add(new Address(420106L,"武昌区",420100L,"district","wu chang qu","wcq","w"));
            list.add(new Address(420107L,"青山区",420100L,"district","qing shan qu","qsq","q"));
            list.add(new Address(420111L,"洪山区",420100L,"district","hong shan qu","hsq","h"));
            list.add(new Address(420112L,"东西湖区",420100L,"district","dong xi hu qu","dxhq","d"));
            list.add(new Address(420113L,"汉南区",420100L,"district","han nan qu","hnq","h"));
            list.add(new Address(420114L,"蔡甸区",420100L,"district","cai dian qu","cdq","c"));
            list.add(new Address(420115L,"江夏区",420100L,"district","jiang xia qu","jxq","j"));
            list.add(new Address(420116L,"黄陂区",420100L,"district","huang po qu","hpq","h"));
            list.add(new Address(420117L,"新洲区",420100L,"district","xin zhou qu","xzq","x"));
            list.add(new Address(420202L,"黄石港区",420200L,"district","huang shi gang qu","hsgq","h"));
            list.add(new Address(420203L,"西塞山区",420200L,"district","xi sai shan qu","xssq","x"));
            list.add(new Address(420204L,"下陆区",420200L,"district","xia lu qu","xlq","x"));
            list.add(new Address(420205L,"铁山区",420200L,"district","tie shan qu","tsq","t"));
            // Entries whose names end in 县 or 市 are still given level "district", so the level
            // string alone does not tell these kinds apart.
            list.add(new Address(420222L,"阳新县",420200L,"district","yang xin xian","yxx","y"));
            list.add(new Address(420281L,"大冶市",420200L,"district","da ye shi","dys","d"));
            list.add(new Address(420302L,"茅箭区",420300L,"district","mao jian qu","mjq","m"));
            list.add(new Address(420303L,"张湾区",420300L,"district","zhang wan qu","zwq","z"));
            list.add(new Address(420321L,"郧县",420300L,"district","yun xian","yx","y"));
            // The abbreviation "yxx" also appears for the 420222 entry, so abbreviations and
            // initials can repeat and only the numeric code picks out one entry.
            list.add(new Address(420322L,"郧西县",420300L,"district","yun xi xian","yxx","y"));
            list.add(new Address(420323L,"竹山县",420300L,"district","zhu shan xian","zsx","z"));
            list.add(new Address(420324L,"竹溪县",420300L,"district","zhu xi xian","zxx","z"));
            list.add(new Address(420325L,"房县",420300L,"district","fang xian","fx","f"));
            list.add(new Address(420381L,"丹江口市",420300L,"district","dan jiang kou shi","djks","d"));
            list.add(new Address(420502L,"西陵区",420500L,"district","xi ling qu","xlq","x"));
            list.add(new Address(420503L,"伍家岗区",420500L,"district","wu jia gang qu","wjgq","w"));
            list.add(new Address(420504L,"点军区",420500L,"district","dian jun qu","djq","d"));
            list.add(new Address(420505L,"猇亭区",420500L,"district","yao ting qu","ytq","y"));
            list.add(new Address(420506L,"夷陵区",420500L,"district","yi ling qu","ylq","y"));
            list.add(new Address(420525L,"远安县",420500L,"district","yuan an xian","yax","y"));
            list.add(new Address(420526L,"兴山县",420500L,"district","xing shan xian","xsx","x"));
            list.add(new Address(420527L,"秭归县",420500L,"district","zi gui xian","zgx","z"));
            list.add(new Address(420528L,"长阳土家族自治县",420500L,"district","chang yang tu jia zu zi zhi xian","cytjzzzx","c"));
            list.add(new Address(420529L,"五峰土家族自治县",420500L,"district","wu feng tu jia zu zi zhi xian","wftjzzzx","w"));
            list.add(new Address(420581L,"宜都市",420500L,"district","yi dou shi","yds","y"));
            // "dys" is shared with the 420281 entry, and "ycs" appears three times in the table,
            // once as a city and twice as districts, so a lookup by abbreviation can return more
            // than one match.
            list.add(new Address(420582L,"当阳市",420500L,"district","dang yang shi","dys","d"));
            list.add(new Address(420583L,"枝江市",420500L,"district","zhi jiang shi","zjs","z"));
            list.add(new Address(420602L,"襄城区",420600L,"district","xiang cheng qu","xcq","x"));
            list.add(new Address(420606L,"樊城区",420600L,"district","fan cheng qu","fcq","f"));
            list.add(new Address(420607L,"襄州区",420600L,"district","xiang zhou qu","xzq","x"));
            list.add(new Address(420624L,"南漳县",420600L,"district","nan zhang xian","nzx","n"));
            list.add(new Address(420625L,"谷城县",420600L,"district","gu cheng xian","gcx","g"));
            list.add(new Address(420626L,"保康县",420600L,"district","bao kang xian","bkx","b"));
            list.add(new Address(420682L,"老河口市",420600L,"district","lao he kou shi","lhks","l"));
            list.add(new Address(420683L,"枣阳市",420600L,"district","zao yang shi","zys","z"));
            list.add(new Address(420684L,"宜城市",420600L,"district","yi cheng shi","ycs","y"));
            list.add(new Address(420702L,"梁子湖区",420700L,"district","liang zi hu qu","lzhq","l"));
            list.add(new Address(420703L,"华容区",420700L,"district","hua rong qu","hrq","h"));
            list.add(new Address(420704L,"鄂城区",420700L,"district","e cheng qu","ecq","e"));
            list.add(new Address(420802L,"东宝区",420800L,"district","dong bao qu","dbq","d"));
            list.add(new Address(420804L,"掇刀区",420800L,"district","duo dao qu","ddq","d"));
            list.add(new Address(420821L,"京山县",420800L,"district","jing shan xian","jsx","j"));
            list.add(new Address(420822L,"沙洋县",420800L,"district","sha yang xian","syx","s"));
            list.add(new Address(420881L,"钟祥市",420800L,"district","zhong xiang shi","zxs","z"));
            list.add(new Address(420902L,"孝南区",420900L,"district","xiao nan qu","xnq","x"));
            list.add(new Address(420921L,"孝昌县",420900L,"district","xiao chang xian","xcx","x"));
            list.add(new Address(420922L,"大悟县",420900L,"district","da wu xian","dwx","d"));
            list.add(new Address(420923L,"云梦县",420900L,"district","yun meng xian","ymx","y"));
            list.add(new Address(420981L,"应城市",420900L,"district","ying cheng shi","ycs","y"));
            list.add(new Address(420982L,"安陆市",420900L,"district","an lu shi","als","a"));
            list.add(new Address(420984L,"汉川市",420900L,"district","han chuan shi","hcs","h"));
            list.add(new Address(421002L,"沙市区",421000L,"district","sha shi qu","ssq","s"));
            list.add(new Address(421003L,"荆州区",421000L,"district","jing zhou qu","jzq","j"));
            list.add(new Address(421022L,"公安县",421000L,"district","gong an xian","gax","g"));
            // This entry and the next share both the abbreviation "jlx" and the parent 421000 and
            // differ only in code, name and full pinyin.
            list.add(new Address(421023L,"监利县",421000L,"district","jian li xian","jlx","j"));
            list.add(new Address(421024L,"江陵县",421000L,"district","jiang ling xian","jlx","j"));
            list.add(new Address(421081L,"石首市",421000L,"district","shi shou shi","sss","s"));
            list.add(new Address(421083L,"洪湖市",421000L,"district","hong hu shi","hhs","h"));
            list.add(new Address(421087L,"松滋市",421000L,"district","song zi shi","szs","s"));
            list.add(new Address(421102L,"黄州区",421100L,"district","huang zhou qu","hzq","h"));
            list.add(new Address(421121L,"团风县",421100L,"district","tuan feng xian","tfx","t"));
            list.add(new Address(421122L,"红安县",421100L,"district","hong an xian","hax","h"));
            list.add(new Address(421123L,"罗田县",421100L,"district","luo tian xian","ltx","l"));
            list.add(new Address(421124L,"英山县",421100L,"district","ying shan xian","ysx","y"));
            list.add(new Address(421125L,"浠水县",421100L,"district","xi shui xian","xsx","x"));
            list.add(new Address(421126L,"蕲春县",421100L,"district","qi chun xian","qcx","q"));
            list.add(new Address(421127L,"黄梅县",421100L,"district","huang mei xian","hmx","h"));
            list.add(new Address(421181L,"麻城市",421100L,"district","ma cheng shi","mcs","m"));
            list.add(new Address(421182L,"武穴市",421100L,"district","wu xue shi","wxs","w"));
            list.add(new Address(421202L,"咸安区",421200L,"district","xian an qu","xaq","x"));
            list.add(new Address(421221L,"嘉鱼县",421200L,"district","jia yu xian","jyx","j"));
            list.add(new Address(421222L,"通城县",421200L,"district","tong cheng xian","tcx","t"));
            list.add(new Address(421223L,"崇阳县",421200L,"district","chong yang xian","cyx","c"));
            list.add(new Address(421224L,"通山县",421200L,"district","tong shan xian","tsx","t"));
            list.add(new Address(421281L,"赤壁市",421200L,"district","chi bi shi","cbs","c"));
            list.add(new Address(421303L,"曾都区",421300L,"district","ceng dou qu","cdq","c"));
            list.add(new Address(421321L,"随县",421300L,"district","sui xian","sx","s"));
            list.add(new Address(421381L,"广水市",421300L,"district","guang shui shi","gss","g"));
            // The first district under 422800 begins with suffix 01, the same numbering the other
            // cities use, so the code pattern holds for this entry as well.
            list.add(new Address(422801L,"恩施市",422800L,"district","en shi shi","ess","e"));
            list.add(new Address(422802L,"利川市",422800L,"district","li chuan shi","lcs","l"));
            list.add(new Address(422822L,"建始县",422800L,"district","jian shi xian","jsx","j"));
            list.add(new Address(422823L,"巴东县",422800L,"district","ba dong xian","bdx","b"));
            list.add(new Address(422825L,"宣恩县",422800L,"district","xuan en xian","xex","x"));
            list.add(new Address(422826L,"咸丰县",422800L,"district","xian feng xian","xfx","x"));
            list.add(new Address(422827L,"来凤县",422800L,"district","lai feng xian","lfx","l"));
            list.add(new Address(422828L,"鹤峰县",422800L,"district","he feng xian","hfx","h"));
            // The district codes under 429000 run 04, 05, 06 and 21 with gaps between them, so
            // code cannot assume suffixes are consecutive and must match parent codes exactly.
            list.add(new Address(429004L,"仙桃市",429000L,"district","xian tao shi","xts","x"));
            list.add(new Address(429005L,"潜江市",429000L,"district","qian jiang shi","qjs","q"));
            list.add(new Address(429006L,"天门市",429000L,"district","tian men shi","tms","t"));
            // The table ends with this entry; no entry below it has a level other than "district",
            // and no entry anywhere has a district as its parent.
            list.add(new Address(429021L,"神农架林区",429000L,"district","shen nong jia lin qu","snjlq","s"));
        }
        // Reached on every call; on the first call this is the list just filled, and on later
        // calls it is the same list unchanged by this method.
        return list;
    }
}
