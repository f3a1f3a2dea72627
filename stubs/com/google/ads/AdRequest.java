/* A stand-in for the Google AdMob SDK. */
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		INVALID_REQUEST
	}

	/**
	 * Ignored here; the SDK requests test ads.
	 */
	public void setTesting(boolean testing) {
	}
}
