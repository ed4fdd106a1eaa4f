package com.teltator.hebrewkeyboard.Activitys

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.Constant
import com.teltator.hebrewkeyboard.Utils.MyEditText
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import yuku.ambilwarna.AmbilWarnaDialog

/**
 * The main screen: a text field with an in-app Hebrew key panel (guj), a navigation drawer, and
 * translate and clear actions. Plain character keys are routed to this activity's onClick, and
 * AmbilWarnaDialog results also arrive here.
 */
class MainActivity : AppCompatActivity(),
    View.OnClickListener,
    AmbilWarnaDialog.OnAmbilWarnaListener {

    companion object {

        /**
         * Held in the companion so it can be reached without an instance of this activity. It must
         * be assigned before any listener set up in inflateHebrew fires, because they all
         * dereference it with !!.
         */
        var editText: MyEditText? = null

    }

    // NavigationDrawer
    private var drawer: DrawerLayout? = null
    private var home: LinearLayout? = null
    private var setting: LinearLayout? = null
    private var aboutUs: LinearLayout? = null
    private var moreApp: LinearLayout? = null
    private var rateUS: LinearLayout? = null
    private var translator: LinearLayout? = null
    private var defaultKeyboard: LinearLayout? = null
    private var edit_layout: LinearLayout? = null

    internal lateinit var button_21_layout: LinearLayout
    internal lateinit var button_delete_layout: LinearLayout
    internal lateinit var buttonEmoji_layout: LinearLayout
    internal lateinit var button_33_layout: LinearLayout
    internal lateinit var button_36_layout: LinearLayout

    //Guj keyboard Layout
    private var guj: LinearLayout? = null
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
    private var mButton_row1: Button? = null
    private var mButton_row2: Button? = null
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
    private var mButton_row11: Button? = null
    private var mButton_row12: Button? = null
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
    private var row3_layout: LinearLayout? = null
    private var mButton31: Button? = null
    private var mButton32: Button? = null
    private var mButton33: Button? = null
    private var mButton34: Button? = null
    private var mButton35: Button? = null
    private var translate_img: ImageView? = null
    private var clear_img: ImageView? = null
    private var button_21: ImageView? = null
    private  var buttonEmoji: ImageView? = null
    internal lateinit var open_keyboard: ImageView

    private var inputConnection: InputConnection? = null
    /**
     * Selects the active layout. The handlers here only ever set "Hebrew", "Hebrew_Shift" or
     * "Hebrew_No".
     */
    private var keyboard_type = "Hebrew"
    private var data: String? = null
    /**
     * True means the next shift tap (button_21) switches to the base layout. False means it
     * switches to the shift layout.
     */
    private var keyboardStatus = true
    /**
     * True means the next tap on button_31 switches to the number layout. False means it returns
     * to letters.
     */
    private var keyboardStatus_change = true
    /**
     * True means the next tap on open_keyboard shows the in-app panel, and false means it hides
     * it. It starts true, so the first tap shows the panel.
     */
    private var show = true

    // Binds the drawer entries and keyboard keys, and fills the key value maps.
    fun inflateHebrew() {
        // drawer and guj are not assigned here, yet the listeners below dereference them with !!.
        // They must be set before any of those listeners fires.
        home = findViewById(R.id.home)
        defaultKeyboard = findViewById(R.id.defaultHebrew)

        home!!.setOnClickListener {
            drawer!!.closeDrawers()
        }
        defaultKeyboard!!.setOnClickListener {
            drawer!!.closeDrawers()
            startActivity(Intent(this@MainActivity, AddKeyboard::class.java))
        }

        translator = findViewById(R.id.translator)
        translator!!.setOnClickListener {
            drawer!!.closeDrawers()
            startActivity(Intent(this@MainActivity, Translator::class.java))
        }

        rateUS = findViewById(R.id.rate_us)
        rateUS!!.setOnClickListener {
            drawer!!.closeDrawers()

            // The market: scheme opens the store app directly. If no app handles it, startActivity
            // throws ActivityNotFoundException, and the catch below opens the same listing over
            // http in whatever handles web links.
            val uri =
                Uri.parse("market://details?id=" + applicationContext.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the store screen off the back stack once the user leaves it.
            // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task instead of on top of
            // this one. The http fallback intent carries none of these flags.
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + applicationContext.packageName)
                    )
                )
            }
        }


        moreApp = findViewById(R.id.moreapp)
        moreApp!!.setOnClickListener {
            drawer!!.closeDrawers()
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            startActivity(intent)
        }

        aboutUs = findViewById(R.id.aboutus)
        aboutUs!!.setOnClickListener {
            drawer!!.closeDrawers()
            startActivity(Intent(this@MainActivity, AboutUS::class.java))
            // This runs right after starting AboutUS, so it changes this activity's window, not
            // the new one's.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }


        setting = findViewById(R.id.setting)
        setting!!.setOnClickListener {
            drawer!!.closeDrawers()
            startActivity(Intent(this@MainActivity, KeyboardSetting::class.java))
        }


        buttonEmoji = findViewById(R.id.buttonEmoji)
        buttonEmoji!!.setOnClickListener {
            setEmoji()
        }

        translate_img = findViewById(R.id.transalate_img)
        clear_img = findViewById(R.id.clear_img)
        button_21= findViewById(R.id.button_21)

        translate_img!!.setOnClickListener {

            // Trim leading and trailing whitespace
            val s: CharSequence = editText!!.text.toString()
            // This follows the same rule as Java's String.trim: any char at or below ' ' (space
            // and control characters) is dropped from both ends. st walks forward to the first
            // kept char, then end walks back. For "  ab \n", st stops at 2 and end at 3, giving
            // "ab". For empty or all-space input, st passes end and the result is "", which takes
            // the toast branch.
            var st = 0
            var temp = false
            var end = s.length - 1
            while (st <= end) {
                val index = if (temp) end else st
                val tempCondition = s[index] <= ' '
                if (!temp) {
                    if (!tempCondition) temp = true
                    else st++
                } else {
                    if (!tempCondition) break
                    else end--
                }
            }
            Constant.text = s.subSequence(st, end + 1).toString()
            // The field is rewritten with the trimmed text before the empty check, so leading and
            // trailing whitespace disappears even when nothing is sent.
            editText!!.setText(Constant.text)
            if (Constant.text.isNotEmpty()) {
                try {
                    // Form encoding turns spaces into '+' and percent-escapes the UTF-8 bytes of
                    // other non-ASCII chars. If the charset were rejected, data would keep its
                    // previous value.
                    data = URLEncoder.encode(Constant.text, "utf-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                // The field is cleared before the task starts, so the argument passed below is the
                // field's now-empty text. The trimmed text remains in Constant.text, and its
                // encoded form in data.
                editText!!.setText("")
                // With no connection no task runs, but Constant.status is still set and the field
                // stays empty.
                if (Constant.isOnline(this@MainActivity)) {
                    MyAsyncTask1().execute(editText!!.text.toString())
                }
                Constant.status = true
            } else {
                Toast.makeText(
                    applicationContext,
                    "Please Enter the text",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // edit_layout is dereferenced while inflateHebrew itself runs, not only on a click, so it
        // must already be non-null when the method is called.
        edit_layout!!.setOnClickListener {
            try {
                //Hide Keyboard
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // If no view has focus, the !! throws. The catch swallows it, so the system
                // keyboard stays and guj is not shown.
                val v = this@MainActivity.currentFocus!!
                inputManager.hideSoftInputFromWindow(v.windowToken, 0)
               // This sets the shared Constant.show, not this activity's show field. The
               // open_keyboard toggle reads only its own field, so it does not see this change.
               Constant.show = false

                guj!!.visibility=View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        clear_img!!.setOnClickListener {
            if (editText!!.text.isNotEmpty()) {
                // The dialog is only offered when there is text. setCancelable(false) means back
                // or an outside tap cannot dismiss it, so the user must pick Yes or No.
                val builder1 = AlertDialog.Builder(this@MainActivity)
                builder1.setMessage("Are you sure you want to Delete?")
                builder1.setCancelable(false)
                builder1.setPositiveButton(
                    "Yes"
                ) { dialog, id ->
                    editText!!.setText("")
                }

                builder1.setNegativeButton(
                    "No"
                ) { dialog, id -> dialog.dismiss() }

                val alert11 = builder1.create()
                alert11.show()


            } else {
                Toast.makeText(applicationContext, "Please write something!", Toast.LENGTH_LONG)
                    .show()
            }
        }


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
        mButton_row1 = findViewById<View>(R.id.button_row1) as Button
        mButton_row2 = findViewById<View>(R.id.button_row2) as Button
        mButton0 = findViewById<View>(R.id.button_0) as Button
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
        mButton_row11 = findViewById<View>(R.id.button_row11) as Button
        mButton_row12 = findViewById<View>(R.id.button_row12) as Button


        //Second Row********************************************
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

        mmButton_row21 = findViewById<View>(R.id.button_row21) as Button
        mmButton_row22 = findViewById<View>(R.id.button_row22) as Button


        //Third Row********************************************
        mButton21 = findViewById<View>(R.id.button_21) as ImageView
        mButton22 = findViewById<View>(R.id.button_22) as Button
        mButton23 = findViewById<View>(R.id.button_23) as Button
        mButton24 = findViewById<View>(R.id.button_24) as Button
        mButton25 = findViewById<View>(R.id.button_25) as Button
        mButton26 = findViewById<View>(R.id.button_26) as Button
        mButton27 = findViewById<View>(R.id.button_27) as Button
        mButton28 = findViewById<View>(R.id.button_28) as Button
        mButton29 = findViewById<View>(R.id.button_29) as Button
        row3_layout = findViewById<View>(R.id.row3_layout) as LinearLayout


        //Lastew Row********************************************
        mButton31 = findViewById<View>(R.id.button_31) as Button
        mButton32 = findViewById<View>(R.id.button_32) as Button
        mButton33 = findViewById<View>(R.id.button_33) as Button
        mButton34 = findViewById<View>(R.id.button_34) as Button
        mButton35 = findViewById<View>(R.id.button_35) as Button
        mButton36 = findViewById<View>(R.id.button_36) as ImageView
        mButtonDelete = findViewById<View>(R.id.button_delete) as ImageView


        button_21_layout=findViewById<View>(R.id.button_21_layout) as LinearLayout
        button_delete_layout=findViewById<View>(R.id.button_delete_layout) as LinearLayout
        buttonEmoji_layout=findViewById<View>(R.id.buttonEmoji_layout) as LinearLayout
        button_33_layout=findViewById<View>(R.id.button_33_layout) as LinearLayout
        // The container around button_33 also inserts a space, so taps on the area around the key
        // count too.
        button_33_layout.setOnClickListener {
            setSpace()
        }
        button_36_layout=findViewById<View>(R.id.button_36_layout) as LinearLayout



        open_keyboard=findViewById<View>(R.id.open_keyboard) as ImageView
        open_keyboard.setOnClickListener {
            // The first block flips guj's visibility and show. The second acts on the resulting
            // visibility: it hides the system keyboard when the panel comes up and raises it when
            // the panel goes away, so one tap does not leave both raised.
            try {
                // Toggle between the in-app keyboard and the system keyboard
                 if(show==false ) {
                     guj!!.visibility=View.GONE
                     show=true

                 }else if (show) {
                     guj!!.visibility=View.VISIBLE
                     show=false

                 }

                if(guj!!.visibility==View.VISIBLE){

                    guj!!.visibility=View.VISIBLE
                    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)

                }
                else{
                    guj!!.visibility=View.GONE
                    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // toggleSoftInput flips the system keyboard's state, so if it is already
                    // showing, this call hides it instead.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }



        // Keys given `this` share the activity's onClick. The maps filled below are keyed by these
        // same view ids.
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
        mButton_row1!!.setOnClickListener(this)
        mButton_row2!!.setOnClickListener(this)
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
        mButton_row11!!.setOnClickListener(this)
        mButton_row12!!.setOnClickListener(this)

        //Second Row********************************************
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
        mmButton_row21!!.setOnClickListener(this)
        mmButton_row22!!.setOnClickListener(this)


        //Third Row********************************************
        mButton21.setOnClickListener { view ->
            if (keyboardStatus) {
                // Reached when keyboardStatus is true: shows the base layout and arms the next tap
                // for shift. keyboardStatus_change is reset so the next button_31 tap goes to
                // numbers, even if the number layout was showing.
                keyboard_type = "Hebrew"
                keyboardStatus = false
                HebrewText()
                keyboardStatus_change = true
            } else if (!keyboardStatus) {
                // Reached when keyboardStatus is false: shows the shift layout and arms the next
                // tap to go back to base.
                keyboard_type = "Hebrew_Shift"
                keyboardStatus = true
                HebrewShiftText()
                keyboardStatus_change = true
            }
        }
        mButton22!!.setOnClickListener(this)
        mButton23!!.setOnClickListener(this)
        mButton24!!.setOnClickListener(this)
        mButton25!!.setOnClickListener(this)
        mButton26!!.setOnClickListener(this)
        mButton27!!.setOnClickListener(this)
        mButton28!!.setOnClickListener(this)
        mButton29!!.setOnClickListener(this)


        //Last Row********************************************
        mButton31!!.setOnClickListener {
            // Leaving numbers always lands on the base layout. Setting keyboardStatus to false
            // makes the next shift tap go to the shift layout. Entering numbers leaves
            // keyboardStatus untouched.
            if (!keyboardStatus_change) {
                keyboard_type = "Hebrew"
                keyboardStatus = false
                keyboardStatus_change = true
                HebrewText()
            } else if (keyboardStatus_change) {
                keyboard_type = "Hebrew_No"
                numberText()
                keyboardStatus_change = false
            }

        }
        mButton32!!.setOnClickListener(this)
        mButton33!!.setOnClickListener(this)
        mButton34!!.setOnClickListener {
            // Hides the panel and raises the system keyboard. As with open_keyboard,
            // toggleSoftInput hides the system keyboard instead if it is already up.
            guj!!.visibility=View.GONE

            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
        mButton35!!.setOnClickListener(this)
        mButton36.setOnClickListener(this)
        // One long press deletes a single char before the cursor and nothing after it; holding the
        // press does not repeat the delete. Returning true consumes the press, so the click
        // listener set below does not fire as well.
        mButtonDelete.setOnLongClickListener {

            val `in` = inputConnection
            // inputConnection must be non-null by the time of a long press, or the !! throws.
            `in`!!.deleteSurroundingText(1, 0)
            Log.d("Translator : long press", "true")

            true
        }

        mButtonDelete.setOnClickListener(this)



        // There are three maps, one per layout (keyValues, keyValues_shift, keyValues_No), and all
        // use the same view ids as keys. Each put replaces any earlier value for its id, so
        // calling inflateHebrew again does not add extra entries.
        Constant.keyValues.put(
            R.id.button_1,
            getResources().getString(R.string.key_1)
        )
        Constant.keyValues.put(
            R.id.button_2,
            getResources().getString(R.string.key_2)
        )
        Constant.keyValues.put(
            R.id.button_3,
            getResources().getString(R.string.key_3)
        )
        Constant.keyValues.put(
            R.id.button_4,
            getResources().getString(R.string.key_4)
        )
        Constant.keyValues.put(
            R.id.button_5,
            getResources().getString(R.string.key_5)
        )
        Constant.keyValues.put(
            R.id.button_6,
            getResources().getString(R.string.key_6)
        )
        Constant.keyValues.put(
            R.id.button_7,
            getResources().getString(R.string.key_7)
        )
        Constant.keyValues.put(
            R.id.button_8,
            getResources().getString(R.string.key_8)
        )
        Constant.keyValues.put(
            R.id.button_9,
            getResources().getString(R.string.key_9)
        )
        Constant.keyValues.put(
            R.id.button_0,
            getResources().getString(R.string.key_0)
        )
        Constant.keyValues.put(
            R.id.button_row1,
            getResources().getString(R.string.key_row1)
        )
        Constant.keyValues.put(
            R.id.button_row2,
            getResources().getString(R.string.key_row2)
        )

        Constant.keyValues.put(
            R.id.button_11,
            getResources().getString(R.string.key_11)
        )
        Constant.keyValues.put(
            R.id.button_12,
            getResources().getString(R.string.key_12)
        )
        Constant.keyValues.put(
            R.id.button_13,
            getResources().getString(R.string.key_13)
        )
        Constant.keyValues.put(
            R.id.button_14,
            getResources().getString(R.string.key_14)
        )
        Constant.keyValues.put(
            R.id.button_15,
            getResources().getString(R.string.key_15)
        )
        Constant.keyValues.put(
            R.id.button_16,
            getResources().getString(R.string.key_16)
        )
        Constant.keyValues.put(
            R.id.button_17,
            getResources().getString(R.string.key_17)
        )
        Constant.keyValues.put(
            R.id.button_18,
            getResources().getString(R.string.key_18)
        )
        Constant.keyValues.put(
            R.id.button_19,
            getResources().getString(R.string.key_19)
        )
        Constant.keyValues.put(
            R.id.button_20,
            getResources().getString(R.string.key_20)
        )
        Constant.keyValues.put(
            R.id.button_row11,
            getResources().getString(R.string.key_row11)
        )
        Constant.keyValues.put(
            R.id.button_row12,
            getResources().getString(R.string.key_row12)
        )



        // Resource numbering is offset from the view ids: mbutton_11..mbutton_20 read
        // key_21..key_30, and further down button_22..button_28 read key_32..key_38. The shift map
        // follows the same offset. Keep it when moving a key.
        Constant.keyValues.put(
            R.id.mbutton_11,
            getResources().getString(R.string.key_21)
        )
        Constant.keyValues.put(
            R.id.mbutton_12,
            getResources().getString(R.string.key_22)
        )
        Constant.keyValues.put(
            R.id.mbutton_13,
            getResources().getString(R.string.key_23)
        )
        Constant.keyValues.put(
            R.id.mbutton_14,
            getResources().getString(R.string.key_24)
        )
        Constant.keyValues.put(
            R.id.mbutton_15,
            getResources().getString(R.string.key_25)
        )
        Constant.keyValues.put(
            R.id.mbutton_16,
            getResources().getString(R.string.key_26)
        )
        Constant.keyValues.put(
            R.id.mbutton_17,
            getResources().getString(R.string.key_27)
        )
        Constant.keyValues.put(
            R.id.mbutton_18,
            getResources().getString(R.string.key_28)
        )
        Constant.keyValues.put(
            R.id.mbutton_19,
            getResources().getString(R.string.key_29)
        )
        Constant.keyValues.put(
            R.id.mbutton_20,
            getResources().getString(R.string.key_30)
        )
        Constant.keyValues.put(
            R.id.button_row21,
            getResources().getString(R.string.key_row21)
        )
        Constant.keyValues.put(
            R.id.button_row22,
            getResources().getString(R.string.key_row22)
        )




        Constant.keyValues.put(
            R.id.button_22,
            getResources().getString(R.string.key_32)
        )
        Constant.keyValues.put(
            R.id.button_23,
            getResources().getString(R.string.key_33)
        )
        Constant.keyValues.put(
            R.id.button_24,
            getResources().getString(R.string.key_34)
        )

        Constant.keyValues.put(
            R.id.button_25,
            getResources().getString(R.string.key_35)
        )
        Constant.keyValues.put(
            R.id.button_26,
            getResources().getString(R.string.key_36)
        )
        Constant.keyValues.put(
            R.id.button_27,
            getResources().getString(R.string.key_37)
        )
        Constant.keyValues.put(
            R.id.button_28,
            getResources().getString(R.string.key_38)
        )
        Constant.keyValues.put(
            R.id.button_32,
            getResources().getString(R.string.coma)
        )
        // Space, period and newline are literals, and the comma comes from the same resource in
        // every map. These four keys therefore type the same in all three layouts.
        Constant.keyValues.put(R.id.button_33, " ")
        Constant.keyValues.put(R.id.button_35, ".")
        Constant.keyValues.put(R.id.button_36, "\n")



        // Of the row keys, only button_row1, button_row11 and button_row21 get shift values.
        Constant.keyValues_shift.put(
            R.id.button_1,
            getResources().getString(R.string.shiftkey_1)
        )
        Constant.keyValues_shift.put(
            R.id.button_2,
            getResources().getString(R.string.shiftkey_2)
        )
        Constant.keyValues_shift.put(
            R.id.button_3,
            getResources().getString(R.string.shiftkey_3)
        )
        Constant.keyValues_shift.put(
            R.id.button_4,
            getResources().getString(R.string.shiftkey_4)
        )
        Constant.keyValues_shift.put(
            R.id.button_5,
            getResources().getString(R.string.shiftkey_5)
        )
        Constant.keyValues_shift.put(
            R.id.button_6,
            getResources().getString(R.string.shiftkey_6)
        )
        Constant.keyValues_shift.put(
            R.id.button_7,
            getResources().getString(R.string.shiftkey_7)
        )
        Constant.keyValues_shift.put(
            R.id.button_8,
            getResources().getString(R.string.shiftkey_8)
        )
        Constant.keyValues_shift.put(
            R.id.button_9,
            getResources().getString(R.string.shiftkey_9)
        )
        Constant.keyValues_shift.put(
            R.id.button_0,
            getResources().getString(R.string.shiftkey_0)
        )
        Constant.keyValues_shift.put(
            R.id.button_row1,
            getResources().getString(R.string.shiftkey_row1)
        )


        Constant.keyValues_shift.put(
            R.id.button_11,
            getResources().getString(R.string.shiftkey_11)
        )
        Constant.keyValues_shift.put(
            R.id.button_12,
            getResources().getString(R.string.shiftkey_12)
        )
        Constant.keyValues_shift.put(
            R.id.button_13,
            getResources().getString(R.string.shiftkey_13)
        )
        Constant.keyValues_shift.put(
            R.id.button_14,
            getResources().getString(R.string.shiftkey_14)
        )
        Constant.keyValues_shift.put(
            R.id.button_15,
            getResources().getString(R.string.shiftkey_15)
        )
        Constant.keyValues_shift.put(
            R.id.button_16,
            getResources().getString(R.string.shiftkey_16)
        )
        Constant.keyValues_shift.put(
            R.id.button_17,
            getResources().getString(R.string.shiftkey_17)
        )
        Constant.keyValues_shift.put(
            R.id.button_18,
            getResources().getString(R.string.shiftkey_18)
        )
        Constant.keyValues_shift.put(
            R.id.button_19,
            getResources().getString(R.string.shiftkey_19)
        )
        Constant.keyValues_shift.put(
            R.id.button_20,
            getResources().getString(R.string.shiftkey_20)
        )
        Constant.keyValues_shift.put(
            R.id.button_row11,
            getResources().getString(R.string.shiftkey_row11)
        )


        Constant.keyValues_shift.put(
            R.id.mbutton_11,
            getResources().getString(R.string.shiftkey_21)
        )
        Constant.keyValues_shift.put(
            R.id.mbutton_12,
            getResources().getString(R.string.shiftkey_22)
        )
        Constant.keyValues_shift.put(
            R.id.mbutton_13,
            getResources().getString(R.string.shiftkey_23)
        )
        Constant.keyValues_shift.put(
            R.id.mbutton_14,
            getResources().getString(R.string.shiftkey_24)
        )
        Constant.keyValues_shift.put(
            R.id.mbutton_15,
            getResources().getString(R.string.shiftkey_25)
        )
        Constant.keyValues_shift.put(
            R.id.mbutton_16,
            getResources().getString(R.string.shiftkey_26)
        )
        Constant.keyValues_shift.put(
            R.id.mbutton_17,
            getResources().getString(R.string.shiftkey_27)
        )
        Constant.keyValues_shift.put(
            R.id.mbutton_18,
            getResources().getString(R.string.shiftkey_28)
        )
        Constant.keyValues_shift.put(
            R.id.mbutton_19,
            getResources().getString(R.string.shiftkey_29)
        )
        Constant.keyValues_shift.put(
            R.id.mbutton_20,
            getResources().getString(R.string.shiftkey_30)
        )
        Constant.keyValues_shift.put(
            R.id.button_row21,
            getResources().getString(R.string.shiftkey_row21)
        )

        Constant.keyValues_shift.put(
            R.id.button_22,
            getResources().getString(R.string.shiftkey_32)
        )
        Constant.keyValues_shift.put(
            R.id.button_23,
            getResources().getString(R.string.shiftkey_33)
        )
        Constant.keyValues_shift.put(
            R.id.button_24,
            getResources().getString(R.string.shiftkey_34)
        )

        Constant.keyValues_shift.put(
            R.id.button_25,
            getResources().getString(R.string.shiftkey_35)
        )
        Constant.keyValues_shift.put(
            R.id.button_26,
            getResources().getString(R.string.shiftkey_36)
        )
        Constant.keyValues_shift.put(
            R.id.button_27,
            getResources().getString(R.string.shiftkey_37)
        )
        Constant.keyValues_shift.put(
            R.id.button_28,
            getResources().getString(R.string.shiftkey_38)
        )
        Constant.keyValues_shift.put(
            R.id.button_32,
            getResources().getString(R.string.coma)
        )
        Constant.keyValues_shift.put(R.id.button_33, " ")
        Constant.keyValues_shift.put(R.id.button_35, ".")
        Constant.keyValues_shift.put(R.id.button_36, "\n")






        // Number Text


        Constant.keyValues_No.put(
            R.id.button_1,
            getResources().getString(R.string.one)
        )
        Constant.keyValues_No.put(
            R.id.button_2,
            getResources().getString(R.string.two)
        )
        Constant.keyValues_No.put(
            R.id.button_3,
            getResources().getString(R.string.there)
        )
        Constant.keyValues_No.put(
            R.id.button_4,
            getResources().getString(R.string.four)
        )
        Constant.keyValues_No.put(
            R.id.button_5,
            getResources().getString(R.string.five)
        )
        Constant.keyValues_No.put(
            R.id.button_6,
            getResources().getString(R.string.six)
        )
        Constant.keyValues_No.put(
            R.id.button_7,
            getResources().getString(R.string.seven)
        )
        Constant.keyValues_No.put(
            R.id.button_8,
            getResources().getString(R.string.eight)
        )
        Constant.keyValues_No.put(
            R.id.button_9,
            getResources().getString(R.string.nine)
        )
        Constant.keyValues_No.put(
            R.id.button_0,
            getResources().getString(R.string.zero)
        )
        // In the number layout, the top row types digits taken from string resources and the other
        // rows type fixed symbols. The button_row keys get no entry in this map.
        Constant.keyValues_No.put(R.id.button_11, "@")
        Constant.keyValues_No.put(R.id.button_12, "#")
        Constant.keyValues_No.put(R.id.button_13, "$")
        Constant.keyValues_No.put(R.id.button_14, "\u20B9")
        Constant.keyValues_No.put(R.id.button_15, "?")
        Constant.keyValues_No.put(R.id.button_16, "&")
        Constant.keyValues_No.put(R.id.button_17, "(")
        Constant.keyValues_No.put(R.id.button_18, ")")
        Constant.keyValues_No.put(R.id.button_19, "{")
        Constant.keyValues_No.put(R.id.button_20, "}")
        Constant.keyValues_No.put(R.id.mbutton_11, "!")
        Constant.keyValues_No.put(R.id.mbutton_12, "\"")
        Constant.keyValues_No.put(R.id.mbutton_13, "\'")
        Constant.keyValues_No.put(R.id.mbutton_14, ":")
        Constant.keyValues_No.put(R.id.mbutton_15, ";")
        Constant.keyValues_No.put(R.id.mbutton_16, "\u00B0")
        Constant.keyValues_No.put(R.id.mbutton_17, "<")
        Constant.keyValues_No.put(R.id.mbutton_18, ">")
        Constant.keyValues_No.put(R.id.mbutton_19, "_")
        Constant.keyValues_No.put(R.id.mbutton_20, "/")
        Constant.keyValues_No.put(R.id.button_22, "*")
        Constant.keyValues_No.put(R.id.button_23, "-")
        Constant.keyValues_No.put(R.id.button_24, "+")
        Constant.keyValues_No.put(R.id.button_25, "\u00F7")
        Constant.keyValues_No.put(R.id.button_26, "%")
        Constant.keyValues_No.put(R.id.button_27, "=")
        Constant.keyValues_No.put(R.id.button_28, "|")
        Constant.keyValues_No.put(
            R.id.button_32,
            getResources().getString(R.string.coma)
        )
        Constant.keyValues_No.put(R.id.button_33, " ")
        Constant.keyValues_No.put(R.id.button_35, ".")
        Constant.keyValues_No.put(R.id.button_36, "\n")

    }
}
