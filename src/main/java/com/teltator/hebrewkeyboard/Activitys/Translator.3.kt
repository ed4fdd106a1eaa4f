package com.teltator.hebrewkeyboard.Activitys

import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.MyEditText

class Translator : AppCompatActivity(), View.OnClickListener,
    TextToSpeech.OnInitListener {
    var guj: LinearLayout? = null
    var guj_edittext: MyEditText? = null
    private var imgSpeak: ImageView? = null
    private var imgSpeak1: ImageView? = null
    private var imgCopy: ImageView? = null
    private var imgShare: ImageView? = null
    private var imgCopy1: ImageView? = null
    private var imgShare1: ImageView? = null
    private var imgClose: ImageView? = null
    var translate_txt: TextView? = null

    private var tts: TextToSpeech? = null


    private var buttonEmoji: ImageView? = null
    internal lateinit var buttonEmoji_layout: LinearLayout

    private var mButton1: Button? = null
    private var mButton2: Button? = null
    private var mButton3: Button? = null
    private var mButton4: Button? = null
    private var mButton5: Button? = null
    private var mButton6: Button? = null
    private var mButton7: Button? = null
    private var mButton8: Button? = null
    private var mButton9: Button? = null
    private var mButton0: Button? = null

    internal lateinit var button_21_layout: LinearLayout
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
    private var mButton28: Button? = null
    private var mButton29: Button? = null

    internal lateinit var button_33_layout: LinearLayout
    private var mButton31: Button? = null
    private var mButton32: Button? = null
    private var mButton33: Button? = null
    private var mButton34: Button? = null
    private var mButton35: Button? = null

    internal lateinit var button_36_layout: LinearLayout

    //row
    private var mButton_row1: Button? = null
    private var mButton_row2: Button? = null
    private var mButton_row11: Button? = null
    private var mButton_row12: Button? = null
    internal lateinit var button_delete_layout: LinearLayout

    // multi
    //row1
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
    //row2
    private var mmButton_row21: Button? = null
    private var mmButton_row22: Button? = null

    /**
     * Must run after the content view holding every id below is set; findViewById then returns
     * null and each non-null cast here throws. The lateinit layouts also stay unset until this
     * runs.
     */
    fun inflateHebrew() {

        buttonEmoji = findViewById<View>(R.id.buttonEmoji) as ImageView
        buttonEmoji!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                setEmoji()
            }
        })

        imgClose = findViewById<View>(R.id.iv_close_translate) as ImageView

        imgSpeak = findViewById<View>(R.id.iv_speak_translate) as ImageView
        imgSpeak1 = findViewById<View>(R.id.iv_speak_translate1) as ImageView
        imgCopy = findViewById<View>(R.id.iv_copy_translate) as ImageView
        imgCopy1 = findViewById<View>(R.id.iv_copy_translate1) as ImageView
        imgShare = findViewById<View>(R.id.iv_Share_translate) as ImageView
        imgShare1 = findViewById<View>(R.id.iv_share_translate1) as ImageView

        // This activity is passed as the OnInitListener, so the engine's init result arrives in
        // onInit here.
        tts = TextToSpeech(getApplicationContext(), this)

        // Clears both the input and the result together so the two never show text from different
        // entries.
        imgClose!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                guj_edittext!!.setText("")
                translate_txt!!.setText("")
            }
        })
        imgSpeak!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // trim with it <= ' ' strips spaces and every control character below them, not
                // just whitespace in the Unicode sense.
                speakOut(guj_edittext!!.getText().toString().trim{it <= ' '})
            }
        })


        imgSpeak1!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                speakOut(translate_txt!!.getText().toString().trim{it <= ' '})
            }

        })

        imgCopy!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Copy only when something besides blanks is left after trimming. Otherwise the
                // user gets a toast and the clipboard is not touched.
                if (guj_edittext!!.getText().toString().trim{it <= ' '}
                        .length > 0) {
                    copyText(guj_edittext!!.getText().toString().trim{it <= ' '})
                    Toast.makeText(
                        applicationContext,
                        "Copy", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        applicationContext,
                        "Oops write Something", Toast.LENGTH_SHORT
                    ).show()
                }
            }

        })

        imgCopy1!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                if (translate_txt!!.getText().toString().trim{it <= ' '}
                        .length > 0) {
                    copyText(translate_txt!!.getText().toString().trim{it <= ' '})
                    Toast.makeText(
                        applicationContext,
                        "Copy", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        applicationContext, "Oops write Something",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })

        imgShare!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Unlike copy, share has no empty check. A blank field still sends just the "Word
                // :- " prefix.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.setType("text/html")
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Word :- " + guj_edittext!!.getText().toString().trim{it <= ' '}
                )
                startActivity(Intent.createChooser(shareIntent, "Share using"))
            }
        })

        imgShare1!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.setType("text/html")
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Word :- " + translate_txt!!.getText().toString().trim{it <= ' '}
                )
                startActivity(Intent.createChooser(shareIntent, "Share using"))
            }
        })
        //TwoText
        //row1
        mButton1 = findViewById<View>(R.id.button_1) as Button
        mButton2 = findViewById<View>(R.id.button_2) as Button
        mButton3 = findViewById<View>(R.id.button_3) as Button
        mButton4 = findViewById<View>(R.id.button_4) as Button
        mButton5 = findViewById<View>(R.id.button_5) as Button
        mButton6 = findViewById<View>(R.id.button_6) as Button
        mButton7 = findViewById<View>(R.id.button_7) as Button
        mButton8 = findViewById<View>(R.id.button_8) as Button
        mButton9 = findViewById<View>(R.id.button_9) as Button
        mButton0 = findViewById<View>(R.id.button_0) as Button
        //row2
        mButton11 = findViewById<View>(R.id.button_11) as Button
        mButton12 = findViewById<View>(R.id.button_12) as Button
        mButton13 = findViewById<View>(R.id.button_13) as Button
        mButton14 = findViewById<View>(R.id.button_14) as Button
        mButton15 = findViewById<View>(R.id.button_15) as Button
        mButton16 = findViewById<View>(R.id.button_16) as Button
        mButton17 = findViewById<View>(R.id.button_17) as Button
        mButton18 = findViewById<View>(R.id.button_18) as Button
        mButton19 = findViewById<View>(R.id.button_19) as Button
        mButton20 = findViewById<View>(R.id.button_20) as Button

        //row3
        mButton21 = findViewById<View>(R.id.button_21) as ImageView
        mButton22 = findViewById<View>(R.id.button_22) as Button
        mButton23 = findViewById<View>(R.id.button_23) as Button
        mButton24 = findViewById<View>(R.id.button_24) as Button
        mButton25 = findViewById<View>(R.id.button_25) as Button
        mButton26 = findViewById<View>(R.id.button_26) as Button
        mButton27 = findViewById<View>(R.id.button_27) as Button
        mButton28 = findViewById<View>(R.id.button_28) as Button
        mButton29 = findViewById<View>(R.id.button_29) as Button

        //row4
        mButton31 = findViewById<View>(R.id.button_31) as Button
        mButton32 = findViewById<View>(R.id.button_32) as Button
        mButton33 = findViewById<View>(R.id.button_33) as Button
        mButton34 = findViewById<View>(R.id.button_34) as Button
        mButton35 = findViewById<View>(R.id.button_35) as Button
        mButton36 = findViewById<View>(R.id.button_36) as ImageView

        mButton_row1 = findViewById<View>(R.id.button_row1) as Button
        mButton_row2 = findViewById<View>(R.id.button_row2) as Button
        mButton_row11 = findViewById<View>(R.id.button_row11) as Button
        mButton_row12 = findViewById<View>(R.id.button_row12) as Button

        // mButtonDelete gets both a click listener (this) and a long-click listener below.
        mButtonDelete = findViewById(R.id.button_delete) as ImageView

        button_21_layout = findViewById(R.id.button_21_layout) as LinearLayout
        button_delete_layout = findViewById(R.id.button_delete_layout) as LinearLayout
        buttonEmoji_layout = findViewById(R.id.buttonEmoji_layout) as LinearLayout
        button_33_layout = findViewById(R.id.button_33_layout) as LinearLayout
        // The whole container around button_33 reacts to taps and inserts a space, in addition to
        // mButton33 itself going through onClick.
        button_33_layout.setOnClickListener {
            setSpace()
        }
        button_36_layout = findViewById(R.id.button_36_layout) as LinearLayout

        //MutiText
        //Row1
        mmButton11 = findViewById<View>(R.id.mbutton_11) as Button
        mmButton12 = findViewById<View>(R.id.mbutton_12) as Button
        mmButton13 = findViewById<View>(R.id.mbutton_13) as Button
        mmButton14 = findViewById<View>(R.id.mbutton_14) as Button
        mmButton15 = findViewById<View>(R.id.mbutton_15) as Button
        mmButton16 = findViewById<View>(R.id.mbutton_16) as Button
        mmButton17 = findViewById<View>(R.id.mbutton_17) as Button
        mmButton18 = findViewById<View>(R.id.mbutton_18) as Button
        mmButton19 = findViewById<View>(R.id.mbutton_19) as Button
        mmButton20 = findViewById<View>(R.id.mbutton_20) as Button
        //Row2

        mmButton_row21 = findViewById<View>(R.id.button_row21) as Button
        mmButton_row22 = findViewById<View>(R.id.button_row22) as Button
        // Keys wired to this share one onClick, which tells them apart by view.
        mButton_row1!!.setOnClickListener(this)
        mButton_row2!!.setOnClickListener(this)
        mButton_row11!!.setOnClickListener(this)
        mButton_row12!!.setOnClickListener(this)
        mmButton_row21!!.setOnClickListener(this)
        mmButton_row22!!.setOnClickListener(this)

        mButton1!!.setOnClickListener(this)
        mButton2!!.setOnClickListener(this)
        mButton3!!.setOnClickListener(this)
        mButton4!!.setOnClickListener(this)
        mButton5!!.setOnClickListener(this)
        mButton6!!.setOnClickListener(this)
        mButton7!!.setOnClickListener(this)
        mButton8!!.setOnClickListener(this)
        mButton9!!.setOnClickListener(this)
        mButton0!!.setOnClickListener(this)

        mButton11!!.setOnClickListener(this)
        mButton12!!.setOnClickListener(this)
        mButton13!!.setOnClickListener(this)
        mButton14!!.setOnClickListener(this)
        mButton15!!.setOnClickListener(this)
        mButton16!!.setOnClickListener(this)
        mButton17!!.setOnClickListener(this)
        mButton18!!.setOnClickListener(this)
        mButton19!!.setOnClickListener(this)
        mButton20!!.setOnClickListener(this)

        mmButton11!!.setOnClickListener(this)
        mmButton12!!.setOnClickListener(this)
        mmButton13!!.setOnClickListener(this)
        mmButton14!!.setOnClickListener(this)
        mmButton15!!.setOnClickListener(this)
        mmButton16!!.setOnClickListener(this)
        mmButton17!!.setOnClickListener(this)
        mmButton18!!.setOnClickListener(this)
        mmButton19!!.setOnClickListener(this)
        mmButton20!!.setOnClickListener(this)
        // Shift toggle: keyboardStatus true means the shifted set is showing, so a press goes back
        // to plain Hebrew, and false goes to shift. Both branches set keyboardStatus_change so the
        // mButton31 key treats the letter layout as active.
        mButton21.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {


                if (keyboardStatus) {
                    keyboard_type = "Hebrew"
                    keyboardStatus = false
                    HebrewText()
                    keyboardStatus_change = true

                } else if (!keyboardStatus) {

                    keyboard_type = "Hebrew_Shift"
                    keyboardStatus = true
                    HebrewShiftText()
                    keyboardStatus_change = true

                }
            }
        })
        mButton22!!.setOnClickListener(this)
        mButton23!!.setOnClickListener(this)
        mButton24!!.setOnClickListener(this)
        mButton25!!.setOnClickListener(this)
        mButton26!!.setOnClickListener(this)
        mButton27!!.setOnClickListener(this)
        mButton28!!.setOnClickListener(this)
        mButton29!!.setOnClickListener(this)

        mButton31!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {

                // keyboardStatus_change false means the number layout is showing. Leaving it
                // always lands on unshifted Hebrew with keyboardStatus false, so the next shift
                // press gives the shifted set.
                if (!keyboardStatus_change) {
                    keyboard_type = "Hebrew"
                    keyboardStatus = false
                    keyboardStatus_change = true
                    HebrewText()
                } else if (keyboardStatus_change) {
                    // keyboardStatus is left as it was here. Coming back from numbers resets it
                    // anyway.
                    keyboard_type = "Hebrew_No"

                    numberText()
                    keyboardStatus_change = false
                }
            }
        })

        mButton32!!.setOnClickListener(this)
        mButton33!!.setOnClickListener(this)
        mButton34!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {

                // Any failure while hiding guj or toggling the system keyboard is only printed.
                // The click never crashes the activity.
                try {
                    guj!!.setVisibility(View.GONE)

                    val imm =
                        (getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                    // SHOW_FORCED toggles the system input method after this custom keyboard view
                    // is hidden.
                    imm!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        mButton35!!.setOnClickListener(this)
        mButton36.setOnClickListener(this)

        // Returning true consumes the long press, so the plain click listener set below does not
        // also fire when the finger lifts. Each long press removes one character before the
        // cursor.
        mButtonDelete.setOnLongClickListener(object : View.OnLongClickListener{

            override fun onLongClick(v: View): Boolean {
                // (1, 0) deletes one character before the cursor and none after it.
                inputConnection!!.deleteSurroundingText(1, 0)
                Log.d("Translator : long press", "true")
                return true
            }
        })

        mButtonDelete.setOnClickListener(this)

        // Runs last so every view looked up above already exists when the theme is applied.
        setTheme()
    }


}
