/*
 * Stores one boolean under the "ShowDialog" key in the app's default shared preferences and reads
 * it back with a default of false. Writes use commit, so they reach storage before the call
 * returns.
 */
package com.teltator.hebrewkeyboard.Utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object SaveSharedPreference {

    val PREF_TOKEN = "ShowDialog"
    val showdialog = false


    fun getSharedPreferences(ctx: Context?): SharedPreferences {

        return PreferenceManager.getDefaultSharedPreferences(ctx)
    }

    fun setStatus(ctx: Context?, show: Boolean) {
        val editor = getSharedPreferences(ctx).edit()
        editor.putBoolean(PREF_TOKEN, show)
        editor.commit()
    }

    fun getStatus(ctx: Context?): Boolean {
        return getSharedPreferences(ctx).getBoolean(PREF_TOKEN, false)
    }

    /**
     * Clears the whole default preferences file, including the sound and vibrate keys written by
     * SaveSharedPreferenceSound.
     */
    fun clearUserName(ctx: Context?) {
        val editor = getSharedPreferences(ctx).edit()
        editor.clear()
        editor.commit()
    }
}
