/*
 * Tests the brand list fragment hosted in a bare FragmentActivity. After the three brands load,
 * tapping one starts BikeTypeActivity with the brand's ID and position and stores its name
 * statically. A failing load shows the request's error text as a toast.
 */
package com.lanrorex.wolfs.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.activity.BikeDetailListSelectActivity;
import com.lanrorex.wolfs.activity.BikeTypeActivity;
import com.lanrorex.wolfs.model.net.GCGetBrand;
import com.lanrorex.wolfs.model.util.ModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrandFragmentTest {

	private BrandFragment show() {
		FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		BrandFragment f = new BrandFragment();
		home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
		// Idle runs the pending commit, so the fragment's view exists on return.
		shadowOf(Looper.getMainLooper()).idle();
		return f;
	}

	@Test
	public void listsBrandsAndOpensTypesOfOne() throws Exception {
		Backend.start();
		((GCGetBrand) ModelFactory.build(1018)).getList().clear();
		BrandFragment f = show();
		ListView list = f.getView().findViewById(R.id.lv_brands);
		Backend.until(() -> list.getCount() == 3);
		// Position 1 is the second brand, which carries ID 2 and the name 山行.
		list.performItemClick(null, 1, 0);
		Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
		assertEquals(BikeTypeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("ID", 0));
		assertEquals(1, next.getIntExtra("position", -1));
		assertEquals("山行", BikeDetailListSelectActivity.selectedBrandName);
	}

	@Test
	public void failedBrandLoadShowsError() throws Exception {
		Backend.start();
		BrandFragment f = show();
		// Waiting for the real load first keeps its answer from arriving after the forced failure.
		Backend.until(() -> f.brandRequest.getList().size() == 3);
		f.brandRequest.setError("数据异常!");
		// The failure callback is invoked directly, with the error text already set on the
		// fragment's request.
		new BrandLoadCallback(f).onFailure(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("数据异常!", ShadowToast.getTextOfLatestToast());
	}
}
