/*
 * Holds two checks keyed on the running app's package name: one appends the build's tenant number
 * to a login account, the other reports whether this build is one specific package.
 */
package com.tellatec.xntalk.utils;

import com.tellatec.xntalk.BuildConfig;
import com.tellatec.xntalk.app.GlobalContext;

/**
 * Description: 定制版应用需要单独添加的设置
 */
public class ZhenDanUtil {
    /**
     * 当前应用包名与 appId 一致时, 为账号补全租户号后缀
     */
    public static String  getCompletionAccount(String appId,String account){
        if(GlobalContext.getInstance().getAppPackageName().equalsIgnoreCase(appId)){
            if(account.contains("@")){
                // For example "abc@" becomes "abc@" plus the tenant number, while "abc@x" is
                // returned unchanged.
                if(account.endsWith("@")){
                    account += BuildConfig.TENANT_NUM;
                }
            }else{
                // No "@" at all: "abc" becomes "abc@" plus the tenant number.
                account = account + "@" + BuildConfig.TENANT_NUM;
            }
        }
        return account;
    }

    public static boolean  isZhanDanApp(){
        if(GlobalContext.getInstance().getAppPackageName().equalsIgnoreCase("com.tellatec.zhendan.xntalk")){
            return true;
        }
        return false;
    }
}
