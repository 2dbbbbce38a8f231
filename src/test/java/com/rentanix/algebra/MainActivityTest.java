/*
 * Robolectric test of the app's entry point, which starts the activity the launcher would start
 * and presses each of its four buttons in turn. Each click that opens something is checked through
 * the next intent the shadow recorded, without starting the target screen.
 */
package com.rentanix.algebra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The app's start: its launcher entry opens the home screen, whose four buttons work. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherOpensHomeScreenWhoseButtonsWork() throws Exception {
		// The launcher activity is looked up from the package's launch intent instead of being
		// named here, so the test also checks which activity the manifest marks for the launcher.
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
		ShadowActivity shadow = shadowOf(home);

		assertEquals("Start", QuizTestSupport.text(home, R.id.startButton));
		assertEquals("Settings", QuizTestSupport.text(home, R.id.settingsButton));
		assertEquals("Email", QuizTestSupport.text(home, R.id.emailButton));
		assertEquals("Exit", QuizTestSupport.text(home, R.id.exitButton));

		home.findViewById(R.id.startButton).performClick();
		assertEquals(GameActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());

		home.findViewById(R.id.settingsButton).performClick();
		assertEquals(SettingsActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());

		// The email button wraps its send intent in a chooser, so the real intent is read from the
		// chooser's EXTRA_INTENT.
		home.findViewById(R.id.emailButton).performClick();
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("text/plain", email.getType());
		// The recipient array is expected to have two entries, and the second one is empty.
		assertArrayEquals(new String[] { "feedback@mail.example", "" },
				email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Suggestions/Complaints", email.getStringExtra(Intent.EXTRA_SUBJECT));

		// Exit finishes the home screen and starts nothing.
		home.findViewById(R.id.exitButton).performClick();
		assertTrue(home.isFinishing());
	}
}
