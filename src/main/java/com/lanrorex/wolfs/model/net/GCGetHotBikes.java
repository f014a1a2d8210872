/*
 * Fetches the hot-bike list for a pair of city IDs and turns the JSON reply into BikeDetailModel
 * objects kept in list. requestHotBikes hands the auth key, flag and both city IDs to the shared
 * controller, with this object as the parser. parseResponse runs the inherited parsing first and
 * rebuilds list from the "data" array only when isCorrectReturn holds. Callers read the result
 * through getList.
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

public class GCGetHotBikes extends Singleton {

	/**
	 * parseResponse clears and refills whichever list setList last installed, so a list passed in
	 * there is changed in place.
	 */
	private List<BikeDetailModel> list = new ArrayList<BikeDetailModel>();

	public List<BikeDetailModel> getList() {
		return list;
	}

	public void requestHotBikes(String CityID1, String CityID2,
			ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Key", HttpHelper.authCode);
		params.put("Flags", Flags.BuyGetHotBikes);
		params.put("CityID1", CityID1);
		params.put("CityID2", CityID2);
		controller.sendRequest(HttpHelper.buyBikeHandler, params, this,
				1, callback);
	}

	@Override
	public boolean parseResponse(String stringJson) {
		super.parseResponse(stringJson);
		try {
			if (isCorrectReturn()) {
				JSONObject jsonObject = new JSONObject(stringJson);
				list.clear();

				JSONArray arr = jsonObject.getJSONArray("data");

				for (int i = 0; i < arr.length(); i++) {
					JSONObject tempJSONObject = arr.getJSONObject(i);
					BikeDetailModel item = new BikeDetailModel();
					item.setID(tempJSONObject.getInt("id"));
					item.setTitle(tempJSONObject.getString("Title"));
					item.setBiansu(tempJSONObject.getString("Biansu"));
					// Pipe-separated fields become arrays: "red|blue" gives {"red","blue"}. Size
					// and PicPath are split the same way.
					item.setColors(tempJSONObject.getString("Colors").split("\\|"));
					item.setFlag(tempJSONObject.getBoolean("Flag"));
					item.setMaterial(tempJSONObject.getString("Material"));
					item.setPrice1(tempJSONObject.getDouble("Price"));
					item.setPrice2(tempJSONObject.getDouble("Price2"));
					item.setSizes(tempJSONObject.getString("Size").split("\\|"));
					item.setWeight(tempJSONObject.getString("Weight"));
					item.setImages(tempJSONObject.getString("PicPath").split(
							"\\|"));
					item.setBrand(tempJSONObject.getString("Brand"));
					item.setBType(tempJSONObject.getString("BType"));
					item.setGiftMoney(tempJSONObject.getDouble("GiftPrice"));
					item.setAgentID(tempJSONObject.getString("AgentID"));
					// optInt gives 0 when ShopID is absent or not a number, while the getX calls
					// above throw JSONException in that case.
					item.setShopID(tempJSONObject.optInt("ShopID"));
					
					// 礼包
					String gift = tempJSONObject.getString("gifts");
					// Gifts are '~'-separated entries of '^^'-separated fields in the order id,
					// title, price, type, item. For "5^^Lock^^30^^Part~7^^Kit^^0^^礼包^^Helmet" the
					// first gift gets item "" and the second, a package, gets item "Helmet" and
					// starts selected. Each entry needs at least four fields, or five when its
					// type is a package.
					if (!gift.equals("")) {
						String[] giftArray = gift.split("~");
						GiftModel[] gifts = new GiftModel[giftArray.length];
						for (int j = 0; j < giftArray.length; j++) {
							// -1 keeps a trailing empty field, such as a package's empty item.
							String[] tempStrings = giftArray[j].split("\\^\\^", -1);
							GiftModel temp = new GiftModel();
							temp.setId(tempStrings[0]);
							temp.setTitle(tempStrings[1]);
							temp.setPakTypeID(tempStrings[3]);
							temp.setPrice(tempStrings[2]);
							if (temp.getPakTypeID().equals("礼包")) {// 表示礼包
								temp.setItem(tempStrings[4]);
								temp.setSelect(true);// 礼包默认选中
							} else {
								temp.setItem("");
							}
							gifts[j] = temp;
						}
						item.setGifts(gifts);
					} else {
						// An empty gifts string gives an empty array rather than null.
						item.setGifts(new GiftModel[0]);
					}

					list.add(item);
				}
				return true;
			} else {
				return false;
			}
		} catch (JSONException e) {
			setError("数据异常");
			e.printStackTrace();
		}
		return false;
	}

	public void setList(List<BikeDetailModel> list) {
		this.list = list;
	}

}
