/*
 * Tests NewHomeActivity's choice of city from a faked location, its buttons, and its in-app
 * update. setUp starts the backend and resets the activity's static city fields, which would
 * otherwise carry over between tests. locate sets the amap.* properties, and tearDown clears them.
 * answer waits for the latest dialog to contain a message, clicks the view whose text contains the
 * button label, and idles the main looper. MainActivityTest reuses it.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.util.PreferenceUtil;

import java.security.Permission;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewHomeActivityTest {

	@Before
	public void setUp() {
		Backend.start();
		NewHomeActivity.curCity = "";
		NewHomeActivity.curCityId = 0;
		NewHomeActivity.parentId = 0;
	}

	@After
	public void tearDown() {
		for (String k : new String[] { "latitude", "longitude", "city", "district" })
			System.clearProperty("amap." + k);
	}

	private static void locate(String city, String district) {
		System.setProperty("amap.latitude", "30.27");
		System.setProperty("amap.longitude", "120.15");
		System.setProperty("amap.city", city);
		System.setProperty("amap.district", district);
	}

	private static NewHomeActivity home() {
		return Robolectric.buildActivity(NewHomeActivity.class).setup().get();
	}

	/** Waits for a dialog showing the text and clicks its button. */
	static void answer(String message, String button) throws InterruptedException {
		// The null check comes first so that decor() is only called once a dialog exists.
		Backend.until(() -> ShadowDialog.getLatestDialog() != null && find(decor(), message) != null);
		// If no view contains the button text, find returns null and this line throws
		// NullPointerException.
		find(decor(), button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View decor() {
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	private static View find(View v, String text) {
		// Matches with contains, so a partial message such as 检测您定位到杭州市 finds the full prompt.
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text))
			return v;
		// The search is depth first, in child order, and returns the first matching TextView. The
		// loop runs only for ViewGroups, so a plain View without a match falls through to null.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (find(((ViewGroup) v).getChildAt(i), text) != null)
				return find(((ViewGroup) v).getChildAt(i), text);
		return null;
	}

	@Test
	public void adoptsLocatedOpenCity() throws Exception {
		// 杭州市/西湖区 is located with nothing saved, and the test answers no dialog. The city is taken
		// and saved as area 西湖区, city id 11 and parent 1.
		locate("杭州市", "西湖区");
		TextView title = home().findViewById(R.id.common_title);
		Backend.until(() -> title.getText().toString().equals("杭州市"));
		assertEquals("西湖区", PreferenceUtil.getString("curArea", ""));
		assertEquals(11, PreferenceUtil.getInt("curCityID", 0));
		assertEquals(1, PreferenceUtil.getInt("ParentID", 0));
	}

	@Test
	public void switchesToLocatedCityOnlyWhenConfirmed() throws Exception {
		// A saved city that differs from the located one makes the screen ask before switching.
		PreferenceUtil.putString("curCity", "北京市");
		PreferenceUtil.putString("curArea", "朝阳区");
		PreferenceUtil.putInt("curCityID", 21);
		PreferenceUtil.putInt("ParentID", 2);
		locate("杭州市", "上城区");
		home();
		// Cancelling keeps all four saved values, which are checked through the static fields.
		answer("检测您定位到杭州市,是否切换到该城市？", "取消");
		assertEquals("北京市/朝阳区/21/2", NewHomeActivity.curCity + "/" + NewHomeActivity.curArea + "/"
				+ NewHomeActivity.curCityId + "/" + NewHomeActivity.parentId);
		// A second screen asks again. Confirming switches the title and saves id 12 for 上城区 with
		// parent 1, where 西湖区 gave 11 above.
		TextView title = home().findViewById(R.id.common_title);
		answer("检测您定位到杭州市", "确定");
		assertEquals("杭州市", title.getText().toString());
		assertEquals(12, PreferenceUtil.getInt("curCityID", 0));
		assertEquals(1, PreferenceUtil.getInt("ParentID", 0));
	}

	@Test
	public void closedCitySendsUserToPicker() throws Exception {
		// For 上海市 the screen reports that there is no service. After 确定 it starts
		// GCCitySelectActivity for a result with request code 11.
		locate("上海市", "浦东新区");
		NewHomeActivity home = home();
		answer("当前区域暂未开通服务，请选择其他城市", "确定");
		ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(GCCitySelectActivity.class.getName(), next.intent.getComponent().getClassName());
		assertEquals(11, next.requestCode);
	}

	@Test
	public void homeButtonsOpenTheirScreens() {
		PreferenceUtil.putString("curCity", "杭州市");
		NewHomeActivity home = home();
		// buttons and screens are parallel arrays; newhome_buy and newhome_buybike both open
		// BikeDetailListSelectActivity.
		int[] buttons = { R.id.newhome_buy, R.id.newhome_diy, R.id.newhome_service, R.id.newhome_recruit,
				R.id.newhome_enterprise, R.id.newhome_buybike, R.id.newhome_borrowbike, R.id.common_person };
		Class<?>[] screens = { BikeDetailListSelectActivity.class, DiyBikeActivity.class, TripListActivity.class,
				RecruitActivity.class, EnterpriseActivity.class, BikeDetailListSelectActivity.class,
				PersonalBikeBorrowActivity.class, PersonActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void updateDownloadsAndStartsInstaller() throws Exception {
		PreferenceUtil.putString("curCity", "杭州市");
		PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		// With versionCode 0, the version check offers an update, which answer() confirms below.
		info.versionCode = 0;
		NewHomeActivity home = home();
		SecurityManager old = System.getSecurityManager();
		// This manager allows every permission but turns System.exit into a SecurityException. If
		// the app exits after starting the installer, the wait loop ends instead of the test JVM.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit");
			}
		});
		try {
			answer("有新的版本是否更新", "确定");
			// Up to 400 rounds of 25 ms real sleep and 25 ms looper time, about 10 s in all, give
			// the download time to finish.
			for (int i = 0; i < 400; i++, Thread.sleep(25))
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
		} catch (SecurityException exitAfterInstall) {
		} finally {
			// Restored in finally, so later tests run under the earlier manager.
			System.setSecurityManager(old);
		}
		// Whether the loop ended through exit or ran its full count, the installer intent must
		// have been started by now.
		Intent install = shadowOf(home).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getData().getPath().endsWith("/Wolfs.apk"));
	}
}
