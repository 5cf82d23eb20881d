/*
 * Covers the pause between submitting and checking. The first tick shows the banner with its slide
 * animation, and onFinish hides the banner and checks the answer.
 */
package com.talvivik.family10011;

import android.view.View;

/** "Survei membuktikan" is shown, then the answer is checked. */
public class SurveyTimer extends GameTimer {

	public SurveyTimer(Game_baru game, long millisInFuture, long countDownInterval) {
		super(game, millisInFuture, countDownInterval);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// A value of 1 means the banner is not yet shown. Setting it to 2 stops later ticks from
		// restarting the animation until something sets it back to 1.
		if (game.surveyPhase == 1) {
			game.surveyBgLayout.setVisibility(View.VISIBLE);
			game.surveyProveText.setVisibility(View.VISIBLE);
			game.surveyProveText.startAnimation(game.slideAnim);
			game.surveyPhase = 2;
		}
	}

	@Override
	public void onFinish() {
		// INVISIBLE keeps the views' layout space, so nothing around them shifts.
		game.surveyBgLayout.setVisibility(View.INVISIBLE);
		game.surveyProveText.setVisibility(View.INVISIBLE);
		game.checkAnswer();
	}
}
