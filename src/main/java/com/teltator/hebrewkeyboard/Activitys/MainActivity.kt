/*
 * Runs a text editor screen with its own on-screen Hebrew keyboard, a grid of buttons inside guj
 * that types into a rich-text field through an InputConnection taken from that field. onCreate
 * wires the toolbar, drawer, ads, rating prompt and word database. inflateHebrew then binds every
 * key and fills three shared maps in Constant from view id to typed text, and setTheme colours the
 * keys. A key tap goes through onClick, which picks a map by keyboard_type, passes lastWord plus
 * the new text to the database helper, rebuilds the suggestion bar with pickSuggestionManually and
 * commits the text. Popups change font, size and colour over a saved selection, and the translate
 * icon sends the trimmed text to a background task whose reply is stored in Constant.decodetext.
 */
package com.teltator.hebrewkeyboard.Activitys

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.kobakei.ratethisapp.RateThisApp
import com.teltator.hebrewkeyboard.Adapter.SggestListAdapter
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.Constant
import com.teltator.hebrewkeyboard.Utils.CustomTypefaceSpan
import com.teltator.hebrewkeyboard.Utils.Helper
import com.teltator.hebrewkeyboard.Utils.MyEditText
import com.teltator.hebrewkeyboard.Utils.SaveSharedPreference
import com.teltator.hebrewkeyboard.Utils.SaveSharedPreferenceSound
import com.teltator.hebrewkeyboard.Utils.SessionManager
import com.teltator.hebrewkeyboard.database.Databasehelper
import github.ankushsachdeva.emojicon.EmojiconGridView
import github.ankushsachdeva.emojicon.EmojiconsPopup
import github.ankushsachdeva.emojicon.emoji.Emojicon
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.apache.http.client.methods.HttpPost
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.HttpProtocolParams
import org.json.JSONException
import org.json.JSONObject
import yuku.ambilwarna.AmbilWarnaDialog


