/*
 * Checks the brand list screen. It waits for three brands from the backend, reads the third row's
 * name, clicks that row, and checks the started intent and the static selection it leaves. A
 * second test feeds a failure to the screen's callback and expects the stored error as a toast.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.GCGetBrand;
import com.lanrorex.wolfs.model.util.ModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BikeBrandListActivityTest {

	@Test
	public void listsBrandsAndOpensTypesOfOne() throws Exception {
		Backend.start();
		((GCGetBrand) ModelFactory.build(1018)).getList().clear();
		BikeBrandListActivity a = Robolectric.buildActivity(BikeBrandListActivity.class).setup().get();
		ListView list = a.findViewById(R.id.lv_brands);
		Backend.until(() -> list.getCount() == 3);
		// getView builds a fresh row view for position 2, so its text can be read without drawing
		// the list.
		TextView name = list.getAdapter().getView(2, null, list).findViewById(R.id.tv_brandName);
		assertEquals("疾风", name.getText().toString());
		list.performItemClick(null, 2, 0);
		Intent type = shadowOf(a).getNextStartedActivity();
		assertEquals(BikeTypeActivity.class.getName(), type.getComponent().getClassName());
		// The third brand carries ID 3 and list position 2.
		assertEquals(3, type.getIntExtra("ID", 0));
		assertEquals(2, type.getIntExtra("position", -1));
		assertEquals("疾风", BikeDetailListSelectActivity.selectedBrandName);
	}

	@Test
	public void failedBrandLoadShowsError() {
		BikeBrandListActivity a = Robolectric.buildActivity(BikeBrandListActivity.class).setup().get();
		a.brandRequest.setError("数据异常!");
		new BikeBrandListCallback(a).onFailure(null);
		// Runs whatever the callback posted to the main thread, such as the toast, before the
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("数据异常!", ShadowToast.getTextOfLatestToast());
	}
}
