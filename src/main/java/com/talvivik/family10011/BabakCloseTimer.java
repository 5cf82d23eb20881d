/*
 * When its delay ends, it recreates the Game_baru activity, so onCreate runs again and builds the
 * round from what the database now holds.
 */
package com.talvivik.family10011;

/** The round screen has closed: a new instance sets up the round from the database. */
public class BabakCloseTimer extends GameTimer {

	public BabakCloseTimer(Game_baru game, long millisInFuture, long countDownInterval) {
		super(game, millisInFuture, countDownInterval);
	}

	@Override
	public void onFinish() {
		game.recreate();
	}
}
