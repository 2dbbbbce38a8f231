/*
 * Robolectric test showing that quiz options chosen on the settings screen are kept when the
 * screen is opened again and that the quiz follows them. Every screen is reached from one home
 * activity through QuizTestSupport.follow, in the same order a user would go.
 */
package com.rentanix.algebra;

import static com.rentanix.algebra.QuizTestSupport.follow;
import static com.rentanix.algebra.QuizTestSupport.question;
import static com.rentanix.algebra.QuizTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CompoundButton;

import java.util.regex.Matcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen: it restores and saves the quiz options, and the quiz follows them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	/**
	 * All twelve choosable options, so assertChosen can check both the ones that must be on and
	 * the ones that must be off.
	 */
	private static final int[] OPTIONS = { R.id.rb_15, R.id.rb_25, R.id.rb_50, R.id.rb_0to10,
			R.id.rb_0to25, R.id.rb_0to50, R.id.cb_add, R.id.cb_subtract, R.id.cb_multiply,
			R.id.cb_divide, R.id.cb_negNumber, R.id.cb_decPlaces };

	/** Checks that exactly the given options are chosen on the screen. */
	private static void assertChosen(SettingsActivity settings, int... chosen) {
		// For each option, it is expected to be on only if its id appears in the chosen list; the
		// resource entry name labels any failure.
		for (int id : OPTIONS) {
			boolean expected = false;
			for (int c : chosen) {
				expected |= c == id;
			}
			assertEquals(settings.getResources().getResourceEntryName(id), expected,
					((CompoundButton) settings.findViewById(id)).isChecked());
		}
	}

	@Test
	public void choicesAreRestoredAndTheQuizFollowsThem() {
		QuizTestSupport.registerSounds();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		SettingsActivity settings = follow(home, R.id.settingsButton, SettingsActivity.class);
		// With nothing saved yet, the screen shows 15 questions, the 0 to 10 range and addition.
		assertChosen(settings, R.id.rb_15, R.id.rb_0to10, R.id.cb_add);

		// The radio buttons replace the default choices; the checkboxes turn options on, and the
		// last click turns addition off.
		for (int id : new int[] { R.id.rb_25, R.id.rb_0to50, R.id.cb_subtract, R.id.cb_decPlaces,
				R.id.cb_add }) {
			settings.findViewById(id).performClick();
		}
		// A new settings screen shows the choices without any save step, so each click must
		// already have stored its choice.
		assertChosen(follow(home, R.id.settingsButton, SettingsActivity.class), R.id.rb_25,
				R.id.rb_0to50, R.id.cb_subtract, R.id.cb_decPlaces);

		GameActivity game = follow(home, R.id.startButton, GameActivity.class);
		for (int n = 1; n <= 25; n++) {
			assertEquals(String.valueOf(n), text(game, R.id.question_number));
			Matcher m = question(game);
			assertEquals("-", m.group(2));
			// The 0 to 50 range keeps every operand below 50.
			assertTrue(m.group(), Integer.parseInt(m.group(1)) < 50 && Integer.parseInt(m.group(3)) < 50);
			// Any button will do, because the test checks only the question count and the
			// hand-over to Score.
			game.option1.performClick();
		}
		assertEquals(Score.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}
}
