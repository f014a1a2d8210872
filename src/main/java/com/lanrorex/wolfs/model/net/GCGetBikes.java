/*
 * Loads the bikes for sale that match city, type, brand, price range and a further ID, and builds
 * a BikeDetailModel per element of the reply's data array. Several text fields carry packed lists
 * that are split here: colours, sizes and image paths on "|", and gifts on "~" and "^^".
 * requestBikes sends the filters. parseResponse refills the list that getList returns, and it sets
 * an error text and returns false when a required field is missing.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.BikeDetailModel;
import com.lanrorex.wolfs.model.GiftModel;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GCGetBikes extends Singleton {
	
	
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
				
				list.clear();
				
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				
				for (int i = 0;i < jsonArray.length();i++) {
					
					jsonObject = jsonArray.getJSONObject(i);
					
					BikeDetailModel bikeDetailModel = new BikeDetailModel();
					bikeDetailModel.setID(jsonObject.getInt("id"));
					bikeDetailModel.setTitle(jsonObject.getString("Title"));
					bikeDetailModel.setBiansu(jsonObject.getString("Biansu"));
					// The pipe is escaped because split takes a regex. "Red|Blue" gives two
					// colours, while an empty string gives one empty entry.
					bikeDetailModel.setColors((jsonObject.getString("Colors")).split("\\|"));
					bikeDetailModel.setFlag(jsonObject.getBoolean("Flag"));
					bikeDetailModel.setMaterial(jsonObject.getString("Material"));
					bikeDetailModel.setPrice1(jsonObject.getDouble("Price"));
					bikeDetailModel.setPrice2(jsonObject.getDouble("Price2"));
					bikeDetailModel.setSizes((jsonObject.getString("Size")).split("\\|"));
					bikeDetailModel.setWeight(jsonObject.getString("Weight"));
					bikeDetailModel.setImages((jsonObject.getString("PicPath")).split("\\|"));
					bikeDetailModel.setBrand(jsonObject.getString("Brand"));
					bikeDetailModel.setBType(jsonObject.getString("BType"));
					bikeDetailModel.setGiftMoney(jsonObject.getDouble("GiftPrice"));
					bikeDetailModel.setAgentID(jsonObject.getString("AgentID"));
					// ShopID is optional, and optInt gives 0 when it is missing. Every other field
					// read here must be present.
					bikeDetailModel.setShopID(jsonObject.optInt("ShopID"));
					String gift = jsonObject.getString("gifts");
					if (!gift.equals("")) {
						// gifts are separated by "~", fields of a gift by "^^"
						String[] gs = gift.split("~");
						GiftModel[] gms = new GiftModel[gs.length];
						for (int j = 0;j < gs.length;j++) {
							// -1 keeps a trailing empty field, such as a package's empty item.
							String[] gsinfo = gs[j].split("\\^\\^", -1);
							GiftModel gm = new GiftModel();
							// Gift fields are read by position: id, title, price, then package
							// type. A gift with fewer than four fields throws an index exception,
							// which the JSONException handler does not catch.
							gm.setId(gsinfo[0]);
							gm.setTitle(gsinfo[1]);
							gm.setPakTypeID(gsinfo[3]);
							gm.setPrice(gsinfo[2]);
							// Only the package type 礼包 carries a fifth field (the item) and starts
							// selected. For example, "9^^Kit^^0^^礼包^^" gives an empty item, and
							// "7^^Helmet^^30^^x" gives type x with the item set to "".
							if (gm.getPakTypeID().equals("礼包")) {
								gm.setItem(gsinfo[4]);
								gm.setSelect(true);

							} else {
								gm.setItem("");
							}
							gms[j] = gm;
						}
						bikeDetailModel.setGifts(gms);
					} else {
						// An empty gifts string gives an empty array rather than null.
						bikeDetailModel.setGifts(new GiftModel[]{});
					}
					
					list.add(bikeDetailModel);
				}
				
				status =  true;
			} catch (JSONException e) {
				this.setError("数据异常");
				e.printStackTrace();
			}
		}
		
		return status;
	}
	
	public void requestBikes(String City1, String City2, String TypeID, String Brand, String price1, String price2, String SubieID, ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("Key", HttpHelper.authCode);
		params.put("Flags", Flags.BuyGetBikes);
		params.put("TypeID", TypeID);
		params.put("Brand", Brand);
		params.put("CityID1", City1);
		params.put("CityID2", City2);
		params.put("price1", price1);
		params.put("price2", price2);
		params.put("SubieID", SubieID);
		
		this.controller.sendRequest(HttpHelper.buyBikeHandler, params, this, 1, callback);
	}

	public void setList(List list) {
		this.list = list;
	}
	
	
	

}
