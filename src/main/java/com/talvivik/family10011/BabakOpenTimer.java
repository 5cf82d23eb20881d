/*
 * After the round title has shown for its duration, it hides the round and logo layouts to uncover
 * the board, then starts the thinking countdown.
 */
package com.talvivik.family10011;

import android.view.View;

/** The round screen has opened: it gives way to the board and the thinking time starts. */
public class BabakOpenTimer extends GameTimer {

	public BabakOpenTimer(Game_baru game, long millisInFuture, long countDownInterval) {
		super(game, millisInFuture, countDownInterval);
	}

	@Override
	public void onFinish() {
		game.babakLayout.setVisibility(View.GONE);
		game.logoLayout.setVisibility(View.GONE);
		game.startThinkTimer();
	}
}
