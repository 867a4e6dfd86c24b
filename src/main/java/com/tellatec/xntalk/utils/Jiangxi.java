/*
 * Holds a fixed table of administrative divisions for one province. It builds this table into a
 * shared static list the first time getList is called, and later calls return that same list. Each
 * row is an Address built from seven values: a six-digit numeric code, the Chinese name, the code
 * of its parent, a level string, the name spelled as space-separated syllables, the syllable
 * initials and the first letter. Parent codes link the rows into a three-level tree: the province
 * row, then cities that point at it, then districts that point at their city. getList is the only
 * member that reads or writes the field.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private and without instance state, so only code in the same package can call getList,
 * and it is used through that static method alone.
 */
class Jiangxi{
    /**
     * Stays null until the first getList call fills it, after which one list object is shared by
     * every caller.
     */
    private static List<Address> list;

    /**
     * Returns the cached list and builds it only while the field is still null. Entries keep
     * insertion order: index 0 is the province, indexes 1 to 11 are the cities, and the districts
     * follow, grouped by city in the same order as the cities.
     */
    public static List<Address> getList(){
        // The null check is the only guard, so the rows below are added when the field is first
        // found empty rather than on every call.
        if(list==null){
            list=new ArrayList<Address>();
            // The province row has level "province" and parent code 86, which matches no code in
            // this list, so a search for its parent finds nothing here.
            list.add(new Address(360000l,"江西省",86l,"province","jiang xi sheng","jxs","j"));
            // Each city code is the province code plus a multiple of 100, from 360100 for the
            // first to 361100 for the last, each with parent 360000 and level "city".
            list.add(new Address(360100l,"南昌市",360000l,"city","nan chang shi","ncs","n"));
            list.add(new Address(360200l,"景德镇市",360000l,"city","jing de zhen shi","jdzs","j"));
            list.add(new Address(360300l,"萍乡市",360000l,"city","ping xiang shi","pxs","p"));
            list.add(new Address(360400l,"九江市",360000l,"city","jiu jiang shi","jjs","j"));
            list.add(new Address(360500l,"新余市",360000l,"city","xin yu shi","xys","x"));
            list.add(new Address(360600l,"鹰潭市",360000l,"city","ying tan shi","yts","y"));
            list.add(new Address(360700l,"赣州市",360000l,"city","gan zhou shi","gzs","g"));
            list.add(new Address(360800l,"吉安市",360000l,"city","ji an shi","jas","j"));
            list.add(new Address(360900l,"宜春市",360000l,"city","yi chun shi","ycs","y"));
            list.add(new Address(361000l,"抚州市",360000l,"city","fu zhou shi","fzs","f"));
            list.add(new Address(361100l,"上饶市",360000l,"city","shang rao shi","srs","s"));

            // District codes share their city's first four digits, so dividing by 100 and
            // multiplying back gives the parent: 360102 / 100 * 100 = 360100. Rows spelled with
            // "xian" or "shi" still get level "district", so the level string alone does not tell
            // counties from county-level cities.
            list.add(new Address(360102l,"东湖区",360100l,"district","dong hu qu","dhq","d"));
            list.add(new Address(360103l,"西湖区",360100l,"district","xi hu qu","xhq","x"));
            list.add(new Address(360104l,"青云谱区",360100l,"district","qing yun pu qu","qypq","q"));
            list.add(new Address(360105l,"湾里区",360100l,"district","wan li qu","wlq","w"));
            list.add(new Address(360111l,"青山湖区",360100l,"district","qing shan hu qu","qshq","q"));
            // The initials field is not unique across the list. ncx here also appears under
            // 361000, and jxx, xjx, ayx, scx, wnx, xgx, yxx, yfx and jax each occur twice, so a
            // match on initials may hit more than one row.
            list.add(new Address(360121l,"南昌县",360100l,"district","nan chang xian","ncx","n"));
            list.add(new Address(360122l,"新建县",360100l,"district","xin jian xian","xjx","x"));
            list.add(new Address(360123l,"安义县",360100l,"district","an yi xian","ayx","a"));
            list.add(new Address(360124l,"进贤县",360100l,"district","jin xian xian","jxx","j"));

            list.add(new Address(360202l,"昌江区",360200l,"district","chang jiang qu","cjq","c"));
            list.add(new Address(360203l,"珠山区",360200l,"district","zhu shan qu","zsq","z"));
            list.add(new Address(360222l,"浮梁县",360200l,"district","fu liang xian","flx","f"));
            list.add(new Address(360281l,"乐平市",360200l,"district","le ping shi","lps","l"));

            list.add(new Address(360302l,"安源区",360300l,"district","an yuan qu","ayq","a"));
            list.add(new Address(360313l,"湘东区",360300l,"district","xiang dong qu","xdq","x"));
            list.add(new Address(360321l,"莲花县",360300l,"district","lian hua xian","lhx","l"));
            list.add(new Address(360322l,"上栗县",360300l,"district","shang li xian","slx","s"));
            list.add(new Address(360323l,"芦溪县",360300l,"district","lu xi xian","lxx","l"));

            list.add(new Address(360402l,"庐山区",360400l,"district","lu shan qu","lsq","l"));
            list.add(new Address(360403l,"浔阳区",360400l,"district","xun yang qu","xyq","x"));
            list.add(new Address(360421l,"九江县",360400l,"district","jiu jiang xian","jjx","j"));
            list.add(new Address(360423l,"武宁县",360400l,"district","wu ning xian","wnx","w"));
            list.add(new Address(360424l,"修水县",360400l,"district","xiu shui xian","xsx","x"));
            list.add(new Address(360425l,"永修县",360400l,"district","yong xiu xian","yxx","y"));
            list.add(new Address(360426l,"德安县",360400l,"district","de an xian","dax","d"));
            list.add(new Address(360427l,"星子县",360400l,"district","xing zi xian","xzx","x"));
            list.add(new Address(360428l,"都昌县",360400l,"district","dou chang xian","dcx","d"));
            list.add(new Address(360429l,"湖口县",360400l,"district","hu kou xian","hkx","h"));
            list.add(new Address(360430l,"彭泽县",360400l,"district","peng ze xian","pzx","p"));
            list.add(new Address(360481l,"瑞昌市",360400l,"district","rui chang shi","rcs","r"));
            // Codes within a group are not contiguous: this group jumps from 360430 to 360481, so
            // adding one to a code does not predict the next row.
            list.add(new Address(360482l,"共青城市",360400l,"district","gong qing cheng shi","gqcs","g"));

            list.add(new Address(360502l,"渝水区",360500l,"district","yu shui qu","ysq","y"));
            // Group sizes vary: this city has two districts, while the 360700 group below has
            // eighteen.
            list.add(new Address(360521l,"分宜县",360500l,"district","fen yi xian","fyx","f"));

            list.add(new Address(360602l,"月湖区",360600l,"district","yue hu qu","yhq","y"));
            list.add(new Address(360622l,"余江县",360600l,"district","yu jiang xian","yjx","y"));
            list.add(new Address(360681l,"贵溪市",360600l,"district","gui xi shi","gxs","g"));

            list.add(new Address(360702l,"章贡区",360700l,"district","zhang gong qu","zgq","z"));
            // Initials are not always three or more letters long: this name spells only two
            // syllables, so its initials are "gx".
            list.add(new Address(360721l,"赣县",360700l,"district","gan xian","gx","g"));
            list.add(new Address(360722l,"信丰县",360700l,"district","xin feng xian","xfx","x"));
            list.add(new Address(360723l,"大余县",360700l,"district","da yu xian","dyx","d"));
            list.add(new Address(360724l,"上犹县",360700l,"district","shang you xian","syx","s"));
            list.add(new Address(360725l,"崇义县",360700l,"district","chong yi xian","cyx","c"));
            list.add(new Address(360726l,"安远县",360700l,"district","an yuan xian","ayx","a"));
            list.add(new Address(360727l,"龙南县",360700l,"district","long nan xian","lnx","l"));
            list.add(new Address(360728l,"定南县",360700l,"district","ding nan xian","dnx","d"));
            list.add(new Address(360729l,"全南县",360700l,"district","quan nan xian","qnx","q"));
            list.add(new Address(360730l,"宁都县",360700l,"district","ning dou xian","ndx","n"));
            list.add(new Address(360731l,"于都县",360700l,"district","yu dou xian","ydx","y"));
            list.add(new Address(360732l,"兴国县",360700l,"district","xing guo xian","xgx","x"));
            list.add(new Address(360733l,"会昌县",360700l,"district","hui chang xian","hcx","h"));
            list.add(new Address(360734l,"寻乌县",360700l,"district","xun wu xian","xwx","x"));
            list.add(new Address(360735l,"石城县",360700l,"district","shi cheng xian","scx","s"));
            list.add(new Address(360781l,"瑞金市",360700l,"district","rui jin shi","rjs","r"));
            list.add(new Address(360782l,"南康市",360700l,"district","nan kang shi","nks","n"));

            list.add(new Address(360802l,"吉州区",360800l,"district","ji zhou qu","jzq","j"));
            list.add(new Address(360803l,"青原区",360800l,"district","qing yuan qu","qyq","q"));
            list.add(new Address(360821l,"吉安县",360800l,"district","ji an xian","jax","j"));
            list.add(new Address(360822l,"吉水县",360800l,"district","ji shui xian","jsx","j"));
            list.add(new Address(360823l,"峡江县",360800l,"district","xia jiang xian","xjx","x"));
            list.add(new Address(360824l,"新干县",360800l,"district","xin gan xian","xgx","x"));
            list.add(new Address(360825l,"永丰县",360800l,"district","yong feng xian","yfx","y"));
            list.add(new Address(360826l,"泰和县",360800l,"district","tai he xian","thx","t"));
            list.add(new Address(360827l,"遂川县",360800l,"district","sui chuan xian","scx","s"));
            list.add(new Address(360828l,"万安县",360800l,"district","wan an xian","wax","w"));
            list.add(new Address(360829l,"安福县",360800l,"district","an fu xian","afx","a"));
            list.add(new Address(360830l,"永新县",360800l,"district","yong xin xian","yxx","y"));
            list.add(new Address(360881l,"井冈山市",360800l,"district","jing gang shan shi","jgss","j"));

            list.add(new Address(360902l,"袁州区",360900l,"district","yuan zhou qu","yzq","y"));
            list.add(new Address(360921l,"奉新县",360900l,"district","feng xin xian","fxx","f"));
            list.add(new Address(360922l,"万载县",360900l,"district","wan zai xian","wzx","w"));
            list.add(new Address(360923l,"上高县",360900l,"district","shang gao xian","sgx","s"));
            list.add(new Address(360924l,"宜丰县",360900l,"district","yi feng xian","yfx","y"));
            list.add(new Address(360925l,"靖安县",360900l,"district","jing an xian","jax","j"));
            list.add(new Address(360926l,"铜鼓县",360900l,"district","tong gu xian","tgx","t"));
            list.add(new Address(360981l,"丰城市",360900l,"district","feng cheng shi","fcs","f"));
            list.add(new Address(360982l,"樟树市",360900l,"district","zhang shu shi","zss","z"));
            list.add(new Address(360983l,"高安市",360900l,"district","gao an shi","gas","g"));

            list.add(new Address(361002l,"临川区",361000l,"district","lin chuan qu","lcq","l"));
            list.add(new Address(361021l,"南城县",361000l,"district","nan cheng xian","ncx","n"));
            list.add(new Address(361022l,"黎川县",361000l,"district","li chuan xian","lcx","l"));
            list.add(new Address(361023l,"南丰县",361000l,"district","nan feng xian","nfx","n"));
            list.add(new Address(361024l,"崇仁县",361000l,"district","chong ren xian","crx","c"));
            list.add(new Address(361025l,"乐安县",361000l,"district","le an xian","lax","l"));
            list.add(new Address(361026l,"宜黄县",361000l,"district","yi huang xian","yhx","y"));
            list.add(new Address(361027l,"金溪县",361000l,"district","jin xi xian","jxx","j"));
            list.add(new Address(361028l,"资溪县",361000l,"district","zi xi xian","zxx","z"));
            list.add(new Address(361029l,"东乡县",361000l,"district","dong xiang xian","dxx","d"));
            list.add(new Address(361030l,"广昌县",361000l,"district","guang chang xian","gcx","g"));

            list.add(new Address(361102l,"信州区",361100l,"district","xin zhou qu","xzq","x"));
            list.add(new Address(361121l,"上饶县",361100l,"district","shang rao xian","srx","s"));
            list.add(new Address(361122l,"广丰县",361100l,"district","guang feng xian","gfx","g"));
            list.add(new Address(361123l,"玉山县",361100l,"district","yu shan xian","ysx","y"));
            list.add(new Address(361124l,"铅山县",361100l,"district","qian shan xian","qsx","q"));
            list.add(new Address(361125l,"横峰县",361100l,"district","heng feng xian","hfx","h"));
            list.add(new Address(361126l,"弋阳县",361100l,"district","yi yang xian","yyx","y"));
            list.add(new Address(361127l,"余干县",361100l,"district","yu gan xian","ygx","y"));
            list.add(new Address(361128l,"鄱阳县",361100l,"district","po yang xian","pyx","p"));
            list.add(new Address(361129l,"万年县",361100l,"district","wan nian xian","wnx","w"));
            list.add(new Address(361130l,"婺源县",361100l,"district","wu yuan xian","wyx","w"));
            // Last row added. The district groups end with the 361100 city, matching the last city
            // row, so each of the eleven cities above has at least one district.
            list.add(new Address(361181l,"德兴市",361100l,"district","de xing shi","dxs","d"));

        }
        // Returns the cached object itself, not a copy, so entries added or removed through one
        // caller's reference are seen by every later call.
        return list;
    }
}
