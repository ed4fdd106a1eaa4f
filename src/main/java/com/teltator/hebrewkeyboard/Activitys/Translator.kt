/*
 * Runs a translator screen with its own on-screen Hebrew keyboard. The key buttons write straight
 * into guj_edittext through an InputConnection taken from that field, and the system keyboard is
 * kept hidden. Each key press goes through onClick, which maps the pressed view's id to text using
 * the Constant key table for the current layout, refreshes a horizontal suggestion list and
 * commits the text. The translate button or a spinner pick sends the field's text to a remote
 * endpoint on a background AsyncTask and shows the parsed reply in translate_txt. Around this sit
 * text-to-speech, copy and share buttons, an emoji popup, key colours taken from the
 * SessionManager background setting, a banner ad, and interstitials shown on every fifth
 * translation and on back.
 */
package com.teltator.hebrewkeyboard.Activitys

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.teltator.hebrewkeyboard.Adapter.SggestListAdapter
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.Constant
import com.teltator.hebrewkeyboard.Utils.Helper
import com.teltator.hebrewkeyboard.Utils.MyEditText
import com.teltator.hebrewkeyboard.Utils.SaveSharedPreferenceSound
import com.teltator.hebrewkeyboard.Utils.SessionManager
import com.teltator.hebrewkeyboard.database.Databasehelper
import github.ankushsachdeva.emojicon.EmojiconGridView
import github.ankushsachdeva.emojicon.EmojiconsPopup
import github.ankushsachdeva.emojicon.emoji.Emojicon
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import org.apache.http.client.methods.HttpPost
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.HttpProtocolParams
import org.json.JSONArray

class Translator : AppCompatActivity(),View.OnClickListener,TextToSpeech.OnInitListener {

    /**
     * Index of the latest spinner pick, stored and logged by the spinner listener.
     */
    var position_track =0
    /**
     * Chooses which Constant key table onClick reads. The shift and number keys set it to
     * "Hebrew", "Hebrew_Shift" or "Hebrew_No". It starts as "Hebrew" so that key presses before
     * any layout switch use the plain table.
     */
    var keyboard_type : String = "Hebrew"
    lateinit var horizontalLayout : LinearLayoutManager
    internal lateinit var suggestionListAdapter :SggestListAdapter
    /**
     * Text of the most recent key, taken from the key table in onClick and then committed. If
     * keyboard_type matched none of the three names, this would keep the previous key's text.
     */
    var value : String = ""
    lateinit var translat_img: Button
    lateinit var translate_txt: TextView
    private var mButton_row1: Button? = null
    private var mButton_row2: Button? = null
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
    private var mButton_row11: Button? = null
    private var mButton_row12: Button? = null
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
    private var mmButton_row21: Button? = null
    private var mmButton_row22: Button? = null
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
    internal lateinit var mButtonDelete: ImageView
    internal lateinit var mButton21: ImageView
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
    private var mButton34: Button? = null
    private var mButton35: Button? = null
    internal lateinit var mButton36: ImageView
    internal lateinit var buttonEmoji_layout: LinearLayout
    internal lateinit var button_21_layout: LinearLayout
    internal lateinit var button_33_layout: LinearLayout
    internal lateinit var button_36_layout: LinearLayout
    internal lateinit var button_delete_layout: LinearLayout
    lateinit var imageView08: Button
    var translate_layout: LinearLayout? = null
    lateinit var guj_layout: LinearLayout
    var candidate_view: LinearLayout? = null
    lateinit var row3_layout: LinearLayout
    var tts: TextToSpeech? = null

    internal lateinit var settingApp: ImageView
    /**
     * Target language codes, parallel to pickerDataSource: one spinner position picks both the
     * shown name and the tl code. For example, position 18 is "English" and "en", and position 30
     * is "Hebrew" and "iw". Both arrays must be edited together.
     */
    var launguagesCode: Array<String>? = null
    var language_code: String? = null
    var newStr: String? = null
    /**
     * Connection that the letter keys, delete and setSpace write through. After onCreate it is the
     * same object as ic.
     */
    internal var inputConnection: InputConnection? = null
    var spinner: Spinner? = null
    var data: String? = null
    private var imgSpeak: ImageView? = null
    private var imgSpeak1: ImageView? = null
    private var imgCopy: ImageView? = null
    private var imgCopy1: ImageView? = null
    private var imgShare1: ImageView? = null
    private var imgShare: ImageView? = null

    /**
     * Names shown in the spinner, filled by language() before onCreate builds the adapter.
     */
    var pickerDataSource: Array<String>? = null
    /**
     * Full-screen ad that is ready to show, or null. The load callbacks set it, and the show,
     * dismiss and failure callbacks reset it to null so an ad object is shown at most once.
     */
    var mInterstitialAd: InterstitialAd? = null

    private var imgClose: ImageView? = null
    var myDbHelper: Databasehelper? = null
    /**
     * Connection created from guj_edittext in onCreate. Emoji taps and the emoji backspace write
     * through this field, not through inputConnection.
     */
    var ic: InputConnection? = null

    private lateinit var suggestionRecyclerView: RecyclerView

    /**
     * Field text after trimming everything up to ' '. Only its emptiness decides whether a
     * translation starts. The task itself receives the untrimmed text.
     */
    var word: String? = null
    /**
     * Container of the in-app keyboard. The touch, click, back and restart handlers show or hide
     * the keyboard by setting this view's visibility.
     */
    var guj: LinearLayout? = null
    var guj_edittext: MyEditText? = null
    /**
     * Decides what the shift key applies next: true gives the plain letters and false the shifted
     * ones, and each press flips it. numberText also sets it to false, so the next shift press
     * from the digits goes to the shifted letters.
     */
    var keyboardStatus: Boolean = true
    /**
     * True while a letter layout is shown, so the number key switches to digits. False while
     * digits are shown, so the number key switches back to plain Hebrew. The shift key always sets
     * it back to true.
     */
    var keyboardStatus_change: Boolean = true
    var popup: EmojiconsPopup? = null
    var buttonEmoji: ImageView? = null

    internal lateinit var sessionManager: SessionManager

    /**
     * Text between the last space before the cursor and the cursor, as computed by lastWord(). The
     * suggestion click handler uses its length to decide how many characters to remove.
     */
    var lastWord: String = ""
    var item: String = ""
    var TAG: String = "Hebrew : "


    /**
     * Touch listener that shows the in-app keyboard. Returning true consumes the event.
     */
    private val otl = View.OnTouchListener { v, event ->
        showKeyboard()
        true
    }

