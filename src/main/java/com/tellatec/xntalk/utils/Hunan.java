/*
 * Builds, on first request, a fixed table of 137 address records for one province: one record
 * tagged "province", fourteen tagged "city" and 122 tagged "district". Each record is made from an
 * identifying number, a name, the number of its parent record, its level tag, a space-separated
 * romanized name, the initials of those syllables and their first letter. Parent numbers link the
 * records into a tree. Every city points at the root number 430000 and each district points at one
 * of the city numbers. getList fills one static list on its first call and returns that same list
 * object on every later call, so all callers share one collection.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no modifier, so only code in this package can reach it. It declares no instance members, so
 * all use goes through the static getList.
 */
class Hunan {
    /**
     * Stays null until the first getList call, then holds the one list that every caller receives;
     * nothing in this class assigns it again after that.
     */
    private static List<Address> list;

    /**
     * The null check alone decides whether to build. A caller that adds, removes or clears entries
     * in the returned list changes what every later caller sees, and an emptied list is returned
     * as it is rather than rebuilt.
     */
    public static List<Address> getList() {
        // Build only when nothing has been stored yet; once the field is set, this whole block is
        // skipped and the existing list is returned.
        if (list == null) {
            // The ArrayList grows as the adds below run and keeps insertion order. Index 0 is the
            // province, indexes 1 to 14 are the cities and indexes 15 to 136 are the districts.
            list = new ArrayList<>();
            // Root record. Its parent value 86 is not the number of any record in this list, so a
            // walk up the parent chain ends here. Its romanized name "hu nan sheng" gives the
            // initials "hns", one letter per syllable, and the first letter "h".
            list.add(new Address(430000l, "湖南省", 86l, "province", "hu nan sheng", "hns", "h"));
            // Each city record carries the root number 430000 as its parent. City numbers rise in
            // steps of 100 from 430100 to 431300, and the list then ends with 433100.
            list.add(new Address(430100l, "长沙市", 430000l, "city", "chang sha shi", "css", "c"));
            list.add(new Address(430200l, "株洲市", 430000l, "city", "zhu zhou shi", "zzs", "z"));
            list.add(new Address(430300l, "湘潭市", 430000l, "city", "xiang tan shi", "xts", "x"));
            list.add(new Address(430400l, "衡阳市", 430000l, "city", "heng yang shi", "hys", "h"));
            list.add(new Address(430500l, "邵阳市", 430000l, "city", "shao yang shi", "sys", "s"));
            list.add(new Address(430600l, "岳阳市", 430000l, "city", "yue yang shi", "yys", "y"));
            list.add(new Address(430700l, "常德市", 430000l, "city", "chang de shi", "cds", "c"));
            // Initials are built one per syllable, so a four-syllable name like "zhang jia jie
            // shi" gives the four-letter "zjjs".
            list.add(new Address(430800l, "张家界市", 430000l, "city", "zhang jia jie shi", "zjjs", "z"));
            // Initials are not unique: this record's "yys" matches the one added for 430600. A
            // lookup by initials or by first letter can therefore match several records and needs
            // the number or the name to pick one.
            list.add(new Address(430900l, "益阳市", 430000l, "city", "yi yang shi", "yys", "y"));
            list.add(new Address(431000l, "郴州市", 430000l, "city", "chen zhou shi", "czs", "c"));
            list.add(new Address(431100l, "永州市", 430000l, "city", "yong zhou shi", "yzs", "y"));
            list.add(new Address(431200l, "怀化市", 430000l, "city", "huai hua shi", "hhs", "h"));
            list.add(new Address(431300l, "娄底市", 430000l, "city", "lou di shi", "lds", "l"));
            // The only city number outside the 100-step run (433100 where 431400 would come next).
            // Its ten-syllable romanized name gives the ten initials "xxtjzmzzzz".
            list.add(new Address(433100l, "湘西土家族苗族自治州", 430000l, "city", "xiang xi tu jia zu miao zu zi zhi zhou", "xxtjzmzzzz", "x"));
            // District records are grouped by parent city, in the same order as the cities above.
            // In every group the parent equals the district number with its last two digits set to
            // zero: for example, 430102 maps to 430100, and so does 430181.
            list.add(new Address(430102l, "芙蓉区", 430100l, "district", "fu rong qu", "frq", "f"));
            list.add(new Address(430103l, "天心区", 430100l, "district", "tian xin qu", "txq", "t"));
            list.add(new Address(430104l, "岳麓区", 430100l, "district", "yue lu qu", "ylq", "y"));
            list.add(new Address(430105l, "开福区", 430100l, "district", "kai fu qu", "kfq", "k"));
            list.add(new Address(430111l, "雨花区", 430100l, "district", "yu hua qu", "yhq", "y"));
            list.add(new Address(430112l, "望城区", 430100l, "district", "wang cheng qu", "wcq", "w"));
            list.add(new Address(430121l, "长沙县", 430100l, "district", "chang sha xian", "csx", "c"));
            list.add(new Address(430124l, "宁乡县", 430100l, "district", "ning xiang xian", "nxx", "n"));
            list.add(new Address(430181l, "浏阳市", 430100l, "district", "liu yang shi", "lys", "l"));
            // Second group, with parent 430200. Within a group the numbers rise but are not
            // consecutive; 430204 is followed by 430211, for example.
            list.add(new Address(430202l, "荷塘区", 430200l, "district", "he tang qu", "htq", "h"));
            list.add(new Address(430203l, "芦淞区", 430200l, "district", "lu song qu", "lsq", "l"));
            list.add(new Address(430204l, "石峰区", 430200l, "district", "shi feng qu", "sfq", "s"));
            list.add(new Address(430211l, "天元区", 430200l, "district", "tian yuan qu", "tyq", "t"));
            list.add(new Address(430221l, "株洲县", 430200l, "district", "zhu zhou xian", "zzx", "z"));
            list.add(new Address(430223l, "攸县", 430200l, "district", "you xian", "yx", "y"));
            list.add(new Address(430224l, "茶陵县", 430200l, "district", "cha ling xian", "clx", "c"));
            list.add(new Address(430225l, "炎陵县", 430200l, "district", "yan ling xian", "ylx", "y"));
            list.add(new Address(430281l, "醴陵市", 430200l, "district", "li ling shi", "lls", "l"));
            // Shares the initials "yhq" with 430111 in the first group, another case where
            // initials alone do not identify a single record.
            list.add(new Address(430302l, "雨湖区", 430300l, "district", "yu hu qu", "yhq", "y"));
            list.add(new Address(430304l, "岳塘区", 430300l, "district", "yue tang qu", "ytq", "y"));
            list.add(new Address(430321l, "湘潭县", 430300l, "district", "xiang tan xian", "xtx", "x"));
            list.add(new Address(430381l, "湘乡市", 430300l, "district", "xiang xiang shi", "xxs", "x"));
            list.add(new Address(430382l, "韶山市", 430300l, "district", "shao shan shi", "sss", "s"));
            list.add(new Address(430405l, "珠晖区", 430400l, "district", "zhu hui qu", "zhq", "z"));
            list.add(new Address(430406l, "雁峰区", 430400l, "district", "yan feng qu", "yfq", "y"));
            list.add(new Address(430407l, "石鼓区", 430400l, "district", "shi gu qu", "sgq", "s"));
            list.add(new Address(430408l, "蒸湘区", 430400l, "district", "zheng xiang qu", "zxq", "z"));
            list.add(new Address(430412l, "南岳区", 430400l, "district", "nan yue qu", "nyq", "n"));
            list.add(new Address(430421l, "衡阳县", 430400l, "district", "heng yang xian", "hyx", "h"));
            list.add(new Address(430422l, "衡南县", 430400l, "district", "heng nan xian", "hnx", "h"));
            list.add(new Address(430423l, "衡山县", 430400l, "district", "heng shan xian", "hsx", "h"));
            list.add(new Address(430424l, "衡东县", 430400l, "district", "heng dong xian", "hdx", "h"));
            list.add(new Address(430426l, "祁东县", 430400l, "district", "qi dong xian", "qdx", "q"));
            list.add(new Address(430481l, "耒阳市", 430400l, "district", "lei yang shi", "lys", "l"));
            list.add(new Address(430482l, "常宁市", 430400l, "district", "chang ning shi", "cns", "c"));
            list.add(new Address(430502l, "双清区", 430500l, "district", "shuang qing qu", "sqq", "s"));
            list.add(new Address(430503l, "大祥区", 430500l, "district", "da xiang qu", "dxq", "d"));
            list.add(new Address(430511l, "北塔区", 430500l, "district", "bei ta qu", "btq", "b"));
            list.add(new Address(430521l, "邵东县", 430500l, "district", "shao dong xian", "sdx", "s"));
            list.add(new Address(430522l, "新邵县", 430500l, "district", "xin shao xian", "xsx", "x"));
            list.add(new Address(430523l, "邵阳县", 430500l, "district", "shao yang xian", "syx", "s"));
            list.add(new Address(430524l, "隆回县", 430500l, "district", "long hui xian", "lhx", "l"));
            list.add(new Address(430525l, "洞口县", 430500l, "district", "dong kou xian", "dkx", "d"));
            list.add(new Address(430527l, "绥宁县", 430500l, "district", "sui ning xian", "snx", "s"));
            list.add(new Address(430528l, "新宁县", 430500l, "district", "xin ning xian", "xnx", "x"));
            list.add(new Address(430529l, "城步苗族自治县", 430500l, "district", "cheng bu miao zu zi zhi xian", "cbmzzzx", "c"));
            list.add(new Address(430581l, "武冈市", 430500l, "district", "wu gang shi", "wgs", "w"));
            list.add(new Address(430602l, "岳阳楼区", 430600l, "district", "yue yang lou qu", "yylq", "y"));
            list.add(new Address(430603l, "云溪区", 430600l, "district", "yun xi qu", "yxq", "y"));
            list.add(new Address(430611l, "君山区", 430600l, "district", "jun shan qu", "jsq", "j"));
            list.add(new Address(430621l, "岳阳县", 430600l, "district", "yue yang xian", "yyx", "y"));
            list.add(new Address(430623l, "华容县", 430600l, "district", "hua rong xian", "hrx", "h"));
            list.add(new Address(430624l, "湘阴县", 430600l, "district", "xiang yin xian", "xyx", "x"));
            list.add(new Address(430626l, "平江县", 430600l, "district", "ping jiang xian", "pjx", "p"));
            list.add(new Address(430681l, "汨罗市", 430600l, "district", "mi luo shi", "mls", "m"));
            list.add(new Address(430682l, "临湘市", 430600l, "district", "lin xiang shi", "lxs", "l"));
            list.add(new Address(430702l, "武陵区", 430700l, "district", "wu ling qu", "wlq", "w"));
            list.add(new Address(430703l, "鼎城区", 430700l, "district", "ding cheng qu", "dcq", "d"));
            list.add(new Address(430721l, "安乡县", 430700l, "district", "an xiang xian", "axx", "a"));
            list.add(new Address(430722l, "汉寿县", 430700l, "district", "han shou xian", "hsx", "h"));
            // A one-character place with a two-syllable romanized name "li xian" gives the two
            // initials "lx", so initials can be as short as two letters.
            list.add(new Address(430723l, "澧县", 430700l, "district", "li xian", "lx", "l"));
            list.add(new Address(430724l, "临澧县", 430700l, "district", "lin li xian", "llx", "l"));
            list.add(new Address(430725l, "桃源县", 430700l, "district", "tao yuan xian", "tyx", "t"));
            list.add(new Address(430726l, "石门县", 430700l, "district", "shi men xian", "smx", "s"));
            list.add(new Address(430781l, "津市市", 430700l, "district", "jin shi shi", "jss", "j"));
            list.add(new Address(430802l, "永定区", 430800l, "district", "yong ding qu", "ydq", "y"));
            list.add(new Address(430811l, "武陵源区", 430800l, "district", "wu ling yuan qu", "wlyq", "w"));
            list.add(new Address(430821l, "慈利县", 430800l, "district", "ci li xian", "clx", "c"));
            list.add(new Address(430822l, "桑植县", 430800l, "district", "sang zhi xian", "szx", "s"));
            list.add(new Address(430902l, "资阳区", 430900l, "district", "zi yang qu", "zyq", "z"));
            list.add(new Address(430903l, "赫山区", 430900l, "district", "he shan qu", "hsq", "h"));
            list.add(new Address(430921l, "南县", 430900l, "district", "nan xian", "nx", "n"));
            list.add(new Address(430922l, "桃江县", 430900l, "district", "tao jiang xian", "tjx", "t"));
            list.add(new Address(430923l, "安化县", 430900l, "district", "an hua xian", "ahx", "a"));
            list.add(new Address(430981l, "沅江市", 430900l, "district", "yuan jiang shi", "yjs", "y"));
            list.add(new Address(431002l, "北湖区", 431000l, "district", "bei hu qu", "bhq", "b"));
            list.add(new Address(431003l, "苏仙区", 431000l, "district", "su xian qu", "sxq", "s"));
            list.add(new Address(431021l, "桂阳县", 431000l, "district", "gui yang xian", "gyx", "g"));
            list.add(new Address(431022l, "宜章县", 431000l, "district", "yi zhang xian", "yzx", "y"));
            list.add(new Address(431023l, "永兴县", 431000l, "district", "yong xing xian", "yxx", "y"));
            list.add(new Address(431024l, "嘉禾县", 431000l, "district", "jia he xian", "jhx", "j"));
            list.add(new Address(431025l, "临武县", 431000l, "district", "lin wu xian", "lwx", "l"));
            list.add(new Address(431026l, "汝城县", 431000l, "district", "ru cheng xian", "rcx", "r"));
            list.add(new Address(431027l, "桂东县", 431000l, "district", "gui dong xian", "gdx", "g"));
            list.add(new Address(431028l, "安仁县", 431000l, "district", "an ren xian", "arx", "a"));
            list.add(new Address(431081l, "资兴市", 431000l, "district", "zi xing shi", "zxs", "z"));
            list.add(new Address(431102l, "零陵区", 431100l, "district", "ling ling qu", "llq", "l"));
            list.add(new Address(431103l, "冷水滩区", 431100l, "district", "leng shui tan qu", "lstq", "l"));
            list.add(new Address(431121l, "祁阳县", 431100l, "district", "qi yang xian", "qyx", "q"));
            list.add(new Address(431122l, "东安县", 431100l, "district", "dong an xian", "dax", "d"));
            list.add(new Address(431123l, "双牌县", 431100l, "district", "shuang pai xian", "spx", "s"));
            list.add(new Address(431124l, "道县", 431100l, "district", "dao xian", "dx", "d"));
            list.add(new Address(431125l, "江永县", 431100l, "district", "jiang yong xian", "jyx", "j"));
            list.add(new Address(431126l, "宁远县", 431100l, "district", "ning yuan xian", "nyx", "n"));
            list.add(new Address(431127l, "蓝山县", 431100l, "district", "lan shan xian", "lsx", "l"));
            list.add(new Address(431128l, "新田县", 431100l, "district", "xin tian xian", "xtx", "x"));
            // Long names still get one initial per syllable, so the seven syllables "jiang hua yao
            // zu zi zhi xian" give the seven letters "jhyzzzx".
            list.add(new Address(431129l, "江华瑶族自治县", 431100l, "district", "jiang hua yao zu zi zhi xian", "jhyzzzx", "j"));
            list.add(new Address(431202l, "鹤城区", 431200l, "district", "he cheng qu", "hcq", "h"));
            list.add(new Address(431221l, "中方县", 431200l, "district", "zhong fang xian", "zfx", "z"));
            list.add(new Address(431222l, "沅陵县", 431200l, "district", "yuan ling xian", "ylx", "y"));
            list.add(new Address(431223l, "辰溪县", 431200l, "district", "chen xi xian", "cxx", "c"));
            list.add(new Address(431224l, "溆浦县", 431200l, "district", "xu pu xian", "xpx", "x"));
            list.add(new Address(431225l, "会同县", 431200l, "district", "hui tong xian", "htx", "h"));
            list.add(new Address(431226l, "麻阳苗族自治县", 431200l, "district", "ma yang miao zu zi zhi xian", "mymzzzx", "m"));
            list.add(new Address(431227l, "新晃侗族自治县", 431200l, "district", "xin huang dong zu zi zhi xian", "xhdzzzx", "x"));
            list.add(new Address(431228l, "芷江侗族自治县", 431200l, "district", "zhi jiang dong zu zi zhi xian", "zjdzzzx", "z"));
            list.add(new Address(431229l, "靖州苗族侗族自治县", 431200l, "district", "jing zhou miao zu dong zu zi zhi xian", "jzmzdzzzx", "j"));
            list.add(new Address(431230l, "通道侗族自治县", 431200l, "district", "tong dao dong zu zi zhi xian", "tddzzzx", "t"));
            list.add(new Address(431281l, "洪江市", 431200l, "district", "hong jiang shi", "hjs", "h"));
            list.add(new Address(431302l, "娄星区", 431300l, "district", "lou xing qu", "lxq", "l"));
            list.add(new Address(431321l, "双峰县", 431300l, "district", "shuang feng xian", "sfx", "s"));
            list.add(new Address(431322l, "新化县", 431300l, "district", "xin hua xian", "xhx", "x"));
            list.add(new Address(431381l, "冷水江市", 431300l, "district", "leng shui jiang shi", "lsjs", "l"));
            list.add(new Address(431382l, "涟源市", 431300l, "district", "lian yuan shi", "lys", "l"));
            // Last group, whose parent 433100 is the city added at the end of the city block. Its
            // first district shares the initials "jss" with 430781, and its last shares "lsx" with
            // 431127.
            list.add(new Address(433101l, "吉首市", 433100l, "district", "ji shou shi", "jss", "j"));
            list.add(new Address(433122l, "泸溪县", 433100l, "district", "lu xi xian", "lxx", "l"));
            list.add(new Address(433123l, "凤凰县", 433100l, "district", "feng huang xian", "fhx", "f"));
            list.add(new Address(433124l, "花垣县", 433100l, "district", "hua yuan xian", "hyx", "h"));
            list.add(new Address(433125l, "保靖县", 433100l, "district", "bao jing xian", "bjx", "b"));
            list.add(new Address(433126l, "古丈县", 433100l, "district", "gu zhang xian", "gzx", "g"));
            list.add(new Address(433127l, "永顺县", 433100l, "district", "yong shun xian", "ysx", "y"));
            // Final add. After it the list holds 137 records, and the null check above is false on
            // every later call, so this block never runs again.
            list.add(new Address(433130l, "龙山县", 433100l, "district", "long shan xian", "lsx", "l"));

        }
        // Returns the stored list itself, so each call hands back the same object reference.
        return list;
    }
}
