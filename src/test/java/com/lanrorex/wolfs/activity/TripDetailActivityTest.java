/*
 * Tests TripDetailActivity opened for trip ID 1. open() starts the backend, builds the screen and
 * waits until the tripdetail_url view shows the trip name, so each test begins with loaded data.
 * One test checks the detail fields and the picture pager. Another goes through the content page's
 * share and sign-up, back to a scroll to the bottom. The last signs up while logged out, logs in,
 * goes to UnionPay with the order number and, after a cancelled payment, finds the order stored as
 * unpaid.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.TravelOrderModel;
import com.lanrorex.wolfs.model.net.GetMyTravels;
import com.lanrorex.wolfs.util.PreferenceUtil;
import com.lanrorex.wolfs.widget.AsyncImageView;
import com.unionpay.uppay.PayActivity;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TripDetailActivityTest {

	/**
	 * Rebuilt by open() before each test.
	 */
	private TripDetailActivity trip;

	@Before
	public void open() throws Exception {
		Backend.start();
		trip = Robolectric.buildActivity(TripDetailActivity.class, new Intent().putExtra("ID", 1)).setup().get();
		Backend.until(() -> text(R.id.tripdetail_url).equals("西湖环湖骑行"));
	}

	private String text(int id) {
		return ((TextView) trip.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTripDetailWithPictures() throws Exception {
		assertEquals("湖滨车行", text(R.id.tripdetail_company));
		assertEquals("断桥", text(R.id.tripdetail_start));
		assertEquals("雷峰塔", text(R.id.tripdetail_end));
		// The price text carries one decimal place before its unit.
		assertEquals("50.0元", text(R.id.tripdetail_price));
		assertEquals("5人", text(R.id.tripdetail_limit));
		ViewPager pager = trip.findViewById(R.id.pictures);
		// Images load asynchronously, so the wait covers both the pager's first child and its
		// drawable.
		Backend.until(() -> pager.getChildCount() > 0
				&& ((AsyncImageView) pager.getChildAt(0)).getView().getDrawable() != null);
	}

	@Test
	public void contentPageSignUpScrollsToTheControls() throws Exception {
		trip.findViewById(R.id.tripdetail_detail).performClick();
		ShadowActivity.IntentForResult page = shadowOf(trip).getNextStartedActivityForResult();
		// The detail page is opened with request code 12, the request the later receiveResult
		// answer belongs to.
		assertEquals(12, page.requestCode);
		TravelContetentActivity content = Robolectric.buildActivity(TravelContetentActivity.class, page.intent).setup().get();
		content.findViewById(R.id.common_person).performClick();
		// OnekeyShare.lastShared holds the last share, and its url carries the trip ID.
		assertEquals("http://s.bikeclub.example/Travel.aspx?ID=1", OnekeyShare.lastShared.get("url"));
		content.findViewById(R.id.btn_baoming).performClick();
		assertTrue(content.isFinishing());
		// The content page's own result code and intent are passed back, which is what starts the
		// smooth scroll.
		shadowOf(trip).receiveResult(page.intent, shadowOf(content).getResultCode(), shadowOf(content).getResultIntent());
		// the smooth scroll moves as frames are drawn
		Backend.until(() -> {
			trip.scrollView.computeScroll();
			// The target is the bottom, because content height minus viewport height is the
			// largest scrollY.
			return trip.scrollView.getScrollY() == trip.scrollView.getChildAt(0).getHeight() - trip.scrollView.getHeight();
		});
	}

	@Test
	public void signUpGoesToUnionPayWithTheOrderNumberAndStaysUnpaid() throws Exception {
		Backend.user();
		// isLogin is cleared after Backend.user(), so the first confirm goes to login.
		PreferenceUtil.putBoolean("isLogin", false);
		trip.findViewById(R.id.btn_add).performClick();
		trip.findViewById(R.id.btn_add).performClick();
		trip.findViewById(R.id.btn_min).performClick();
		// The count after add, add and subtract is 2, the number the stored order must carry.
		assertEquals("2", text(R.id.tripdetail_num));
		trip.findViewById(R.id.tripconfirm).performClick();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(trip).getNextStartedActivityForResult().intent).setup().get();
		// The login form gets the phone kept in preferences and the backend password.
		login.phoneEdit.getEt_Content().setText(PreferenceUtil.getString("Phone", ""));
		login.passwordEdit.getEt_Content().setText(Backend.PASSWORD);
		login.findViewById(R.id.login_login).performClick();
		Backend.until(login::isFinishing);

		trip.findViewById(R.id.tripconfirm).performClick();
		// Waits until a for-result start is queued, since payment opens only after the order is
		// placed asynchronously.
		Backend.until(() -> shadowOf(trip).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult pay = shadowOf(trip).getNextStartedActivityForResult();
		assertEquals(PayActivity.class.getName(), pay.intent.getComponent().getClassName());
		// The tn extra is the order number the stored order must match.
		String orderNo = pay.intent.getStringExtra("tn");
		Activity union = Robolectric.buildActivity(PayActivity.class, pay.intent).setup().get();
		// PayActivity's result is passed back, after which the latest toast reports a user
		// cancellation.
		shadowOf(trip).receiveResult(pay.intent, shadowOf(union).getResultCode(), shadowOf(union).getResultIntent());
		assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());

		GetMyTravels mine = new GetMyTravels();
		assertTrue(Backend.call(cb -> mine.requestMyTravels(login.phoneEdit.getContent(), Backend.PASSWORD, cb)));
		TravelOrderModel order = (TravelOrderModel) mine.getList().get(0);
		// Entry 0 of the user's travels must carry the same order number, the count 2 and the
		// unpaid state.
		assertEquals(orderNo, order.getOrderNo());
		assertEquals(2, order.getNum());
		assertEquals("未支付", order.getPay());
	}
}
