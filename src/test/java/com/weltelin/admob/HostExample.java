/*
 * Shows the host side: builds an Activity, enables a test ad, lets 61 seconds pass so one refresh
 * happens, then hides, shows and disables it, printing the log to standard output.
 */
package com.weltelin.admob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The example host: calls the plug-in as a game does
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	Activity game;

	void call(int functionCall) {
		// AdvHandlerTask.run reads these settings only when enabling.
		AdmobActivity.AdvHandler(functionCall, game, "a14e5b7c3d2f1a0", 0,
				LinearLayout.VERTICAL, Gravity.BOTTOM,
				Gravity.CENTER_HORIZONTAL, true, 0, 1, 2);
	}

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		game = Robolectric.buildActivity(Activity.class).setup().get();
		call(1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		call(3);
		call(2);
		call(4);
	}
}
