/*
 * Loads the price options for custom bikes and builds one DiyBikePriceModel per element of the
 * reply's data array, field by field. requestPrice sends only the auth code and flag.
 * parseResponse refills the list that getList returns, and on a parse failure it sets an error
 * text and returns false.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.DiyBikePriceModel;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GCDiyBikePrice extends Singleton {
	
	private List list = new ArrayList();
	
	public List getList() {
		return list;
	}
	
	@Override
	public boolean parseResponse(String response) {
		super.parseResponse(response);
		
		boolean status = false;
		
		if (this.isCorrectReturn()) {
			
			try {
				JSONObject jsonObject = new JSONObject(response);
				
				// The list is cleared before the array is read, so a failed parse never leaves
				// stale prices, though it can leave a partial list. For example, three elements
				// where the second lacks Fee produce one model and status false.
				list.clear();
				
				JSONArray jsonArray = jsonObject.getJSONArray("data");

				for (int i = 0;i < jsonArray.length();i++) {
					
					// jsonObject is reused for each element, since the outer reply is no longer
					// needed once data has been read.
					jsonObject = jsonArray.getJSONObject(i);
					
					DiyBikePriceModel diyBikePriceModel = new DiyBikePriceModel();
					
					diyBikePriceModel.setBikePic(jsonObject.getString("BikePic"));
					diyBikePriceModel.setBikeSign(jsonObject.getString("BikeSign"));
					// Each getter requires its field to be present with a usable type. getDouble
					// also accepts numeric strings such as "12.5".
					diyBikePriceModel.setFee(jsonObject.getDouble("Fee"));
					diyBikePriceModel.setFlag(jsonObject.getString("Flag"));
					diyBikePriceModel.setID(jsonObject.getInt("ID"));
					diyBikePriceModel.setLType(jsonObject.getString("LType"));
					diyBikePriceModel.setPrice(jsonObject.getDouble("Price"));
					diyBikePriceModel.setSort(jsonObject.getInt("Sort"));
					diyBikePriceModel.setTitle(jsonObject.getString("Title"));
					
					list.add(diyBikePriceModel);
				}
				
				
				
				status =  true;
			} catch (JSONException e) {
				this.setError("数据异常");
				e.printStackTrace();
			}
		}
		
		
		
		
		return status;
	}
	
	public void requestPrice(ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("Key", HttpHelper.authCode);
		params.put("Flags", Flags.GetDiyPriceModel);
		
		this.controller.sendRequest(HttpHelper.bikeLoadHandler, params, this, 1, callback);
	}

	public void setList(List list) {
		this.list = list;
	}

}
