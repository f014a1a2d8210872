package com.lanrorex.wolfs.model.net;

import static com.lanrorex.wolfs.Backend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrorex.wolfs.Backend;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {

	@Before
	public void setUp() {
		Backend.start();
	}

	@Test
	public void registerLogInResetPasswordAndUploadPhoto() throws Exception {
		String phone = Backend.phone();
		Map<String, Object> reg = new HashMap<String, Object>();
		reg.put("Phone", phone);
		reg.put("Password", "first");
		reg.put("Name", "新骑手");
		assertFalse(call(cb -> new Register().requestRegister(reg, cb)));
		assertTrue(call(cb -> new SendSMS().reuqestSendSMS(phone, "123456", "注册", cb)));
		assertTrue(call(cb -> new Register().requestRegister(reg, cb)));
		assertFalse(call(cb -> new SendSMS().reuqestSendSMS(phone, "123456", "注册", cb)));

		Login login = new Login();
		assertFalse(call(cb -> login.requestLogin(phone, "wrong", cb)));
		assertEquals("账号或密码错误", login.getError());
		assertTrue(call(cb -> login.requestLogin(phone, "first", cb)));
		assertEquals("新骑手", login.getModel().getName());
		assertEquals(0, login.getModel().getUserLevel());

		Map<String, Object> reset = new HashMap<String, Object>();
		reset.put("Phone", phone);
		reset.put("Password", "second");
		assertTrue(call(cb -> new SendSMS().reuqestSendSMS(phone, "654321", "忘记密码", cb)));
		assertTrue(call(cb -> new FindPassword().requestRegister(reset, cb)));
		assertFalse(call(cb -> login.requestLogin(phone, "first", cb)));
		assertTrue(call(cb -> login.requestLogin(phone, "second", cb)));

		Map<String, Object> photo = new HashMap<String, Object>();
		photo.put("bytestr", "iVBORw0KGgo=\n");
		photo.put("Phone", phone);
		photo.put("Password", "second");
		photo.put("pic", phone + "_1.jpg");
		assertTrue(call(cb -> new UploadHeadPhoto().requestRegister(photo, cb)));
		assertTrue(call(cb -> login.requestLogin(phone, "second", cb)));
		assertEquals(phone + "_1.jpg", login.getModel().getPicPath());
	}

	@Test
	public void sendRecruitAndCompanyApplications() throws Exception {
		String phone = Backend.phone();
		assertTrue(call(cb -> new UpLoadRecruit().requestRecruit("王师傅", phone, "杭州市西湖区", "wang01", cb)));
		assertFalse(call(cb -> new UpLoadRecruit().requestRecruit("王师傅", phone, "", "wang01", cb)));
		assertTrue(call(cb -> new UpLoadEnterprise().requestEnterprise("西湖车行", "李经理", phone, "li@shop.example", "li01", cb)));
	}
}
