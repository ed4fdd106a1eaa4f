/*
 * Stand-in for com.google.android.gms.ads.AdRequest
 * (Google Mobile Ads SDK, not served on Maven Central): a plain stand-in in which no ad ever
 * loads. Written from this project's callers only.
 */
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing, since none is ever served. */
public final class AdRequest {
  private AdRequest() {
  }

  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
