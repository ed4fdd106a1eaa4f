/*
 * Stand-in for com.kobakei.ratethisapp.RateThisApp (a rate-this-app dialog library not served on
 * Maven Central). Written from this project's callers (MainActivity) only: onStart, Config with
 * setTitle/setMessage, init, setCallback and showRateDialog(Context, int).
 */
package com.kobakei.ratethisapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

/**
 * Counts launches, remembers the first launch date, and shows a dialog asking for a rating.
 * "Rate now" opens the store listing and "No, thanks" stop the asking for good; "Later" (or
 * cancelling the dialog) only closes it. State lives in SharedPreferences named "RateThisApp".
 */
public final class RateThisApp {

  public interface Callback {
    void onYesClicked();

    void onNoClicked();

    void onCancelClicked();
  }

  /** The dialog's title and message as string resources; 0 keeps the built-in text. */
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
  private static final String KEY_INSTALL_DATE = "install_date";
  private static final String KEY_LAUNCH_TIMES = "launch_times";
  private static final String KEY_OPT_OUT = "opt_out";

  private static Config config = new Config();
  private static Callback callback;
  private static WeakReference<AlertDialog> shown = new WeakReference<>(null);

  private RateThisApp() {
  }

  /** Call at each launch: counts it, and remembers the date of the first one. */
  public static void onStart(Context context) {
    SharedPreferences prefs = prefs(context);
    SharedPreferences.Editor editor = prefs.edit();
    if (prefs.getLong(KEY_INSTALL_DATE, 0L) == 0L) {
      editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
    }
    editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1);
    editor.apply();
  }

  public static void init(Config newConfig) {
    config = newConfig;
  }

  public static void setCallback(Callback newCallback) {
    callback = newCallback;
  }

  /**
   * Shows the rate dialog in the given theme (an AppCompat dialog theme), unless the user has
   * already rated or declined, or the dialog is already showing.
   */
  public static void showRateDialog(final Context context, int themeResId) {
    final SharedPreferences prefs = prefs(context);
    if (prefs.getBoolean(KEY_OPT_OUT, false)) {
      return;
    }
    AlertDialog current = shown.get();
    if (current != null && current.isShowing()) {
      return;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(context, themeResId);
    if (config.titleId != 0) {
      builder.setTitle(config.titleId);
    } else {
      builder.setTitle("Rate this app");
    }
    if (config.messageId != 0) {
      builder.setMessage(config.messageId);
    } else {
      builder.setMessage("If you enjoy this app, please take a moment to rate it.");
    }
    builder.setPositiveButton("Rate now", (dialog, which) -> {
      openStoreListing(context);
      prefs.edit().putBoolean(KEY_OPT_OUT, true).apply();
      if (callback != null) {
        callback.onYesClicked();
      }
    });
    builder.setNegativeButton("No, thanks", (dialog, which) -> {
      prefs.edit().putBoolean(KEY_OPT_OUT, true).apply();
      if (callback != null) {
        callback.onNoClicked();
      }
    });
    builder.setNeutralButton("Later", (dialog, which) -> {
      if (callback != null) {
        callback.onCancelClicked();
      }
    });
    builder.setOnCancelListener(dialog -> {
      if (callback != null) {
        callback.onCancelClicked();
      }
    });
    shown = new WeakReference<>(builder.show());
  }

  private static void openStoreListing(Context context) {
    Intent intent = new Intent(Intent.ACTION_VIEW,
        Uri.parse("market://details?id=" + context.getPackageName()));
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Log.w(TAG, "No app can open the store listing", e);
    }
  }

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
  }
}
