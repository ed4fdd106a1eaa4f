/*
 * Stand-in for com.google.android.gms.ads.AdError
 * (Google Mobile Ads SDK, not served on Maven Central): a plain stand-in in which no ad ever
 * loads. Written from this project's callers only.
 */
package com.google.android.gms.ads;

/** Why an ad failed. */
public class AdError {
  private final String message;

  public AdError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
