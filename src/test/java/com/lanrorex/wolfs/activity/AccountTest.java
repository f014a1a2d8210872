/*
 * Drives the account screens through Robolectric against a backend started before each test,
 * typing into fields and clicking as a user would. Each flow waits for a toast text with
 * Backend.until. It then checks the saved prefs, or checks that the new credentials log in through
 * the Login model directly.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.UserModel;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in (A5), register (A6) and reset the password (A7). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void setUp() {
		Backend.start();
	}

	private static void toast(String text) throws InterruptedException {
		// Polls the main looper until the latest toast has exactly this text, and fails after
		// Backend.until's limit.
		Backend.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static boolean logsIn(String phone, String password) throws InterruptedException {
		// True only when the backend answers with onSuccess; the login screen is not involved.
		return Backend.call(cb -> new Login().requestLogin(phone, password, cb));
	}

	@Test
	public void logInSavesTheUser() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Ten digits are rejected with a toast that is already shown when performClick returns, so
		// no wait is needed.
		Backend.type(login, R.id.login_et_phone, "1380000000");
		login.findViewById(R.id.login_login).performClick();
		assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
		Backend.type(login, R.id.login_et_phone, "13800000000");
		Backend.type(login, R.id.login_et_pass, "123456");
		login.findViewById(R.id.login_login).performClick();
		toast("登录成功");
		// Checks what the login wrote to the prefs: the flag, the phone and level seen through
		// UserModel, and UserID 1.
		assertTrue(PreferenceUtil.getBoolean("isLogin", false));
		assertEquals("13800000000", new UserModel().getPhone());
		assertEquals(1, new UserModel().getUserLevel());
		assertEquals(1, PreferenceUtil.getInt("UserID", 0));
	}

	@Test
	public void wrongPasswordToastsServerError() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Backend.type(login, R.id.login_et_phone, "13800000000");
		Backend.type(login, R.id.login_et_pass, "wrong1");
		login.findViewById(R.id.login_login).performClick();
		toast("账号或密码错误");
		// A failed login keeps the screen open.
		assertTrue(!login.isFinishing());
	}

	@Test
	public void registerThenLogIn() throws Exception {
		String phone = Backend.phone();
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		Backend.type(reg, R.id.register_et_name, "新骑手");
		Backend.type(reg, R.id.register_et_phone, phone);
		reg.findViewById(R.id.register_getPin).performClick();
		TextView pin = reg.findViewById(R.id.register_getPin);
		// Waits until the button shows (59s) before asking the backend for the code texted to this
		// phone.
		Backend.until(() -> pin.getText().toString().equals("(59s)"));
		Backend.type(reg, R.id.register_et_pin, Backend.code(phone, "注册"));
		Backend.type(reg, R.id.register_et_pass, "secret1");
		Backend.type(reg, R.id.register_et_againpass, "secret1");
		reg.findViewById(R.id.register_isAgreeAgreement).performClick();
		reg.findViewById(R.id.register_next).performClick();
		toast("注册成功");
		assertTrue(logsIn(phone, "secret1"));
	}

	@Test
	public void resetPasswordThenLogIn() throws Exception {
		// Backend.user registers and logs in a new account, so its phone has a known password to
		// replace.
		String phone = Backend.user().getModel().getPhone();
		FindPasswordAcitivity find = Robolectric.buildActivity(FindPasswordAcitivity.class).setup().get();
		Backend.type(find, R.id.register_et_phone, phone);
		find.findViewById(R.id.register_getPin).performClick();
		TextView pin = find.findViewById(R.id.register_getPin);
		Backend.until(() -> pin.getText().toString().equals("(59s)"));
		Backend.type(find, R.id.register_et_pin, Backend.code(phone, "忘记密码"));
		Backend.type(find, R.id.register_et_pass, "newpass1");
		Backend.type(find, R.id.register_et_againpass, "newpass1");
		find.findViewById(R.id.register_next).performClick();
		toast("修改成功");
		// Logging in with the new password shows that the backend stored it.
		assertTrue(logsIn(phone, "newpass1"));
	}
}
