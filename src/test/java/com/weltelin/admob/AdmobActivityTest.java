/*
 * Robolectric tests drive AdmobActivity.AdvHandler on a built Activity and check the static state
 * and overlay layout it leaves, idling the main looper so animations end and the 60-second refresh
 * fires. The after-method disables the ad so static state does not leak into the next test.
 */
package com.weltelin.admob;

import static com.weltelin.admob.AdmobActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.google.ads.AdSize;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdmobActivityTest {

	Activity game = Robolectric.buildActivity(Activity.class).setup().get();

	void call(int functionCall, String publisher_id) {
		// The layout settings never change, so tests differ only in action and publisher id; an
		// empty id makes the ad request fail.
		AdvHandler(functionCall, game, publisher_id, 1, LinearLayout.VERTICAL,
				Gravity.BOTTOM, Gravity.RIGHT, false, 2, 3, 1);
	}

	void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@After
	public void disable() {
		call(4, "");
	}

	@Test
	public void enableLaysTheAdOverTheActivityOnce() {
		call(1, "pub");
		LinearLayout enabled = layout;
		assertSame(game.findViewById(android.R.id.content), layout.getParent());
		assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
		assertEquals(Gravity.BOTTOM | Gravity.RIGHT, layout.getGravity());
		assertSame(AdSize.IAB_MRECT, currAdSize);
		// A second enable is stopped by the guard in AdvHandlerTask.run, so layout stays the same
		// object.
		call(1, "other");
		assertSame(enabled, layout);
	}

	@Test
	public void theFirstAdShowsAtHalfAlphaThenAnimatesIn() {
		call(1, "pub");
		assertTrue(hasGotAdv);
		assertTrue(layout.getAnimation() instanceof AlphaAnimation);
		idle(2);
		assertSame(currAnimation_StartAd, layout.getAnimation());
	}

	@Test
	public void aNewAdTakesTheOldOneOutThenBringsItIn() {
		call(1, "pub");
		// 62 seconds covers the 60-second refresh plus the one-second exit animation, after which
		// the entry animation is on the layout.
		idle(62);
		assertTrue(currAnimation_EndAd.hasEnded());
		assertSame(currAnimation_StartAd, layout.getAnimation());
	}

	@Test
	public void hideAndShowAndANewAdWhileHidden() {
		call(1, "pub");
		idle(2);
		call(3, "pub");
		assertEquals(View.GONE, layout.getVisibility());
		assertFalse(isAdVisible);
		// A refresh while hidden still swaps in the entry animation on the gone layout.
		idle(61);
		assertSame(currAnimation_StartAd, layout.getAnimation());
		call(2, "pub");
		assertEquals(View.VISIBLE, layout.getVisibility());
		assertTrue(isAdVisible);
	}

	@Test
	public void disableTakesTheAdOffAndThenNothingActs() {
		call(1, "pub");
		call(4, "pub");
		assertFalse(isAdEnable || isAdVisible || hasGotAdv);
		assertNull(layout.getParent());
		ShadowLog.clear();
		// Idling past the refresh time logs nothing, showing that destroy cancelled the pending
		// reload.
		idle(61);
		assertTrue(ShadowLog.getLogsForTag(APP_TAG).isEmpty());
		call(2, "pub");
		assertFalse(isAdVisible);
	}

	@Test
	public void aFailedAdIsLoggedAndShowsNothing() {
		call(1, "");
		assertFalse(hasGotAdv);
		assertNull(layout.getAnimation());
		assertEquals("failed to receive ad (INVALID_REQUEST)",
				ShadowLog.getLogsForTag(APP_TAG).get(1).msg);
	}
}
