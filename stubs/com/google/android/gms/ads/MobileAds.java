/*
 * Stand-in for com.google.android.gms.ads.MobileAds
 * (Google Mobile Ads SDK, not served on Maven Central): a plain stand-in in which no ad ever
 * loads. Written from this project's callers only.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
  private MobileAds() {
  }

  /** Nothing to set up: no ad is ever served. */
  public static void initialize(Context context) {
  }
}
