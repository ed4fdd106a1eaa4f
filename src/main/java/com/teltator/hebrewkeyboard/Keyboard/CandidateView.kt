/*
 * Holds the service handed over by setService and a private copy of the last suggestion list.
 * clear is setSuggestions with null, which leaves an empty list.
 */
package com.teltator.hebrewkeyboard.Keyboard

import android.content.Context
import android.view.View

/**
 * The candidates area's view, built by SoftKeyboard.onCreateCandidatesView. It keeps the service
 * and the current suggestions; the words themselves show in wordBar's list.
 */
class CandidateView(context: Context) : View(context) {

    private var mService: SoftKeyboard? = null
    private var mSuggestions: List<String> = emptyList()

    fun setService(listener: SoftKeyboard) {
        mService = listener
    }

    fun setSuggestions(suggestions: List<String>?, completions: Boolean, typedWordValid: Boolean) {
        // A copy is kept, so later changes to the caller's list don't reach this view.
        mSuggestions = if (suggestions != null) ArrayList(suggestions) else emptyList()
    }

    fun clear() {
        setSuggestions(null, false, false)
    }
}
