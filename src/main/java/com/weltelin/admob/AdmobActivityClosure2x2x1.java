package com.weltelin.admob;

import android.util.Log;
import android.view.animation.Animation;

class AdmobActivityClosure2x2x1 implements Animation.AnimationListener {

	final AdvListener adListener;

	AdmobActivityClosure2x2x1(AdvListener adListener) {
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
