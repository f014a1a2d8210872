// Stand-in for the WeChat SDK's payment request, filled from the prepay reply.
package com.tencent.mm.sdk.openapi;

public class PayReq {
	public String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign;
}
