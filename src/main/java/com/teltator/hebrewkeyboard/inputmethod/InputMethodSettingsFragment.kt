/*
 * onCreate replaces the fragment's preference screen with a new one and puts a category and one
 * preference into it, keeping both in fields. The six setters let a subclass or owner retitle the
 * category, or retitle and re-icon the entry. Each goes through ?., so a call made before onCreate
 * has nothing to change and does nothing.
 */
package com.teltator.hebrewkeyboard.inputmethod

import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.preference.Preference
import android.preference.PreferenceCategory
import android.preference.PreferenceFragment
import android.provider.Settings
import com.teltator.hebrewkeyboard.Keyboard.SoftKeyboard
import com.teltator.hebrewkeyboard.R

/**
 * A preference fragment whose screen starts with an input-method category holding one entry that
 * opens the system's input languages (subtypes) page for this keyboard. Subclasses add their own
 * preferences below it with addPreferencesFromResource.
 */
open class InputMethodSettingsFragment : PreferenceFragment(), InputMethodSettingsInterface {

    private var category: PreferenceCategory? = null
    private var subtypeEnabler: Preference? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = activity
        // A new screen is set here, so anything added to the old screen before this line is
        // dropped with it.
        preferenceScreen = preferenceManager.createPreferenceScreen(context)

        category = PreferenceCategory(context)
        category!!.setTitle(R.string.ime_settings_category)
        preferenceScreen.addPreference(category)

        subtypeEnabler = Preference(context)
        subtypeEnabler!!.setTitle(R.string.ime_subtype_enabler)
        // The extra names this package's SoftKeyboard component in short form, so the system page
        // lists only this keyboard's languages.
        subtypeEnabler!!.intent = Intent(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS)
            .putExtra(Settings.EXTRA_INPUT_METHOD_ID,
                ComponentName(context, SoftKeyboard::class.java).flattenToShortString())
        category!!.addPreference(subtypeEnabler)
    }

    override fun setInputMethodSettingsCategoryTitle(resId: Int) {
        category?.setTitle(resId)
    }

    override fun setInputMethodSettingsCategoryTitle(title: CharSequence?) {
        category?.title = title
    }

    override fun setSubtypeEnablerIcon(resId: Int) {
        subtypeEnabler?.setIcon(resId)
    }

    override fun setSubtypeEnablerIcon(drawable: Drawable?) {
        subtypeEnabler?.icon = drawable
    }

    override fun setSubtypeEnablerTitle(resId: Int) {
        subtypeEnabler?.setTitle(resId)
    }

    override fun setSubtypeEnablerTitle(title: CharSequence?) {
        subtypeEnabler?.title = title
    }
}
