/*
 * Wraps one private preferences file. The background getter falls back to "black" and the popup
 * getter to true when nothing is stored. The setter writes with apply, which returns before the
 * write reaches disk, while later reads in this process already see the new value.
 */
package com.teltator.hebrewkeyboard.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The keyboard theme and key-preview choice, kept in SharedPreferences so that the keyboard
 * service, the adapters and the activities all read what ThemesActivity last wrote.
 */
public class SessionManager {
    private static final String PREF_NAME = "KeyboardSession";
    private static final String KEY_BACKGROUND = "keyboardBackground";
    private static final String KEY_POPUP = "popup";

    private final SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getKeyboardBackground() {
        return pref.getString(KEY_BACKGROUND, "black");
    }

    public void setKeyboardBackground(String background) {
        pref.edit().putString(KEY_BACKGROUND, background).apply();
    }

    public boolean getPopup() {
        return pref.getBoolean(KEY_POPUP, true);
    }
}
