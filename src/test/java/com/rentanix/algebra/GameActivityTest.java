/*
 * Robolectric tests that play the quiz screen through its four answer buttons and check the result
 * after each one. Each test writes the quiz settings into the app's shared preferences before the
 * activity is built, because the activity reads them when it is set up. The static
 * GameActivity.score carries the result from one quiz to the Score screen. The QuizTestSupport
 * helpers split the shown question into its numbers, and the tests then press the button showing
 * the answer worked out from them.
 */
package com.rentanix.algebra;

import static com.rentanix.algebra.QuizTestSupport.follow;
import static com.rentanix.algebra.QuizTestSupport.option;
import static com.rentanix.algebra.QuizTestSupport.press;
import static com.rentanix.algebra.QuizTestSupport.question;
import static com.rentanix.algebra.QuizTestSupport.sound;
import static com.rentanix.algebra.QuizTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import java.text.DecimalFormat;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The quiz: questions by the settings, scoring, sounds, the hand-over to Score and back. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * Every answer plays one of the two clips, so the shadow media player must know them before
	 * any test runs.
	 */
	@Before
	public void registerSounds() {
		QuizTestSupport.registerSounds();
	}

	/**
	 * Returns the drawable resource that the feedback image was built from, for comparison with
	 * R.drawable.smile or R.drawable.sad.
	 */
	private static int smileyOf(GameActivity game) {
		return shadowOf(((ImageView) game.findViewById(R.id.gameSmille)).getDrawable())
				.getCreatedFromResId();
	}

	/** Starts a quiz with only the given boolean settings switched on. */
	private static GameActivity quizWith(String... switchedOn) {
		// clear() drops settings left behind by an earlier test, so any key not passed stays unset
		// and falls back to the activity's default; for example, quizWith("cb_divide") leaves
		// division as the only operation.
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
				.getSharedPreferences(Constants.PREF_SETTINGS, Context.MODE_PRIVATE).edit().clear();
		for (String key : switchedOn) {
			editor.putBoolean(key, true);
		}
		editor.commit();
		// setup() runs the whole start-up, so the first question is already shown when the
		// activity is returned.
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	@Test
	public void defaultQuizScoresRightAnswersAndHandsOverToScore() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		GameActivity game = follow(home, R.id.startButton, GameActivity.class);

		// With no settings saved, the quiz has 15 addition questions, and each expected answer is
		// the sum of groups 1 and 3.
		for (int n = 1; n <= 15; n++) {
			assertEquals(String.valueOf(n), text(game, R.id.question_number));
			Matcher m = question(game);
			assertEquals("+", m.group(2));
			press(game, String.valueOf(Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(3))));
			assertEquals(R.drawable.smile, smileyOf(game));
			assertEquals(sound(R.raw.success), shadowOf(game.mp).getDataSource());
		}
		assertEquals(15, GameActivity.score);
		assertTrue(game.isFinishing());
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(Score.class.getName(), next.getComponent().getClassName());

		// A second quiz from the same home screen; because score is static, the 0 checked below
		// shows that a new quiz resets it.
		GameActivity again = follow(home, R.id.startButton, GameActivity.class);
		Matcher m = question(again);
		String sum = String.valueOf(Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(3)));
		// With false, option() returns the first button not showing the sum, which is surely a
		// wrong answer.
		option(again, sum, false).performClick();
		assertEquals(R.drawable.sad, smileyOf(again));
		assertEquals(sound(R.raw.error), shadowOf(again.mp).getDataSource());
		assertEquals(0, GameActivity.score);
		// A wrong answer still moves the quiz on to question 2.
		assertEquals("2", text(again, R.id.question_number));
	}

	@Test
	public void wholeNumberQuestionsKeepTheirRules() {
		GameActivity subtraction = quizWith("cb_subtract");
		for (int n = 1; n <= 15; n++) {
			Matcher m = question(subtraction);
			assertEquals("-", m.group(2));
			int difference = Integer.parseInt(m.group(1)) - Integer.parseInt(m.group(3));
			assertTrue(m.group(), difference >= 0);
			press(subtraction, String.valueOf(difference));
		}

		GameActivity division = quizWith("cb_divide");
		for (int n = 1; n <= 15; n++) {
			Matcher m = question(division);
			assertEquals("/", m.group(2));
			int dividend = Integer.parseInt(m.group(1));
			int divisor = Integer.parseInt(m.group(3));
			assertEquals(m.group(), 0, dividend % divisor);
			press(division, String.valueOf(dividend / divisor));
		}
		// This is 15 and not 30, so the division quiz did not add to the subtraction quiz's score.
		assertEquals(15, GameActivity.score);
	}

	@Test
	public void theFourOptionsDifferAlsoWhenTheAnswerIsZero() {
		// The question count is stored as an int holding the chosen radio button's id, so it is
		// written here directly instead of through quizWith.
		RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREF_SETTINGS,
				Context.MODE_PRIVATE).edit().clear().putBoolean("cb_multiply", true)
				.putInt("NQ", R.id.rb_50).commit();
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		// About one product in five is zero, so 50 questions all but surely show some.
		for (int n = 1; n <= 50; n++) {
			Matcher m = question(game);
			Set<String> shown = new HashSet<String>();
			for (Button button : new Button[] { game.option1, game.option2, game.option3, game.option4 }) {
				shown.add(button.getText().toString());
			}
			assertEquals(m.group() + " " + shown, 4, shown.size());
			press(game, String.valueOf(Integer.parseInt(m.group(1)) * Integer.parseInt(m.group(3))));
		}
	}

	@Test
	public void decimalDivisionIsAnsweredWithTheQuotientsFormattedText() {
		GameActivity game = quizWith("cb_divide", "cb_decPlaces");
		Matcher m = question(game);
		// The answer text uses the "#.00" pattern; for example, 7/2 gives "3.50", 6/3 gives "2.00"
		// and 1/3 gives ".33".
		double quotient = Integer.parseInt(m.group(1)) * 1.0 / Integer.parseInt(m.group(3));
		press(game, new DecimalFormat("#.00").format(quotient));
		assertEquals(1, GameActivity.score);
		assertEquals(R.drawable.smile, smileyOf(game));
	}

	@Test
	public void backLeavesOnlyWhenPressedTwiceWithinTwoSeconds() {
		GameActivity game = quizWith();
		game.onBackPressed();
		assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(game.isFinishing());

		// When the clock has moved on two seconds, the next press counts as a first press again,
		// and only the press right after it leaves.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		game.onBackPressed();
		assertFalse(game.isFinishing());

		game.onBackPressed();
		assertTrue(game.isFinishing());
	}
}
