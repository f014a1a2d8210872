/*
 * Walks a full order of a hot bike against the backend. A fresh user and the hot bike list are
 * loaded first, then the buy screen opens on position 1. The test picks a colour and size, a
 * delivery date, a street, a gift with a pickup point and a coupon, then confirms. It matches the
 * order the backend stored against the PayActivity intent. The second test feeds a failure to the
 * pickup point callback and expects its error as a toast.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.GCOrderModel;
import com.lanrorex.wolfs.model.net.GCGetHotBikes;
import com.lanrorex.wolfs.model.net.GetGCOrder;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BikeBuyDetailActivityTest {

	/**
	 * Depth-first search for the first view of the given type, limited to selected views when
	 * selected is true. Returns null when none is found.
	 */
	static View find(View v, Class<?> type, boolean selected) {
		if (type.isInstance(v) && (!selected || v.isSelected()))
			return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), type, selected);
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void ordersHotBikeWithGiftCouponAndDateThenPays() throws Exception {
		Backend.start();
		Login user = Backend.user();
		// Loads the hot bikes for this city and district before the screen below is opened with
		// isHot and position 1.
		GCGetHotBikes hot = (GCGetHotBikes) ModelFactory.build(1030);
		assertTrue(Backend.call(cb -> hot.requestHotBikes("杭州市", "上城区", cb)));
		BikeBuyDetailActivity a = Robolectric.buildActivity(BikeBuyDetailActivity.class,
				new Intent().putExtra("isHot", true).putExtra("position", 1)).setup().get();
		// colour and size
		((ViewGroup) a.findViewById(R.id.fitSize)).getChildAt(1).performClick();
		((ViewGroup) a.findViewById(R.id.llSize)).getChildAt(1).performClick();
		// Opening the chooser and tapping OK writes the second colour and second size picked above
		// into this row.
		a.findViewById(R.id.buydetail_colorsize).performClick();
		shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pp_tvok).performClick();
		assertEquals("蓝,L", ((TextView) a.findViewById(R.id.buydetail_colorsize)).getText().toString());
		// delivery date: tap the preselected day (tomorrow)
		a.findViewById(R.id.tv_date).performClick();
		CalendarPickerView picker = (CalendarPickerView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), CalendarPickerView.class, false);
		View day = null;
		// Tries adapter positions in turn until one holds a selected cell. The loop has no bound,
		// so it depends on a preselected day existing.
		for (int i = 0; day == null; i++)
			day = find(picker.getAdapter().getView(i, null, picker), CalendarCellView.class, true);
		day.performClick();
		assertTrue(((TextView) a.findViewById(R.id.tv_date)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
		((EditText) a.findViewById(R.id.tv_street)).setText("湖滨路1号");
		// the helmet gift replaces the preselected pack and asks for a pickup point
		ViewGroup gifts = a.findViewById(R.id.fg_libao);
		gifts.getChildAt(0).performClick();
		// The pickup point popup opens only after its request answers, so the test polls for it.
		Backend.until(() -> a.listPopup.isShowing());
		ListView points = a.listPopup.getContentView().findViewById(R.id.pp_lv);
		points.performItemClick(null, 0, 0);
		// The first gift's label now carries the pickup point, and the second gift shows the
		// login_noauto icon.
		assertTrue(((TextView) ((ViewGroup) gifts.getChildAt(0)).getChildAt(0)).getText().toString().startsWith("骑行头盔("));
		assertEquals(R.drawable.login_noauto, shadowOf(((TextView) ((ViewGroup) gifts.getChildAt(1)).getChildAt(0))
				.getCompoundDrawables()[0]).getCreatedFromResId());
		// parts are those of the bike's shop
		a.findViewById(R.id.ll_liebiao).performClick();
		// The parts list is started with ShopID 1.
		assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("ShopID", 0));
		// coupon
		a.findViewById(R.id.tv_discount).performClick();
		Intent coupon = shadowOf(a).getNextStartedActivity();
		// Returns RESULT_OK with isSelect true, as if the coupon screen had picked one.
		shadowOf(a).receiveResult(coupon, Activity.RESULT_OK, new Intent().putExtra("isSelect", true));
		assertEquals("已领取100.0元优惠券", ((TextView) a.findViewById(R.id.tv_discount)).getText().toString());
		a.findViewById(R.id.tripconfirm).performClick();
		// Confirming answers asynchronously, so the test waits until an activity has been started.
		Backend.until(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent pay = shadowOf(a).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		// The same 2499.0 is expected in this intent and in the stored order below.
		assertEquals(2499.0, pay.getDoubleExtra("realmoney", 0), 0.001);
		GetGCOrder orders = (GetGCOrder) ModelFactory.build(1023);
		assertTrue(Backend.call(cb -> orders.requestOrder(user.getModel().getPhone(), Backend.PASSWORD, cb)));
		GCOrderModel order = (GCOrderModel) orders.getList().get(0);
		assertEquals(pay.getStringExtra("OrderNum"), order.getOrderNo());
		assertEquals(2499.0, order.getMoney(), 0.001);
		// The stored info joins colour and size with ';', unlike the ',' the screen shows.
		assertEquals("蓝;L", order.getInfo());
	}

	@Test
	public void failedPickupPointsShowError() throws Exception {
		Backend.start();
		GCGetHotBikes hot = (GCGetHotBikes) ModelFactory.build(1030);
		assertTrue(Backend.call(cb -> hot.requestHotBikes("杭州市", "", cb)));
		BikeBuyDetailActivity a = Robolectric.buildActivity(BikeBuyDetailActivity.class, new Intent().putExtra("isHot", true)).setup().get();
		// Sets the error on ticketsAddress, then calls the callback's onFailure directly with
		// null, so no real network failure is needed.
		a.ticketsAddress.setError("数据异常");
		new BikeBuyDetailTicketsCallback(a).onFailure(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
	}
}
