/*
 * The app's backend API, stand-in: repair bookings (worder.ashx), themed test rides (Events.ashx) and
 * the payment prepay page (example/JsApiPayPage.aspx), which prepares a payment and marks nothing paid.
 */
package server;

import static server.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

/**
 * Registers handlers that keep repair bookings and ride sign-ups only in Store's in-memory tables,
 * so they last only while the process runs. The prepay handler returns fixed appid and partnerid
 * values, a prepayid made from the order number, and an empty sign, where a real WeChat Pay prepay
 * response would carry a signed payment request.
 */
final class WapApi {

	static void init() {
		Api.on("worder.ashx", "saveorder", WapApi::book);
		Api.on("worder.ashx", "myorder", r -> ok(arr(Api.mine("yuyue", "Phone", r.s("phone")))));
		Api.on("worder.ashx", "myorderid", r -> {
			JsonObject o = booking(r.i("id"), r.s("phone"));
			return o == null ? no("订单不存在") : ok(arr(List.of(o)));
		});
		Api.on("worder.ashx", "cancelorder", r -> {
			JsonObject o = booking(r.i("id"), r.s("phone"));
			return o == null ? no("订单不存在") : BuyApi.move(o, "未分配|处理中|待付款", "取消订单", "订单当前不能取消");
		});
		Api.on("worder.ashx", "comtents", r -> {
			JsonObject o = one("yuyue", "ID", r.i("worderid"));
			if (o == null)
				return no("订单不存在");
			JsonObject res = BuyApi.move(o, "已完成", "已评论", "订单尚未完成");
			if (res.get("status").getAsBoolean())
				o.addProperty("Comtents", r.s("Comtents"));
			return res;
		});
		Api.on("Events.ashx", "getlist", r -> ok(arr(find("rides", e -> day(str(e, "FinishTime"), "yyyy/MM/dd HH:mm:ss").after(new Date())),
				"Address", "Count", "DayTime", "FinishTime", "ID", "PicPath", "StartTime", "Title")));
		Api.on("Events.ashx", "getdaylist", r -> {
			JsonArray a = new JsonArray();
			for (JsonObject s : find("rideSlots", s -> str(s, "EventID").equals(r.s("Eventid"))))
				a.add(obj("ID", s.get("ID"), "Title", s.get("Title"), "count", booked(s, r.s("day")).size()));
			return ok(a);
		});
		Api.on("Events.ashx", "saveorder", WapApi::ride);
		Api.on("Events.ashx", "getevents", r -> ok(arr(Api.mine("rideOrders", "Phone", r.s("Phone")), "Address", "EventTime", "StartTime", "Title")));
		Api.on("example/JsApiPayPage.aspx", "weixinpay", WapApi::prepay);
	}

	private static JsonObject booking(int id, String phone) {
		JsonObject o = one("yuyue", "ID", id);
		return o != null && str(o, "Phone").equals(phone) ? o : null;
	}

	/** The repair booking; photos come as a JSON array of {picname, bytestr} under picPaths. */
	private static Object book(Req r) {
		if (one("users", "Phone", r.s("Phone")) == null)
			return no("请先登录");
		if (r.s("Otime").isEmpty() || r.s("Address").isEmpty())
			return no("请填写预约时间和地址");
		List<String> pics = new ArrayList<>();
		if (r.s("picPaths").startsWith("["))
			for (JsonElement e : JsonParser.parseString(r.s("picPaths")).getAsJsonArray()) {
				String name = str(e.getAsJsonObject(), "picname");
				files.put(name, Base64.getMimeDecoder().decode(str(e.getAsJsonObject(), "bytestr")));
				pics.add(name);
			}
		insert("yuyue", obj("OrderNO", orderNo("WX"), "CityID", r.i("CityID"), "OrderType", r.s("OrderTypes"), "BikeName", r.s("BikeName"),
				"Types", r.s("Types"), "Series", r.s("Series"), "Description", r.s("Description"), "Address", r.s("Address"),
				"OTime", r.s("Otime"), "Phone", r.s("Phone"), "Flag", "未分配", "Pay", "未支付", "Products", "", "Products2", "",
				"realName", "", "phone1", "", "Comtents", "", "picPaths", String.join("|", pics), "Ttransaction_id", "",
				"AllMenoy", 0.0, "Menoy2", 0.0, "price", 0.0));
		return ok();
	}

	/** The date in the pattern, or null. */
	private static Date day(String s, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(s);
		} catch (ParseException e) {
			return null;
		}
	}

	/** Sign-ups for the slot on the day (the app sends "yyyy-M-d"). */
	private static List<JsonObject> booked(JsonObject slot, String day) {
		Date d = day(day, "yyyy-M-d");
		return find("rideOrders", o -> d != null && str(o, "SlotID").equals(str(slot, "ID")) && str(o, "Day").equals(String.valueOf(d.getTime())));
	}

	private static Object ride(Req r) {
		JsonObject event = one("rides", "ID", r.i("eventid"));
		JsonObject slot = one("rideSlots", "ID", r.i("eventdetailid"));
		Date d = day(r.s("day"), "yyyy-M-d");
		if (one("users", "Phone", r.s("phone")) == null)
			return no("请先登录");
		if (event == null || slot == null || !str(slot, "EventID").equals(str(event, "ID")) || d == null
				|| d.before(day(str(event, "StartTime").substring(0, 10), "yyyy/MM/dd")) || d.after(day(str(event, "FinishTime"), "yyyy/MM/dd HH:mm:ss")))
			return no("该时段不可报名");
		List<JsonObject> taken = booked(slot, r.s("day"));
		if (taken.stream().anyMatch(o -> str(o, "Phone").equals(r.s("phone"))))
			return no("您已报名该时段");
		if (taken.size() >= num(event, "Count"))
			return no("该时段已报满");
		insert("rideOrders", obj("Phone", r.s("phone"), "EventID", event.get("ID"), "SlotID", slot.get("ID"), "Day", String.valueOf(d.getTime()),
				"Title", event.get("Title"), "Address", event.get("Address"), "EventTime", slot.get("Title"),
				"StartTime", new SimpleDateFormat("yyyy/MM/dd").format(d)));
		return ok();
	}

	/** Prepay data for an unpaid order of any kind (the api host sends OrderNo, the wapi host orderno). */
	private static Object prepay(Req r) {
		String no = r.s("OrderNo");
		JsonObject order = null;
		for (String table : new String[] { "zcOrders", "gcOrders", "travelOrders", "diyOrders", "yuyue" })
			for (JsonObject o : t(table))
				if (!no.isEmpty() && (str(o, "OrderNo").equals(no) || str(o, "OrderNO").equals(no)))
					order = o;
		if (order == null)
			return no("订单不存在");
		if (str(order, "Pay").equals("已支付"))
			return no("订单已支付");
		JsonObject o = ok();
		o.add("appid", json("standin"));
		o.add("partnerid", json("standin"));
		o.add("prepayid", json("wx" + no));
		o.add("noncestr", json(Long.toHexString(Api.RANDOM.nextLong())));
		o.add("package", json("Sign=WXPay"));
		o.add("timestamp", json(String.valueOf(System.currentTimeMillis() / 1000)));
		o.add("sign", json(""));
		return o;
	}
}
