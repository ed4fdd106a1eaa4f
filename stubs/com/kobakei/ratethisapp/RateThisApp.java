/*
 * Stand-in for com.kobakei.ratethisapp.RateThisApp (a rate-this-app dialog library not served on
 * Maven Central). Written from this project's callers (MainActivity) only: onStart, Config with
 * setTitle/setMessage, init, setCallback and showRateDialog(Context, int).
 */
package com.kobakei.ratethisapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog asking for a rating. "Rate now" opens the store listing and stops the asking; "No,
 * thanks" and "Later" only call back. Whether the app was rated lives in SharedPreferences named
 * "RateThisApp".
 */
public final class RateThisApp {

  public interface Callback {
    void onYesClicked();

    void onNoClicked();

    void onCancelClicked();
  }

  /** The dialog's title and message as string resources. */
  public static class Config {
    private int titleId;
    private int messageId;

    public void setTitle(int resId) {
      titleId = resId;
    }

    public void setMessage(int resId) {
      messageId = resId;
    }
  }

  private static final String TAG = "RateThisApp";
  private static final String PREF_NAME = "RateThisApp";
  private static final String KEY_RATED = "rated";

  private static Config config = new Config();
  private static Callback callback;

  private RateThisApp() {
  }

  /** Called at each launch; nothing here depends on launches. */
  public static void onStart(Context context) {
  }

  public static void init(Config newConfig) {
    config = newConfig;
  }

  public static void setCallback(Callback newCallback) {
    callback = newCallback;
  }

  /** Shows the rate dialog in the given theme, unless the app was rated from it. */
  public static void showRateDialog(final Context context, int themeResId) {
    final SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    if (prefs.getBoolean(KEY_RATED, false)) {
      return;
    }
    new AlertDialog.Builder(context, themeResId)
        .setTitle(config.titleId)
        .setMessage(config.messageId)
        .setPositiveButton("Rate now", (dialog, which) -> {
          openStoreListing(context);
          prefs.edit().putBoolean(KEY_RATED, true).apply();
          callback.onYesClicked();
        })
        .setNegativeButton("No, thanks", (dialog, which) -> callback.onNoClicked())
        .setNeutralButton("Later", (dialog, which) -> callback.onCancelClicked())
        .show();
  }

  private static void openStoreListing(Context context) {
    Intent intent = new Intent(Intent.ACTION_VIEW,
        Uri.parse("market://details?id=" + context.getPackageName()));
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Log.w(TAG, "No app can open the store listing", e);
    }
  }
}
