/*
 * Robolectric tests of AboutActivity: loading its page, showing progress, showing interstitials
 * when a page finishes, and back navigation. It also checks the image, menu and full-screen video
 * behaviour it shares with MainActivity, using MainActivityTest's static helpers. Ads are driven
 * through Screens: idle(1000) lets AdLoad answer a pending load, and goOffline or setNetwork
 * decide whether that answer is a loaded ad or a network error. Each test builds its own activity
 * with start().
 */
package com.melrozo.norland;

import static com.melrozo.norland.Screens.goOffline;
import static com.melrozo.norland.Screens.idle;
import static com.melrozo.norland.Screens.interstitial;
import static com.melrozo.norland.Screens.setNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	/**
	 * The address the activity must load first; tests compare getLastLoadedUrl against it and pass
	 * it to onPageFinished.
	 */
	private static final String PAGE = "https://www.site.example/index.php?m=content&c=index&a=lists&catid=59";

	private static AboutActivity start() {
		return Robolectric.buildActivity(AboutActivity.class).setup().get();
	}

	/**
	 * Fires onPageFinished on the client the activity installed, which is the trigger that shows
	 * whichever interstitial is loaded.
	 */
	private static void finishPage(AboutActivity about) {
		WebView web = about.findViewById(R.id.webView);
		shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
	}

	@Test
	public void pageProgressShowsInTheContainerAndAFinishedPageShowsTheLoadedInterstitial() {
		AboutActivity about = start();
		WebView web = about.findViewById(R.id.webView);
		WebViewClient client = shadowOf(web).getWebViewClient();
		View container = about.findViewById(R.id.liProgressContainer);
		assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 45);
		assertEquals(45, ((ProgressBar) about.findViewById(R.id.progressbar)).getProgress());
		assertEquals("45 %", ((TextView) about.findViewById(R.id.tvLoadingPercentage)).getText().toString());
		// Lets AdLoad's 1000 ms answer run; online, so inapp is loaded before the page finishes.
		idle(1000);
		assertTrue(interstitial(about, "inapp").isLoaded());
		client.onPageFinished(web, PAGE);
		assertEquals(View.GONE, container.getVisibility());
		assertEquals(View.GONE, about.findViewById(R.id.progressbar).getVisibility());
		assertEquals(View.GONE, about.findViewById(R.id.tvLoadingPercentage).getVisibility());
		// Finishing the page showed inapp, and show() clears its loaded flag.
		assertFalse(interstitial(about, "inapp").isLoaded());
		// A new page start brings the progress container back, so each load shows its progress
		// again.
		client.onPageStarted(web, PAGE, null);
		assertEquals(View.VISIBLE, container.getVisibility());
	}

	@Test
	public void aFinishedPageShowsTheFallbackWhenTheFirstInterstitialFailed() {
		// Starting offline makes the inapp load fail and hides the web view; online is kept so the
		// network can be restored.
		NetworkInfo online = goOffline();
		AboutActivity about = start();
		assertEquals(View.GONE, about.findViewById(R.id.webView).getVisibility());
		// The page finishes before any ad has answered, so there is nothing to show yet.
		finishPage(about);
		idle(1000);
		// inapp has failed after the first idle; with the network back, the second idle lets
		// inapp2 answer as loaded.
		setNetwork(online);
		idle(1000);
		assertTrue(interstitial(about, "inapp2").isLoaded());
		finishPage(about);
		// This finish showed inapp2, which used it up.
		assertFalse(interstitial(about, "inapp2").isLoaded());
	}

	@Test
	public void backWalksTheHistoryThenLeaves() {
		AboutActivity about = start();
		WebView web = about.findViewById(R.id.webView);
		// With history, back calls goBack once and keeps the activity; without history, back
		// finishes it.
		shadowOf(web).setCanGoBack(true);
		about.onBackPressed();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(about.isFinishing());
		shadowOf(web).setCanGoBack(false);
		about.onBackPressed();
		assertTrue(about.isFinishing());
	}

	@Test
	public void imagesOpenHomeAndMainAndClose() {
		AboutActivity about = start();
		MainActivityTest.assertImagesOpenHomeAndRestartMain(about);
		// Unlike in MainActivity, where the third image asks in a dialog, here it finishes the
		// screen at once.
		about.findViewById(R.id.mainImageView3).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void menuUsesTheAboutPageAddresses() {
		MainActivityTest.assertMenu(start(), "contact@mail.example", "developers@mail.example", "15550100000",
				"Hi%20Team!%20I%20WANT%20TO%20Make%20An%20Enquiry");
	}

	@Test
	public void fullScreenVideoCoversTheWindowAndHidingRestoresIt() {
		AboutActivity about = start();
		MainActivityTest.assertFullScreenVideo(about,
				shadowOf((WebView) about.findViewById(R.id.webView)).getWebChromeClient());
	}
}
