/*
 * Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd
 * (Google Mobile Ads SDK, not served on Maven Central): a plain stand-in in which no ad ever
 * loads. Written from this project's callers only.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen ad. None ever loads, so no instance is ever handed out. */
public final class InterstitialAd {
  private FullScreenContentCallback fullScreenContentCallback;

  private InterstitialAd() {
  }

  /** Reports, later on the main thread, that no ad was loaded. */
  public static void load(Context context, String adUnitId, AdRequest request,
      final InterstitialAdLoadCallback callback) {
    new Handler(Looper.getMainLooper()).post(() ->
        callback.onAdFailedToLoad(new LoadAdError("No ad: ads are stubbed out")));
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    fullScreenContentCallback = callback;
  }

  /** Nothing can be shown: the callback hears that showing failed. */
  public void show(Activity activity) {
    if (fullScreenContentCallback != null) {
      fullScreenContentCallback.onAdFailedToShowFullScreenContent(
          new AdError("No ad to show: ads are stubbed out"));
    }
  }
}
