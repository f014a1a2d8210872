/*
 * Opens PageActivity once for each of two titles. Each time it checks that the WebView is given
 * HTML through loadDataWithBaseURL, with the title as an h3 heading. This shows that the page
 * content follows the Title extra.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageActivityTest {

	@Test
	public void showsPageByTitle() throws Exception {
		Backend.start();
		for (String title : new String[] { "会员手册", "关于我们" }) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageActivity.class).putExtra("Title", title);
			WebView web = Robolectric.buildActivity(PageActivity.class, intent).setup().get().findViewById(R.id.web);
			// Each pass builds a new activity and WebView, so the load awaited here is always the
			// one for the current title.
			Backend.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
			assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>" + title + "</h3>"));
		}
	}
}
