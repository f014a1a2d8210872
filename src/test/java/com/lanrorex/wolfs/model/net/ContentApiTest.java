package com.lanrorex.wolfs.model.net;

import static com.lanrorex.wolfs.Backend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.model.NewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentApiTest {

	@Before
	public void setUp() {
		Backend.start();
	}

	@Test
	public void versionPagesAndBanners() throws Exception {
		GetVerson version = new GetVerson();
		assertTrue(call(cb -> version.requestVersion(cb)));
		assertEquals(1, version.getVersion());
		assertEquals("正常更新", version.getUpdateStyle());

		GetPageByTitle page = new GetPageByTitle();
		assertTrue(call(cb -> page.requestPages("会员手册", cb)));
		assertTrue(page.getData().contains("<h3>会员手册</h3>"));

		GetImagesByColumId banners = new GetImagesByColumId();
		assertTrue(call(cb -> banners.requestImages(4, cb)));
		assertEquals("http://app.example/banner/1.jpg", ((NewModel) banners.getList().get(0)).getPicPath());
	}
}
