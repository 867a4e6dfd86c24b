/*
 * Builds and caches a fixed table of Jilin province's administrative divisions as Address objects:
 * one province row, its 9 cities and their 60 lower-level units. Each row is linked upward by a
 * parent code, so a caller can rebuild the tree by matching one row's parent value against another
 * row's code. The list is built on the first call to getList and kept in a static field, so every
 * later call gets the same list without rebuilding it. Row order is province first, then all
 * cities, then lower units grouped by parent in the same order as their cities.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no modifier, so only classes in the com.tellatec.xntalk.utils package can call it; it
 * declares no constructor and holds only static state.
 */
class Jilin {
    /**
     * Stays null until the first getList call fills it, and is never reassigned afterwards.
     */
    private static List<Address> list;

    /**
     * Returns the 70-row list. Lookups by code work by walking parents: 220281 (蛟河市) has parent
     * 220200 (吉林市), whose parent is 220000, the province.
     */
    public static List<Address> getList(){
        // The null check runs the long fill below only once; any later call skips straight to the
        // return.
        if (list == null) {
            list = new ArrayList<Address>();
            // The seven arguments passed here, in order, are the code, the Chinese name, the
            // parent code, the level string, the spaced pinyin, the pinyin initials and the first
            // letter. The province's parent is 86, a code that no row in this list carries, so
            // walking upward stops here.
            list.add(new Address(Long.valueOf(220000L),"吉林省",Long.valueOf(86L),"province","ji lin sheng","jls","j"));
            // City codes follow 22xx00, where the middle two digits number the city, and every
            // city row uses 220000 as its parent.
            list.add(new Address(Long.valueOf(220100L),"长春市",Long.valueOf(220000L),"city","chang chun shi","ccs","c"));
            list.add(new Address(Long.valueOf(220200L),"吉林市",Long.valueOf(220000L),"city","ji lin shi","jls","j"));
            list.add(new Address(Long.valueOf(220300L),"四平市",Long.valueOf(220000L),"city","si ping shi","sps","s"));
            list.add(new Address(Long.valueOf(220400L),"辽源市",Long.valueOf(220000L),"city","liao yuan shi","lys","l"));
            list.add(new Address(Long.valueOf(220500L),"通化市",Long.valueOf(220000L),"city","tong hua shi","ths","t"));
            list.add(new Address(Long.valueOf(220600L),"白山市",Long.valueOf(220000L),"city","bai shan shi","bss","b"));
            list.add(new Address(Long.valueOf(220700L),"松原市",Long.valueOf(220000L),"city","song yuan shi","sys","s"));
            list.add(new Address(Long.valueOf(220800L),"白城市",Long.valueOf(220000L),"city","bai cheng shi","bcs","b"));
            // This city's code, 222400, breaks the 220100 to 220800 run, so code ranges can't be
            // used to find cities; the level string "city" and parent 220000 still mark it.
            list.add(new Address(Long.valueOf(222400L),"延边朝鲜族自治州",Long.valueOf(220000L),"city","yan bian chao xian zu zi zhi zhou","ybcxzzzz","y"));
            // All 60 rows below the cities use the level string "district," even when the name
            // ends in 县 (county) or 市 (city). For example, 九台市 is a district-level row under 长春市.
            // So the level string alone does not separate these kinds of unit.
            list.add(new Address(Long.valueOf(220102L),"南关区",Long.valueOf(220100L),"district","nan guan qu","ngq","n"));
            list.add(new Address(Long.valueOf(220103L),"宽城区",Long.valueOf(220100L),"district","kuan cheng qu","kcq","k"));
            // The initials string is not unique: "cyq" appears here and again for 昌邑区 and 船营区, and
            // "jls" is shared by the province and 吉林市. Only the numeric code tells these rows
            // apart.
            list.add(new Address(Long.valueOf(220104L),"朝阳区",Long.valueOf(220100L),"district","chao yang qu","cyq","c"));
            list.add(new Address(Long.valueOf(220105L),"二道区",Long.valueOf(220100L),"district","er dao qu","edq","e"));
            list.add(new Address(Long.valueOf(220106L),"绿园区",Long.valueOf(220100L),"district","lv yuan qu","lyq","l"));
            list.add(new Address(Long.valueOf(220112L),"双阳区",Long.valueOf(220100L),"district","shuang yang qu","syq","s"));
            list.add(new Address(Long.valueOf(220122L),"农安县",Long.valueOf(220100L),"district","nong an xian","nax","n"));
            // A code ending in 8x belongs to a county-level city, while 0x and 2x mark districts
            // and counties. The parent is still the prefecture, 220100.
            list.add(new Address(Long.valueOf(220181L),"九台市",Long.valueOf(220100L),"district","jiu tai shi","jts","j"));
            list.add(new Address(Long.valueOf(220182L),"榆树市",Long.valueOf(220100L),"district","yu shu shi","yss","y"));
            list.add(new Address(Long.valueOf(220183L),"德惠市",Long.valueOf(220100L),"district","de hui shi","dhs","d"));
            list.add(new Address(Long.valueOf(220202L),"昌邑区",Long.valueOf(220200L),"district","chang yi qu","cyq","c"));
            list.add(new Address(Long.valueOf(220203L),"龙潭区",Long.valueOf(220200L),"district","long tan qu","ltq","l"));
            list.add(new Address(Long.valueOf(220204L),"船营区",Long.valueOf(220200L),"district","chuan ying qu","cyq","c"));
            list.add(new Address(Long.valueOf(220211L),"丰满区",Long.valueOf(220200L),"district","feng man qu","fmq","f"));
            list.add(new Address(Long.valueOf(220221L),"永吉县",Long.valueOf(220200L),"district","yong ji xian","yjx","y"));
            list.add(new Address(Long.valueOf(220281L),"蛟河市",Long.valueOf(220200L),"district","jiao he shi","jhs","j"));
            list.add(new Address(Long.valueOf(220282L),"桦甸市",Long.valueOf(220200L),"district","hua dian shi","hds","h"));
            list.add(new Address(Long.valueOf(220283L),"舒兰市",Long.valueOf(220200L),"district","shu lan shi","sls","s"));
            list.add(new Address(Long.valueOf(220284L),"磐石市",Long.valueOf(220200L),"district","pan shi shi","pss","p"));
            list.add(new Address(Long.valueOf(220302L),"铁西区",Long.valueOf(220300L),"district","tie xi qu","txq","t"));
            list.add(new Address(Long.valueOf(220303L),"铁东区",Long.valueOf(220300L),"district","tie dong qu","tdq","t"));
            list.add(new Address(Long.valueOf(220322L),"梨树县",Long.valueOf(220300L),"district","li shu xian","lsx","l"));
            list.add(new Address(Long.valueOf(220323L),"伊通满族自治县",Long.valueOf(220300L),"district","yi tong man zu zi zhi xian","ytmzzzx","y"));
            list.add(new Address(Long.valueOf(220381L),"公主岭市",Long.valueOf(220300L),"district","gong zhu ling shi","gzls","g"));
            list.add(new Address(Long.valueOf(220382L),"双辽市",Long.valueOf(220300L),"district","shuang liao shi","sls","s"));
            list.add(new Address(Long.valueOf(220402L),"龙山区",Long.valueOf(220400L),"district","long shan qu","lsq","l"));
            list.add(new Address(Long.valueOf(220403L),"西安区",Long.valueOf(220400L),"district","xi an qu","xaq","x"));
            list.add(new Address(Long.valueOf(220421L),"东丰县",Long.valueOf(220400L),"district","dong feng xian","dfx","d"));
            list.add(new Address(Long.valueOf(220422L),"东辽县",Long.valueOf(220400L),"district","dong liao xian","dlx","d"));
            list.add(new Address(Long.valueOf(220502L),"东昌区",Long.valueOf(220500L),"district","dong chang qu","dcq","d"));
            list.add(new Address(Long.valueOf(220503L),"二道江区",Long.valueOf(220500L),"district","er dao jiang qu","edjq","e"));
            list.add(new Address(Long.valueOf(220521L),"通化县",Long.valueOf(220500L),"district","tong hua xian","thx","t"));
            list.add(new Address(Long.valueOf(220523L),"辉南县",Long.valueOf(220500L),"district","hui nan xian","hnx","h"));
            list.add(new Address(Long.valueOf(220524L),"柳河县",Long.valueOf(220500L),"district","liu he xian","lhx","l"));
            list.add(new Address(Long.valueOf(220581L),"梅河口市",Long.valueOf(220500L),"district","mei he kou shi","mhks","m"));
            list.add(new Address(Long.valueOf(220582L),"集安市",Long.valueOf(220500L),"district","ji an shi","jas","j"));
            list.add(new Address(Long.valueOf(220602L),"浑江区",Long.valueOf(220600L),"district","hun jiang qu","hjq","h"));
            list.add(new Address(Long.valueOf(220605L),"江源区",Long.valueOf(220600L),"district","jiang yuan qu","jyq","j"));
            list.add(new Address(Long.valueOf(220621L),"抚松县",Long.valueOf(220600L),"district","fu song xian","fsx","f"));
            list.add(new Address(Long.valueOf(220622L),"靖宇县",Long.valueOf(220600L),"district","jing yu xian","jyx","j"));
            list.add(new Address(Long.valueOf(220623L),"长白朝鲜族自治县",Long.valueOf(220600L),"district","chang bai chao xian zu zi zhi xian","cbcxzzzx","c"));
            list.add(new Address(Long.valueOf(220681L),"临江市",Long.valueOf(220600L),"district","lin jiang shi","ljs","l"));
            list.add(new Address(Long.valueOf(220702L),"宁江区",Long.valueOf(220700L),"district","ning jiang qu","njq","n"));
            // The longest name in the table: its pinyin runs to eleven syllables and its initials
            // string to eleven letters, while the last field is still the single letter "q."
            list.add(new Address(Long.valueOf(220721L),"前郭尔罗斯蒙古族自治县",Long.valueOf(220700L),"district","qian guo er luo si meng gu zu zi zhi xian","qgelsmgzzzx","q"));
            list.add(new Address(Long.valueOf(220722L),"长岭县",Long.valueOf(220700L),"district","chang ling xian","clx","c"));
            list.add(new Address(Long.valueOf(220723L),"乾安县",Long.valueOf(220700L),"district","qian an xian","qax","q"));
            list.add(new Address(Long.valueOf(220781L),"扶余市",Long.valueOf(220700L),"district","fu yu shi","fys","f"));
            list.add(new Address(Long.valueOf(220802L),"洮北区",Long.valueOf(220800L),"district","tao bei qu","tbq","t"));
            list.add(new Address(Long.valueOf(220821L),"镇赉县",Long.valueOf(220800L),"district","zhen lai xian","zlx","z"));
            list.add(new Address(Long.valueOf(220822L),"通榆县",Long.valueOf(220800L),"district","tong yu xian","tyx","t"));
            list.add(new Address(Long.valueOf(220881L),"洮南市",Long.valueOf(220800L),"district","tao nan shi","tns","t"));
            list.add(new Address(Long.valueOf(220882L),"大安市",Long.valueOf(220800L),"district","da an shi","das","d"));
            // The children of 222400 come last and share its 2224 prefix. In this table, a lower
            // unit's code shares its first four digits with its parent's code.
            list.add(new Address(Long.valueOf(222401L),"延吉市",Long.valueOf(222400L),"district","yan ji shi","yjs","y"));
            list.add(new Address(Long.valueOf(222402L),"图们市",Long.valueOf(222400L),"district","tu men shi","tms","t"));
            list.add(new Address(Long.valueOf(222403L),"敦化市",Long.valueOf(222400L),"district","dun hua shi","dhs","d"));
            list.add(new Address(Long.valueOf(222404L),"珲春市",Long.valueOf(222400L),"district","hun chun shi","hcs","h"));
            list.add(new Address(Long.valueOf(222405L),"龙井市",Long.valueOf(222400L),"district","long jing shi","ljs","l"));
            list.add(new Address(Long.valueOf(222406L),"和龙市",Long.valueOf(222400L),"district","he long shi","hls","h"));
            list.add(new Address(Long.valueOf(222424L),"汪清县",Long.valueOf(222400L),"district","wang qing xian","wqx","w"));
            list.add(new Address(Long.valueOf(222426L),"安图县",Long.valueOf(222400L),"district","an tu xian","atx","a"));
        }
        // The same list object is returned on every call, so anything a caller changes in it is
        // seen by all later callers.
        return list;
    }
}
