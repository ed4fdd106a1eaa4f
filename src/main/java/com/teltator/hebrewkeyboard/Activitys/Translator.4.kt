package com.teltator.hebrewkeyboard.Activitys

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltator.hebrewkeyboard.Adapter.SggestListAdapter
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.Constant
import com.teltator.hebrewkeyboard.Utils.Helper
import com.teltator.hebrewkeyboard.Utils.MyEditText
import com.teltator.hebrewkeyboard.Utils.SaveSharedPreferenceSound
import com.teltator.hebrewkeyboard.database.Databasehelper

class Translator : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {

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
    private var mButton_row1: Button? = null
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

    private var mButton22: Button? = null
    private var mButton23: Button? = null
    private var mButton24: Button? = null
    private var mButton25: Button? = null
    private var mButton26: Button? = null
    private var mButton27: Button? = null
    private var mButton28: Button? = null
    private var mButton29: Button? = null
    private var mButton31: Button? = null
    private var mButton32: Button? = null
    private var mButton33: Button? = null
    private var mButton35: Button? = null

    var lastWord: String = ""
    private var keyboard_type = "Hebrew"

    private var guj: LinearLayout? = null
    private var row3_layout: LinearLayout? = null
    private var guj_edittext: MyEditText? = null
    internal var inputConnection: InputConnection? = null

    private lateinit var suggestionRecyclerView: RecyclerView
    private var myDbHelper: Databasehelper? = null
    var value: String = ""
    private var TAG: String = "Hebrew : "

    /**
     * Back while guj is visible only hides it and consumes the event. Any other key, or Back with
     * guj hidden, calls onBackPressed() and then still passes the event to super.onKeyDown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (guj!!.visibility == View.VISIBLE) {
                guj!!.visibility = View.GONE
                return true
            }
        }
        onBackPressed()
        Log.d("Hebrew : ", "else")
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The suggestion strip is emptied before the space is committed, so no suggestion stays tied
     * to the finished word.
     */
    fun setSpace() {
        Constant.name_ArrayList.clear()
        pickSuggestionManually(Constant.name_ArrayList)
        inputConnection!!.commitText(" ", 1)
    }


