/*
 * Builds, on first request, one cached list of Address records for Jiangsu: the province, its
 * thirteen cities and the districts under each city, 114 entries in all. Each record carries a
 * numeric code, the Chinese name, the parent's code, a level tag, a space-separated romanized
 * name, its initials and a first letter. Records are linked only through the parent code, so a
 * caller rebuilds the tree by matching parent codes to codes. Later calls return the same list
 * without rebuilding it, and nothing else in the class touches that state.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private holder with only static members, so it is used through the class and never needs
 * an instance.
 */
class Jiangsu {

    /**
     * Stays null until the first getList call fills it. After that it holds the single shared list
     * that every caller receives.
     */
    private static List<Address> list;

    /**
     * Returns the cached list and creates it only when the field is still null. The caller gets
     * the stored list itself, not a copy, so any element a caller adds or removes shows up in
     * every later call.
     */
    public static List<Address> getList(){
        // This null check is the only guard against rebuilding. Once the field is set, the block
        // is skipped and no entry is added a second time.
        if(list == null){
            list = new ArrayList<Address>();
            // The root entry comes first, and its parent code 86 matches no code in this list, so
            // a lookup that climbs parent codes ends here. Each city code below is the province
            // code plus a multiple of 100, for example 320100 to 321300, and each city names
            // 320000 as its parent.
            list.add(new Address(320000L,"江苏省",86L,"province","jiang su sheng","jss","j"));
            //省内
            list.add(new Address(320100L,"南京市",320000L,"city","nan jing shi","njs","n"));
            // The arguments follow the same pattern in every entry: the initials field is the
            // first letter of each romanized syllable, so wu xi shi gives wxs. The last field is
            // the first of those letters, here w.
            list.add(new Address(320200L,"无锡市",320000L,"city","wu xi shi","wxs","w"));
            list.add(new Address(320300L,"徐州市",320000L,"city","xu zhou shi","xzs","x"));
            list.add(new Address(320400L,"常州市",320000L,"city","chang zhou shi","czs","c"));
            list.add(new Address(320500L,"苏州市",320000L,"city","su zhou shi","szs","s"));
            list.add(new Address(320600L,"南通市",320000L,"city","nan tong shi","nts","n"));
            list.add(new Address(320700L,"连云港市",320000L,"city","lian yun gang shi","lygs","l"));
            list.add(new Address(320800L,"淮安市",320000L,"city","huai an shi","has","h"));
            list.add(new Address(320900L,"盐城市",320000L,"city","yan cheng shi","ycs","y"));
            list.add(new Address(321000L,"扬州市",320000L,"city","yang zhou shi","yzs","y"));
            list.add(new Address(321100L,"镇江市",320000L,"city","zhen jiang shi","zjs","z"));
            list.add(new Address(321200L,"泰州市",320000L,"city","tai zhou shi","tzs","t"));
            list.add(new Address(321300L,"宿迁市",320000L,"city","su qian shi","sqs","s"));
            //南京
            list.add(new Address(320102L,"玄武区",320100L,"district","xuan wu qu","xwq","x"));
            // Inside each city group, codes rise but skip numbers, for example 320102 then 320104.
            // Code arithmetic such as adding one does not reach the next entry, so callers have to
            // search by code.
            list.add(new Address(320104L,"秦淮区",320100L,"district","qin huai qu","qhq","q"));
            list.add(new Address(320105L,"建邺区",320100L,"district","jian ye qu","jyq","j"));
            // This name also appears under Xuzhou as 320302, with the same romanization and
            // initials. A name alone does not pick out one entry, and lookups need the code or the
            // parent code as well.
            list.add(new Address(320106L,"鼓楼区",320100L,"district","gu lou qu","glq","g"));
            list.add(new Address(320111L,"浦口区",320100L,"district","pu kou qu","pkq","p"));
            list.add(new Address(320113L,"栖霞区",320100L,"district","qi xia qu","qxq","q"));
            list.add(new Address(320114L,"雨花台区",320100L,"district","yu hua tai qu","yhtq","y"));
            list.add(new Address(320115L,"江宁区",320100L,"district","jiang ning qu","jnq","j"));
            list.add(new Address(320116L,"六合区",320100L,"district","liu he qu","lhq","l"));
            list.add(new Address(320117L,"溧水区",320100L,"district","li shui qu","lsq","l"));
            list.add(new Address(320118L,"高淳区",320100L,"district","gao chun qu","gcq","g"));
            //无锡
            list.add(new Address(320202L,"崇安区",320200L,"district","chong an qu","caq","c"));
            list.add(new Address(320203L,"南长区",320200L,"district","nan chang qu","ncq","n"));
            list.add(new Address(320204L,"北塘区",320200L,"district","bei tang qu","btq","b"));
            list.add(new Address(320205L,"锡山区",320200L,"district","xi shan qu","xsq","x"));
            list.add(new Address(320206L,"惠山区",320200L,"district","hui shan qu","hsq","h"));
            list.add(new Address(320211L,"滨湖区",320200L,"district","bin hu qu","bhq","b"));
            // Entries whose names end in shi or xian are still tagged district, as here and at
            // 320321. Anything that filters on the level string treats them the same as qu
            // entries.
            list.add(new Address(320281L,"江阴市",320200L,"district","jiang yin shi","jys","j"));
            list.add(new Address(320282L,"宜兴市",320200L,"district","yi xing shi","yxs","y"));
            //徐州
            list.add(new Address(320302L,"鼓楼区",320300L,"district","gu lou qu","glq","g"));
            // Every district code shares its first four digits with its city's code. Here 320303
            // and its parent 320300 both start with 3203, which matches the parent code given in
            // each entry.
            list.add(new Address(320303L,"云龙区",320300L,"district","yun long qu","ylq","y"));
            list.add(new Address(320305L,"贾汪区",320300L,"district","jia wang qu","jwq","j"));
            list.add(new Address(320311L,"泉山区",320300L,"district","quan shan qu","qsq","q"));
            list.add(new Address(320312L,"铜山区",320300L,"district","tong shan qu","tsq","t"));
            list.add(new Address(320321L,"丰县",320300L,"district","feng xian","fx","f"));
            list.add(new Address(320322L,"沛县",320300L,"district","pei xian","px","p"));
            list.add(new Address(320324L,"睢宁县",320300L,"district","sui ning xian","snx","s"));
            list.add(new Address(320381L,"新沂市",320300L,"district","xin yi shi","xys","x"));
            list.add(new Address(320382L,"邳州市",320300L,"district","pi zhou shi","pzs","p"));
            //常州
            list.add(new Address(320402L,"天宁区",320400L,"district","tian ning qu","tnq","t"));
            list.add(new Address(320404L,"钟楼区",320400L,"district","zhong lou qu","zlq","z"));
            list.add(new Address(320405L,"戚墅堰区",320400L,"district","qi shu yan qu","qsyq","q"));
            list.add(new Address(320411L,"新北区",320400L,"district","xin bei qu","xbq","x"));
            list.add(new Address(320412L,"武进区",320400L,"district","wu jin qu","wjq","w"));
            list.add(new Address(320481L,"溧阳市",320400L,"district","li yang shi","lys","l"));
            list.add(new Address(320482L,"金坛市",320400L,"district","jin tan shi","jts","j"));
            //苏州
            list.add(new Address(320505L,"虎丘区",320500L,"district","hu qiu qu","hqq","h"));
            list.add(new Address(320506L,"吴中区",320500L,"district","wu zhong qu","wzq","w"));
            list.add(new Address(320507L,"相城区",320500L,"district","xiang cheng qu","xcq","x"));
            list.add(new Address(320508L,"姑苏区",320500L,"district","gu su qu","gsq","g"));
            // The initials wjq also appear at 320412 in Changzhou. Initials and first letters are
            // search keys that can match several entries, not unique identifiers.
            list.add(new Address(320509L,"吴江区",320500L,"district","wu jiang qu","wjq","w"));
            list.add(new Address(320581L,"常熟市",320500L,"district","chang shu shi","css","c"));
            list.add(new Address(320582L,"张家港市",320500L,"district","zhang jia gang shi","zjgs","z"));
            list.add(new Address(320583L,"昆山市",320500L,"district","kun shan shi","kss","k"));
            list.add(new Address(320585L,"太仓市",320500L,"district","tai cang shi","tcs","t"));
            //南通
            list.add(new Address(320602L,"崇川区",320600L,"district","chong chuan qu","ccq","c"));
            list.add(new Address(320611L,"港闸区",320600L,"district","gang zha qu","gzq","g"));
            list.add(new Address(320612L,"通州区",320600L,"district","tong zhou qu","tzq","t"));
            list.add(new Address(320621L,"海安县",320600L,"district","hai an xian","hax","h"));
            list.add(new Address(320623L,"如东县",320600L,"district","ru dong xian","rdx","r"));
            list.add(new Address(320681L,"启东市",320600L,"district","qi dong shi","qds","q"));
            list.add(new Address(320682L,"如皋市",320600L,"district","ru gao shi","rgs","r"));
            list.add(new Address(320684L,"海门市",320600L,"district","hai men shi","hms","h"));
            //连云港
            list.add(new Address(320703L,"连云区",320700L,"district","lian yun qu","lyq","l"));
            list.add(new Address(320705L,"新浦区",320700L,"district","xin pu qu","xpq","x"));
            list.add(new Address(320706L,"海州区",320700L,"district","hai zhou qu","hzq","h"));
            list.add(new Address(320721L,"赣榆县",320700L,"district","gan yu xian","gyx","g"));
            list.add(new Address(320722L,"东海县",320700L,"district","dong hai xian","dhx","d"));
            // This gives gyx, the same initials as 320721 two lines up, so even within one city a
            // search by initials can return more than one entry.
            list.add(new Address(320723L,"灌云县",320700L,"district","guan yun xian","gyx","g"));
            list.add(new Address(320724L,"灌南县",320700L,"district","guan nan xian","gnx","g"));
            //淮安
            list.add(new Address(320802L,"清河区",320800L,"district","qing he qu","qhq","q"));
            list.add(new Address(320803L,"淮安区",320800L,"district","huai an qu","haq","h"));
            list.add(new Address(320804L,"淮阴区",320800L,"district","huai yin qu","hyq","h"));
            list.add(new Address(320811L,"清浦区",320800L,"district","qing pu qu","qpq","q"));
            list.add(new Address(320826L,"涟水县",320800L,"district","lian shui xian","lsx","l"));
            list.add(new Address(320829L,"洪泽县",320800L,"district","hong ze xian","hzx","h"));
            list.add(new Address(320830L,"盱眙县",320800L,"district","xu yi xian","xyx","x"));
            list.add(new Address(320831L,"金湖县",320800L,"district","jin hu xian","jhx","j"));
            //盐城
            list.add(new Address(320902L,"亭湖区",320900L,"district","ting hu qu","thq","t"));
            list.add(new Address(320903L,"盐都区",320900L,"district","yan dou qu","ydq","y"));
            list.add(new Address(320921L,"响水县",320900L,"district","xiang shui xian","xsx","x"));
            list.add(new Address(320922L,"滨海县",320900L,"district","bin hai xian","bhx","b"));
            list.add(new Address(320923L,"阜宁县",320900L,"district","fu ning xian","fnx","f"));
            list.add(new Address(320924L,"射阳县",320900L,"district","she yang xian","syx","s"));
            list.add(new Address(320925L,"建湖县",320900L,"district","jian hu xian","jhx","j"));
            // These entries use the same district tag and the same parent code, 320900, as the qu
            // and xian entries above, so sorting by level cannot separate them.
            list.add(new Address(320981L,"东台市",320900L,"district","dong tai shi","dts","d"));
            list.add(new Address(320982L,"大丰市",320900L,"district","da feng shi","dfs","d"));
            //扬州
            list.add(new Address(321002L,"广陵区",321000L,"district","guang ling qu","glq","g"));
            list.add(new Address(321003L,"邗江区",321000L,"district","han jiang qu","hjq","h"));
            list.add(new Address(321012L,"江都区",321000L,"district","jiang dou qu","jdq","j"));
            list.add(new Address(321023L,"宝应县",321000L,"district","bao ying xian","byx","b"));
            // The initials yzs are shared by the city entry 321000 and by 321182 under Zhenjiang.
            // A search by initials can return a city together with districts from different
            // cities.
            list.add(new Address(321081L,"仪征市",321000L,"district","yi zheng shi","yzs","y"));
            list.add(new Address(321084L,"高邮市",321000L,"district","gao you shi","gys","g"));
            //镇江
            list.add(new Address(321102L,"京口区",321100L,"district","jing kou qu","jkq","j"));
            list.add(new Address(321111L,"润州区",321100L,"district","run zhou qu","rzq","r"));
            list.add(new Address(321112L,"丹徒区",321100L,"district","dan tu qu","dtq","d"));
            list.add(new Address(321181L,"丹阳市",321100L,"district","dan yang shi","dys","d"));
            list.add(new Address(321182L,"扬中市",321100L,"district","yang zhong shi","yzs","y"));
            list.add(new Address(321183L,"句容市",321100L,"district","ju rong shi","jrs","j"));
            //泰州
            list.add(new Address(321202L,"海陵区",321200L,"district","hai ling qu","hlq","h"));
            list.add(new Address(321203L,"高港区",321200L,"district","gao gang qu","ggq","g"));
            list.add(new Address(321204L,"姜堰区",321200L,"district","jiang yan qu","jyq","j"));
            list.add(new Address(321281L,"兴化市",321200L,"district","xing hua shi","xhs","x"));
            list.add(new Address(321282L,"靖江市",321200L,"district","jing jiang shi","jjs","j"));
            list.add(new Address(321283L,"泰兴市",321200L,"district","tai xing shi","txs","t"));
            //宿迁
            list.add(new Address(321302L,"宿城区",321300L,"district","su cheng qu","scq","s"));
            list.add(new Address(321311L,"宿豫区",321300L,"district","su yu qu","syq","s"));
            list.add(new Address(321322L,"沭阳县",321300L,"district","shu yang xian","syx","s"));
            // The initials syx here match 321322 just above and 320924 in Yancheng. In this group
            // every first letter is s, so a first-letter filter returns all five Suqian entries.
            list.add(new Address(321323L,"泗阳县",321300L,"district","si yang xian","syx","s"));
            list.add(new Address(321324L,"泗洪县",321300L,"district","si hong xian","shx","s"));
        }
        // The list is in insertion order: province, then cities, then districts grouped by city in
        // rising code order. Callers that list children in order can rely on this order and do not
        // need to sort.
        return list;
    }
}
