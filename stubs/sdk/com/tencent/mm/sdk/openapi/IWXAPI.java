// Stand-in for the WeChat SDK's API handle.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	void registerApp(String appId);

	void sendReq(PayReq req);
}
