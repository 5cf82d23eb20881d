/*
 * The entry screen: on play it checks the typed name, writes it into tbl_data and starts
 * Game_baru. If no player row exists yet, it creates one with score 0, 0 plays and round 1. The
 * database is opened and closed within play().
 */
package com.talvivik.family10011;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * The main menu: the player's name and the play button. The name is kept in the one tbl_data row
 * that Game_baru reads, with spaces stored as "`".
 */
public class MainActivity extends Activity {

	/**
	 * Package-visible; the tests type into it directly.
	 */
	EditText nameBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main);
		nameBox = (EditText) findViewById(R.id.nama);
		findViewById(R.id.tombol_main).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				play();
			}
		});
	}

	public void play() {
		// Trimmed first, so a name made only of spaces counts as empty and is refused.
		String name = nameBox.getText().toString().trim();
		if (name.length() == 0) {
			nameBox.setError(getString(R.string.nama_kosong));
			return;
		}
		SQLiteDatabase database = new DatabaseHelper(this).getWritableDatabase();
		// Inner spaces become backquotes: "A B" is stored as A`B, and the game screen shows it
		// with the space again.
		String storedName = name.replace(" ", "`");
		// The first play creates the row. Later plays only rename it, keeping the score, play
		// count and round.
		if (DatabaseUtils.queryNumEntries(database, "tbl_data") == 0) {
			// The name is bound as a parameter, so quotes in it need no escaping.
			database.execSQL("INSERT INTO tbl_data (nama, score, jumlah_main, babak) VALUES (?, '0', '0', '1')", new Object[]{storedName});
		} else {
			// There is no WHERE clause, so every row is renamed; with a one-row table that is the
			// player.
			database.execSQL("UPDATE tbl_data SET nama = ?", new Object[]{storedName});
		}
		database.close();
		startActivity(new Intent(this, Game_baru.class));
	}
}
