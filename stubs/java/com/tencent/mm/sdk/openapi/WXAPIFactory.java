// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi): returns an IWXAPI that
// cannot reach WeChat: sendReq sends nothing, logs, and returns false; nothing is ever paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(PayReq req) {
                Log.w("WXAPI", "WeChat is not available in this build; request not sent");
                return false;
            }
        };
    }
}
