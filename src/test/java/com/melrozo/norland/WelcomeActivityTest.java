/*
 * Tests of WelcomeActivity, the launcher screen. It opens MainActivity and finishes five seconds
 * after starting, or at once on a resume after that time has passed, and it records that the first
 * run is over. Timing is driven with Screens.idle on the main looper.
 */
package com.melrozo.norland;

import static com.melrozo.norland.Screens.assertOpens;
import static com.melrozo.norland.Screens.idle;
import static com.melrozo.norland.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	/** The start: the manifest's launcher intent opens the welcome screen, which opens MainActivity. */
	@Test
	public void launcherOpensMainOnlyAfterFiveSeconds() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
		// Uptime is taken before setup, so the wait is measured from the same start as the
		// activity's own delay even if setup advances the clock.
		long start = SystemClock.uptimeMillis();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
		// Idles to 1 ms short of five seconds, when nothing has opened yet; one more millisecond
		// opens MainActivity.
		idle(start + 4999 - SystemClock.uptimeMillis());
		assertNull(next(welcome));
		idle(1);
		Intent main = next(welcome);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertTrue(welcome.isFinishing());
		// The IS_FIRST_RUN preference, read with true as its default, must be false afterwards.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("IS_FIRST_RUN", true));
		// The started intent must build a working MainActivity with its web view.
		assertNotNull(Robolectric.buildActivity(MainActivity.class, main).setup().get().findViewById(R.id.webView));
	}

	@Test
	public void leavingWithinTheDelayOpensNothingAndALaterResumeOpensMainAtOnce() {
		ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
		// While paused, 6000 ms pass without anything opening; resuming after the delay opens
		// MainActivity immediately.
		welcome.pause();
		idle(6000);
		assertNull(next(welcome.get()));
		welcome.resume();
		assertOpens(welcome.get(), MainActivity.class);
		assertTrue(welcome.get().isFinishing());
	}
}
