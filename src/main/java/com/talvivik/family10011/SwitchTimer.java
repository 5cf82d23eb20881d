/*
 * After the pause that follows a right answer, it reveals all results when correctCount reaches 5;
 * otherwise it restarts the thinking countdown for another answer.
 */
package com.talvivik.family10011;

/** After a right answer: the round ends once all five are found, else the next answer is asked for. */
public class SwitchTimer extends GameTimer {

	public SwitchTimer(Game_baru game, long millisInFuture, long countDownInterval) {
		super(game, millisInFuture, countDownInterval);
	}

	@Override
	public void onFinish() {
		// Five is the number of answers each question has.
		if (game.correctCount == 5) {
			game.showSurveyResults();
		} else {
			game.startThinkTimer();
		}
	}
}
