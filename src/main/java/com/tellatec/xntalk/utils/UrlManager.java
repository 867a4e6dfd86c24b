/*
 * Handles custom-scheme links in the app. parseUrl does a case-insensitive check for the scheme
 * prefix and passes the link to openRnApp or openHtml. openRnApp reads tenantId and the app code
 * from the link. It then fetches the user's tenants and the tenant's small-program apps with
 * blocking calls. For the first app whose code matches, it fills LoadRNActivity's static parameter
 * map and starts that activity. openHtml has an empty body, so links with that prefix have no
 * effect.
 */
package com.tellatec.xntalk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.api.request.xntalk.TenantGetAllListByUnionIdRequest;
import com.tellatec.api.request.xntalk.UserApplicationSearchRequest;
import com.tellatec.api.response.xntalk.TenantGetAllListByUnionIdResponse;
import com.tellatec.api.response.xntalk.UserApplicationSearchResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.tab.tab_work.activity.common.LoadRNActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class UrlManager {

	protected static final String codeXntalk = "xntalk://";
	protected static final String codeRnapp = "xntalk://rnapp.open";
	protected static final String codeHtml = "xntalk://html.open";

	public static void parseUrl(String url, Context context) {

		if (!url.regionMatches(true, 0, codeXntalk, 0, codeXntalk.length()))
			return;

		if (url.regionMatches(true, 0, codeRnapp, 0, codeRnapp.length()))
			openRnApp(url, context);

		if (url.regionMatches(true, 0, codeHtml, 0, codeHtml.length()))
			openHtml(url, context);

	}

	protected static void openHtml(String url, Context context) {

	}

	/**
	 * The context must be an Activity, because it is cast for the service calls and for
	 * startActivity. Each validation failure shows a toast and returns before any network call is
	 * made.
	 */
	protected static void openRnApp(String url, Context context) {

		Uri uri=Uri.parse(url);
		//tenantId  appcode  params
		if(uri.getQueryParameter("tenantId")==null) {
			ToastUtils.showToast(context,"跳转连接缺少tenandId参数");
			return;
		}
		Long tenantId;
		try {
			tenantId = Long.valueOf(uri.getQueryParameter("tenantId"));
		} catch (NumberFormatException e) {
			ToastUtils.showToast(context,"跳转连接tenantId参数格式错误");
			return;
		}
		if(uri.getPathSegments().isEmpty()) {
			ToastUtils.showToast(context,"跳转连接缺少应用编码");
			return;
		}
		String appCode=uri.getPathSegments().get(0);
		//根据参数拿去RN应用
		UserApplicationSearchRequest userApplicationSearchRequest = new UserApplicationSearchRequest();
		// Parses tenantId again; the earlier try block has already shown that it is a valid Long,
		// so this cannot throw.
		userApplicationSearchRequest.setTenantId(Long.valueOf(uri.getQueryParameter("tenantId")));
		userApplicationSearchRequest.setTypeList(new ArrayList<ApplicationTypeEnum>() {{
			add(ApplicationTypeEnum.XN_SMALL_PROGRAM);
		}});
		//根据unionId获取租户列表，找到tenantId对应的租户
		Tenant tenant = new Tenant();
		TenantGetAllListByUnionIdRequest tenantGetAllListByUnionIdRequest = new TenantGetAllListByUnionIdRequest();
		// If no unionId is stored, 0 is sent.
		tenantGetAllListByUnionIdRequest.setUnionId(SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "unionId", 0l));
		TenantGetAllListByUnionIdResponse tenantGetAllListByUnionIdResponse = GlobalContext.getInstance().getAppService().getTenantsByUnionIdBlock(tenantGetAllListByUnionIdRequest,(Activity)context,true);
		// If no tenant id matches, tenant stays the empty Tenant built above and is still passed
		// to the activity.
		if (tenantGetAllListByUnionIdResponse.getResult() != null && tenantGetAllListByUnionIdResponse.getResult().size() > 0) {
			for (Tenant tmpTenant : tenantGetAllListByUnionIdResponse.getResult()) {
				if (tenantId.equals(tmpTenant.getId())) {
					tenant = tmpTenant;
				}
			}
		}
		UserApplicationSearchResponse userApplicationSearchResponse = GlobalContext.getInstance().getAppService().searchUserApplicationBlock(userApplicationSearchRequest, (Activity) context, true);
		// A missing response or result ends the method silently, without a toast.
		if (userApplicationSearchResponse == null || userApplicationSearchResponse.getResult() == null) {
			return;
		}

		for (Object rn : userApplicationSearchResponse.getResult()) {

			// Each result element is turned into a string and parsed again as JSON into an
			// ApplicationInstallBean.
			ApplicationInstallBean temp = JSON.parseObject(rn.toString(), ApplicationInstallBean.class);
			if (temp.getApplicationCode().equalsIgnoreCase(appCode)) {

				// The static map is replaced on every launch. All query parameters, tenantId
				// included, are copied in after the two RN keys, so a query parameter named
				// RN_MODULE or RN_LOCATION overwrites them.
				LoadRNActivity.rnGlobalParams = new HashMap<String, String>(2);
				//启动参数
				LoadRNActivity.rnGlobalParams.put("RN_MODULE", temp.getApplicationCode());

				LoadRNActivity.rnGlobalParams.put("RN_LOCATION", temp.getUrl());

				for(String param : uri.getQueryParameterNames()){
					LoadRNActivity.rnGlobalParams.put(param,uri.getQueryParameter(param));
				}
				Intent intent = new Intent(context, LoadRNActivity.class);
				// Sends the appCode from the link, whose case may differ from the stored code,
				// because the match ignores case.
				intent.putExtra("RN_MODULE", appCode);
				intent.putExtra("RN_LOCATION", temp.getUrl());
				intent.putExtra("tenant", tenant);

				((Activity) context).startActivity(intent);
				// Only the first app with a matching code is launched.
				break;

			}

		}

	}
}
