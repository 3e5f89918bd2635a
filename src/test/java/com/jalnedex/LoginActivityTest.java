/*
 * Drives LoginActivity through Robolectric's lifecycle controller and the paused main looper to
 * follow both splash paths. With a splash position id, the ad covers the background and back is
 * swallowed. Once the countdown elapses, the activity starts MainActivity and finishes. With an
 * empty id, the posted no-ad callback alone leads to MainActivity.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Launches the splash screen as Android does; `mvn test -Dtest=LoginActivityTest` starts the program. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	/**
	 * JUnit builds a new instance per test, so this captures SPLASH_ID as it was before the test.
	 * The restore method puts that value back after a test blanks it.
	 */
	private final String splashId = Common.SPLASH_ID;

	@After
	public void restore() {
		Common.SPLASH_ID = splashId;
	}

	@Test
	public void splashShowsTheAdKeepsBackThenOpensTheGame() {
		ActivityController<LoginActivity> launch = Robolectric.buildActivity(LoginActivity.class);
		LoginActivity splash = launch.create().get();
		assertEquals(Common.SPLASH_AD_DESC,
				((TextView) splash.findViewById(R.id.text_desc)).getText().toString());
		assertEquals(View.VISIBLE, splash.findViewById(R.id.splashBg).getVisibility());

		launch.start().resume().visible();
		assertEquals(View.INVISIBLE, splash.findViewById(R.id.splashBg).getVisibility());
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// Back returns true yet leaves the activity running, so the ad cannot be skipped that way.
		assertFalse(splash.isFinishing());

		// Advancing the main looper by exactly SplashAD.COUNTDOWN_MS runs the delayed dismiss the
		// ad posted, which is what opens the game.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAD.COUNTDOWN_MS));
		assertOpensTheGame(splash);
	}

	@Test
	public void noAdOpensTheGame() {
		// An empty position id makes SplashAD post onNoAD instead of presenting. The idle() below
		// runs that callback.
		Common.SPLASH_ID = "";
		LoginActivity splash = Robolectric.buildActivity(LoginActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertOpensTheGame(splash);
	}

	/**
	 * The intent Robolectric recorded from startActivity must target MainActivity, and the splash
	 * must have called finish.
	 */
	private static void assertOpensTheGame(LoginActivity splash) {
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
