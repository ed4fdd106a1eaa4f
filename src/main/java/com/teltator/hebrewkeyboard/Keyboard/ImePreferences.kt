/*
 * Hosts the keyboard's settings screen. The activity rewrites its own launch intent so
 * PreferenceActivity opens straight into the nested Settings fragment with no header list, and it
 * accepts only that fragment as valid. When the layout is set, it adds a toolbar whose back arrow
 * finishes the activity. Settings loads the preference XML and keeps the sound and vibrate
 * checkboxes in the companion object. It syncs them from SaveSharedPreferenceSound and, on each
 * click, flips the stored flag and writes both flags back.
 */
package com.teltator.hebrewkeyboard.Keyboard

import android.content.Intent
import android.os.Bundle
import android.preference.CheckBoxPreference
import android.preference.Preference
import android.preference.PreferenceActivity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.teltator.hebrewkeyboard.Activitys.ThemesActivity
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.Constant
import com.teltator.hebrewkeyboard.Utils.SaveSharedPreferenceSound
import com.teltator.hebrewkeyboard.inputmethod.InputMethodSettingsFragment

class ImePreferences : PreferenceActivity() {

    internal var IS_SOUND_ON: CheckBoxPreference? = null

    internal var IS_VIBRATE_ON: CheckBoxPreference? = null

    /**
     * Adding EXTRA_SHOW_FRAGMENT and EXTRA_NO_HEADERS makes PreferenceActivity open Settings
     * directly, and isValidFragment must accept the same class name or that launch is refused.
     */
    override fun getIntent(): Intent {
        val modIntent = Intent(super.getIntent())
        modIntent.putExtra(EXTRA_SHOW_FRAGMENT, Settings::class.java.name)
        modIntent.putExtra(EXTRA_NO_HEADERS, true)
        return modIntent
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // This walks three parents up from the list view and casts the result to LinearLayout, so
        // it depends on how PreferenceActivity nests its layout; any other nesting fails the cast.
        val root = findViewById<View>(android.R.id.list).parent.parent.parent as LinearLayout
        val bar = LayoutInflater.from(this).inflate(R.layout.settings_toolbar, root, false) as Toolbar
        // Index 0 places the toolbar above the list.
        root.addView(bar, 0)
        bar.setNavigationOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }

    override fun isValidFragment(fragmentName: String): Boolean {
        return Settings::class.java.name == fragmentName

    }

    companion object {

        /**
         * These are assigned only in Settings.onCreate, and because they are lateinit, reading
         * either one before then throws.
         */
        internal lateinit var IS_SOUND_ONpreference  : CheckBoxPreference

        internal lateinit var IS_VIBRATE_ONpreference  : CheckBoxPreference

    }

    /**
     * A preference fragment that shows the preferences for the soft keyboard.
     */
    class Settings : InputMethodSettingsFragment() {

        /**
         * Both flags start from their stored values, and each click writes both, so the flag that
         * was not clicked keeps its stored value.
         */
        internal var sound : Boolean = false

        internal var vibrate : Boolean = false

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.ime_preferences)
            IS_SOUND_ONpreference=  findPreference("IS_SOUND_ON") as CheckBoxPreference
            IS_VIBRATE_ONpreference=  findPreference("IS_VIBRATE_ON") as CheckBoxPreference

            val themePrefChange = findPreference("ThemeChange")
            Constant.getCurrentImeInfo(activity)
            themePrefChange.onPreferenceClickListener =  Preference.OnPreferenceClickListener { preference ->
                startActivity(Intent(activity, ThemesActivity::class.java))
                true
            }

            sound = SaveSharedPreferenceSound.getSound(activity)
            vibrate = SaveSharedPreferenceSound.getVibret(activity)

            if (SaveSharedPreferenceSound.getSound(activity)){
                IS_SOUND_ONpreference.setChecked(true)
            }else{
                IS_SOUND_ONpreference.setChecked(false)
            }

            if (SaveSharedPreferenceSound.getVibret(activity)){
                IS_VIBRATE_ONpreference.setChecked(true)
            }else{
                IS_VIBRATE_ONpreference.setChecked(false)
            }

            // The new value is the stored flag negated, not isChecked. For example, with sound
            // stored true and vibrate false, a click writes sound false and vibrate false.
            IS_SOUND_ONpreference.onPreferenceClickListener =  Preference.OnPreferenceClickListener { preference ->
                Log.d("ImePreferences","Sound click"+IS_SOUND_ONpreference.isChecked)
                if (SaveSharedPreferenceSound.getSound(activity)){
                    sound = false
                }else {
                    sound = true
                }
                SaveSharedPreferenceSound.setSoundVibrate(activity,sound,vibrate)
                true
            }

            IS_VIBRATE_ONpreference.onPreferenceClickListener =  Preference.OnPreferenceClickListener { preference ->
                if (SaveSharedPreferenceSound.getVibret(activity)){
                    vibrate = false
                }else{
                    vibrate = true
                }
                SaveSharedPreferenceSound.setSoundVibrate(activity,sound,vibrate)
                true
            }

        }

    }
}
