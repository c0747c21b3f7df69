// Stand-in part of the ad service (no ad network here): answers one load from the device's network,
// on the main thread 1000 ms after it was asked for, through the listener set by then: with a blank
// ad when a network is connected, with the network-error code otherwise.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

abstract class AdLoad implements Runnable {

	static final int ERROR_CODE_NETWORK_ERROR = 2;

	private final Context context;

	AdLoad(Context context) {
		this.context = context.getApplicationContext();
		new Handler(Looper.getMainLooper()).postDelayed(this, 1000);
	}

	@Override
	public void run() {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		boolean connected = network != null && network.isConnected();
		if (connected) {
			loaded();
		}
		AdListener listener = listener();
		if (listener == null) {
			return;
		}
		if (connected) {
			listener.onAdLoaded();
		} else {
			listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
		}
	}

	abstract AdListener listener();

	/** Called before the listener hears of a loaded ad. */
	void loaded() {
	}
}