    /**
     * Loads a full-screen ad into mInterstitialAd asynchronously. A failed load leaves the field
     * null, so the display methods skip showing and log instead.
     */
    private fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            resources.getString(R.string.interstitialAdId),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError.message)
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                }
            })
    }

    private fun adInit() {
        // On the first call from onCreate no ad has loaded yet, so this safe call attaches no
        // callback. Once shown, an ad is cleared from the field by the callback only when the
        // callback was set on that ad object.
        mInterstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d(TAG, "Ad was dismissed.")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, "Ad failed to show.")
            }

            override fun onAdShowedFullScreenContent() {
                Log.d(TAG, "Ad showed fullscreen content.")

                mInterstitialAd = null
                // Make sure to set your reference to null so you don't
                // show it a second time.

            }
        }

        // The load is requested after the callback assignment, so the callback can only reach an
        // ad that was already held when adInit ran.
        requestNewInterstitial()
    }

    /**
     * Sets up the screen in an order the later calls depend on. language() runs before the spinner
     * adapter reads its array. setCandidate runs before any suggestion adapter is set.
     * sessionManager is assigned before inflateHebrew, whose setTheme reads it. The database and
     * input connection exist before a key can be pressed. The ClickableViewAccessibility
     * suppression covers the guj_edittext touch listener, which consumes events.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_translator)
        title = "Translator"


        guj_edittext = findViewById(R.id.guj_edittext)
        translate_txt = findViewById(R.id.translate_txt)
        translat_img = findViewById(R.id.translat_img)
        imageView08 = findViewById(R.id.imageView08)
        spinner = findViewById(R.id.spinner)

        language()
        setCandidate()
        // Constant.count is shared across the app, so its value here can already be above zero
        // from earlier visits.
        Log.d(TAG + "be count", Constant.count.toString())
        Constant.prossesDialog(this)

        MobileAds.initialize(this)
        adInit()
        // The cast throws if pickerDataSource is null, so language() must stay above this line.
        val adapter: ArrayAdapter<String?> = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_item, pickerDataSource as Array<String?>)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // If a view already has focus, the system keyboard is dismissed so that only the in-app
        // keyboard appears.
        val current: View? = currentFocus
        if (current != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(current.windowToken, 0)
        }
        sessionManager = SessionManager(applicationContext)
        spinner!!.adapter = adapter
        val adView = findViewById<AdView>(R.id.adViewtra)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // Android also reports the spinner's first selection once it is laid out. So when the
        // field already holds text, this listener can start a translation without the user picking
        // a language.
        spinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                item = spinner!!.selectedItem.toString()
                position_track = position

                Log.d(TAG + "position", position_track.toString())
                Log.d(TAG + "item", item.toString())
                // The picked position indexes the parallel code array. For example, position 18
                // gives "en", which the task sends as tl.
                language_code = launguagesCode!![position]
                Log.d(TAG + "openkeyboard", language_code!!)
                // The in-app keyboard is hidden before the text is read, as on the translate
                // button path.
                guj!!.visibility = View.GONE
                word = guj_edittext!!.text.toString()
                word = word!!.trim { it <= ' ' }
                if (word!!.isNotEmpty()) {
                    try {
                        // data gets the URL-encoded form, e.g. "a b" becomes "a+b"; the task
                        // below gets the raw untrimmed text.
                        data = URLEncoder.encode(word, "utf-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    // Offline, data has still been set, but no request is started; isOnline shows
                    // its network toast.
                    if (Constant.isOnline(this@Translator)) {
                        // Counts this as one more translation and may show an interstitial before
                        // the request starts.
                        displayAdOnClick()
                        MyAsyncTask1().execute(guj_edittext!!.text.toString())
                    }
                } else {
                    Toast.makeText(applicationContext, "Please Enter the text", Toast.LENGTH_SHORT)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Hides guj, toggles the system keyboard, then flips MyEditText.show. After the earlier
        // GONE, the VISIBLE check is false, so the second hide call does not run. guj ends up
        // visible only when show was true on entry, and show is then false.
        imageView08.setOnClickListener(View.OnClickListener { view1: View ->
            try {
                guj!!.visibility = View.GONE
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                if (guj!!.visibility == View.VISIBLE) {
                    val imm1 = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm1.hideSoftInputFromWindow(view1.windowToken, 0)
                }
                if (!MyEditText.show) {
                    guj!!.visibility = View.GONE
                    MyEditText.show = true
                } else if (MyEditText.show) {
                    guj!!.visibility = View.VISIBLE
                    MyEditText.show = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        // Restores text and a translation handed over through Constant, for example from another
        // screen. The flag is cleared so this happens once per handover.
        if (Constant.status) {
            guj_edittext!!.setText(Constant.text)
            guj_edittext!!.setSelection(guj_edittext!!.length())
            translate_txt.text = Constant.decodetext
            // Index 18 of pickerDataSource is "English". The change reaches onItemSelected, which
            // can re-translate the restored text into English.
            spinner!!.setSelection(18)
            Constant.status = false
        }

        // Follows the same steps as the spinner listener. An empty field shows a toast here, and
        // when offline no request is started.
        translat_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                guj!!.visibility = View.GONE
                word = guj_edittext!!.text.toString()
                word = word!!.trim { it <= ' ' }
                // Text that is blank after trimming never triggers a request or an ad count.
                if (word!!.isNotEmpty()) {
                    try {
                        data = URLEncoder.encode(word, "utf-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    if (Constant.isOnline(this@Translator)) {
                        displayAdOnClick()
                        MyAsyncTask1().execute(guj_edittext!!.text.toString())
                    }
                } else {
                    Toast.makeText(applicationContext, "Please Enter the text", Toast.LENGTH_SHORT).show()
                }
            }
        })
        candidate_view = findViewById(R.id.candidate_view)
        translate_layout = findViewById(R.id.translate_layout)
        guj_layout = findViewById(R.id.guj_layout)
        row3_layout = findViewById(R.id.row3_layout)

        guj = findViewById(R.id.guj)
        Log.d("Hebrew : pakegename", applicationContext.packageName)
        Log.d("Hebrew : path", applicationContext.packageCodePath)

        // A createDatabase failure is printed and ignored. Opening is still attempted below.
        try {
            myDbHelper = Databasehelper(this)
            myDbHelper!!.createDatabase()
        } catch (ioe: Exception) {
            ioe.printStackTrace()
        }
        // An SQLException from openDatabase is logged and rethrown, so onCreate fails and the
        // activity does not start.
        try {
            myDbHelper!!.openDatabase()
        } catch (sqle: SQLException) {
            Log.d("Hebrew: ", sqle.message.toString())
            throw sqle
        }
        // Builds a connection that writes directly into guj_edittext. Key presses go through it
        // instead of through any input method.
        ic = guj_edittext!!.onCreateInputConnection(EditorInfo())
        // The key handlers read inputConnection, and the emoji handlers read ic, so both fields
        // hold this one connection.
        setInputConnection(ic)
        if (ic != null) {
            // Closes any composing region so that the keys' later commits start with none active.
            ic!!.finishComposingText()
        }
        // Must run after sessionManager is set, because it ends with setTheme, which reads the
        // keyboard background setting.
        inflateHebrew()
        // Shows the in-app keyboard and dismisses the system one. If nothing has focus,
        // currentFocus!! throws after guj is already visible, and the catch only prints the error.
        guj_edittext!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    guj!!.visibility = View.VISIBLE
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                    Constant.showFirst = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Consumes the touch so the in-app keyboard is shown instead of the system one
        guj_edittext!!.setOnTouchListener { v: View, event: MotionEvent ->
            v.onTouchEvent(event)
            try {
                guj!!.visibility = View.VISIBLE
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                Constant.showFirst = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            true
        }

        // Hides the in-app keyboard on a long press. Returning false lets the field's own
        // long-press handling, such as text selection, continue.
        guj_edittext!!.setOnLongClickListener {
            guj!!.visibility = View.GONE
            false
        }

        // Tapping the area around the field opens the in-app keyboard and marks MyEditText.show
        // false, just as touching the field does.
        guj_layout.setOnClickListener {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            MyEditText.show = false
            guj!!.visibility = View.VISIBLE
        }
        // Returns false so that the same long press still reaches the layout's default handling.
        // The in-app keyboard's visibility is left unchanged.
        guj_layout.setOnLongClickListener {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            MyEditText.show = false
            false
        }

        // Both this load and the one from adInit write mInterstitialAd, so whichever callback
        // arrives last decides which ad is held.
        loadFullScreenAds()

        // Every back press that reaches the dispatcher goes to showAds. That shows a loaded ad and
        // finishes afterwards, or finishes at once when no ad is held.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showAds()
            }
        })
    }

    /**
     * Swaps the system keyboard for the in-app one and hides translate_layout. If no view has
     * focus, currentFocus!! throws before any visibility changes, and the catch prints the error,
     * leaving both layouts as they were.
     */
    private fun showKeyboard() {
        try {
            val imm = applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            translate_layout!!.visibility = View.GONE
            guj!!.visibility = View.VISIBLE
            MyEditText.show = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the connection that onClick, setSpace, the delete long press and suggestion picks all
     * write through. Until it is set, onClick returns after playing feedback.
     */
    fun setInputConnection(inputConnection: InputConnection?) {
        this.inputConnection = inputConnection
    }



    /**
     * Binds every key and toolbar view, attaches the listeners and ends by applying the theme.
     * Letter, symbol, row, space and return keys share this activity's onClick. Shift, number, the
     * system-keyboard key and the delete long press each get their own handler.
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

        // Speech is not ready until onInit reports success. Only then are the two speak buttons
        // enabled.
        tts = TextToSpeech(getApplicationContext(), this)

        imgClose!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Clears both the typed text and the shown translation.
                guj_edittext!!.setText("")
                translate_txt!!.setText("")
            }
        })
        imgSpeak!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Speaks the typed text, trimmed of leading and trailing characters up to ' '.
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
                // Only text that is non-blank after trimming is copied. Otherwise a toast asks for
                // input.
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
                // Sends the trimmed typed text with a "Word :- " prefix through a system chooser.
                // The MIME type is text/html even though the extra is plain text.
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

        // Besides its plain click, the delete key gets a long-press handler further below.
        mButtonDelete = findViewById(R.id.button_delete) as ImageView

        button_21_layout = findViewById(R.id.button_21_layout) as LinearLayout
        button_delete_layout = findViewById(R.id.button_delete_layout) as LinearLayout
        buttonEmoji_layout = findViewById(R.id.buttonEmoji_layout) as LinearLayout
        button_33_layout = findViewById(R.id.button_33_layout) as LinearLayout
        // Tapping the space key's surrounding layout goes to setSpace. The space button itself is
        // routed through onClick and its key table entry.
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
        // Row keys go through onClick like the letters, so each id needs an entry in every key
        // table that can be active.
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
        // Shift toggle. Starting from keyboardStatus true, the first press reapplies the plain
        // letters and the second shows the shifted set. Each press also marks a letter layout as
        // shown for the number key.
        mButton21.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {


                // Going to plain letters sets keyboardStatus false, so the next press picks the
                // shifted letters.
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

        // Number key. It reads keyboardStatus_change to decide between the digit layout and plain
        // Hebrew.
        mButton31!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {

                // Digits are showing, so the key returns to plain letters and resets the shift
                // state to pick shifted letters next.
                if (!keyboardStatus_change) {
                    keyboard_type = "Hebrew"
                    keyboardStatus = false
                    keyboardStatus_change = true
                    HebrewText()
                } else if (keyboardStatus_change) {
                    // Only keyboard_type and the labels change. The numberText call also sets
                    // keyboardStatus to false.
                    keyboard_type = "Hebrew_No"

                    numberText()
                    keyboardStatus_change = false
                }
            }
        })

        mButton32!!.setOnClickListener(this)
        mButton33!!.setOnClickListener(this)
        // Hides the in-app keyboard and toggles the system keyboard in its place. Errors are
        // printed and otherwise ignored.
        mButton34!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {

                try {
                    guj!!.setVisibility(View.GONE)

                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        mButton35!!.setOnClickListener(this)
        mButton36.setOnClickListener(this)

        // Deletes one character before the cursor, once per long press. Returning true consumes
        // the long press, so no click follows. The suggestion list is not refreshed here, unlike
        // on a plain delete tap.
        mButtonDelete.setOnLongClickListener(object : View.OnLongClickListener{

            override fun onLongClick(v: View): Boolean {
                inputConnection!!.deleteSurroundingText(1, 0)
                Log.d("Translator : long press", "true")
                return true
            }
        })

        mButtonDelete.setOnClickListener(this)

        setTheme()
    }


    /**
     * Back while guj is visible only hides it and consumes the event. Back with guj hidden calls
     * onBackPressed(); every key then still passes to super.onKeyDown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (guj!!.visibility == View.VISIBLE) {
                guj!!.visibility = View.GONE
                return true
            }
            onBackPressed()
        }
        Log.d("Hebrew : ", "else")
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Inserts a space and ends suggestions: the shared list is cleared before the space is
     * committed, so the strip is empty for the new word.
     */
    fun setSpace() {
        Constant.name_ArrayList.clear()
        pickSuggestionManually(Constant.name_ArrayList)
        inputConnection!!.commitText(" ", 1)
    }


    /**
     * Handles every key routed to this activity. Feedback comes first, then either delete or key
     * text. The key text path looks the text up, updates suggestions and commits the text at the
     * cursor. Suggestion errors are swallowed so the commit still happens.
     */
    override fun onClick(view: View) {

        // Sound and vibration preferences are read again on each press, so changes made in
        // settings apply at once.
        val sound = SaveSharedPreferenceSound.getSound(this)
        val vibration = SaveSharedPreferenceSound.getVibret(this)
        if (sound)
            Constant.playClick(applicationContext)
        if (vibration)
            Constant.setVibrate(applicationContext)
        // A blank field (chars up to ' ' trimmed, control characters too) always clears the shared
        // suggestion list, whichever key was pressed.
        if (guj_edittext!!.text.toString().trim { it <= ' ' }.isEmpty()) {
            Constant.name_ArrayList.clear()
        }

        // Without a connection the press only gives feedback and writes nothing.
        if (inputConnection == null) return
        if (view.id == R.id.button_delete) {
            // With no selection, one character before the cursor is removed. With a selection, the
            // empty commit below replaces it instead.
            if (TextUtils.isEmpty(inputConnection!!.getSelectedText(0))) {
                inputConnection!!.deleteSurroundingText(1, 0)
                // Recomputed after the deletion. For example, "shalom ab|" becomes "shalom a|",
                // giving "a".
                lastWord()
                // A word left at the cursor refreshes the strip. An empty result, or a bare space,
                // clears the shared list.
                if (lastWord != " " && lastWord.length > 0 && lastWord != "") {
                    // Words containing an apostrophe skip the lookup and leave the strip as it
                    // was.
                    if (lastWord.contains("'").not()) {
                        // The lookup's return value is only logged. The strip is rebuilt from
                        // Constant.name_ArrayList as it stands after the call.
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
                // Committing an empty string over a selection removes the selected text.
                inputConnection!!.commitText("", 1)
            }
        } else {
            // Looks up the key's text by view id in the table for the active layout. A key with no
            // entry in that table makes the String cast throw.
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
            // Combines the stored lastWord, left from the previous press or delete, with the new
            // key text. The apostrophe check below uses this combined text.
            val valtest: String = lastWord.plus(value)
            try {
                // Suggestions are looked up only when the combined text has no apostrophe and the
                // stored word has none of : " < > or a space. Otherwise the strip stays unchanged.
                if ((valtest).contains("'").not() && (lastWord.contains(":").not() && lastWord.contains("\"").not() && lastWord.contains("<").not() && lastWord.contains(">").not() && lastWord.contains(" ").not())) {
                    // A space key clears suggestions. Any other key refreshes lastWord first, then
                    // looks up the word plus the new key, for example "ab" + "c" gives "abc".
                    if (value != " ") {
                        lastWord()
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
            // Commits at the cursor and leaves the cursor after the inserted text.
            inputConnection!!.commitText(value, 1)
        }
    }

    /**
     * Sets up the horizontal suggestion strip and the settings button. It must run before any call
     * to pickSuggestionManually, which assigns an adapter to the strip.
     */
    fun setCandidate() {
        suggestionRecyclerView = findViewById<RecyclerView>(R.id.recyclerviewsug);
        horizontalLayout = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        suggestionRecyclerView.layoutManager = horizontalLayout
        settingApp = findViewById<ImageView>(R.id.imagesetting)
        // Opens the keyboard settings screen in a new task and sets Helper.fromKeyboardSetting so
        // that screen can tell where it was opened from.
        settingApp.setOnClickListener { view ->
            val intent = Intent(this@Translator, KeyboardSetting::class.java)
            Helper.fromKeyboardSetting = true
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this@Translator.startActivity(intent)
        }
    }

    private fun setValue() {
        pickSuggestionManually(Constant.name_ArrayList)
    }

    /**
     * Builds a fresh adapter over the given list on every call. All callers in this file pass the
     * shared Constant.name_ArrayList, so a pick clears that shared list too.
     */
    fun pickSuggestionManually(array: ArrayList<String>) {
        suggestionListAdapter = SggestListAdapter(this@Translator, array, object : SggestListAdapter.PersonItemsClickListener {

            override fun PersonClickListener(view: View, position: Int) {
                try {
                    // Removes lastWord plus one character before the cursor. In onClick, lastWord
                    // is computed before the key is committed, so the +1 covers the key just
                    // typed. For example, typing "c" after "ab" leaves "abc", and a pick then
                    // deletes 3 characters before committing the word.
                    inputConnection!!.deleteSurroundingText(lastWord.length + 1, 0)
                    inputConnection!!.commitText(array[position], 1)
                    // Clearing the list and notifying the adapter empties the strip after a pick.
                    // Errors are swallowed, so a failed pick leaves the text as far as it got.
                    array.clear()
                    suggestionListAdapter.notifyDataSetChanged()
                } catch (e: Exception) {

                }
            }
        })
        suggestionRecyclerView.adapter = suggestionListAdapter
    }

    /**
     * Sets lastWord to the text after the last space before the cursor. For "hi ab|cd" the prefix
     * is "hi ab", giving "ab". A prefix with no space gives the whole prefix, and an empty field
     * gives "".
     */
    private fun lastWord() {
        val cursorPosition = guj_edittext!!.selectionEnd
        var currentText: String = guj_edittext!!.text.toString()
        // selectionEnd is -1 when the field has no cursor. In that case the whole text is scanned
        // instead of a prefix.
        if (cursorPosition >= 0) {
            currentText = currentText.substring(0, cursorPosition)
        }
        val lastWordStartIndex = currentText.lastIndexOf(" ")
        if (lastWordStartIndex != -1) {
            currentText = currentText.substring(lastWordStartIndex + " ".length)
        }
        lastWord = currentText
    }

    /**
     * Shows the shifted Hebrew labels and the filled shift arrow, white on backgrounds listed in
     * bgWhiteIcon. Only labels and icons change. Key meaning follows keyboard_type, which the
     * shift handler sets.
     */
    private fun HebrewShiftText() {
        if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground))
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_white)
        else
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold)
        // Hides the second extra key on the third row and the digit-only row. The visibility of
        // the other row keys is left as the previous layout set it.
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

        // The number, comma, space and full stop keys keep the same labels in every letter layout.
        mButton31!!.text = resources.getString(R.string.number)
        mButton32!!.text = resources.getString(R.string.coma)
        mButton33!!.text = " "
        mButton35!!.text = "."


    }

    // Switches the keys to the Hebrew letter layout.
    private fun HebrewText() {
        // Shows the outline shift arrow, meaning unshifted, in the icon colour that suits the
        // chosen background.
        if (Constant.bgWhiteIcon.contains(sessionManager.getKeyboardBackground())){
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline_white)
        }else{
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline)
        }

        // Restores the row keys that the digit layout hides and hides the row keys that are used
        // only in other layouts.
        mButton_row1!!.visibility = View.VISIBLE
        mButton_row2!!.visibility = View.GONE
        mButton_row11!!.visibility = View.VISIBLE
        mButton_row12!!.visibility = View.GONE
        mmButton_row21!!.visibility = View.VISIBLE
        mmButton_row22!!.visibility = View.VISIBLE
        row3_layout!!.visibility = View.GONE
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
        mButton32!!.text = this.resources.getString(R.string.coma)
        mButton33!!.text = " "
        mButton35!!.text = "."
        mButton31!!.text = this.resources.getString(R.string.number)

    }

    // Switches the keys to the digits and symbols layout.
    private fun numberText() {
        // The digit layout shows the unshifted arrow, so the shift key always looks off here.
        if (Constant.bgWhiteIcon.contains(sessionManager.getKeyboardBackground())){
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline_white)
        }else{
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline)
        }
        // Makes the next shift press go to shifted letters rather than reapplying plain letters.
        keyboardStatus = false
        mButton_row1!!.visibility = View.GONE
        mButton_row2!!.visibility = View.GONE
        mButton_row12!!.visibility = View.GONE
        mButton_row11!!.visibility = View.GONE
        mmButton_row22!!.visibility = View.GONE
        mmButton_row21!!.visibility = View.GONE
        // Only the digit layout hides every row key and shows row3_layout. Both letter layouts
        // hide row3_layout again.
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
        mButton29!!.text = "||"
        // The number key is relabelled to switch back to Hebrew, which matches
        // keyboardStatus_change being false after this call.
        mButton31!!.text = this.resources.getString(R.string.Hebrew)
        mButton32!!.text = this.resources.getString(R.string.coma)
        mButton33!!.text = " "
        mButton35!!.text = "."
    }

    /**
     * Fills the two parallel arrays used by the spinner and the translation task. An entry added
     * to one array needs an entry at the same position in the other.
     */
    private fun language() {
        pickerDataSource = arrayOf(
            "Afrikaans",
            "Albanian",
            "Armenian",
            "Arabic",
            "Amharic",
            "Azerbaijani",
            "Basque",
            "Bengali",
            "Belarusian",
            "Bosnian",
            "Bulgarian",
            "Catalan",
            "Chinese Simplified",
            "Chinese Traditional",
            "Croatian",
            "Czech",
            "Danish",
            "Dutch",
            "English",
            "Esperanto",
            "Estonian",
            "Filipino",
            "Finnish",
            "French",
            "Galician",
            "Georgian",
            "German",
            "Greek",
            "Gujarati",
            "Haitian Creole",
            "Hebrew",
            "Hindi",
            "Hungarian",
            "Icelandic",
            "Indonesian",
            "Irish",
            "Italian",
            "Japanese",
            "Kannada",
            "Korean",
            "Latin",
            "Latvian",
            "Lithuanian",
            "Macedonian",
            "Malay",
            "Maltese",
            "Malayalam",
            "Maori",
            "Marathi",
            "Mongolian",
            "Norwegian",
            "Nepali",
            "Persian",
            "Polish",
            "Portuguese",
            "Punjabi",
            "Romanian",
            "Russian",
            "Serbian",
            "Slovak",
            "Slovenian",
            "Spanish",
            "Swahili",
            "Swedish",
            "Tamil",
            "Telugu",
            "Thai",
            "Turkish",
            "Ukrainian",
            "Urdu",
            "Vietnamese",
            "Welsh",
            "Yiddish"

        )
        // Each code is sent as the tl query value, at the same index as the name shown in the
        // spinner.
        launguagesCode = arrayOf(
            "af",
            "sq",
            "hy",
            "ar",
            "am",
            "az",
            "eu",
            "bn",
            "be",
            "bs",
            "bg",
            "ca",
            "zh-CN",
            "zh-TW",
            "hr",
            "cs",
            "da",
            "nl",
            "en",
            "eo",
            "et",
            "tl",
            "fi",
            "fr",
            "gl",
            "ka",
            "de",
            "el",
            "gu",
            "ht",
            "iw",
            "hi",
            "hu",
            "is",
            "id",
            "ga",
            "it",
            "ja",
            "kn",
            "ko",
            "la",
            "lv",
            "lt",
            "mk",
            "ms",
            "mt",
            "ml",
            "mi",
            "mr",
            "mn",
            "no",
            "ne",
            "fa",
            "pl",
            "pt",
            "pa",
            "ro",
            "ru",
            "sr",
            "sk",
            "sl",
            "es",
            "sw",
            "sv",
            "ta",
            "te",
            "th",
            "tr",
            "uk",
            "ur",
            "vi",
            "cy",
            "yi"
        )

    }
    /**
     * Shows the interstitial on translations whose prior count is a non-zero multiple of five.
     * With a count of 5 the ad shows, if one is loaded, and the count becomes 6. A count of 0
     * never shows an ad.
     */
    private fun displayAdOnClick() {
        if (Constant.count % 5 == 0 && Constant.count != 0) {
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(this)
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
            }
        }
        // The count is incremented after the check, whether or not an ad was shown. It lives in
        // Constant, so it carries over between visits to this screen.
        Constant.count++
        MyEditText.show = false
    }


    /**
     * Forwards to the AndroidX back dispatcher. Back from onKeyDown then reaches the callback
     * registered in onCreate, which calls showAds.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()

    }

    /**
     * QUEUE_FLUSH drops any utterance that is still playing, so repeated taps restart speech
     * rather than queueing it.
     */
    private fun speakOut(text: String) {
        println("String value from text view:- $text")
        tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        tts!!.setPitch(0.6f)
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip labelled "Copied Text", replacing
     * the previous primary clip.
     */
    private fun copyText(txt: String) {
        println("String value from text view:- $txt")
        val clipboard = applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

// Creates a new text clip to put on the clipboard
        val clip = ClipData.newPlainText("Copied Text", txt)

// Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip)
    }


    /**
     * Text-to-speech callback. The speak buttons are enabled only when the engine starts and
     * accepts the locale. Otherwise a toast or an error log reports the failure.
     */
    override fun onInit(status: Int) {


        if (status == TextToSpeech.SUCCESS) {
            // Speech always uses US English, whatever language the typed or translated text is in.
            val result = tts!!.setLanguage(Locale.US)

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported")
                Toast.makeText(applicationContext, "This Language Not Supported to Speak ", Toast.LENGTH_SHORT).show()
            } else {
                imgSpeak!!.isEnabled = true
                imgSpeak1!!.isEnabled = true
            }

        } else {
            Log.e("TTS", "Initilization Failed!")
        }

    }


    /**
     * Creates a new emoji popup on every press, anchored to the keyboard container, sized like a
     * soft keyboard and shown at the bottom. Emojis and the popup's backspace write through ic,
     * the same connection as the keys.
     */
    private fun setEmoji() {
        popup = EmojiconsPopup(guj, this)
        popup!!.setSizeForSoftKeyboard()
        popup!!.showAtBottom()

        // Set on emoji clicked listener
        popup!!.setOnEmojiconClickedListener(object : EmojiconGridView.OnEmojiconClickedListener {
            override fun onEmojiconClicked(emojicon: Emojicon) {
                try {


                    // A failure to commit, for example while ic is still null, is printed and the
                    // tap is ignored.
                    ic!!.commitText(emojicon.emoji, 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })


        popup!!.setOnEmojiconBackspaceClickedListener(object :
            EmojiconsPopup.OnEmojiconBackspaceClickedListener {
            override fun onEmojiconBackspaceClicked(v: View) {
                // Sends a delete key event with the soft-keyboard flag, instead of calling
                // deleteSurroundingText as the delete key does.
                ic!!.sendKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE))
            }
        })


        popup!!.setOnSoftKeyboardOpenCloseListener(object :
            EmojiconsPopup.OnSoftKeyboardOpenCloseListener {

            override fun onKeyboardOpen(keyBoardHeight: Int) {}
            override fun onKeyboardClose() {
                popup!!.isShowing
            }
        })
    }

    /**
     * Maps the stored background name to a page colour, key drawables and strip colour, then calls
     * setKeyBackground. Any name not matched falls through to the transparent default. Backgrounds
     * listed in bgImagesPhotos then get a drawable resource with the same name as the keyboard
     * background.
     */
    fun setTheme() {
        if (sessionManager!!.keyboardBackground == "white") {

            setKeyBackground(
                resources.getColor(R.color.bg),
                R.drawable.theme_white,
                R.drawable.key_background_special_key,
                R.color.specialkeybg
            )
        } else if (sessionManager!!.keyboardBackground == "black") {

            setKeyBackground(
                resources.getColor(R.color.blackkeyboardbg),
                R.drawable.theme_black,
                R.drawable.key_normal_black_color_special,
                R.color.black_keyboard_bg_candidate
            )

        }
        else if (sessionManager!!.keyboardBackground == "wild_watermelon") {

            setKeyBackground(
                resources.getColor(R.color.WildWatermelon_keyboard_bg),
                R.drawable.key_theme_watermelon,
                R.drawable.key_theme_watermelon_special,
                R.color.WildWatermelon
            )

        }
        else if (sessionManager!!.keyboardBackground == "west_side") {

            setKeyBackground(
                resources.getColor(R.color.West_Side),
                R.drawable.key_theme_westside,
                R.drawable.key_theme_westside_special,
                R.color.West_Side_key_special_bg
            )

        }
        else if (sessionManager!!.keyboardBackground == "purple_heart") {

            setKeyBackground(
                resources.getColor(R.color.Purple_Heart),
                R.drawable.key_theme_purpleheart,
                R.drawable.key_theme_purpleheart_special,
                R.color.Purple_Heart_key_special_bg
            )

        }
        else if (sessionManager!!.keyboardBackground == "malachite") {

            setKeyBackground(
                resources.getColor(R.color.Malachite_keyboard_bg),
                R.drawable.key_theme_malachite,
                R.drawable.key_theme_malachite_special,
                R.color.Malachite
            )

        }
        else if (sessionManager!!.keyboardBackground == "malachite_font") {

            setKeyBackground(
                resources.getColor(R.color.Malachite_keyboard_bg),
                R.drawable.key_theme_malachite_font,
                R.drawable.key_theme_malachite_font_special,
                R.color.malachite_key_special_bg
            )
        }
        else if (sessionManager!!.keyboardBackground == "lipstick") {

            setKeyBackground(
                resources.getColor(R.color.Lipstick),
                R.drawable.key_theme_lipstick,
                R.drawable.key_theme_lipstick_special,
                R.color.Lipstick_key_special_bg
            )

        }
        else if (sessionManager!!.keyboardBackground == "coral_red") {

            setKeyBackground(
                resources.getColor(R.color.Coral_Red),
                R.drawable.key_theme_coralred,
                R.drawable.key_theme_coralred_special,
                R.color.coral_red_key_special_bg
            )
        }
        else if (sessionManager!!.keyboardBackground == "back_westside") {

            setKeyBackground(
                resources.getColor(R.color.BLACK),
                R.drawable.key_theme_back_westside,
                R.drawable.key_theme_back_westside_special,
                R.color.West_Side_key_special_bg_black
            )
        }else if (sessionManager!!.keyboardBackground == "caribbean_green") {

            setKeyBackground(
                resources.getColor(R.color.white),
                R.drawable.key_theme_caribbean_green,
                R.drawable.key_theme_caribbean_green_special,
                R.color.Caribbean_Green_special_bg
            )

        }
        else {

            setKeyBackground(
                resources.getColor(R.color.transparent),
                R.drawable.key_background_new,
                R.drawable.key_background_new,
                R.color.imagekeybg
            )

        }
        // The drawable is found by name, so each photo background needs a drawable resource named
        // exactly as the stored value. If none exists, the lookup returns 0.
        if (Constant.bgImagesPhotos.contains(sessionManager!!.keyboardBackground)) {
            guj!!.setBackgroundResource(
                resources.getIdentifier(
                    sessionManager!!.keyboardBackground,
                    "drawable",
                    packageName
                )
            )

            candidate_view!!.setBackgroundDrawable(
                resources.getDrawable(R.drawable.key_background_new)
            )
        }


    }

    // Applies the chosen keyboard theme: key backgrounds, icons and key text colours.
    private fun setKeyBackground(keyboardbackground: Int, keybg: Int, keyspbg: Int, candibg: Int) {
        // Regular letter and symbol keys all get the keybg drawable, fetched again for each key.
        mButton1!!.setBackground(resources.getDrawable(keybg))
        mButton2!!.setBackground(resources.getDrawable(keybg))
        mButton3!!.setBackground(resources.getDrawable(keybg))
        mButton4!!.setBackground(resources.getDrawable(keybg))
        mButton5!!.setBackground(resources.getDrawable(keybg))
        mButton6!!.setBackground(resources.getDrawable(keybg))
        mButton7!!.setBackground(resources.getDrawable(keybg))
        mButton8!!.setBackground(resources.getDrawable(keybg))
        mButton9!!.setBackground(resources.getDrawable(keybg))
        mButton0!!.setBackground(resources.getDrawable(keybg))
        mButton11!!.setBackground(resources.getDrawable(keybg))
        mButton12!!.setBackground(resources.getDrawable(keybg))
        mButton13!!.setBackground(resources.getDrawable(keybg))
        mButton14!!.setBackground(resources.getDrawable(keybg))
        mButton15!!.setBackground(resources.getDrawable(keybg))
        mButton16!!.setBackground(resources.getDrawable(keybg))
        mButton17!!.setBackground(resources.getDrawable(keybg))
        mButton18!!.setBackground(resources.getDrawable(keybg))
        mButton19!!.setBackground(resources.getDrawable(keybg))
        mButton20!!.setBackground(resources.getDrawable(keybg))
        mmButton11!!.setBackground(resources.getDrawable(keybg))
        mmButton12!!.setBackground(resources.getDrawable(keybg))
        mmButton13!!.setBackground(resources.getDrawable(keybg))
        mmButton14!!.setBackground(resources.getDrawable(keybg))
        mmButton15!!.setBackground(resources.getDrawable(keybg))
        mmButton16!!.setBackground(resources.getDrawable(keybg))
        mmButton17!!.setBackground(resources.getDrawable(keybg))
        mmButton18!!.setBackground(resources.getDrawable(keybg))
        mmButton19!!.setBackground(resources.getDrawable(keybg))
        mmButton20!!.setBackground(resources.getDrawable(keybg))
        mButton22!!.setBackground(resources.getDrawable(keybg))
        mButton23!!.setBackground(resources.getDrawable(keybg))
        mButton24!!.setBackground(resources.getDrawable(keybg))
        mButton25!!.setBackground(resources.getDrawable(keybg))
        mButton26!!.setBackground(resources.getDrawable(keybg))
        mButton27!!.setBackground(resources.getDrawable(keybg))
        mButton28!!.setBackground(resources.getDrawable(keybg))
        mButton29!!.setBackground(resources.getDrawable(keybg))

        // The number, comma, system-keyboard and full-stop keys use the special-key drawable. The
        // space button gets its drawable only in the icon-colour branches below.
        mButton31!!.setBackground(resources.getDrawable(keyspbg))
        mButton32!!.setBackground(resources.getDrawable(keyspbg))
        mButton34!!.setBackground(resources.getDrawable(keyspbg))
        mButton35!!.setBackground(resources.getDrawable(keyspbg))

        mButton_row1!!.setBackground(resources.getDrawable(keybg))
        mButton_row11!!.setBackground(resources.getDrawable(keybg))
        mmButton_row21!!.setBackground(resources.getDrawable(keybg))
        mmButton_row22!!.setBackground(resources.getDrawable(keybg))


        button_21_layout.setBackground(resources.getDrawable(keyspbg))
        button_delete_layout.setBackground(resources.getDrawable(keyspbg))
        buttonEmoji_layout.setBackground(resources.getDrawable(keyspbg))
        // The space layout uses the regular key drawable, unlike the other special-key layouts.
        button_33_layout.setBackground(resources.getDrawable(keybg))
        button_36_layout.setBackground(resources.getDrawable(keyspbg))

        // The page and strip colours apply only to backgrounds listed in bgImagesColors. Photo
        // backgrounds are painted afterwards by setTheme.
        if (Constant.bgImagesColors.contains(sessionManager.keyboardBackground)) {
                guj!!.setBackgroundColor(keyboardbackground)
            candidate_view!!.setBackgroundColor(resources.getColor(candibg))
        }
        // Backgrounds in bgBlackIcon get dark icons and black labels. Otherwise, backgrounds in
        // bgWhiteIcon get white ones. A background in neither list keeps the current icons and
        // label colours.
        if (Constant.bgBlackIcon.contains(sessionManager.keyboardBackground)) {
                settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_black)
                mButton33!!.background =
                    resources.getDrawable(R.drawable.ic_keyboard_space)
                mButton36.setImageResource(R.drawable.ic_keyboard_return)
                mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline)
                buttonEmoji!!.setImageResource(R.drawable.ic_emoticon_outline)
                mButtonDelete.setImageResource(R.drawable.ic_backspace)
                mButton1!!.setTextColor(Color.BLACK)
                mButton2!!.setTextColor(Color.BLACK)
                mButton3!!.setTextColor(Color.BLACK)
                mButton4!!.setTextColor(Color.BLACK)
                mButton5!!.setTextColor(Color.BLACK)
                mButton6!!.setTextColor(Color.BLACK)
                mButton7!!.setTextColor(Color.BLACK)
                mButton8!!.setTextColor(Color.BLACK)
                mButton9!!.setTextColor(Color.BLACK)
                mButton0!!.setTextColor(Color.BLACK)
                mButton11!!.setTextColor(Color.BLACK)
                mButton12!!.setTextColor(Color.BLACK)
                mButton13!!.setTextColor(Color.BLACK)
                mButton14!!.setTextColor(Color.BLACK)
                mButton15!!.setTextColor(Color.BLACK)
                mButton16!!.setTextColor(Color.BLACK)
                mButton17!!.setTextColor(Color.BLACK)
                mButton18!!.setTextColor(Color.BLACK)
                mButton19!!.setTextColor(Color.BLACK)
                mButton20!!.setTextColor(Color.BLACK)
                mmButton11!!.setTextColor(Color.BLACK)
                mmButton12!!.setTextColor(Color.BLACK)
                mmButton13!!.setTextColor(Color.BLACK)
                mmButton14!!.setTextColor(Color.BLACK)
                mmButton15!!.setTextColor(Color.BLACK)
                mmButton16!!.setTextColor(Color.BLACK)
                mmButton17!!.setTextColor(Color.BLACK)
                mmButton18!!.setTextColor(Color.BLACK)
                mmButton19!!.setTextColor(Color.BLACK)
                mmButton20!!.setTextColor(Color.BLACK)
                mButton22!!.setTextColor(Color.BLACK)
                mButton23!!.setTextColor(Color.BLACK)
                mButton24!!.setTextColor(Color.BLACK)
                mButton25!!.setTextColor(Color.BLACK)
                mButton26!!.setTextColor(Color.BLACK)
                mButton27!!.setTextColor(Color.BLACK)
                mButton28!!.setTextColor(Color.BLACK)
                mButton29!!.setTextColor(Color.BLACK)
                mButton31!!.setTextColor(Color.BLACK)
                mButton32!!.setTextColor(Color.BLACK)
                mButton33!!.setTextColor(Color.BLACK)
                mButton34!!.setTextColor(Color.BLACK)
                mButton35!!.setTextColor(Color.BLACK)

                mButton_row1!!.setTextColor(Color.BLACK)
                mButton_row11!!.setTextColor(Color.BLACK)
                mmButton_row21!!.setTextColor(Color.BLACK)
                mmButton_row22!!.setTextColor(Color.BLACK)
        } else {
            if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground)) {
                    settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_white)
                    mButton33!!.background =
                        resources.getDrawable(R.drawable.ic_keyboard_space_white)
                    mButton36.setImageResource(R.drawable.ic_keyboard_return_white)
                    mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline_white)
                    buttonEmoji!!.setImageResource(R.drawable.ic_emoticon_outline_white)
                    mButtonDelete.setImageResource(R.drawable.ic_backspace_white)
                    mButton1!!.setTextColor(Color.WHITE)
                    mButton2!!.setTextColor(Color.WHITE)
                    mButton3!!.setTextColor(Color.WHITE)
                    mButton4!!.setTextColor(Color.WHITE)
                    mButton5!!.setTextColor(Color.WHITE)
                    mButton6!!.setTextColor(Color.WHITE)
                    mButton7!!.setTextColor(Color.WHITE)
                    mButton8!!.setTextColor(Color.WHITE)
                    mButton9!!.setTextColor(Color.WHITE)
                    mButton0!!.setTextColor(Color.WHITE)
                    mButton11!!.setTextColor(Color.WHITE)
                    mButton12!!.setTextColor(Color.WHITE)
                    mButton13!!.setTextColor(Color.WHITE)
                    mButton14!!.setTextColor(Color.WHITE)
                    mButton15!!.setTextColor(Color.WHITE)
                    mButton16!!.setTextColor(Color.WHITE)
                    mButton17!!.setTextColor(Color.WHITE)
                    mButton18!!.setTextColor(Color.WHITE)
                    mButton19!!.setTextColor(Color.WHITE)
                    mButton20!!.setTextColor(Color.WHITE)
                    mmButton11!!.setTextColor(Color.WHITE)
                    mmButton12!!.setTextColor(Color.WHITE)
                    mmButton13!!.setTextColor(Color.WHITE)
                    mmButton14!!.setTextColor(Color.WHITE)
                    mmButton15!!.setTextColor(Color.WHITE)
                    mmButton16!!.setTextColor(Color.WHITE)
                    mmButton17!!.setTextColor(Color.WHITE)
                    mmButton18!!.setTextColor(Color.WHITE)
                    mmButton19!!.setTextColor(Color.WHITE)
                    mmButton20!!.setTextColor(Color.WHITE)
                    mButton22!!.setTextColor(Color.WHITE)
                    mButton23!!.setTextColor(Color.WHITE)
                    mButton24!!.setTextColor(Color.WHITE)
                    mButton25!!.setTextColor(Color.WHITE)
                    mButton26!!.setTextColor(Color.WHITE)
                    mButton27!!.setTextColor(Color.WHITE)
                    mButton28!!.setTextColor(Color.WHITE)
                    mButton29!!.setTextColor(Color.WHITE)
                    mButton31!!.setTextColor(Color.WHITE)
                    mButton32!!.setTextColor(Color.WHITE)
                    mButton33!!.setTextColor(Color.WHITE)
                    mButton34!!.setTextColor(Color.WHITE)
                    mButton35!!.setTextColor(Color.WHITE)
                    mButton_row1!!.setTextColor(Color.WHITE)
                    mButton_row11!!.setTextColor(Color.WHITE)
                    mmButton_row21!!.setTextColor(Color.WHITE)
                    mmButton_row22!!.setTextColor(Color.WHITE)
                    // malachite_font first gets white labels, then every label is recoloured to
                    // the Malachite colour. The icons stay white.
                    if (sessionManager.keyboardBackground == "malachite_font") {
                        mButton1!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton2!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton3!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton4!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton5!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton6!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton7!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton8!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton9!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton0!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton11!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton12!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton13!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton14!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton15!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton16!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton17!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton18!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton19!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton20!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton11!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton12!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton13!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton14!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton15!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton16!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton17!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton18!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton19!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton20!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton22!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton23!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton24!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton25!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton26!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton27!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton28!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton29!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton31!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton32!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton33!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton34!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton35!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton_row1!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton_row11!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton_row21!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton_row22!!.setTextColor(resources.getColor(R.color.Malachite))
                    }
            }
        }
    }


    /**
     * Reapplies the theme and hides the in-app keyboard each time the activity comes back, so a
     * background stored while it was stopped is shown on return.
     */
    override fun onRestart() {
        Log.d("StatusActivity", "        onRestart")
        setTheme()
        guj!!.visibility = View.GONE
        super.onRestart()
    }

    //Loading Full Screen ads
    fun loadFullScreenAds() {
        // Loads the interstitial used by showAds and displayAdOnClick. A failed load leaves the
        // field null, so back press then finishes at once.
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,applicationContext.getString(R.string.interstitialAdId), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("HebrewStatus", adError.toString())
                mInterstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("HebrewStatus", "Ad was loaded.")
                mInterstitialAd = interstitialAd
            }
        })
    }
    /**
     * Back press handler. With an ad loaded, it shows the ad and the activity finishes after
     * dismissal or a failure to show. With no ad, it finishes at once and the safe call below sets
     * nothing.
     */
    fun showAds() {

        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
            finish()
        }

        // The callback is attached to the ad object just handed to show, so its dismiss and
        // failure handlers finish the activity.
        mInterstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
            override fun onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d("HebrewStatus", "Ad was clicked.")
            }

            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d("HebrewStatus", "Ad dismissed fullscreen content.")

                // Clearing the field before finish keeps any later back handling from showing the
                // same ad again.
                mInterstitialAd = null
                finish()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                Log.e("HebrewStatus", "Ad failed to show fullscreen content.")

                mInterstitialAd = null
                finish()
            }

            override fun onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d("HebrewStatus", "Ad recorded an impression.")
            }

            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d("HebrewStatus", "Ad showed fullscreen content.")
            }
        }
    }
    inner class SoftKeyboardListener : EmojiconsPopup.OnSoftKeyboardOpenCloseListener {
        override fun onKeyboardOpen(keyBoardHeight: Int) {

        }

        override fun onKeyboardClose() {
            popup!!.isShowing
        }
    }

    /**
     * Commits the picked emoji to the current input connection
     */
    inner class EmojiconClickListener : EmojiconGridView.OnEmojiconClickedListener {
        override fun onEmojiconClicked(emojicon: Emojicon) {

            try {
                ic!!.commitText(emojicon.emoji, 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Sends a delete key event to the current input connection
     */
    inner class BackspaceClickListener : EmojiconsPopup.OnEmojiconBackspaceClickedListener {
        override fun onEmojiconBackspaceClicked(v: View) {
            val event = KeyEvent(
                    0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE)
            ic!!.sendKeyEvent(event)
        }
    }

    /**
     * Translates its first argument on a background thread and writes the result into
     * translate_txt. A progress dialog covers the request. Each press or spinner pick executes a
     * new instance.
     */
    private inner class MyAsyncTask1 : AsyncTask<String, Void, String>() {
        override fun onPreExecute() {
            // Runs on the main thread before the request starts. onPostExecute hides the dialog
            // again on both success and failure.
            Constant.showProgressDialog()
        }

        /**
         * Sends one POST with the text URL-encoded in the query, reads one line of the reply and
         * parses it as JSON. It returns an empty string when anything in the request or parsing
         * throws.
         */
        override fun doInBackground(vararg arg0: String): String {
            var strJSon1 = ""

            val client = DefaultHttpClient()
            val params = client.params

            // Connection and read timeouts are 10000 ms each. A slower server ends in an
            // exception, which gives an empty result.
            params.setParameter("http.connection.timeout", 10000)
            params.setParameter("http.socket.timeout", 10000)
            params.setParameter("http.protocol.content-charset", "utf-8")
            HttpProtocolParams.setUserAgent(params, "AndroidTranslate/2.5.3 2.5.3 (gzip)")
            /* Here Sending Request to Server*/
            try {
                // The query combines Constant.LINK, the source language from
                // Constant.mainLanguage, the spinner's target code and the text. The text is
                // encoded again here, so the activity's data field is not used.
                val url = Constant.LINK + "client=gtx&" +
                        "ie=UTF-8&" + "oe=UTF-8&" +
                        "sl=" + Constant.mainLanguage + "&" +
                        "tl=" + language_code + "&" +
                        "dt=t&" + "q=" + URLEncoder.encode(arg0[0], "UTF-8")

                val request = HttpPost(url)
                val response = client.execute(request)
                val entity = response.entity
                val content = entity.content// gets the data from the response when giving it to the url
                val streamReader = InputStreamReader(content, "utf-8")
                val reader = BufferedReader(streamReader, 8)
                // Only the first line of the body is read. If the body is empty, readLine returns
                // null and the !! throws, which gives an empty result.
                val line = reader.readLine()
                val inputString = JSONArray(line!!)
                // Takes the first element of the first element of the top-level array, for example
                // the inner array in [[["x","y"]]].
                val subArray = inputString.getJSONArray(0).getJSONArray(0)

                val cnt: Int = subArray.length()
                // strJSon1 is assigned only when i > 0, so it ends as element 0 of the inner array
                // as text. It stays empty when that array has fewer than two elements.
                for (i in 0 until cnt) {
                    if (i > 0) {
                        strJSon1 = subArray.get(0).toString()
                    }
                }
            } catch (e: Exception) {
                // Errors are printed, and strJSon1 keeps whatever it held when the exception
                // occurred.
                e.printStackTrace()
            }


            return strJSon1
        }

        override fun onPostExecute(strFromDoInBg: String) {
            Log.d(TAG, "Result  $strFromDoInBg")
            Constant.hideProgressDialog()

            // An empty result replaces any earlier translation, so a failed request clears the
            // shown text.
            translate_txt!!.text = strFromDoInBg
        }

        internal inner class RunnableTask : Runnable {
            override fun run() {
            }
        }
    }

}
