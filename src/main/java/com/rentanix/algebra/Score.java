/*
 * Shows the result of the finished round: the score as score/numberOfQuestions, read from
 * GameActivity's static fields, and a grade with a matching trophy image and text colour.
 */
package com.rentanix.algebra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

public class Score extends Activity {
	TextView tvgrade, tvscore;
	ImageView trophy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score);

		tvgrade = findViewById(R.id.tv_grade);
		tvscore = findViewById(R.id.tv_score);
		trophy = findViewById(R.id.trophy);

		// GetGrade also sets the trophy and both text colours, so it must run after the three
		// views are looked up.
		tvgrade.setText(GetGrade());
		tvscore.setText(String.valueOf(GameActivity.score) + "/"
				+ String.valueOf(GameActivity.numberOfQuestions));
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(this, MainActivity.class);
		// CLEAR_TOP returns to an existing menu and drops the activities above it, so back does
		// not lead into the finished game.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

	private String GetGrade() {

		String grade;
		// Float division then truncation to a whole percentage: 13 of 15 gives 0.8667, so 86 and
		// grade A; 11 of 15 gives 73, so C.
		float aux = (float) GameActivity.score / GameActivity.numberOfQuestions;
		int average = (int) (aux * 100.0);
		Log.d("DBG", "Average:" + average);
		// Thresholds are 85, 75 and 65; below 65 a message replaces the letter, with no trophy,
		// red text and a smaller size so it fits.
		if (average >= 85) {
			grade = "A";
			trophy.setImageDrawable(getResources().getDrawable(R.drawable.gold));
			tvgrade.setTextColor(getResources().getColor(R.color.gold));
			tvscore.setTextColor(getResources().getColor(R.color.gold));
		} else if (average >= 75) {
			grade = "B";
			trophy.setImageDrawable(getResources().getDrawable(R.drawable.silver));
			tvgrade.setTextColor(getResources().getColor(R.color.silver));
			tvscore.setTextColor(getResources().getColor(R.color.silver));
		} else if (average >= 65) {
			grade = "C";
			trophy.setImageDrawable(getResources().getDrawable(R.drawable.bronze));
			tvgrade.setTextColor(getResources().getColor(R.color.bronze));
			tvscore.setTextColor(getResources().getColor(R.color.bronze));
		} else {
			grade = "Please work hard to improve and get grades!";
			trophy.setImageDrawable(getResources().getDrawable(R.drawable.no_trophy));
			tvgrade.setTextColor(getResources().getColor(R.color.red));
			tvscore.setTextColor(getResources().getColor(R.color.red));
			tvgrade.setTextSize(17);
		}

		return grade;
	}


}
