/*
 * Stores the sound and vibrate switches in the app's default shared preferences, the same file
 * SaveSharedPreference uses, and reads each back with a default of false. Writes use apply, so
 * readers see the new values at once while the disk write happens later.
 */
package com.teltator.hebrewkeyboard.Utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object SaveSharedPreferenceSound {
    /**
     * These keys are vars, so changing one at runtime changes which key both the getters and the
     * setter use.
     */
    var SOUND_SET ="SOUND_SET"
    var VIBRATE ="VIBRATE"

    private fun getSharedPreferencesSound(ctx: Context): SharedPreferences {

        return PreferenceManager.getDefaultSharedPreferences(ctx)
    }

    /**
     * Both values go into one edit, so they are always saved together.
     */
    fun setSoundVibrate(ctx: Context, sound: Boolean, vibrate :Boolean) {
        val editor = getSharedPreferencesSound(ctx).edit()
        editor.putBoolean(SOUND_SET, sound)
        editor.putBoolean(VIBRATE, vibrate)
        editor.apply()
    }

    fun getSound(ctx: Context): Boolean {
        return getSharedPreferencesSound(ctx).getBoolean(SOUND_SET, false)
    }

    fun getVibret(ctx: Context): Boolean {
        return getSharedPreferencesSound(ctx).getBoolean(VIBRATE, false)
    }

    /**
     * Wipes the entire default preferences file, including the ShowDialog key, not only the two
     * keys used here.
     */
    fun clearSetting(ctx: Context) {
        val editor = getSharedPreferencesSound(ctx).edit()
        editor.clear()
        editor.apply()
    }
}
