/*
 * Base for every round step: it holds the Game_baru screen its subclasses act on and gives onTick
 * an empty body, so a subclass need only write onFinish.
 */
package com.talvivik.family10011;

import android.os.CountDownTimer;

/** A step of the round: a countdown that acts on the game screen when it ticks or finishes. */
abstract class GameTimer extends CountDownTimer {

	final Game_baru game;

	GameTimer(Game_baru game, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.game = game;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
