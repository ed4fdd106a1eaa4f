package com.teltator.hebrewkeyboard.Activitys

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.AsyncTask
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.teltator.hebrewkeyboard.Utils.Constant
import com.teltator.hebrewkeyboard.Utils.MyEditText
import github.ankushsachdeva.emojicon.EmojiconGridView
import github.ankushsachdeva.emojicon.EmojiconsPopup
import github.ankushsachdeva.emojicon.emoji.Emojicon
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URLEncoder
import org.apache.http.client.methods.HttpPost
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.HttpProtocolParams
import org.json.JSONException
import org.json.JSONObject
import yuku.ambilwarna.AmbilWarnaDialog

class MainActivity : AppCompatActivity(), View.OnClickListener, AmbilWarnaDialog.OnAmbilWarnaListener {

    var ic: InputConnection? = null
    private lateinit var rlMain: RelativeLayout
    var popup: EmojiconsPopup? = null
    companion object {
        var editText: MyEditText? = null
        private var location: Rect? = null

        /**
         * Screen bounds of the view, e.g. at (10, 20) with size 100x50 it gives Rect(10, 20, 110,
         * 70). Null for a null view or if the lookup throws NullPointerException. The returned
         * Rect is also stored in the shared location field, so each call replaces it.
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
    private var handle: Handler? = null
    /**
     * Back closes the emoji popup first, then returns from the symbol layout to the main keyboard,
     * and only otherwise leaves the activity.
     */
    override fun onBackPressed() {
        if (popup!!.isShowing) {
            popup!!.dismiss()
        } else if (Constant.FULLKEYSTATUS) {
            try {
                keyboardMain.visibility = View.VISIBLE
                keyboardSymbol.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Reset even if switching the views threw, so the next back press falls through.
            Constant.FULLKEYSTATUS = false
        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        super.finish()
        popup!!.dismiss()
    }
    /**
     * Persists the chosen color under "color" in "MyPref"; apply() writes asynchronously.
     */
    private fun saveInstanceMethods() {
        val settings: SharedPreferences
        settings = getSharedPreferences("MyPref", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor
        editor = settings.edit()
        editor.putInt("color", Constant.selectedColor)
        editor.apply()
    }

    /**
     * Saved on every stop, not only when the activity finishes.
     */
    override fun onStop() {
        super.onStop()
        saveInstanceMethods()
    }

    override fun onCancel(dialog: AmbilWarnaDialog) {

    }

    inner class EmojiconClickListener : EmojiconGridView.OnEmojiconClickedListener {
        override fun onEmojiconClicked(emojicon: Emojicon) {
            try {
                // A cursor position of 1 places the cursor just after the inserted emoji.
                ic!!.commitText(emojicon.emoji, 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    inner class BackspaceClickListener : EmojiconsPopup.OnEmojiconBackspaceClickedListener {
        override fun onEmojiconBackspaceClicked(v: View) {
            // Only a DEL key-down is sent; the soft-keyboard and keep-touch-mode flags mark it as
            // coming from an on-screen key.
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

    private inner class MyAsyncTask1 : AsyncTask<String, Void, String>() {
        inner class NoOpRunnable : Runnable {
            override fun run() {

            }
        }

        /**
         * Translator is started when the task is constructed, before execute() and onPreExecute()
         * run.
         */
        init {
            startActivity(Intent(this@MainActivity, Translator::class.java))
        }

        override fun onPreExecute() {

            Constant.prossesDialog(applicationContext)
            Constant.showProgressDialog()

        }

        override fun doInBackground(vararg params: String): String {
            var decodetext = ""
            var text: String? = null
            var resultdec: String? = null
            var engtext: String? = null
            try {
                val httpclient = DefaultHttpClient()
                val httpParameters = httpclient.params
                // 10 * 1000 = 10000 ms for both the connect and the socket timeout.
                httpParameters.setParameter("http.connection.timeout", 10 * 1000)
                httpParameters.setParameter("http.socket.timeout", 10 * 1000)
                httpParameters.setParameter("http.protocol.content-charset", "utf-8")
                HttpProtocolParams.setUserAgent(httpParameters, "AndroidTranslate/2.5.3 2.5.3 (gzip)")

                try {
                    // Source language comes from Constant.mainLanguage and the target is always
                    // English; the input is URL-encoded as UTF-8.
                    val post =
                        HttpPost("https://translate.google.com/translate_a/t?client=at&sc=1&v=2.0&sl=" + Constant.mainLanguage + "&tl=en&ie=UTF-8&oe=UTF-8&text=" + URLEncoder.encode(params[0], "UTF-8"))

                    val response = httpclient.execute(post)
                    // Only the first line of the body is kept and parsed as JSON.
                    val reader = BufferedReader(InputStreamReader(response.entity.content, "utf-8"), 8)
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

                // Iterates once per top-level key, but only passes 0 and 1 do work; with a single
                // key the second dict entry is never read.
                for (jlen in 0 until resultant!!.length()) {

                    try {
                        if (jlen == 0) {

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
                                // The translation and the first alternative are separated by a
                                // blank line, e.g. "hello\n\nhi".
                                decodetext = "$text\n\n$engtext"
                            } else {
                                decodetext = text
                            }
                            println(text)
                        }

                    } catch (e: Exception) {
                        // Retry without the last sentence entry
                        try {
                            val jsarray_results = resultant.getJSONArray("sentences")

                            val stringBuilder = StringBuilder()
                            // With three sentence entries, only the first two are appended.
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

                            // Cleared so a following jlen == 1 pass joins an empty alternative.
                            engtext=""
                        }

                    }

                    // Second pass rebuilds the result from the first pass's text and engtext plus
                    // every term of the second dict entry, one per line. With text "hello",
                    // engtext "hi" and terms ["a","b"] this gives "hello\n\nhi\na\nb\n".
                    if (jlen == 1) {
                        try {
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

            // Any failure not caught further in returns whatever was built so far, or "" if
            // nothing was assigned.
            return decodetext
        }

        /**
         * Runs on the main thread; the result is handed over through Constant and Constant.count
         * is bumped once per finished task.
         */
        override fun onPostExecute(result: String) {
            Log.d(TAG, "Result  $result")
            Constant.hideProgressDialog()

            Constant.decodetext = result
            Constant.count++
        }
    }
}
