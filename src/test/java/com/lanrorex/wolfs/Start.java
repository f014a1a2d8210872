/*
 * Launches the app under Robolectric as a runnable entry point. It starts the backend and sets
 * location properties that were not already given. It builds StartActivity and idles the main
 * looper for 3 s. It then builds whatever activity the splash started, from that intent, and dumps
 * its visible texts and a PNG of its decor view.
 */
package com.lanrorex.wolfs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrorex.wolfs.activity.StartActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (not a test): the backend stand-in, then the launcher activity under Robolectric;
 * after the splash it prints the screen that shows and saves target/start.png.
 * Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Backend.start();
		// These are defaults only: a -Damap.latitude given on the command line keeps its value.
		setDefault("amap.latitude", "30.27");
		setDefault("amap.longitude", "120.15");
		setDefault("amap.province", "浙江省");
		setDefault("amap.city", "杭州市");
		setDefault("amap.district", "西湖区");
		setDefault("amap.street", "文三路");
		Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// Built from the splash's intent so its extras reach the next screen.
		Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next).setup().get();
		// Gives about 5 s of real time and 10 s of looper time, so background requests can answer
		// and post their results.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		}
		System.out.println("Showing: " + shown.getClass().getName());
		View decor = shown.getWindow().getDecorView();
		print(decor);
		// The decor must already be laid out, because a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start.png");
	}

	private static void setDefault(String key, String value) {
		if (System.getProperty(key) == null)
			System.setProperty(key, value);
	}

	private static void print(View view) {
		// Hidden subtrees are skipped, so only text that is on screen is printed.
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
