/*
 * Once its delay passes after a wrong answer, it has Game_baru show the wrong marks, including the
 * one just earned.
 */
package com.talvivik.family10011;

/** After a wrong answer: the new wrong mark shows. */
public class SubmitTimer extends GameTimer {

	public SubmitTimer(Game_baru game, long millisInFuture, long countDownInterval) {
		super(game, millisInFuture, countDownInterval);
	}

	@Override
	public void onFinish() {
		game.showWrongMarks();
	}
}
