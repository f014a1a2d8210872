package com.lanrorex.wolfs.model.net;

import static com.lanrorex.wolfs.Backend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.model.MyYuyueModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorderApiTest {

	@Before
	public void setUp() {
		Backend.start();
	}

	/** Books a repair as ServiceActivity does and returns the newest booking of the list. */
	private static MyYuyueModel book(GetMyYuYue list, String phone) throws Exception {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("CityID", 11);
		p.put("OrderTypes", "自有车辆");
		p.put("BikeName", "");
		p.put("Types", "");
		p.put("Series", "");
		p.put("Description", "刹车异响");
		p.put("Address", "杭州市-西湖区北山街1号");
		p.put("Otime", "2025-06-01");
		p.put("Phone", phone);
		p.put("picPaths", "[{\"picname\":\"bike1.jpg\",\"bytestr\":\"iVBORw0K\\nGgo=\"}]");
		assertTrue(call(cb -> new UploadBikeService().requestBikeService(p, cb)));
		assertTrue(call(cb -> list.requestBikeService(phone, cb)));
		return (MyYuyueModel) list.getList().get(0);
	}

	@Test
	public void bookCancelFinishAndComment() throws Exception {
		String phone = Backend.user().getModel().getPhone();
		GetMyYuYue list = new GetMyYuYue();
		MyYuyueModel first = book(list, phone);
		assertEquals("未分配", first.getFlag());
		GetMyYuyueDetail detail = new GetMyYuyueDetail();
		assertTrue(call(cb -> detail.requestMyyuyueDetail(phone, first.getID(), cb)));
		assertEquals("刹车异响", detail.getModel().getDescription());
		assertEquals("bike1.jpg", detail.getModel().getPicPaths());
		WXPrepayYuyue prepay = new WXPrepayYuyue();
		assertTrue(call(cb -> prepay.requestRegister(first.getOrderNO(), cb)));

		assertFalse(call(cb -> new ServiceComment().requestComment(first.getID(), "很专业", cb)));
		assertTrue(call(cb -> new CancelYuyueOrder().requestYuyueOrder(first.getID(), phone, cb)));
		assertTrue(call(cb -> list.requestBikeService(phone, cb)));
		assertEquals("取消订单", ((MyYuyueModel) list.getList().get(0)).getFlag());

		MyYuyueModel second = book(list, phone);
		Backend.set("yuyue", second.getID(), "Flag", "已完成", "Products2", "刹车片^^1^^30^^10");
		assertTrue(call(cb -> new ServiceComment().requestComment(second.getID(), "很专业", cb)));
		assertTrue(call(cb -> detail.requestMyyuyueDetail(phone, second.getID(), cb)));
		assertEquals("已评论", detail.getModel().getFlag());
		assertEquals("很专业", detail.getModel().getComtents());
	}
}
