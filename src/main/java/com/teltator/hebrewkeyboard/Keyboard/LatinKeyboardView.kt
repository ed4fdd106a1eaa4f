package com.teltator.hebrewkeyboard.Keyboard

import android.content.Context
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet

/**
 * The key area (@id/keyboard) of the input_* layouts, inflated from XML.
 */
class LatinKeyboardView(context: Context, attrs: AttributeSet) : KeyboardView(context, attrs)
