/*
 * Keeps three optional toggle buttons and one text watcher. Clicking a toggle restyles the current
 * selection through styleSelection. It adds a new span when the toggle turns on and cuts that kind
 * of style out of the range when it turns off. The watcher records the range each insertion added,
 * and after the change it wraps that range in one span for every toggle that is checked. setColor
 * works on whatever range the caller gives.
 */
package com.teltator.hebrewkeyboard.Utils

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ToggleButton

/**
 * The writing pad's editor. Each format toggle styles the current selection when it is switched on
 * (and unstyles it when switched off), and styles what is typed while it stays on.
 */
class MyEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {

    private var boldToggle: ToggleButton? = null
    private var italicsToggle: ToggleButton? = null
    private var underlineToggle: ToggleButton? = null

    init {
        addTextChangedListener(object : TextWatcher {
            // The range recorded by the last onTextChanged and used by afterTextChanged; 0..0
            // means there is nothing to style.
            private var typedStart = 0
            private var typedEnd = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only text that grows the field counts as typed; setText with the same text does not.
                if (count > before) {
                    typedStart = start
                    typedEnd = start + count
                } else {
                    typedStart = 0
                    typedEnd = 0
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Only a non-empty range that still fits in the text is styled. For example,
                // typing one letter at offset 5 records 5..6, and each checked toggle adds its own
                // span there.
                if (typedStart < typedEnd && typedEnd <= s.length) {
                    if (boldToggle?.isChecked == true) addStyle(s, BOLD, typedStart, typedEnd)
                    if (italicsToggle?.isChecked == true) addStyle(s, ITALIC, typedStart, typedEnd)
                    if (underlineToggle?.isChecked == true) addStyle(s, UNDERLINE, typedStart, typedEnd)
                }
            }
        })
    }

    fun setBoldToggleButton(button: ToggleButton) {
        boldToggle = button
        // ToggleButton flips its state before the click listener runs, so isChecked here is the
        // new state: true means the button just turned on.
        button.setOnClickListener { styleSelection(BOLD, button.isChecked) }
    }

    fun setItalicsToggleButton(button: ToggleButton) {
        italicsToggle = button
        button.setOnClickListener { styleSelection(ITALIC, button.isChecked) }
    }

    fun setUnderlineToggleButton(button: ToggleButton) {
        underlineToggle = button
        button.setOnClickListener { styleSelection(UNDERLINE, button.isChecked) }
    }

    /**
     * Colours the characters from start to end (either order); an empty range changes nothing.
     */
    fun setColor(color: Int, start: Int, end: Int) {
        val from = minOf(start, end)
        val to = maxOf(start, end)
        val text = text ?: return
        // Out-of-range ends return quietly instead of reaching setSpan, which throws for such
        // ranges.
        if (from < 0 || to > text.length || from == to) return
        text.setSpan(ForegroundColorSpan(color), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun styleSelection(kind: Int, on: Boolean) {
        val text = text ?: return
        val from = minOf(selectionStart, selectionEnd)
        val to = maxOf(selectionStart, selectionEnd)
        // A bare cursor styles nothing now; only text typed afterwards gets the style, through the
        // watcher.
        if (from < 0 || from == to) return
        if (on) addStyle(text, kind, from, to) else removeStyle(text, kind, from, to)
    }

    private fun addStyle(text: Spannable, kind: Int, from: Int, to: Int) {
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is typed at its edges; newly
        // typed text gets fresh spans from the watcher instead.
        text.setSpan(newSpan(kind), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Takes the style off from..to; the parts of a span outside that range keep it.
     */
    private fun removeStyle(text: Spannable, kind: Int, from: Int, to: Int) {
        // getSpans returns every CharacterStyle touching the range, so isKind skips other styles
        // such as colours.
        for (span in text.getSpans(from, to, CharacterStyle::class.java)) {
            if (!isKind(span, kind)) continue
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)
            text.removeSpan(span)
            if (spanStart < from) addStyle(text, kind, spanStart, from)
            // Worked example: removing 3..6 from a bold span over 0..9 leaves two bold spans, 0..3
            // and 6..9.
            if (spanEnd > to) addStyle(text, kind, to, spanEnd)
        }
    }

    /**
     * Any kind other than BOLD or ITALIC becomes an underline, so UNDERLINE needs no branch of its
     * own.
     */
    private fun newSpan(kind: Int): CharacterStyle = when (kind) {
        BOLD -> StyleSpan(Typeface.BOLD)
        ITALIC -> StyleSpan(Typeface.ITALIC)
        else -> UnderlineSpan()
    }

    private fun isKind(span: CharacterStyle, kind: Int): Boolean = when (kind) {
        BOLD -> span is StyleSpan && span.style == Typeface.BOLD
        ITALIC -> span is StyleSpan && span.style == Typeface.ITALIC
        else -> span is UnderlineSpan
    }

    companion object {
        private const val BOLD = 1
        private const val ITALIC = 2
        private const val UNDERLINE = 3

        /**
         * Shared flag the Translator's keyboard toggle flips between its panel and the system
         * keyboard.
         */
        @JvmStatic
        var show = false
    }
}
