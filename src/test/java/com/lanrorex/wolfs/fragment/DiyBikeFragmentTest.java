/*
 * Books an assembly service from the DIY tab of the home screen. It picks the preselected day in
 * the calendar dialog, returns a city from the picker, types a street and uploads, expecting
 * PayActivity to open for 99.0 with the new order's number. The user's orders are then fetched to
 * check the stored address and day.
 */
package com.lanrorex.wolfs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.activity.HomeActivity;
import com.lanrorex.wolfs.activity.PayActivity;
import com.lanrorex.wolfs.model.DiyBikeOrderModel;
import com.lanrorex.wolfs.model.net.DiyGetMyOrders;
import com.lanrorex.wolfs.util.PreferenceUtil;
import com.squareup.timessquare.CalendarCellView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DiyBikeFragmentTest {

	/** The calendar cell that is selected (tomorrow), or null. */
	private static View selectedCell(View v) {
		if (v instanceof CalendarCellView && ((CalendarCellView) v).isSelectable() && v.isSelected())
			return v;
		// The search is depth-first and returns the first match in child order.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = selectedCell(((ViewGroup) v).getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void booksAnAssemblyFromTheTabAndOpensPayment() throws Exception {
		Backend.start();
		Backend.user();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.home_diybike).performClick();
		// The tab's layout appears after the click, so wait for the time field.
		Backend.until(() -> home.findViewById(R.id.diybike_time) != null);
		TextView time = home.findViewById(R.id.diybike_time);
		time.performClick();
		// The dialog's calendar may fill in later, so wait until a selected cell is present.
		Backend.until(() -> selectedCell(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
		selectedCell(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performClick();
		assertTrue(time.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d"));
		String day = time.getText().toString();

		home.findViewById(R.id.diybike_city).performClick();
		Intent city = shadowOf(home).getNextStartedActivity();
		// The city picker's answer is fed back by hand, with City1 and City2 extras.
		shadowOf(home).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("City1", "北京市").putExtra("City2", "海淀区"));
		((EditText) home.findViewById(R.id.diybike_street)).setText("中关村大街1号");
		home.findViewById(R.id.diybike_upload).performClick();
		// The upload is asynchronous, so wait for the payment screen to be started.
		Backend.until(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent pay = shadowOf(home).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(99.0, pay.getDoubleExtra("Money", 0), 0);
		assertEquals("装车服务", pay.getStringExtra("service"));

		DiyGetMyOrders mine = new DiyGetMyOrders();
		assertTrue(Backend.call(cb -> mine.requestDiyOrders(PreferenceUtil.getString("Phone", ""), cb)));
		DiyBikeOrderModel order = (DiyBikeOrderModel) mine.getList().get(0);
		assertEquals(pay.getStringExtra("OrderNum"), order.getOrderNo());
		// The address joins City1, a dash, City2 and the street: 北京市 + - + 海淀区 + 中关村大街1号.
		assertEquals("北京市-海淀区中关村大街1号", order.getAddress());
		// The stored send time is the day shown after the calendar click.
		assertEquals(day, order.getSendTime());
	}
}
