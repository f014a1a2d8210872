package com.lanrorex.wolfs.model.net;

import static com.lanrorex.wolfs.Backend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.model.GCOrderModel;
import com.lanrorex.wolfs.model.MyBikeModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuyOrderApiTest {

	@Before
	public void setUp() {
		Backend.start();
	}

	/** The order BikeBuyDetailActivity sends, with gift 1 picked up at point 1. */
	static Map<String, Object> order(String phone) {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("Phone", phone);
		p.put("Password", Backend.PASSWORD);
		p.put("BikeID", 2);
		p.put("Info", "红;M");
		p.put("SendMethod", "送货上门");
		p.put("Address", "杭州市西湖区北山街1号");
		p.put("SendTime", "2025-06-01");
		p.put("f_type", "");
		p.put("f_money", 2599.0);
		p.put("TicketID", "1");
		p.put("PointID", "1");
		p.put("peijians", "");
		p.put("BBrand", "山行");
		p.put("BTypes", "山地车");
		return p;
	}

	@Test
	public void orderPayCancelAndConfirmReceipt() throws Exception {
		Login login = Backend.user();
		String phone = login.getModel().getPhone();
		UploadGCOrder upload = new UploadGCOrder();
		assertTrue(call(cb -> upload.requestRegister(order(phone), cb)));
		GetGCOrder orders = new GetGCOrder();
		assertTrue(call(cb -> orders.requestOrder(phone, Backend.PASSWORD, cb)));
		GCOrderModel first = (GCOrderModel) orders.getList().get(0);
		assertEquals(upload.getOrderNo(), first.getOrderNo());
		assertEquals("未支付", first.getPay());

		WXPrepay prepay = new WXPrepay();
		assertTrue(call(cb -> prepay.requestRegister(upload.getOrderNo(), cb)));
		assertEquals("wx" + upload.getOrderNo(), prepay.getPayresult().getPrepay_id());

		assertTrue(call(cb -> new CancelGCOrder().requestOrder(phone, Backend.PASSWORD, first.getID(), cb)));
		assertTrue(call(cb -> orders.requestOrder(phone, Backend.PASSWORD, cb)));
		assertEquals("取消订单", ((GCOrderModel) orders.getList().get(0)).getFlag());

		assertTrue(call(cb -> upload.requestRegister(order(phone), cb)));
		assertTrue(call(cb -> orders.requestOrder(phone, Backend.PASSWORD, cb)));
		int second = ((GCOrderModel) orders.getList().get(0)).getID();
		assertFalse(call(cb -> new ConfirmOrder().confirmOrder(second + "", cb)));
		Backend.set("gcOrders", second, "Flag", "已发货", "Pay", "已支付");
		assertTrue(call(cb -> new ConfirmOrder().confirmOrder(second + "", cb)));
		assertTrue(call(cb -> orders.requestOrder(phone, Backend.PASSWORD, cb)));
		assertEquals("交易完成", ((GCOrderModel) orders.getList().get(0)).getFlag());

		GetMyBikes mine = new GetMyBikes();
		assertTrue(call(cb -> mine.requestMyBikes(cb)));
		assertEquals(2, ((MyBikeModel) mine.getList().get(0)).getBikeID());
	}
}
