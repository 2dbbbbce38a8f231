/*
 * Shows the start menu and wires four text views to listeners: start opens GameActivity, settings
 * opens SettingsActivity, email opens a chooser for a plain-text feedback message, and exit
 * finishes this activity.
 */
package com.rentanix.algebra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class MainActivity extends Activity {
	/**
	 * Set to this in onCreate so the anonymous listeners below can start activities and finish the
	 * menu.
	 */
	Activity ctx;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ctx=this;
		setContentView(R.layout.activity_main);
		TextView tvs = findViewById(R.id.startButton);
		TextView tvse = findViewById(R.id.settingsButton);
		TextView tvex = findViewById(R.id.exitButton);
		TextView tvem = findViewById(R.id.emailButton);
		tvs.setOnClickListener(startListener());
		tvse.setOnClickListener(settingsListener());
		tvem.setOnClickListener(emailListener());
		tvex.setOnClickListener(exitListener());
	}
	
	private View.OnClickListener emailListener(){
		
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_SEND with type text/plain and EXTRA_EMAIL as a string array lets the user
				// pick a mail app through the chooser, with the subject prefilled.
				Intent emailIntent = new Intent(Intent.ACTION_SEND);

				String aEmailList[] = { "feedback@mail.example", "" };

				emailIntent.setType("text/plain");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						aEmailList);
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Suggestions/Complaints");
				MainActivity.this.startActivity(Intent.createChooser(emailIntent,
						"Send email..."));
			}
		};
	}
	
	private View.OnClickListener exitListener(){
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Finishes only this menu activity.
				ctx.finish();
			}
		};
	}
	
	private View.OnClickListener settingsListener(){
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(ctx, SettingsActivity.class);
				ctx.startActivity(myIntent);
			}
		};
	}
	
	private View.OnClickListener startListener(){
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(ctx, GameActivity.class);
				ctx.startActivity(myIntent);
			}
		};
	}

}
