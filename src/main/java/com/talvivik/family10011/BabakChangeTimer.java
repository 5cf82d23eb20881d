/*
 * Once its delay passes, it runs the three steps that move play on: it saves the next round, shows
 * the interstitial ad, then ends the current round.
 */
package com.talvivik.family10011;

/** Continue with a score of 0 or more: the next round is saved, the ad break shows and the round closes. */
public class BabakChangeTimer extends GameTimer {

	public BabakChangeTimer(Game_baru game, long millisInFuture, long countDownInterval) {
		super(game, millisInFuture, countDownInterval);
	}

	@Override
	public void onFinish() {
		game.saveNextBabak();
		game.showInterstitialAd();
		game.endBabak();
	}
}
