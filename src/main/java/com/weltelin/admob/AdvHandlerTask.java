/*
 * Holds one call's arguments and, when run, enables, shows, hides or removes an ad banner overlaid
 * on an Activity, keeping the shared state in AdmobActivity's static fields. Enabling builds a
 * LinearLayout around an AdView, stores size, placement and enter/exit animations, and requests an
 * ad whose events reach an AdvListener; later calls only change visibility or tear the view down.
 */
package com.weltelin.admob;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

class AdvHandlerTask implements Runnable {

	/**
	 * functionCall picks the action: 1 enable, 2 show, 4 disable, any other value hide; pos_1 and
	 * pos_2 are Gravity flags ORed together.
	 */
	final int functionCall, levelOfDebug, orient, pos_1, pos_2, Intype,
			OutType, advSize;
	final String publisher_id;
	final boolean testing;
	final Activity currActivity;

	AdvHandlerTask(int functionCall, int levelOfDebug,
			String publisher_id, int orient, int pos_1, int pos_2,
			boolean testing, int Intype, Activity currActivity, int OutType,
			int advSize) {
		this.functionCall = functionCall;
		this.levelOfDebug = levelOfDebug;
		this.publisher_id = publisher_id;
		this.orient = orient;
		this.pos_1 = pos_1;
		this.pos_2 = pos_2;
		this.testing = testing;
		this.Intype = Intype;
		this.currActivity = currActivity;
		this.OutType = OutType;
		this.advSize = advSize;
	}

	@Override
	public void run() {
		// Enable acts while no ad is enabled, the others while one is
		if (AdmobActivity.isAdEnable == (functionCall == 1))
			return;

		if (functionCall == 1) {
			AdmobActivity.ADV_PUB_ID = publisher_id;
			// advSize indexes this array, so only 0 to 3 are valid, e.g. 1 gives IAB_MRECT; any
			// other value throws ArrayIndexOutOfBoundsException.
			AdmobActivity.currAdSize = new AdSize[] { AdSize.BANNER,
					AdSize.IAB_MRECT, AdSize.IAB_BANNER, AdSize.IAB_LEADERBOARD }[advSize];
			AdmobActivity.advOrientation = orient;
			AdmobActivity.position_1 = pos_1;
			AdmobActivity.position_2 = pos_2;
			AdmobActivity.isTesting = testing;
			AdmobActivity.currAnimation_StartAd = animation(Intype, true);
			AdmobActivity.currAnimation_EndAd = animation(OutType, false);
			AdmobActivity.levelOfDebugLocal = levelOfDebug;

			AdmobActivity.layout = new LinearLayout(currActivity);
			AdmobActivity.layout.setOrientation(orient);
			AdmobActivity.layout.setGravity(pos_1 | pos_2);
			AdmobActivity.adView = new AdView(currActivity,
					AdmobActivity.currAdSize, publisher_id);
			AdmobActivity.adView.setAdListener(new AdvListener(this));
			AdmobActivity.layout.addView(AdmobActivity.adView);
			// Filling the parent on both axes lets the layout's gravity put the ad anywhere over
			// the content, such as bottom right.
			currActivity.addContentView(AdmobActivity.layout, new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

			AdmobActivity.isAdEnable = AdmobActivity.isAdVisible = true;
			// Cleared before loadAd because the listener can be called inside loadAd; clearing
			// afterwards would undo an ad already received.
			AdmobActivity.hasGotAdv = false;
			AdRequest request = new AdRequest();
			request.setTesting(testing);
			AdmobActivity.adView.loadAd(request);
		} else if (functionCall == 4) {
			AdmobActivity.isAdEnable = AdmobActivity.isAdVisible = AdmobActivity.hasGotAdv = false;
			AdmobActivity.adView.destroy();
			((ViewGroup) AdmobActivity.layout.getParent())
					.removeView(AdmobActivity.layout);
		} else {
			// Only 2 shows; 3 and any other unhandled value hide.
			AdmobActivity.isAdVisible = functionCall == 2;
			AdmobActivity.layout.setVisibility(AdmobActivity.isAdVisible
					? View.VISIBLE : View.GONE);
		}
	}

	// 0 fade, 1 left, 2 right, 3 top, 4 bottom: in from there, or out to there
	static Animation animation(int type, boolean in) {
		// Offsets in multiples of the layout's own size, e.g. type 1 with in true slides x from -1
		// to 0, with in false from 0 to -1; types other than 0 index these arrays, so values
		// outside 0 to 4 throw.
		float[] x = { 0, -1, 1, 0, 0 }, y = { 0, 0, 0, -1, 1 };
		int self = Animation.RELATIVE_TO_SELF, from = in ? 1 : 0;
		Animation animation = type == 0 ? new AlphaAnimation(1 - from, from)
				: new TranslateAnimation(self, from * x[type], self, (1 - from) * x[type],
						self, from * y[type], self, (1 - from) * y[type]);
		animation.setDuration(1000);
		// Keeping the end state means an exit animation leaves the layout transparent or
		// off-screen until the next animation starts.
		animation.setFillAfter(true);
		return animation;
	}
}
