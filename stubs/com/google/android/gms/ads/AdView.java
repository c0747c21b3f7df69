// Stand-in for the ad service's banner (no ad network here): a plain view that layouts hold; each
// load is answered by AdLoad through the listener set by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new AdLoad(getContext()) {
			@Override
			AdListener listener() {
				return listener;
			}
		};
	}
}
