package com.teltator.hebrewkeyboard.Activitys

import android.annotation.SuppressLint
import android.content.Intent
import android.database.SQLException
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import android.widget.ToggleButton
import androidx.appcompat.app.ActionBarDrawerToggle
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
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.Constant
import com.teltator.hebrewkeyboard.Utils.Helper
import com.teltator.hebrewkeyboard.Utils.MyEditText
import com.teltator.hebrewkeyboard.Utils.SaveSharedPreference
import com.teltator.hebrewkeyboard.Utils.SessionManager
import com.teltator.hebrewkeyboard.database.Databasehelper
import yuku.ambilwarna.AmbilWarnaDialog

// This part of the MainActivity class covers activity setup in onCreate,
// candidate bar and keyboard toggling, the drawer back handling, and the options menu with share.
// Members used here and declared in other parts:
//   internal var sessionManager: SessionManager
//   internal var settingApp: ImageView
//   var horizontalLayout: LinearLayoutManager
//   fun inflateHebrew()
//   fun setInputConnection(ic: InputConnection?)
//   private fun initiatePopupWindow(v: View)
//   private fun initiatePopupWindow2(v: View)
//   fun setTheme()
//   companion object (holds editText: MyEditText? and locateView)
class MainActivity : AppCompatActivity(), View.OnClickListener,
    AmbilWarnaDialog.OnAmbilWarnaListener {

    private var show: Boolean = true
    private var ic: InputConnection? = null


    private var selectionStart: Int = 0
    private var selectionEnd: Int = 0

    private var imgChangeColor: ImageView? = null
    private var colorPickerDialog: AmbilWarnaDialog? = null
    private var drawer: DrawerLayout? = null
    private var guj: LinearLayout? = null
    private var edit_layout: LinearLayout? = null
    private var candidate_view: LinearLayout? = null

    private lateinit var suggestionRecyclerView: RecyclerView
    private var myDbHelper: Databasehelper? = null
    private var btnChangeTextFontSize: ImageView? = null
    private var btnChangeTextFontStyles: ImageView? = null


    @SuppressLint("InflateParams", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        MobileAds.initialize(this)
        // This runs after setContentView, because setCandidate looks up views.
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
        drawer!!.setDrawerListener(toggle)

        sessionManager = SessionManager(applicationContext)

        // This is called after the listener is set, so the toolbar icon matches the current drawer
        // state.
        toggle.syncState()

        RateThisApp.onStart(this)

        val config = RateThisApp.Config()
        config.setTitle(R.string.app_name)
        config.setMessage(R.string.my_own_message)
        RateThisApp.init(config)

        RateThisApp.setCallback(object : RateThisApp.Callback {
            override fun onNoClicked() {

                // Declining saves a status flag and then leaves through the normal back handling.
                SaveSharedPreference.setStatus(this@MainActivity, true)

                onBackPressed()
            }

            override fun onYesClicked() {

            }

            override fun onCancelClicked() {
                // Cancelling the rating dialog also leaves through back handling.
                onBackPressed()
            }
        })


        editText = findViewById(R.id.editText)
        editText!!.setText(Constant.text)

        // This puts the cursor after the restored text, so typing continues at the end.
        editText!!.setSelection(editText!!.length())

        edit_layout = findViewById(R.id.edit_layout)
        candidate_view = findViewById(R.id.candidate_view)
        guj = findViewById(R.id.guj)

        Log.d("Hebrew : pakegename", applicationContext.packageName)
        Log.d("Hebrew : path", applicationContext.packageCodePath)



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

            // Rethrowing lets a failed open end onCreate, so nothing below runs without an open
            // database.
            throw sqle
        }


        // The connection comes from editText itself with an empty EditorInfo. Finishing
        // composition leaves no half-composed span in the restored text.
        ic = editText!!.onCreateInputConnection(EditorInfo())
        setInputConnection(ic)
        ic?.finishComposingText()

        inflateHebrew()

        val btnBold = findViewById<ToggleButton>(R.id.btnBold)
        val btnItalics = findViewById<ToggleButton>(R.id.btnItalics)
        val btnUnderline = findViewById<ToggleButton>(R.id.btnUnderline)
        editText = findViewById(R.id.editText)

        editText!!.setOnClickListener {
            showKeyboard()
        }
        editText!!.setOnLongClickListener {
            selectionStart = editText!!.selectionStart
            selectionEnd = editText!!.selectionEnd
            guj!!.visibility = View.GONE
            false
        }


        editText!!.isEnabled = true
        editText!!.isFocusableInTouchMode = true
        editText!!.isFocusable = true
        editText!!.setBoldToggleButton(btnBold)
        editText!!.setItalicsToggleButton(btnItalics)
        editText!!.setUnderlineToggleButton(btnUnderline)

        imgChangeColor = findViewById(R.id.btnChangeTextColor)

        btnChangeTextFontSize = findViewById(R.id.btnChangeTextFontSize)

        btnChangeTextFontStyles = findViewById(R.id.btnChangeTextFontStyles)

        // opaque black
        var color = -16777216

        // The picker opens preset to opaque black, and this activity receives its callbacks.
        colorPickerDialog = AmbilWarnaDialog(this, color, this)


        btnChangeTextFontStyles!!.setOnClickListener { v ->
            Companion.locateView(v)
            initiatePopupWindow2(v)

        }


        btnChangeTextFontSize!!.setOnClickListener { v ->
            Companion.locateView(v)

            initiatePopupWindow(v)

        }



        imgChangeColor!!.setOnClickListener {
            // The selection is saved before the dialog opens, while editText still holds it.
            selectionStart = editText!!.selectionStart
            selectionEnd = editText!!.selectionEnd

            colorPickerDialog!!.show()
        }

        // Below code remove keyboard every time
        editText!!.setOnTouchListener { v, event ->
            v.onTouchEvent(event)
            try {
                val inputMethodManager = v.context
                    .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            true
        }
        // This replaces the long-click listener set above, because a view holds only one. So a
        // long press hides guj but does not record the selection. Returning false lets the default
        // long-press behaviour go on.
        editText!!.setOnLongClickListener {
            guj!!.visibility = View.GONE
            false
        }

        setTheme()
    }

    /**
     * This needs the content view to be set already, because it looks up the RecyclerView and the
     * settings icon.
     */
    fun setCandidate() {
        suggestionRecyclerView = findViewById(R.id.recyclerviewsug)

        horizontalLayout = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        suggestionRecyclerView.setLayoutManager(horizontalLayout)
        settingApp = findViewById(R.id.imagesetting)
        settingApp.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@MainActivity, KeyboardSetting::class.java)
            // The flag is set before the start, so KeyboardSetting can tell it was opened from
            // here.
            Helper.fromKeyboardSetting = true
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        })
    }


    private fun showKeyboard() {
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // The system keyboard is hidden and guj is shown in its place. If no view has focus,
            // currentFocus!! throws, the catch skips the rest, and guj stays as it was.
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            guj!!.visibility = View.VISIBLE
            Constant.show = false
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        // An open drawer is closed first. Only a second back press leaves the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                // The trim drops leading and trailing characters up to and including space,
                // control characters among them. For example, "  shalom \n" becomes "shalom".
                val string = editText!!.text.toString().trim { it <= ' ' }
                val i = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                i.putExtra(Intent.EXTRA_SUBJECT, "Subject Here")
                i.putExtra(Intent.EXTRA_TEXT, string)
                // Whitespace-only or empty text gets a toast instead of the chooser.
                if (editText!!.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    startActivity(Intent.createChooser(i, resources.getString(R.string.share_using)))
                } else {
                    Toast.makeText(applicationContext, "Please Write Something", Toast.LENGTH_SHORT).show()

                }
                true
            }
            R.id.action_setting -> {
                startActivity(Intent(this@MainActivity, KeyboardSetting::class.java))
                // KeyboardSetting is started, and the result still comes from the superclass.
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
