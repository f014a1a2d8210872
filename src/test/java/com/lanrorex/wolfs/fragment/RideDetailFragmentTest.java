/*
 * Opens the event tab of the home screen and waits for the shown event. It picks the second time
 * slot in RideTimeActivity and feeds its result back. It then signs up and expects an
 * LD_AlertDialog titled 报名提示.
 */
package com.lanrorex.wolfs.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.activity.HomeActivity;
import com.lanrorex.wolfs.activity.RideTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RideDetailFragmentTest {

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Reads from the activity's decor view, so views of fragments shown inside it are found too.
	 */
	private static String text(android.app.Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	@Test
	public void signsUpForASlotOfTheShownEvent() throws Exception {
		Backend.start();
		Backend.user();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.home_activity).performClick();
		// Wait until the event view exists and shows the expected event title.
		Backend.until(() -> home.findViewById(R.id.ridedetail_url) != null && text(home, R.id.ridedetail_url).equals("周末主题试骑"));
		assertEquals("杭州市西湖区北山街12号", text(home, R.id.ridedetail_address));

		home.findViewById(R.id.ridedetail_time).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
		RideTimeActivity time = Robolectric.buildActivity(RideTimeActivity.class, pick.intent).setup().get();
		ViewGroup grid = time.findViewById(R.id.fgdata);
		// The slots load asynchronously, and this event has two.
		Backend.until(() -> grid.getChildCount() == 2);
		assertEquals("14:00-16:00(5)", text(grid.getChildAt(1), R.id.tv_color));
		grid.getChildAt(1).performClick();
		time.findViewById(R.id.btnOK).performClick();
		// Robolectric does not pass results between activities on its own, so the picker's result
		// code and intent are fed back by hand.
		shadowOf(home).receiveResult(pick.intent, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
		String day = text(time, R.id.nowDay);
		// The field joins the picker's day and the slot: day + "-" + "14:00-16:00".
		assertEquals(day + "-14:00-16:00", text(home, R.id.ridedetail_time));

		home.findViewById(R.id.rideBaoming).performClick();
		Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().getClass().getSimpleName().equals("LD_AlertDialog"));
		// The dialog's content view holds the box as its first child, and the box's first child is
		// the title.
		ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("报名提示", ((TextView) box.getChildAt(0)).getText().toString());
	}
}
