/* A stand-in for the Google AdMob SDK. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad {
	private final String adUnitId;
	private AdListener listener;
	private Runnable refresh;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
		float density = activity.getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (size.width * density));
		setMinimumHeight((int) (size.height * density));
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Answers synchronously without network, unlike the SDK, and refreshes on a fixed 60-second
	 * timer.
	 */
	public void loadAd(AdRequest request) {
		if (adUnitId.isEmpty()) {
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.INVALID_REQUEST);
			return;
		}
		listener.onReceiveAd(this);
		refresh = () -> loadAd(request);
		postDelayed(refresh, 60000);
	}

	public void destroy() {
		removeCallbacks(refresh);
	}
}
