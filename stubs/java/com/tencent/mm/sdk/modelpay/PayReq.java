// Stand-in for the WeChat SDK's PayReq (com.tencent.mm.sdk.modelpay): the payment request fields
// this app fills in. The stand-in IWXAPI never sends it, so nothing is ever paid.
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
