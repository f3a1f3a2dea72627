/* A stand-in for the Google AdMob SDK. */
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize IAB_MRECT = new AdSize(300, 250);
	public static final AdSize IAB_BANNER = new AdSize(468, 60);
	public static final AdSize IAB_LEADERBOARD = new AdSize(728, 90);

	final int width, height;

	/**
	 * Private here; the SDK's AdSize constructor is public, allowing custom sizes.
	 */
	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
