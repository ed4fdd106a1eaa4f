/*
 * Lets an input-method settings screen set its category title, subtype-enabler title and icon,
 * each by resource id or by a direct value.
 */
package com.teltator.hebrewkeyboard.inputmethod

import android.graphics.drawable.Drawable

interface InputMethodSettingsInterface {
    fun setInputMethodSettingsCategoryTitle(resId: Int)
    fun setInputMethodSettingsCategoryTitle(title: CharSequence?)
    fun setSubtypeEnablerIcon(resId: Int)
    fun setSubtypeEnablerIcon(drawable: Drawable?)
    fun setSubtypeEnablerTitle(resId: Int)
    fun setSubtypeEnablerTitle(title: CharSequence?)
}