    override fun onClick(view: View) {

        // Click sound and vibration run on every click, even when inputConnection is null and the
        // method returns early.
        val sound = SaveSharedPreferenceSound.getSound(this)
        val vibration = SaveSharedPreferenceSound.getVibret(this)
        if (sound)
            Constant.playClick(applicationContext)
        if (vibration)
            Constant.setVibrate(applicationContext)
        // Skip leading and trailing characters up to ' ' to see whether the text is blank
        val text: CharSequence = guj_edittext!!.text.toString()
        var start: Int = 0
        var end: Int = text.length - 1
        var startFound = false
        while (start <= end) {
            // Any char with code <= 32 counts as blank, so control characters are trimmed too. "
            // ab " gives start 2, end 3 and trimmed "ab".
            val isBlank = text[if (startFound) end else start].code <= 32
            if (!startFound) {
                if (!isBlank) {
                    startFound = true
                } else {
                    start++
                }
            } else {
                if (!isBlank) {
                    break
                }
                end--
            }
        }

        // Empty or all-blank text ends with start == end + 1, so this yields "" rather than
        // throwing. "   " gives start 3, end 2 and subSequence(3, 3).
        val trimmed: String = text.subSequence(start, end + 1).toString()
        val trimmedLength: Int = trimmed.length
        // A blank field always clears the shared suggestion list, whichever key was pressed.
        if (trimmedLength == 0) {
            Constant.name_ArrayList.clear()
        }

        if (inputConnection == null) return
        if (view.id == R.id.button_delete) {
            // With a selection, delete replaces it with empty text. Without one, it removes one
            // character before the cursor and refreshes suggestions.
            if (TextUtils.isEmpty(inputConnection!!.getSelectedText(0))) {
                inputConnection!!.deleteSurroundingText(1, 0)
                lastWord()
                if (lastWord != " " && lastWord.length > 0 && lastWord != "") {
                    if (lastWord.contains("'").not()) {
                        // found is only logged. The strip is rebuilt from Constant.name_ArrayList,
                        // not from found.
                        val found = myDbHelper!!.getWordsNameApp(lastWord)
                        Log.d(TAG, "found delete$found")
                        Log.d(TAG, "lastWord delete$lastWord")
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
            // Each clicked view id must map to a String in the table for the current
            // keyboard_type, or the cast throws here, outside the try. For any other
            // keyboard_type, value keeps the previous key's text.
            if (keyboard_type == "Hebrew") {
                Log.d("Translator type; ", keyboard_type)
                value = Constant.keyValues[view.id] as String
            } else
                if (keyboard_type == "Hebrew_Shift") {
                    value = Constant.keyValues_shift[view.id] as String
                    Log.d("Translator type; ", keyboard_type)
                } else {
                    if (keyboard_type == "Hebrew_No") {
                        value = Constant.keyValues_No[view.id] as String
                        Log.d("Translator type; ", keyboard_type)
                    }
                }
            // lastWord still holds what the previous lastWord() call found. It is refreshed only
            // inside the branch below.
            val valtest: String = lastWord.plus(value)
            try {
                // Lookup is skipped when the combined text has an apostrophe, or when the last
                // word contains ':', '"', '<', '>' or a space.
                if ((valtest).contains("'").not() && (lastWord.contains(":").not() && lastWord.contains("\"").not() && lastWord.contains("<").not() && lastWord.contains(">").not() && lastWord.contains(" ").not())) {
                    if (value != " ") {
                        lastWord()
                        // The key's text is not committed until after this block, so the lookup
                        // appends value to the word before the cursor.
                        val found = myDbHelper!!.getWordsNameApp(lastWord + value)
                        Log.d(TAG, "found $found")
                        Log.d(TAG, "lastWord $lastWord")
                        pickSuggestionManually(Constant.name_ArrayList)
                    } else {
                        Constant.name_ArrayList.clear()
                        pickSuggestionManually(Constant.name_ArrayList)
                    }
                }
            } catch (e: Exception) {
            }
            Log.d("Translator keypress; ", value)
            inputConnection!!.commitText(value, 1)
        }
    }

    fun setCandidate() {
        suggestionRecyclerView = findViewById<RecyclerView>(R.id.recyclerviewsug);
        horizontalLayout = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        suggestionRecyclerView.layoutManager = horizontalLayout
        settingApp = findViewById<ImageView>(R.id.imagesetting)
        // The flag in Helper is set before the settings screen starts, and the intent runs with
        // FLAG_ACTIVITY_NEW_TASK.
        settingApp.setOnClickListener { view ->
            val intent = Intent(this@Translator, KeyboardSetting::class.java)
            Helper.setFromKeyboardSetting(true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this@Translator.startActivity(intent)
        }
    }

    private fun setValue() {
        pickSuggestionManually(Constant.name_ArrayList)
    }

    /**
     * A new adapter is built on every call. It holds the same list instance passed in, usually
     * Constant.name_ArrayList, not a copy.
     */
    fun pickSuggestionManually(array: ArrayList<String>) {
        val resultsPerson: ArrayList<String> = array
        suggestionListAdapter = SggestListAdapter(this@Translator, resultsPerson, object : SggestListAdapter.PersonItemsClickListener {

            override fun PersonClickListener(view: View, position: Int) {
                try {
                    // With lastWord "abc", this removes 4 characters before the cursor before
                    // committing the chosen word.
                    inputConnection!!.deleteSurroundingText(lastWord.length + 1, 0)
                    inputConnection!!.commitText(array[position], 1)
                    // Clearing here empties the list passed in, so after a pick the shared
                    // Constant.name_ArrayList is empty until the next lookup.
                    array.clear()
                    suggestionListAdapter.notifyDataSetChanged()
                } catch (e: Exception) {

                }
            }
        })
        suggestionRecyclerView.adapter = suggestionListAdapter
    }

    /**
     * Sets lastWord to the text between the last space and the cursor. "shalom ol" with the cursor
     * at the end gives "ol". With no space, the whole text before the cursor is used. If
     * selectionEnd is negative, the full text is searched.
     */
    private fun lastWord() {
        val cursorPosition = guj_edittext!!.selectionEnd
        var currentText: String = guj_edittext!!.text.toString()
        if (cursorPosition >= 0) {
            currentText = currentText.substring(0, cursorPosition)
        }
        var lastWordStartIndex = currentText.lastIndexOf(" ")
        if (lastWordStartIndex != -1) {
            currentText = currentText.substring(lastWordStartIndex + " ".length)
        }
        lastWord = currentText
    }

    /**
     * Swaps every key label to its shift string and hides mmButton_row22 and row3_layout. The
     * white arrow is used when the current background is listed in Constant.bgWhiteIcon.
     */
    private fun HebrewShiftText() {
        if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground))
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_white)
        else
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold)
        mmButton_row22!!.visibility = View.GONE
        row3_layout!!.visibility = View.GONE
        mButton1!!.text = resources.getString(R.string.shiftkey_1)
        mButton2!!.text = resources.getString(R.string.shiftkey_2)
        mButton3!!.text = resources.getString(R.string.shiftkey_3)
        mButton4!!.text = resources.getString(R.string.shiftkey_4)
        mButton5!!.text = resources.getString(R.string.shiftkey_5)
        mButton6!!.text = resources.getString(R.string.shiftkey_6)
        mButton7!!.text = resources.getString(R.string.shiftkey_7)
        mButton8!!.text = resources.getString(R.string.shiftkey_8)
        mButton9!!.text = resources.getString(R.string.shiftkey_9)
        mButton0!!.text = resources.getString(R.string.shiftkey_0)
        mButton_row1!!.text = resources.getString(R.string.shiftkey_row1)
        mButton11!!.text = resources.getString(R.string.shiftkey_11)
        mButton12!!.text = resources.getString(R.string.shiftkey_12)
        mButton13!!.text = resources.getString(R.string.shiftkey_13)
        mButton14!!.text = resources.getString(R.string.shiftkey_14)
        mButton15!!.text = resources.getString(R.string.shiftkey_15)
        mButton16!!.text = resources.getString(R.string.shiftkey_16)
        mButton17!!.text = resources.getString(R.string.shiftkey_17)
        mButton18!!.text = resources.getString(R.string.shiftkey_18)
        mButton19!!.text = resources.getString(R.string.shiftkey_19)
        mButton20!!.text = resources.getString(R.string.shiftkey_20)
        mButton_row11!!.text = resources.getString(R.string.shiftkey_row11)

        mmButton11!!.text = resources.getString(R.string.shiftkey_21)
        mmButton12!!.text = resources.getString(R.string.shiftkey_22)
        mmButton13!!.text = resources.getString(R.string.shiftkey_23)
        mmButton14!!.text = resources.getString(R.string.shiftkey_24)
        mmButton15!!.text = resources.getString(R.string.shiftkey_25)
        mmButton16!!.text = resources.getString(R.string.shiftkey_26)
        mmButton17!!.text = resources.getString(R.string.shiftkey_27)
        mmButton18!!.text = resources.getString(R.string.shiftkey_28)
        mmButton19!!.text = resources.getString(R.string.shiftkey_29)
        mmButton20!!.text = resources.getString(R.string.shiftkey_30)
        mmButton_row21!!.text = resources.getString(R.string.shiftkey_row21)

        mButton22!!.text = resources.getString(R.string.shiftkey_32)
        mButton23!!.text = resources.getString(R.string.shiftkey_33)
        mButton24!!.text = resources.getString(R.string.shiftkey_34)
        mButton25!!.text = resources.getString(R.string.shiftkey_35)
        mButton26!!.text = resources.getString(R.string.shiftkey_36)
        mButton27!!.text = resources.getString(R.string.shiftkey_37)
        mButton28!!.text = resources.getString(R.string.shiftkey_38)
        mButton29!!.text = resources.getString(R.string.shiftkey_39)

        mButton31!!.text = resources.getString(R.string.number)
        mButton32!!.text = resources.getString(R.string.coma)
        mButton33!!.text = " "
        mButton35!!.text = "."


    }
}
