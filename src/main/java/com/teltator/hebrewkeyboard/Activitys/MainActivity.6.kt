package com.teltator.hebrewkeyboard.Activitys

import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.CustomTypefaceSpan
import com.teltator.hebrewkeyboard.Utils.MyEditText
import yuku.ambilwarna.AmbilWarnaDialog

/**
 * Screen that edits styled text in the shared editText through two popups, one for text size and
 * one for the font list.
 */
class MainActivity : AppCompatActivity(),  View.OnClickListener,
    AmbilWarnaDialog.OnAmbilWarnaListener {
    private var text1: Spannable? = null

    private var popupWindow: PopupWindow? = null
    private var selectionStart = 0
    private var selectionEnd = 0
    /**
     * Shows the size slider near location and applies each slider value to the selection captured
     * when the popup opened.
     */
    private fun initiatePopupWindow(v: View) {
        try {
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.tack_fontsize_dialog, null)
            popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // With TOP|LEFT gravity the offsets are window coordinates, so the popup sits 200 px
            // above location's top.
            popupWindow!!.showAtLocation(v, Gravity.TOP or Gravity.LEFT, location!!.left, location!!.top - 200)
            // Saved in fields so the listeners keep styling this range even after setText moves
            // the cursor.
            selectionStart = editText!!.selectionStart
            selectionEnd = editText!!.selectionEnd
            val seekBar = layout.findViewById<SeekBar>(R.id.seekBar)
            // The starting value is also the size in dp, since the span below is built with dip =
            // true; 18 gives 18dp text.
            seekBar.progress = 18
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    val text = editText!!.text as Spannable
                    Log.d("Seekbar", "" + progress)
                    val text1 = editText!!.text as Spannable
                    // The listener runs outside the try, so any exception here is not caught. Each
                    // move adds another span over the same range, and text typed at either edge
                    // does not take the size.
                    text1.setSpan(AbsoluteSizeSpan(progress, true), selectionStart, selectionEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // setText resets the cursor, so the saved range is restored for the next
                    // slider move.
                    editText!!.setText(text1)
                    editText!!.setSelection(selectionStart, selectionEnd)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        } catch (e: Exception) {
            // A missing editText or location, or a failed inflate, only logs here; the popup may
            // then be absent or half wired.
            e.printStackTrace()
        }
    }

    /**
     * Shows the font list 550 px above location; each entry is drawn in its own font and applies
     * it to the selection saved on open.
     */
    private fun initiatePopupWindow2(v: View) {
        try {
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.fontlist, null)
            popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow!!.showAtLocation(v, Gravity.TOP or Gravity.LEFT, location!!.left, location!!.top - 550)
            selectionStart = editText!!.selectionStart
            selectionEnd = editText!!.selectionEnd
            editText!!.setSelection(selectionStart, selectionEnd)
            // Each entry is shown in its own font and applies that font to the saved selection
            val universetxt = layout.findViewById<TextView>(R.id.universetxt)
            // If a font asset cannot be loaded, the exception skips every later line, leaving the
            // remaining entries unstyled and unwired.
            universetxt.typeface = Typeface.createFromAsset(assets, "fonts/universe.ttf")
            val BangLitxt = layout.findViewById<TextView>(R.id.BangLitxt)
            BangLitxt.typeface = Typeface.createFromAsset(assets, "fonts/BangLi.ttf")
            val Norasitxt = layout.findViewById<TextView>(R.id.Norasitxt)
            Norasitxt.typeface = Typeface.createFromAsset(assets, "fonts/Norasi.ttf")
            Norasitxt.setOnClickListener(View.OnClickListener {
                text1 = editText!!.text as Spannable
                // A fresh Typeface is loaded from assets on every click.
                val typeface = Typeface.createFromAsset(assets, "fonts/Norasi.ttf")
                val typefaceSpan: TypefaceSpan = CustomTypefaceSpan("", typeface!!)
                // INCLUSIVE_INCLUSIVE lets text typed at either boundary inherit the font. With an
                // empty selection, text typed at the cursor takes the font.
                text1!!.setSpan(
                        typefaceSpan, selectionStart, selectionEnd,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                // Reapplying the selection after setText keeps the same range for a further font
                // pick.
                editText!!.setText(text1)
                editText!!.setSelection(selectionStart, selectionEnd)
            })
            BangLitxt.setOnClickListener(View.OnClickListener {
                text1 = editText!!.text as Spannable
                val typeface = Typeface.createFromAsset(assets, "fonts/BangLi.ttf")
                val typefaceSpan: TypefaceSpan = CustomTypefaceSpan("", typeface!!)
                text1!!.setSpan(
                        typefaceSpan, selectionStart, selectionEnd,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                editText!!.setText(text1)
                editText!!.setSelection(selectionStart, selectionEnd)
            })
            universetxt.setOnClickListener(View.OnClickListener {
                text1 = editText!!.text as Spannable
                val typeface = Typeface.createFromAsset(assets, "fonts/universe.ttf")
                val typefaceSpan: TypefaceSpan = CustomTypefaceSpan("", typeface!!)
                text1!!.setSpan(
                        typefaceSpan, selectionStart, selectionEnd,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                editText!!.setText(text1)
                editText!!.setSelection(selectionStart, selectionEnd)
            })
            val Circulartxt = layout.findViewById<TextView>(R.id.Circulartxt)
            Circulartxt.typeface = Typeface.createFromAsset(assets, "fonts/Circular.ttf")
            val SabuyDeetxt = layout.findViewById<TextView>(R.id.SabuyDeetxt)
            SabuyDeetxt.typeface = Typeface.createFromAsset(assets, "fonts/SabuyDee.ttf")
            val Manorahtxt = layout.findViewById<TextView>(R.id.Manorahtxt)
            Manorahtxt.typeface = Typeface.createFromAsset(assets, "fonts/Manorah.ttf")
            val Suphanburi = layout.findViewById<TextView>(R.id.Suphanburi)
            Suphanburi.typeface = Typeface.createFromAsset(assets, "fonts/Suphanburi.ttf")
            val wadkhen = layout.findViewById<TextView>(R.id.wadkhen)
            wadkhen.typeface = Typeface.createFromAsset(assets, "fonts/wadkhen.ttf")
            val Siam = layout.findViewById<TextView>(R.id.Siam)
            Siam.typeface = Typeface.createFromAsset(assets, "fonts/Siam.ttf")
            Siam.setOnClickListener(View.OnClickListener {
                text1 = editText!!.text as Spannable
                val typeface = Typeface.createFromAsset(assets, "fonts/Siam.ttf")
                val typefaceSpan: TypefaceSpan = CustomTypefaceSpan("", typeface!!)
                text1!!.setSpan(typefaceSpan, selectionStart, selectionEnd,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                editText!!.setText(text1)
                editText!!.setSelection(selectionStart, selectionEnd)
            })
            wadkhen.setOnClickListener(View.OnClickListener {
                text1 = editText!!.text as Spannable
                val typeface = Typeface.createFromAsset(assets, "fonts/wadkhen.ttf")
                val typefaceSpan: TypefaceSpan = CustomTypefaceSpan("", typeface!!)
                text1!!.setSpan(typefaceSpan, selectionStart, selectionEnd,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                editText!!.setText(text1)
                editText!!.setSelection(selectionStart, selectionEnd)
            })
            Suphanburi.setOnClickListener(View.OnClickListener {
                Log.d("abc", "Suphanburi")
                text1 = editText!!.text as Spannable
                val typeface = Typeface.createFromAsset(assets, "fonts/Suphanburi.ttf")
                val typefaceSpan: TypefaceSpan = CustomTypefaceSpan("", typeface!!)
                text1!!.setSpan(typefaceSpan, selectionStart, selectionEnd,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                editText!!.setText(text1)
                editText!!.setSelection(selectionStart, selectionEnd)
            })
            Manorahtxt.setOnClickListener(View.OnClickListener {
                text1 = editText!!.text as Spannable
                val typeface = Typeface.createFromAsset(assets, "fonts/Manorah.ttf")
                val typefaceSpan: TypefaceSpan = CustomTypefaceSpan("", typeface!!)
                text1!!.setSpan(typefaceSpan, selectionStart, selectionEnd,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                editText!!.setText(text1)
                editText!!.setSelection(selectionStart, selectionEnd)
            })
            SabuyDeetxt.setOnClickListener(View.OnClickListener {
                text1 = editText!!.text as Spannable
                val typeface = Typeface.createFromAsset(assets, "fonts/SabuyDee.ttf")
                val typefaceSpan: TypefaceSpan = CustomTypefaceSpan("", typeface!!)
                text1!!.setSpan(typefaceSpan, selectionStart, selectionEnd,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                editText!!.setText(text1)
                editText!!.setSelection(selectionStart, selectionEnd)
            })
            Circulartxt.setOnClickListener(View.OnClickListener {
                text1 = editText!!.text as Spannable
                val typeface = Typeface.createFromAsset(assets, "fonts/Circular.ttf")
                val typefaceSpan: TypefaceSpan = CustomTypefaceSpan("", typeface!!)
                text1!!.setSpan(typefaceSpan, selectionStart, selectionEnd,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                editText!!.setText(text1)
                editText!!.setSelection(selectionStart, selectionEnd)
            })
            BangLitxt.setOnClickListener(View.OnClickListener {
                text1 = editText!!.text as Spannable
                val typeface = Typeface.createFromAsset(assets, "fonts/BangLi.ttf")
                val typefaceSpan: TypefaceSpan = CustomTypefaceSpan("", typeface!!)
                text1!!.setSpan(typefaceSpan, selectionStart, selectionEnd,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                editText!!.setText(text1)
                editText!!.setSelection(selectionStart, selectionEnd)
            })
            // Restores the selection captured on open after the popup's setup.
            editText!!.setSelection(selectionStart, selectionEnd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Static, so it is shared by every instance. Both fields must be set before either popup
     * opens, or the !! calls throw.
     */
    companion object {
        var editText: MyEditText? = null
        private var location: Rect? = null
    }
}
