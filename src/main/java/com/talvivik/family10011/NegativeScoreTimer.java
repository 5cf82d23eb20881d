/*
 * Once its delay ends, it asks Game_baru to reopen the current round instead of saving the next
 * one and moving on.
 */
package com.talvivik.family10011;

/** Continue with a negative score: the same round comes back. */
public class NegativeScoreTimer extends GameTimer {

	public NegativeScoreTimer(Game_baru game, long millisInFuture, long countDownInterval) {
		super(game, millisInFuture, countDownInterval);
	}

	@Override
	public void onFinish() {
		game.reopenBabak();
	}
}
