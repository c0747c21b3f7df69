// Stand-in for the ad service's request (no ad network here): the builder sets nothing, so the
// request has no location and no gender.
package com.google.android.gms.ads;

import android.location.Location;

public final class AdRequest {

	private AdRequest() {
	}

	public Location getLocation() {
		return null;
	}

	public int getGender() {
		return 0;
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
