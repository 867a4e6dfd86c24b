/*
 * Builds an in-memory table of administrative areas as Address rows the first time it is asked
 * for, then returns that same list on every later call. The rows form three tiers linked by codes.
 * One root row has the level "province". Twenty-two rows have the level "city", and each names the
 * root as its parent. The remaining 378 rows have the level "district", and each names one of
 * those cities as its parent. The static field is the only state. The getter fills it only while
 * it is null, so callers need no separate setup call.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private, so only code in com.tellatec.xntalk.utils can reach it. Holds a fixed
 * three-level table of Address entries.
 */
class Taiwan {

    /**
     * A lazily filled cache that stays null until the first getList call and afterwards holds the
     * list every caller receives. Only getList assigns it, and nothing in this class sets it back
     * to null, so once it is filled later calls skip the build. Because the list object itself is
     * handed out, any add, remove or reorder that a caller makes on it is seen by every later
     * caller.
     */
    private static List<Address> list;
    /**
     * Returns the shared table and builds it on the first call. When the field is null, a new
     * ArrayList is created, 401 Address rows are appended in a fixed order, and that list is
     * returned. On any later call the null check fails and the stored list comes back untouched.
     * The method takes no arguments, so it has no null, empty or bad-input cases. The value it
     * returns is not null, because the build path assigns the field before the return.
     */
    public static List<Address> getList(){
        // This null check is the only thing that stops a rebuild. Without it, each call would make
        // a new list of 401 rows, and lists handed out earlier would no longer be the one stored
        // in the field.
        if (list==null){
            // A plain ArrayList, so the order in which rows are added below is the order callers
            // see. Access by index takes constant time, but finding a row by code or name means
            // scanning the list.
            list=new ArrayList<>();
            // The root row, and the only one with the level "province". Every row here uses the
            // same argument positions. The first argument is the row's own code. The second is the
            // Chinese name. The third is the code of the row it belongs to. The fourth is the tier
            // label. The fifth is a romanized name split into words by spaces. The sixth is built
            // from the first letters of those words, and the seventh is the first letter of the
            // romanized name. For example, "tai wan sheng" gives "tws" and "t". The parent code 86
            // matches no row's own code in this list, so a walk upward through parent codes stops
            // at this row.
            list.add(new Address(710000L,"台湾省",86L,"province","tai wan sheng","tws","t"));
            // The city tier begins here. Each city row gives 710000, the root's own code, as its
            // parent, so the children of the root can be found by filtering on that third argument
            // or on the "city" label. Rows whose Chinese name ends in 县 are labelled "city" too,
            // so the fourth argument records the tier rather than the kind of unit the name
            // describes.
            list.add(new Address(710100L,"台北市",710000L,"city","tai bei shi","tbs","t"));
            list.add(new Address(710200L,"高雄市",710000L,"city","gao xiong shi","gxs","g"));
            list.add(new Address(710300L,"台南市",710000L,"city","tai nan shi","tns","t"));
            list.add(new Address(710400L,"台中市",710000L,"city","tai zhong shi","tzs","t"));
            // City codes step by hundreds but skip values. After 710900 the next code is 711100,
            // and 711600, 711800, 712000, 712200 and 712300 never appear. Counting upward from
            // 710100 in steps of 100 would therefore ask for codes that match no row.
            list.add(new Address(710500L,"金门县",710000L,"city","jin men xian","jmx","j"));
            list.add(new Address(710600L,"南投县",710000L,"city","nan tou xian","ntx","n"));
            list.add(new Address(710700L,"基隆市",710000L,"city","ji long shi","jls","j"));
            list.add(new Address(710800L,"新竹市",710000L,"city","xin zhu shi","xzs","x"));
            list.add(new Address(710900L,"嘉义市",710000L,"city","jia yi shi","jys","j"));
            list.add(new Address(711100L,"新北市",710000L,"city","xin bei shi","xbs","x"));
            list.add(new Address(711200L,"宜兰县",710000L,"city","yi lan xian","ylx","y"));
            list.add(new Address(711300L,"新竹县",710000L,"city","xin zhu xian","xzx","x"));
            list.add(new Address(711400L,"桃园县",710000L,"city","tao yuan xian","tyx","t"));
            list.add(new Address(711500L,"苗栗县",710000L,"city","miao li xian","mlx","m"));
            list.add(new Address(711700L,"彰化县",710000L,"city","zhang hua xian","zhx","z"));
            list.add(new Address(711900L,"嘉义县",710000L,"city","jia yi xian","jyx","j"));
            // This row's sixth field is "ylx", the same as the 711200 row's. Short codes are not
            // unique even among the 22 cities, so a lookup on that field can return two rows.
            list.add(new Address(712100L,"云林县",710000L,"city","yun lin xian","ylx","y"));
            list.add(new Address(712400L,"屏东县",710000L,"city","ping dong xian","pdx","p"));
            list.add(new Address(712500L,"台东县",710000L,"city","tai dong xian","tdx","t"));
            list.add(new Address(712600L,"花莲县",710000L,"city","hua lian xian","hlx","h"));
            list.add(new Address(712700L,"澎湖县",710000L,"city","peng hu xian","phx","p"));
            list.add(new Address(712800L,"连江县",710000L,"city","lian jiang xian","ljx","l"));
            // The district tier begins here, and every row from here to the end has the level
            // "district". Rows are grouped by parent in ascending order of parent code, from
            // 710100 first to 712800 last, and own codes rise within each group. In this table
            // each district code shares its first four digits with its parent's code: 710101 sits
            // under 710100. The third argument is still the explicit link to the parent, and
            // comparing it finds every child directly.
            list.add(new Address(710101L,"中正区",710100L,"district","zhong zheng qu","zzq","z"));
            list.add(new Address(710102L,"大同区",710100L,"district","da tong qu","dtq","d"));
            list.add(new Address(710103L,"中山区",710100L,"district","zhong shan qu","zsq","z"));
            list.add(new Address(710104L,"松山区",710100L,"district","song shan qu","ssq","s"));
            list.add(new Address(710105L,"大安区",710100L,"district","da an qu","daq","d"));
            list.add(new Address(710106L,"万华区",710100L,"district","wan hua qu","whq","w"));
            list.add(new Address(710107L,"信义区",710100L,"district","xin yi qu","xyq","x"));
            list.add(new Address(710108L,"士林区",710100L,"district","shi lin qu","slq","s"));
            list.add(new Address(710109L,"北投区",710100L,"district","bei tou qu","btq","b"));
            list.add(new Address(710110L,"内湖区",710100L,"district","nei hu qu","nhq","n"));
            list.add(new Address(710111L,"南港区",710100L,"district","nan gang qu","ngq","n"));
            list.add(new Address(710112L,"文山区",710100L,"district","wen shan qu","wsq","w"));
            // This is the first of seven rows named 其它区. The name appears once under each of
            // 710100, 710200, 710300, 710400, 710700, 710800 and 710900, each time with its own
            // code. A lookup by name alone therefore finds up to seven rows and must also fix the
            // parent code to get one.
            list.add(new Address(710113L,"其它区",710100L,"district","qi ta qu","qtq","q"));
            // The group for parent 710200 has 40 rows in two runs: 710201 to 710212, then 710241
            // to 710268. Children of one parent do not form a gap-free range of codes. Stepping by
            // one from 710201 until a code misses would stop after 12 rows and skip the other 28.
            list.add(new Address(710201L,"新兴区",710200L,"district","xin xing qu","xxq","x"));
            list.add(new Address(710202L,"前金区",710200L,"district","qian jin qu","qjq","q"));
            list.add(new Address(710203L,"芩雅区",710200L,"district","qin ya qu","qyq","q"));
            list.add(new Address(710204L,"盐埕区",710200L,"district","yan cheng qu","ycq","y"));
            list.add(new Address(710205L,"鼓山区",710200L,"district","gu shan qu","gsq","g"));
            // The sixth field "qjq" repeats the one on 710202 under the same parent. Likewise
            // "gsq" appears on 710205 and 710244, "ycq" on 710204 and 710248, and "qtq" on 710212
            // and 710249, all under 710200. That field does not pick out a single row even within
            // one city.
            list.add(new Address(710206L,"旗津区",710200L,"district","qi jin qu","qjq","q"));
            list.add(new Address(710207L,"前镇区",710200L,"district","qian zhen qu","qzq","q"));
            list.add(new Address(710208L,"三民区",710200L,"district","san min qu","smq","s"));
            list.add(new Address(710209L,"左营区",710200L,"district","zuo ying qu","zyq","z"));
            list.add(new Address(710210L,"楠梓区",710200L,"district","nan zi qu","nzq","n"));
            list.add(new Address(710211L,"小港区",710200L,"district","xiao gang qu","xgq","x"));
            list.add(new Address(710212L,"其它区",710200L,"district","qi ta qu","qtq","q"));
            // The second run for 710200 starts here, 29 codes above the end of the first run at
            // 710212.
            list.add(new Address(710241L,"苓雅区",710200L,"district","ling ya qu","lyq","l"));
            list.add(new Address(710242L,"仁武区",710200L,"district","ren wu qu","rwq","r"));
            list.add(new Address(710243L,"大社区",710200L,"district","da she qu","dsq","d"));
            list.add(new Address(710244L,"冈山区",710200L,"district","gang shan qu","gsq","g"));
            list.add(new Address(710245L,"路竹区",710200L,"district","lu zhu qu","lzq","l"));
            list.add(new Address(710246L,"阿莲区",710200L,"district","a lian qu","alq","a"));
            list.add(new Address(710247L,"田寮区",710200L,"district","tian liao qu","tlq","t"));
            list.add(new Address(710248L,"燕巢区",710200L,"district","yan chao qu","ycq","y"));
            list.add(new Address(710249L,"桥头区",710200L,"district","qiao tou qu","qtq","q"));
            list.add(new Address(710250L,"梓官区",710200L,"district","zi guan qu","zgq","z"));
            list.add(new Address(710251L,"弥陀区",710200L,"district","mi tuo qu","mtq","m"));
            list.add(new Address(710252L,"永安区",710200L,"district","yong an qu","yaq","y"));
            list.add(new Address(710253L,"湖内区",710200L,"district","hu nei qu","hnq","h"));
            list.add(new Address(710254L,"凤山区",710200L,"district","feng shan qu","fsq","f"));
            list.add(new Address(710255L,"大寮区",710200L,"district","da liao qu","dlq","d"));
            list.add(new Address(710256L,"林园区",710200L,"district","lin yuan qu","lyq","l"));
            list.add(new Address(710257L,"鸟松区",710200L,"district","niao song qu","nsq","n"));
            list.add(new Address(710258L,"大树区",710200L,"district","da shu qu","dsq","d"));
            list.add(new Address(710259L,"旗山区",710200L,"district","qi shan qu","qsq","q"));
            list.add(new Address(710260L,"美浓区",710200L,"district","mei nong qu","mnq","m"));
            list.add(new Address(710261L,"六龟区",710200L,"district","liu gui qu","lgq","l"));
            list.add(new Address(710262L,"内门区",710200L,"district","nei men qu","nmq","n"));
            list.add(new Address(710263L,"杉林区",710200L,"district","shan lin qu","slq","s"));
            list.add(new Address(710264L,"甲仙区",710200L,"district","jia xian qu","jxq","j"));
            list.add(new Address(710265L,"桃源区",710200L,"district","tao yuan qu","tyq","t"));
            // The sixth field's length follows the word count of the fifth. This four-word
            // romanized name gives the four letters "nmxq", while two-word names such as the one
            // on 710302 give two. The seventh field is always read from the first word, which here
            // gives "n".
            list.add(new Address(710266L,"那玛夏区",710200L,"district","nei ma xia qu","nmxq","n"));
            list.add(new Address(710267L,"茂林区",710200L,"district","mao lin qu","mlq","m"));
            list.add(new Address(710268L,"茄萣区",710200L,"district","qie ding qu","qdq","q"));
            // The group for parent 710300 has 38 rows, again in two runs: 710301 to 710307, then
            // 710339 to 710369.
            list.add(new Address(710301L,"中西区",710300L,"district","zhong xi qu","zxq","z"));
            // The name 东区 also appears under 710400, 710800 and 710900. Like 其它区, it is shared
            // across cities, so the parent code is needed to tell the rows apart.
            list.add(new Address(710302L,"东区",710300L,"district","dong qu","dq","d"));
            list.add(new Address(710303L,"南区",710300L,"district","nan qu","nq","n"));
            list.add(new Address(710304L,"北区",710300L,"district","bei qu","bq","b"));
            list.add(new Address(710305L,"安平区",710300L,"district","an ping qu","apq","a"));
            list.add(new Address(710306L,"安南区",710300L,"district","an nan qu","anq","a"));
            list.add(new Address(710307L,"其它区",710300L,"district","qi ta qu","qtq","q"));
            list.add(new Address(710339L,"永康区",710300L,"district","yong kang qu","ykq","y"));
            list.add(new Address(710340L,"归仁区",710300L,"district","gui ren qu","grq","g"));
            list.add(new Address(710341L,"新化区",710300L,"district","xin hua qu","xhq","x"));
            list.add(new Address(710342L,"左镇区",710300L,"district","zuo zhen qu","zzq","z"));
            list.add(new Address(710343L,"玉井区",710300L,"district","yu jing qu","yjq","y"));
            list.add(new Address(710344L,"楠西区",710300L,"district","nan xi qu","nxq","n"));
            list.add(new Address(710345L,"南化区",710300L,"district","nan hua qu","nhq","n"));
            list.add(new Address(710346L,"仁德区",710300L,"district","ren de qu","rdq","r"));
            list.add(new Address(710347L,"关庙区",710300L,"district","guan miao qu","gmq","g"));
            list.add(new Address(710348L,"龙崎区",710300L,"district","long qi qu","lqq","l"));
            list.add(new Address(710349L,"官田区",710300L,"district","guan tian qu","gtq","g"));
            list.add(new Address(710350L,"麻豆区",710300L,"district","ma dou qu","mdq","m"));
            list.add(new Address(710351L,"佳里区",710300L,"district","jia li qu","jlq","j"));
            list.add(new Address(710352L,"西港区",710300L,"district","xi gang qu","xgq","x"));
            list.add(new Address(710353L,"七股区",710300L,"district","qi gu qu","qgq","q"));
            list.add(new Address(710354L,"将军区",710300L,"district","jiang jun qu","jjq","j"));
            list.add(new Address(710355L,"学甲区",710300L,"district","xue jia qu","xjq","x"));
            list.add(new Address(710356L,"北门区",710300L,"district","bei men qu","bmq","b"));
            list.add(new Address(710357L,"新营区",710300L,"district","xin ying qu","xyq","x"));
            list.add(new Address(710358L,"后壁区",710300L,"district","hou bi qu","hbq","h"));
            list.add(new Address(710359L,"白河区",710300L,"district","bai he qu","bhq","b"));
            list.add(new Address(710360L,"东山区",710300L,"district","dong shan qu","dsq","d"));
            list.add(new Address(710361L,"六甲区",710300L,"district","liu jia qu","ljq","l"));
            list.add(new Address(710362L,"下营区",710300L,"district","xia ying qu","xyq","x"));
            list.add(new Address(710363L,"柳营区",710300L,"district","liu ying qu","lyq","l"));
            list.add(new Address(710364L,"盐水区",710300L,"district","yan shui qu","ysq","y"));
            list.add(new Address(710365L,"善化区",710300L,"district","shan hua qu","shq","s"));
            list.add(new Address(710366L,"大内区",710300L,"district","da nei qu","dnq","d"));
            list.add(new Address(710367L,"山上区",710300L,"district","shan shang qu","ssq","s"));
            list.add(new Address(710368L,"新市区",710300L,"district","xin shi qu","xsq","x"));
            list.add(new Address(710369L,"安定区",710300L,"district","an ding qu","adq","a"));
            // The group for parent 710400 has 30 rows: 710401 to 710409, then 710431 to 710451
            // after a gap.
            list.add(new Address(710401L,"中区",710400L,"district","zhong qu","zq","z"));
            list.add(new Address(710402L,"东区",710400L,"district","dong qu","dq","d"));
            list.add(new Address(710403L,"南区",710400L,"district","nan qu","nq","n"));
            list.add(new Address(710404L,"西区",710400L,"district","xi qu","xq","x"));
            list.add(new Address(710405L,"北区",710400L,"district","bei qu","bq","b"));
            list.add(new Address(710406L,"北屯区",710400L,"district","bei tun qu","btq","b"));
            list.add(new Address(710407L,"西屯区",710400L,"district","xi tun qu","xtq","x"));
            list.add(new Address(710408L,"南屯区",710400L,"district","nan tun qu","ntq","n"));
            list.add(new Address(710409L,"其它区",710400L,"district","qi ta qu","qtq","q"));
            list.add(new Address(710431L,"太平区",710400L,"district","tai ping qu","tpq","t"));
            list.add(new Address(710432L,"大里区",710400L,"district","da li qu","dlq","d"));
            list.add(new Address(710433L,"雾峰区",710400L,"district","wu feng qu","wfq","w"));
            list.add(new Address(710434L,"乌日区",710400L,"district","wu ri qu","wrq","w"));
            list.add(new Address(710435L,"丰原区",710400L,"district","feng yuan qu","fyq","f"));
            list.add(new Address(710436L,"后里区",710400L,"district","hou li qu","hlq","h"));
            list.add(new Address(710437L,"石冈区",710400L,"district","shi gang qu","sgq","s"));
            list.add(new Address(710438L,"东势区",710400L,"district","dong shi qu","dsq","d"));
            list.add(new Address(710439L,"和平区",710400L,"district","he ping qu","hpq","h"));
            list.add(new Address(710440L,"新社区",710400L,"district","xin she qu","xsq","x"));
            list.add(new Address(710441L,"潭子区",710400L,"district","tan zi qu","tzq","t"));
            list.add(new Address(710442L,"大雅区",710400L,"district","da ya qu","dyq","d"));
            list.add(new Address(710443L,"神冈区",710400L,"district","shen gang qu","sgq","s"));
            list.add(new Address(710444L,"大肚区",710400L,"district","da du qu","ddq","d"));
            list.add(new Address(710445L,"沙鹿区",710400L,"district","sha lu qu","slq","s"));
            list.add(new Address(710446L,"龙井区",710400L,"district","long jing qu","ljq","l"));
            list.add(new Address(710447L,"梧栖区",710400L,"district","wu qi qu","wqq","w"));
            list.add(new Address(710448L,"清水区",710400L,"district","qing shui qu","qsq","q"));
            list.add(new Address(710449L,"大甲区",710400L,"district","da jia qu","djq","d"));
            list.add(new Address(710450L,"外埔区",710400L,"district","wai pu qu","wpq","w"));
            // This name is the same as that of 710105 under 710100. Name plus parent code
            // identifies the row, and the name alone does not.
            list.add(new Address(710451L,"大安区",710400L,"district","da an qu","daq","d"));
            // The group for parent 710500 has 6 rows, and its codes start at 710507 rather than
            // 710501. The names end in 镇 or 乡, but they still carry the "district" label, which
            // marks the tier only.
            list.add(new Address(710507L,"金沙镇",710500L,"district","jin sha zhen","jsz","j"));
            list.add(new Address(710508L,"金湖镇",710500L,"district","jin hu zhen","jhz","j"));
            list.add(new Address(710509L,"金宁乡",710500L,"district","jin ning xiang","jnx","j"));
            list.add(new Address(710510L,"金城镇",710500L,"district","jin cheng zhen","jcz","j"));
            list.add(new Address(710511L,"烈屿乡",710500L,"district","lie yu xiang","lyx","l"));
            list.add(new Address(710512L,"乌坵乡",710500L,"district","wu qiu xiang","wqx","w"));
            // The group for parent 710600 has 13 rows, 710614 to 710626. The last two digits of a
            // district code do not start from 01 in every group, so the first child cannot be
            // found by adding 1 to the parent code.
            list.add(new Address(710614L,"南投市",710600L,"district","nan tou shi","nts","n"));
            list.add(new Address(710615L,"中寮乡",710600L,"district","zhong liao xiang","zlx","z"));
            list.add(new Address(710616L,"草屯镇",710600L,"district","cao tun zhen","ctz","c"));
            list.add(new Address(710617L,"国姓乡",710600L,"district","guo xing xiang","gxx","g"));
            list.add(new Address(710618L,"埔里镇",710600L,"district","pu li zhen","plz","p"));
            list.add(new Address(710619L,"仁爱乡",710600L,"district","ren ai xiang","rax","r"));
            list.add(new Address(710620L,"名间乡",710600L,"district","ming jian xiang","mjx","m"));
            list.add(new Address(710621L,"集集镇",710600L,"district","ji ji zhen","jjz","j"));
            list.add(new Address(710622L,"水里乡",710600L,"district","shui li xiang","slx","s"));
            list.add(new Address(710623L,"鱼池乡",710600L,"district","yu chi xiang","ycx","y"));
            list.add(new Address(710624L,"信义乡",710600L,"district","xin yi xiang","xyx","x"));
            list.add(new Address(710625L,"竹山镇",710600L,"district","zhu shan zhen","zsz","z"));
            list.add(new Address(710626L,"鹿谷乡",710600L,"district","lu gu xiang","lgx","l"));
            // The group for parent 710700 has 8 rows. Four of its names also occur under other
            // parents: 仁爱区 and 信义区 appear elsewhere, and 中正区 and 中山区 appear under 710100.
            list.add(new Address(710701L,"仁爱区",710700L,"district","ren ai qu","raq","r"));
            list.add(new Address(710702L,"信义区",710700L,"district","xin yi qu","xyq","x"));
            list.add(new Address(710703L,"中正区",710700L,"district","zhong zheng qu","zzq","z"));
            list.add(new Address(710704L,"中山区",710700L,"district","zhong shan qu","zsq","z"));
            list.add(new Address(710705L,"安乐区",710700L,"district","an le qu","alq","a"));
            list.add(new Address(710706L,"暖暖区",710700L,"district","nuan nuan qu","nnq","n"));
            list.add(new Address(710707L,"七堵区",710700L,"district","qi du qu","qdq","q"));
            list.add(new Address(710708L,"其它区",710700L,"district","qi ta qu","qtq","q"));
            // The group for parent 710800 has only 4 rows, 710801 to 710804. The group for 710900
            // that follows has 3, the smallest in the table.
            list.add(new Address(710801L,"东区",710800L,"district","dong qu","dq","d"));
            list.add(new Address(710802L,"北区",710800L,"district","bei qu","bq","b"));
            list.add(new Address(710803L,"香山区",710800L,"district","xiang shan qu","xsq","x"));
            list.add(new Address(710804L,"其它区",710800L,"district","qi ta qu","qtq","q"));
            list.add(new Address(710901L,"东区",710900L,"district","dong qu","dq","d"));
            list.add(new Address(710902L,"西区",710900L,"district","xi qu","xq","x"));
            list.add(new Address(710903L,"其它区",710900L,"district","qi ta qu","qtq","q"));
            // The group for parent 711100 has 29 rows, 711130 to 711158. The parent codes jump
            // straight from 710900 to 711100 because there is no 711000 city row.
            list.add(new Address(711130L,"万里区",711100L,"district","wan li qu","wlq","w"));
            list.add(new Address(711131L,"金山区",711100L,"district","jin shan qu","jsq","j"));
            list.add(new Address(711132L,"板桥区",711100L,"district","ban qiao qu","bqq","b"));
            list.add(new Address(711133L,"汐止区",711100L,"district","xi zhi qu","xzq","x"));
            list.add(new Address(711134L,"深坑区",711100L,"district","shen keng qu","skq","s"));
            list.add(new Address(711135L,"石碇区",711100L,"district","shi ding qu","sdq","s"));
            list.add(new Address(711136L,"瑞芳区",711100L,"district","rui fang qu","rfq","r"));
            list.add(new Address(711137L,"平溪区",711100L,"district","ping xi qu","pxq","p"));
            list.add(new Address(711138L,"双溪区",711100L,"district","shuang xi qu","sxq","s"));
            list.add(new Address(711139L,"贡寮区",711100L,"district","gong liao qu","glq","g"));
            list.add(new Address(711140L,"新店区",711100L,"district","xin dian qu","xdq","x"));
            list.add(new Address(711141L,"坪林区",711100L,"district","ping lin qu","plq","p"));
            list.add(new Address(711142L,"乌来区",711100L,"district","wu lai qu","wlq","w"));
            list.add(new Address(711143L,"永和区",711100L,"district","yong he qu","yhq","y"));
            list.add(new Address(711144L,"中和区",711100L,"district","zhong he qu","zhq","z"));
            list.add(new Address(711145L,"土城区",711100L,"district","tu cheng qu","tcq","t"));
            list.add(new Address(711146L,"三峡区",711100L,"district","san xia qu","sxq","s"));
            list.add(new Address(711147L,"树林区",711100L,"district","shu lin qu","slq","s"));
            list.add(new Address(711148L,"莺歌区",711100L,"district","ying ge qu","ygq","y"));
            list.add(new Address(711149L,"三重区",711100L,"district","san chong qu","scq","s"));
            list.add(new Address(711150L,"新庄区",711100L,"district","xin zhuang qu","xzq","x"));
            list.add(new Address(711151L,"泰山区",711100L,"district","tai shan qu","tsq","t"));
            list.add(new Address(711152L,"林口区",711100L,"district","lin kou qu","lkq","l"));
            list.add(new Address(711153L,"芦洲区",711100L,"district","lu zhou qu","lzq","l"));
            list.add(new Address(711154L,"五股区",711100L,"district","wu gu qu","wgq","w"));
            list.add(new Address(711155L,"八里区",711100L,"district","ba li qu","blq","b"));
            list.add(new Address(711156L,"淡水区",711100L,"district","dan shui qu","dsq","d"));
            list.add(new Address(711157L,"三芝区",711100L,"district","san zhi qu","szq","s"));
            list.add(new Address(711158L,"石门区",711100L,"district","shi men qu","smq","s"));
            // The group for parent 711200 has 13 rows, 711214 to 711226. The name endings 市, 镇 and
            // 乡 and the word 台 all share the "district" label.
            list.add(new Address(711214L,"宜兰市",711200L,"district","yi lan shi","yls","y"));
            list.add(new Address(711215L,"头城镇",711200L,"district","tou cheng zhen","tcz","t"));
            list.add(new Address(711216L,"礁溪乡",711200L,"district","jiao xi xiang","jxx","j"));
            list.add(new Address(711217L,"壮围乡",711200L,"district","zhuang wei xiang","zwx","z"));
            list.add(new Address(711218L,"员山乡",711200L,"district","yuan shan xiang","ysx","y"));
            list.add(new Address(711219L,"罗东镇",711200L,"district","luo dong zhen","ldz","l"));
            list.add(new Address(711220L,"三星乡",711200L,"district","san xing xiang","sxx","s"));
            list.add(new Address(711221L,"大同乡",711200L,"district","da tong xiang","dtx","d"));
            list.add(new Address(711222L,"五结乡",711200L,"district","wu jie xiang","wjx","w"));
            list.add(new Address(711223L,"冬山乡",711200L,"district","dong shan xiang","dsx","d"));
            list.add(new Address(711224L,"苏澳镇",711200L,"district","su ao zhen","saz","s"));
            list.add(new Address(711225L,"南澳乡",711200L,"district","nan ao xiang","nax","n"));
            list.add(new Address(711226L,"钓鱼台",711200L,"district","diao yu tai","dyt","d"));
            // The group for parent 711300 has 13 rows, 711314 to 711326. Its sixth field "xzx" on
            // 711319 does not clash with the city 711300's own short code, because that city row
            // carries "xzx" as well. A search on this field across tiers returns a city and
            // districts together unless it also filters on the level.
            list.add(new Address(711314L,"竹北市",711300L,"district","zhu bei shi","zbs","z"));
            list.add(new Address(711315L,"湖口乡",711300L,"district","hu kou xiang","hkx","h"));
            list.add(new Address(711316L,"新丰乡",711300L,"district","xin feng xiang","xfx","x"));
            list.add(new Address(711317L,"新埔镇",711300L,"district","xin pu zhen","xpz","x"));
            list.add(new Address(711318L,"关西镇",711300L,"district","guan xi zhen","gxz","g"));
            list.add(new Address(711319L,"芎林乡",711300L,"district","xiong lin xiang","xlx","x"));
            list.add(new Address(711320L,"宝山乡",711300L,"district","bao shan xiang","bsx","b"));
            list.add(new Address(711321L,"竹东镇",711300L,"district","zhu dong zhen","zdz","z"));
            list.add(new Address(711322L,"五峰乡",711300L,"district","wu feng xiang","wfx","w"));
            list.add(new Address(711323L,"横山乡",711300L,"district","heng shan xiang","hsx","h"));
            list.add(new Address(711324L,"尖石乡",711300L,"district","jian shi xiang","jsx","j"));
            list.add(new Address(711325L,"北埔乡",711300L,"district","bei pu xiang","bpx","b"));
            list.add(new Address(711326L,"峨眉乡",711300L,"district","e mei xiang","emx","e"));
            // The group for parent 711400 has 13 rows, 711414 to 711426. Names here end in 市, 乡 or
            // 镇, yet all are at the district tier under a "city" row whose name ends in 县.
            list.add(new Address(711414L,"中坜市",711400L,"district","zhong li shi","zls","z"));
            list.add(new Address(711415L,"平镇市",711400L,"district","ping zhen shi","pzs","p"));
            list.add(new Address(711416L,"龙潭乡",711400L,"district","long tan xiang","ltx","l"));
            list.add(new Address(711417L,"杨梅市",711400L,"district","yang mei shi","yms","y"));
            list.add(new Address(711418L,"新屋乡",711400L,"district","xin wu xiang","xwx","x"));
            list.add(new Address(711419L,"观音乡",711400L,"district","guan yin xiang","gyx","g"));
            list.add(new Address(711420L,"桃园市",711400L,"district","tao yuan shi","tys","t"));
            list.add(new Address(711421L,"龟山乡",711400L,"district","gui shan xiang","gsx","g"));
            list.add(new Address(711422L,"八德市",711400L,"district","ba de shi","bds","b"));
            list.add(new Address(711423L,"大溪镇",711400L,"district","da xi zhen","dxz","d"));
            list.add(new Address(711424L,"复兴乡",711400L,"district","fu xing xiang","fxx","f"));
            list.add(new Address(711425L,"大园乡",711400L,"district","da yuan xiang","dyx","d"));
            list.add(new Address(711426L,"芦竹乡",711400L,"district","lu zhu xiang","lzx","l"));
            // The group for parent 711500 has 18 rows, 711519 to 711536.
            list.add(new Address(711519L,"竹南镇",711500L,"district","zhu nan zhen","znz","z"));
            list.add(new Address(711520L,"头份镇",711500L,"district","tou fen zhen","tfz","t"));
            list.add(new Address(711521L,"三湾乡",711500L,"district","san wan xiang","swx","s"));
            list.add(new Address(711522L,"南庄乡",711500L,"district","nan zhuang xiang","nzx","n"));
            list.add(new Address(711523L,"狮潭乡",711500L,"district","shi tan xiang","stx","s"));
            list.add(new Address(711524L,"后龙镇",711500L,"district","hou long zhen","hlz","h"));
            list.add(new Address(711525L,"通霄镇",711500L,"district","tong xiao zhen","txz","t"));
            list.add(new Address(711526L,"苑里镇",711500L,"district","yuan li zhen","ylz","y"));
            list.add(new Address(711527L,"苗栗市",711500L,"district","miao li shi","mls","m"));
            list.add(new Address(711528L,"造桥乡",711500L,"district","zao qiao xiang","zqx","z"));
            list.add(new Address(711529L,"头屋乡",711500L,"district","tou wu xiang","twx","t"));
            list.add(new Address(711530L,"公馆乡",711500L,"district","gong guan xiang","ggx","g"));
            list.add(new Address(711531L,"大湖乡",711500L,"district","da hu xiang","dhx","d"));
            list.add(new Address(711532L,"泰安乡",711500L,"district","tai an xiang","tax","t"));
            list.add(new Address(711533L,"铜锣乡",711500L,"district","tong luo xiang","tlx","t"));
            list.add(new Address(711534L,"三义乡",711500L,"district","san yi xiang","syx","s"));
            list.add(new Address(711535L,"西湖乡",711500L,"district","xi hu xiang","xhx","x"));
            list.add(new Address(711536L,"卓兰镇",711500L,"district","zhuo lan zhen","zlz","z"));
            // The group for parent 711700 has 26 rows, 711727 to 711752.
            list.add(new Address(711727L,"彰化市",711700L,"district","zhang hua shi","zhs","z"));
            list.add(new Address(711728L,"芬园乡",711700L,"district","fen yuan xiang","fyx","f"));
            list.add(new Address(711729L,"花坛乡",711700L,"district","hua tan xiang","htx","h"));
            list.add(new Address(711730L,"秀水乡",711700L,"district","xiu shui xiang","xsx","x"));
            list.add(new Address(711731L,"鹿港镇",711700L,"district","lu gang zhen","lgz","l"));
            list.add(new Address(711732L,"福兴乡",711700L,"district","fu xing xiang","fxx","f"));
            list.add(new Address(711733L,"线西乡",711700L,"district","xian xi xiang","xxx","x"));
            list.add(new Address(711734L,"和美镇",711700L,"district","he mei zhen","hmz","h"));
            list.add(new Address(711735L,"伸港乡",711700L,"district","shen gang xiang","sgx","s"));
            list.add(new Address(711736L,"员林镇",711700L,"district","yuan lin zhen","ylz","y"));
            list.add(new Address(711737L,"社头乡",711700L,"district","she tou xiang","stx","s"));
            list.add(new Address(711738L,"永靖乡",711700L,"district","yong jing xiang","yjx","y"));
            list.add(new Address(711739L,"埔心乡",711700L,"district","pu xin xiang","pxx","p"));
            list.add(new Address(711740L,"溪湖镇",711700L,"district","xi hu zhen","xhz","x"));
            list.add(new Address(711741L,"大村乡",711700L,"district","da cun xiang","dcx","d"));
            list.add(new Address(711742L,"埔盐乡",711700L,"district","pu yan xiang","pyx","p"));
            list.add(new Address(711743L,"田中镇",711700L,"district","tian zhong zhen","tzz","t"));
            list.add(new Address(711744L,"北斗镇",711700L,"district","bei dou zhen","bdz","b"));
            list.add(new Address(711745L,"田尾乡",711700L,"district","tian wei xiang","twx","t"));
            list.add(new Address(711746L,"埤头乡",711700L,"district","pi tou xiang","ptx","p"));
            list.add(new Address(711747L,"溪州乡",711700L,"district","xi zhou xiang","xzx","x"));
            list.add(new Address(711748L,"竹塘乡",711700L,"district","zhu tang xiang","ztx","z"));
            list.add(new Address(711749L,"二林镇",711700L,"district","er lin zhen","elz","e"));
            list.add(new Address(711750L,"大城乡",711700L,"district","da cheng xiang","dcx","d"));
            list.add(new Address(711751L,"芳苑乡",711700L,"district","fang yuan xiang","fyx","f"));
            list.add(new Address(711752L,"二水乡",711700L,"district","er shui xiang","esx","e"));
            // The group for parent 711900 has 18 rows, 711919 to 711936. 711922 has a four-word
            // romanized name, so its sixth field "alsx" has four letters.
            list.add(new Address(711919L,"番路乡",711900L,"district","fan lu xiang","flx","f"));
            list.add(new Address(711920L,"梅山乡",711900L,"district","mei shan xiang","msx","m"));
            list.add(new Address(711921L,"竹崎乡",711900L,"district","zhu qi xiang","zqx","z"));
            list.add(new Address(711922L,"阿里山乡",711900L,"district","a li shan xiang","alsx","a"));
            list.add(new Address(711923L,"中埔乡",711900L,"district","zhong pu xiang","zpx","z"));
            list.add(new Address(711924L,"大埔乡",711900L,"district","da pu xiang","dpx","d"));
            list.add(new Address(711925L,"水上乡",711900L,"district","shui shang xiang","ssx","s"));
            list.add(new Address(711926L,"鹿草乡",711900L,"district","lu cao xiang","lcx","l"));
            list.add(new Address(711927L,"太保市",711900L,"district","tai bao shi","tbs","t"));
            list.add(new Address(711928L,"朴子市",711900L,"district","po zi shi","pzs","p"));
            list.add(new Address(711929L,"东石乡",711900L,"district","dong shi xiang","dsx","d"));
            list.add(new Address(711930L,"六脚乡",711900L,"district","liu jiao xiang","ljx","l"));
            list.add(new Address(711931L,"新港乡",711900L,"district","xin gang xiang","xgx","x"));
            list.add(new Address(711932L,"民雄乡",711900L,"district","min xiong xiang","mxx","m"));
            list.add(new Address(711933L,"大林镇",711900L,"district","da lin zhen","dlz","d"));
            list.add(new Address(711934L,"溪口乡",711900L,"district","xi kou xiang","xkx","x"));
            list.add(new Address(711935L,"义竹乡",711900L,"district","yi zhu xiang","yzx","y"));
            list.add(new Address(711936L,"布袋镇",711900L,"district","bu dai zhen","bdz","b"));
            // The group for parent 712100 has 20 rows, 712121 to 712140.
            list.add(new Address(712121L,"斗南镇",712100L,"district","dou nan zhen","dnz","d"));
            list.add(new Address(712122L,"大埤乡",712100L,"district","da pi xiang","dpx","d"));
            list.add(new Address(712123L,"虎尾镇",712100L,"district","hu wei zhen","hwz","h"));
            list.add(new Address(712124L,"土库镇",712100L,"district","tu ku zhen","tkz","t"));
            list.add(new Address(712125L,"褒忠乡",712100L,"district","bao zhong xiang","bzx","b"));
            list.add(new Address(712126L,"东势乡",712100L,"district","dong shi xiang","dsx","d"));
            list.add(new Address(712127L,"台西乡",712100L,"district","tai xi xiang","txx","t"));
            list.add(new Address(712128L,"仑背乡",712100L,"district","lun bei xiang","lbx","l"));
            list.add(new Address(712129L,"麦寮乡",712100L,"district","mai liao xiang","mlx","m"));
            list.add(new Address(712130L,"斗六市",712100L,"district","dou liu shi","dls","d"));
            list.add(new Address(712131L,"林内乡",712100L,"district","lin nei xiang","lnx","l"));
            list.add(new Address(712132L,"古坑乡",712100L,"district","gu keng xiang","gkx","g"));
            list.add(new Address(712133L,"莿桐乡",712100L,"district","ci tong xiang","ctx","c"));
            list.add(new Address(712134L,"西螺镇",712100L,"district","xi luo zhen","xlz","x"));
            list.add(new Address(712135L,"二仑乡",712100L,"district","er lun xiang","elx","e"));
            list.add(new Address(712136L,"北港镇",712100L,"district","bei gang zhen","bgz","b"));
            list.add(new Address(712137L,"水林乡",712100L,"district","shui lin xiang","slx","s"));
            list.add(new Address(712138L,"口湖乡",712100L,"district","kou hu xiang","khx","k"));
            list.add(new Address(712139L,"四湖乡",712100L,"district","si hu xiang","shx","s"));
            list.add(new Address(712140L,"元长乡",712100L,"district","yuan chang xiang","ycx","y"));
            // The group for parent 712400 has 33 rows, 712434 to 712466, the largest group after
            // those of 710200 and 710300. 712435 has a four-letter sixth field.
            list.add(new Address(712434L,"屏东市",712400L,"district","ping dong shi","pds","p"));
            list.add(new Address(712435L,"三地门乡",712400L,"district","san di men xiang","sdmx","s"));
            list.add(new Address(712436L,"雾台乡",712400L,"district","wu tai xiang","wtx","w"));
            list.add(new Address(712437L,"玛家乡",712400L,"district","ma jia xiang","mjx","m"));
            list.add(new Address(712438L,"九如乡",712400L,"district","jiu ru xiang","jrx","j"));
            list.add(new Address(712439L,"里港乡",712400L,"district","li gang xiang","lgx","l"));
            list.add(new Address(712440L,"高树乡",712400L,"district","gao shu xiang","gsx","g"));
            list.add(new Address(712441L,"盐埔乡",712400L,"district","yan pu xiang","ypx","y"));
            list.add(new Address(712442L,"长治乡",712400L,"district","chang zhi xiang","czx","c"));
            list.add(new Address(712443L,"麟洛乡",712400L,"district","lin luo xiang","llx","l"));
            list.add(new Address(712444L,"竹田乡",712400L,"district","zhu tian xiang","ztx","z"));
            list.add(new Address(712445L,"内埔乡",712400L,"district","nei pu xiang","npx","n"));
            list.add(new Address(712446L,"万丹乡",712400L,"district","wan dan xiang","wdx","w"));
            list.add(new Address(712447L,"潮州镇",712400L,"district","chao zhou zhen","czz","c"));
            list.add(new Address(712448L,"泰武乡",712400L,"district","tai wu xiang","twx","t"));
            list.add(new Address(712449L,"来义乡",712400L,"district","lai yi xiang","lyx","l"));
            list.add(new Address(712450L,"万峦乡",712400L,"district","wan luan xiang","wlx","w"));
            list.add(new Address(712451L,"崁顶乡",712400L,"district","kan ding xiang","kdx","k"));
            list.add(new Address(712452L,"新埤乡",712400L,"district","xin pi xiang","xpx","x"));
            list.add(new Address(712453L,"南州乡",712400L,"district","nan zhou xiang","nzx","n"));
            list.add(new Address(712454L,"林边乡",712400L,"district","lin bian xiang","lbx","l"));
            list.add(new Address(712455L,"东港镇",712400L,"district","dong gang zhen","dgz","d"));
            list.add(new Address(712456L,"琉球乡",712400L,"district","liu qiu xiang","lqx","l"));
            list.add(new Address(712457L,"佳冬乡",712400L,"district","jia dong xiang","jdx","j"));
            list.add(new Address(712458L,"新园乡",712400L,"district","xin yuan xiang","xyx","x"));
            list.add(new Address(712459L,"枋寮乡",712400L,"district","fang liao xiang","flx","f"));
            list.add(new Address(712460L,"枋山乡",712400L,"district","fang shan xiang","fsx","f"));
            list.add(new Address(712461L,"春日乡",712400L,"district","chun ri xiang","crx","c"));
            list.add(new Address(712462L,"狮子乡",712400L,"district","shi zi xiang","szx","s"));
            list.add(new Address(712463L,"车城乡",712400L,"district","che cheng xiang","ccx","c"));
            list.add(new Address(712464L,"牡丹乡",712400L,"district","mu dan xiang","mdx","m"));
            list.add(new Address(712465L,"恒春镇",712400L,"district","heng chun zhen","hcz","h"));
            list.add(new Address(712466L,"满州乡",712400L,"district","man zhou xiang","mzx","m"));
            // The group for parent 712500 has 16 rows, 712517 to 712532. 712518 and 712522 share
            // the sixth field "lyx", and so does 712519, all under the same parent.
            list.add(new Address(712517L,"台东市",712500L,"district","tai dong shi","tds","t"));
            list.add(new Address(712518L,"绿岛乡",712500L,"district","lv dao xiang","ldx","l"));
            list.add(new Address(712519L,"兰屿乡",712500L,"district","lan yu xiang","lyx","l"));
            list.add(new Address(712520L,"延平乡",712500L,"district","yan ping xiang","ypx","y"));
            list.add(new Address(712521L,"卑南乡",712500L,"district","bei nan xiang","bnx","b"));
            list.add(new Address(712522L,"鹿野乡",712500L,"district","lu ye xiang","lyx","l"));
            list.add(new Address(712523L,"关山镇",712500L,"district","guan shan zhen","gsz","g"));
            list.add(new Address(712524L,"海端乡",712500L,"district","hai duan xiang","hdx","h"));
            list.add(new Address(712525L,"池上乡",712500L,"district","chi shang xiang","csx","c"));
            list.add(new Address(712526L,"东河乡",712500L,"district","dong he xiang","dhx","d"));
            list.add(new Address(712527L,"成功镇",712500L,"district","cheng gong zhen","cgz","c"));
            list.add(new Address(712528L,"长滨乡",712500L,"district","chang bin xiang","cbx","c"));
            list.add(new Address(712529L,"金峰乡",712500L,"district","jin feng xiang","jfx","j"));
            list.add(new Address(712530L,"大武乡",712500L,"district","da wu xiang","dwx","d"));
            list.add(new Address(712531L,"达仁乡",712500L,"district","da ren xiang","drx","d"));
            list.add(new Address(712532L,"太麻里乡",712500L,"district","tai ma li xiang","tmlx","t"));
            // The group for parent 712600 has 14 rows, 712615 to 712628. 712617 has a three-word
            // name with no tier suffix and still carries the "district" label.
            list.add(new Address(712615L,"花莲市",712600L,"district","hua lian shi","hls","h"));
            list.add(new Address(712616L,"新城乡",712600L,"district","xin cheng xiang","xcx","x"));
            list.add(new Address(712617L,"太鲁阁",712600L,"district","tai lu ge","tlg","t"));
            list.add(new Address(712618L,"秀林乡",712600L,"district","xiu lin xiang","xlx","x"));
            list.add(new Address(712619L,"吉安乡",712600L,"district","ji an xiang","jax","j"));
            list.add(new Address(712620L,"寿丰乡",712600L,"district","shou feng xiang","sfx","s"));
            list.add(new Address(712621L,"凤林镇",712600L,"district","feng lin zhen","flz","f"));
            list.add(new Address(712622L,"光复乡",712600L,"district","guang fu xiang","gfx","g"));
            list.add(new Address(712623L,"丰滨乡",712600L,"district","feng bin xiang","fbx","f"));
            list.add(new Address(712624L,"瑞穗乡",712600L,"district","rui sui xiang","rsx","r"));
            list.add(new Address(712625L,"万荣乡",712600L,"district","wan rong xiang","wrx","w"));
            list.add(new Address(712626L,"玉里镇",712600L,"district","yu li zhen","ylz","y"));
            list.add(new Address(712627L,"卓溪乡",712600L,"district","zhuo xi xiang","zxx","z"));
            list.add(new Address(712628L,"富里乡",712600L,"district","fu li xiang","flx","f"));
            // The group for parent 712700 has 6 rows, 712707 to 712712.
            list.add(new Address(712707L,"马公市",712700L,"district","ma gong shi","mgs","m"));
            list.add(new Address(712708L,"西屿乡",712700L,"district","xi yu xiang","xyx","x"));
            list.add(new Address(712709L,"望安乡",712700L,"district","wang an xiang","wax","w"));
            list.add(new Address(712710L,"七美乡",712700L,"district","qi mei xiang","qmx","q"));
            list.add(new Address(712711L,"白沙乡",712700L,"district","bai sha xiang","bsx","b"));
            list.add(new Address(712712L,"湖西乡",712700L,"district","hu xi xiang","hxx","h"));
            // The group for parent 712800 is the last, with 4 rows, 712805 to 712808. That brings
            // the totals to 1 province row, 22 city rows and 378 district rows, 401 in all.
            list.add(new Address(712805L,"南竿乡",712800L,"district","nan gan xiang","ngx","n"));
            list.add(new Address(712806L,"北竿乡",712800L,"district","bei gan xiang","bgx","b"));
            list.add(new Address(712807L,"莒光乡",712800L,"district","ju guang xiang","jgx","j"));
            list.add(new Address(712808L,"东引乡",712800L,"district","dong yin xiang","dyx","d"));
        }
        // Returns the field itself rather than a copy. The 401 rows, and the order they were added
        // in, are shared by every caller for as long as the class stays loaded.
        return list;
    }
}
