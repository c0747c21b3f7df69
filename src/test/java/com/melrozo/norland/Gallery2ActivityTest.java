/*
 * Checks that Gallery2Activity finishes from both the toolbar menu's back item and the toolbar's
 * Up button. Each check uses its own activity so the second isn't already satisfied by the first.
 */
package com.melrozo.norland;

import static com.melrozo.norland.Screens.menu;
import static com.melrozo.norland.Screens.up;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Gallery2ActivityTest {

	@Test
	public void menuBackAndUpFinish() {
		Gallery2Activity byMenu = Robolectric.buildActivity(Gallery2Activity.class).setup().get();
		menu(byMenu, R.id.back);
		assertTrue(byMenu.isFinishing());
		Gallery2Activity byUp = Robolectric.buildActivity(Gallery2Activity.class).setup().get();
		up(byUp);
		assertTrue(byUp.isFinishing());
	}
}
