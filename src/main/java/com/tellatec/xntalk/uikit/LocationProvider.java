package com.tellatec.xntalk.uikit;

import android.content.Context;

/**
 * Callback has only a success method, so a failed location request cannot be reported through it.
 */
public interface LocationProvider {
	public interface Callback {
		// 成功回调,addr是对这次定位的描述
		void onSuccess(double latitude, double longitude, String addr);
	}

	/**
	 * 请求当前位置
	 *
	 * @param context
	 *            上下文
	 * @param callback
	 *            回调
	 */
	public void requestLocation(Context context, Callback callback);

	/**
	 * 打开地图
	 *
	 * @param context
	 *            上下文
	 * @param latitude
	 *            纬度
	 * @param longitude
	 *            经度
	 * @param addr
	 */
	public void openMap(Context context, double latitude, double longitude,
                        String addr);
	
}
