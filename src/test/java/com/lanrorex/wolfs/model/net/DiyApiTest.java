package com.lanrorex.wolfs.model.net;

import static com.lanrorex.wolfs.Backend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.model.DiyBikeOrderModel;
import com.lanrorex.wolfs.model.DiyBikePriceModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiyApiTest {

	@Before
	public void setUp() {
		Backend.start();
	}

	@Test
	public void orderAssemblyAndCommentWhenDone() throws Exception {
		String phone = Backend.user().getModel().getPhone();
		GCDiyBikePrice price = new GCDiyBikePrice();
		assertTrue(call(cb -> price.requestPrice(cb)));
		DiyBikePriceModel model = (DiyBikePriceModel) price.getList().get(0);
		DiyGetBrand brands = new DiyGetBrand();
		assertTrue(call(cb -> brands.requestDiyBrand(cb)));
		assertEquals(2, brands.getList().size());

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("CityID", 11);
		params.put("UPhone", phone);
		params.put("SendTime", "2025-06-01");
		params.put("Address", "杭州市-西湖区北山街1号");
		DiyUploadOrder upload = new DiyUploadOrder();
		assertTrue(call(cb -> upload.requestOrder(params, cb)));
		DiyGetMyOrders orders = new DiyGetMyOrders();
		assertTrue(call(cb -> orders.requestDiyOrders(phone, cb)));
		DiyBikeOrderModel order = (DiyBikeOrderModel) orders.getList().get(0);
		assertEquals(upload.getOrderNO(), order.getOrderNo());
		assertEquals(String.valueOf(model.getPrice() + model.getFee()), order.getPrice());

		assertFalse(call(cb -> new DiyOrderComment().requestComment(order.getID(), "", "很好", cb)));
		Backend.set("diyOrders", order.getID(), "Flag", "已完结", "EmployeeID", "7", "Phone", "13700000007");
		assertTrue(call(cb -> new DiyOrderComment().requestComment(order.getID(), "7", "很好", cb)));
		assertTrue(call(cb -> orders.requestDiyOrders(phone, cb)));
		assertEquals("已评论", ((DiyBikeOrderModel) orders.getList().get(0)).getFlag());
		assertEquals("很好", ((DiyBikeOrderModel) orders.getList().get(0)).getComment());
	}
}
