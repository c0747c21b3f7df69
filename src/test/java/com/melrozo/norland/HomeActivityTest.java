/*
 * Robolectric tests of HomeActivity: thirteen phone icons each dial their own number, and the menu
 * opens the gallery. Menu back, Up and hardware back finish the screen, showing an interstitial
 * first when one is loaded.
 */
package com.melrozo.norland;

import static com.melrozo.norland.Screens.assertOpens;
import static com.melrozo.norland.Screens.assertView;
import static com.melrozo.norland.Screens.idle;
import static com.melrozo.norland.Screens.interstitial;
import static com.melrozo.norland.Screens.menu;
import static com.melrozo.norland.Screens.startWithOnlyTheFallbackLoaded;
import static com.melrozo.norland.Screens.up;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private static HomeActivity start() {
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	@Test
	public void eachIconDialsItsOwnNumber() {
		HomeActivity home = start();
		// Icons are looked up by the resource names phone1 to phone13; for i = 7 the expected data
		// is tel:+15550100007, with %02d padding the last two digits.
		for (int i = 1; i <= 13; i++) {
			int id = home.getResources().getIdentifier("phone" + i, "id", home.getPackageName());
			home.findViewById(id).performClick();
			assertView(home, Intent.ACTION_DIAL, String.format("tel:+155501000%02d", i));
		}
	}

	@Test
	public void menuOpensTheGalleryAndBackShowsTheLoadedInterstitialAndFinishes() {
		HomeActivity home = start();
		menu(home, R.id.gallery);
		assertOpens(home, GalleryActivity.class);
		// Opening the gallery leaves the home screen running underneath.
		assertFalse(home.isFinishing());
		idle(1000);
		assertTrue(interstitial(home, "inapp").isLoaded());
		menu(home, R.id.back);
		assertFalse(interstitial(home, "inapp").isLoaded());
		assertTrue(home.isFinishing());

		HomeActivity again = start();
		up(again);
		assertTrue(again.isFinishing());
	}

	@Test
	public void hardwareBackShowsTheFirstLoadedInterstitialElseGoesBack() {
		// Before any ad answers, hardware back still finishes the screen.
		HomeActivity unanswered = start();
		unanswered.onBackPressed();
		assertTrue(unanswered.isFinishing());

		HomeActivity loaded = start();
		idle(1000);
		assertTrue(interstitial(loaded, "inapp").isLoaded());
		loaded.onBackPressed();
		assertFalse(interstitial(loaded, "inapp").isLoaded());
		assertTrue(loaded.isFinishing());

		HomeActivity fallback = startWithOnlyTheFallbackLoaded(HomeActivity.class);
		assertFalse(interstitial(fallback, "inapp").isLoaded());
		fallback.onBackPressed();
		// Unlike in GalleryActivity, hardware back here falls back to inapp2, and showing it uses
		// it up.
		assertFalse(interstitial(fallback, "inapp2").isLoaded());
		assertTrue(fallback.isFinishing());
	}
}
