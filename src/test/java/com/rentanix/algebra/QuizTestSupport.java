package com.rentanix.algebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Shared steps of the tests: the device's part of playing sounds, following a click to the screen
 * it starts, and reading or pressing the quiz's views.
 */
final class QuizTestSupport {

	/**
	 * The whole text is digits, one of -, +, X or /, then digits, with no spaces, sign or point:
	 * "12X3" matches, "-4+2" and "1.5/3" do not.
	 */
	private static final Pattern QUESTION = Pattern.compile("(\\d+)([-+X/])(\\d+)");

	private QuizTestSupport() {
	}

	/** What MediaPlayer.create opens for a raw resource of the app. */
	static DataSource sound(int rawId) {
		return DataSource.toDataSource("android.resource://"
				+ RuntimeEnvironment.getApplication().getPackageName() + "/" + rawId);
	}

	/** Registers the app's clips as playable media, as a real device would find them. */
	static void registerSounds() {
		for (int id : new int[] { R.raw.success, R.raw.error }) {
			// A 200 ms clip that is ready at once, so the player has something to play without
			// waiting.
			ShadowMediaPlayer.addMediaInfo(sound(id), new ShadowMediaPlayer.MediaInfo(200, 0));
		}
	}

	/** Clicks a view of the activity and starts the activity that the click asked for. */
	static <T extends Activity> T follow(Activity from, int viewId, Class<T> expected) {
		from.findViewById(viewId).performClick();
		Intent started = shadowOf(from).getNextStartedActivity();
		assertNotNull(started);
		assertEquals(expected.getName(), started.getComponent().getClassName());
		// Built from the started intent, so any extras the click put on it reach the new activity.
		return Robolectric.buildActivity(expected, started).setup().get();
	}

	static String text(Activity activity, int viewId) {
		return ((TextView) activity.findViewById(viewId)).getText().toString();
	}

	/** The shown question split into first number, operator and second number. */
	static Matcher question(GameActivity game) {
		String question = text(game, R.id.question);
		Matcher m = QUESTION.matcher(question);
		// matches needs the whole text, not a part of it, and the failure message shows the text.
		assertTrue(question, m.matches());
		return m;
	}

	/** The first answer button whose text is, or with showing false is not, the given text. */
	static Button option(GameActivity game, String text, boolean showing) {
		for (Button button : new Button[] { game.option1, game.option2, game.option3, game.option4 }) {
			// Comparing with showing turns the same loop into either find-this or find-any-other.
			if (button.getText().toString().equals(text) == showing) {
				return button;
			}
		}
		// Null when no button qualifies; press turns that into a failed assertion.
		return null;
	}

	/** Presses the button with the given answer, which must be among the four options. */
	static void press(GameActivity game, String answer) {
		Button button = option(game, answer, true);
		assertNotNull("no option shows " + answer, button);
		button.performClick();
	}
}
