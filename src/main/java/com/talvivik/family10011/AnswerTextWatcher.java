/*
 * Mirrors every edit of the answer box into game.textBoxView in upper case; only afterTextChanged
 * acts, and the other two callbacks are left empty.
 */
package com.talvivik.family10011;

import android.text.Editable;
import android.text.TextWatcher;

/** Shows what the answer box holds, upper-cased, as the player types. */
public class AnswerTextWatcher implements TextWatcher {

	private final Game_baru game;

	public AnswerTextWatcher(Game_baru game) {
		this.game = game;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// toUpperCase() uses the default locale, so the shown text follows the device's casing
		// rules (a Turkish locale turns i into a dotted capital I).
		game.textBoxView.setText(s.toString().toUpperCase());
	}
}
