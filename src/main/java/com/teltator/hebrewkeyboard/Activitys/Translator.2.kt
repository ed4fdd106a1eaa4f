package com.teltator.hebrewkeyboard.Activitys

import android.annotation.SuppressLint
import android.database.SQLException
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.Constant
import com.teltator.hebrewkeyboard.Utils.MyEditText
import com.teltator.hebrewkeyboard.Utils.SessionManager
import com.teltator.hebrewkeyboard.database.Databasehelper
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Objects

/**
 * Screen that translates the text typed into guj_edittext; the guj panel stands in for the system
 * soft keyboard on this field.
 */
class Translator : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {
    private var myDbHelper: Databasehelper? = null
    private var ic: InputConnection? = null
    var TAG: String = "Hebrew : "
    private var inputConnection: InputConnection? = null
    var guj: LinearLayout? = null
    var guj_edittext: MyEditText? = null
    private lateinit var guj_layout: LinearLayout
    private lateinit var row3_layout: LinearLayout
    private lateinit var translate_txt: TextView
    private lateinit var translat_img: Button
    private lateinit var imageView08: Button
    var language_code: String? = null
    var spinner: Spinner? = null
    var launguagesCode: Array<String>? = null
    private var pickerDataSource: Array<String>? = null
    private var candidate_view: LinearLayout? = null
    private var translate_layout: LinearLayout? = null
    var word: String? = null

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
        Log.d(TAG + "be count", Constant.count.toString())
        Constant.prossesDialog(this)

        MobileAds.initialize(this)
        adInit()
        // language() must run first, because a null pickerDataSource makes this cast throw.
        val adapter: ArrayAdapter<String?> = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_item, pickerDataSource as Array<String?>)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val current: View? = currentFocus
        if (current != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(current.windowToken, 0)
        }
        setSessionManager(SessionManager(applicationContext))
        spinner!!.adapter = adapter
        val adView = findViewById<AdView>(R.id.adViewtra)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // These listeners read guj, which is only assigned further down in onCreate, so they must
        // not fire before that point.
        spinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                item = spinner!!.selectedItem.toString()
                position_track = position

                Log.d(TAG + "position", position_track.toString())
                Log.d(TAG + "item", item.toString())
                // launguagesCode is indexed by spinner position, so it needs an entry for every
                // position of pickerDataSource, in the same order.
                language_code = launguagesCode!![position]
                Log.d(TAG + "openkeyboard", language_code!!)
                guj!!.visibility = View.GONE
                word = guj_edittext!!.text.toString()
                // Strips spaces and control characters at both ends, e.g. "\t hi \n" becomes "hi";
                // text made only of whitespace counts as empty.
                word = word!!.trim { it <= ' ' }
                if (word!!.isNotEmpty()) {
                    try {
                        // setData gets the URL-encoded form, e.g. "a b" becomes "a+b"; the task
                        // below gets the raw untrimmed text.
                        setData(URLEncoder.encode(word, "utf-8"))
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    // Offline, setData has still run, but no request is started and no message is
                    // shown.
                    if (Constant.isOnline(this@Translator)) {
                        displayAdOnClick()
                        MyAsyncTask1().execute(guj_edittext!!.text.toString())
                    }
                } else {
                    Toast.makeText(applicationContext, "Please Enter the text", Toast.LENGTH_SHORT)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        imageView08.setOnClickListener(View.OnClickListener { view1: View ->
            try {
                guj!!.visibility = View.GONE
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                if (guj!!.visibility == View.VISIBLE) {
                    val imm1 = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm1.hideSoftInputFromWindow(view1.windowToken, 0)
                }
                // MyEditText.show is a shared toggle: each tap flips it, and the panel is shown
                // only when it was true before the tap.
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
        // Text handed over through Constant is restored once, then status is cleared so a later
        // onCreate does not restore it again.
        if (Constant.status) {
            guj_edittext!!.setText(Constant.text)
            guj_edittext!!.setSelection(guj_edittext!!.length())
            translate_txt.text = Constant.decodetext
            // Position 18 requires pickerDataSource to hold at least 19 entries.
            spinner!!.setSelection(18)
            Constant.status = false
        }

        translat_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                guj!!.visibility = View.GONE
                word = guj_edittext!!.text.toString()
                word = word!!.trim { it <= ' ' }
                if (word!!.isNotEmpty()) {
                    try {
                        setData(URLEncoder.encode(word, "utf-8"))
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

        // A failed createDatabase is only logged; openDatabase still runs, and its SQLException is
        // rethrown, ending onCreate.
        try {
            myDbHelper = Databasehelper(this)
            (myDbHelper as Databasehelper).createDatabase()
        } catch (ioe: Exception) {
            ioe.printStackTrace()
        }
        try {
            (myDbHelper as Databasehelper).openDatabase()
        } catch (sqle: SQLException) {
            Log.d("Hebrew: ", sqle.message.toString())
            throw sqle
        }
        // finishComposingText commits any pending composing span so later input starts from plain
        // text.
        ic = guj_edittext!!.onCreateInputConnection(EditorInfo())
        setInputConnection(ic)
        if (ic != null) {
            ic!!.finishComposingText()
        }
        inflateHebrew()
        guj_edittext!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    guj!!.visibility = View.VISIBLE
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    // currentFocus is null when no view has focus; the resulting exception is
                    // caught, so the rest of the block is skipped.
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
            // Returning true consumes the event after it was passed to the view by hand, so the
            // default handling does not run again.
            true
        }

        guj_edittext!!.setOnLongClickListener {
            guj!!.visibility = View.GONE
            // Returning false lets the default long-press behaviour, such as text selection, go
            // ahead once the panel is hidden.
            false
        }

        guj_layout.setOnClickListener {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            MyEditText.show = false
            guj!!.visibility = View.VISIBLE
        }
        guj_layout.setOnLongClickListener {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(Objects.requireNonNull(currentFocus)!!.windowToken, 0)
            MyEditText.show = false
            false
        }

        loadFullScreenAds()

        // This enabled callback takes every back press, so the activity is not finished here; only
        // showAds runs.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showAds()
            }
        })
    }

    /**
     * Swaps the translation area for the guj panel and resets MyEditText.show so the next toggle
     * tap hides the panel.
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

    fun setInputConnection(inputConnection: InputConnection?) {
        this.inputConnection = inputConnection
    }


}
