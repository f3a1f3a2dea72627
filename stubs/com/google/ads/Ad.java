/* A stand-in for the Google AdMob SDK. */
package com.google.ads;

public interface Ad {
}
