/*
 * Keyboard calls createKeyFromXml for each key while it parses the layout, and the override
 * remembers three keys by their first code, along with the switch key's original width and x.
 * setLanguageSwitchKeyVisibility later uses those saved numbers to hide or restore the switch key
 * and resize the space key. setImeOptions relabels the enter key. Both return at once if the
 * layout lacks the key they need.
 */
package com.teltator.hebrewkeyboard.Keyboard

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.inputmethodservice.Keyboard
import android.view.inputmethod.EditorInfo

import com.teltator.hebrewkeyboard.R

/**
 * A keyboard from one of the res/xml layouts. It remembers its enter key (code 10), its next-input-method
 * key (code -101) and its space key, so the service can label the enter key after the field's action and
 * hide the switch key when the system offers no other input method.
 */
class LatinKeyboard(context: Context, xmlLayoutResId: Int) : Keyboard(context, xmlLayoutResId) {

    private var mEnterKey: Key? = null
    private var mLanguageSwitchKey: Key? = null
    private var mSpaceKey: Key? = null
    private var mSwitchKeyWidth: Int = 0
    private var mSwitchKeyX: Int = 0
    /**
     * Starts true because keys are built at their XML widths, that is, visible.
     */
    private var mSwitchKeyVisible = true

    override fun createKeyFromXml(res: Resources, parent: Row, x: Int, y: Int, parser: XmlResourceParser): Key {
        val key = super.createKeyFromXml(res, parent, x, y, parser)
        // Only the first code is checked, so a key that lists 10, 32 or -101 after another code is
        // not remembered; if two keys match, the last one parsed wins.
        when (key.codes[0]) {
            10 -> mEnterKey = key
            32 -> mSpaceKey = key
            -101 -> {
                mLanguageSwitchKey = key
                mSwitchKeyWidth = key.width
                mSwitchKeyX = key.x
            }
        }
        return key
    }

    /**
     * A hidden switch key has no width and lies left of the keyboard, where no touch reaches it and
     * its icon is not drawn; the space key on its row takes over its width (the keys between them
     * move over).
     */
    fun setLanguageSwitchKeyVisibility(visible: Boolean) {
        val switchKey = mLanguageSwitchKey ?: return
        // Asking for the current state returns here, so the width is never added or taken away
        // twice.
        if (visible == mSwitchKeyVisible) return
        mSwitchKeyVisible = visible
        val delta = if (visible) mSwitchKeyWidth else -mSwitchKeyWidth
        switchKey.width = if (visible) mSwitchKeyWidth else 0
        switchKey.x = if (visible) mSwitchKeyX else -minWidth
        val space = mSpaceKey
        if (space != null && space.y == switchKey.y) {
            val spaceX = space.x
            for (key in keys) {
                // Worked example: a switch key at x=40 with width 40, and space at x=120 with
                // width 200. Hiding gives a delta of -40, so the keys from x=40 to x=120, space
                // included, shift left by 40. Space grows to 240 and keeps its right edge at 320.
                if (key !== switchKey && key.y == switchKey.y && key.x >= mSwitchKeyX && key.x <= spaceX) key.x += delta
            }
            space.width -= delta
        }
    }

    /**
     * Labels the enter key after the editor's action: Go, Next, Send or Search; any other action shows
     * the return icon.
     */
    fun setImeOptions(res: Resources, options: Int) {
        val enterKey = mEnterKey ?: return
        // IME_FLAG_NO_ENTER_ACTION is part of the mask, so a field that sets that flag never
        // equals one of the plain actions below and falls through to the return icon.
        when (options and (EditorInfo.IME_MASK_ACTION or EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            EditorInfo.IME_ACTION_GO -> labelEnter(enterKey, res.getText(R.string.label_go_key))
            EditorInfo.IME_ACTION_NEXT -> labelEnter(enterKey, res.getText(R.string.label_next_key))
            EditorInfo.IME_ACTION_SEND -> labelEnter(enterKey, res.getText(R.string.label_send_key))
            EditorInfo.IME_ACTION_SEARCH -> labelEnter(enterKey, res.getText(R.string.label_search_key))
            else -> {
                enterKey.icon = res.getDrawable(R.drawable.ic_keyboard_return)
                enterKey.label = null
            }
        }
    }

    private fun labelEnter(enterKey: Key, label: CharSequence) {
        enterKey.iconPreview = null
        enterKey.icon = null
        enterKey.label = label
    }
}
