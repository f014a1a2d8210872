/*
 * The app's backend API, stand-in: buying bikes and parts (Buy/*.ashx), DIY assembly (BikeLoad.ashx)
 * and gift vouchers (BTicketValid.ashx).
 */
package server;

import static server.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class BuyApi {

	private static final String[] BIKE = { "id", "Title", "Biansu", "Colors", "Flag", "Material", "Price", "Price2", "Size", "Weight",
			"PicPath", "Brand", "BType", "GiftPrice", "AgentID", "ShopID" };

	private static final String[] GC_ORDER = { "AddTime", "Address", "City", "Contact", "Flag", "Info", "OrderNo", "Pay", "Peijians",
			"Phone", "QueryId", "SendMethod", "SendTime", "TN", "TempQueryID", "FapiaoID", "ID", "ShopID", "UserID", "Money", "PayMoney" };

	private static final String[] DIY_ORDER = { "Address", "Brand", "Comment", "EmployeeID", "Flag", "ID", "OrderNo", "Phone", "Price",
			"SendTime", "UPhone" };

	static void init() {
		Api.on("Buy/Brand.ashx", "GetList", r -> ok(arr(t("brands"), "ID", "Title", "PicPath")));
		Api.on("Buy/Type.ashx", "GetList", r -> ok(arr(t("types"), "ID", "Title", "Pic1", "Pic2")));
		Api.on("Buy/Series.ashx", "GetList", r -> ok(arr(find("series", o -> str(o, "TypeID").equals(r.s("TypeID"))),
				"ID", "Title", "PicPath", "PriceRange")));
		Api.on("Buy/Bike.ashx", "GetList", r -> ok(bikes(find("bikes", b -> inCity(b, r)
				&& (r.s("TypeID").isEmpty() || str(b, "TypeID").equals(r.s("TypeID")))
				&& (r.s("Brand").isEmpty() || str(b, "Brand").equals(r.s("Brand")))
				&& (r.s("price1").isEmpty() || num(b, "Price") >= r.d("price1"))
				&& (r.s("price2").isEmpty() || num(b, "Price") <= r.d("price2"))
				&& (r.s("SubieID").isEmpty() || str(b, "SubieID").equals(r.s("SubieID")))))));
		Api.on("Buy/Bike.ashx", "gethot", r -> ok(bikes(find("bikes", b -> b.get("Hot").getAsBoolean() && inCity(b, r)))));
		Api.on("Buy/Bike.ashx", "getintroduce", r -> "<html><body>" + str(one("bikes", "id", r.i("id")), "Intro") + "</body></html>");
		Api.on("Buy/Bike.ashx", "searchprice", r -> ok(arr(t("prices"), "Price1", "Price2")));
		Api.on("Buy/Bike.ashx", "subie", r -> ok(arr(t("subies"), "ID", "Title")));
		Api.on("Buy/Bike.ashx", "mybikes", BuyApi::myBikes);
		Api.on("Buy/Bike.ashx", "getticketarea", r -> ok(arr(find("ticketPoints", o -> str(o, "TicketID").equals(r.s("TicketID"))),
				"ID", "CityName", "Address")));
		Api.on("Buy/Order.ashx", "SaveOrder", BuyApi::saveOrder);
		Api.on("Buy/Order.ashx", "GetList", r -> user(r) == null ? no("请先登录") : ok(arr(Api.mine("gcOrders", "Phone", r.s("Phone")), GC_ORDER)));
		Api.on("Buy/Order.ashx", "Cancel", r -> {
			JsonObject o = user(r) == null ? null : one("gcOrders", "ID", r.i("ID"));
			if (o == null || !str(o, "Phone").equals(r.s("Phone")))
				return no("订单不存在");
			return move(o, "未支付|正在处理", "取消订单", "订单当前不能取消");
		});
		Api.on("Buy/Order.ashx", "finishorder", r -> {
			JsonObject o = one("gcOrders", "ID", r.i("ID"));
			return o == null ? no("订单不存在") : move(o, "已发货", "交易完成", "订单尚未发货");
		});
		Api.on("Buy/Peijian.ashx", "GetList", r -> ok(arr(t("partTypes"), "ID", "Title")));
		Api.on("Buy/Peijian.ashx", "getshopid", r -> ok(arr(find("parts", o -> r.i("ShopID") == 0 || str(o, "ShopID").equals(r.s("ShopID"))),
				"Amount", "Flag", "ID", "Num", "PicPath", "Price1", "Price2", "ShopID", "Sort", "Title", "TypeID")));
		Api.on("BikeLoad.ashx", "bikeapp", r -> ok(arr(t("diyPrices"), "BikePic", "BikeSign", "Fee", "Flag", "ID", "LType", "Price", "Sort", "Title")));
		Api.on("BikeLoad.ashx", "getbrandlist", r -> ok(arr(t("diyBrands"), "LType", "Title", "ID", "Fee", "Price")));
		Api.on("BikeLoad.ashx", "saveorderapp", BuyApi::diyOrder);
		Api.on("BikeLoad.ashx", "getpayorder", r -> ok(arr(Api.mine("diyOrders", "UPhone", r.s("UPhone")), DIY_ORDER)));
		Api.on("BikeLoad.ashx", "savecomment", r -> {
			JsonObject o = user(r) == null ? null : one("diyOrders", "ID", r.s("OrderID"));
			if (o == null || !str(o, "UPhone").equals(r.s("Phone")))
				return no("订单不存在");
			o.addProperty("Comment", r.s("Comment"));
			return move(o, "已完结", "已评论", "订单尚未完成");
		});
		Api.on("BTicketValid.ashx", "getticket", r -> ok(arr(find("vouchers", o -> str(o, "Merchant").equals(r.s("Phone")) && !o.get("Flag").getAsBoolean()),
				"ID", "KeyWord", "TicketID", "Title", "phone", "Flag")));
		Api.on("BTicketValid.ashx", "validticket", r -> {
			JsonObject v = one("vouchers", "ID", r.s("ID"));
			if (v == null)
				return no("礼券不存在");
			if (v.get("Flag").getAsBoolean())
				return no("该礼券已兑换");
			v.addProperty("Flag", true);
			return ok();
		});
	}

	/** Sets Flag to next when it matches from; else fails with err. */
	static JsonObject move(JsonObject o, String from, String next, String err) {
		if (!str(o, "Flag").matches(from))
			return no(err);
		o.addProperty("Flag", next);
		return ok();
	}

	/** A known city name filters by the bike's city; any other value (also "null") does not. */
	private static boolean inCity(JsonObject b, Req r) {
		return Api.place(r.s("CityID1"), "0") == null || str(b, "City").equals(r.s("CityID1"));
	}

	/** Bikes as the app reads them; gifts as "id^^title^^price^^type[^^items]~...". */
	private static JsonArray bikes(List<JsonObject> rows) {
		JsonArray a = new JsonArray();
		for (JsonObject b : rows) {
			List<String> gifts = new ArrayList<>();
			for (JsonElement id : b.getAsJsonArray("Gifts")) {
				JsonObject g = one("gifts", "id", id.getAsString());
				gifts.add(String.join("^^", str(g, "id"), str(g, "title"), str(g, "price"), str(g, "type"))
						+ (str(g, "type").equals("礼包") ? "^^" + str(g, "item") : ""));
			}
			JsonObject o = pick(b, BIKE);
			o.addProperty("gifts", String.join("~", gifts));
			a.add(o);
		}
		return a;
	}

	/** The purchase order; a gift with a pickup point issues a voucher the point's merchant redeems. */
	private static Object saveOrder(Req r) {
		JsonObject u = user(r);
		JsonObject b = one("bikes", "id", r.i("BikeID"));
		if (u == null)
			return no("请先登录");
		if (b == null)
			return no("该车辆已下架");
		if (r.s("Address").isEmpty())
			return no("请填写收货地址");
		double money = r.s("f_money").isEmpty() ? num(b, "Price") : r.d("f_money");
		String no = orderNo("GC");
		insert("gcOrders", obj("OrderNo", no, "Phone", r.s("Phone"), "Contact", u.get("Name"), "UserID", u.get("ID"), "BikeID", b.get("id"),
				"Title", b.get("Title"), "BBrand", r.s("BBrand"), "BTypes", r.s("BTypes"), "Info", r.s("Info"), "Money", money,
				"PayMoney", money, "Flag", "未支付", "Pay", "未支付", "Peijians", r.s("peijians"), "Address", r.s("Address"),
				"City", b.get("City"), "SendMethod", r.s("SendMethod"), "SendTime", r.s("SendTime"), "AddTime", now(), "TN", "",
				"QueryId", "", "TempQueryID", "", "FapiaoID", r.s("f_type").isEmpty() ? 0 : 1, "ShopID", 0));
		JsonObject point = one("ticketPoints", "ID", r.s("PointID"));
		if (point != null && str(point, "TicketID").equals(r.s("TicketID"))) {
			JsonObject v = insert("vouchers", obj("KeyWord", String.format("%08d", Api.RANDOM.nextInt(100000000)), "TicketID", r.s("TicketID"),
					"Title", str(one("gifts", "id", r.s("TicketID")), "title"), "phone", r.s("Phone"), "Flag", false,
					"Merchant", point.get("Merchant"), "OrderNo", no));
			v.addProperty("ID", str(v, "ID"));
		}
		return created(no);
	}

	/** Bikes the user received: purchase orders of that user ID that are complete. */
	private static Object myBikes(Req r) {
		JsonArray a = new JsonArray();
		for (JsonObject o : Api.mine("gcOrders", "UserID", r.s("userid")))
			if (str(o, "Flag").equals("交易完成"))
				a.add(obj("ID", o.get("ID"), "BikeID", o.get("BikeID"), "UserID", o.get("UserID"), "Title", o.get("Title"),
						"Brand", o.get("BBrand"), "Types", o.get("BTypes"), "AddTime", o.get("AddTime"), "Flag", true));
		return ok(a);
	}

	/** The DIY order; it costs the assembly price the app shows and asks to pay. All fields are text, as the app reads them. */
	private static Object diyOrder(Req r) {
		if (one("users", "Phone", r.s("UPhone")) == null)
			return no("请先登录");
		if (r.s("SendTime").isEmpty() || r.s("Address").isEmpty())
			return no("请填写预约时间和地址");
		double money = num(t("diyPrices").get(0), "Price");
		String no = orderNo("DIY");
		JsonObject o = insert("diyOrders", obj("OrderNo", no, "UPhone", r.s("UPhone"), "CityID", r.s("CityID"), "Address", r.s("Address"),
				"Brand", r.s("Brand"), "Price", String.valueOf(money), "SendTime", r.s("SendTime"), "Flag", "待付款", "Comment", "",
				"EmployeeID", "", "Phone", "", "Pic", r.s("Pic")));
		o.addProperty("ID", str(o, "ID"));
		return created(no);
	}
}
