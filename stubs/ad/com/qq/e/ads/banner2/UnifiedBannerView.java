// Stand-in for the ad SDK (an ad service, not rebuilt here): a banner view that answers each load
// on the main looper, with no ad for an empty position id; a destroyed banner answers nothing.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
	private final Handler main = new Handler(Looper.getMainLooper());
	private final String posId;
	private final UnifiedBannerADListener listener;
	private boolean destroyed;

	public UnifiedBannerView(Activity activity, String appId, String posId,
			UnifiedBannerADListener listener) {
		super(activity);
		this.posId = posId;
		this.listener = listener;
	}

	/**
	 * Any non-empty position id gets an ad here without a network request, unlike the real SDK,
	 * which fetches one.
	 */
	public void loadAD() {
		main.post(() -> {
			if (destroyed) {
				return;
			}
			if (TextUtils.isEmpty(posId)) {
				listener.onNoAD(new AdError(4001, "no banner position id"));
				return;
			}
			listener.onADReceive();
			listener.onADExposure();
		});
	}

	public void destroy() {
		destroyed = true;
	}
}
