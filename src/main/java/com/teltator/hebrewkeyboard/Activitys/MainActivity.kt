package com.teltator.hebrewkeyboard.Activitys

import android.graphics.Rect
import android.text.Spannable
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltator.hebrewkeyboard.Adapter.SggestListAdapter
import com.teltator.hebrewkeyboard.Utils.MyEditText
import com.teltator.hebrewkeyboard.Utils.SessionManager
import com.teltator.hebrewkeyboard.database.Databasehelper
import github.ankushsachdeva.emojicon.EmojiconsPopup
import yuku.ambilwarna.AmbilWarnaDialog

/**
 * The activity is its own click listener and color-picker listener, so it receives both kinds of
 * callbacks directly.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener, AmbilWarnaDialog.OnAmbilWarnaListener {
    /**
     * Both connections stay null until assigned, so every use must handle the null case.
     */
    var ic: InputConnection? = null
    internal var show = true
    var data: String? = null
    internal var inputConnection: InputConnection? = null
    var keyboard_type: String = "Hebrew"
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
     * These lateinit views must be assigned before first use, or reading them throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var button_33_layout: LinearLayout
    internal lateinit var button_36_layout: LinearLayout
    internal lateinit var button_21_layout: LinearLayout
    internal lateinit var button_delete_layout: LinearLayout
    internal lateinit var mButton36: ImageView
    internal lateinit var mButton21: ImageView

    internal lateinit var mButtonDelete: ImageView
    private var row3_layout: LinearLayout? = null
    private var btnChangeTextFontStyles: ImageView? = null
    internal lateinit var settingApp: ImageView
    private var btnChangeTextFontSize: ImageView? = null
    private var imgChangeColor: ImageView? = null
    var TAG: String = "Hebrew: "
    /**
     * Starts as an empty string rather than null, so it can be read and appended to without a null
     * check.
     */
    var lastWord: String = ""
    var value: String? = ""
    var translator: LinearLayout ?= null
    var guide: LinearLayout ?= null
    private var suggestionRecyclerView: RecyclerView? = null
    /**
     * Like the views above, the adapter and layout manager must be assigned before first access.
     */
    internal lateinit var SuggestionListAdapter: SggestListAdapter
    lateinit var HorizontalLayout: LinearLayoutManager
    var keyboardStatus: Boolean = true
    var keyboardStatus_change:Boolean = true
    var buttonEmoji: ImageView?=null
    var popup: EmojiconsPopup?=null
    var popupWindow: PopupWindow?=null
    var drawer: DrawerLayout?=null
     var candidate_view: LinearLayout?=null
    var text1:Spannable?=null
    internal lateinit var sessionManager: SessionManager
    /**
     * Both start at 0, an empty selection at the start of the text, until they are set.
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
    var newStr: String? =null

    var home: LinearLayout?= null
    var myDbHelper: Databasehelper?=null
    var rateUS: LinearLayout?= null
    var moreApp: LinearLayout?= null
    var aboutUs: LinearLayout?= null
    var setting: LinearLayout?=null
    var guj: LinearLayout?=null


    // Any touch on the attached view brings up the in-app keyboard and consumes the event
    private val otl = View.OnTouchListener { v, event ->
                showKeyboard()
        // Because true is returned, the view's own onTouchEvent never runs for any touch, so
        // touches do not reach the view's built-in handling, such as cursor placement.
        true

    }

    /**
     * These fields are shared by every MainActivity instance and outlive any single one of them,
     * so a new instance sees whatever the previous one stored.
     */
    companion object {
        private var editText: MyEditText? = null
        var location:Rect?=null
    }

}
