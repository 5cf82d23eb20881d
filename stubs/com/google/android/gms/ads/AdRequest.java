// Stand-in for Google Mobile Ads' AdRequest: an ad service is not rebuilt here. Only the members
// the app calls, under the library's names: the builder's c (a test device) and a (build).
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {

		/**
		 * The device id is ignored here, whereas the library's builder records it in the request.
		 */
		public Builder c(String testDevice) {
			return this;
		}

		public AdRequest a() {
			return new AdRequest();
		}
	}
}
