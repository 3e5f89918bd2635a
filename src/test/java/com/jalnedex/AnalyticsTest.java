/*
 * Runs the splash activity through setup and then pause. It checks that the analytics SDK stored a
 * session id and an end time in its shared preferences.
 */
package com.jalnedex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The analytics SDK keeps its state for the whole process, so this class runs in a JVM of its own. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
	@Test
	public void analyticsTracksTheSession() throws InterruptedException {
		LoginActivity splash = Robolectric.buildActivity(LoginActivity.class).setup().pause().get();
		// The analytics SDK records the session on its own worker thread.
		SharedPreferences session = splash.getSharedPreferences("umeng_general_config", 0);
		// Polls up to 100 times at 50 ms, about five seconds, for the end time. If the end time
		// never appears, the asserts below fail.
		for (int i = 0; i < 100 && !session.contains("session_end_time"); i++) {
			Thread.sleep(50);
		}
		assertNotNull(session.getString("session_id", null));
		assertTrue(session.contains("session_end_time"));
	}
}
