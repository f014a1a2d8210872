package com.lanrorex.wolfs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import com.lanrorex.wolfs.activity.LoginActivity;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.net.Register;
import com.lanrorex.wolfs.model.net.SendSMS;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.widget.MyEditText;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;

/** Test helpers: the backend stand-in, a fresh user, and waiting for a request's callback. */
public class Backend {

	public static final String PASSWORD = "pw123456";

	public static void start() {
		server.BackendServer.start();
	}

	/** Sends the request and waits for its callback (it runs on the request thread); true on onSuccess. */
	public static boolean call(Consumer<ResponseCallback> request) throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(1);
		final boolean[] ok = { false };
		request.accept(new ResponseCallback() {
			public void onSuccess(String response) {
				ok[0] = true;
				done.countDown();
			}

			public void onFailure(Exception e) {
				done.countDown();
			}
		});
		assertTrue("no answer", done.await(20, TimeUnit.SECONDS));
		return ok[0];
	}

	/** Runs the main looper until the condition holds: requests answer on their own threads. */
	public static void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	public static String phone() {
		return String.format("13%09d", Math.floorMod(System.nanoTime(), 1000000000L));
	}

	/** Registers a fresh user through the app's models and logs in through LoginActivity, which writes the prefs. */
	public static Login user() throws InterruptedException {
		String phone = phone();
		assertTrue(call(cb -> new SendSMS().requestSendSMS(phone, "注册", cb)));
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Phone", phone);
		params.put("Password", PASSWORD);
		params.put("Name", "骑手" + phone.substring(7));
		params.put("Code", code(phone, "注册"));
		assertTrue(call(cb -> new Register().requestRegister(params, cb)));
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_et_phone, phone);
		type(login, R.id.login_et_pass, PASSWORD);
		login.findViewById(R.id.login_login).performClick();
		until(login::isFinishing);
		return (Login) ModelFactory.build(1001);
	}

	/** The code the stand-in's SMS gateway last texted to the phone for this purpose, as the user reads it. */
	public static String code(String phone, String flag) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Flags", "sms");
		params.put("Phone", phone);
		params.put("Flag", flag);
		return new HttpHelper().requestPost("Admin.ashx", params).replaceAll(".*\"Code\":\"(\\d*)\".*", "$1");
	}

	/** Presses volume up on the screen: true when the screen keeps the key from the system. */
	public static boolean volumeUp(Activity a) {
		return a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
	}

	/** Types into one of the app's MyEditText fields. */
	public static void type(Activity a, int id, String text) {
		((MyEditText) a.findViewById(id)).getEt_Content().setText(text);
	}

	/** The stand-in's test hook: sets fields (name, value, ...) of a stored row, as the shop's staff would. */
	public static void set(String table, Object id, String... fields) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Flags", "set");
		params.put("Table", table);
		params.put("ID", id);
		for (int i = 0; i < fields.length; i += 2)
			params.put(fields[i], fields[i + 1]);
		assertTrue(new HttpHelper().requestPost("Admin.ashx", params).contains("\"status\":true"));
	}
}
