/*
 * Runs a survey-style guessing game on one Android screen. A question line is split into a
 * question and five answers, each with optional alternative spellings, and random point values are
 * drawn for the five slots. Typed guesses, uppercased, are matched against those slots. Progress
 * lives in two SQLite tables: tbl_data holds the player's name, score, play count and round, and
 * tbl_survei holds the current round's board, so a recreated screen can restore it through
 * loadSurveyResults. Steps are chained through timer objects kept in CountDownTimer fields, and
 * cancelAllTimers cancels each one that has been created.
 */
package com.talvivik.family10011;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Game_baru extends Activity {

	TextView questionText,textBoxView,babakLabelText,babakText,scoreText,timerText,smallTimerText;
	TextView numberText1,answerText1,pointText1,numberText2,answerText2,pointText2;
	TextView numberText3,answerText3,pointText3,numberText4,answerText4,pointText4;
	TextView numberText5,answerText5,pointText5,usernameText;
	TextView tetotText,surveyProveText,adDelayText;
	LinearLayout answerContainer1,answerContainer2,answerContainer3,answerContainer4,answerContainer5;
	RelativeLayout smallTimerLayout, babakLayout, textBoxLayout,logoLayout;
	RelativeLayout surveyBgLayout;
	ImageView wrongMark1,wrongMark2,wrongMark3,ring1,ring2,timerSpin,timerSpinSmall;
	Animation timerSpinAnim,timerSpinSmallAnim,logoHideAnim, logoShowAnim,correctAnim, slideAnim,tetotAnim,fadeOutAnim,disappearAnim;
	Animation babakRightOpenAnim,babakRightCloseAnim,babakLeftOpenAnim,babakLeftCloseAnim,ringLeftAnim,ringRightAnim;
	Button submitButton,playButton,continueButton,shareButton;
	CountDownTimer waitTimer,babakChangeTimer,negativeScoreTimer,thinkTimer,surveyTimer;
	CountDownTimer tetotTimer,babakSwitchTimer,babakOpenTimer,babakCloseTimer,answerRevealTimer,submitTimer;
	Intent mainIntent;
	MediaPlayer player;  
	ScrollView mainScroll;
	EditText textBox;
	InputMethodManager inputMethodManager;
	Activity activity;
	QuestionData questionData;
	DatabaseHelper dbHelper;  
	protected SQLiteDatabase database;
	protected Cursor cursor;
	/**
	 * Static, so the value is shared by every instance of this class; loadPlayerData overwrites it
	 * from tbl_data and saveScore writes it back.
	 */
	public static int score=0;
	/**
	 * Indexed by round, so the raw line and the question text for round n sit at index n. Index 0
	 * is left unused while round starts at 1.
	 */
	String[] rawLines = new String[1000];
	int[] barPositions = new int[10];
	int round=1,wrongCount=0,correctCount=0,answerMissed=0,playCount=0;
	String answer,username;
	String[] questions=new String[1000];
	/**
	 * These per-slot arrays are used from index 1 to 5 to match the board rows, and index 0 is
	 * never filled. answers, alternatives and alternativesExtra hold the accepted spellings for
	 * each slot, and scores holds the points for each slot.
	 */
	String[] answerFields=new String[10];
	String[] answers=new String[10];
	String[] alternatives=new String[10];
	String[] alternativesExtra=new String[10];
	int[] scores=new int[10];
	int[] tildeIndexes=new int[10];
	int surveyRows=0;
	Random random = new Random();
	/**
	 * surveyPhase is set to 1 by submitAnswer and state is reset to 0 by resetRound. No other code
	 * shown here reads or writes these fields.
	 */
	int spare=0,surveyPhase,pendingCount=0,state,totalRounds;
	boolean babakLocked;
	private InterstitialAd interstitialAd;	
	
	/**
	 * Builds a plain-text ACTION_SEND intent and wraps it in a system chooser, so the user picks
	 * the app that sends it.
	 */
	private void shareApp() {
	    Intent sendIntent = new Intent();
	    sendIntent.setAction(Intent.ACTION_SEND);
	    sendIntent.setType("text/plain");
	    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Game Kuis Family 100");
	    sendIntent.putExtra(Intent.EXTRA_TEXT, "Main game seru asah otak. Download aja, filenya kecil dan gratis. Klik aja >>"+ " https://play.google.com/store/apps/details?id=com.talvivik.family10011");
	    startActivity(Intent.createChooser(sendIntent, "Share via"));
	}
	
	/**
	 * Each call builds a new ad object for the unit id in the string resource. loadAdRequest must
	 * run afterwards before the ad can be used.
	 */
	private InterstitialAd createInterstitialAd() {
	    InterstitialAd interstitialAd = new InterstitialAd(this);
	    interstitialAd.a(getString(R.string.interstitial_ad_unit_id));
	    interstitialAd.a(new InterstitialListener(this));
	    return interstitialAd;
	}

	/**
	 * Calls b() only when the field is non-null and its a() check returns true. In every other
	 * case the old object is replaced and a new request is made.
	 */
	final void showInterstitialAd() {
	    if (interstitialAd != null && interstitialAd.a()) {
	        interstitialAd.b();
	    } else {
	        reloadInterstitialAd();
	    }
	}

	/**
	 * Works on whatever interstitialAd currently holds, so the field has to be set first. onCreate
	 * and reloadInterstitialAd both assign it just before calling this.
	 */
	private void loadAdRequest() {
	    AdRequest adRequest = new AdRequest.Builder()
	        .c("android_studio:ad_template").a();
	    interstitialAd.a(adRequest);
	}

	final void reloadInterstitialAd() {
	    interstitialAd = createInterstitialAd();
	    loadAdRequest();
	}

	/**
	 * The previous player is released before a new one is created, so only one player is held at a
	 * time. onCreate creates an empty MediaPlayer so that the first release has an object to act
	 * on.
	 */
	public void playWrongSound(){
		player.release();
		player = MediaPlayer.create(this,R.raw.suara_salah);
		player.start();
	}

	/**
	 * Timers are cancelled before the main menu starts, so their pending callbacks do not run game
	 * steps against this screen afterwards.
	 */
	public void leaveGame(){
		cancelAllTimers();
		openMainMenu();
	}

	/**
	 * Restores the board to its blank state. "....." is the marker that checkAnswer and
	 * loadSurveyResults treat as an unrevealed slot. loadSurveyResults then overwrites the blanks,
	 * the counts and the marks with any round saved in tbl_survei. If the table is empty, the
	 * board stays blank.
	 */
	public void resetRound(){
		continueButton.setVisibility(View.GONE);
		shareButton.setVisibility(View.GONE);
		state=0;
		smallTimerLayout.setVisibility(View.INVISIBLE);
		hideKeyboard();
		numberText1.setText("1");numberText2.setText("2");numberText3.setText("3");numberText4.setText("4");numberText5.setText("5");
		answerText1.setText(".....");answerText2.setText(".....");answerText3.setText(".....");answerText4.setText(".....");answerText5.setText(".....");
		pointText1.setText("");pointText2.setText("");pointText3.setText("");pointText4.setText("");pointText5.setText("");
		wrongCount=0;correctCount=0;
		showWrongMarks();
		babakLabelText.setText("Babak "+round);	
		loadSurveyResults();
	}

	/**
	 * The values are bound as strings and the row is picked by the name read in loadPlayerData, so
	 * username must be loaded before this is called.
	 */
	public void saveScore(int newScore, int newRound){
		database = dbHelper.getWritableDatabase();
		String query="Update tbl_data set score =?, babak = ? WHERE nama = ?";
		database.execSQL(query, new Object[]{String.valueOf(newScore), String.valueOf(newRound), username});
	}

	/**
	 * Enables submit, starts the answer countdown and then asks the input method to show the
	 * keyboard for the focused text box.
	 */
	public void focusAnswerBox(Context context){
		submitButton.setEnabled(true);
		startAnswerTimer();       
		textBox.requestFocus();	
		inputMethodManager.showSoftInput(textBox, InputMethodManager.SHOW_IMPLICIT);
		}

	/**
	 * Case 0 hides all three marks. Cases 1 to 3 only turn marks on and rely on earlier calls for
	 * the others. A count above 3 matches no case, so the marks are left as they are.
	 */
	public void showWrongMarks(){
		switch(wrongCount){
		case 0:			
			wrongMark1.setVisibility(View.INVISIBLE);
			wrongMark2.setVisibility(View.INVISIBLE);
			wrongMark3.setVisibility(View.INVISIBLE);
			break;
		case 1:
			wrongMark1.setVisibility(View.VISIBLE);
			break;
		case 2:
			wrongMark1.setVisibility(View.VISIBLE);
			wrongMark2.setVisibility(View.VISIBLE);
			break;
		case 3:
			wrongMark1.setVisibility(View.VISIBLE);
			wrongMark2.setVisibility(View.VISIBLE);
			wrongMark3.setVisibility(View.VISIBLE);
			break;
		}
	}

	// A question line is "question|answer1|...|answer5" plus one trailing character;
	// each answer may carry alternative spellings separated by "~".
	public void loadQuestion(){
		// Takes the line for the current round from the static QuestionData.lines, so round must
		// already hold a valid index into that array.
		rawLines[round] = QuestionData.lines[round];
		int i=0,barCount=0;
		// The loop stops one character short, so the trailing character is never read.
		// barPositions holds the "|" offsets from index 1 up. A line needs at least five bars,
		// and more than nine runs past the array. Example: "Q|A|B|C|D|E." gives bars at 1, 3, 5,
		// 7, 9.
		for(i=0;i<(rawLines[round].length()-1);i++){
			if(rawLines[round].substring(i, (i+1)).equals("|")){
				barCount++;
				barPositions[barCount]=i;
			}
		}
		// The question is everything before the first bar, and each answer lies between two bars.
		// The fifth answer runs up to, but not including, the trailing character.
		questions[round]=rawLines[round].substring(0,barPositions[1]);

		answerFields[1]=rawLines[round].substring((barPositions[1]+1),barPositions[2]);
		answerFields[2]=rawLines[round].substring((barPositions[2]+1),barPositions[3]);
		answerFields[3]=rawLines[round].substring((barPositions[3]+1),barPositions[4]);
		answerFields[4]=rawLines[round].substring((barPositions[4]+1),barPositions[5]);
		answerFields[5]=rawLines[round].substring((barPositions[5]+1),(rawLines[round].length()-1));

		// The three assignments sit inside the character loop, so they run on every step. The last
		// step decides the result. Example: "MOBIL~MOTOR" has one "~" at index 5. From i=5 onwards
		// answers="MOBIL", alternatives="MOTOR" and alternativesExtra="`". A field shorter than
		// two characters never enters the loop and keeps the previous round's values. A third "~"
		// matches no branch, so the values set at two "~" remain.
		for(int k=1;k<6;k++){
			int tildeCount=0;
			for(i=0;i<(answerFields[k].length()-1);i++){
				if(answerFields[k].substring(i, (i+1)).equals("~")){
					tildeCount++;
					tildeIndexes[tildeCount]=i;
				}
				if(tildeCount==2){
					answers[k]=answerFields[k].substring(0,tildeIndexes[1]);
					alternatives[k]=answerFields[k].substring((tildeIndexes[1]+1),(tildeIndexes[2]));
					alternativesExtra[k]=answerFields[k].substring((tildeIndexes[2]+1),(answerFields[k].length()));
				}
				if(tildeCount==1){
					answers[k]=answerFields[k].substring(0,tildeIndexes[1]);
					alternatives[k]=answerFields[k].substring((tildeIndexes[1]+1),(answerFields[k].length()));
					// "`" fills unused alternative slots. checkAnswer treats an alternative of
					// length 2 or less as absent when it formats the revealed text.
					alternativesExtra[k]="`";

				}
				if (tildeCount==0){
					answers[k]=answerFields[k];
					alternatives[k]="`";
					alternativesExtra[k]="`";
				}
			}
		}
		questionText.setText(questions[round]);
		generateScores();
		
		// A new round is written to tbl_survei only when the count taken in onCreate found no
		// saved rows. If saved rows exist, the board is restored from them instead.
		if(surveyRows==0){
			saveSurvey();
		}
	}


	/**
	 * Slots 1 to 4 get 32-36, 26-30, 17-21 and 11-15 points. On the first pass scores[5] is still
	 * 0, so it becomes 100 minus the sum of the first four, anywhere from -2 to 14. scores[4] is
	 * at least 11, so scores[4]<=scores[5] cannot hold while scores[5]<3, and the loop runs
	 * exactly once. Example: 34+28+19+13=94 gives scores[5]=6.
	 */
	public void generateScores(){
		for(int m=1;m<6;m++){
			scores[m]=0;	
		}

		while(scores[5]<3 &&(scores[4]<=scores[5] && scores[3]<=scores[5]) ){
			scores[1]=random.nextInt(5)+32;
			scores[2]=random.nextInt(5)+26;
			scores[3]=random.nextInt(5)+17;
			scores[4]=random.nextInt(5)+11;
			scores[5]=100-(scores[1]+scores[2]+scores[3]+scores[4]+scores[5]);
		}

		// A result of zero or less is replaced. Example: 36+30+21+13=100 gives 0, which becomes
		// scores[5]=2 and scores[4]=11.
		if(scores[5]<=0){
			scores[5]=2;
			scores[4]=scores[4]-2;
		}
	}

	/**
	 * Slots are tested in order 1 to 5 against the main spelling and both alternatives. equals is
	 * case-sensitive, so the stored spellings must be uppercase to match the uppercased guess.
	 * Only the first matching slot counts. A guess that matches an already revealed slot adds no
	 * points and no wrong mark, and it still goes down the matched path below.
	 */
	public void checkAnswer(){
		answerMissed=0;

		if(answers[1].equals(answer) || alternatives[1].equals(answer) || alternativesExtra[1].equals(answer)){
			if(answerText1.getText().equals(".....")){
				answerContainer1.startAnimation(correctAnim);
				scoreText.startAnimation(correctAnim);
				playCorrectSound();
				score=score+scores[1];
				correctCount++;
				scoreText.setText(""+score);
				// When a real alternative exists and the player typed something other than the
				// main spelling, both are shown. Example: main "MOBIL", typed "MOTOR" shows
				// "MOTOR/MOBIL".
				if((alternatives[1].length())>2){
					if(!answer.equals(answers[1])){
						answerText1.setText(answer+"/"+answers[1]);
					}else{
						answerText1.setText(answers[1]);
					}
				}else{
					answerText1.setText(answers[1]);
				}
				pointText1.setText(""+scores[1]);
			}						
		}else if(answers[2].equals(answer) || alternatives[2].equals(answer) || alternativesExtra[2].equals(answer)){
			if(answerText2.getText().equals(".....")){
				answerContainer2.startAnimation(correctAnim);
				scoreText.startAnimation(correctAnim);
				playCorrectSound();
				score=score+scores[2];
				correctCount++;
				scoreText.setText(""+score);
				if((alternatives[2].length())>2){
					if(!answer.equals(answers[2])){
						answerText2.setText(answer+"/"+answers[2]);
					}else{
						answerText2.setText(answers[2]);
					}

				}else{
					answerText2.setText(answers[2]);
				}
				pointText2.setText(""+scores[2]);
			}				
		}else if(answers[3].equals(answer) || alternatives[3].equals(answer) || alternativesExtra[3].equals(answer)){
			if(answerText3.getText().equals(".....")){
				answerContainer3.startAnimation(correctAnim);
				scoreText.startAnimation(correctAnim);
				playCorrectSound();
				score=score+scores[3];
				correctCount++;
				scoreText.setText(""+score);
				if((alternatives[3].length())>2){
					if(!answer.equals(answers[3])){
						answerText3.setText(answer+"/"+answers[3]);
					}else{
						answerText3.setText(answers[3]);
					}

				}else{
					answerText3.setText(answers[3]);
				}
				pointText3.setText(""+scores[3]);
			}		
		}else if(answers[4].equals(answer) || alternatives[4].equals(answer) || alternativesExtra[4].equals(answer)){
			if(answerText4.getText().equals(".....")){
				answerContainer4.startAnimation(correctAnim);
				scoreText.startAnimation(correctAnim);
				playCorrectSound();
				score=score+scores[4];
				correctCount++;
				scoreText.setText(""+score);
				if((alternatives[4].length())>2){
					if(!answer.equals(answers[4])){
						answerText4.setText(answer+"/"+answers[4]);
					}else{
						answerText4.setText(answers[4]);
					}
				}else{
					answerText4.setText(answers[4]);
				}
				pointText4.setText(""+scores[4]);
			}			
		}else if(answers[5].equals(answer) || alternatives[5].equals(answer) || alternativesExtra[5].equals(answer)){
			if(answerText5.getText().equals(".....")){
				answerContainer5.startAnimation(correctAnim);
				scoreText.startAnimation(correctAnim);
				playCorrectSound();
				score=score+scores[5];
				correctCount++;
				scoreText.setText(""+score);
				if((alternatives[5].length())>2){
					if(!answer.equals(answers[5])){
						answerText5.setText(answer+"/"+answers[5]);
					}else{
						answerText5.setText(answers[5]);
					}
				}else{
					answerText5.setText(answers[5]);
				}
				pointText5.setText(""+scores[5]);
			}			
		}else{
			// wrongAnswer starts its own timers, so hideSmallTimer is skipped below.
			answerMissed=1;
			wrongCount++;	
			wrongAnswer();
		}
		textBox.setText("");
		textBoxView.setText("");
		// In both paths the board, the counts and the score are then written to tbl_survei and
		// tbl_data, so a restart resumes from here.
		if(answerMissed==0){
			hideSmallTimer();
		}
		updateSurvey();
		saveScore(score,round);

	}

	/**
	 * Player data is reloaded first, so score and round come from tbl_data before the timer starts
	 * with arguments 6000 and 100.
	 */
	public void startThinkTimer(){
		loadPlayerData();
		thinkTimer=new ThinkTimer(this, 6000, 100).start();
	}

	/**
	 * Click handler that dispatches on the id of the pressed view.
	 */
	public void fungsi_tombol_game(View v) { 
		switch (v.getId()) {
		case R.id.tombol_submit:
			timerText.setText("0");
			// Assumes startAnswerTimer has already set waitTimer. Setting the field to null
			// afterwards makes cancelAllTimers skip it.
			waitTimer.cancel();
			waitTimer=null;
			hideKeyboard();
			submitButton.setEnabled(false);
			// An empty box counts as a miss straight away, without going through checkAnswer.
			if(textBox.length()>0){
				submitAnswer();
			}else{
				wrongCount++;	
				wrongAnswer();
			}
			break;
		case R.id.tombol_play_game:
			playButton.setVisibility(View.GONE);
			startBabak();
			break;
		case R.id.tombol_continue:
			babakLayout.setVisibility(View.VISIBLE);
			babakLayout.startAnimation(babakLeftCloseAnim);
			logoLayout.startAnimation(logoShowAnim);	
			continueButton.setVisibility(View.GONE);
			shareButton.setVisibility(View.GONE);
			shareButton.setClickable(false);
			continueButton.setClickable(false);
			// The two checks are exclusive. A score of zero or more clears the saved board and
			// starts the round-change timer. A negative score starts its own timer and leaves
			// tbl_survei as it is.
			if(score>=0){
				clearSurvey();
				babakChangeTimer=new BabakChangeTimer(this, 500, 100).start();
			}	
			if(score<0){
				negativeScoreTimer=new NegativeScoreTimer(this,500,1000).start();
			}	
			break;
		case R.id.tombol_share:
			shareApp();
			break;
		default:
			break;
		}
	}


	/**
	 * Submit is disabled here as well, so any path that hides the keyboard also blocks a second
	 * submit. getCurrentFocus can return null when no view has focus, which is why it is checked.
	 */
	public void hideKeyboard(){
		submitButton.setEnabled(false);
		// TYPE_NULL stops the box from taking keyboard input until the type is set again.
		textBox.setInputType(InputType.TYPE_NULL);
		View focusedView = getCurrentFocus();
		if (focusedView != null) {      
			inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);      
		}
	}

	/**
	 * The 21000 and 100 arguments go to AnswerTimer. The small timer layout is shown before the
	 * timer starts.
	 */
	public void startAnswerTimer(){
		loadPlayerData();
		smallTimerLayout.setVisibility(View.VISIBLE);
		waitTimer=new AnswerTimer(this,21000,100);
		waitTimer.start();
	}

	public void submitAnswer(){		
		smallTimerLayout.startAnimation(disappearAnim);	
		// The guess is uppercased before it is kept, so it can be compared with the stored
		// spellings in checkAnswer. The box is cleared before the survey timer starts.
		answer=(textBox.getText().toString()).toUpperCase();
		textBox.setText("");
		textBoxView.setText("");
		surveyPhase=1;
		surveyTimer = new SurveyTimer(this,8000, 100).start();
	}

	public void playCorrectSound(){
		player.release();
		player = MediaPlayer.create(this,R.raw.suara_benar);
		player.start();
	}

	/**
	 * The board is saved before the two timers start. submitTimer gets 1000 and tetotTimer gets
	 * 2000 as their first arguments.
	 */
	public void wrongAnswer(){
		smallTimerLayout.startAnimation(disappearAnim);
		tetotText.setVisibility(View.VISIBLE);
		tetotText.startAnimation(tetotAnim);
		playWrongSound();
		updateSurvey();
		submitTimer=new SubmitTimer(this,1000,100).start();
		tetotTimer=new TetotTimer(this,2000, 1000).start();
	}

	/**
	 * Hides the timer at once and starts the switch timer for the next step.
	 */
	public void hideSmallTimer(){
		smallTimerLayout.setVisibility(View.INVISIBLE);
		babakSwitchTimer=new SwitchTimer(this,2000, 1000).start();
	}

	public void reopenBabak(){
		openBabak();
	}

	/**
	 * Writes round+1 to tbl_data but leaves the round field unchanged. The field picks up the new
	 * value the next time loadPlayerData runs.
	 */
	public void saveNextBabak(){
		saveScore(score,round+1);
	}

	public void startBabak(){
		logoLayout.setVisibility(View.VISIBLE);
		logoLayout.startAnimation(logoHideAnim);
		babakLayout.startAnimation(babakLeftOpenAnim);
		babakText.setText("");
		babakOpenTimer=new BabakOpenTimer(this,500,100).start();
	}

	/**
	 * Clears babakLocked and closes the round panel with the close animation, then starts
	 * BabakCloseTimer with 3000 and 100.
	 */
	public void openBabak(){
		babakLocked=false;
		babakLayout.setVisibility(View.VISIBLE);
		babakLayout.startAnimation(babakLeftCloseAnim);
		logoLayout.startAnimation(logoShowAnim);	
		babakCloseTimer=new BabakCloseTimer(this,3000, 100).start();
	}
	
	/**
	 * Back runs leaveGame instead of the default behaviour, so timers are cancelled and the main
	 * menu opens. This activity is not finished here.
	 */
	@Override
	public void onBackPressed() {
		leaveGame();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_game_baru);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		dbHelper = new DatabaseHelper(this);    
		database = dbHelper.getWritableDatabase(); 
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		activity=this;
		questionText=(TextView)findViewById(R.id.soal);
		textBox=(EditText)findViewById(R.id.text_box);
		mainScroll=(ScrollView)findViewById(R.id.layout_utama_game);	
		inputMethodManager=(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		player=new MediaPlayer(); 
		textBoxView=(TextView)findViewById(R.id.text_box_textview);
		babakLabelText=(TextView)findViewById(R.id.text_babak);
		babakText=(TextView)findViewById(R.id.babak_ke_berapa);
		scoreText=(TextView)findViewById(R.id.text_score);
		timerText=(TextView)findViewById(R.id.text_timer);
		tetotText=(TextView)findViewById(R.id.tetot);	
		surveyProveText=(TextView)findViewById(R.id.survey_membuktikan);
		surveyBgLayout=(RelativeLayout)findViewById(R.id.survey_membuktikan_bg);
		adDelayText=(TextView)findViewById(R.id.jeda_iklan);
		submitButton=(Button)findViewById(R.id.tombol_submit);
		playButton=(Button)findViewById(R.id.tombol_play_game);
		numberText1=(TextView)findViewById(R.id.no_urut1);
		answerText1=(TextView)findViewById(R.id.text_jawaban1);
		pointText1=(TextView)findViewById(R.id.text_nilai1);
		numberText2=(TextView)findViewById(R.id.no_urut2);
		answerText2=(TextView)findViewById(R.id.text_jawaban2);
		pointText2=(TextView)findViewById(R.id.text_nilai2);
		numberText3=(TextView)findViewById(R.id.no_urut3);
		answerText3=(TextView)findViewById(R.id.text_jawaban3);
		pointText3=(TextView)findViewById(R.id.text_nilai3);
		numberText4=(TextView)findViewById(R.id.no_urut4);
		answerText4=(TextView)findViewById(R.id.text_jawaban4);
		pointText4=(TextView)findViewById(R.id.text_nilai4);
		numberText5=(TextView)findViewById(R.id.no_urut5);
		answerText5=(TextView)findViewById(R.id.text_jawaban5);
		pointText5=(TextView)findViewById(R.id.text_nilai5);
		usernameText=(TextView)findViewById(R.id.text_username);
		smallTimerText=(TextView)findViewById(R.id.text_timer_kecil);
		wrongMark1=(ImageView)findViewById(R.id.salah_1);
		wrongMark2=(ImageView)findViewById(R.id.salah_2);
		wrongMark3=(ImageView)findViewById(R.id.salah_3);
		ring1=(ImageView)findViewById(R.id.lingkar_1);
		ring2=(ImageView)findViewById(R.id.lingkar_2);
		timerSpin=(ImageView)findViewById(R.id.timer_putar);
		timerSpinSmall=(ImageView)findViewById(R.id.timer_putar_kecil);
		wrongMark1.setVisibility(View.INVISIBLE);
		wrongMark2.setVisibility(View.INVISIBLE);
		wrongMark3.setVisibility(View.INVISIBLE);
		questionData = new QuestionData();
		questionData.init();
		questionData.loadQuestions();
		totalRounds=QuestionData.total;
		correctAnim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_jawaban_benar);
		slideAnim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide);
		tetotAnim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_tetot);
		fadeOutAnim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_out);
		disappearAnim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.menghilang);
		babakRightOpenAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_babak_kanan_buka);
		babakRightCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_babak_kanan_tutup);
		babakLeftOpenAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_babak_kiri_buka);
		babakLeftCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_babak_kiri_tutup);
		ringLeftAnim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_putaran_ke_kiri);
		ringRightAnim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_putaran_ke_kanan);
		logoHideAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_hilangkan_logo_gerak);
		logoShowAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_munculkan_logo_gerak);
		timerSpinAnim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_timer_putar_20);
		timerSpinSmallAnim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_timer_putar_20_kecil);
		answerContainer1=(LinearLayout)findViewById(R.id.tempat_jawaban1);
		answerContainer2=(LinearLayout)findViewById(R.id.tempat_jawaban2);
		answerContainer3=(LinearLayout)findViewById(R.id.tempat_jawaban3);
		answerContainer4=(LinearLayout)findViewById(R.id.tempat_jawaban4);
		answerContainer5=(LinearLayout)findViewById(R.id.tempat_jawaban5);
		smallTimerLayout=(RelativeLayout)findViewById(R.id.timer_kecil);
		babakLayout=(RelativeLayout)findViewById(R.id.layout_babak_berganti);
		textBoxLayout=(RelativeLayout)findViewById(R.id.layout_tempat_jawaban_text_box);
		logoLayout=(RelativeLayout)findViewById(R.id.logo_gerak);
		continueButton=(Button) findViewById(R.id.tombol_continue);
		shareButton=(Button) findViewById(R.id.tombol_share);
		shareButton.setClickable(false);
		continueButton.setClickable(false);
		ring1.startAnimation(ringLeftAnim);
		ring2.startAnimation(ringRightAnim);
		timerSpin.startAnimation(timerSpinAnim);
		timerSpinSmall.startAnimation(timerSpinSmallAnim);

		Typeface myTypeface = Typeface.createFromAsset(getAssets(),"fonts/huruf.ttf");
		timerText.setTypeface(myTypeface);smallTimerText.setTypeface(myTypeface);playButton.setTypeface(myTypeface);babakText.setTypeface(myTypeface);continueButton.setTypeface(myTypeface);
		shareButton.setTypeface(myTypeface);submitButton.setTypeface(myTypeface);		
		textBox.addTextChangedListener(new AnswerTextWatcher(this));
		countSurveyRows();
		loadPlayerData();
		resetRound();
		if(surveyRows==0){
		loadQuestion();}
		logoLayout.setVisibility(View.VISIBLE);
		babakLayout.setVisibility(View.VISIBLE);
		// The two checks are exclusive. Once round reaches totalRounds, the play button is removed
		// and the end text is shown in place of a round number.
		if(round<totalRounds){
			playButton.setVisibility(View.VISIBLE);
			babakText.setText("Babak "+round);		
		}
		if(round>=totalRounds){
			playButton.setVisibility(View.GONE);
			babakText.setText("THE END"+"\n"+"Tunggu update-an selanjutnya ya");
		}
		interstitialAd = createInterstitialAd();
	    loadAdRequest();            
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().a();
		adView.a(adRequest);
		Log.d("kuda", "sat - 2 ");
	}

	@Override
	public void onDestroy() {
	super.onDestroy();
	player.release();
	Runtime.getRuntime().gc();
	}

	/**
	 * clearSurvey runs after openBabak, so the saved board is gone once the round panel closes.
	 */
	public void endBabak(){
		smallTimerLayout.setVisibility(View.INVISIBLE);
		openBabak();
		clearSurvey();
	}

	/**
	 * Reveals every slot with its points, whether or not it was guessed. A negative score is shown
	 * as 0, but the score field keeps its negative value.
	 */
	public void showSurveyResults(){
		textBoxLayout.setVisibility(View.GONE);
		answerText1.setText(answers[1]);
		answerText2.setText(answers[2]);
		answerText3.setText(answers[3]);
		answerText4.setText(answers[4]);
		answerText5.setText(answers[5]);
		pointText1.setText(""+scores[1]);
		pointText2.setText(""+scores[2]);
		pointText3.setText(""+scores[3]);
		pointText4.setText(""+scores[4]);
		pointText5.setText(""+scores[5]);	
		if(score<0){
			scoreText.setText("0");
		}else{
			scoreText.setText(""+score);
		}

		babakLayout.setVisibility(View.VISIBLE);
		babakText.setText("Inilah Hasil"+"\n"+"Surveinya");
		answerRevealTimer=new AnswerRevealTimer(this, 3000, 1000).start();
	}

	/**
	 * With several rows in tbl_data, the last row read wins. Columns 1 to 3 are stored as text and
	 * parsed as integers. A "`" in the name is shown as a space. The code expects at least one
	 * row, because username is used after the loop.
	 */
	public void loadPlayerData(){
		database = dbHelper.getWritableDatabase(); 
		cursor = database.rawQuery("SELECT * FROM tbl_data",null);
		while(cursor.moveToNext()){				
			username=cursor.getString(0);
			score=Integer.parseInt(cursor.getString(1));
			playCount=Integer.parseInt(cursor.getString(2));
			round=Integer.parseInt(cursor.getString(3));
		}
		cursor.close();
		usernameText.setText(username.replace("`", " "));
		scoreText.setText(""+score);
	}

	/**
	 * Uses its own helper and closes the connection when done, so later methods have to open
	 * database again before using it.
	 */
	public void countSurveyRows(){
		database = new DatabaseHelper(this).getWritableDatabase(); 
		cursor = database.rawQuery("SELECT * FROM tbl_survei",null);
		surveyRows=0;
		while(cursor.moveToNext()){			
			surveyRows++;
		}
		cursor.close();
		database.close();
	}

	/**
	 * Deletes every row in tbl_survei using the database field as it currently stands. It depends
	 * on an earlier call having left that field open.
	 */
	public void clearSurvey(){
		database.delete("tbl_survei",null,null);
	}


	/**
	 * resetRound runs first, so the board texts written here are the "....." blanks. One row is
	 * written per slot, numbered 1 to 5, each with that slot's points and spellings. The wrong
	 * count, correct count and points columns start at '0'.
	 */
	public void saveSurvey(){
		resetRound();
		database = dbHelper.getWritableDatabase(); 
		for(int i=1;i<6;i++){
			String query = "Insert Into tbl_survei (nomor,soal,jawaban1,jawaban2,jawaban3,jawaban4,jawaban5,nilai,babak,salah,benar,point,jawaban_versi1,jawaban_versi2,jawaban_versi3)"
					+" Values (?,?,?,?,?,?,?,?,?,'0','0','0',?,?,?)";
			database.execSQL(query, new Object[]{i, questionText.getText(), answerText1.getText(), answerText2.getText(), answerText3.getText(), answerText4.getText(), answerText5.getText(),
					scores[i], String.valueOf(round), answers[i], alternatives[i], alternativesExtra[i]});					
		}
	}
	

	/**
	 * Updates every row of the current round. The board texts and counts are the same across the
	 * five rows, and babak is matched as a string.
	 */
	public void updateSurvey(){
		database = dbHelper.getWritableDatabase(); 
		String query="Update tbl_survei set jawaban1 =?,jawaban2 =?,jawaban3 =?,jawaban4 =?,jawaban5 =?,salah =?,benar =? WHERE babak = ?";
		database.execSQL(query, new Object[]{answerText1.getText(), answerText2.getText(), answerText3.getText(), answerText4.getText(), answerText5.getText(),
				String.valueOf(wrongCount), String.valueOf(correctCount), String.valueOf(round)});		
	}


	
	public void loadSurveyResults(){

		database = dbHelper.getWritableDatabase(); 
		// If tbl_survei is empty, the loop does nothing and the board keeps whatever resetRound
		// set.
		cursor = database.rawQuery("SELECT * FROM tbl_survei ORDER BY nilai DESC",null);
		while(cursor.moveToNext()){

			// Column indexes assume tbl_survei columns in the insert order of saveSurvey, with
			// nomor first. Each row goes back to its own slot, nomor: the fifth score can be above
			// the fourth, so the nilai order is not the slot order. The board text and the wrong
			// and correct counts are taken from slot 1's row only.
			int i=Integer.parseInt(cursor.getString(0));
			scores[i]=Integer.parseInt(cursor.getString(7));
			answers[i]=cursor.getString(12);
			alternatives[i]=cursor.getString(13);
			alternativesExtra[i]=cursor.getString(14);
			questionText.setText(cursor.getString(1));
			if(i==1){

				wrongCount=Integer.parseInt(cursor.getString(9));
				correctCount=Integer.parseInt(cursor.getString(10));
				answerText1.setText(cursor.getString(2));
				answerText2.setText(cursor.getString(3));
				answerText3.setText(cursor.getString(4));
				answerText4.setText(cursor.getString(5));
				answerText5.setText(cursor.getString(6));

			}
		}
		cursor.close();
		// Points are shown only for slots whose answer text is not the "....." marker, so hidden
		// answers stay without points.
		if(!answerText1.getText().equals(".....")){
		pointText1.setText(""+scores[1]);}
		if(!answerText2.getText().equals(".....")){
		pointText2.setText(""+scores[2]);}
		if(!answerText3.getText().equals(".....")){
		pointText3.setText(""+scores[3]);}
		if(!answerText4.getText().equals(".....")){
		pointText4.setText(""+scores[4]);}
		if(!answerText5.getText().equals(".....")){
		pointText5.setText(""+scores[5]);}
		showWrongMarks();
	}


	public void openMainMenu(){
		// FLAG_ACTIVITY_NEW_TASK is added to the intent before the main activity is started.
		mainIntent= new Intent(Game_baru.this, MainActivity.class);         
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		startActivity(mainIntent);
	}

	/**
	 * Each timer field is null until its timer is first created, so each one is checked before
	 * cancel. Cancelling a timer that has already finished does no harm.
	 */
	public void cancelAllTimers(){		
		if(waitTimer!=null){
			Log.d("kuda", "waktu tunggu sedang berjalan");
			waitTimer.cancel();}
		if(babakChangeTimer!=null){
			Log.d("kuda", "waktu ganti babak sedang berjalan");
			babakChangeTimer.cancel();
		}
		if(surveyTimer!=null){
			Log.d("kuda", "waktu survey sedang berjalan");
			surveyTimer.cancel();
		}
		if(tetotTimer!=null){
			Log.d("kuda", "waktu anim tetot sedang berjalan");
			tetotTimer.cancel();
		}
		if(babakSwitchTimer!=null){
			Log.d("kuda", "waktu ganti babak sedang berjalan");
			babakSwitchTimer.cancel();
		}
		if(babakOpenTimer!=null){
			Log.d("kuda", "waktu buka babak sedang berjalan");
			babakOpenTimer.cancel();
		}
		if(babakCloseTimer!=null){
			Log.d("kuda", "waktu tutup babak sedang berjalan");
			babakCloseTimer.cancel();
		}
		if(answerRevealTimer!=null){
			Log.d("kuda", "waktu kasih tau jawaban sedang berjalan");
			answerRevealTimer.cancel();
		}
		if(thinkTimer!=null){
			Log.d("kuda", "waktu mikir sedang berjalan");
			thinkTimer.cancel();	
		}
		if(negativeScoreTimer!=null){
			negativeScoreTimer.cancel();
		}
		if(submitTimer!=null){
			submitTimer.cancel();
		}
	}

}
