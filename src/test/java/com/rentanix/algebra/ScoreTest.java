package com.rentanix.algebra;

import static com.rentanix.algebra.QuizTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The score screen: grade, score and trophy from the quiz's result, and back to home. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

	/** Opens Score after a quiz of 15 questions with the given number right. */
	private static Score scoreOf(int right) {
		// Score reads these static fields of GameActivity, so they are set before the activity is
		// built.
		GameActivity.score = right;
		GameActivity.numberOfQuestions = 15;
		return Robolectric.buildActivity(Score.class).setup().get();
	}

	/** Checks the grade text, the colour of both texts and the trophy shown. */
	private static void assertShows(Score score, String grade, int colorId, int trophyId) {
		int color = score.getColor(colorId);
		assertEquals(grade, text(score, R.id.tv_grade));
		assertEquals(color, ((TextView) score.findViewById(R.id.tv_grade)).getCurrentTextColor());
		assertEquals(color, ((TextView) score.findViewById(R.id.tv_score)).getCurrentTextColor());
		assertEquals(trophyId, shadowOf(((ImageView) score.findViewById(R.id.trophy)).getDrawable())
				.getCreatedFromResId());
	}

	@Test
	public void thirteenOfFifteenShowsGoldAndBackReturnsHome() {
		Score score = scoreOf(13);
		assertShows(score, "A", R.color.gold, R.drawable.gold);
		assertEquals("13/15", text(score, R.id.tv_score));

		score.onBackPressed();
		Intent home = shadowOf(score).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP brings back the home screen already in the task instead of stacking a new one
		// on top.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(score.isFinishing());
	}

	@Test
	public void gradeLimits() {
		// Scores on each side of the grade limits: 12 is B, 10 still C, and 9 gets no grade and
		// red text.
		assertShows(scoreOf(12), "B", R.color.silver, R.drawable.silver);
		assertShows(scoreOf(10), "C", R.color.bronze, R.drawable.bronze);
		assertShows(scoreOf(9), "Please work hard to improve and get grades!", R.color.red,
				R.drawable.no_trophy);
	}
}
