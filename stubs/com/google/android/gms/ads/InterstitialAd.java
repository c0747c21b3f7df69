// Stand-in for the ad service's full-screen ad (no ad network here): each load is answered by
// AdLoad through the listener set by then; a loaded ad is blank, and showing it uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	private final Context context;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/** Every unit serves the same blank ad here, so the id is not kept. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new AdLoad(context) {
			@Override
			AdListener listener() {
				return listener;
			}

			@Override
			void loaded() {
				loaded = true;
			}
		};
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (listener != null) {
			listener.onAdOpened();
			listener.onAdClosed();
		}
	}
}
