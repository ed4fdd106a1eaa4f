package com.teltator.hebrewkeyboard.Keyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View

import com.teltator.hebrewkeyboard.R

/**
 * A row of suggested words for the candidates area. A tap on a word hands its index to
 * SoftKeyboard.pickSuggestionManually.
 */
class CandidateView(context: Context) : View(context) {

    private var mService: SoftKeyboard? = null
    private var mSuggestions: List<String> = emptyList()
    private var mWordRight = IntArray(0)
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPadding = (12 * resources.displayMetrics.density).toInt()

    init {
        mPaint.color = resources.getColor(R.color.candidate_text)
        mPaint.textSize = 18 * resources.displayMetrics.scaledDensity
        setBackgroundColor(resources.getColor(R.color.candidate_bg))
    }

    fun setService(listener: SoftKeyboard) {
        mService = listener
    }

    fun setSuggestions(suggestions: List<String>?, completions: Boolean, typedWordValid: Boolean) {
        mSuggestions = if (suggestions != null) ArrayList(suggestions) else emptyList()
        measureWords()
        invalidate()
        requestLayout()
    }

    fun clear() {
        setSuggestions(null, false, false)
    }

    private fun measureWords() {
        mWordRight = IntArray(mSuggestions.size)
        var x = 0
        for (i in mSuggestions.indices) {
            x += mPaint.measureText(mSuggestions[i]).toInt() + 2 * mPadding
            mWordRight[i] = x
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (mPaint.fontSpacing + 2 * mPadding).toInt()
        setMeasuredDimension(resolveSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val baseline = (height - mPaint.descent() - mPaint.ascent()) / 2
        var left = 0
        for (i in mSuggestions.indices) {
            canvas.drawText(mSuggestions[i], (left + mPadding).toFloat(), baseline, mPaint)
            left = mWordRight[i]
            canvas.drawLine(left.toFloat(), mPadding.toFloat(), left.toFloat(), (height - mPadding).toFloat(), mPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val index = mWordRight.indexOfFirst { event.x < it }
            if (index >= 0) mService?.pickSuggestionManually(index)
        }
        return true
    }
}
