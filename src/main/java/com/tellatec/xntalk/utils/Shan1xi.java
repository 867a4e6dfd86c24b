/*
 * Builds an in-memory table of Shanxi province's administrative divisions as Address rows and
 * hands it out through one static accessor. The first call to getList fills a static list with 131
 * rows: one province, its 11 cities, and every county-level entry under those cities. Later calls
 * return that same list without rebuilding it. The rows link to each other only by numeric codes,
 * so any tree has to be built by callers matching each row's parent code to another row's own
 * code.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private holder with no instance state; callers outside this package cannot reach it
 * directly. All of its data sits behind the static getList method.
 */
class Shan1xi {
    /**
     * Stays null until the first getList call fills it, and holds one shared list after that.
     * Nothing in this class clears or reassigns it later.
     */
    private static List<Address> list;
    /**
     * Returns the whole table in insertion order: province first, then cities, then county-level
     * rows grouped by city in ascending code order. A caller looking up one row must scan the
     * list, because no index or map is kept.
     */
    public static List<Address> getList(){
        // The null test makes the build run once. If the field were filled on every call instead,
        // each call would append another 131 rows to the same list and every row would appear more
        // than once.
        if(list==null){
            list=new ArrayList<Address>();
            // Every row passes its arguments in this order: its own code, the Chinese name, the
            // parent's code, a level string, the spaced romanized reading, the initials of each
            // syllable, and the first letter. The province row's parent, 86L, matches no code in
            // this list, so this row is the root of the table.
            list.add(new Address(140000L,"山西省",86L,"province","shan xi sheng","sxs","s"));
            // City codes are the province code plus a multiple of 100, and each city row's parent
            // is 140000. For example, 140100 = 140000 + 1 × 100. The list holds 11 city rows, from
            // 140100 through 141100, each ending in "00".
            list.add(new Address(140100L,"太原市",140000L,"city","tai yuan shi","tys","t"));
            list.add(new Address(140200L,"大同市",140000L,"city","da tong shi","dts","d"));
            list.add(new Address(140300L,"阳泉市",140000L,"city","yang quan shi","yqs","y"));
            list.add(new Address(140400L,"长治市",140000L,"city","chang zhi shi","czs","c"));
            list.add(new Address(140500L,"晋城市",140000L,"city","jin cheng shi","jcs","j"));
            list.add(new Address(140600L,"朔州市",140000L,"city","shuo zhou shi","szs","s"));
            list.add(new Address(140700L,"晋中市",140000L,"city","jin zhong shi","jzs","j"));
            list.add(new Address(140800L,"运城市",140000L,"city","yun cheng shi","ycs","y"));
            list.add(new Address(140900L,"忻州市",140000L,"city","xin zhou shi","xzs","x"));
            list.add(new Address(141000L,"临汾市",140000L,"city","lin fen shi","lfs","l"));
            // The romanization writes this syllable as "lv", so the initials are "lls" and the
            // first letter is "l". Searches on these strings have to use the same spelling.
            list.add(new Address(141100L,"吕梁市",140000L,"city","lv liang shi","lls","l"));
            // Each county-level row's parent is a city code, and it shares its first four digits
            // with that code. For example, 140105 → 1401 → parent 140100, and 141182 → 1411 →
            // parent 141100. Counties and county-level cities also get the level string
            // "district", so that level does not tell a district apart from a county.
            list.add(new Address(140105L,"小店区",140100L,"district","xiao dian qu","xdq","x"));
            list.add(new Address(140106L,"迎泽区",140100L,"district","ying ze qu","yzq","y"));
            list.add(new Address(140107L,"杏花岭区",140100L,"district","xing hua ling qu","xhlq","x"));
            list.add(new Address(140108L,"尖草坪区",140100L,"district","jian cao ping qu","jcpq","j"));
            list.add(new Address(140109L,"万柏林区",140100L,"district","wan bo lin qu","wblq","w"));
            list.add(new Address(140110L,"晋源区",140100L,"district","jin yuan qu","jyq","j"));
            list.add(new Address(140121L,"清徐县",140100L,"district","qing xu xian","qxx","q"));
            list.add(new Address(140122L,"阳曲县",140100L,"district","yang qu xian","yqx","y"));
            list.add(new Address(140123L,"娄烦县",140100L,"district","lou fan xian","lfx","l"));
            list.add(new Address(140181L,"古交市",140100L,"district","gu jiao shi","gjs","g"));
            // Names repeat across cities: "城区" appears under 140200, 140300, 140400 and 140500,
            // "矿区" under two cities, and "郊区" under two. A lookup by name alone can therefore
            // match several rows. Only the code, or the name together with the parent code, picks
            // out one row.
            list.add(new Address(140202L,"城区",140200L,"district","cheng qu","cq","c"));
            list.add(new Address(140203L,"矿区",140200L,"district","kuang qu","kq","k"));
            list.add(new Address(140211L,"南郊区",140200L,"district","nan jiao qu","njq","n"));
            list.add(new Address(140212L,"新荣区",140200L,"district","xin rong qu","xrq","x"));
            list.add(new Address(140221L,"阳高县",140200L,"district","yang gao xian","ygx","y"));
            list.add(new Address(140222L,"天镇县",140200L,"district","tian zhen xian","tzx","t"));
            list.add(new Address(140223L,"广灵县",140200L,"district","guang ling xian","glx","g"));
            list.add(new Address(140224L,"灵丘县",140200L,"district","ling qiu xian","lqx","l"));
            list.add(new Address(140225L,"浑源县",140200L,"district","hun yuan xian","hyx","h"));
            list.add(new Address(140226L,"左云县",140200L,"district","zuo yun xian","zyx","z"));
            list.add(new Address(140227L,"大同县",140200L,"district","da tong xian","dtx","d"));
            list.add(new Address(140302L,"城区",140300L,"district","cheng qu","cq","c"));
            list.add(new Address(140303L,"矿区",140300L,"district","kuang qu","kq","k"));
            list.add(new Address(140311L,"郊区",140300L,"district","jiao qu","jq","j"));
            list.add(new Address(140321L,"平定县",140300L,"district","ping ding xian","pdx","p"));
            list.add(new Address(140322L,"盂县",140300L,"district","yu xian","yx","y"));
            // The abbreviation "cq" is shared by all four "城区" rows, and other abbreviations also
            // repeat, such as "lcx" for 140426 and 140524. Initials therefore suit filtering or
            // sorting, not unique lookup.
            list.add(new Address(140402L,"城区",140400L,"district","cheng qu","cq","c"));
            list.add(new Address(140411L,"郊区",140400L,"district","jiao qu","jq","j"));
            list.add(new Address(140421L,"长治县",140400L,"district","chang zhi xian","czx","c"));
            list.add(new Address(140423L,"襄垣县",140400L,"district","xiang yuan xian","xyx","x"));
            list.add(new Address(140424L,"屯留县",140400L,"district","tun liu xian","tlx","t"));
            list.add(new Address(140425L,"平顺县",140400L,"district","ping shun xian","psx","p"));
            list.add(new Address(140426L,"黎城县",140400L,"district","li cheng xian","lcx","l"));
            list.add(new Address(140427L,"壶关县",140400L,"district","hu guan xian","hgx","h"));
            // The initials come from the romanized reading, not from the character. The same
            // leading character reads "chang" in 140400 and 140421, but "zhang" here, so this
            // row's initials are "zzx" and its first letter is "z".
            list.add(new Address(140428L,"长子县",140400L,"district","zhang zi xian","zzx","z"));
            list.add(new Address(140429L,"武乡县",140400L,"district","wu xiang xian","wxx","w"));
            list.add(new Address(140430L,"沁县",140400L,"district","qin xian","qx","q"));
            list.add(new Address(140431L,"沁源县",140400L,"district","qin yuan xian","qyx","q"));
            list.add(new Address(140481L,"潞城市",140400L,"district","lu cheng shi","lcs","l"));
            list.add(new Address(140502L,"城区",140500L,"district","cheng qu","cq","c"));
            list.add(new Address(140521L,"沁水县",140500L,"district","qin shui xian","qsx","q"));
            list.add(new Address(140522L,"阳城县",140500L,"district","yang cheng xian","ycx","y"));
            list.add(new Address(140524L,"陵川县",140500L,"district","ling chuan xian","lcx","l"));
            list.add(new Address(140525L,"泽州县",140500L,"district","ze zhou xian","zzx","z"));
            list.add(new Address(140581L,"高平市",140500L,"district","gao ping shi","gps","g"));
            // This city's county-level rows start at 140602. They sit in the list after every row
            // of 140500 and before every row of 140700, which keeps the groups in ascending code
            // order.
            list.add(new Address(140602L,"朔城区",140600L,"district","shuo cheng qu","scq","s"));
            list.add(new Address(140603L,"平鲁区",140600L,"district","ping lu qu","plq","p"));
            list.add(new Address(140621L,"山阴县",140600L,"district","shan yin xian","syx","s"));
            list.add(new Address(140622L,"应县",140600L,"district","ying xian","yx","y"));
            list.add(new Address(140623L,"右玉县",140600L,"district","you yu xian","yyx","y"));
            list.add(new Address(140624L,"怀仁县",140600L,"district","huai ren xian","hrx","h"));
            list.add(new Address(140702L,"榆次区",140700L,"district","yu ci qu","ycq","y"));
            list.add(new Address(140721L,"榆社县",140700L,"district","yu she xian","ysx","y"));
            list.add(new Address(140722L,"左权县",140700L,"district","zuo quan xian","zqx","z"));
            list.add(new Address(140723L,"和顺县",140700L,"district","he shun xian","hsx","h"));
            list.add(new Address(140724L,"昔阳县",140700L,"district","xi yang xian","xyx","x"));
            list.add(new Address(140725L,"寿阳县",140700L,"district","shou yang xian","syx","s"));
            list.add(new Address(140726L,"太谷县",140700L,"district","tai gu xian","tgx","t"));
            list.add(new Address(140727L,"祁县",140700L,"district","qi xian","qx","q"));
            list.add(new Address(140728L,"平遥县",140700L,"district","ping yao xian","pyx","p"));
            list.add(new Address(140729L,"灵石县",140700L,"district","ling shi xian","lsx","l"));
            list.add(new Address(140781L,"介休市",140700L,"district","jie xiu shi","jxs","j"));
            // Under 140800 the codes run from 140802 to 140830 without gaps, followed by 140881
            // and 140882. Rows whose last two digits are 81 or above here are county-level cities
            // whose reading ends in "shi".
            list.add(new Address(140802L,"盐湖区",140800L,"district","yan hu qu","yhq","y"));
            list.add(new Address(140821L,"临猗县",140800L,"district","lin yi xian","lyx","l"));
            list.add(new Address(140822L,"万荣县",140800L,"district","wan rong xian","wrx","w"));
            list.add(new Address(140823L,"闻喜县",140800L,"district","wen xi xian","wxx","w"));
            list.add(new Address(140824L,"稷山县",140800L,"district","ji shan xian","jsx","j"));
            list.add(new Address(140825L,"新绛县",140800L,"district","xin jiang xian","xjx","x"));
            list.add(new Address(140826L,"绛县",140800L,"district","jiang xian","jx","j"));
            list.add(new Address(140827L,"垣曲县",140800L,"district","yuan qu xian","yqx","y"));
            list.add(new Address(140828L,"夏县",140800L,"district","xia xian","xx","x"));
            list.add(new Address(140829L,"平陆县",140800L,"district","ping lu xian","plx","p"));
            list.add(new Address(140830L,"芮城县",140800L,"district","rui cheng xian","rcx","r"));
            list.add(new Address(140881L,"永济市",140800L,"district","yong ji shi","yjs","y"));
            list.add(new Address(140882L,"河津市",140800L,"district","he jin shi","hjs","h"));
            list.add(new Address(140902L,"忻府区",140900L,"district","xin fu qu","xfq","x"));
            list.add(new Address(140921L,"定襄县",140900L,"district","ding xiang xian","dxx","d"));
            list.add(new Address(140922L,"五台县",140900L,"district","wu tai xian","wtx","w"));
            list.add(new Address(140923L,"代县",140900L,"district","dai xian","dx","d"));
            list.add(new Address(140924L,"繁峙县",140900L,"district","fan zhi xian","fzx","f"));
            list.add(new Address(140925L,"宁武县",140900L,"district","ning wu xian","nwx","n"));
            list.add(new Address(140926L,"静乐县",140900L,"district","jing le xian","jlx","j"));
            list.add(new Address(140927L,"神池县",140900L,"district","shen chi xian","scx","s"));
            list.add(new Address(140928L,"五寨县",140900L,"district","wu zhai xian","wzx","w"));
            list.add(new Address(140929L,"岢岚县",140900L,"district","ke lan xian","klx","k"));
            list.add(new Address(140930L,"河曲县",140900L,"district","he qu xian","hqx","h"));
            list.add(new Address(140931L,"保德县",140900L,"district","bao de xian","bdx","b"));
            list.add(new Address(140932L,"偏关县",140900L,"district","pian guan xian","pgx","p"));
            list.add(new Address(140981L,"原平市",140900L,"district","yuan ping shi","yps","y"));
            // The 141000 group holds the most rows in the table: 141002 through 141034 with no
            // gaps, plus 141081 and 141082. Each row's parent is 141000, because its first four
            // digits are 1410.
            list.add(new Address(141002L,"尧都区",141000L,"district","yao dou qu","ydq","y"));
            list.add(new Address(141021L,"曲沃县",141000L,"district","qu wo xian","qwx","q"));
            list.add(new Address(141022L,"翼城县",141000L,"district","yi cheng xian","ycx","y"));
            list.add(new Address(141023L,"襄汾县",141000L,"district","xiang fen xian","xfx","x"));
            list.add(new Address(141024L,"洪洞县",141000L,"district","hong dong xian","hdx","h"));
            list.add(new Address(141025L,"古县",141000L,"district","gu xian","gx","g"));
            list.add(new Address(141026L,"安泽县",141000L,"district","an ze xian","azx","a"));
            list.add(new Address(141027L,"浮山县",141000L,"district","fu shan xian","fsx","f"));
            list.add(new Address(141028L,"吉县",141000L,"district","ji xian","jx","j"));
            list.add(new Address(141029L,"乡宁县",141000L,"district","xiang ning xian","xnx","x"));
            list.add(new Address(141030L,"大宁县",141000L,"district","da ning xian","dnx","d"));
            list.add(new Address(141031L,"隰县",141000L,"district","xi xian","xx","x"));
            list.add(new Address(141032L,"永和县",141000L,"district","yong he xian","yhx","y"));
            list.add(new Address(141033L,"蒲县",141000L,"district","pu xian","px","p"));
            list.add(new Address(141034L,"汾西县",141000L,"district","fen xi xian","fxx","f"));
            list.add(new Address(141081L,"侯马市",141000L,"district","hou ma shi","hms","h"));
            list.add(new Address(141082L,"霍州市",141000L,"district","huo zhou shi","hzs","h"));
            list.add(new Address(141102L,"离石区",141100L,"district","li shi qu","lsq","l"));
            list.add(new Address(141121L,"文水县",141100L,"district","wen shui xian","wsx","w"));
            list.add(new Address(141122L,"交城县",141100L,"district","jiao cheng xian","jcx","j"));
            // Single-syllable county names give two-letter initials, for example "xing xian" →
            // "xx". The same initials "xx" also belong to 140828 and 141031, so three rows share
            // them.
            list.add(new Address(141123L,"兴县",141100L,"district","xing xian","xx","x"));
            list.add(new Address(141124L,"临县",141100L,"district","lin xian","lx","l"));
            list.add(new Address(141125L,"柳林县",141100L,"district","liu lin xian","llx","l"));
            list.add(new Address(141126L,"石楼县",141100L,"district","shi lou xian","slx","s"));
            list.add(new Address(141127L,"岚县",141100L,"district","lan xian","lx","l"));
            list.add(new Address(141128L,"方山县",141100L,"district","fang shan xian","fsx","f"));
            list.add(new Address(141129L,"中阳县",141100L,"district","zhong yang xian","zyx","z"));
            list.add(new Address(141130L,"交口县",141100L,"district","jiao kou xian","jkx","j"));
            list.add(new Address(141181L,"孝义市",141100L,"district","xiao yi shi","xys","x"));
            // This is the last row added. The list is complete only after this line runs, and
            // getList returns it only after the whole block finishes.
            list.add(new Address(141182L,"汾阳市",141100L,"district","fen yang shi","fys","f"));
        }
        // Every call returns the same list object, so a caller that holds the result sees the same
        // rows as any later caller.
        return list;
    }
}