/**
 * Acts as its own click listener for most keys (onClick) and as the colour picker's listener
 * (onOk, onCancel). The key buttons are nullable fields filled only by inflateHebrew, so any
 * method touching them with !! must run after onCreate has called it.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener, AmbilWarnaDialog.OnAmbilWarnaListener {
    /**
     * Input connection created from editText in onCreate. The emoji popup commits through it,
     * while key presses use inputConnection, which setInputConnection points at the same object.
     */
    var ic: InputConnection? = null
    /**
     * Drives the open_keyboard toggle: true means the next tap shows the in-app keyboard panel,
     * false means it hides the panel and brings up the system keyboard.
     */
    internal var show = true
    /**
     * URL-encoded copy of the last text sent for translation.
     */
    var data: String? = null
    internal var inputConnection: InputConnection? = null
    /**
     * Selects which Constant map onClick reads: "Hebrew" for keyValues, "Hebrew_Shift" for
     * keyValues_shift and "Hebrew_No" for keyValues_No. Any other value leaves value as the
     * previous key set it.
     */
    var keyboard_type: String = "Hebrew"
    /**
     * Key buttons named after their view ids. The mm prefix marks the second letter row, and the
     * row fields are extra keys whose visibility each layout method sets.
     */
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
    private var mButton28: Button? = null
    private var mButton29: Button? = null
    private var mButton31: Button? = null
    private var mButton32: Button? = null
    private var mButton33: Button? = null
    private var mButton34: Button? = null
    private var mButton35: Button? = null
    private var mButton_row1: Button? = null
    private var mButton_row2: Button? = null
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
    /**
     * Wrappers around the image keys and the space key. setKeyBackground paints these wrappers,
     * and button_33_layout also types a space through setSpace.
     */
    internal lateinit var button_33_layout: LinearLayout
    internal lateinit var button_36_layout: LinearLayout
    internal lateinit var button_21_layout: LinearLayout
    internal lateinit var button_delete_layout: LinearLayout
    internal lateinit var mButton36: ImageView
    internal lateinit var mButton21: ImageView

    internal lateinit var mButtonDelete: ImageView
    /**
     * Third row, shown only in number mode by numberText.
     */
    private lateinit var row3_layout: LinearLayout
    private var btnChangeTextFontStyles: ImageView? = null
    internal lateinit var settingApp: ImageView
    private var btnChangeTextFontSize: ImageView? = null
    private var imgChangeColor: ImageView? = null
    var TAG: String = "Hebrew: "
    /**
     * Word before the cursor as last computed by lastWord(). onClick checks it before recomputing
     * it, and the suggestion click uses its length to know how much text to delete.
     */
    var lastWord: String = ""
    /**
     * Text the last letter key produced, looked up from the map chosen by keyboard_type; null when
     * the pressed id has no entry in that map.
     */
    var value: String? = ""
    var translator: LinearLayout ?= null
    var guide: LinearLayout ?= null
    private lateinit var suggestionRecyclerView: RecyclerView
    internal lateinit var suggestionListAdapter: SggestListAdapter
    lateinit var horizontalLayout: LinearLayoutManager
    /**
     * Shift toggle for mButton21: true means the next press sets the plain layout, false means the
     * next press shifts. It starts true, so the first press sets the plain layout and only the
     * second press shifts.
     */
    var keyboardStatus: Boolean = true
    /**
     * True while a letter layout shows, false in number mode; mButton31 flips between the two.
     */
    var keyboardStatus_change:Boolean = true
    var buttonEmoji: ImageView?=null
    /**
     * Emoji popup from the last emoji key press; onBackPressed and finish dismiss it.
     */
    var popup: EmojiconsPopup?=null
    /**
     * Last font or size popup opened; each new popup replaces the reference.
     */
    var popupWindow: PopupWindow?=null
    var drawer: DrawerLayout?=null
     /**
      * Bar around the suggestions, coloured by setKeyBackground or given a drawable by setTheme.
      */
     var candidate_view: LinearLayout?=null
    var text1:Spannable?=null
    internal lateinit var sessionManager: SessionManager
    /**
     * Selection saved when a style tool opens, because the popups and the colour dialog act on it
     * later. onOk and the span setters read these values rather than the live selection.
     */
    private var selectionStart:Int=0
    private var selectionEnd:Int=0
    private var colorPickerDialog: AmbilWarnaDialog?=null
    var button_21: ImageView? = null
   internal lateinit var buttonEmoji_layout:LinearLayout
   internal lateinit var open_keyboard:ImageView
    var defaultKeyboard: LinearLayout?= null
    var edit_layout: LinearLayout?= null
    var clear_img: ImageView?= null
    var transalate_img: ImageView?= null
    private var translate_img: ImageView? = null
    var newStr: String? =null

    private lateinit var rlMain: RelativeLayout
    private var handle: Handler? = null

    var home: LinearLayout?= null
    /**
     * Word database helper, created and prepared in onCreate and queried with the current word on
     * key presses.
     */
    var myDbHelper: Databasehelper?=null
    var rateUS: LinearLayout?= null
    var moreApp: LinearLayout?= null
    var aboutUs: LinearLayout?= null
    var setting: LinearLayout?=null
    /**
     * Panel holding the in-app keyboard. Its visibility decides whether the in-app or the system
     * keyboard is in use, and the emoji popup anchors on it.
     */
    var guj: LinearLayout?=null


    // Any touch on the attached view brings up the in-app keyboard and consumes the event
    private val otl = View.OnTouchListener { v, event ->
                showKeyboard()
        true

    }

    /**
     * Shared by every instance of the activity: the text field and the last on-screen rectangle
     * measured by locateView.
     */
    companion object {
        /**
         * Rich-text field the whole screen edits. It lives in the companion, so all instances see
         * the one most recently bound in onCreate.
         */
        private var editText: MyEditText? = null
        /**
         * Last rectangle from locateView, read with !! by the popup methods, so it stays null
         * until a style button has been pressed once.
         */
        var location:Rect?=null

        /**
         * Measures v in screen pixels, stores the result in location and returns it; the popup
         * methods read location, so this must run before them. A view at (40, 900) that is 120 by
         * 60 gives left 40, top 900, right 160 and bottom 960. A null view or a failed lookup
         * returns null and leaves location as it was.
         */
        fun locateView(v: View?): Rect? {
            val loc_int = IntArray(2)
            if (v == null) return null
            try {
                v.getLocationOnScreen(loc_int)
            } catch (npe: NullPointerException) {
                return null
            }
            location = Rect()
            location!!.left = loc_int[0]
            location!!.top = loc_int[1]
            location!!.right = location!!.left + v.width
            location!!.bottom = location!!.top + v.height
            return location
        }
    }


    /**
     * Order matters here. setCandidate binds the suggestion bar before anything fills it, and
     * sessionManager must exist before setTheme and the layout switchers read the keyboard
     * background. The database must be open before the first key press looks up words, and
     * inflateHebrew must bind the keys before setTheme styles them. An SQLException from
     * openDatabase is logged and rethrown, so creation fails rather than running without a word
     * list.
     */
    @SuppressLint("InflateParams", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Starts the ads SDK before the banner below loads its request.
        MobileAds.initialize(this)
        setCandidate()
        title = "Hebrew"

        val mAdView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        Log.d("Hebrew : ", applicationContext.packageName)
        Log.d("Hebrew : ", applicationContext.packageName)


        drawer = findViewById(R.id.drawer_layout)

        val toggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        // The toggle wires the toolbar's drawer icon; syncState below makes the icon match the
        // drawer's current open state.
        drawer!!.setDrawerListener(toggle)

        sessionManager = SessionManager(applicationContext)

        toggle.syncState()

        // Records this launch with the rating library; the rate dialog itself is shown later from
        // onKeyDown.
        RateThisApp.onStart(this)

        val config = RateThisApp.Config()
        // The dialog takes the app name as its title and a message from resources.
        config.setTitle(R.string.app_name)
        config.setMessage(R.string.my_own_message)
        RateThisApp.init(config)

        // Choosing No stores a flag so onKeyDown stops offering the dialog, then goes back. Cancel
        // only goes back, so the dialog can appear again.
        RateThisApp.setCallback(object : RateThisApp.Callback {
            override fun onNoClicked() {

                SaveSharedPreference.setStatus(this@MainActivity, true)

                onBackPressed()
            }

            override fun onYesClicked() {

            }

            override fun onCancelClicked() {
                onBackPressed()
            }
        })


        editText = findViewById(R.id.editText)
        // Restores the text kept in Constant.text, which the translate action writes.
        editText!!.setText(Constant.text)

        // Moves the cursor to after the last character, so typing continues at the end.
        editText!!.setSelection(editText!!.length())

        edit_layout = findViewById(R.id.edit_layout)
        candidate_view = findViewById(R.id.candidate_view)
        guj = findViewById(R.id.guj)

        Log.d("Hebrew : pakegename", applicationContext.packageName)
        Log.d("Hebrew : path", applicationContext.packageCodePath)



        // A failure to create the database is only printed; the open step that follows decides
        // whether the activity can go on.
        try {
            myDbHelper = Databasehelper(this)
            myDbHelper!!.createDatabase()
        } catch (e: Exception) {
            e.printStackTrace()
        }



        try {
            myDbHelper!!.openDatabase()
        } catch (sqle: SQLException) {

            Log.d("Hebrew: ", sqle.message.toString())

            throw sqle
        }


        // The field's own input connection lets the in-app keys commit text the way an input
        // method would. finishComposingText drops any composing region, so each commit lands as
        // plain text.
        ic = editText!!.onCreateInputConnection(EditorInfo())
        setInputConnection(ic)
        ic?.finishComposingText()

        inflateHebrew()

        val btnBold = findViewById<ToggleButton>(R.id.btnBold)
        val btnItalics = findViewById<ToggleButton>(R.id.btnItalics)
        val btnUnderline = findViewById<ToggleButton>(R.id.btnUnderline)
        editText = findViewById(R.id.editText)

        // Tapping the field shows the in-app keyboard panel instead of the system one.
        editText!!.setOnClickListener {
            showKeyboard()
        }
        // Returning false lets the field run its normal long-press handling, such as text
        // selection.
        editText!!.setOnLongClickListener {
            selectionStart = editText!!.selectionStart
            selectionEnd = editText!!.selectionEnd
            guj!!.visibility = View.GONE
            false
        }


        // Focusable in touch mode lets taps place the cursor even though the system keyboard is
        // kept hidden.
        editText!!.isEnabled = true
        editText!!.isFocusableInTouchMode = true
        editText!!.isFocusable = true
        editText!!.setBoldToggleButton(btnBold)
        editText!!.setItalicsToggleButton(btnItalics)
        editText!!.setUnderlineToggleButton(btnUnderline)

        imgChangeColor = findViewById(R.id.btnChangeTextColor)

        btnChangeTextFontSize = findViewById(R.id.btnChangeTextFontSize)

        btnChangeTextFontStyles = findViewById(R.id.btnChangeTextFontStyles)

        // The colour saved on stop, opaque black until one is chosen
        val color = getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("color", Color.BLACK)
        // Shared with onOk and with onStop, which writes it back under the same key.
        Constant.selectedColor = color

        // The picker opens preset to that colour, and this activity receives its callbacks.
        colorPickerDialog = AmbilWarnaDialog(this, color, this)


        // Each style button first stores its screen rectangle in location, which the popup uses to
        // place itself above the button.
        btnChangeTextFontStyles!!.setOnClickListener { v ->
            Companion.locateView(v)
            initiatePopupWindow2(v)

        }


        btnChangeTextFontSize!!.setOnClickListener { v ->
            Companion.locateView(v)

            initiatePopupWindow(v)

        }



        // The selection is saved before the dialog opens, so onOk colours the range chosen now.
        imgChangeColor!!.setOnClickListener {
            selectionStart = editText!!.selectionStart
            selectionEnd = editText!!.selectionEnd

            colorPickerDialog!!.show()
        }

        // Below code remove keyboard every time
        editText!!.setOnTouchListener { v, event ->
            v.onTouchEvent(event)
            // onTouchEvent is called by hand so that the cursor and selection still follow the
            // finger. The system keyboard is then hidden after every touch event, and returning
            // true marks the event handled so the field does not process it a second time.
            try {
                val inputMethodManager = v.context
                    .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            true
        }
        editText!!.setOnLongClickListener {
            guj!!.visibility = View.GONE
            false
        }

        // Runs last because it styles keys bound by inflateHebrew and reads sessionManager.
        setTheme()
    }

    /**
     * Binds the horizontal suggestion bar, which pickSuggestionManually fills later, and the
     * settings icon, which sets Helper.fromKeyboardSetting before opening KeyboardSetting in a new
     * task.
     */
    fun setCandidate() {
        suggestionRecyclerView = findViewById(R.id.recyclerviewsug)

        // Horizontal and not reversed, so the first suggestion sits at the start edge.
        horizontalLayout = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        suggestionRecyclerView.setLayoutManager(horizontalLayout)
        settingApp = findViewById(R.id.imagesetting)
        settingApp.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@MainActivity, KeyboardSetting::class.java)
            Helper.fromKeyboardSetting = true
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        })
    }


    /**
     * Hides the system keyboard and shows the in-app panel. With no focused view, currentFocus!!
     * throws, the catch prints it, and the panel stays as it was.
     */
    private fun showKeyboard() {
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            guj!!.visibility = View.VISIBLE
            Constant.show = false
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }


    /**
     * Back closes an open drawer first, then the emoji popup, and only otherwise leaves the
     * activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else if (popup?.isShowing == true) {
            popup!!.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Closes the emoji popup, if one exists, together with the activity.
     */
    override fun finish() {
        super.finish()
        popup?.dismiss()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * Share sends the field's trimmed text through a chooser, or shows a toast when only blanks
     * are left. Settings opens KeyboardSetting and still passes the item to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                val string = editText!!.text.toString().trim { it <= ' ' }
                val i = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                i.putExtra(Intent.EXTRA_SUBJECT, "Subject Here")
                i.putExtra(Intent.EXTRA_TEXT, string)
                // Trimmed the same way a second time for the empty check; spaces and control
                // characters alone count as empty.
                if (editText!!.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    startActivity(Intent.createChooser(i, resources.getString(R.string.share_using)))
                } else {
                    Toast.makeText(applicationContext, "Please Write Something", Toast.LENGTH_SHORT).show()

                }
                true
            }
            R.id.action_setting -> {
                startActivity(Intent(this@MainActivity, KeyboardSetting::class.java))
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    // Binds the drawer entries and keyboard keys, and fills the key value maps.
    fun inflateHebrew() {
        // Each drawer entry closes the drawer before it acts.
        home = findViewById(R.id.home)
        defaultKeyboard = findViewById(R.id.defaultHebrew)

        home!!.setOnClickListener {
            drawer!!.closeDrawers()
        }
        defaultKeyboard!!.setOnClickListener {
            drawer!!.closeDrawers()
            // Opens AddKeyboard once the drawer is closed.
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

            // Opens the store listing for this package. NO_HISTORY keeps the listing out of the
            // back stack, and the document flags give it its own recents entry. If no app handles
            // the market scheme, the web listing is opened instead.
            val uri =
                Uri.parse("market://details?id=" + applicationContext.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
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
            // The developer page opens as a new document that is kept out of the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            startActivity(intent)
        }

        aboutUs = findViewById(R.id.aboutus)
        aboutUs!!.setOnClickListener {
            drawer!!.closeDrawers()
            startActivity(Intent(this@MainActivity, AboutUS::class.java))
            // Clears full-screen mode on this window after starting the about screen.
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

            // Any char at or below ' ' (space and control characters) is dropped from both ends.
            // Empty or all-space input gives "", which takes the toast branch.
            Constant.text = editText!!.text.toString().trim { it <= ' ' }
            // Writes the trimmed text back, so the field matches what is sent.
            editText!!.setText(Constant.text)
            if (Constant.text.isNotEmpty()) {
                try {
                    // The encoded form is kept in data; the task below encodes Constant.text
                    // itself.
                    data = URLEncoder.encode(Constant.text, "utf-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                // The field is cleared before the task starts, so the trimmed text in
                // Constant.text is what is sent; its encoded form stays in data.
                editText!!.setText("")
                // Constructing MyAsyncTask1 opens the translator screen. When offline, neither the
                // request nor the screen happens, but Constant.status is still set to true.
                if (Constant.isOnline(this@MainActivity)) {
                    MyAsyncTask1().execute(Constant.text)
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

        // Tapping the area around the field hides the system keyboard and shows the in-app panel.
        // With nothing focused, the !! throws into the catch and the panel stays hidden.
        edit_layout!!.setOnClickListener {
            try {
                //Hide Keyboard
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val v = this@MainActivity.currentFocus!!
                inputManager.hideSoftInputFromWindow(v.windowToken, 0)
               // Constant.show is a separate flag from this activity's show field, which
               // open_keyboard reads.
               Constant.show = false

                guj!!.visibility=View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // Asks before clearing. The dialog cannot be cancelled by back or by outside taps, so one
        // of its two buttons must be chosen.
        clear_img!!.setOnClickListener {
            if (editText!!.text.isNotEmpty()) {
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


        // A missing id makes the non-null cast throw here, so these lookups also guard the !! uses
        // later.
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


        // setKeyBackground paints these wrapper layouts rather than the images inside them.
        button_21_layout=findViewById<View>(R.id.button_21_layout) as LinearLayout
        button_delete_layout=findViewById<View>(R.id.button_delete_layout) as LinearLayout
        buttonEmoji_layout=findViewById<View>(R.id.buttonEmoji_layout) as LinearLayout
        button_33_layout=findViewById<View>(R.id.button_33_layout) as LinearLayout
        // Tapping around the space key types a space through setSpace, which also clears the
        // suggestions.
        button_33_layout.setOnClickListener {
            setSpace()
        }
        button_36_layout=findViewById<View>(R.id.button_36_layout) as LinearLayout



        open_keyboard=findViewById<View>(R.id.open_keyboard) as ImageView
        // Example: show starts true, so the first tap makes guj visible, sets show to false and
        // hides the system keyboard. The next tap hides guj, sets show to true and forces the
        // system keyboard up. The branch after the toggle reads the resulting visibility to choose
        // which keyboard to raise.
        open_keyboard.setOnClickListener {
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
                    // SHOW_FORCED keeps the system keyboard up until it is hidden explicitly.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }



        // These keys share onClick, which types the mapped text. Shift, the number-switch key, the
        // system-keyboard key and long-press delete get their own listeners below.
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
        // Hides the in-app panel and forces the system keyboard up.
        mButton34!!.setOnClickListener {
            guj!!.visibility=View.GONE

            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
        mButton35!!.setOnClickListener(this)
        mButton36.setOnClickListener(this)
        // A long press deletes a single character before the cursor without refreshing
        // suggestions. Returning true keeps the click listener below from also firing.
        mButtonDelete.setOnLongClickListener {

            inputConnection!!.deleteSurroundingText(1, 0)
            Log.d("Translator : long press", "true")

            true
        }

        mButtonDelete.setOnClickListener(this)



        // Fills Constant.keyValues for the plain layout. put overwrites, so running inflateHebrew
        // again replaces the same entries rather than adding new ones. All three maps share view
        // ids as keys, so one key types different text per mode.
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

        // Top letter row of the plain layout; here the resource numbers match the view ids, unlike
        // in the rows below.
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
        // key_21..key_30, and further down button_22..button_29 read key_32..key_39. The shift map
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




        // Third letter row of the plain layout, with the offset described above.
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
            R.id.button_29,
            getResources().getString(R.string.key_39)
        )
        // The comma resource is shared by all three maps and by the comma button's label.
        Constant.keyValues.put(
            R.id.button_32,
            getResources().getString(R.string.coma)
        )
        // Comma, space, full stop and newline are the same in all three maps, so these keys type
        // the same text in every mode.
        Constant.keyValues.put(R.id.button_33, " ")
        Constant.keyValues.put(R.id.button_35, ".")
        Constant.keyValues.put(R.id.button_36, "\n")



        // Shift map. It has no entries for button_row2, button_row12 and button_row22, so a lookup
        // for those ids in shift mode returns null.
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


        // Shift entries for the second row use the same id-to-resource offset as the plain map.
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
            R.id.button_29,
            getResources().getString(R.string.shiftkey_39)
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
        // Symbols for the number layout are literal strings rather than resources. numberText sets
        // the same strings as button labels, so the two lists must change together.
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
        Constant.keyValues_No.put(R.id.button_29, "||")
        Constant.keyValues_No.put(
            R.id.button_32,
            getResources().getString(R.string.coma)
        )
        Constant.keyValues_No.put(R.id.button_33, " ")
        Constant.keyValues_No.put(R.id.button_35, ".")
        Constant.keyValues_No.put(R.id.button_36, "\n")

    }

    /**
     * Sets lastWord to the text between the last space before the cursor and the cursor. For "ab
     * cd|ef", selectionEnd is 5, the prefix is "ab cd", the last space is at index 2, and lastWord
     * becomes "cd". With no space the whole prefix is used, an empty field gives "", and only
     * spaces split words, so a newline stays inside the word.
     */
    private fun lastWord() {
            val selectionStart = editText!!.selectionEnd
            var text = editText!!.text.toString()
            // selectionEnd is -1 when the field has no cursor; the whole text is used then.
            if (selectionStart >= 0) {
                text = text.substring(0, selectionStart)
            }
            val index = text.lastIndexOf(" ")
            if (index != -1) {
                text = text.substring(index + " ".length)
            }
        lastWord = text
         }

    /**
     * Empties the shared suggestion list, rebinds the bar so it shows empty, then commits one
     * space at the cursor.
     */
    fun setSpace() {
        Constant.name_ArrayList.clear()
        pickSuggestionManually(Constant.name_ArrayList)
        inputConnection!!.commitText(" ", 1)
    }

    /**
     * Key presses and deletes commit through this connection; onClick types nothing while it is
     * null.
     */
    fun setInputConnection(ic: InputConnection?) {
        inputConnection = ic
    }

    /**
     * Back first closes the in-app panel, if it is visible, and consumes the key. Any other key,
     * and back while the panel is hidden, shows the rating dialog until the user has chosen No,
     * then falls through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (guj!!.visibility == View.VISIBLE) {
                Log.d("Dana", "bsckpress in mainactivity")
                guj!!.visibility = View.GONE
                return true
            }
        }
        if (!SaveSharedPreference.getStatus(this)) {
            RateThisApp.showRateDialog(this, R.style.MyAlertDialogStyle2)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Handles every key wired with setOnClickListener(this). Click feedback plays first, then the
     * suggestions are cleared if the field is blank, and with no input connection nothing is
     * typed. Delete removes the selection or one character and refreshes suggestions from the
     * shortened word. Any other key looks up its text, refreshes suggestions for the word plus
     * that text, and commits it.
     */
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
        // An empty or all-blank field (chars up to ' ' trimmed) clears the suggestions.
        if (editText!!.text.toString().trim { it <= ' ' }.isEmpty()) {
            Constant.name_ArrayList.clear()
        }
        if (inputConnection == null) {
            return
        }
        if (view.id == R.id.button_delete) {
            // getSelectedText(0) is empty when nothing is selected, so one character before the
            // cursor is deleted. With a selection, committing an empty string replaces it.
            if (TextUtils.isEmpty(inputConnection!!.getSelectedText(0))) {
                inputConnection!!.deleteSurroundingText(1, 0)
                // lastWord is recomputed after the deletion, so the check below uses the shortened
                // word.
                lastWord()
                // An empty word clears the bar. A word containing an apostrophe is not looked up
                // and leaves the list untouched.
                if (lastWord != " " && lastWord.length > 0 && lastWord != "") {
                    if (!lastWord.contains("'")) {
                        // The result is only logged. The bar is rebuilt over
                        // Constant.name_ArrayList, the shared list the adapter shows.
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
            // A missing id in the chosen map gives a null value.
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
                // This check reads lastWord from the previous key press, before it is recomputed.
                // If the old word or the new text contains an apostrophe, or the old word contains
                // a colon, double quote, angle bracket or space, the suggestions are left as they
                // are.
                if (!(lastWord + value).contains("'") && !lastWord.contains(":") && !lastWord.contains(
                        "\""
                    )
                    && !lastWord.contains("<") && !lastWord.contains(">") && !lastWord.contains(" ")
                ) {
                    if (!value.equals(" ")) {
                        // The lookup uses lastWord plus the value not yet committed. Example: with
                        // "xy ab" before the cursor and a key giving "c", lastWord is "ab" and the
                        // database is asked about "abc".
                        lastWord()
                        val foundWord = myDbHelper!!.getWordsNameApp(lastWord + value)
                        Log.d(TAG, "found " + foundWord)
                        Log.d(TAG, "lastWord " + lastWord)
                        pickSuggestionManually(Constant.name_ArrayList)
                    }
                    else
                    {
                        // A space ends the word, so the bar is emptied.
                        Constant.name_ArrayList.clear()
                        pickSuggestionManually(Constant.name_ArrayList)
                    }
                    }
            } catch (e: Exception) {

            }
            Log.d("Translator keypress; ", value.toString())

            // Committed after the lookup, so lastWord still lacks this character; the suggestion
            // click relies on that.
            inputConnection!!.commitText(value, 1)

        }
    }

    /**
     * Rebinds the suggestion bar to the shared list after a delete.
     */
    private fun setValue() {
        pickSuggestionManually(Constant.name_ArrayList)
    }

    /**
     * Builds a new adapter over array on each call, so the bar always shows the list passed in.
     * Picking a suggestion deletes lastWord.length + 1 characters before the cursor, which is the
     * word plus the character committed after lastWord was computed. It then commits the pick and
     * empties the list. Example: lastWord is "ab" and "c" has been typed; picking "abcd" deletes 3
     * characters and commits "abcd".
     */
    fun pickSuggestionManually(array: java.util.ArrayList<String>) {
        suggestionListAdapter = SggestListAdapter(
            this,
            array,
            object : SggestListAdapter.PersonItemsClickListener {
                override fun PersonClickListener(v: View, pos: Int) {
                    // replace the word being typed with the chosen suggestion
                    try {
                        inputConnection!!.deleteSurroundingText(lastWord.length + 1, 0)
                        inputConnection!!.commitText(array[pos], 1)
                        // array is the shared Constant.name_ArrayList when onClick passes it, so
                        // clearing it here also empties it for later key presses.
                        array.clear()
                        suggestionListAdapter.notifyDataSetChanged()
                    } catch (ex: Exception) {
                    }
                }
            })
        suggestionRecyclerView.setAdapter(suggestionListAdapter)
    }

        /**
         * Labels the keys with the shifted strings that match keyValues_shift, and shows the
         * filled arrow on the shift key, in white for themes in bgWhiteIcon. It hides
         * mmButton_row22 and the number row but leaves the other row-end keys as the previous
         * layout set them. Callers set keyboard_type, so onClick types what the labels show.
         */
        private fun HebrewShiftText() {
            if(Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground))
            {
                mButton21.setImageResource(R.drawable.ic_arrow_up_bold_white)
            }
            else{
                mButton21.setImageResource(R.drawable.ic_arrow_up_bold)
            }
            // Shift hides the second row's last key and the number row.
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

            // mButton31 keeps its number label in letter layouts, since from there it switches to
            // numbers.
            mButton31!!.setText(getResources().getString(R.string.number))

            mButton32!!.setText(getResources().getString(R.string.coma))
            mButton33!!.setText(" ")
            mButton35!!.setText(".")
        }

    /**
     * Restores the plain labels from the key_ strings, the same ones keyValues holds, with the
     * outline arrow on the shift key. It shows the row-end keys the plain layout uses and hides
     * button_row2, button_row12 and the number row.
     */
    private fun HebrewText() {
        if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground)) {
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline_white)
        } else {
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline)
        }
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

    /**
     * Shows the digit and symbol layout that keyValues_No types. The number row appears, every
     * row-end key is hidden, and mButton31 is relabelled to switch back. Setting keyboardStatus to
     * false means the next shift press goes straight to the shifted layout.
     */
    private fun numberText() {
        if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground)) {
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline_white)
        } else {
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline)
        }
        keyboardStatus = false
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
        mButton29!!.text = "||"
        mButton31!!.text = this.resources.getString(R.string.Hebrew)
        mButton32!!.text = this.resources.getString(R.string.coma)
        mButton33!!.text = " "
        mButton35!!.text = "."
    }

    /**
     * Colours the saved selection through the field, tints the colour button and stores the colour
     * for onStop to save, so the next launch opens the picker with it.
     */
    override fun onOk(dialog: AmbilWarnaDialog, color: Int) {
        editText!!.setColor(color, selectionStart, selectionEnd)
        imgChangeColor!!.setBackgroundColor(color)
        Constant.selectedColor = color
    }

    /**
     * Opens a size slider 200 px above the button, at the rectangle locateView stored, and saves
     * the selection as it is at opening time. Each slider change wraps the saved range in a size
     * span of progress dp, then resets the text and reselects the range so the change shows at
     * once. If location is null, the !! throws and the catch prints it, with no popup shown.
     */
    private fun initiatePopupWindow(v: View) {
        try {
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.tack_fontsize_dialog, null)
            popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow!!.showAtLocation(v, Gravity.TOP or Gravity.LEFT, location!!.left, location!!.top - 200)
            selectionStart = editText!!.selectionStart
            selectionEnd = editText!!.selectionEnd
            val seekBar = layout.findViewById<SeekBar>(R.id.seekBar)
            // The slider always opens at 18, not at the selection's current size.
            seekBar.progress = 18
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    Log.d("Seekbar", "" + progress)
                    val text1 = editText!!.text as Spannable
                    text1.setSpan(AbsoluteSizeSpan(progress, true), selectionStart, selectionEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    editText!!.setText(text1)
                    editText!!.setSelection(selectionStart, selectionEnd)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens a font list 550 px above the button, at the stored location, and saves the selection.
     * Each entry is drawn in its own asset font, and tapping an entry wraps the saved selection in
     * a CustomTypefaceSpan with that font. The inclusive flags make text typed at either edge of
     * the range take the font too.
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
            universetxt.typeface = Typeface.createFromAsset(assets, "fonts/universe.ttf")
            val BangLitxt = layout.findViewById<TextView>(R.id.BangLitxt)
            BangLitxt.typeface = Typeface.createFromAsset(assets, "fonts/BangLi.ttf")
            val Norasitxt = layout.findViewById<TextView>(R.id.Norasitxt)
            Norasitxt.typeface = Typeface.createFromAsset(assets, "fonts/Norasi.ttf")
            Norasitxt.setOnClickListener(View.OnClickListener {
                // The cast holds because an editable field's text is spannable.
                text1 = editText!!.text as Spannable
                val typeface = Typeface.createFromAsset(assets, "fonts/Norasi.ttf")
                // The font is loaded again from assets on every tap rather than reused from the
                // preview.
                val typefaceSpan: TypefaceSpan = CustomTypefaceSpan("", typeface!!)
                text1!!.setSpan(
                        typefaceSpan, selectionStart, selectionEnd,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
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
            editText!!.setSelection(selectionStart, selectionEnd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates a fresh emoji popup, anchored on the keyboard panel, each time the emoji key is
     * pressed, and shows it at the bottom. Emoji are committed through ic, the same connection the
     * keys use.
     */
    private fun setEmoji() {
        popup = EmojiconsPopup(guj, this)
        popup?.setSizeForSoftKeyboard()
        popup?.showAtBottom()
        popup?.setOnEmojiconClickedListener(object : EmojiconGridView.OnEmojiconClickedListener {
            override fun onEmojiconClicked(emojicon: Emojicon) {
                try {
                    ic!!.commitText(emojicon.emoji, 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        //Set on backspace click listener
        popup?.setOnEmojiconBackspaceClickedListener(object : EmojiconsPopup.OnEmojiconBackspaceClickedListener {
            override fun onEmojiconBackspaceClicked(v: View) {
                // Sends only an ACTION_DOWN delete event, with zero times and no repeat, flagged
                // as coming from a soft keyboard.
                ic!!.sendKeyEvent(
                    KeyEvent(
                        0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
                    )
                )
            }
        })

        //Set on keyboard open close listener
        popup?.setOnSoftKeyboardOpenCloseListener(object : EmojiconsPopup.OnSoftKeyboardOpenCloseListener {
            override fun onKeyboardOpen(keyBoardHeight: Int) {

            }

            override fun onKeyboardClose() {
                popup!!.isShowing
            }
        })
    }



    /**
     * Reapplies the theme from sessionManager's current keyboardBackground, so a background
     * changed while the activity was stopped shows on return. It then requests focus on the clear
     * icon.
     */
    override fun onRestart() {
        Log.d("StatusActivity", "        onRestart");
        setTheme();
        super.onRestart()
        clear_img!!.requestFocus()

    }

    /**
     * The in-app panel starts hidden each time the activity comes back; a tap in the field shows
     * it again.
     */
    override fun onResume() {
        super.onResume()
        guj!!.visibility = View.GONE

    }

    override fun onPostResume() {
        Log.d("StatusActivity", "        onPostResume");
        // Requests focus on the clear icon again as resume finishes.
        clear_img!!.requestFocus()
        super.onPostResume()

    }

    /**
     * Picks the key drawables and colours for sessionManager.keyboardBackground and hands them to
     * setKeyBackground; an unknown name gets the transparent default. The first argument is
     * already a colour value, while the last is a colour resource id that setKeyBackground
     * resolves. Themes listed in Constant.bgImagesPhotos then get a panel drawable looked up by
     * the same name.
     */
    fun setTheme() {
        when {
            // Each branch passes the panel colour, the normal key drawable, the special key
            // drawable and the suggestion bar colour resource.
            sessionManager.keyboardBackground.equals("white") -> setKeyBackground(
                resources.getColor(R.color.bg),
                R.drawable.theme_white,
                R.drawable.key_background_special_key, R.color.specialkeybg
            );

            sessionManager.keyboardBackground.equals("black") -> setKeyBackground(
                resources.getColor(R.color.blackkeyboardbg),
                R.drawable.theme_black,
                R.drawable.key_normal_black_color_special, R.color.black_keyboard_bg_candidate
            );
            sessionManager.keyboardBackground.equals("wild_watermelon") -> setKeyBackground(
                resources.getColor(R.color.WildWatermelon_keyboard_bg),
                R.drawable.key_theme_watermelon,
                R.drawable.key_theme_watermelon_special,
                R.color.WildWatermelon
            );
            sessionManager.keyboardBackground.equals("west_side") -> setKeyBackground(
                resources.getColor(R.color.West_Side),
                R.drawable.key_theme_westside,
                R.drawable.key_theme_westside_special,
                R.color.West_Side_key_special_bg
            );
            sessionManager.keyboardBackground.equals("purple_heart") -> setKeyBackground(
                resources.getColor(R.color.Purple_Heart),
                R.drawable.key_theme_purpleheart,
                R.drawable.key_theme_purpleheart_special,
                R.color.Purple_Heart_key_special_bg
            );
            sessionManager.keyboardBackground.equals("malachite") -> setKeyBackground(
                resources.getColor(R.color.Malachite_keyboard_bg),
                R.drawable.key_theme_malachite,
                R.drawable.key_theme_malachite_special,
                R.color.Malachite
            );
            sessionManager.keyboardBackground.equals("malachite_font") -> setKeyBackground(
                resources.getColor(R.color.Malachite_keyboard_bg),
                R.drawable.key_theme_malachite_font,
                R.drawable.key_theme_malachite_font_special,
                R.color.malachite_key_special_bg
            );
            sessionManager.keyboardBackground.equals("lipstick") -> setKeyBackground(
                resources.getColor(R.color.Lipstick),
                R.drawable.key_theme_lipstick,
                R.drawable.key_theme_lipstick_special,
                R.color.Lipstick_key_special_bg
            );
            sessionManager.keyboardBackground.equals("coral_red") -> setKeyBackground(
                resources.getColor(R.color.Coral_Red),
                R.drawable.key_theme_coralred,
                R.drawable.key_theme_coralred_special,
                R.color.coral_red_key_special_bg
            );
            sessionManager.keyboardBackground.equals("back_westside") -> setKeyBackground(
                resources.getColor(R.color.BLACK),
                R.drawable.key_theme_back_westside,
                R.drawable.key_theme_back_westside_special,
                R.color.West_Side_key_special_bg_black
            );
            sessionManager.keyboardBackground.equals("caribbean_green") -> setKeyBackground(
                resources.getColor(R.color.white),
                R.drawable.key_theme_caribbean_green,
                R.drawable.key_theme_caribbean_green_special,
                R.color.Caribbean_Green_special_bg
            );

            else -> setKeyBackground(
                resources.getColor(R.color.transparent),
                R.drawable.key_background_new,
                R.drawable.key_background_new,
                R.color.imagekeybg
            );
        }


        // Image themes use a drawable named after the theme key as the keyboard background
        if (Constant.bgImagesPhotos.contains(sessionManager.keyboardBackground)) {
            // getIdentifier returns 0 for a name with no drawable, and a resource id of 0 removes
            // the panel background.
            guj!!.setBackgroundResource(
                resources.getIdentifier(
                    sessionManager.keyboardBackground, "drawable",
                    packageName
                )
            )
            // Photo themes put the default key drawable behind the suggestion bar instead of a
            // colour.
            candidate_view!!.setBackgroundDrawable(resources.getDrawable(R.drawable.key_background_new))

        }

    }

    // Applies the key backgrounds and key text colours for the current keyboard theme.
    private fun setKeyBackground(keyboardBackground: Int, keyBackground: Int, specialBackground: Int, candidatebg: Int) {
        // Letter keys, row-end keys and the space layout get keyBackground. The number-switch,
        // comma, system-keyboard and full-stop keys and the image-key layouts get
        // specialBackground. button_row2 and button_row12 are not set here.
        mButton1!!.background = resources.getDrawable(keyBackground)
        mButton2!!.background = resources.getDrawable(keyBackground)
        mButton3!!.background = resources.getDrawable(keyBackground)
        mButton4!!.background = resources.getDrawable(keyBackground)
        mButton5!!.background = resources.getDrawable(keyBackground)
        mButton6!!.background = resources.getDrawable(keyBackground)
        mButton7!!.background = resources.getDrawable(keyBackground)
        mButton8!!.background = resources.getDrawable(keyBackground)
        mButton9!!.background = resources.getDrawable(keyBackground)
        mButton0!!.background = resources.getDrawable(keyBackground)
        mButton11!!.background = resources.getDrawable(keyBackground)
        mButton12!!.background = resources.getDrawable(keyBackground)
        mButton13!!.background = resources.getDrawable(keyBackground)
        mButton14!!.background = resources.getDrawable(keyBackground)
        mButton15!!.background = resources.getDrawable(keyBackground)
        mButton16!!.background = resources.getDrawable(keyBackground)
        mButton17!!.background = resources.getDrawable(keyBackground)
        mButton18!!.background = resources.getDrawable(keyBackground)
        mButton19!!.background = resources.getDrawable(keyBackground)
        mButton20!!.background = resources.getDrawable(keyBackground)
        mmButton11!!.background = resources.getDrawable(keyBackground)
        mmButton12!!.background = resources.getDrawable(keyBackground)
        mmButton13!!.background = resources.getDrawable(keyBackground)
        mmButton14!!.background = resources.getDrawable(keyBackground)
        mmButton15!!.background = resources.getDrawable(keyBackground)
        mmButton16!!.background = resources.getDrawable(keyBackground)
        mmButton17!!.background = resources.getDrawable(keyBackground)
        mmButton18!!.background = resources.getDrawable(keyBackground)
        mmButton19!!.background = resources.getDrawable(keyBackground)
        mmButton20!!.background = resources.getDrawable(keyBackground)
        mButton22!!.background = resources.getDrawable(keyBackground)
        mButton23!!.background = resources.getDrawable(keyBackground)
        mButton24!!.background = resources.getDrawable(keyBackground)
        mButton25!!.background = resources.getDrawable(keyBackground)
        mButton26!!.background = resources.getDrawable(keyBackground)
        mButton27!!.background = resources.getDrawable(keyBackground)
        mButton28!!.background = resources.getDrawable(keyBackground)
        mButton29!!.background = resources.getDrawable(keyBackground)
        mButton31!!.background = resources.getDrawable(specialBackground)
        mButton32!!.background = resources.getDrawable(specialBackground)
        mButton34!!.background = resources.getDrawable(specialBackground)
        mButton35!!.background = resources.getDrawable(specialBackground)
        mButton_row1!!.background = resources.getDrawable(keyBackground)
        mButton_row11!!.background = resources.getDrawable(keyBackground)
        mmButton_row21!!.background = resources.getDrawable(keyBackground)
        mmButton_row22!!.background = resources.getDrawable(keyBackground)

        button_21_layout.background = resources.getDrawable(specialBackground)
        button_delete_layout.background = resources.getDrawable(specialBackground)
        buttonEmoji_layout.background = resources.getDrawable(specialBackground)
        button_33_layout.background = resources.getDrawable(keyBackground)
        button_36_layout.background = resources.getDrawable(specialBackground)

        // The panel and bar colours are applied only for themes in bgImagesColors; photo themes
        // get their background in setTheme instead.
        if (Constant.bgImagesColors.contains(sessionManager.keyboardBackground)) {
            guj!!.setBackgroundColor(keyboardBackground)
            candidate_view!!.setBackgroundColor(resources.getColor(candidatebg))
        }
        // Icon and text colours come from whichever of bgBlackIcon or bgWhiteIcon contains the
        // theme, with black checked first. A theme in neither list keeps its current icons and
        // text colours.
        if (Constant.bgBlackIcon.contains(sessionManager.keyboardBackground)) {
            // The settings icon is drawn as a foreground over its own image.
            settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_black)
            // The space key's background becomes the space icon, replacing the key drawable set
            // above.
            mButton33!!.background = resources.getDrawable(R.drawable.ic_keyboard_space)
            // Return, shift, emoji and delete are images, so they change icon rather than text
            // colour.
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
        } else if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground)) {
            settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_white)
            mButton33!!.background = resources.getDrawable(R.drawable.ic_keyboard_space_white)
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
            // malachite_font gets its Malachite text colour only here, so the colour applies only
            // while that theme is in bgWhiteIcon.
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

    /**
     * Saves the chosen text colour under the key that onCreate reads; apply writes in the
     * background.
     */
    private fun saveInstanceMethods() {
        val settings = getSharedPreferences("MyPref", Context.MODE_PRIVATE)
        val editor = settings.edit()
        editor.putInt("color", Constant.selectedColor)
        editor.apply()
    }

    /**
     * Runs on every stop, so the colour survives the process ending.
     */
    override fun onStop() {
        super.onStop()
        saveInstanceMethods()
    }

    /**
     * Closing the picker without choosing keeps the current colour and selection.
     */
    override fun onCancel(dialog: AmbilWarnaDialog) {

    }

    /**
     * Commits the clicked emoji through ic, printing and dropping any failure, such as ic being
     * null.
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
     * Sends a single key-down delete through ic, as the backspace listener in setEmoji does.
     */
    inner class BackspaceClickListener : EmojiconsPopup.OnEmojiconBackspaceClickedListener {
        override fun onEmojiconBackspaceClicked(v: View) {
            val event = KeyEvent(
                0, 0, KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
            )
            ic!!.sendKeyEvent(event)
        }
    }

    inner class SoftKeyboardListener : EmojiconsPopup.OnSoftKeyboardOpenCloseListener {
        override fun onKeyboardClose() {
            popup!!.isShowing
        }

        override fun onKeyboardOpen(keyBoardHeight: Int) {
        }
    }

    /**
     * Sends text for translation off the main thread. Constructing it opens the Translator screen
     * at once, before execute. onPreExecute shows a progress dialog, doInBackground fetches and
     * parses the reply, and onPostExecute hides the dialog and stores the result in
     * Constant.decodetext.
     */
    private inner class MyAsyncTask1 : AsyncTask<String, Void, String>() {
        /**
         * Its run does nothing, so posting it to the main looper below has no visible effect.
         */
        inner class NoOpRunnable : Runnable {
            override fun run() {

            }
        }

        init {
            startActivity(Intent(this@MainActivity, Translator::class.java))
        }

        override fun onPreExecute() {

            // The progress dialog is built with the application context and shown before the
            // request starts.
            Constant.prossesDialog(applicationContext)
            Constant.showProgressDialog()

        }

        /**
         * Returns the translation built from the reply, or "" when the request or the parsing
         * fails. Any exception before the loop, including a null or non-JSON reply that leaves
         * resultant null, reaches the outer catch, and the empty string is returned.
         */
        override fun doInBackground(vararg params: String): String {
            var decodetext = ""
            var text: String? = null
            var resultdec: String? = null
            var engtext: String? = null
            try {
                val httpclient = DefaultHttpClient()
                val httpParameters = httpclient.params
                // Both timeouts are 10 seconds, given in milliseconds.
                httpParameters.setParameter("http.connection.timeout", 10 * 1000)
                httpParameters.setParameter("http.socket.timeout", 10 * 1000)
                httpParameters.setParameter("http.protocol.content-charset", "utf-8")
                HttpProtocolParams.setUserAgent(httpParameters, "AndroidTranslate/2.5.3 2.5.3 (gzip)")

                try {
                    // Asks for a translation from Constant.mainLanguage to English. params[0] is
                    // raw text, so it is URL-encoded here.
                    val post =
                        HttpPost(Constant.LINK + "client=at&sc=1&v=2.0&sl=" + Constant.mainLanguage + "&tl=en&ie=UTF-8&oe=UTF-8&text=" + URLEncoder.encode(params[0], "UTF-8"))

                    val response = httpclient.execute(post)
                    val reader = BufferedReader(InputStreamReader(response.entity.content, "utf-8"), 8)
                    // Only the first line of the response body is read; any further lines are
                    // ignored.
                    resultdec = reader.readLine()
                } catch (e: IOException) {
                    e.printStackTrace()
                    resultdec = null
                }

                var resultant: JSONObject? = null
                try {
                    resultant = JSONObject(resultdec)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Runs once per top-level key of the reply, and only the first two passes do work.
                // With a single key, the second pass and its extra dictionary terms never run.
                for (jlen in 0 until resultant!!.length()) {

                    try {
                        if (jlen == 0) {

                            // Joins every sentence's trans field in order:
                            // [{trans:"a"},{trans:"b"}] gives "ab". If a dict array exists, its
                            // first entry's first term follows after a blank line, giving
                            // "ab\n\nterm".
                            val jsarray_results = resultant.getJSONArray("sentences")
                            val stringBuilder = StringBuilder()
                            for (i in 0 until jsarray_results.length()) {
                                stringBuilder.append(jsarray_results.getJSONObject(i).getString("trans"))
                            }
                            text = stringBuilder.toString()
                            if (resultant.has("dict")) {
                                val jsarray_alternative = resultant.getJSONArray("dict")
                                val jsonObject_Alt = jsarray_alternative.getJSONObject(0)
                                val term_arr = jsonObject_Alt.getJSONArray("terms")
                                engtext = term_arr.getString(0)
                                decodetext = "$text\n\n$engtext"
                            } else {
                                // Without dict, the result is the joined text alone.
                                decodetext = text
                            }
                            println(text)
                        }

                    } catch (e: Exception) {
                        // Retry without the last sentence entry
                        try {
                            // Skipping the final entry lets the join succeed when only that entry
                            // lacks trans.
                            val jsarray_results = resultant.getJSONArray("sentences")

                            val stringBuilder = StringBuilder()
                            for (i in 0 until jsarray_results.length() - 1) {
                                stringBuilder.append(jsarray_results.getJSONObject(i).getString("trans"))
                            }

                            text = stringBuilder.toString()

                            if (resultant.has("dict")) {
                                val jsarray_alternative = resultant.getJSONArray("dict")
                                val jsonObject_Alt = jsarray_alternative.getJSONObject(0)
                                val term_arr = jsonObject_Alt.getJSONArray("terms")
                                engtext = term_arr.getString(0)
                                decodetext = "$text\n\n$engtext"
                            } else {
                                decodetext = text
                            }

                        } catch (e1: Exception) {
                            e1.printStackTrace()
                            try {
                                val handler = Handler(
                                    applicationContext.mainLooper
                                )
                                val myRunnable = NoOpRunnable()
                                handler.post(myRunnable)
                            } catch (e2: Exception) {
                                e2.printStackTrace()
                            }

                            // With both attempts failed, the alternative is blanked, and
                            // decodetext keeps whatever it held before.
                            engtext=""
                        }

                    }

                    if (jlen == 1) {
                        try {
                            // On the second pass, every term of the second dict entry goes on its
                            // own line after the text and the first alternative. With fewer than
                            // two dict entries the lookup throws, is printed, and decodetext is
                            // kept.
                            val term_arr = resultant.getJSONArray("dict").getJSONObject(1).getJSONArray("terms")
                            val stringBuilder = StringBuilder()
                            for (i in 0 until term_arr.length()) {
                                stringBuilder.append(term_arr.getString(i) + "\n")
                            }
                            decodetext = "$text\n\n$engtext\n$stringBuilder"
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Never null; the empty string marks any failure.
            return decodetext
        }

        /**
         * Runs on the main thread. It hides the progress dialog, publishes the result in
         * Constant.decodetext and increments Constant.count once per finished request, even when
         * the result is empty.
         */
        override fun onPostExecute(result: String) {
            Log.d(TAG, "Result  $result")
            Constant.hideProgressDialog()

            Constant.decodetext = result
            Constant.count++
        }
    }
}
