/*
 * Drives the person-centre screen under Robolectric, with setUp calling Backend.start before each
 * test. Each test builds a fresh PersonActivity through person(), taps views and checks either the
 * intent the screen started or the text and visibility it shows. The first test follows the
 * logged-out state into login, feeds a result back, then checks the profile fields, each menu
 * target and logout. The second stores login preferences with a user level before building the
 * screen. The third walks the head-photo path of pick, crop and upload, then confirms the stored
 * picture path by logging in again.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.UserModel;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.PreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonActivityTest {

	@Before
	public void setUp() {
		Backend.start();
	}

	/**
	 * Builds a fresh PersonActivity and runs setup(), which takes it through the full lifecycle so
	 * its views and listeners exist before any click.
	 */
	private static PersonActivity person() {
		return Robolectric.buildActivity(PersonActivity.class).setup().get();
	}

	/**
	 * Clicks the view with the given id and returns the class name of the activity that click
	 * started. getNextStartedActivity also removes that intent, so each later call sees only its
	 * own click's target.
	 */
	private static String next(Activity a, int id) {
		a.findViewById(id).performClick();
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void personCentreFollowsLogin() throws Exception {
		PersonActivity person = person();
		// With no login stored, the login/register area is visible.
		assertEquals(View.VISIBLE, person.findViewById(R.id.ll_loginregister).getVisibility());
		person.findViewById(R.id.person_myorders).performClick();
		// Logged out, the orders entry starts LoginActivity for a result instead of the orders
		// screen.
		ShadowActivity.IntentForResult login = shadowOf(person).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// The expected phone and name are read before RESULT_OK is delivered, and the screen must
		// show them once the result comes back.
		Login user = Backend.user();
		shadowOf(person).receiveResult(login.intent, Activity.RESULT_OK, null);
		assertEquals(user.getModel().getPhone(), ((TextView) person.findViewById(R.id.person_phone)).getText().toString());
		assertEquals(user.getModel().getName(), ((TextView) person.findViewById(R.id.person_name)).getText().toString());
		// After an ordinary login the gift-management entry stays hidden; the level-1 case is
		// covered by giftManagementOnlyForMerchants.
		assertEquals(View.GONE, person.findViewById(R.id.person_giftsmanage).getVisibility());
		assertEquals(MyOrderActivity.class.getName(), next(person, R.id.person_myorders));
		assertEquals(MyYuYueActivity.class.getName(), next(person, R.id.person_myyuyue));
		assertEquals(MyTravelsActivity.class.getName(), next(person, R.id.person_myactivities));
		assertEquals(MyRideListActivity.class.getName(), next(person, R.id.person_rides));
		assertEquals(DiyOrdersActivity.class.getName(), next(person, R.id.person_diybike));
		// These two entries are checked by their Title extra rather than by their target class.
		person.findViewById(R.id.person_message).performClick();
		assertEquals("会员手册", shadowOf(person).getNextStartedActivity().getStringExtra("Title"));
		person.findViewById(R.id.person_aboutus).performClick();
		assertEquals("关于我们", shadowOf(person).getNextStartedActivity().getStringExtra("Title"));
		// Reading isLogin with a default of true yields false only when false was stored, so this
		// shows that logging out cleared the flag.
		person.findViewById(R.id.person_cancel).performClick();
		assertFalse(PreferenceUtil.getBoolean("isLogin", true));
		assertEquals(View.VISIBLE, person.findViewById(R.id.ll_loginregister).getVisibility());
	}

	@Test
	public void giftManagementOnlyForMerchants() {
		// Both preferences are written before the activity is built, so that state is in place
		// when the screen is created.
		PreferenceUtil.putBoolean("isLogin", true);
		PreferenceUtil.putInt("UserLevel", 1);
		PersonActivity person = person();
		assertEquals(View.VISIBLE, person.findViewById(R.id.person_giftsmanage).getVisibility());
		assertEquals(GiftsManageActivity.class.getName(), next(person, R.id.person_giftsmanage));
	}

	@Test
	public void headPhotoIsCroppedAndUploaded() throws Exception {
		Login user = Backend.user();
		((Login) ModelFactory.build(1001)).setModel(new UserModel());
		// Writes a 1000 by 1000 red PNG to a temp file; its URI is what the gallery answer
		// returns.
		File png = File.createTempFile("head", ".png");
		Bitmap bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		PersonActivity person = person();
		// Tapping the head photo asks for a picture with ACTION_PICK.
		person.findViewById(R.id.person_headphoto).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(person).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(person).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		// Idling the main looper lets posted work run, after which the crop screen has been
		// started with the file's path as its path extra.
		shadowOf(Looper.getMainLooper()).idle();
		Intent crop = shadowOf(person).getNextStartedActivity();
		assertEquals(png.getPath(), crop.getStringExtra("path"));
		// PictureActivity is built from that exact intent.
		PictureActivity picture = Robolectric.buildActivity(PictureActivity.class, crop).setup().get();
		// a large square photo is decoded at a reduced size, as a wide or tall one is
		ImageView shown = (ImageView) ((ViewGroup) picture.findViewById(R.id.cropImageView)).getChildAt(0);
		// The shown bitmap is 500 wide, half of the 1000-pixel source.
		assertEquals(500, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
		// The common_person button on the crop screen starts the upload, and the test waits for
		// the success toast.
		picture.findViewById(R.id.common_person).performClick();
		Backend.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
		// A fresh Login with the same phone and the backend password must succeed, and its picture
		// path must begin with the phone followed by an underscore.
		Login again = new Login();
		assertTrue(Backend.call(cb -> again.requestLogin(user.getModel().getPhone(), Backend.PASSWORD, cb)));
		assertTrue(again.getModel().getPicPath().startsWith(user.getModel().getPhone() + "_"));
	}
}
