package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.fragment.BrandFragment;
import com.lanrorex.wolfs.model.net.GCGetBrand;
import com.lanrorex.wolfs.model.util.ModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BikeBrandListActivityTest {

	@Test
	public void listsBrandsAndOpensTypesOfOne() throws Exception {
		Backend.start();
		((GCGetBrand) ModelFactory.build(1018)).getList().clear();
		BikeBrandListActivity a = Robolectric.buildActivity(BikeBrandListActivity.class).setup().get();
		ListView list = a.findViewById(R.id.lv_brands);
		Backend.until(() -> list.getCount() == 3);
		TextView name = list.getAdapter().getView(2, null, list).findViewById(R.id.tv_brandName);
		assertEquals("疾风", name.getText().toString());
		list.performItemClick(null, 2, 0);
		Intent type = shadowOf(a).getNextStartedActivity();
		assertEquals(BikeTypeActivity.class.getName(), type.getComponent().getClassName());
		assertEquals(3, type.getIntExtra("ID", 0));
		assertEquals(2, type.getIntExtra("position", -1));
		assertEquals("疾风", BikeDetailListSelectActivity.selectedBrandId);
		// the home screen's brand tab lists them too
		((GCGetBrand) ModelFactory.build(1018)).getList().clear();
		FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BrandFragment()).commit();
		Backend.until(() -> home.findViewById(R.id.lv_brands) != null && ((ListView) home.findViewById(R.id.lv_brands)).getCount() == 3);
		ListView tab = home.findViewById(R.id.lv_brands);
		tab.performItemClick(null, 1, 0);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(2, next.getIntExtra("ID", 0));
		assertEquals(1, next.getIntExtra("position", -1));
	}
}
