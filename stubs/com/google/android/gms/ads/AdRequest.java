// Stand-in for the ad service's AdRequest: the ad service is not rebuilt here.
package com.google.android.gms.ads;

/**
 * An ad request; it carries nothing, as the stand-in asks no server.
 */
public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
