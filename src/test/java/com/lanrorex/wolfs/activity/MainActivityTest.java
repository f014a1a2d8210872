/*
 * Exercises MainActivity with a located district and a forced update prompt. The installed
 * versionCode is set to 0 in Robolectric's package manager, and the update dialog that follows is
 * declined. The test then checks the title and the first tile's text. It clicks five tiles and
 * asserts which activity each one starts, in array order. Finally it pages the banner.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsBannerLocationUpdateAndOpensTiles() throws Exception {
		Backend.start();
		// With the installed version at 0, any higher version the backend reports leads to the
		// update dialog awaited below.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
		System.setProperty("amap.latitude", "30.27");
		System.setProperty("amap.longitude", "120.15");
		System.setProperty("amap.city", "杭州市");
		System.setProperty("amap.district", "西湖区");
		MainActivity main;
		// The properties are cleared in finally, straight after creation, so a failing setup()
		// does not leak the location; the title check below relies on setup() having read them.
		try {
			main = Robolectric.buildActivity(MainActivity.class).setup().get();
		} finally {
			for (String k : new String[] { "latitude", "longitude", "city", "district" })
				System.clearProperty("amap." + k);
		}
		ViewGroup dots = main.findViewById(R.id.ll_Dots);
		// Both conditions are required: the three banner dots, and the update dialog that answer()
		// then clicks.
		Backend.until(() -> dots.getChildCount() == 3 && ShadowDialog.getLatestDialog() != null);
		NewHomeActivityTest.answer("有新的版本是否更新", "取消");
		assertEquals("西湖区", ((TextView) main.findViewById(R.id.common_title)).getText().toString());
		assertEquals("租车", ((TextView) ((ViewGroup) main.findViewById(R.id.main_rl_persons)).getChildAt(0)).getText().toString());
		// tiles and screens are parallel arrays: clicking tiles[i] must start screens[i].
		int[] tiles = { R.id.common_person, R.id.main_buy, R.id.rl_shouhou, R.id.main_rl_persons, R.id.rl_maintrip };
		Class<?>[] screens = { PersonActivity.class, BikeBrandSelectActivity.class, ShouHouActivity.class,
				PersonalBikeBorrowActivity.class, TripListActivity.class };
		for (int i = 0; i < tiles.length; i++) {
			main.findViewById(tiles[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		// The stand-in has four banners for three pages and dots: pages 3 and 4 are the first two again.
		ViewPager pager = main.findViewById(R.id.main_view);
		pager.setCurrentItem(3);
		pager.setCurrentItem(4);
		assertFalse(dots.getChildAt(1).isEnabled());
		assertFalse(Backend.volumeUp(main));
	}
}
