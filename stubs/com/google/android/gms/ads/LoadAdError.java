/*
 * Stand-in for com.google.android.gms.ads.LoadAdError
 * (Google Mobile Ads SDK, not served on Maven Central): a plain stand-in in which no ad ever
 * loads. Written from this project's callers only.
 */
package com.google.android.gms.ads;

/** Why an ad failed to load. */
public class LoadAdError extends AdError {
  public LoadAdError(String message) {
    super(message);
  }
}
