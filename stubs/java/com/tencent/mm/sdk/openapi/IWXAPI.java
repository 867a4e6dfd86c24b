// Stand-in for the WeChat SDK's IWXAPI (com.tencent.mm.sdk.openapi): the one call this app makes.
// The stand-in from WXAPIFactory sends nothing and returns false.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    boolean sendReq(PayReq req);
}
