/*
 * A plain holder: name and imageId are fixed at creation, while selected is changed in place by
 * ThemesActivity and read back through isSelected.
 */
package com.teltator.hebrewkeyboard.Pojo

/**
 * One keyboard theme in ThemesActivity's list: the name saved as SessionManager.keyboardBackground,
 * the preview drawable shown by MyAdapter, and whether it is the current theme.
 */
class Theme(val name: String, val imageId: Int, var selected: Boolean) {

    fun isSelected(): Boolean {
        return selected
    }
}
