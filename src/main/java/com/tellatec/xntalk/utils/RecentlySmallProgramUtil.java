/*
 * Keeps a short list of recently used applications, newest first, as a JSON array in shared
 * preferences under the key RECENTLY_SMALL_PROGRAM. putValue reads the list back through getValue,
 * moves or inserts the given entry at the front and writes the whole array again.
 */
package com.tellatec.xntalk.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.ta.utdid2.android.utils.StringUtils;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;

import java.util.ArrayList;

public class RecentlySmallProgramUtil {

    /**
     * 存数据到共享参数
     *
     * @param context
     * @param camentCustomeEntity
     */
    public static void putValue(Context context, ApplicationInstallBean camentCustomeEntity) {
        // With nothing stored yet, the list starts out holding only the new entry.
        if (StringUtils.isEmpty(SharedPreferenceUtils.getValue(context, "RECENTLY_SMALL_PROGRAM", ""))) {
            ArrayList<ApplicationInstallBean> recentlylist=new ArrayList<ApplicationInstallBean>();
            recentlylist.add(0,camentCustomeEntity);
            String jsonStr = JSON.toJSONString(recentlylist);
            SharedPreferenceUtils.putValue(context, "RECENTLY_SMALL_PROGRAM", jsonStr);
        } else {
            ArrayList<ApplicationInstallBean> recentlylist = getValue(context);
            if (recentlylist == null) {
                recentlylist = new ArrayList<ApplicationInstallBean>();
            }
            if(recentlylist!=null){
                int deleteIndex=-1;
                // The loop does not stop at the first match, so deleteIndex ends on the last entry
                // with the same application name and only that one is removed; a reopened
                // application moves to the front instead of appearing twice.
                for(int i=0;i<recentlylist.size();i++){
                    if(recentlylist.get(i).getApplicationName().equals(camentCustomeEntity.getApplicationName())){
                        deleteIndex=i;
                    }
                }
                if(deleteIndex!=-1){
                    recentlylist.remove(deleteIndex);
                }
                // Lists built here hold at most four entries: from A,B,C,D, adding a new E drops D
                // at index 3 and gives E,A,B,C, while reopening B gives B,A,C,D.
                if (recentlylist.size() > 3) {
                    recentlylist.remove(3);
                    recentlylist.add(0, camentCustomeEntity);
                } else {
                    recentlylist.add(0, camentCustomeEntity);
                }
            }

            // If the stored text failed to parse, recentlylist started empty and holds only the new entry.
            String jsonStr = JSON.toJSONString(recentlylist);
            SharedPreferenceUtils.putValue(context, "RECENTLY_SMALL_PROGRAM", jsonStr);
        }
    }

    /**
     * 取出config值
     *
     * @param context
     * @return
     */
    public static ArrayList<ApplicationInstallBean> getValue(Context context) {
        // Stays null both when nothing is stored and when the stored text cannot be parsed, so
        // callers must check for null.
        ArrayList<ApplicationInstallBean> list = null;
        if (!StringUtils.isEmpty(SharedPreferenceUtils.getValue(context, "RECENTLY_SMALL_PROGRAM", ""))) {
            String srt = SharedPreferenceUtils.getValue(context, "RECENTLY_SMALL_PROGRAM", "");
            try {
                list=(ArrayList<ApplicationInstallBean>) JSON.parseArray(srt,ApplicationInstallBean.class);
            }catch (JSONException e){
                list=null;
            }
            if (list == null) {
                list=null;
            }
        }

        return list;
    }


}
