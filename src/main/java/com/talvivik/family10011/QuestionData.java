/*
 * A static store of question lines that Game_baru reads as lines[round]. init must run before
 * loadQuestions, since it allocates the array and resets the count.
 */
package com.talvivik.family10011;

/**
 * The questions, one line a round from index 1 up to total, in the form that
 * Game_baru.loadQuestion parses: "question|answer1|...|answer5" plus one trailing character,
 * answers in upper case with alternative spellings after "~". The line at total is parsed but
 * not played: that round shows the end screen.
 */
public class QuestionData {

	/**
	 * Index 0 is never filled, because ++total fills index 1 first. The six lines occupy slots 1
	 * to 6 of 7, so one more line would throw ArrayIndexOutOfBoundsException unless the array
	 * grows.
	 */
	static String[] lines;
	/**
	 * After loading, this is the highest filled index: 6.
	 */
	static int total;

	/**
	 * Calling init again drops every line, so loadQuestions must follow it.
	 */
	public void init() {
		lines = new String[7];
		total = 0;
	}

	public void loadQuestions() {
		// Pre-increment places the first line at index 1. Each line ends in ".", the trailing
		// character that the parser drops.
		lines[++total] = "Sebutkan kendaraan untuk pergi ke kantor|MOTOR~SEPEDA MOTOR|MOBIL|BUS~BIS|KERETA~KERETA API~KRL|OJEK.";
		lines[++total] = "Sebutkan barang yang dibawa saat keluar rumah|HP~HANDPHONE~PONSEL|DOMPET|KUNCI|TAS|JAM TANGAN~ARLOJI.";
		lines[++total] = "Sebutkan buah yang berwarna kuning|PISANG|MANGGA|NANAS~NENAS|JERUK|PEPAYA.";
		lines[++total] = "Sebutkan benda yang ada di dapur|KOMPOR|PISAU|KULKAS~LEMARI ES|PANCI|PIRING.";
		lines[++total] = "Sebutkan hewan yang hidup di air|IKAN|KATAK~KODOK|BUAYA|UDANG|KEPITING.";
		lines[++total] = "Sebutkan kegiatan di hari Minggu|TIDUR|OLAHRAGA~OLAH RAGA|JALAN JALAN~JALAN-JALAN|MASAK~MEMASAK|NONTON TV~MENONTON TV.";
	}
}
