/*
 * Runs the home screen: a toolbar, two banner ads, an interstitial with a fallback, and thirteen
 * views (phone1 to phone13) that each open the dialer with a fixed number filled in. onCreate
 * loads the primary interstitial and both banners and registers every listener. If the primary
 * interstitial fails, its listener loads a second one into inapp2. Each banner listener
 * re-requests its own banner when a load fails. The options menu can open GalleryActivity or leave
 * through the back item. The system back key tries the primary interstitial, then inapp2, then the
 * default behaviour.
 */
package com.melrozo.norland;

import adrt.ADRTLogCatReader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HomeActivity extends AppCompatActivity {
	private InterstitialAd inapp;
	private InterstitialAd inapp2;
	TextView textView;
	private AdView madview;
	private AdView madview2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);

		setContentView(R.layout.home);

		Toolbar toolbar = findViewById(R.id.my_toolbar);
		setSupportActionBar(toolbar);

		// The interstitial starts loading here so that it may be ready by the time the user leaves
		// the screen. Its listener is what creates the fallback in inapp2.
		inapp = new InterstitialAd(this);
		inapp.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adrequest = new AdRequest.Builder().build();
		inapp.loadAd(adrequest);
		inapp.setAdListener(new HomeFallbackInterstitialListener());
		madview = findViewById(R.id.adview1);
		AdRequest adrequest2 = new AdRequest.Builder().build();
		madview.loadAd(adrequest2);
		madview.setAdListener(new HomeBannerRetryListener());
		madview2 = findViewById(R.id.adview2);
		AdRequest adrequest3 = new AdRequest.Builder().build();
		madview2.loadAd(adrequest3);
		madview2.setAdListener(new HomeBanner2RetryListener());
		// Each phone view gets its own listener class that holds a single number. Adding another
		// number means adding a layout view, a new listener class and a registration line here.
		findViewById(R.id.phone1).setOnClickListener(new DialPhone1ClickListener());
		findViewById(R.id.phone2).setOnClickListener(new DialPhone2ClickListener());
		findViewById(R.id.phone3).setOnClickListener(new DialPhone3ClickListener());
		findViewById(R.id.phone4).setOnClickListener(new DialPhone4ClickListener());
		findViewById(R.id.phone5).setOnClickListener(new DialPhone5ClickListener());
		findViewById(R.id.phone6).setOnClickListener(new DialPhone6ClickListener());
		findViewById(R.id.phone7).setOnClickListener(new DialPhone7ClickListener());
		findViewById(R.id.phone8).setOnClickListener(new DialPhone8ClickListener());
		findViewById(R.id.phone9).setOnClickListener(new DialPhone9ClickListener());
		findViewById(R.id.phone10).setOnClickListener(new DialPhone10ClickListener());
		findViewById(R.id.phone11).setOnClickListener(new DialPhone11ClickListener());
		findViewById(R.id.phone12).setOnClickListener(new DialPhone12ClickListener());
		findViewById(R.id.phone13).setOnClickListener(new DialPhone13ClickListener());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater().inflate(R.menu.activity_menu2, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			break;
		}
		// For the gallery item, GalleryActivity is started, but the method does not return here.
		// The id then fails the back check, so control falls through to
		// super.onOptionsItemSelected, which produces the returned value.
		if (item.getItemId() == R.id.gallery) {
			intent =  new Intent();
			intent.setClass(getApplicationContext(), GalleryActivity.class); startActivity(intent);
		}
		// The back item checks only the primary interstitial. It finishes the activity whether or
		// not an ad was shown, and reports the event as handled.
		if (item.getItemId() == R.id.back) {
			if (inapp.isLoaded()) {
				inapp.show();
				finish();
			} else {
				finish();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Order of checks: the primary interstitial if loaded, otherwise inapp2 if the failure
		// listener created it and it has loaded. When either ad is shown the activity finishes; if
		// neither is ready, the default back handling runs.
		if (inapp.isLoaded()) {
			inapp.show();
			finish();
		} else if (inapp2 != null && inapp2.isLoaded()) {
			inapp2.show();
			finish();
		} else
			super.onBackPressed();
	}

	class HomeFallbackInterstitialListener extends AdListener {
		/**
		 * Holds the same reference as HomeActivity.this. It lets the listener reach the activity's
		 * private ad fields and start activities from it.
		 */
		private final HomeActivity activity; 

		HomeFallbackInterstitialListener() {
			super();
			activity=HomeActivity.this;
		}

		public void onAdClosed() {
		}

		/**
		 * Runs only when the primary interstitial fails. Each failure builds a new fallback
		 * interstitial on the application context and starts its load, replacing any earlier
		 * inapp2.
		 */
		public void onAdFailedToLoad(int errorCode) {
			activity.inapp2 = new InterstitialAd(activity.getApplicationContext());
			activity.inapp2.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
			AdRequest adrequest2 = new AdRequest.Builder().build();
			activity.inapp2.loadAd(adrequest2);
		}

		public void onAdLoaded() {
		}

		public void onAdOpened() {
		}
	}

	class HomeBannerRetryListener extends AdListener {
		private final HomeActivity activity; 

		HomeBannerRetryListener() {
			super();
			activity=HomeActivity.this;
		}

		/**
		 * A new request goes to the first banner each time a load fails, so it keeps retrying for
		 * as long as loads fail.
		 */
		public void onAdFailedToLoad(int errorCode) {
			AdRequest adrequest = new AdRequest.Builder().build();
			activity.madview.loadAd(adrequest);
		}

		public void onAdLoaded() {
		}
	}

	class HomeBanner2RetryListener extends AdListener {
		private final HomeActivity activity; 

		HomeBanner2RetryListener() {
			super();
			activity=HomeActivity.this;
		}

		/**
		 * The same retry rule applies to the second banner, madview2.
		 */
		public void onAdFailedToLoad(int errorCode) {
			AdRequest adrequest = new AdRequest.Builder().build();
			activity.madview2.loadAd(adrequest);
		}

		public void onAdLoaded() {
		}
	}

	/**
	 * ACTION_DIAL opens the dialer with the number filled in but does not place the call. The user
	 * must confirm the call, and no call permission is needed.
	 */
	class DialPhone1ClickListener implements View.OnClickListener {
		private final HomeActivity activity; 

		DialPhone1ClickListener() {
			super();
			activity=HomeActivity.this;
		}

		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			// The tel: scheme marks the data as a phone number for the dialer to fill in.
			intent.setData(Uri.parse("tel:+15550100001"));
			activity.startActivity(intent);
		}
	}

	class DialPhone2ClickListener implements View.OnClickListener {
		private final HomeActivity activity; 

		DialPhone2ClickListener() {
			super();
			activity=HomeActivity.this;
		}

		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:+15550100002"));
			activity.startActivity(intent);
		}
	}

	/**
	 * Follows the same dial pattern as DialPhone1ClickListener, bound to the phone3 view.
	 */
	class DialPhone3ClickListener implements View.OnClickListener {
		private final HomeActivity activity; 

		DialPhone3ClickListener() {
			super();
			activity=HomeActivity.this;
		}

		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:+15550100003"));
			activity.startActivity(intent);
		}
	}

	class DialPhone4ClickListener implements View.OnClickListener {
		private final HomeActivity activity; 

		DialPhone4ClickListener() {
			super();
			activity=HomeActivity.this;
		}

		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:+15550100004"));
			activity.startActivity(intent);
		}
	}

	class DialPhone5ClickListener implements View.OnClickListener {
		private final HomeActivity activity; 

		DialPhone5ClickListener() {
			super();
			activity=HomeActivity.this;
		}

		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:+15550100005"));
			activity.startActivity(intent);
		}
	}

	class DialPhone6ClickListener implements View.OnClickListener {
		private final HomeActivity activity; 

		DialPhone6ClickListener() {
			super();
			activity=HomeActivity.this;
		}

		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:+15550100006"));
			activity.startActivity(intent);
		}
	}

	/**
	 * Follows the same dial pattern, bound to the phone7 view.
	 */
	class DialPhone7ClickListener implements View.OnClickListener {
		private final HomeActivity activity; 

		DialPhone7ClickListener() {
			super();
			activity=HomeActivity.this;
		}

		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:+15550100007"));
			activity.startActivity(intent);
		}
	}

	class DialPhone8ClickListener implements View.OnClickListener {
		private final HomeActivity activity; 

		DialPhone8ClickListener() {
			super();
			activity=HomeActivity.this;
		}

		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:+15550100008"));
			activity.startActivity(intent);
		}
	}

	class DialPhone9ClickListener implements View.OnClickListener {
		private final HomeActivity activity; 

		DialPhone9ClickListener() {
			super();
			activity=HomeActivity.this;
		}

		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:+15550100009"));
			activity.startActivity(intent);
		}
	}

	class DialPhone10ClickListener implements View.OnClickListener {
		private final HomeActivity activity; 

		DialPhone10ClickListener() {
			super();
			activity=HomeActivity.this;
		}

		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:+15550100010"));
			activity.startActivity(intent);
		}
	}

	class DialPhone11ClickListener implements View.OnClickListener {
		private final HomeActivity activity; 

		DialPhone11ClickListener() {
			super();
			activity=HomeActivity.this;
		}

		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:+15550100011"));
			activity.startActivity(intent);
		}
	}

	class DialPhone12ClickListener implements View.OnClickListener {
		private final HomeActivity activity; 

		DialPhone12ClickListener() {
			super();
			activity=HomeActivity.this;
		}

		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:+15550100012"));
			activity.startActivity(intent);
		}
	}

	/**
	 * Follows the same dial pattern, bound to the phone13 view, which is the last one registered
	 * in onCreate.
	 */
	class DialPhone13ClickListener implements View.OnClickListener {
		private final HomeActivity activity; 

		DialPhone13ClickListener() {
			super();
			activity=HomeActivity.this;
		}

		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:+15550100013"));
			activity.startActivity(intent);
		}
	}
}
