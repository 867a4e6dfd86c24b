/*
 * Joins the per-area Address lists into one list, built on the first call and cached in a static
 * field. Each area class is called once, in the order written, so the rows of one area stay
 * together and keep the order their own class gives them.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.List;

public class ChineseData {
    private static List<Address> list;

    public static List<Address> getList() {
        if (list == null) {
            // addAll copies element references, so each area class keeps its own cached list and
            // the same row objects are shared rather than duplicated.
            list = new ArrayList<>();
            //安徽
            list.addAll(Anhui.getList());
            //澳门
            list.addAll(Aomen.getList());
            //北京
            list.addAll(Beijing.getList());
            //重庆
            list.addAll(Chongqing.getList());
            //福建
            list.addAll(Fujian.getList());
            //甘肃
            list.addAll(Gansu.getList());
            //广东
            list.addAll(Guangdong.getList());
            //广西
            list.addAll(Guangxi.getList());
            //贵州
            list.addAll(Guizhou.getList());
            //海南
            list.addAll(Hainan.getList());
            //河北
            list.addAll(Hebei.getList());
            //黑龙江
            list.addAll(Heilongjiang.getList());
            //河南
            list.addAll(Henan.getList());
            //湖北
            list.addAll(Hubei.getList());
            //湖南
            list.addAll(Hunan.getList());
            //江苏
            list.addAll(Jiangsu.getList());
            //江西
            list.addAll(Jiangxi.getList());
            //吉林
            list.addAll(Jilin.getList());
            //辽宁
            list.addAll(Liaoning.getList());
            //内蒙古
            list.addAll(Neimeng.getList());
            //宁夏
            list.addAll(Ningxia.getList());
            //青海
            list.addAll(Qinghai.getList());
            // These two area lists are added without a comment; their place in the sequence
            // decides where their rows fall in the combined list.
            list.addAll(Shan1xi.getList());
            list.addAll(Shan3xi.getList());
            //山东
            list.addAll(Shandong.getList());
            //上海
            list.addAll(Shanghai.getList());
            //四川
            list.addAll(Sichuan.getList());
            //台湾
            list.addAll(Taiwan.getList());
            //天津
            list.addAll(Tianjin.getList());
            //香港
            list.addAll(Xianggang.getList());
            //新疆
            list.addAll(Xinjiang.getList());
            //西藏
            list.addAll(Xizang.getList());
            //云南
            list.addAll(Yunnan.getList());
            //浙江
            list.addAll(Zhejiang.getList());
        }
        // The same instance is returned on every call, so all callers share one list and can
        // change it.
        return list;
    }
}
