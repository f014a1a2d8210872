/*
 * Exercises the repair-booking screen. open() starts the backend, fills NewHomeActivity's static
 * location fields, builds ServiceActivity and focuses its description box before each test.
 * photo() taps one photo slot, chooses camera or gallery in the popup and answers the started
 * request, writing a small PNG only when the result is OK. booksARepairWithPhotos fills address,
 * street, description, two photos and a time, submits, then reads the saved booking back through
 * GetMyYuYue. photoChecksCountOnlyTakenPhotos checks the login redirect and both photo prompts.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.MyYuyueModel;
import com.lanrorex.wolfs.model.net.GetMyYuYue;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.PreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceActivityTest {
	/**
	 * Rebuilt by open() before each test.
	 */
	private ServiceActivity a;

	@Before
	public void open() {
		Backend.start();
		NewHomeActivity.curCity = "北京市";
		NewHomeActivity.curArea = NewHomeActivity.district = "朝阳区";
		NewHomeActivity.street = "建国路";
		NewHomeActivity.curCityId = 21;
		a = Robolectric.buildActivity(ServiceActivity.class).setup().get();
		shadowOf(a).setCurrentFocus(a.descriptionEdit);
	}

	/** Taps the slot, picks camera or gallery in the sheet and answers as that app would. */
	private void photo(int slot, boolean camera, int result) throws Exception {
		a.photoViews[slot].performClick();
		a.cameraPopup.getContentView().findViewById(camera ? R.id.pop_tv_camera : R.id.pop_tv_photos).performClick();
		// Advances the main looper by 400 ms so delayed work after the popup choice runs before
		// the started request is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
		// For the camera, the file is the one the activity named in EXTRA_OUTPUT; for the gallery,
		// a new temp file is created and returned as the intent's data.
		File f = camera ? new File(((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
				: File.createTempFile("pick", ".png");
		// On a cancelled answer nothing is written to the file.
		if (result == Activity.RESULT_OK)
			try (FileOutputStream out = new FileOutputStream(f)) {
				Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		// Camera answers carry no data, matching a capture that wrote straight to EXTRA_OUTPUT.
		shadowOf(a).receiveResult(asked, result, camera ? null : new Intent().setData(Uri.fromFile(f)));
	}

	@Test
	public void booksARepairWithPhotos() throws Exception {
		String phone = Backend.user().getModel().getPhone();
		a.findViewById(R.id.myYuyeAddress).performClick();
		Intent city = shadowOf(a).getNextStartedActivityForResult().intent;
		// The city picker answers with city 杭州市, area 上城区 and CityID 12. The second tap then shows
		// the picker receives the current city as CityName.
		shadowOf(a).receiveResult(city, Activity.RESULT_OK,
				new Intent().putExtra("City1", "杭州市").putExtra("City2", "上城区").putExtra("CityID", 12).putExtra("ParentID", 1));
		a.findViewById(R.id.myYuyeAddress).performClick();
		assertEquals("杭州市", shadowOf(a).getNextStartedActivityForResult().intent.getStringExtra("CityName"));
		((EditText) a.findViewById(R.id.myYuyeStreet)).setText("解放路1号");
		a.descriptionEdit.setText("刹车失灵");
		photo(0, true, Activity.RESULT_OK);
		// Slots 0 and 2 are filled, one by camera and one by gallery, leaving slot 1 empty; the
		// saved booking must hold two pipe-separated picture paths.
		photo(2, false, Activity.RESULT_OK);
		a.bikeTimeView.performClick();
		a.timePopup.getContentView().findViewById(R.id.dateOk).performClick();
		// The time view's text after confirming the date popup is what the booking must store as
		// OTime.
		String day = a.bikeTimeView.getText().toString();
		a.findViewById(R.id.mybikeOrder).performClick();
		Backend.until(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(MyYuYueActivity.needRefresh);
		GetMyYuYue list = (GetMyYuYue) ModelFactory.build(1038);
		assertTrue(Backend.call(cb -> list.requestMyYuyue(phone, cb)));
		MyYuyueModel b = (MyYuyueModel) list.getList().get(0);
		// The stored address joins city and area with a hyphen and then appends the street: 杭州市,
		// -, 上城区 and 解放路1号.
		assertEquals("杭州市-上城区解放路1号", b.getAddress());
		assertEquals(day, b.getOTime());
		assertEquals(12, b.getCityID());
		assertEquals(2, b.getPicPaths().split("\\|").length);
	}

	@Test
	public void photoChecksCountOnlyTakenPhotos() throws Exception {
		// Before isLogin is set, ordering sends the user to LoginActivity.
		a.findViewById(R.id.mybikeOrder).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		PreferenceUtil.putBoolean("isLogin", true);
		a.descriptionEdit.setText("链条断了");
		// A cancelled camera shot does not count as a photo, so the whole-bike photo prompt still
		// appears.
		photo(0, true, Activity.RESULT_CANCELED);
		a.findViewById(R.id.mybikeOrder).performClick();
		assertEquals("请上传全车照，已便于我们工作人员鉴别车型", ShadowToast.getTextOfLatestToast());
		photo(0, true, Activity.RESULT_OK);
		photo(1, false, Activity.RESULT_OK);
		// A long click on slot 1 opens a confirm dialog; its button is reached through the content
		// frame, then its first child, that child's third child and finally that view's second
		// child.
		a.photoViews[1].performLongClick();
		TextView ok = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
				.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2)).getChildAt(1);
		ok.performClick();
		// With slot 1 removed only slot 0 remains, and the screen asks for at least one fault
		// photo.
		a.findViewById(R.id.mybikeOrder).performClick();
		assertEquals("请上传至少一张故障照片", ShadowToast.getTextOfLatestToast());
		// Tapping a filled slot shows the image popup rather than the camera sheet.
		a.photoViews[0].performClick();
		assertTrue(a.imagePopup.isShowing());
		assertFalse(a.cameraPopup.isShowing());
	}
}
