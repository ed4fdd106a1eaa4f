package com.teltator.hebrewkeyboard.Activitys

import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.Constant

/**
 * Screen with its own on-screen keys. It receives clicks and text-to-speech init through the two
 * listener interfaces. The keys switch between a Hebrew layout and a digits-and-symbols layout by
 * relabeling the same Button objects, not by inflating other views.
 */
class Translator : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * Every key is nullable, and both layout methods dereference them with !!. All of them must be
     * bound before HebrewText or numberText runs, or a NullPointerException is thrown.
     */
    private var mButton0: Button? = null
    private var mButton1: Button? = null
    private var mButton11: Button? = null
    private var mButton12: Button? = null
    private var mButton13: Button? = null
    private var mButton14: Button? = null
    private var mButton15: Button? = null
    private var mButton16: Button? = null
    private var mButton17: Button? = null
    private var mButton18: Button? = null
    private var mButton19: Button? = null
    private var mButton2: Button? = null
    private var mButton20: Button? = null
    private var mButton22: Button? = null
    private var mButton23: Button? = null
    private var mButton24: Button? = null
    private var mButton25: Button? = null
    private var mButton26: Button? = null
    private var mButton27: Button? = null
    private var mButton28: Button? = null
    private var mButton29: Button? = null
    private var mButton3: Button? = null
    private var mButton31: Button? = null
    private var mButton32: Button? = null
    private var mButton33: Button? = null
    private var mButton35: Button? = null
    private var mButton4: Button? = null
    private var mButton5: Button? = null
    private var mButton6: Button? = null
    private var mButton7: Button? = null
    private var mButton8: Button? = null
    private var mButton9: Button? = null
    private var mButton_row1: Button? = null
    private var mButton_row11: Button? = null
    private var mButton_row12: Button? = null
    private var mButton_row2: Button? = null
    private var mmButton11: Button? = null
    private var mmButton12: Button? = null
    private var mmButton13: Button? = null
    private var mmButton14: Button? = null
    private var mmButton15: Button? = null
    private var mmButton16: Button? = null
    private var mmButton17: Button? = null
    private var mmButton18: Button? = null
    private var mmButton19: Button? = null
    private var mmButton20: Button? = null
    private var mmButton_row21: Button? = null
    private var mmButton_row22: Button? = null
    private var row3_layout: LinearLayout? = null
    /**
     * Starts true, and numberText sets it to false when the symbols layout is shown.
     */
    private var keyboardStatus = true

    // Switches the keys to the Hebrew letter layout.
    private fun HebrewText() {
        // The arrow icon depends only on the stored keyboard background, not on the layout, so
        // both methods make the same choice. Backgrounds listed in Constant.bgWhiteIcon get the
        // white variant.
        if (Constant.bgWhiteIcon.contains(sessionManager.getKeyboardBackground())){
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline_white)
        }else{
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline)
        }

        // In the Hebrew layout row1, row11 and both mmButton_row keys are shown, while row2, row12
        // and row3_layout are hidden. numberText hides all six row keys and shows row3_layout
        // instead.
        mButton_row1!!.visibility = View.VISIBLE
        mButton_row2!!.visibility = View.GONE
        mButton_row11!!.visibility = View.VISIBLE
        mButton_row12!!.visibility = View.GONE
        mmButton_row21!!.visibility = View.VISIBLE
        mmButton_row22!!.visibility = View.VISIBLE
        row3_layout!!.visibility = View.GONE
        // Here the top-row keys take key_ string resources, and numberText swaps them for the one
        // to zero resources.
        mButton1!!.text = this.resources.getString(R.string.key_1)
        mButton2!!.text = this.resources.getString(R.string.key_2)
        mButton3!!.text = this.resources.getString(R.string.key_3)
        mButton4!!.text = this.resources.getString(R.string.key_4)
        mButton5!!.text = this.resources.getString(R.string.key_5)
        mButton6!!.text = this.resources.getString(R.string.key_6)
        mButton7!!.text = this.resources.getString(R.string.key_7)
        mButton8!!.text = this.resources.getString(R.string.key_8)
        mButton9!!.text = this.resources.getString(R.string.key_9)
        mButton0!!.text = this.resources.getString(R.string.key_0)
        mButton_row1!!.text = this.resources.getString(R.string.key_row1)
        // mButton_row2 and mButton_row12 are relabeled even though they were just set GONE, so
        // they keep a Hebrew label while hidden.
        mButton_row2!!.text = this.resources.getString(R.string.key_row2)
        mButton11!!.text = this.resources.getString(R.string.key_11)
        mButton12!!.text = this.resources.getString(R.string.key_12)
        mButton13!!.text = this.resources.getString(R.string.key_13)
        mButton14!!.text = this.resources.getString(R.string.key_14)
        mButton15!!.text = this.resources.getString(R.string.key_15)
        mButton16!!.text = this.resources.getString(R.string.key_16)
        mButton17!!.text = this.resources.getString(R.string.key_17)
        mButton18!!.text = this.resources.getString(R.string.key_18)
        mButton19!!.text = this.resources.getString(R.string.key_19)
        mButton20!!.text = this.resources.getString(R.string.key_20)
        mButton_row11!!.text = this.resources.getString(R.string.key_row11)
        mButton_row12!!.text = this.resources.getString(R.string.key_row12)
        // From here the resource index is the key number plus ten, so mmButton11 gets key_21 and
        // mButton22 gets key_32.
        mmButton11!!.text = this.resources.getString(R.string.key_21)
        mmButton12!!.text = this.resources.getString(R.string.key_22)
        mmButton13!!.text = this.resources.getString(R.string.key_23)
        mmButton14!!.text = this.resources.getString(R.string.key_24)
        mmButton15!!.text = this.resources.getString(R.string.key_25)
        mmButton16!!.text = this.resources.getString(R.string.key_26)
        mmButton17!!.text = this.resources.getString(R.string.key_27)
        mmButton18!!.text = this.resources.getString(R.string.key_28)
        mmButton19!!.text = this.resources.getString(R.string.key_29)
        mmButton20!!.text = this.resources.getString(R.string.key_30)
        mmButton_row21!!.text = this.resources.getString(R.string.key_row21)
        mmButton_row22!!.text = this.resources.getString(R.string.key_row22)
        mButton22!!.text = this.resources.getString(R.string.key_32)
        mButton23!!.text = this.resources.getString(R.string.key_33)
        mButton24!!.text = this.resources.getString(R.string.key_34)
        mButton25!!.text = this.resources.getString(R.string.key_35)
        mButton26!!.text = this.resources.getString(R.string.key_36)
        mButton27!!.text = this.resources.getString(R.string.key_37)
        mButton28!!.text = this.resources.getString(R.string.key_38)
        mButton29!!.text = this.resources.getString(R.string.key_39)
        // The comma, space and period keys get the same labels in both layouts. The space key's
        // label is a single blank.
        mButton32!!.text = this.resources.getString(R.string.coma)
        mButton33!!.text = " "
        mButton35!!.text = "."
        // mButton31 is the layout toggle, and its label names the other layout. numberText sets it
        // to the Hebrew string.
        mButton31!!.text = this.resources.getString(R.string.number)

    }

    // Switches the keys to the digits and symbols layout.
    private fun numberText() {
        if (Constant.bgWhiteIcon.contains(sessionManager.getKeyboardBackground())){
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline_white)
        }else{
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline)
        }
        keyboardStatus = false
        mButton_row1!!.visibility = View.GONE
        mButton_row2!!.visibility = View.GONE
        mButton_row12!!.visibility = View.GONE
        mButton_row11!!.visibility = View.GONE
        mmButton_row22!!.visibility = View.GONE
        mmButton_row21!!.visibility = View.GONE
        // row3_layout is visible only in this layout.
        row3_layout!!.visibility = View.VISIBLE
        mButton1!!.text = this.resources.getString(R.string.one)
        mButton2!!.text = this.resources.getString(R.string.two)
        mButton3!!.text = this.resources.getString(R.string.there)
        mButton4!!.text = this.resources.getString(R.string.four)
        mButton5!!.text = this.resources.getString(R.string.five)
        mButton6!!.text = this.resources.getString(R.string.six)
        mButton7!!.text = this.resources.getString(R.string.seven)
        mButton8!!.text = this.resources.getString(R.string.eight)
        mButton9!!.text = this.resources.getString(R.string.nine)
        mButton0!!.text = this.resources.getString(R.string.zero)
        // Symbol labels are string literals, not resources, so they stay the same whatever the app
        // locale.
        mButton11!!.text = "@"
        mButton12!!.text = "#"
        mButton13!!.text = "$"
        mButton14!!.text = "₹"
        mButton15!!.text = "?"
        mButton16!!.text = "&"
        mButton17!!.text = "("
        mButton18!!.text = ")"
        mButton19!!.text = "{"
        mButton20!!.text = "}"
        mmButton11!!.text = "!"
        mmButton12!!.text = "\""
        mmButton13!!.text = "'"
        mmButton14!!.text = ":"
        mmButton15!!.text = ";"
        mmButton16!!.text = "°"
        mmButton17!!.text = "<"
        mmButton18!!.text = ">"
        mmButton19!!.text = "_"
        mmButton20!!.text = "/"
        mButton22!!.text = "*"
        mButton23!!.text = "-"
        mButton24!!.text = "+"
        mButton25!!.text = "÷"
        mButton26!!.text = "%"
        mButton27!!.text = "="
        mButton28!!.text = "|"
        // This label is two characters, two vertical bars, unlike the single bar on mButton28.
        mButton29!!.text = "||"
        mButton31!!.text = this.resources.getString(R.string.Hebrew)
        mButton32!!.text = this.resources.getString(R.string.coma)
        mButton33!!.text = " "
        mButton35!!.text = "."
    }
}
