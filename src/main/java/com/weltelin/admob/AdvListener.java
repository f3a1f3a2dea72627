/*
 * Ad listener bound to an AdvHandlerTask that reads and updates AdmobActivity's static fields. A
 * received ad follows the same two branches as AdmobActivity.onReceiveAd, but logging depends on
 * the debug level, and the first ad's alpha step hands its end to a FirstAdvAnimationListener
 * built with this listener. The other callbacks only log.
 */
package com.weltelin.admob;

import android.util.Log;
import android.view.animation.AlphaAnimation;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

class AdvListener implements AdListener {

	final AdvHandlerTask task;

	AdvListener(AdvHandlerTask task) {
		this.task = task;
	}

	@Override
	public void onReceiveAd(Ad ad) {
		// Debug levels: above 0 logs events; exactly 2 also logs which branch runs.
		if(AdmobActivity.levelOfDebugLocal > 0)
			Log.i(AdmobActivity.APP_TAG, "Adv Received");

		/*
		 * Checking if proper data is there in layout before
		 * making layout change
		 */
		if (AdmobActivity.isAdEnable && AdmobActivity.isAdVisible) {
			
			if(AdmobActivity.levelOfDebugLocal == 2)
				Log.i(AdmobActivity.APP_TAG, "Adv displaying");

			// hasGotAdv is shared with AdmobActivity, so whichever listener receives the first ad
			// decides the branch for later ads in both.
			if (AdmobActivity.hasGotAdv) {
				if(AdmobActivity.levelOfDebugLocal == 2)
					Log.i(AdmobActivity.APP_TAG, "hasGotAdv is true");
				
				// Advertise has already been shown, end this one with
				// different animation type configured
				AdmobActivity.layout.startAnimation(AdmobActivity.currAnimation_EndAd);
				AdmobActivity.currAnimation_EndAd
						.setAnimationListener(AdmobActivity.collapseListener);
				
				if(AdmobActivity.levelOfDebugLocal == 2)
					Log.i(AdmobActivity.APP_TAG, "Leaving inside if");

			} else {
				if(AdmobActivity.levelOfDebugLocal == 2)
					Log.i(AdmobActivity.APP_TAG, "hasGotAdv is false");
				
				// Set before the animation begins, so an ad arriving while it is still running
				// takes the end-animation branch.
				AdmobActivity.hasGotAdv = true;

				AlphaAnimation alpha = new AlphaAnimation(0.5F, 0.5F);
				alpha.setDuration(0); // Make animation instant
				alpha.setFillAfter(true); // Tell it to persist after
											// the animation ends
				AdmobActivity.layout.startAnimation(alpha);

				alpha.setAnimationListener(new FirstAdvAnimationListener(this));
				
				if(AdmobActivity.levelOfDebugLocal == 2)
					Log.i(AdmobActivity.APP_TAG, "leaving is false");
			}
		}
	}

	@Override
	public void onFailedToReceiveAd(Ad ad,
			AdRequest.ErrorCode errorCode) {
		// A failed request changes no state; the layout keeps whatever it last showed.
		if(AdmobActivity.levelOfDebugLocal > 0)
			Log.d(AdmobActivity.APP_TAG, "failed to receive ad (" + errorCode + ")");
	}

	@Override
	public void onPresentScreen(Ad ad) {
		if(AdmobActivity.levelOfDebugLocal > 0)
			Log.d(AdmobActivity.APP_TAG, "Present Screen");
	}

	@Override
	public void onDismissScreen(Ad ad) {
		if(AdmobActivity.levelOfDebugLocal > 0)
			Log.d(AdmobActivity.APP_TAG, "Dismiss Screen");
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		if(AdmobActivity.levelOfDebugLocal > 0)
			Log.d(AdmobActivity.APP_TAG, "Leaving Application");
	}
}
