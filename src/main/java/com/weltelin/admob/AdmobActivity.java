/*
 * Keeps ad settings and display state in static fields that other classes in the package read and
 * update, and reacts to ad events by animating the layout. AdvHandler logs its arguments and
 * passes them to an AdvHandlerTask run on the activity's UI thread. When ads are enabled and
 * visible, each received ad after the first plays the end animation, and collapseListener chains
 * it into the start animation. The first ad instead gets an instant half-opacity alpha step whose
 * end starts the start animation. The other callbacks only log.
 */
package com.weltelin.admob;

import android.app.Activity;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdmobActivity implements AdListener {

	public static String ADV_PUB_ID = "";
	/**
	 * isAdEnable and isAdVisible must both be true before either onReceiveAd here or in
	 * AdvListener touches the layout.
	 */
	static boolean isAdEnable = false;
	static boolean isAdVisible = false;
	static LinearLayout layout = null;
	static Animation currAnimation_StartAd, currAnimation_EndAd;
	static AdSize currAdSize;
	static String APP_TAG = "ADMOB";
	/**
	 * At level 2 collapseListener logs animation start and end; AdvListener logs events when this
	 * is above 0.
	 */
	static int levelOfDebugLocal;
	static int advOrientation = -1, position_1 = -1, position_2 = -1;
	static boolean isTesting = true;
	/**
	 * Starts false and is only ever set to true by the shown code, so every ad after the first
	 * takes the end-animation branch.
	 */
	static boolean hasGotAdv = false;

	static AdView adView = null;

	/**
	 * Called off the UI thread, the task is queued and this returns before it runs; called on the
	 * UI thread, runOnUiThread runs it at once.
	 */
	public static void AdvHandler(final int functionCall,
			final Activity currActivity, String publisher_id, int advSize,
			final int orient, final int pos_1, final int pos_2,
			final boolean testing, int Intype, int OutType,
			final int levelOfDebug) {

		Log.i(APP_TAG, "FunctionCall: " + functionCall + "  Received PUB_ID: "
				+ publisher_id + "  ADV_SIZE: " + advSize + "   Orientation: "
				+ orient + "  pos_1: " + pos_1 + "   pos_2: " + pos_2
				+ "  isTesting: " + testing + "   AnimationInType: " + Intype
				+ "   AnimationOutType: " + OutType + "     levelOfDebug: "
				+ levelOfDebug);

		// The ad work has to run on the UI thread
		currActivity.runOnUiThread(new AdvHandlerTask(functionCall,
				levelOfDebug, publisher_id, orient, pos_1, pos_2, testing,
				Intype, currActivity, OutType, advSize));

	}

	@Override
	public void onReceiveAd(Ad ad) {
		Log.i(APP_TAG, "Adv Received");

		/*
		 * Checking if proper data is there in layout before making
		 * layout change
		 */
		if (isAdEnable && isAdVisible) {

			Log.i(APP_TAG, "inside If");
			// For later ads the old one animates out first, and collapseListener starts the
			// in-animation when that finishes.
			if (hasGotAdv) {
				Log.i(APP_TAG, "hasGotAdv is true");
				// Advertise has already been shown, end this one
				// with different animation type configured
				layout.startAnimation(currAnimation_EndAd);
				currAnimation_EndAd
						.setAnimationListener(collapseListener);
				Log.i(APP_TAG, "Leavind inside if");

			} else {
				Log.i(APP_TAG, "hasGotAdv is false");
				hasGotAdv = true;

				// Going from 0.5 to 0.5 with zero duration and fill-after sets the layout to half
				// opacity at once; its end callback then plays the start animation.
				AlphaAnimation alpha = new AlphaAnimation(0.5F,
						0.5F);
				alpha.setDuration(0); // Make animation instant
				alpha.setFillAfter(true); // Tell it to persist
											// after the animation
											// ends
				layout.startAnimation(alpha);

				alpha.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation arg0) {
						Log.i(APP_TAG, "FIrst time Adv STARt");

					}

					@Override
					public void onAnimationRepeat(Animation arg0) {

					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						Log.i(APP_TAG, "FIrst time Adv END");
						layout.startAnimation(currAnimation_StartAd);
					}
				});

				Log.i(APP_TAG, "leaving is false");
			}
		}
	}

	/**
	 * Only logs, leaving hasGotAdv and the layout unchanged, so the next received ad takes the
	 * same branch it would have.
	 */
	@Override
	public void onFailedToReceiveAd(Ad ad,
			AdRequest.ErrorCode errorCode) {
		Log.d(APP_TAG, "failed to receive ad (" + errorCode + ")");
	}

	@Override
	public void onPresentScreen(Ad ad) {
		Log.d(APP_TAG, "Present Screen");
	}

	@Override
	public void onDismissScreen(Ad ad) {
		Log.d(APP_TAG, "Dismiss Screen");
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		Log.d(APP_TAG, "Leaving Application");
	}

	// Required listener in order to add the animation end
	static Animation.AnimationListener collapseListener =
			new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					// Traces only at debug level 2.
					if (levelOfDebugLocal == 2)
						Log.i(APP_TAG, "Animation Start");
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				// Links out to in: once the outgoing animation ends, the start animation plays on
				// the same shared layout.
				@Override
				public void onAnimationEnd(Animation animation) {
					if (levelOfDebugLocal == 2)
						Log.i(APP_TAG, "Animation End");
					layout.startAnimation(currAnimation_StartAd);
				}
			};
}
