// Stand-in for Google Mobile Ads' AdRequest: an ad service is not rebuilt here. Only the members
// the app calls, under the library's names (c adds a test device, a builds).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
	final List<String> testDevices;

	AdRequest(List<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static final class Builder {
		private final List<String> testDevices = new ArrayList<>();

		public Builder c(String testDevice) {
			testDevices.add(testDevice);
			return this;
		}

		public AdRequest a() {
			return new AdRequest(new ArrayList<>(testDevices));
		}
	}
}
