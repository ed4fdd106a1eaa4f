package com.teltator.hebrewkeyboard.Activitys

import android.os.AsyncTask
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.Constant
import github.ankushsachdeva.emojicon.EmojiconGridView
import github.ankushsachdeva.emojicon.EmojiconsPopup
import github.ankushsachdeva.emojicon.emoji.Emojicon
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URLEncoder
import org.apache.http.client.methods.HttpPost
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.HttpProtocolParams
import org.json.JSONArray

class Translator : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {
    var translate_txt: TextView? = null
    var ic: InputConnection? = null
    var popup: EmojiconsPopup? = null
    private var guj: LinearLayout? = null
    var mInterstitialAd: InterstitialAd? = null

    override fun onRestart() {
        Log.d("StatusActivity", "        onRestart")
        setTheme()
        // This runs before super.onRestart() and throws if guj was never assigned.
        guj!!.visibility = View.GONE
        super.onRestart()
    }

    //Loading Full Screen ads
    fun loadFullScreenAds() {
        var adRequest = AdRequest.Builder().build()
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
    fun showAds() {

        // Without a loaded ad the activity finishes at once. Otherwise it finishes from the
        // callbacks below, when the ad is dismissed or fails to show.
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
            finish()
        }

        // The callback is attached after show() is called. When no ad was loaded this is skipped.
        mInterstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
            override fun onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d("HebrewStatus", "Ad was clicked.")
            }

            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d("HebrewStatus", "Ad dismissed fullscreen content.")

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
                // Errors here, including a null ic, are only logged, so the emoji is dropped.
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
                    0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL)
            ic!!.sendKeyEvent(event)
        }
    }

    private inner class MyAsyncTask1 : AsyncTask<String, Void, String>() {
        override fun onPreExecute() {
            Constant.showProgressDialog()
        }

        override fun doInBackground(vararg arg0: String): String {
            var strJSon1 = ""

            val client = DefaultHttpClient()
            val params = client.params

            // Both timeouts are in milliseconds, so 10000 allows 10 s each to connect and to wait
            // for data.
            params.setParameter("http.connection.timeout", 10000)
            params.setParameter("http.socket.timeout", 10000)
            params.setParameter("http.protocol.content-charset", "utf-8")
            HttpProtocolParams.setUserAgent(params, "AndroidTranslate/2.5.3 2.5.3 (gzip)")
            /* Here Sending Request to Server*/
            try {
                // The text is URL-encoded as UTF-8, so spaces and non-ASCII characters survive in
                // the query. sl and tl are the source and target language codes.
                val url = "https://translate.googleapis.com/translate_a/single?" + "client=gtx&" +
                        "ie=UTF-8&" + "oe=UTF-8&" +
                        "sl=" + Constant.mainLanguage + "&" +
                        "tl=" + language_code + "&" +
                        "dt=t&" + "q=" + URLEncoder.encode(arg0[0], "UTF-8")

                val request = HttpPost(url)
                val response = client.execute(request)
                val entity = response.entity
                val `is` = entity.content// gets the data from the response when giving it to the url
                val `in` = InputStreamReader(`is`, "utf-8")
                val reader = BufferedReader(`in`, 8)
                var line = reader.readLine()
                // Only the first line of the body is parsed. An empty body makes line null, so the
                // !! throws and the catch below leaves the result empty.
                val inputString = JSONArray(line!!)
                val subArray = inputString.getJSONArray(0).getJSONArray(0)

                val cnt: Int = subArray.length()
                // The result is element 0 of the first segment, taken only when that segment has
                // more than one entry; with 0 or 1 entries the empty string is returned.
                for (aBe in 0 until cnt) {
                    if (aBe > 0) {
                        strJSon1 = subArray.get(0).toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            return strJSon1
        }

        /**
         * This runs on the UI thread. It hides the dialog opened in onPreExecute and always
         * overwrites translate_txt, with an empty string on failure.
         */
        override fun onPostExecute(strFromDoInBg: String) {
            Log.d(TAG, "Result  $strFromDoInBg")
            Constant.hideProgressDialog()

            translate_txt!!.text = strFromDoInBg
        }

        internal inner class RunnableTask : Runnable {
            override fun run() {
            }
        }
    }

    companion object {
    }
}
