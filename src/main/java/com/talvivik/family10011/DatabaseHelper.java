/*
 * Creates the SQLite file family100.db at schema version 1, with both tables built on first open.
 * Every column except nomor and nilai is TEXT, so values such as score are stored as strings.
 */
package com.talvivik.family10011;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The game's two tables, with columns in the order Game_baru reads them: tbl_data holds the
 * player (score, play count and round as text), tbl_survei the five answer rows of the round in
 * play. nilai is INTEGER so that ORDER BY nilai sorts by number.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context) {
		// A null cursor factory gives SQLite's default cursor. The version number 1 is what
		// decides whether onUpgrade is called on an existing file.
		super(context, "family100.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// tbl_data has no key. MainActivity keeps it to one row by inserting only when the table
		// is empty.
		db.execSQL("CREATE TABLE tbl_data (nama TEXT, score TEXT, jumlah_main TEXT, babak TEXT)");
		// Each of the five rows carries the question and all five answers, and nomor orders them;
		// the tests read scores back in nomor order.
		db.execSQL("CREATE TABLE tbl_survei (nomor INTEGER, soal TEXT, jawaban1 TEXT, jawaban2 TEXT, jawaban3 TEXT,"
				+ " jawaban4 TEXT, jawaban5 TEXT, nilai INTEGER, babak TEXT, salah TEXT, benar TEXT, point TEXT,"
				+ " jawaban_versi1 TEXT, jawaban_versi2 TEXT, jawaban_versi3 TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
