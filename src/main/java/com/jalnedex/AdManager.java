/*
 * Shows banner and interstitial ads for one activity through the ad SDK, and routes every request
 * through a single Handler. initBannerAndInterstitial must run first: it builds the bottom-centred
 * banner container, creates the banner and interstitial objects, and then creates the handler that
 * the static show and close methods post to. The static methods can be called from any thread, and
 * AdHandler runs the matching action on the thread that called initBannerAndInterstitial. Native,
 * hall and video requests all end in an interstitial load, and the interstitial is shown from its
 * own receive callback once loading finishes.
 */
package com.jalnedex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class AdManager {

	public static final String TAG = "ADManager";
	private Context ctx = null;
	private UnifiedInterstitialAD interstitial;
	private UnifiedBannerView banner;
	private FrameLayout bannerContainer;
	/**
	 * Static so the static entry points can reach it, yet it holds an inner AdHandler bound to
	 * whichever instance last ran initBannerAndInterstitial; it stays null until then.
	 */
	private static Handler handler = null;

	// constant
	private static final int SHOW_BANNER = 1009;
	private static final int SHOW_INTERSTITIAL = 1010;
	private static final int CLOSE_BANNER = 1011;
	private static final int SHOW_NATIVEAD = 1013;
	private static final int SHOW_NATIVEAD_HALL = 1014;
	private static final int SHOW_VIDEOAD = 1015;

	/**
	 * Created lazily on the first getInstance call, with no locking.
	 */
	private static AdManager adsManager;

	public static AdManager getInstance() {
		if (adsManager == null)
			adsManager = new AdManager();
		return adsManager;
	}

	/**
	 * Posts only when getAdFlag() returns exactly 1, and any other flag value drops the request
	 * silently. The same check guards showInsertStatic and closeBannerStatic, but not the native,
	 * hall or video methods.
	 */
	public static void showBannerStatic() {
		if (Common.getAdFlag() == 1) {
			Message m = new Message();
			m.what = SHOW_BANNER;
			handler.sendMessage(m);
		}
	}

	public static void showInsertStatic() {
		if (Common.getAdFlag() == 1) {
			Message m = new Message();
			m.what = SHOW_INTERSTITIAL;
			handler.sendMessage(m);
		}
	}

	public static void showNativeStatic() {
		Message m = new Message();
		m.what = SHOW_NATIVEAD;
		handler.sendMessage(m);
	}

	public static void showNativeStaticHall() {
		Message m = new Message();
		m.what = SHOW_NATIVEAD_HALL;
		handler.sendMessage(m);
	}

	public static void showVideoStatic() {
		Message m = new Message();
		m.what = SHOW_VIDEOAD;
		handler.sendMessage(m);
	}

	public static void closeBannerStatic() {
		if (Common.getAdFlag() == 1) {
			Message m = new Message();
			m.what = CLOSE_BANNER;
			handler.sendMessage(m);
		}
	}

	public void initBannerAndInterstitial(Context ctx) {

		this.ctx = ctx;

		initBannar(ctx);

		initInsert(ctx);

		// Created last and with the no-argument Handler constructor, so it binds to the calling
		// thread's Looper; running init on the UI thread keeps every ad view change on that
		// thread.
		handler = new AdHandler();
	}

	/**
	 * Maps each message code to an action; the native and hall codes reuse the interstitial, and
	 * unknown codes are ignored.
	 */
	private class AdHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_BANNER:
				showBannar(ctx);
				break;
			case SHOW_INTERSTITIAL:
				showInsert(ctx);
				break;
			case CLOSE_BANNER:
				closeBanner();
				break;
			case SHOW_NATIVEAD:
				showInsert(ctx);
				break;
			case SHOW_NATIVEAD_HALL:
				showInsert(ctx);
				break;
			case SHOW_VIDEOAD:
				showVideo();
				break;
			}
		}
	}

	/**
	 * ctx must be an Activity, because it is cast both to add the container to the content view
	 * and to build the banner; a plain Context would throw ClassCastException.
	 */
	public void initBannar(Context ctx) {
		// 横幅条
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM | Gravity.CENTER;
		bannerContainer = new FrameLayout(ctx);
		((Activity) ctx).addContentView(bannerContainer, params);

		banner = new UnifiedBannerView((Activity) ctx, Common.PLATFORM_AD_ID,
				Common.BANNER_ID, new UnifiedBannerADListener() {
					@Override
					public void onNoAD(AdError error) {
						Log.i(TAG, "BannerNoADCode=" + error.getErrorCode());
					}

					@Override
					public void onADReceive() {
						Log.i(TAG, "BannerAD onADReceive");
					}

					@Override
					public void onADExposure() {
						Log.i(TAG, "BannerAD onADExposure");
					}

					@Override
					public void onADClosed() {
						Log.i(TAG, "BannerAD onADClosed");
					}

					@Override
					public void onADClicked() {
						Log.i(TAG, "BannerAD onADClicked");
					}

					@Override
					public void onADLeftApplication() {
						Log.i(TAG, "BannerAD onADLeftApplication");
					}

					@Override
					public void onADOpenOverlay() {
						Log.i(TAG, "BannerAD onADOpenOverlay");
					}

					@Override
					public void onADCloseOverlay() {
						Log.i(TAG, "BannerAD onADCloseOverlay");
					}
				});

		// The banner is attached once here; later shows only toggle the container's visibility and
		// request a fresh ad.
		bannerContainer.addView(banner);
	}

	public void initInsert(Context ctx) {
		interstitial = new UnifiedInterstitialAD((Activity) ctx,
				Common.PLATFORM_AD_ID, Common.INTERSTITIAL_ID,
				new UnifiedInterstitialADListener() {
					@Override
					public void onADReceive() {
						// Showing from the receive callback is what makes showInsert display
						// anything, since showInsert only starts a load.
						interstitial.show();
						Log.i(TAG, "InsertAd onADReceive");
					}

					@Override
					public void onNoAD(AdError error) {
						Log.i(TAG, "InsertNoADCode=" + error.getErrorCode());
					}

					@Override
					public void onADOpened() {
						Log.i(TAG, "InsertAd onADOpened");
					}

					@Override
					public void onADExposure() {
						Log.i(TAG, "InsertAd onADExposure");
					}

					@Override
					public void onADClicked() {
						Log.i(TAG, "InsertAd onADClicked");
					}

					@Override
					public void onADLeftApplication() {
						Log.i(TAG, "InsertAd onADLeftApplication");
					}

					@Override
					public void onADClosed() {
						Log.i(TAG, "InsertAd onADClosed");
					}
				});

	}

	public void closeBanner() {
		Log.d(TAG, "on close banner");
		if (bannerContainer != null) {
			// Hides the container but keeps the banner attached, so showBannar can reveal and
			// reload it without rebuilding anything.
			bannerContainer.setVisibility(View.INVISIBLE);
		}

	}

	// 显示 banner
	public void showBannar(Context ctx) {
		Log.d(TAG, "on show banner");
		if (bannerContainer == null) {
			Log.d(TAG, "on show banner bannerContainer is null");
		} else {
			bannerContainer.setVisibility(View.VISIBLE);
			// Every show call issues a new load, so repeated shows replace the banner content.
			banner.loadAD();
			Log.d(TAG, "on show banner end");
		}
	}

	// 显示插页广告
	public void showInsert(Context ctx) {
		Log.d(TAG, "on show insert");
		interstitial.loadAD();
	}

	// 视频广告以插页广告代替
	public void showVideo() {
		// Uses the ctx stored by initBannerAndInterstitial rather than one supplied by the caller.
		showInsert(this.ctx);
	}

	/**
	 * Releases both SDK objects; the fields are not cleared afterwards.
	 */
	public void onDestroy() {
		if (banner != null) {
			banner.destroy();
		}
		if (interstitial != null) {
			interstitial.destroy();
		}
	}

}
