/*
 * Watches the first ad's opening animation, logging its start and end at debug level 2, and when
 * it ends starts the stored entry animation on the ad layout, so the first ad plays two animations
 * in turn.
 */
package com.weltelin.admob;

import android.util.Log;
import android.view.animation.Animation;

class FirstAdvAnimationListener implements Animation.AnimationListener {

	final AdvListener adListener;

	FirstAdvAnimationListener(AdvListener adListener) {
		this.adListener = adListener;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if(AdmobActivity.levelOfDebugLocal == 2)
			Log.i(AdmobActivity.APP_TAG, "First time Adv START");
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if(AdmobActivity.levelOfDebugLocal == 2)
			Log.i(AdmobActivity.APP_TAG, "First time Adv END");
		AdmobActivity.layout.startAnimation(AdmobActivity.currAnimation_StartAd);
	}
}
