/*
 * Opens the coupon screen with isDiscount false and Money 100.0 and checks the amount label. It
 * then taps the add button and the volume-up check, and expects confirm to finish with RESULT_OK
 * and isSelect true.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscountActivityTest {

	@Test
	public void claimsCouponAndReturnsIt() {
		DiscountActivity a = Robolectric.buildActivity(DiscountActivity.class,
				new Intent().putExtra("isDiscount", false).putExtra("Money", 100.0)).setup().get();
		// The label is the currency sign, the double as Java prints it and a unit, so 100.0
		// becomes ￥100.0元.
		assertEquals("￥100.0元", ((TextView) a.findViewById(R.id.discount_money)).getText().toString());
		a.findViewById(R.id.discount_add).performClick();
		assertFalse(Backend.volumeUp(a));
		a.findViewById(R.id.discount_confirm).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("isSelect", false));
	}
}
