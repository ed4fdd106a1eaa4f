package com.teltator.hebrewkeyboard.Activitys

import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.kobakei.ratethisapp.RateThisApp
import com.teltator.hebrewkeyboard.Adapter.SggestListAdapter
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.Constant
import com.teltator.hebrewkeyboard.Utils.MyEditText
import com.teltator.hebrewkeyboard.Utils.SaveSharedPreference
import com.teltator.hebrewkeyboard.Utils.SaveSharedPreferenceSound
import com.teltator.hebrewkeyboard.database.Databasehelper
import yuku.ambilwarna.AmbilWarnaDialog

class MainActivity : AppCompatActivity(), View.OnClickListener,
    AmbilWarnaDialog.OnAmbilWarnaListener {

    private var myDbHelper: Databasehelper? = null

    private  var TAG = "Hebrew: "
    internal var inputConnection: InputConnection? = null
    private var keyboard_type: String = "Hebrew"
    var value: String? = ""
    var lastWord = ""

    private fun lastWord() {
            // selectionEnd is -1 when the field has no cursor; the whole text is used then.
            val selectionStart = editText!!.selectionEnd
            var text = editText!!.text.toString()
            if (selectionStart >= 0) {
                text = text.substring(0, selectionStart)
            }
            // Keeps only what follows the last space. For "hello wor" this gives "wor".
            val index = text.lastIndexOf(" ")
            if (index != -1) {
                text = text.substring(index + " ".length)
            }
        lastWord = text
         }

    fun setSpace() {
        // Suggestions are cleared before the space is sent, so the finished word's list does not
        // stay on screen.
        Constant.name_ArrayList.clear()
        pickSuggestionManually(Constant.name_ArrayList)
        inputConnection!!.commitText(" ", 1)
    }

    fun setInputConnection(ic: InputConnection?) {
        inputConnection = ic
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first closes the guj panel and consumes the event, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (guj!!.visibility == View.VISIBLE) {
                Log.d("Dana", "bsckpress in mainactivity")
                guj!!.visibility = View.GONE
                return true
            }
        }
        // Until the saved status is set, the rate dialog can show on any key press that reaches
        // here, including Back.
        if (!SaveSharedPreference.getStatus(this)) {
            RateThisApp.showRateDialog(this, R.style.MyAlertDialogStyle2)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(view: View)
    {

        /// click sound.
        val soundActiveOrNot = SaveSharedPreferenceSound.getSound(this)
        val vibrationActiveOrNot = SaveSharedPreferenceSound.getVibret(this)
        if (soundActiveOrNot) {
            Constant.playClick(applicationContext)
        }
        // vabration onclick
        if (vibrationActiveOrNot) {
            Constant.setVibrate(applicationContext)
        }
        /// end
        // trim surrounding whitespace to see whether the field is blank
        val text = editText!!.text.toString()
        // Hand-rolled trim: i moves past leading chars with codes up to 32, then length moves back
        // past trailing ones. For "  ab " this ends with i=2, length=3, so the field counts as
        // non-blank.
        var length = text.length - 1
        var i = 0
        var z = false
        while (i <= length) {
            // Reads from the front until the first non-blank char is found, and from the back
            // after that.
            val charAt = text[if (!z) i else length]
            val z2 = charAt.toInt() <= 32
            if (!z) {
                if (!z2) {
                    z = true
                } else {
                    i++
                }
            } else if (!z2) {
                break
            } else {
                length--
            }
        }
        // For an all-blank or empty field, i ends at length+1, so the subsequence is empty and the
        // suggestions are cleared.
        if (text.subSequence(i, length + 1).toString().isEmpty()) {
            Constant.name_ArrayList.clear()
        }
        // Sound, vibration and the blank check above still run when no InputConnection is
        // attached.
        if (inputConnection == null) {
            return
        }
        if (view.id == R.id.button_delete) {
            // With text selected, committing "" replaces the selection; otherwise one char before
            // the cursor is deleted.
            if (TextUtils.isEmpty(inputConnection!!.getSelectedText(0))) {
                inputConnection!!.deleteSurroundingText(1, 0)
                lastWord()
                if (lastWord != " " && lastWord.length > 0 && lastWord != "") {
                    // Words with an apostrophe get no lookup and keep the current list.
                    if (!lastWord.contains("'")) {
                        val foundWord = myDbHelper!!.getWordsNameApp(lastWord)
                        Log.d(TAG, "found delete" + foundWord)
                        Log.d(TAG, "lastWord delete" + lastWord)
                        pickSuggestionManually(Constant.name_ArrayList)
                    }
                } else {
                    Constant.name_ArrayList.clear()
                    pickSuggestionManually(Constant.name_ArrayList)
                }
                setValue()
            } else {
                inputConnection!!.commitText("", 1)
            }
        } else {
            // If keyboard_type matches none of these, value keeps what it held from the previous
            // press.
            if (keyboard_type == "Hebrew") {
                Log.d("Translator type; ", keyboard_type)
                value = Constant.keyValues[view.id]

            } else if (keyboard_type == "Hebrew_Shift") {
                value = Constant.keyValues_shift[view.id]
                Log.d("Translator type; ", keyboard_type)

            } else if (keyboard_type == "Hebrew_No") {
                value = Constant.keyValues_No[view.id]
                Log.d("Translator type; ", keyboard_type)

            }
            try {
                // Suggestions are looked up only when the combined word has no apostrophe and
                // lastWord holds none of : " < > or a space.
                if (!(lastWord + value).contains("'") && !lastWord.contains(":") && !lastWord.contains(
                        "\""
                    )
                    && !lastWord.contains("<") && !lastWord.contains(">") && !lastWord.contains(" ")
                ) {
                    // A space key clears the suggestions instead of looking up a word.
                    if (!value.equals(" ")) {
                        lastWord()
                        val foundWord = myDbHelper!!.getWordsNameApp(lastWord + value)
                        Log.d(TAG, "found " + foundWord)
                        Log.d(TAG, "lastWord " + lastWord)
                        pickSuggestionManually(Constant.name_ArrayList)
                    }
                    else
                    {
                        Constant.name_ArrayList.clear()
                        pickSuggestionManually(Constant.name_ArrayList)
                    }
                    }
            } catch (e: Exception) {

            }
            Log.d("Translator keypress; ", value.toString())

            // Runs after the suggestion step, even if that step threw, so the key's text is always
            // sent.
            inputConnection!!.commitText(value, 1)

        }
    }

    private fun setValue() {
        pickSuggestionManually(Constant.name_ArrayList)
    }

    /**
     * Builds a new adapter on each call. The list passed in is shared, so later changes to it show
     * in the strip.
     */
    fun pickSuggestionManually(array: java.util.ArrayList<String?>) {
        suggestionListAdapter = SggestListAdapter(
            this,
            array,
            object : SggestListAdapter.PersonItemsClickListener {
                override fun PersonClickListener(v: View, pos: Int) {
                    // replace the word being typed with the chosen suggestion
                    try {
                        // Deletes lastWord plus one more char before the cursor. After a key
                        // press, lastWord was read before that key's text was committed, so the +1
                        // takes in that last char. For "sh", lastWord is "s" and two chars go.
                        inputConnection!!.deleteSurroundingText(lastWord.length + 1, 0)
                        inputConnection!!.commitText(array[pos], 1)
                        // Clearing the shared list empties the suggestion strip once a suggestion
                        // has been picked.
                        array.clear()
                        suggestionListAdapter.notifyDataSetChanged()
                    } catch (ex: Exception) {
                    }
                }
            })
        suggestionRecyclerView.setAdapter(suggestionListAdapter)
    }

        private fun HebrewShiftText() {
            // Backgrounds listed in bgWhiteIcon get the white shift arrow.
            if(Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground))
            {
                mButton21.setImageResource(R.drawable.ic_arrow_up_bold_white)
            }
            else{
                mButton21.setImageResource(R.drawable.ic_arrow_up_bold)
            }
            // The shift layout hides this key and the third row.
            mmButton_row22!!.setVisibility(View.GONE)
            row3_layout.setVisibility(View.GONE)


            mButton1!!.setText(getResources().getString(R.string.shiftkey_1))
            mButton2!!.setText(getResources().getString(R.string.shiftkey_2))
            mButton3!!.setText(getResources().getString(R.string.shiftkey_3))
            mButton4!!.setText(getResources().getString(R.string.shiftkey_4))
            mButton5!!.setText(getResources().getString(R.string.shiftkey_5))
            mButton6!!.setText(getResources().getString(R.string.shiftkey_6))
            mButton7!!.setText(getResources().getString(R.string.shiftkey_7))
            mButton8!!.setText(getResources().getString(R.string.shiftkey_8))
            mButton9!!.setText(getResources().getString(R.string.shiftkey_9))
            mButton0!!.setText(getResources().getString(R.string.shiftkey_0))
            mButton_row1!!.setText(getResources().getString(R.string.shiftkey_row1))

            mButton11!!.setText(getResources().getString(R.string.shiftkey_11))
            mButton12!!.setText(getResources().getString(R.string.shiftkey_12))
            mButton13!!.setText(getResources().getString(R.string.shiftkey_13))
            mButton14!!.setText(getResources().getString(R.string.shiftkey_14))
            mButton15!!.setText(getResources().getString(R.string.shiftkey_15))
            mButton16!!.setText(getResources().getString(R.string.shiftkey_16))
            mButton17!!.setText(getResources().getString(R.string.shiftkey_17))
            mButton18!!.setText(getResources().getString(R.string.shiftkey_18))
            mButton19!!.setText(getResources().getString(R.string.shiftkey_19))
            mButton20!!.setText(getResources().getString(R.string.shiftkey_20))
            mButton_row11!!.setText(getResources().getString(R.string.shiftkey_row11))

            mmButton11!!.setText(getResources().getString(R.string.shiftkey_21))
            mmButton12!!.setText(getResources().getString(R.string.shiftkey_22))
            mmButton13!!.setText(getResources().getString(R.string.shiftkey_23))
            mmButton14!!.setText(getResources().getString(R.string.shiftkey_24))
            mmButton15!!.setText(getResources().getString(R.string.shiftkey_25))
            mmButton16!!.setText(getResources().getString(R.string.shiftkey_26))
            mmButton17!!.setText(getResources().getString(R.string.shiftkey_27))
            mmButton18!!.setText(getResources().getString(R.string.shiftkey_28))
            mmButton19!!.setText(getResources().getString(R.string.shiftkey_29))
            mmButton20!!.setText(getResources().getString(R.string.shiftkey_30))
            mmButton_row21!!.setText(getResources().getString(R.string.shiftkey_row21))

            mButton22!!.setText(getResources().getString(R.string.shiftkey_32))
            mButton23!!.setText(getResources().getString(R.string.shiftkey_33))
            mButton24!!.setText(getResources().getString(R.string.shiftkey_34))
            mButton25!!.setText(getResources().getString(R.string.shiftkey_35))
            mButton26!!.setText(getResources().getString(R.string.shiftkey_36))
            mButton27!!.setText(getResources().getString(R.string.shiftkey_37))
            mButton28!!.setText(getResources().getString(R.string.shiftkey_38))
            mButton29!!.setText(getResources().getString(R.string.shiftkey_39))

            mButton31!!.setText(getResources().getString(R.string.number))

            mButton32!!.setText(getResources().getString(R.string.coma))
            mButton33!!.setText(" ")
            mButton35!!.setText(".")
        }

    companion object {
        /**
         * Kept in the companion object, so every MainActivity instance shares this one field.
         */
        private var editText: MyEditText? = null
    }


    private var mButton35: Button? = null
    private var mButton28: Button? = null
    private var mButton32: Button? = null
    private var mButton29: Button? = null
    private var mButton33: Button? = null
    private var mButton31: Button? = null
    private var guj: LinearLayout? = null
    private var mButton0: Button? = null
    private var mButton1: Button? = null
    private var mButton2: Button? = null
    private var mButton3: Button? = null
    private var mButton4: Button? = null
    private var mButton5: Button? = null
    private var mButton6: Button? = null
    private var mButton7: Button? = null
    private var mButton8: Button? = null
    private var mButton9: Button? = null
    private var mButton11: Button? = null
    private var mButton12: Button? = null
    private var mButton13: Button? = null
    private var mButton14: Button? = null
    private var mButton15: Button? = null
    private var mButton16: Button? = null
    private var mButton17: Button? = null
    private var mButton18: Button? = null
    private var mButton19: Button? = null
    private var mButton20: Button? = null
    private var mButton22: Button? = null
    private var mButton23: Button? = null
    private var mButton24: Button? = null
    private var mButton25: Button? = null
    private var mButton26: Button? = null
    private var mButton27: Button? = null
    private var mButton_row11: Button? = null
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
    private var mButton_row1: Button? = null
    private lateinit var row3_layout: LinearLayout
    private lateinit var suggestionRecyclerView: RecyclerView

}
