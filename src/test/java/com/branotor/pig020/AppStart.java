/*
 * Runs the app the way a device would start it. It starts StandInBackEnd, launches whichever
 * activity the manifest declares as launcher, and lets two seconds of main-looper time pass. It
 * then builds the activity that screen started, and writes each screen as a PNG into
 * target/screens, named after the activity class.
 */
package com.branotor.pig020;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.StandInBackEnd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the stand-in back end, then the app's launcher activity
 * under Robolectric, follows the splash to the login screen, and saves a picture of each screen
 * in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		StandInBackEnd.start();
		// The launcher is looked up from the manifest rather than named, so the test follows
		// whichever activity is declared.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
		Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(launcher.activityInfo.name), main)
				.setup().get();
		save(screen);
		// Two seconds matches the delay SplashActivity posts before its handler opens the next
		// screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(screen).getNextStartedActivity();
		// Robolectric only records started intents, so the next screen is built from that intent
		// by hand.
		screen = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next)
				.setup().get();
		save(screen);
	}

	private static void save(Activity screen) throws Exception {
		View root = screen.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, 360 by 640 dp under the configured
		// qualifiers.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		File file = new File("target/screens", screen.getClass().getSimpleName() + ".png");
		// Creates target/screens if it is not there; a later run overwrites a file with the same
		// activity name.
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen " + screen.getClass().getSimpleName() + " saved as " + file);
	}
}
