/*
 * Builds and caches one flat list of Address rows for Liaoning: one province row, 14 city rows and
 * 100 district-level rows, each linked to its parent through a numeric parent code. The list is
 * filled on the first getList call and kept in a static field, so every later call returns the
 * same object. Callers rebuild the province → city → district tree by matching each row's third
 * argument against another row's first. Each row also carries a spaced romanized name, its
 * syllable initials and its first letter, which can be used for search or sorting.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Address data of Liaoning province, its cities and districts, built on first use.
 */
class Liaoning {
    /**
     * Stays null until the first getList call. After that it holds the one shared list for the
     * rest of the class's life, because nothing here resets it.
     */
    private static List<Address> list;

    /**
     * Gets its result by filling the list once and returning the cached instance on every call
     * after that. The rows are added in a fixed order: the province, then the cities by ascending
     * code, then each city's districts grouped together.
     */
    public static List<Address> getList(){
        // The null check is the only thing that stops a second call from adding all 115 rows
        // again. Without it, later calls would either duplicate the data or replace the list
        // callers already hold.
        if(list==null){
            list = new ArrayList<Address>();
            // Each row is given as code, Chinese name, parent code, level, spaced romanized name,
            // initials and first letter. The province row is the root. Its parent 86 matches no
            // code in this list, so a tree walk that looks parents up here ends at this row.
            list.add(new Address(210000L,"辽宁省",86L,"province","liao ning sheng","lns","l"));
            // Each city code is its parent's code plus a two-digit city number times 100. For
            // example, 210000 + 01×100 gives 210100 for the first city, and 210000 + 14×100 gives
            // 211400 for the last.
            list.add(new Address(210100L,"沈阳市",210000L,"city","shen yang shi","sys","s"));
            list.add(new Address(210200L,"大连市",210000L,"city","da lian shi","dls","d"));
            list.add(new Address(210300L,"鞍山市",210000L,"city","an shan shi","ass","a"));
            list.add(new Address(210400L,"抚顺市",210000L,"city","fu shun shi","fss","f"));
            list.add(new Address(210500L,"本溪市",210000L,"city","ben xi shi","bxs","b"));
            list.add(new Address(210600L,"丹东市",210000L,"city","dan dong shi","dds","d"));
            list.add(new Address(210700L,"锦州市",210000L,"city","jin zhou shi","jzs","j"));
            list.add(new Address(210800L,"营口市",210000L,"city","ying kou shi","yks","y"));
            list.add(new Address(210900L,"阜新市",210000L,"city","fu xin shi","fxs","f"));
            list.add(new Address(211000L,"辽阳市",210000L,"city","liao yang shi","lys","l"));
            list.add(new Address(211100L,"盘锦市",210000L,"city","pan jin shi","pjs","p"));
            list.add(new Address(211200L,"铁岭市",210000L,"city","tie ling shi","tls","t"));
            list.add(new Address(211300L,"朝阳市",210000L,"city","chao yang shi","cys","c"));
            list.add(new Address(211400L,"葫芦岛市",210000L,"city","hu lu dao shi","hlds","h"));
            // In every district row, the parent code equals the row's own first four digits
            // followed by 00. For example, 210102 becomes 2101 + 00 = 210100, which is the first
            // city above. Codes are unique across the list, but names and initials can repeat, so
            // lookups should key on the code.
            list.add(new Address(210102L,"和平区",210100L,"district","he ping qu","hpq","h"));
            list.add(new Address(210103L,"沈河区",210100L,"district","shen he qu","shq","s"));
            list.add(new Address(210104L,"大东区",210100L,"district","da dong qu","ddq","d"));
            list.add(new Address(210105L,"皇姑区",210100L,"district","huang gu qu","hgq","h"));
            list.add(new Address(210106L,"铁西区",210100L,"district","tie xi qu","txq","t"));
            list.add(new Address(210111L,"苏家屯区",210100L,"district","su jia tun qu","sjtq","s"));
            list.add(new Address(210112L,"东陵区",210100L,"district","dong ling qu","dlq","d"));
            list.add(new Address(210113L,"沈北新区",210100L,"district","shen bei xin qu","sbxq","s"));
            list.add(new Address(210114L,"于洪区",210100L,"district","yu hong qu","yhq","y"));
            // Rows whose names end in 县 or 市 still get the level "district". For example, 210122
            // and 210181 sit under city 210100 at the same level as its 区 rows, so the level
            // string alone does not tell these kinds apart.
            list.add(new Address(210122L,"辽中县",210100L,"district","liao zhong xian","lzx","l"));
            list.add(new Address(210123L,"康平县",210100L,"district","kang ping xian","kpx","k"));
            list.add(new Address(210124L,"法库县",210100L,"district","fa ku xian","fkx","f"));
            list.add(new Address(210181L,"新民市",210100L,"district","xin min shi","xms","x"));
            list.add(new Address(210202L,"中山区",210200L,"district","zhong shan qu","zsq","z"));
            list.add(new Address(210203L,"西岗区",210200L,"district","xi gang qu","xgq","x"));
            list.add(new Address(210204L,"沙河口区",210200L,"district","sha he kou qu","shkq","s"));
            list.add(new Address(210211L,"甘井子区",210200L,"district","gan jing zi qu","gjzq","g"));
            list.add(new Address(210212L,"旅顺口区",210200L,"district","lv shun kou qu","lskq","l"));
            list.add(new Address(210213L,"金州区",210200L,"district","jin zhou qu","jzq","j"));
            list.add(new Address(210224L,"长海县",210200L,"district","chang hai xian","chx","c"));
            list.add(new Address(210281L,"瓦房店市",210200L,"district","wa fang dian shi","wfds","w"));
            list.add(new Address(210282L,"普兰店市",210200L,"district","pu lan dian shi","plds","p"));
            list.add(new Address(210283L,"庄河市",210200L,"district","zhuang he shi","zhs","z"));
            list.add(new Address(210302L,"铁东区",210300L,"district","tie dong qu","tdq","t"));
            // This row has the same name and initials "txq" as 210106 under city 210100. Only the
            // code 210303 and the parent 210300 tell the two rows apart.
            list.add(new Address(210303L,"铁西区",210300L,"district","tie xi qu","txq","t"));
            list.add(new Address(210304L,"立山区",210300L,"district","li shan qu","lsq","l"));
            list.add(new Address(210311L,"千山区",210300L,"district","qian shan qu","qsq","q"));
            list.add(new Address(210321L,"台安县",210300L,"district","tai an xian","tax","t"));
            // The initials take one letter from each syllable of the spaced name. Here "xiu yan
            // man zu zi zhi xian" has seven syllables, which gives "xymzzzx", and the last field
            // repeats only the first of those letters, "x".
            list.add(new Address(210323L,"岫岩满族自治县",210300L,"district","xiu yan man zu zi zhi xian","xymzzzx","x"));
            list.add(new Address(210381L,"海城市",210300L,"district","hai cheng shi","hcs","h"));
            list.add(new Address(210402L,"新抚区",210400L,"district","xin fu qu","xfq","x"));
            list.add(new Address(210403L,"东洲区",210400L,"district","dong zhou qu","dzq","d"));
            list.add(new Address(210404L,"望花区",210400L,"district","wang hua qu","whq","w"));
            list.add(new Address(210411L,"顺城区",210400L,"district","shun cheng qu","scq","s"));
            list.add(new Address(210421L,"抚顺县",210400L,"district","fu shun xian","fsx","f"));
            list.add(new Address(210422L,"新宾满族自治县",210400L,"district","xin bin man zu zi zhi xian","xbmzzzx","x"));
            list.add(new Address(210423L,"清原满族自治县",210400L,"district","qing yuan man zu zi zhi xian","qymzzzx","q"));
            list.add(new Address(210502L,"平山区",210500L,"district","ping shan qu","psq","p"));
            list.add(new Address(210503L,"溪湖区",210500L,"district","xi hu qu","xhq","x"));
            list.add(new Address(210504L,"明山区",210500L,"district","ming shan qu","msq","m"));
            list.add(new Address(210505L,"南芬区",210500L,"district","nan fen qu","nfq","n"));
            list.add(new Address(210521L,"本溪满族自治县",210500L,"district","ben xi man zu zi zhi xian","bxmzzzx","b"));
            list.add(new Address(210522L,"桓仁满族自治县",210500L,"district","huan ren man zu zi zhi xian","hrmzzzx","h"));
            list.add(new Address(210602L,"元宝区",210600L,"district","yuan bao qu","ybq","y"));
            list.add(new Address(210603L,"振兴区",210600L,"district","zhen xing qu","zxq","z"));
            list.add(new Address(210604L,"振安区",210600L,"district","zhen an qu","zaq","z"));
            list.add(new Address(210624L,"宽甸满族自治县",210600L,"district","kuan dian man zu zi zhi xian","kdmzzzx","k"));
            list.add(new Address(210681L,"东港市",210600L,"district","dong gang shi","dgs","d"));
            list.add(new Address(210682L,"凤城市",210600L,"district","feng cheng shi","fcs","f"));
            list.add(new Address(210702L,"古塔区",210700L,"district","gu ta qu","gtq","g"));
            list.add(new Address(210703L,"凌河区",210700L,"district","ling he qu","lhq","l"));
            list.add(new Address(210711L,"太和区",210700L,"district","tai he qu","thq","t"));
            list.add(new Address(210726L,"黑山县",210700L,"district","hei shan xian","hsx","h"));
            list.add(new Address(210727L,"义县",210700L,"district","yi xian","yx","y"));
            list.add(new Address(210781L,"凌海市",210700L,"district","ling hai shi","lhs","l"));
            list.add(new Address(210782L,"北镇市",210700L,"district","bei zhen shi","bzs","b"));
            list.add(new Address(210802L,"站前区",210800L,"district","zhan qian qu","zqq","z"));
            list.add(new Address(210803L,"西市区",210800L,"district","xi shi qu","xsq","x"));
            list.add(new Address(210804L,"鲅鱼圈区",210800L,"district","ba yu quan qu","byqq","b"));
            list.add(new Address(210811L,"老边区",210800L,"district","lao bian qu","lbq","l"));
            list.add(new Address(210881L,"盖州市",210800L,"district","gai zhou shi","gzs","g"));
            list.add(new Address(210882L,"大石桥市",210800L,"district","da shi qiao shi","dsqs","d"));
            list.add(new Address(210902L,"海州区",210900L,"district","hai zhou qu","hzq","h"));
            list.add(new Address(210903L,"新邱区",210900L,"district","xin qiu qu","xqq","x"));
            list.add(new Address(210904L,"太平区",210900L,"district","tai ping qu","tpq","t"));
            list.add(new Address(210905L,"清河门区",210900L,"district","qing he men qu","qhmq","q"));
            // This row shares the initials "xhq" with 210503 under city 210500, so a search by
            // initials returns both rows.
            list.add(new Address(210911L,"细河区",210900L,"district","xi he qu","xhq","x"));
            list.add(new Address(210921L,"阜新蒙古族自治县",210900L,"district","fu xin meng gu zu zi zhi xian","fxmgzzzx","f"));
            list.add(new Address(210922L,"彰武县",210900L,"district","zhang wu xian","zwx","z"));
            list.add(new Address(211002L,"白塔区",211000L,"district","bai ta qu","btq","b"));
            list.add(new Address(211003L,"文圣区",211000L,"district","wen sheng qu","wsq","w"));
            list.add(new Address(211004L,"宏伟区",211000L,"district","hong wei qu","hwq","h"));
            list.add(new Address(211005L,"弓长岭区",211000L,"district","gong chang ling qu","gclq","g"));
            list.add(new Address(211011L,"太子河区",211000L,"district","tai zi he qu","tzhq","t"));
            list.add(new Address(211021L,"辽阳县",211000L,"district","liao yang xian","lyx","l"));
            list.add(new Address(211081L,"灯塔市",211000L,"district","deng ta shi","dts","d"));
            list.add(new Address(211102L,"双台子区",211100L,"district","shuang tai zi qu","stzq","s"));
            list.add(new Address(211103L,"兴隆台区",211100L,"district","xing long tai qu","xltq","x"));
            list.add(new Address(211121L,"大洼县",211100L,"district","da wa xian","dwx","d"));
            list.add(new Address(211122L,"盘山县",211100L,"district","pan shan xian","psx","p"));
            list.add(new Address(211202L,"银州区",211200L,"district","yin zhou qu","yzq","y"));
            list.add(new Address(211204L,"清河区",211200L,"district","qing he qu","qhq","q"));
            list.add(new Address(211221L,"铁岭县",211200L,"district","tie ling xian","tlx","t"));
            list.add(new Address(211223L,"西丰县",211200L,"district","xi feng xian","xfx","x"));
            list.add(new Address(211224L,"昌图县",211200L,"district","chang tu xian","ctx","c"));
            list.add(new Address(211281L,"调兵山市",211200L,"district","diao bing shan shi","dbss","d"));
            list.add(new Address(211282L,"开原市",211200L,"district","kai yuan shi","kys","k"));
            list.add(new Address(211302L,"双塔区",211300L,"district","shuang ta qu","stq","s"));
            list.add(new Address(211303L,"龙城区",211300L,"district","long cheng qu","lcq","l"));
            list.add(new Address(211321L,"朝阳县",211300L,"district","chao yang xian","cyx","c"));
            list.add(new Address(211322L,"建平县",211300L,"district","jian ping xian","jpx","j"));
            list.add(new Address(211324L,"喀喇沁左翼蒙古族自治县",211300L,"district","ka la qin zuo yi meng gu zu zi zhi xian","klqzymgzzzx","k"));
            list.add(new Address(211381L,"北票市",211300L,"district","bei piao shi","bps","b"));
            // This row has the initials "lys", the same as city 211000. It also shares "l" as its
            // first letter with many other rows, so those two fields only narrow a search and do
            // not pick out one place.
            list.add(new Address(211382L,"凌源市",211300L,"district","ling yuan shi","lys","l"));
            // Along with 210304 under city 210300, this row has the initials "lsq". This is
            // another case where only the code tells the rows apart.
            list.add(new Address(211402L,"连山区",211400L,"district","lian shan qu","lsq","l"));
            list.add(new Address(211403L,"龙港区",211400L,"district","long gang qu","lgq","l"));
            list.add(new Address(211404L,"南票区",211400L,"district","nan piao qu","npq","n"));
            list.add(new Address(211421L,"绥中县",211400L,"district","sui zhong xian","szx","s"));
            list.add(new Address(211422L,"建昌县",211400L,"district","jian chang xian","jcx","j"));
            list.add(new Address(211481L,"兴城市",211400L,"district","xing cheng shi","xcs","x"));


        }
        // Returns the cached ArrayList itself rather than a copy. Any add, remove or sort done by
        // a caller changes what every later getList call sees.
        return list;

    }

}
