/*
 * After the buzzer pause, it hides the buzzer text, then reveals the results once wrongCount is 3
 * or more, or otherwise restarts the thinking countdown.
 */
package com.talvivik.family10011;

import android.view.View;

/** The buzzer: the round ends at three wrong answers, else the next answer is asked for. */
public class TetotTimer extends GameTimer {

	public TetotTimer(Game_baru game, long millisInFuture, long countDownInterval) {
		super(game, millisInFuture, countDownInterval);
	}

	@Override
	public void onFinish() {
		game.tetotText.setVisibility(View.INVISIBLE);
		// Using >= rather than == means a count past 3 still ends the round.
		if (game.wrongCount >= 3) {
			game.showSurveyResults();
		} else {
			game.startThinkTimer();
		}
	}
}
