/*
 * Resolves the passport id for the current tenant as a string. It serves a cached value when
 * present and otherwise asks the server and caches the answer. Cache entries are keyed by tenant
 * id and given a 60*60*12 lifetime by both the getter and the setter.
 */
package com.tellatec.xntalk.utils;

import android.content.Context;

import com.ta.utdid2.android.utils.StringUtils;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.api.request.xntalk.UserApplicationSearchRequest;
import com.tellatec.api.response.xntalk.UserApplicationSearchResponse;
import com.tellatec.xntalk.app.GlobalContext;

import java.util.ArrayList;

public class PassportUtil {

    /**
     * The cache key uses the tenant id stored in preferences, default -1 and so key "-1".
     * setCurrentPassportStr keys by GlobalContext's tenant id instead, so a stored value is found
     * here only when the two ids agree.
     */
    public static String getCurrentPassportStr(Context context){
        String result = "";
        ACache aCache = ACache.get(GlobalContext.getInstance());
        long tid = (long) SharedPreferenceUtils.getValue(context, "tenantId", -1l);
        if(aCache != null && !StringUtils.isEmpty(aCache.getAsString(tid+""))) {
            result = aCache.getAsString(tid+"");
            // A hit is written back with a fresh lifetime, so an id read at least once per period
            // does not expire.
            aCache.put(tid+"", result, 60*60*12 );
        } else {
            UserApplicationSearchRequest userApplicationSearchRequest = new UserApplicationSearchRequest();
            userApplicationSearchRequest.setTenantId(GlobalContext.getInstance().getTenantId());
            // Asks only for mobile-web and small-program applications of the tenant.
            userApplicationSearchRequest.setTypeList(new ArrayList<ApplicationTypeEnum>(){{add(ApplicationTypeEnum.MOBILE_WEB);add(ApplicationTypeEnum.XN_SMALL_PROGRAM);}});
            XNHttpRequest2<UserApplicationSearchResponse> xhr = new XNHttpRequest2<UserApplicationSearchResponse>(null);
            // The response is read straight after post returns, with identityId defaulting to 0.
            xhr.post(userApplicationSearchRequest, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
            if(xhr.getResponse() != null && !xhr.getResponse().hasError()){
                UserApplicationSearchResponse userApplicationSearchResponse = xhr.getResponse();
                if(userApplicationSearchResponse != null && !userApplicationSearchResponse.hasError() && userApplicationSearchResponse.getPassportId() != null){
                    result = userApplicationSearchResponse.getPassportId() + "";
                    // Only a real passport id is cached. The "0" results below are not, so the
                    // next call retries the lookup.
                    aCache.put(tid+"", result, 60*60*12 );
                }else {
                    result = 0 + "";
                }
            }else {
                result = 0 + "";
            }


        }
        return result;
    }

    /**
     * Overwrites the entry for GlobalContext's tenant id with the given string.
     */
    public static void setCurrentPassportStr(String passportStr){
        ACache aCache = ACache.get(GlobalContext.getInstance());
        final String key = GlobalContext.getInstance().getTenantId() + "";
        aCache.put(key, passportStr, 60*60*12);
    }
}
