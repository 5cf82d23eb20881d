/*
 * Attached to the interstitial ad; when a shown ad is closed, it asks Game_baru to load a fresh
 * one.
 */
package com.talvivik.family10011;

import com.google.android.gms.ads.AdListener;

/** Requests the next interstitial once the shown one closes. */
public class InterstitialListener extends AdListener {

	private final Game_baru game;

	public InterstitialListener(Game_baru game) {
		this.game = game;
	}

	@Override
	public void onAdClosed() {
		game.reloadInterstitialAd();
	}
}
