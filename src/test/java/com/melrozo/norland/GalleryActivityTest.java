/*
 * Robolectric tests of GalleryActivity: the next button opens Gallery2Activity, and leaving
 * through the menu's back item, the Up button or hardware back always finishes the screen. Whether
 * an interstitial is shown depends on which ad has loaded. Screens.startWithOnlyTheFallbackLoaded
 * gives a screen whose inapp failed and whose inapp2 is loaded.
 */
package com.melrozo.norland;

import static com.melrozo.norland.Screens.assertOpens;
import static com.melrozo.norland.Screens.idle;
import static com.melrozo.norland.Screens.interstitial;
import static com.melrozo.norland.Screens.menu;
import static com.melrozo.norland.Screens.startWithOnlyTheFallbackLoaded;
import static com.melrozo.norland.Screens.up;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

	private static GalleryActivity start() {
		return Robolectric.buildActivity(GalleryActivity.class).setup().get();
	}

	@Test
	public void nextOpensTheSecondGallery() {
		GalleryActivity gallery = start();
		gallery.findViewById(R.id.nextButton).performClick();
		assertOpens(gallery, Gallery2Activity.class);
	}

	@Test
	public void menuBackShowsAnInterstitialIfLoadedAndFinishesInEveryCase() {
		// No idle runs, so no ad has answered yet and menu back finishes with nothing to show.
		GalleryActivity unanswered = start();
		menu(unanswered, R.id.back);
		assertTrue(unanswered.isFinishing());

		GalleryActivity fallback = startWithOnlyTheFallbackLoaded(GalleryActivity.class);
		menu(fallback, R.id.back);
		// With inapp not loaded, menu back shows inapp2, and showing it clears its flag.
		assertFalse(interstitial(fallback, "inapp2").isLoaded());
		assertTrue(fallback.isFinishing());

		GalleryActivity again = start();
		up(again);
		assertTrue(again.isFinishing());
	}

	@Test
	public void hardwareBackUsesOnlyTheFirstInterstitial() {
		GalleryActivity loaded = start();
		idle(1000);
		assertTrue(interstitial(loaded, "inapp").isLoaded());
		loaded.onBackPressed();
		assertFalse(interstitial(loaded, "inapp").isLoaded());
		assertTrue(loaded.isFinishing());

		GalleryActivity fallback = startWithOnlyTheFallbackLoaded(GalleryActivity.class);
		fallback.onBackPressed();
		// Hardware back ignores inapp2: it stays loaded while the screen still finishes.
		assertTrue(interstitial(fallback, "inapp2").isLoaded());
		assertTrue(fallback.isFinishing());
	}
}
