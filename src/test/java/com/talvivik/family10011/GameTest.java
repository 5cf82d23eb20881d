/*
 * Robolectric tests that drive the app from the menu through whole rounds. They click views and
 * advance the main looper's clock, so each timer's onFinish runs when a test idles past it. They
 * check screen texts and visibilities and read tbl_data and tbl_survei back through
 * DatabaseHelper. Draws are pinned with always() to make scores predictable, and every sound
 * source is given empty media info so MediaPlayer calls succeed.
 */
package com.talvivik.family10011;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private MainActivity main;
	private ActivityController<Game_baru> controller;

	@Before
	public void registerSounds() {
		// Robolectric's MediaPlayer shadow refuses a data source that has no registered media
		// info. This provider answers every source with an empty one, so the game's sounds load.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
	}

	/** Plays from the main menu under the given name and returns the game screen it opens. */
	private Game_baru start(String name) {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.nameBox.setText(name);
		main.findViewById(R.id.tombol_main).performClick();
		// Robolectric records the Intent instead of starting the activity, so the test builds
		// Game_baru from it itself.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(Game_baru.class.getName(), next.getComponent().getClassName());
		// The controller is kept so that later steps can recreate the activity or fetch the
		// instance after the game recreates itself.
		controller = Robolectric.buildActivity(Game_baru.class, next).setup();
		return controller.get();
	}

	/** Opens the round and waits out the thinking time. */
	private Game_baru play() {
		Game_baru game = start("Budi Santoso");
		game.playButton.performClick();
		// Seven seconds is the wait the tests rely on to pass the round title and the thinking
		// countdown.
		idle(7);
		return game;
	}

	private static void idle(double seconds) {
		// idleFor runs every message posted to the main looper up to that time, including
		// CountDownTimer ticks and finishes; 8.1 becomes 8100 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Types and submits an answer, then waits out "Survei membuktikan". */
	private static void answer(Game_baru game, String text) {
		game.textBox.setText(text);
		game.submitButton.performClick();
		// The wait lets SurveyTimer finish and call checkAnswer, so the result is on the board
		// when this returns.
		idle(8.1);
	}

	/** A draw that always takes the lowest value, or the highest. */
	private static Random always(boolean highest) {
		return new Random() {
			@Override
			public int nextInt(int bound) {
				// Returns an end of the range [0, bound). Only nextInt(int) is overridden, so any
				// other draw stays random.
				return highest ? bound - 1 : 0;
			}
		};
	}

	private static String query(Game_baru game, String sql) {
		// A fresh helper on the same file sees what the game has written.
		return DatabaseUtils.stringForQuery(new DatabaseHelper(game).getReadableDatabase(), sql, null);
	}

	/**
	 * Joins the five answer slots with commas; a hidden slot reads ".....".
	 */
	private static String board(Game_baru game) {
		return game.answerText1.getText() + "," + game.answerText2.getText() + "," + game.answerText3.getText() + ","
				+ game.answerText4.getText() + "," + game.answerText5.getText();
	}

	@Test
	public void startRefusesEmptyNameThenOpensRoundOne() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Clicking play with an empty box sets an error and starts nothing.
		main.findViewById(R.id.tombol_main).performClick();
		assertNotNull(main.nameBox.getError());
		assertNull(shadowOf(main).getNextStartedActivity());

		Game_baru game = start("Budi Santoso");
		// The stored name comes back with its space.
		assertEquals("Budi Santoso", game.usernameText.getText().toString());
		assertEquals("0", game.scoreText.getText().toString());
		assertEquals("Babak 1", game.babakText.getText().toString());
		assertEquals(View.VISIBLE, game.playButton.getVisibility());
		assertEquals("Sebutkan kendaraan untuk pergi ke kantor", game.questionText.getText().toString());
		assertEquals(".....,.....,.....,.....,.....", board(game));
		assertEquals("5", query(game, "SELECT COUNT(*) FROM tbl_survei WHERE babak = '1'"));
		// group_concat with ", " builds the same text as Arrays.toString without its brackets, so
		// the scores drawn for slots 1 to 5 must equal nilai in nomor order.
		assertEquals(Arrays.toString(Arrays.copyOfRange(game.scores, 1, 6)),
				"[" + query(game, "SELECT group_concat(nilai, ', ') FROM (SELECT nilai FROM tbl_survei ORDER BY nomor)") + "]");
	}

	@Test
	public void questionLineParsingAndScoreRules() {
		Game_baru game = start("Ani");
		game.clearSurvey();
		// The line "AB~ABC~ABCD" gives answer AB, alternative ABC and extra ABCD. A slot with no
		// alternative holds "`", and dropping the final "." leaves the fifth answer as JUM'AT.
		QuestionData.lines[game.round] = "Hari Jum'at?|AB~ABC~ABCD|CD|EF~EFG|GH|JUM'AT.";
		game.loadQuestion();
		assertEquals("Hari Jum'at?", game.questionText.getText().toString());
		assertArrayEquals(new String[]{"AB", "CD", "EF", "GH", "JUM'AT"}, Arrays.copyOfRange(game.answers, 1, 6));
		assertArrayEquals(new String[]{"ABC", "`", "EFG", "`", "`"}, Arrays.copyOfRange(game.alternatives, 1, 6));
		assertArrayEquals(new String[]{"ABCD", "`", "`", "`", "`"}, Arrays.copyOfRange(game.alternativesExtra, 1, 6));

		// With every draw at 0, the fifth answer gets 14, which is more than the fourth's 11.
		game.random = always(false);
		game.generateScores();
		assertArrayEquals(new int[]{32, 26, 17, 11, 14}, Arrays.copyOfRange(game.scores, 1, 6));
		// Nothing is left for the fifth answer: it gets 2, taken from the fourth.
		game.random = always(true);
		game.generateScores();
		assertArrayEquals(new int[]{36, 30, 21, 13, 2}, Arrays.copyOfRange(game.scores, 1, 6));

		// Apostrophes are saved as they are.
		game.answer = "JUM'AT";
		// Checking an answer saves the round to tbl_survei, so both columns are read back with the
		// apostrophe unchanged.
		game.checkAnswer();
		assertEquals("Hari Jum'at?", query(game, "SELECT soal FROM tbl_survei WHERE nomor = 5"));
		assertEquals("JUM'AT", query(game, "SELECT jawaban5 FROM tbl_survei WHERE nomor = 1"));
	}

	@Test
	public void rightAnswersScoreAlternativesShowAndRepeatsChangeNothing() {
		Game_baru game = play();
		answer(game, "motor");
		// Kept so the test can check that playing the next sound releases this player.
		MediaPlayer firstSound = game.player;
		assertEquals("MOTOR", game.answerText1.getText().toString());
		assertEquals("" + game.scores[1], game.pointText1.getText().toString());
		int score = game.scores[1];
		assertEquals("" + score, game.scoreText.getText().toString());
		assertEquals("" + score, query(game, "SELECT score FROM tbl_data"));

		// The extra wait covers the pause after a right answer and the next thinking time.
		idle(8.1);
		answer(game, "bis");
		// An alternative spelling shows as typed, then the main answer: bis shows BIS/BUS.
		assertEquals("BIS/BUS", game.answerText3.getText().toString());
		// The END state means release() was called on the first player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstSound).getState());
		score += game.scores[3];
		idle(8.1);
		// Repeating MOTOR in another case changes neither the board nor the score, and it is not
		// counted as wrong.
		answer(game, "Motor");
		assertEquals("MOTOR,.....,BIS/BUS,.....,.....", board(game));
		assertEquals("" + score, game.scoreText.getText().toString());
		assertEquals(0, game.wrongCount);
	}

	@Test
	public void threeStrikesEndTheRoundThenContinueOpensTheNext() throws Exception {
		Game_baru game = play();
		// sepeda is only part of SEPEDA MOTOR, so it is wrong and the buzzer shows.
		answer(game, "sepeda");
		assertEquals(View.VISIBLE, game.tetotText.getVisibility());
		idle(8.1);
		assertEquals(View.VISIBLE, game.wrongMark1.getVisibility());
		assertEquals("1", query(game, "SELECT salah FROM tbl_survei WHERE nomor = 1"));
		// Submitting an empty box is the second wrong answer.
		game.submitButton.performClick();
		idle(8.1);
		assertEquals(View.VISIBLE, game.wrongMark2.getVisibility());
		// The third wrong answer comes without a click: within 21.5 s AnswerTimer runs out and
		// submits the box.
		idle(21.5);
		assertEquals("3", query(game, "SELECT salah FROM tbl_survei WHERE nomor = 1"));
		idle(2);
		assertEquals("Inilah Hasil\nSurveinya", game.babakText.getText().toString());
		assertEquals("MOTOR,MOBIL,BUS,KERETA,OJEK", board(game));
		assertEquals(View.VISIBLE, game.wrongMark3.getVisibility());
		// After AnswerRevealTimer's delay, the continue button appears.
		idle(3.1);
		assertEquals(View.VISIBLE, game.continueButton.getVisibility());

		game.shareButton.performClick();
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		// The ad field is private, so the test reads it by reflection.
		Field adField = Game_baru.class.getDeclaredField("interstitialAd");
		adField.setAccessible(true);
		InterstitialAd shown = (InterstitialAd) adField.get(game);
		// The shown ad closes at once and is used up. InterstitialListener then has Game_baru put
		// a newly loaded ad in the field.
		game.continueButton.performClick();
		idle(0.6);
		assertFalse(shown.a());
		assertNotSame(shown, adField.get(game));
		assertTrue(((InterstitialAd) adField.get(game)).a());
		idle(3.1);
		// BabakCloseTimer has recreated the activity, so controller.get() returns the new
		// instance.
		game = controller.get();
		assertEquals("Babak 2", game.babakText.getText().toString());
		assertEquals("Sebutkan barang yang dibawa saat keluar rumah", game.questionText.getText().toString());
		assertEquals("5", query(game, "SELECT COUNT(*) FROM tbl_survei WHERE babak = '2'"));
		assertEquals("2", query(game, "SELECT babak FROM tbl_data"));
	}

	@Test
	public void findingAllFiveEndsTheRound() {
		Game_baru game = play();
		// "kereta api" matches an alternative of KERETA.
		for (String text : new String[]{"motor", "mobil", "bus", "kereta api", "ojek"}) {
			answer(game, text);
			idle(8.1);
		}
		assertEquals(5, game.correctCount);
		assertEquals("Inilah Hasil\nSurveinya", game.babakText.getText().toString());
		assertEquals("" + Arrays.stream(game.scores).sum(), game.scoreText.getText().toString());
	}

	@Test
	public void backCancelsTheTimersAndPlayingAgainRestoresTheRound() {
		Game_baru game = start("Budi Santoso");
		// The fifth answer draws 14 points, above the fourth's 11.
		game.random = always(false);
		// Reloading with the pinned draw saves the points as 32, 26, 17, 11 and 14.
		game.clearSurvey();
		game.loadQuestion();
		game.playButton.performClick();
		idle(7);
		answer(game, "ojek");
		idle(8.1);
		// becak is wrong, and back is pressed while the buzzer pause is still running.
		answer(game, "becak");
		game.onBackPressed();
		assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		idle(60);
		// After 60 s the buzzer text is still visible, so TetotTimer was cancelled and never hid
		// it.
		assertEquals(View.VISIBLE, game.tetotText.getVisibility());

		Game_baru again = start("Budi Santoso");
		// Playing again rebuilds the round from tbl_survei: OJEK with 14 points, one wrong mark, a
		// score of 14, and the fourth answer still hidden with no points shown.
		assertEquals(".....,.....,.....,.....,OJEK", board(again));
		assertEquals("14", again.pointText5.getText().toString());
		assertEquals("", again.pointText4.getText().toString());
		assertEquals(View.VISIBLE, again.wrongMark1.getVisibility());
		assertEquals(View.INVISIBLE, again.wrongMark2.getVisibility());
		assertEquals("14", again.scoreText.getText().toString());
		again.playButton.performClick();
		idle(7);
		answer(again, "kereta");
		// The points of answers that are still hidden come back too: KERETA scores 11.
		assertEquals("11", again.pointText4.getText().toString());
	}

	@Test
	public void theRoundAfterTheLastQuestionShowsTheEnd() {
		Game_baru game = start("Ani");
		// Saving the last index as the round and clearing the survey makes the recreated screen
		// load the line at total, which shows the end instead of a play button.
		game.saveScore(0, QuestionData.total);
		game.clearSurvey();
		controller.recreate();
		game = controller.get();
		assertEquals("THE END\nTunggu update-an selanjutnya ya", game.babakText.getText().toString());
		assertEquals(View.GONE, game.playButton.getVisibility());
	}
}
