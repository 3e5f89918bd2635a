// Stand-in for the ad SDK (an ad service, not rebuilt here). Like the network it answers on the
// main looper: an ad presents in the container and is dismissed after its countdown; an empty
// position id gets no ad.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
	public static final long COUNTDOWN_MS = 3000;

	public SplashAD(Activity activity, ViewGroup adContainer, String appId, String posId,
			final SplashADListener listener) {
		Handler main = new Handler(Looper.getMainLooper());
		if (TextUtils.isEmpty(posId)) {
			main.post(() -> listener.onNoAD(new AdError(4001, "no splash position id")));
			return;
		}
		// Every non-empty position id presents an ad, unlike the real SDK, which fetches one from
		// its network.
		main.post(() -> {
			listener.onADPresent();
			listener.onADExposure();
			listener.onADTick(COUNTDOWN_MS);
		});
		main.postDelayed(listener::onADDismissed, COUNTDOWN_MS);
	}
}
