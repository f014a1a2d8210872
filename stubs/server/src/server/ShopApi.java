/*
 * The app's backend API, stand-in: rental (Shop, Bike, Server, Order.ashx) and trips (Travel.ashx).
 */
package server;

import static server.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.List;

final class ShopApi {

	private static final String[] TRIP = { "Pics", "Title", "Line", "AType", "IsHot", "Money", "ID" };

	static void init() {
		Api.on("Shop.ashx", "GetList", ShopApi::shops);
		Api.on("Bike.ashx", "GetList", r -> ok(arr(find("rentBikes", o -> str(o, "ShopID").equals(r.s("ShopID"))),
				"Biansu", "Brand", "Flag", "ID", "Material", "PicPath", "Price", "ShopID", "Size", "Title", "Weight", "Yushou", "Zuman")));
		Api.on("Server.ashx", "GetList", r -> ok(arr(find("services", o -> str(o, "ShopID").equals(r.s("ShopID"))),
				"Content", "Flag", "ID", "PicPath", "Price", "ShopID", "Title", "FirstPro", "Unit")));
		Api.on("Order.ashx", "SaveOrder", ShopApi::saveOrder);
		Api.on("Order.ashx", "GetList", r -> user(r) == null ? no("请先登录")
				: ok(arr(Api.mine("zcOrders", "Phone", r.s("Phone")), "YuyueTime", "OrderNo", "AuthMoney", "Flag", "ID")));
		Api.on("Order.ashx", "GetModel", r -> {
			JsonObject o = order(r);
			return o == null ? no("订单不存在") : ok(arr(List.of(o), "YuyueTime", "OrderNo", "AuthMoney", "Flag", "TN", "Details", "UserServer"));
		});
		Api.on("Order.ashx", "Cancel", ShopApi::cancel);
		Api.on("Travel.ashx", "GetList", r -> ok(arr(t("trips"), TRIP)));
		Api.on("Travel.ashx", "GetModel", r -> {
			JsonObject trip = one("trips", "ID", r.i("ID"));
			return trip == null ? no("活动不存在") : ok(arr(List.of(trip), "Pics", "Title", "Line", "AType", "IsHot", "AddTime", "BegTime",
					"Cate", "City", "Content", "Flag", "GatherAddr", "GoalAddr", "Hezuo", "HowLong", "ID", "LowPerson", "Money", "Sort"));
		});
		Api.on("Travel.ashx", "baoming", ShopApi::signUp);
		Api.on("Travel.ashx", "travelcontent", r -> "<html><body>" + str(one("trips", "ID", r.i("travelid")), "Content") + "</body></html>");
		Api.on("Travel.ashx", "UserOrderList", r -> user(r) == null ? no("请先登录") : ok(arr(Api.mine("travelOrders", "Phone", r.s("Phone")))));
	}

	private static double km(double lat, double lng, JsonObject o) {
		double x = (num(o, "Lng") - lng) * 111 * Math.cos(Math.toRadians(lat)), y = (num(o, "Lat") - lat) * 111;
		return Math.sqrt(x * x + y * y);
	}

	/** Shops in the named city within 50 km of the point (when one is given), nearest first. */
	private static Object shops(Req r) {
		double lat = r.d("Lat"), lng = r.d("Lng");
		boolean here = lat != 0 || lng != 0;
		JsonObject city = Api.place(r.s("City1"), "0");
		List<JsonObject> rows = find("shops", o -> (city == null || str(one("cities", "ID", str(o, "CityID")), "ParentID").equals(str(city, "ID")))
				&& (!here || km(lat, lng, o) < 50));
		rows.sort(Comparator.comparingDouble(o -> km(lat, lng, o)));
		return ok(arr(rows, "Address", "CityID", "ID", "Lat", "Lng", "PicPath", "ShopHours", "ShopName", "Tel"));
	}

	/** The rental order: from the shop's own bikes and services named in Bikes and Servers; deposit = Σ Yushou × Amount. */
	private static Object saveOrder(Req r) {
		JsonObject u = user(r);
		if (u == null)
			return no("请先登录");
		if (r.s("YuyueTime").isEmpty())
			return no("请选择时间");
		JsonArray details = new JsonArray(), servers = new JsonArray();
		double deposit = 0;
		for (JsonElement e : JsonParser.parseString(r.s("Bikes").isEmpty() ? "[]" : r.s("Bikes")).getAsJsonArray()) {
			JsonObject b = one("rentBikes", "ID", str(e.getAsJsonObject(), "ID"));
			int n = (int) num(e.getAsJsonObject(), "Amount");
			if (b != null && n > 0) {
				details.add(obj("Price", b.get("Price"), "Title", b.get("Title"), "Amount", n));
				deposit += num(b, "Yushou") * n;
			}
		}
		for (JsonElement e : JsonParser.parseString(r.s("Servers").isEmpty() ? "[]" : r.s("Servers")).getAsJsonArray()) {
			JsonObject s = one("services", "ID", str(e.getAsJsonObject(), "ID"));
			int n = (int) num(e.getAsJsonObject(), "Amount");
			if (s != null && n > 0)
				servers.add(obj("Money", s.get("Price"), "Amount", n, "Title", s.get("Title"), "Unit", s.get("Unit")));
		}
		if (details.size() == 0)
			return no("请选择车辆");
		String no = orderNo("ZC");
		insert("zcOrders", obj("OrderNo", no, "Phone", r.s("Phone"), "YuyueTime", r.s("YuyueTime"), "AuthMoney", deposit, "Flag", "",
				"TN", no, "GetShop", r.i("GetShop"), "GetCity", r.s("GetCity"), "Amount", r.i("Amount"), "Details", details,
				"UserServer", servers, "AddTime", now()));
		return created(no);
	}

	/** The user's rental order by ID. */
	private static JsonObject order(Req r) {
		List<JsonObject> mine = Api.mine("zcOrders", "Phone", user(r) == null ? "" : r.s("Phone"));
		for (JsonObject o : mine)
			if (str(o, "ID").equals(r.s("ID")))
				return o;
		return null;
	}

	private static Object cancel(Req r) {
		JsonObject o = order(r);
		if (o == null)
			return no("订单不存在");
		if (str(o, "Flag").matches("租赁完|取消订单|已被关闭"))
			return no("订单已关闭");
		o.addProperty("Flag", "取消订单");
		return ok();
	}

	private static Object signUp(Req r) {
		JsonObject u = user(r);
		JsonObject trip = one("trips", "ID", r.i("Tid"));
		if (u == null)
			return no("请先登录");
		if (trip == null || r.i("Num") < 1)
			return no("活动不存在");
		String no = orderNo("HD");
		double money = num(trip, "Money") * r.i("Num");
		insert("travelOrders", obj("OrderNo", no, "Tid", trip.get("ID"), "Title", trip.get("Title"), "BegTime", trip.get("BegTime"),
				"Num", r.i("Num"), "Money", money, "Money2", money, "Flag", "未支付", "Pay", "未支付", "PayTime", "", "PayMethod", "",
				"AddTime", now(), "Contact", u.get("Name"), "Phone", r.s("Phone"), "UserID", u.get("ID"), "TN", "", "QueryId", "",
				"ReFundQueryID", "", "TempID", ""));
		return created(no);
	}
}
