/*
 * Shows the whole seconds left of the thinking time on game.timerText, then sets the answer box
 * back to plain text input and focuses it.
 */
package com.talvivik.family10011;

import android.text.InputType;

/** Time to read the question, then the answer box takes input again. */
public class ThinkTimer extends GameTimer {

	public ThinkTimer(Game_baru game, long millisInFuture, long countDownInterval) {
		super(game, millisInFuture, countDownInterval);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		game.timerText.setText("" + millisUntilFinished / 1000);
	}

	@Override
	public void onFinish() {
		// The input type is restored before focusing, so the keyboard that focusAnswerBox brings
		// up accepts text.
		game.textBox.setInputType(InputType.TYPE_CLASS_TEXT);
		game.focusAnswerBox(game);
	}
}
