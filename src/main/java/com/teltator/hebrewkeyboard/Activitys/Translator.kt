package com.teltator.hebrewkeyboard.Activitys

import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.teltator.hebrewkeyboard.Adapter.SggestListAdapter
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.MyEditText
import com.teltator.hebrewkeyboard.Utils.SessionManager
import com.teltator.hebrewkeyboard.database.Databasehelper
import github.ankushsachdeva.emojicon.EmojiconsPopup

class Translator : AppCompatActivity(),View.OnClickListener,TextToSpeech.OnInitListener {

    companion object

    var position_track =0
    var keyboard_type : String = "Hebrew"
    lateinit var HorizontalLayout : LinearLayoutManager
    internal lateinit var SuggestionListAdapter :SggestListAdapter
    var value : String? = ""
    var translat_img: Button? = null
    var translate_txt: TextView? = null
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
    var imageView08: Button? = null
    var translate_layout: LinearLayout? = null
    var guj_layout: LinearLayout? = null
    var candidate_view: LinearLayout? = null
    var row3_layout: LinearLayout? = null
    var tts: TextToSpeech? = null

    internal lateinit var settingApp: ImageView
    var launguagesCode: Array<String>? = null
    var language_code: String? = null
    var newStr: String? = null
    internal var inputConnection: InputConnection? = null
    var spinner: Spinner? = null
    var data: String? = null
    private var imgSpeak: ImageView? = null
    private var imgSpeak1: ImageView? = null
    private var imgCopy: ImageView? = null
    private var imgCopy1: ImageView? = null
    private var imgShare1: ImageView? = null
    private var imgShare: ImageView? = null

    var pickerDataSource: Array<String>? = null
    var mInterstitialAd: InterstitialAd? = null

    private var imgClose: ImageView? = null
    var myDbHelper: Databasehelper? = null
    var ic: InputConnection? = null

    private var suggestionRecyclerView: RecyclerView? = null

    var word: String? = null
    var guj: LinearLayout? = null
    var guj_edittext: MyEditText? = null
    var keyboardStatus: Boolean = true
    var keyboardStatus_change: Boolean = true
    var popup: EmojiconsPopup? = null
    var buttonEmoji: ImageView? = null

    internal lateinit var sessionManager: SessionManager

    var lastWord: String = ""
    var item: String = ""
    /**
     * Log tag used by the ad load and full-screen callbacks.
     */
    var TAG: String = "Hebrew : "


    /**
     * Returning true marks every touch event as consumed, so the view's own touch handling never
     * runs. showKeyboard is called for each event of a gesture (down, each move, up), not once per
     * tap.
     */
    private val otl = View.OnTouchListener { v, event ->
        showKeyboard()
        true
    }

    /**
     * Requests a new interstitial with the ad unit id from resources. The result reaches
     * mInterstitialAd only through the callbacks below.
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
                    // Clearing the reference means a failed load never leaves an older ad in place
                    // to be shown.
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    // The new ad replaces any earlier reference, and no full-screen callback is
                    // attached to it here.
                    mInterstitialAd = interstitialAd
                }
            })
    }

    private fun adInit() {
        // The callback goes only on the ad held at this moment. When mInterstitialAd is null, the
        // safe call skips the assignment, so an ad delivered later by requestNewInterstitial gets
        // no callback from here.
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

        // Loading is asynchronous, so mInterstitialAd keeps its current value until onAdLoaded or
        // onAdFailedToLoad runs later.
        requestNewInterstitial()
    }


}
