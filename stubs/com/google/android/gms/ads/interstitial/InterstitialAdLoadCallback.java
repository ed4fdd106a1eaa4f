/*
 * Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
 * (Google Mobile Ads SDK, not served on Maven Central): a plain stand-in in which no ad ever
 * loads. Written from this project's callers only.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** The outcome of InterstitialAd.load; here always onAdFailedToLoad. */
public abstract class InterstitialAdLoadCallback {
  public void onAdLoaded(InterstitialAd interstitialAd) {
  }

  public void onAdFailedToLoad(LoadAdError loadAdError) {
  }
}
