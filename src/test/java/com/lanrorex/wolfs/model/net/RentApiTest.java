package com.lanrorex.wolfs.model.net;

import static com.lanrorex.wolfs.Backend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.model.BikeStoreModel;
import com.lanrorex.wolfs.model.ZC_BikeService;
import com.lanrorex.wolfs.model.ZC_OrderModel;
import com.lanrorex.wolfs.model.ZC_bikeModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RentApiTest {

	@Before
	public void setUp() {
		Backend.start();
	}

	@Test
	public void findShopsRentBikesAndCancelTheOrder() throws Exception {
		Login login = Backend.user();
		String phone = login.getModel().getPhone();
		GetBikeShopByPosition shops = new GetBikeShopByPosition();
		assertTrue(call(cb -> shops.requestLogin(120.15, 30.27, "杭州市", "西湖区", cb)));
		List<BikeStoreModel> near = shops.getList();
		assertEquals(3, near.size());
		assertTrue(near.get(0).getDistance() <= near.get(1).getDistance() && near.get(1).getDistance() <= near.get(2).getDistance());
		String shopId = String.valueOf(near.get(0).getID());

		GetBikesByShopId bikes = new GetBikesByShopId();
		assertTrue(call(cb -> bikes.requestBikesByShopId(shopId, cb)));
		ZC_bikeModel bike = bikes.getList().get(0);
		bike.setAmount(2);
		GetBikeServicesByShopId services = new GetBikeServicesByShopId();
		assertTrue(call(cb -> services.requestBikesByShopId(shopId, cb)));
		ZC_BikeService service = services.getList().get(0);
		service.setAmount(1);

		Map<String, Object> order = new HashMap<String, Object>();
		order.put("Phone", phone);
		order.put("Password", Backend.PASSWORD);
		order.put("GetShop", shopId);
		order.put("GetCity", "杭州市-西湖区");
		order.put("Amount", 3);
		order.put("AuthMoney", bike.getYushou() * 2);
		order.put("YuyueTime", "2025-06-01 10:00");
		order.put("Bikes", new Gson().toJson(List.of(bike)));
		order.put("Servers", new Gson().toJson(List.of(service)));
		UploadZCOrder upload = new UploadZCOrder();
		assertTrue(call(cb -> upload.requestRegister(order, cb)));

		GetZCOrder orders = new GetZCOrder();
		assertTrue(call(cb -> orders.requestOrder(phone, Backend.PASSWORD, cb)));
		ZC_OrderModel listed = (ZC_OrderModel) orders.getList().get(0);
		assertEquals(upload.getOrderNo(), listed.getOrderNo());
		assertEquals(bike.getYushou() * 2, listed.getAuthMoney(), 0.001);

		GetZCOrderDetail detail = new GetZCOrderDetail();
		assertTrue(call(cb -> detail.requestOrder(phone, Backend.PASSWORD, listed.getID(), cb)));
		ZC_OrderModel one = (ZC_OrderModel) detail.getList().get(0);
		assertEquals(2, ((ZC_bikeModel) one.getBikes().get(0)).getAmount());
		assertEquals(service.getTitle(), ((ZC_BikeService) one.getServers().get(0)).getTitle());

		assertTrue(call(cb -> new CancelZCOrder().requestOrder(phone, Backend.PASSWORD, listed.getID(), cb)));
		assertTrue(call(cb -> orders.requestOrder(phone, Backend.PASSWORD, cb)));
		assertEquals("取消订单", ((ZC_OrderModel) orders.getList().get(0)).getFlag());
	}
}
