/*
 * Counts down the answering time on game.smallTimerText and, when it ends, submits through the
 * same handler the submit button uses.
 */
package com.talvivik.family10011;

/** The time to answer; when it runs out, whatever the box holds is submitted. */
public class AnswerTimer extends GameTimer {

	public AnswerTimer(Game_baru game, long millisInFuture, long countDownInterval) {
		super(game, millisInFuture, countDownInterval);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Whole seconds left, rounded down by integer division: 4999 ms shows 4.
		game.smallTimerText.setText("" + millisUntilFinished / 1000);
	}

	@Override
	public void onFinish() {
		// Passing submitButton takes the click path, so an untouched box is still submitted and
		// judged.
		game.fungsi_tombol_game(game.submitButton);
	}
}
