/*
 * Robolectric tests of MainActivity, plus static helpers for the images, toolbar menu and
 * full-screen video, which AboutActivityTest reuses because both activities implement them. Each
 * helper drives the UI through Screens, then checks the next started intent or the latest dialog.
 * Order matters, because every assertOpens or assertView consumes one started intent. Dialogs are
 * found by title and their buttons pressed with press, which idles the looper so the click's
 * effects have happened before the check.
 */
package com.melrozo.norland;

import static com.melrozo.norland.Screens.assertOpens;
import static com.melrozo.norland.Screens.assertView;
import static com.melrozo.norland.Screens.dialog;
import static com.melrozo.norland.Screens.goOffline;
import static com.melrozo.norland.Screens.idle;
import static com.melrozo.norland.Screens.menu;
import static com.melrozo.norland.Screens.next;
import static com.melrozo.norland.Screens.press;
import static com.melrozo.norland.Screens.up;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void onlineLoadsTheSiteAndFollowsItsProgress() {
		MainActivity main = start();
		WebView web = main.findViewById(R.id.webView);
		TextView percentage = main.findViewById(R.id.tvLoadingPercentage);
		// Online, the site is loaded at start and the progress container stays hidden.
		assertEquals("http://www.brightvale.example", shadowOf(web).getLastLoadedUrl());
		assertEquals(View.GONE, main.findViewById(R.id.liProgressContainer).getVisibility());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 45);
		assertEquals(45, ((ProgressBar) main.findViewById(R.id.progressbar)).getProgress());
		assertEquals("45 %", percentage.getText().toString());
		// A finished page hides the percentage text.
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://www.brightvale.example");
		assertEquals(View.GONE, percentage.getVisibility());
	}

	@Test
	public void offlineHidesTheWebViewAndShowsTheContainer() {
		// With no active network, the web view is hidden and the container is shown instead.
		goOffline();
		MainActivity main = start();
		assertEquals(View.GONE, main.findViewById(R.id.webView).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.liProgressContainer).getVisibility());
	}

	@Test
	public void backWalksTheHistoryThenExitsOnASecondPressWithinTwoSeconds() {
		MainActivity main = start();
		WebView web = main.findViewById(R.id.webView);
		shadowOf(web).setCanGoBack(true);
		main.onBackPressed();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		shadowOf(web).setCanGoBack(false);

		// The first press without history only shows a toast.
		main.onBackPressed();
		assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
		// A press 2000 ms after the last one is outside the window, so it only shows a second
		// toast. The next press, 1999 ms later, falls inside the window and finishes, so exiting
		// needs less than 2000 ms since the previous press.
		idle(2000);
		main.onBackPressed();
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(main.isFinishing());
		idle(1999);
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void imageButtonsOpenHomeRestartMainAndAskToExit() {
		MainActivity main = start();
		assertImagesOpenHomeAndRestartMain(main);

		main.findViewById(R.id.mainImageView3).performClick();
		// Each button is tried on a fresh dialog opened by another click; neutral opens the store
		// page.
		press(dialog("Exit Brightvale..."), DialogInterface.BUTTON_NEUTRAL);
		assertView(main, Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
		main.findViewById(R.id.mainImageView3).performClick();
		AlertDialog exit = dialog("Exit Brightvale...");
		press(exit, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(exit.isShowing());
		// Negative only closes the dialog and leaves the activity running.
		assertFalse(main.isFinishing());
		main.findViewById(R.id.mainImageView3).performClick();
		press(dialog("Exit Brightvale..."), DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void menuOpensScreensMailAndDialogs() {
		assertMenu(start(), "info@brightvale.example", "developers@appstudio.example", "15550100199",
				"Hi%20AppStudio!%20I%20WANT%20TO%20Make%20An%20Enquiry");
	}

	/** mainImageView1 and mainImageView2 as Main and About each handle them. */
	static void assertImagesOpenHomeAndRestartMain(Activity activity) {
		// The second image must restart MainActivity with exactly FLAG_ACTIVITY_CLEAR_TOP;
		// assertEquals on getFlags fails if any other flag is set as well.
		activity.findViewById(R.id.mainImageView1).performClick();
		assertOpens(activity, HomeActivity.class);
		activity.findViewById(R.id.mainImageView2).performClick();
		Intent restart = next(activity);
		assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags());
	}

	/** The menu activity_menu as Main and About each handle it, with their own addresses. */
	static void assertMenu(Activity activity, String mail, String developersMail, String developersNumber,
			String whatsappText) {
		// Plain menu items start screens in turn, and each assertOpens consumes the intent started
		// by the item just before it.
		menu(activity, R.id.gallery);
		assertOpens(activity, GalleryActivity.class);
		menu(activity, R.id.meet_team);
		assertOpens(activity, HomeActivity.class);
		menu(activity, R.id.about);
		assertOpens(activity, AboutActivity.class);
		menu(activity, R.id.mail);
		// Mail may be wrapped in a chooser; assertView unwraps it, so a direct intent passes too.
		assertView(activity, Intent.ACTION_VIEW, "mailto:?subject=&body=&to=" + mail);

		// The Developers dialog maps positive to mail, negative to dialing the developer number,
		// and neutral to a chat link carrying that number and the encoded text.
		menu(activity, R.id.developers);
		press(dialog("Developers"), DialogInterface.BUTTON_POSITIVE);
		assertView(activity, Intent.ACTION_VIEW, "mailto:?subject=&body=&to=" + developersMail);
		menu(activity, R.id.developers);
		press(dialog("Developers"), DialogInterface.BUTTON_NEGATIVE);
		assertView(activity, Intent.ACTION_DIAL, "tel:+" + developersNumber);
		menu(activity, R.id.developers);
		press(dialog("Developers"), DialogInterface.BUTTON_NEUTRAL);
		assertView(activity, Intent.ACTION_VIEW,
				"https://api.whatsapp.com/send?phone=" + developersNumber + "&text=" + whatsappText);

		// In the groups dialog, positive and negative each open their own invite link.
		menu(activity, R.id.whatsapp);
		press(dialog("WhatsApp groups"), DialogInterface.BUTTON_POSITIVE);
		assertView(activity, Intent.ACTION_VIEW, "https://chat.whatsapp.com/GROUP_ONE_INVITE_CODE");
		menu(activity, R.id.whatsapp);
		press(dialog("WhatsApp groups"), DialogInterface.BUTTON_NEGATIVE);
		assertView(activity, Intent.ACTION_VIEW, "https://chat.whatsapp.com/GROUP_TWO_INVITE_CODE");
		menu(activity, R.id.whatsapp);
		AlertDialog groups = dialog("WhatsApp groups");
		// Neutral only closes the dialog; next returning null shows that nothing was started.
		press(groups, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(groups.isShowing());
		assertNull(next(activity));

		up(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void fullScreenVideoCoversTheWindowAndHidingRestoresIt() {
		MainActivity main = start();
		WebChromeClient chrome = shadowOf((WebView) main.findViewById(R.id.webView)).getWebChromeClient();
		assertFullScreenVideo(main, chrome);
	}

	/** The video rules of MyChrome, which Main and About each hold. */
	static void assertFullScreenVideo(Activity activity, WebChromeClient chrome) {
		// Flags and orientation are recorded first so the end of the helper can check they were
		// restored.
		View decor = activity.getWindow().getDecorView();
		int flags = decor.getSystemUiVisibility();
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		assertNull(chrome.getDefaultVideoPoster());
		View video = new View(activity);
		boolean[] hidden = new boolean[2];
		// Each callback sets its own slot in hidden when the activity asks WebView to hide that
		// custom view.
		chrome.onShowCustomView(video, () -> hidden[0] = true);
		assertSame(decor, video.getParent());
		// The shown video is added to the decor view, the UI flags switch to the full-screen
		// value, and a default poster becomes available.
		assertEquals(3846, decor.getSystemUiVisibility());
		assertNotNull(chrome.getDefaultVideoPoster());
		// This orientation change must be undone when the video is hidden.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		View second = new View(activity);
		// Showing a second view while one is shown hides the first and refuses the second. Neither
		// ends up in the decor view, the first callback ran, and flags, orientation and poster
		// return to their state before the first show.
		chrome.onShowCustomView(second, () -> hidden[1] = true);
		assertNull(video.getParent());
		assertNull(second.getParent());
		assertTrue(hidden[0]);
		assertEquals(flags, decor.getSystemUiVisibility());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertNull(chrome.getDefaultVideoPoster());
	}
}
