/*
 * Stand-in for com.google.android.gms.ads.FullScreenContentCallback
 * (Google Mobile Ads SDK, not served on Maven Central): a plain stand-in in which no ad ever
 * loads. Written from this project's callers only.
 */
package com.google.android.gms.ads;

/** Events of a full-screen ad; each does nothing unless overridden. */
public abstract class FullScreenContentCallback {
  public void onAdClicked() {
  }

  public void onAdDismissedFullScreenContent() {
  }

  public void onAdFailedToShowFullScreenContent(AdError adError) {
  }

  public void onAdImpression() {
  }

  public void onAdShowedFullScreenContent() {
  }
}
