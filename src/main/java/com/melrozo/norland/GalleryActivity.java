/*
 * Runs a gallery screen that shows a toolbar, two banner ads and an interstitial ad, with a button
 * that opens Gallery2Activity. onCreate starts all three ad loads and attaches a listener to each.
 * If the primary interstitial fails to load, its listener creates and loads a second interstitial
 * in inapp2. Each banner listener requests a new ad for its own banner whenever a load fails. The
 * toolbar back item and the system back key show a loaded interstitial and then finish the
 * activity.
 */
package com.melrozo.norland;

import adrt.ADRTLogCatReader;

import android.content.Intent;
import android.graphics.Bitmap;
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

public class GalleryActivity extends AppCompatActivity {
	private InterstitialAd inapp;
	private InterstitialAd inapp2;
	TextView textView;
	private AdView madview;
	private AdView madview2;
	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);

		setContentView(R.layout.gallery);

		Toolbar toolbar = findViewById(R.id.my_toolbar);
		setSupportActionBar(toolbar);

		inapp = new InterstitialAd(this);
		inapp.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adrequest = new AdRequest.Builder().build();
		inapp.loadAd(adrequest);
		inapp.setAdListener(new GalleryFallbackInterstitialListener());
		madview = findViewById(R.id.adview1);
		AdRequest adrequest2 = new AdRequest.Builder().build();
		madview.loadAd(adrequest2);
		madview.setAdListener(new GalleryBannerRetryListener());
		madview2 = findViewById(R.id.adview2);
		AdRequest adrequest3 = new AdRequest.Builder().build();
		madview2.loadAd(adrequest3);
		madview2.setAdListener(new GalleryBanner2RetryListener());
		findViewById(R.id.nextButton).setOnClickListener(new NextPageClickListener());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater().inflate(R.menu.activity_menu3, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			break;
		}
		// The back item tries the primary interstitial first, then inapp2. inapp2 is non-null only
		// after the primary failed to load. The activity finishes in all three branches, and the
		// event is always reported as handled.
		if (item.getItemId() == R.id.back) {
			if (inapp.isLoaded()) {
				inapp.show();
				finish();
			} else if (inapp2 != null && inapp2.isLoaded()) {
				inapp2.show();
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
		// Only the primary interstitial is checked here. If it is loaded, it is shown and the
		// activity finishes; otherwise the default back handling runs.
		if (inapp.isLoaded()) {
			inapp.show();
			finish();
		} else
			super.onBackPressed();
	}

	class GalleryFallbackInterstitialListener extends AdListener {
		private final GalleryActivity activity; 

		GalleryFallbackInterstitialListener() {
			super();
			activity=GalleryActivity.this;
		}

		public void onAdClosed() {
		}

		/**
		 * Each failure of the primary interstitial replaces inapp2 with a new instance and starts
		 * its load, so inapp2 holds the most recent fallback attempt.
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

	class GalleryBannerRetryListener extends AdListener {
		private final GalleryActivity activity; 

		GalleryBannerRetryListener() {
			super();
			activity=GalleryActivity.this;
		}

		/**
		 * A fresh request goes to the same banner each time a load fails, so the retries continue
		 * for as long as loads keep failing.
		 */
		public void onAdFailedToLoad(int errorCode) {
			AdRequest adrequest = new AdRequest.Builder().build();
			activity.madview.loadAd(adrequest);
		}

		public void onAdLoaded() {
		}
	}

	class GalleryBanner2RetryListener extends AdListener {
		private final GalleryActivity activity; 

		GalleryBanner2RetryListener() {
			super();
			activity=GalleryActivity.this;
		}

		public void onAdFailedToLoad(int errorCode) {
			AdRequest adrequest = new AdRequest.Builder().build();
			activity.madview2.loadAd(adrequest);
		}

		public void onAdLoaded() {
		}
	}

	class NextPageClickListener implements View.OnClickListener {
		private final GalleryActivity activity; 

		NextPageClickListener() {
			super();
			activity=GalleryActivity.this;
		}

		public void onClick(View v) {
			Intent intent =  new Intent();
			// Opens Gallery2Activity with an explicit intent built from the application context.
			intent.setClass(activity.getApplicationContext(), Gallery2Activity.class); activity.startActivity(intent);
		}
	}
}
