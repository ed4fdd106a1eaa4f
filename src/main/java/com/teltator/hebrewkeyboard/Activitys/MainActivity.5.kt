package com.teltator.hebrewkeyboard.Activitys

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.Constant
import com.teltator.hebrewkeyboard.Utils.MyEditText
import yuku.ambilwarna.AmbilWarnaDialog

// Routines that switch the on-screen keyboard between its Hebrew and number/symbol layouts,
// and the colour-picker callback.
class MainActivity : AppCompatActivity(), View.OnClickListener, AmbilWarnaDialog.OnAmbilWarnaListener {

    /**
     * Every nullable view below is dereferenced with !!, so all must be bound before HebrewText or
     * numberText runs, or those calls throw NullPointerException.
     */
    private var imgChangeColor: ImageView? = null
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
    /**
     * Read without a check; touching it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var row3_layout: LinearLayout
    /**
     * onOk colours the range from selectionStart to selectionEnd; both stay 0 until assigned.
     */
    private var selectionEnd: Int = 0
    private var selectionStart: Int = 0
    /**
     * true stands for the Hebrew layout; numberText sets it false, while HebrewText leaves it
     * unchanged.
     */
    private var keyboardStatus = true

    private fun HebrewText() {
        // Backgrounds listed in Constant.bgWhiteIcon get the white shift arrow, all others the
        // plain outline.
        if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground)) {
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline_white)
        } else {
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline)
        }
        // Hebrew layout shows row1, row11 and both mmButton_row keys, and hides row2, row12 and
        // row3_layout.
        mButton_row1!!.visibility = View.VISIBLE
        mButton_row2!!.visibility = View.GONE
        mButton_row11!!.visibility = View.VISIBLE
        mButton_row12!!.visibility = View.GONE
        mmButton_row21!!.visibility = View.VISIBLE
        mmButton_row22!!.visibility = View.VISIBLE
        row3_layout.visibility = View.GONE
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
        // mButton_row2 is hidden above, but its label is still written so it is ready whenever it
        // is shown.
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
        // Comma, space and period are written the same way in both layouts, so these keys end up
        // alike whichever layout came before.
        mButton32!!.text = this.resources.getString(R.string.coma)
        mButton33!!.text = " "
        mButton35!!.text = "."
        // The mode key is labelled with the other layout: R.string.number here, R.string.Hebrew in
        // numberText.
        mButton31!!.text = this.resources.getString(R.string.number)
    }

    private fun numberText() {
        if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground)) {
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline_white)
        } else {
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline)
        }
        keyboardStatus = false
        // All six extra row keys are hidden and row3_layout is shown instead.
        mButton_row1!!.visibility = View.GONE
        mButton_row2!!.visibility = View.GONE
        mButton_row12!!.visibility = View.GONE
        mButton_row11!!.visibility = View.GONE
        mmButton_row22!!.visibility = View.GONE
        mmButton_row21!!.visibility = View.GONE
        row3_layout.visibility = View.VISIBLE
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
        // The same buttons carry Hebrew letters in HebrewText, so each routine must write every
        // one of them or labels from the previous layout remain.
        mButton11!!.text = "@"
        mButton12!!.text = "#"
        mButton13!!.text = "$"
        mButton14!!.text = "\u20b9"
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
        mmButton16!!.text = "\u00b0"
        mmButton17!!.text = "<"
        mmButton18!!.text = ">"
        mmButton19!!.text = "_"
        mmButton20!!.text = "/"
        mButton22!!.text = "*"
        mButton23!!.text = "-"
        mButton24!!.text = "+"
        mButton25!!.text = "\u00f7"
        mButton26!!.text = "%"
        mButton27!!.text = "="
        mButton28!!.text = "|"
        // This key carries the two-character string "||" rather than a single symbol.
        mButton29!!.text = "||"
        mButton31!!.text = this.resources.getString(R.string.Hebrew)
        mButton32!!.text = this.resources.getString(R.string.coma)
        mButton33!!.text = " "
        mButton35!!.text = "."
    }

    override fun onOk(dialog: AmbilWarnaDialog, color: Int) {
        // Applies the picked colour only to the stored selection range, then shows the same colour
        // on imgChangeColor as a swatch.
        editText!!.setColor(color, selectionStart, selectionEnd)
        imgChangeColor!!.setBackgroundColor(color)
    }

    companion object {
        /**
         * Kept in the companion object, so one reference is shared by every MainActivity instance.
         */
        private var editText: MyEditText? = null
    }
}
