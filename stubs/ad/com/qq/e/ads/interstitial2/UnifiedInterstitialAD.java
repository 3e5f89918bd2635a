// Stand-in for the ad SDK (an ad service, not rebuilt here): an interstitial that answers a load
// and a show on the main looper, with no ad for an empty position id; a destroyed one answers
// nothing.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
	private final Handler main = new Handler(Looper.getMainLooper());
	private final String posId;
	private final UnifiedInterstitialADListener listener;
	private boolean destroyed;

	public UnifiedInterstitialAD(Activity activity, String appId, String posId,
			UnifiedInterstitialADListener listener) {
		this.posId = posId;
		this.listener = listener;
	}

	/**
	 * Any non-empty position id gets an ad here, unlike the real SDK, which requests one over the
	 * network.
	 */
	public void loadAD() {
		main.post(() -> {
			if (destroyed) {
				return;
			}
			if (TextUtils.isEmpty(posId)) {
				listener.onNoAD(new AdError(4001, "no interstitial position id"));
				return;
			}
			listener.onADReceive();
		});
	}

	public void show() {
		main.post(() -> {
			if (!destroyed) {
				listener.onADOpened();
				listener.onADExposure();
			}
		});
	}

	public void destroy() {
		destroyed = true;
	}
}
