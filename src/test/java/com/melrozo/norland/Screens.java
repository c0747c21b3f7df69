/*
 * Shared test helpers that act as the user (menu items, Up, dialog buttons) and as the host
 * (network on or off, time passing on the main looper). They then read back started intents, the
 * latest dialog and an activity's interstitial fields. AdLoad answers a load on the main looper
 * 1000 ms after it is requested, so tests call idle to let it run. menu and press idle for zero to
 * run the work a click posted.
 */
package com.melrozo.norland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** What the tests do as the user and as the host, and read back from what Android records. */
final class Screens {

	private Screens() {
	}

	private static ConnectivityManager connectivity() {
		return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * Passing null leaves no active network, which AdLoad treats as offline.
	 */
	static void setNetwork(NetworkInfo network) {
		shadowOf(connectivity()).setActiveNetworkInfo(network);
	}

	/** Takes the device offline and returns the network to bring back with setNetwork. */
	static NetworkInfo goOffline() {
		// The current network is read before it is cleared, so the caller can restore it later.
		NetworkInfo online = connectivity().getActiveNetworkInfo();
		setNetwork(null);
		return online;
	}

	/** Starts the screen offline, so that inapp fails, and brings the network back for inapp2. */
	static <T extends Activity> T startWithOnlyTheFallbackLoaded(Class<T> screen) {
		NetworkInfo online = goOffline();
		T activity = Robolectric.buildActivity(screen).setup().get();
		// The first idle lets inapp fail offline; the second, after reconnecting, lets inapp2
		// answer as loaded.
		idle(1000);
		setNetwork(online);
		idle(1000);
		assertTrue(interstitial(activity, "inapp2").isLoaded());
		return activity;
	}

	static void idle(long millis) {
		// Advances the main looper clock by millis and runs the tasks that come due; idle(0) runs
		// only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static Intent next(Activity activity) {
		// Pops the next started intent, or returns null if there is none, so successive calls see
		// different intents.
		return shadowOf(activity).getNextStartedActivity();
	}

	static void assertOpens(Activity activity, Class<?> screen) {
		assertEquals(screen.getName(), next(activity).getComponent().getClassName());
	}

	static void assertView(Activity activity, String action, String uri) {
		Intent intent = next(activity);
		// Mail intents wrapped in a chooser titled "Send mail..." are unwrapped, so callers check
		// the inner action and data.
		if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
			assertEquals("Send mail...", intent.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
			intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		}
		assertEquals(action, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	/**
	 * Performs the item as the toolbar menu would, then idles so the effects of the item are in
	 * place.
	 */
	static void menu(Activity activity, int id) {
		((Toolbar) activity.findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(id, 0);
		idle(0);
	}

	/** Presses the toolbar's Up button. */
	static void up(Activity activity) {
		Toolbar toolbar = activity.findViewById(R.id.my_toolbar);
		// The Up button is found as an ImageButton child rather than by id, so any other image
		// button on the toolbar would be clicked too.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			View child = toolbar.getChildAt(i);
			if (child instanceof ImageButton) {
				child.performClick();
			}
		}
	}

	static AlertDialog dialog(String title) {
		// Takes the last shown dialog and checks its title, so a wrong dialog fails here rather
		// than at a button press.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(title, ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
		return dialog;
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle(0);
	}

	static InterstitialAd interstitial(Activity activity, String field) {
		// Reads the activity's field by name, such as inapp or inapp2, through reflection.
		return ReflectionHelpers.getField(activity, field);
	}
}
