/*
 * Runs one arithmetic quiz round. onCreate reads the settings store for the enabled operations,
 * whether subtraction may go negative, whether division yields decimals, how many questions to ask
 * and the operand bound. LoadQuestionAnswer then builds a question and fills four answer buttons.
 * Each press goes through onClick to checkAnswer, which plays a sound and sets the face image;
 * onClick then loads the next question or, after the last one, opens Score and finishes. The
 * static score and numberOfQuestions fields carry the result over to Score, and the danswer
 * sentinel tells integer questions from decimal ones.
 */
package com.rentanix.algebra;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class GameActivity extends Activity implements View.OnClickListener {
	Random ran;
	/**
	 * Starts at 0 and is incremented at the top of each LoadQuestionAnswer, so the first question
	 * shows as 1.
	 */
	int questionCounter;
	TextView questionNumber;
	TextView ques;
	Button option1;
	Button option2;
	Button option3;
	Button option4;
	int radioButtonIdNB;
	int radioButtonIdNQ;
	/**
	 * Questions still to answer, counting the one on screen; onClick ends the round when a press
	 * arrives while it is 1.
	 */
	int numberOfQuestionTracker = 0;
	/**
	 * Static so Score can read them after this activity finishes; onCreate resets score to 0 for
	 * each new round.
	 */
	public static int score = 0;
	public static int numberOfQuestions = 0;
	String func = "";
	/**
	 * Letters of the enabled operations ("a", "s", "m", "d"), each at most once.
	 */
	ArrayList<String> function = new ArrayList<String>();
	int opt1, opt2, opt3, answer, quesPart1, quesPart2;
	// danswer holds -99999999 while no decimal answer is pending
	double dopt1, dopt2, dopt3 = 0, danswer = -99999999;
	ImageView smille;
	int numbersBetween;
	MediaPlayer mp;
	Boolean negNumber;
	Boolean decPlaces;
	Boolean doubleBackToExitPressedOnce = false;
	
	private static SharedPreferences pref = null;

	private void playSound(int id) {
		if (mp != null) {
			try {
				if (mp.isPlaying()) {
					mp.seekTo(mp.getDuration());
				}
			} catch (IllegalStateException e) {
				Log.d("DBG", "MP valid but released");
			}
		}

		// A new player is made for every sound and the completion listener stops and releases it,
		// so mp can already be released on the next call, which the catch above absorbs.
		mp = MediaPlayer.create(getApplicationContext(), id);
		mp.start();

		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.stop();
				mp.release();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);

		ran = new Random();
		func = "";
		score = 0;
		doubleBackToExitPressedOnce = false;
		pref = getSharedPreferences(Constants.PREF_SETTINGS, MODE_PRIVATE);
		GetAllFunctionValues();
		// With no operation enabled in settings, the round falls back to addition only.
		if (function.size() == 0) {
			function.add("a");
		}
		GetNegNumberAndDecPlaces();
		smille = findViewById(R.id.gameSmille);

		// NQ and NB hold radio button ids, not numbers; GetValue turns them into the question
		// count and operand bound, by default 15 questions with operands below 10.
		radioButtonIdNQ = pref.getInt("NQ", R.id.rb_15);
		radioButtonIdNB = pref.getInt("NB", R.id.rb_0to10);

		numberOfQuestions = GetValue(radioButtonIdNQ);
		numberOfQuestionTracker = numberOfQuestions;
		numbersBetween = GetValue(radioButtonIdNB);

		ques = findViewById(R.id.question);
		option1 = findViewById(R.id.answer_option1);
		option2 = findViewById(R.id.answer_option2);
		option3 = findViewById(R.id.answer_option3);
		option4 = findViewById(R.id.answer_option4);
		questionNumber = findViewById(R.id.question_number);

		option1.setOnClickListener(this);
		option2.setOnClickListener(this);
		option3.setOnClickListener(this);
		option4.setOnClickListener(this);
		LoadQuestionAnswer();

	}

	public void LoadQuestionAnswer() {

		questionCounter++;
		questionNumber.setText(String.valueOf(questionCounter));

		func = GetFunction();
		Log.d("DBG", "" + numbersBetween);
		// nextInt gives 0 to numbersBetween - 1, so the 0-10 setting yields operands 0..9.
		quesPart1 = ran.nextInt(numbersBetween);
		quesPart2 = ran.nextInt(numbersBetween);

		// When negative results are off, swapping keeps the difference at zero or above, e.g. 3 -
		// 7 becomes 7 - 3.
		if (func == "-" && negNumber == false && quesPart2 > quesPart1) {
			int x;
			x = quesPart1;
			quesPart1 = quesPart2;
			quesPart2 = x;
		}

		if (func == "/" && decPlaces == false) {
			ArrayList<Integer> divisibleNumbers = new ArrayList<Integer>();
			// The dividend is drawn from 2 to numbersBetween, and the divisor is picked from its
			// divisors so the quotient is whole.
			quesPart1 = ran.nextInt((numbersBetween - 2) + 1) + 2;
			// Every entry divides quesPart1, and quesPart1 itself is always reached and added, so
			// the list is never empty; because of the extra i++, 12 gives [2, 4, 6, 12].
			for (int i = 2; i <= quesPart1; i++) {
				if (quesPart1 % i == 0) {
					divisibleNumbers.add(i);
					i++;
				}
			}
			Collections.shuffle(divisibleNumbers);
			quesPart2 = divisibleNumbers.iterator().next();
		}

		if (func == "/" && decPlaces == true) {
			// Both operands run from 1 to numbersBetween, never 0, and are ordered so the quotient
			// is at least 1, e.g. 3 and 7 give 7/3 = 2.33.
			quesPart1 = ran.nextInt((numbersBetween - 1) + 1) + 1;
			quesPart2 = ran.nextInt((numbersBetween - 1) + 1) + 1;

			if (quesPart2 > quesPart1) {
				int x;
				x = quesPart1;
				quesPart1 = quesPart2;
				quesPart2 = x;
			}
		}

		ques.setText(quesPart1 + func + quesPart2);
		if (func == "/" && decPlaces == true) {
			danswer = GetDAnswer(quesPart1, func, quesPart2);
			// Wrong choices come from [0, answer), [answer+1, answer+8) and [answer+8, answer+31),
			// since GetDoubleRandom spans max - min + 1 from min.
			dopt1 = GetDoubleRandom(0, danswer - 1);
			dopt2 = GetDoubleRandom(danswer + 1, danswer + 7);
			dopt3 = GetDoubleRandom(danswer + 8, danswer + 30);
			SetDAnswers(dopt1, dopt2, dopt3, danswer);
		} else {
			answer = GetAnswer(quesPart1, func, quesPart2);
			// opt1 lies below the answer (0..answer-1, or answer-7..answer-1 when the answer is 0
			// or less), opt2 is 1 to 7 above and opt3 8 to 30 above, so none equals the answer or
			// another option; for 12 that is 0..11, 13..19 and 20..42.
			opt1 = GetRandom(answer > 0 ? 0 : answer - 7, answer - 1);
			opt2 = GetRandom(answer + 1, answer + 7);
			opt3 = GetRandom(answer + 8, answer + 30);
			
			SetAnswers(opt1, opt2, opt3, answer);
		}
	}

	@Override
	public void onClick(View v) {
		Boolean correctAnswer = false;
		switch (v.getId()) {
		case R.id.answer_option1:
			correctAnswer = checkAnswer(option1.getText(), correctAnswer);
			break;
		case R.id.answer_option2:
			correctAnswer = checkAnswer(option2.getText(), correctAnswer);
			break;
		case R.id.answer_option3:
			correctAnswer = checkAnswer(option3.getText(), correctAnswer);
			break;
		case R.id.answer_option4:
			correctAnswer = checkAnswer(option4.getText(), correctAnswer);
			break;
		default:
			correctAnswer = false;
			break;
		}
		Log.d("Correct Answer:", String.valueOf(correctAnswer));
		if (correctAnswer) {
			smille.setImageResource(R.drawable.smile);
		} else
			smille.setImageResource(R.drawable.sad);

		// With 15 questions the tracker starts at 15, so the 15th press takes the else branch.
		if (numberOfQuestionTracker > 1) {
			if (correctAnswer) {
				score++;
			}
			numberOfQuestionTracker--;
			LoadQuestionAnswer();
		} else {
			if (correctAnswer) {
				score++;
			}
			correctAnswer = false;
			// Score reads the static score and numberOfQuestions, so score is updated before Score
			// starts.
			Intent myIntent = new Intent(GameActivity.this, Score.class);
			GameActivity.this.startActivity(myIntent);
			finish();
		}

	}

	private Boolean checkAnswer(CharSequence option, Boolean correctAnswer) {

		// The sentinel marks an integer question, whose button text is compared with the answer as
		// a plain integer string.
		if (danswer == -99999999) {
			if (option.toString().equals(Integer.toString(answer))) {
				correctAnswer = true;
				playSound(R.raw.success);
			} else {
				playSound(R.raw.error);
				smille.setImageResource(R.drawable.sad);
			}
		} else {
			// Uses the same "#.00" pattern as setDData, so button text and answer string match
			// exactly, e.g. 7/3 shows and compares as "2.33".
			DecimalFormat df = new DecimalFormat("#.00");

			Log.d("number AAAAAAAAAAAAAAAA:", (option) + "=====" + df.format(danswer));
			Log.d("number Equalityyyyyy:", (option.toString() == df.format(danswer))+"") ;
			if (option.toString().equals(df.format(danswer))) {
				correctAnswer = true;
				playSound(R.raw.success);
			} else {
				playSound(R.raw.error);
				smille.setImageResource(R.drawable.sad);
			}
			// Reset after every decimal check so a following integer question is compared as an
			// integer; LoadQuestionAnswer sets it again for the next decimal question.
			danswer = -99999999;
		}
		return correctAnswer;
	}

	private String GetFunction() {

		String returnValue;
		if (function.isEmpty()) {
			function.add("a");
		}
		// Shuffling and taking the first entry picks one enabled operation at random; the letter
		// becomes the symbol shown in the question and matched by GetAnswer and GetDAnswer.
		Collections.shuffle(function);
		returnValue = function.iterator().next();

		if (returnValue == "a") {
			returnValue = "+";
		} else if (returnValue == "s") {
			returnValue = "-";
		} else if (returnValue == "m") {
			returnValue = "X";
		} else if (returnValue == "d") {
			returnValue = "/";
		}
		return returnValue;
	}

	/**
	 * For "/", the result is integer division; the quotient is exact only when quesPart2 divides
	 * quesPart1.
	 */
	private int GetAnswer(int quesPart1, String func, int quesPart2) {

		int ans = 0;
		if (func == "+") {
			ans = quesPart1 + quesPart2;
		}
		if (func == "-") {
			ans = quesPart1 - quesPart2;
		}
		if (func == "X") {
			ans = quesPart1 * quesPart2;
			Log.d("Answer", ""+ans);
			Log.d("Q1", ""+quesPart1);
			Log.d("Q2", ""+quesPart2);
		}
		if (func == "/") {
			ans = quesPart1 / quesPart2;
		}
		return ans;
	}

	private double GetDAnswer(int quesPart1, String func, int quesPart2) {

		double ans = 0;
		if (func == "/") {

			ans = ((quesPart1 * 1.0) / quesPart2);

		}
		return ans;
	}

	private void SetAnswers(int opt1, int opt2, int opt3, int answer) {
		// GetRandom is inclusive at both ends, so pos is 0..4 and all five layouts occur; the
		// answer lands on button 4, 3, 2, 4 or 1 respectively.
		int pos = GetRandom(0, 4);
		switch (pos) {
		case 0:
			setData(opt1, opt2, opt3, answer);
			break;
		case 1:
			setData(opt2, opt1, answer, opt3);
			break;
		case 2:
			setData(opt1, answer, opt2, opt3);
			break;
		case 3:
			setData(opt1, opt3, opt2, answer);
			break;
		default:
			setData(answer, opt3, opt2, opt1);
			break;
		}

	}

	private void setData(int op1, int op2, int op3, int op4) {
		option1.setText(String.valueOf(op1));
		option2.setText(String.valueOf(op2));
		option3.setText(String.valueOf(op3));
		option4.setText(String.valueOf(op4));

	}

	private void SetDAnswers(double dopt1, double dopt2, double dopt3,
			double answer) {
		int pos = GetRandom(0, 4);
		switch (pos) {
		case 0:
			setDData(dopt1, dopt2, dopt3, answer);
			break;
		case 1:
			setDData(dopt2, dopt1, answer, dopt3);
			break;
		case 2:
			setDData(dopt1, answer, dopt2, dopt3);
			break;
		case 3:
			setDData(dopt1, dopt3, dopt2, answer);
			break;
		default:
			setDData(answer, dopt3, dopt2, dopt1);
			break;
		}

	}

	private void setDData(double op1, double op2, double op3, double op4) {

		DecimalFormat df = new DecimalFormat("#.00");
		option1.setText(df.format(op1));

		option2.setText(df.format(op2));
		option3.setText(df.format(op3));
		option4.setText(df.format(op4));

	}

	/**
	 * Returns a value in [min, max]: for (0, 4), n is 5 and Math.random() * 5 truncates to 0..4.
	 */
	public int GetRandom(int min, int max) {
		int n = max - min + 1;
		int i = (int) (Math.random() * n);
		return min + i;
	}

	/**
	 * Returns min plus n times a value in [0, 1), so the result lies in [min, max + 1); for (0,
	 * answer - 1) that is [0, answer).
	 */
	public double GetDoubleRandom(double min, double max) {
		double n = max - min + 1;
		double i = ran.nextDouble();
		return min + (n * i);
	}

	/**
	 * Syncs the list with the four checkbox flags, adding each checked letter once and removing
	 * each unchecked one; an unset flag counts as unchecked.
	 */
	private void GetAllFunctionValues() {

		if (pref.getBoolean("cb_add", false) == true
				&& function.contains("a") == false) {
			function.add("a");
		}
		if (pref.getBoolean("cb_subtract", false) == true
				&& function.contains("s") == false) {
			function.add("s");
		}
		if (pref.getBoolean("cb_multiply", false) == true
				&& function.contains("m") == false) {
			function.add("m");
		}
		if (pref.getBoolean("cb_divide", false) == true
				&& function.contains("d") == false) {
			function.add("d");
		}

		if (pref.getBoolean("cb_add", false) == false
				&& function.contains("a") == true) {
			function.remove("a");
		}
		if (pref.getBoolean("cb_subtract", false) == false
				&& function.contains("s") == true) {
			function.remove("s");
		}
		if (pref.getBoolean("cb_multiply", false) == false
				&& function.contains("m") == true) {
			function.remove("m");
		}
		if (pref.getBoolean("cb_divide", false) == false
				&& function.contains("d") == true) {
			function.remove("d");
		}

	}

	private void GetNegNumberAndDecPlaces() {
		if (pref.getBoolean("cb_negNumber", false) == true) {
			negNumber = true;
		} else {
			negNumber = false;
		}

		if (pref.getBoolean("cb_decPlaces", false) == true) {
			decPlaces = true;
		} else {
			decPlaces = false;
		}

	}

	/**
	 * Serves both radio groups: rb_25 and rb_0to25 both give 25, and an id matching none gives 0.
	 */
	private int GetValue(int id) {
		int val = 0;
		if (id == R.id.rb_15) {
			val = 15;
		}
		if (id == R.id.rb_25) {
			val = 25;
		}
		if (id == R.id.rb_50) {
			val = 50;
		}
		if (id == R.id.rb_0to10) {
			val = 10;
		}
		if (id == R.id.rb_0to25) {
			val = 25;
		}
		if (id == R.id.rb_0to50) {
			val = 50;
		}
		return val;
	}

	
	@Override
	public void onBackPressed() {
		// The first press only shows a toast and arms the flag; a second press within 2000 ms runs
		// the normal back handling and leaves the round without showing Score.
		if(doubleBackToExitPressedOnce){
			super.onBackPressed();
		}
		else {
		doubleBackToExitPressedOnce = true;
		Toast.makeText(this, "Please click BACK again to exit",
				Toast.LENGTH_SHORT).show();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				doubleBackToExitPressedOnce = false;
			}
		}, 2000);
		}
	}
	
	
}
