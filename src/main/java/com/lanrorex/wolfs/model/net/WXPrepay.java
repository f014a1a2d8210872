package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPrepay extends Singleton {

	private Payresult payresult;
	
	/**
	 * @return the payresult
	 */
	public Payresult getPayresult() {
		return payresult;
	}

	/**
	 * @param payresult the payresult to set
	 */
	public void setPayresult(Payresult payresult) {
		this.payresult = payresult;
	}

	@Override
	public boolean parseResponse(String response) {
		boolean flag = false;
		
		// The base parseResponse is not called here, so "status" is never read and isCorrectReturn
		// keeps its earlier value; the body must be the flat set of payment fields.
		if(response != null && !response.equals("")){
			try {
				JSONObject data = new JSONObject(response);
				
				// A new result is assigned before reading; if any key is missing, getString throws
				// and this partly filled object stays, with false returned.
				payresult = new Payresult();
				payresult.setNonceStr(data.getString("noncestr"));
				payresult.setAppId(data.getString("appid"));
				// Server key "partnerid" is stored as mch_id and "package" as Pakage.
				payresult.setMch_id(data.getString("partnerid"));
				payresult.setPakage(data.getString("package"));
				payresult.setPrepay_id(data.getString("prepayid"));
				payresult.setSign(data.getString("sign"));
				payresult.setTimestamp(data.getString("timestamp"));
				
				flag = true;
			} catch (JSONException e) {
				e.printStackTrace();
				setError("数据异常！");
			}
		}else{
			setError("数据异常");
		}
		
		return flag;
	}

	public void requestPrepay(String orderNo,
			ResponseCallback callback) {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("OrderNo", orderNo);
		map.put("Key", HttpHelper.authCode);
		map.put("Flags", "weixinpay");
		
		// Same endpoint and Flags as WXPrepayYuyue; only the order key spelling and the number
		// passed here differ.
		controller.sendRequest("example/JsApiPayPage.aspx", map, this, 2, callback);
	}

	/**
	 * Inner, not static, so each result keeps a reference to the WXPrepay that created it.
	 */
	public class Payresult {
		private String Pakage;
		private String appId;
		private String mch_id;
		private String nonceStr;
		private String prepay_id;
		private String sign;
		private String timestamp;

		/**
		 * @return the pakage
		 */
		public String getPakage() {
			return Pakage;
		}

		/**
		 * @param pakage
		 *            the pakage to set
		 */
		public void setPakage(String pakage) {
			Pakage = pakage;
		}

		/**
		 * @return the appId
		 */
		public String getAppId() {
			return appId;
		}

		/**
		 * @param appId
		 *            the appId to set
		 */
		public void setAppId(String appId) {
			this.appId = appId;
		}

		/**
		 * @return the mch_id
		 */
		public String getMch_id() {
			return mch_id;
		}

		/**
		 * @param mch_id
		 *            the mch_id to set
		 */
		public void setMch_id(String mch_id) {
			this.mch_id = mch_id;
		}

		/**
		 * @return the nonceStr
		 */
		public String getNonceStr() {
			return nonceStr;
		}

		/**
		 * @param nonceStr
		 *            the nonceStr to set
		 */
		public void setNonceStr(String nonceStr) {
			this.nonceStr = nonceStr;
		}

		/**
		 * @return the prepay_id
		 */
		public String getPrepay_id() {
			return prepay_id;
		}

		/**
		 * @param prepay_id
		 *            the prepay_id to set
		 */
		public void setPrepay_id(String prepay_id) {
			this.prepay_id = prepay_id;
		}

		/**
		 * @return the sign
		 */
		public String getSign() {
			return sign;
		}

		/**
		 * @param sign
		 *            the sign to set
		 */
		public void setSign(String sign) {
			this.sign = sign;
		}

		/**
		 * @return the timestamp
		 */
		public String getTimestamp() {
			return timestamp;
		}

		/**
		 * @param timestamp
		 *            the timestamp to set
		 */
		public void setTimestamp(String timestamp) {
			this.timestamp = timestamp;
		}
	}

}
