/*
 * Creates the splash and then the game activity, then makes the engine's requests through
 * AdManager's static entry points. It judges each request by the messages AdManager logs under its
 * TAG. With AD_FLAG at -1, banner and interstitial requests go through and the banner container
 * toggles between VISIBLE and INVISIBLE. With AD_FLAG 2, those two are refused, while native, hall
 * native and video requests still open an interstitial. After the activity is destroyed, a video
 * request gets no ad.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The game screen, with the game engine's ad requests made through AdManager's static methods. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@After
	public void restore() {
		Common.AD_FLAG = -1;
	}

	@Test
	public void gameScreenClosesTheSplashAndServesTheEnginesAdRequests() {
		Activity splash = Robolectric.buildActivity(LoginActivity.class).create().get();
		ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(splash.isFinishing());
		// Takes the first child of the content frame as the banner container. The checks below
		// rely on AdManager having put it there first.
		View bannerContainer = ((ViewGroup) game.get().findViewById(android.R.id.content)).getChildAt(0);

		assertTrue(request(AdManager::showBannerStatic, "BannerAD onADReceive"));
		assertEquals(View.VISIBLE, bannerContainer.getVisibility());
		request(AdManager::closeBannerStatic, "on close banner");
		assertEquals(View.INVISIBLE, bannerContainer.getVisibility());
		assertTrue(request(AdManager::showInsertStatic, "InsertAd onADOpened"));

		Common.AD_FLAG = 2;
		// With AD_FLAG 2 the banner request is refused before AdManager even logs the show, so the
		// container keeps the INVISIBLE state left by the close above.
		assertFalse(request(AdManager::showBannerStatic, "on show banner"));
		assertEquals(View.INVISIBLE, bannerContainer.getVisibility());
		assertFalse(request(AdManager::showInsertStatic, "on show insert"));
		assertTrue(request(AdManager::showNativeStatic, "InsertAd onADOpened"));
		assertTrue(request(AdManager::showNativeStaticHall, "InsertAd onADOpened"));
		assertTrue(request(AdManager::showVideoStatic, "InsertAd onADOpened"));

		game.destroy();
		// The destroyed interstitial answers no load, so no receive is logged.
		assertFalse(request(AdManager::showVideoStatic, "InsertAd onADReceive"));
	}

	/** Makes one request as the engine does and tells whether AdManager then logged the message. */
	private static boolean request(Runnable engineCall, String message) {
		// Clearing first keeps earlier requests' logs from matching. Idling then runs the
		// callbacks the ad objects posted to the main looper before the logs are read.
		ShadowLog.clear();
		engineCall.run();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowLog.getLogsForTag(AdManager.TAG).stream().anyMatch(log -> log.msg.equals(message));
	}
}
