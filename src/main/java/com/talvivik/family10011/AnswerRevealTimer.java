/*
 * Runs once the revealed results have been on screen for its full duration, then brings up the
 * continue and share buttons on the shared Game_baru screen.
 */
package com.talvivik.family10011;

import android.view.View;

/** The survey results have been on show: continue and share are offered. */
public class AnswerRevealTimer extends GameTimer {

	public AnswerRevealTimer(Game_baru game, long millisInFuture, long countDownInterval) {
		super(game, millisInFuture, countDownInterval);
	}

	@Override
	public void onFinish() {
		game.continueButton.setVisibility(View.VISIBLE);
		game.shareButton.setVisibility(View.VISIBLE);
		// Making a view visible leaves its clickable flag as it was, so both buttons are enabled
		// here as well.
		game.continueButton.setClickable(true);
		game.shareButton.setClickable(true);
	}
}
