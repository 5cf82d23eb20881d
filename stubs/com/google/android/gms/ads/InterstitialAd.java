// Stand-in for Google Mobile Ads' interstitial: a(String) takes the unit id, a(AdListener) the
// listener, a(AdRequest) loads, a() tells whether one is loaded, b() shows it. There is no screen
// here, so a shown ad closes at once: it is used up and the listener hears onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(AdListener adListener) {
		listener = adListener;
	}

	public void a(AdRequest adRequest) {
		// Loads at once and never fails, unlike the library, which loads asynchronously and can
		// fail.
		loaded = true;
	}

	public boolean a() {
		return loaded;
	}

	public void b() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
