/*
 * Holds process-wide mutable state that the keyboard code reads and writes directly, with helpers
 * for network checks, a shared progress dialog, key-click sound, vibration and finding the active
 * input method. None of these fields are saved, so they go back to their defaults whenever the
 * process restarts. The progress dialog is one shared instance: prossesDialog must run first, then
 * showProgressDialog and hideProgressDialog act on that same dialog. setVibrate reads its on/off
 * choice from SaveSharedPreferenceSound.
 */
package com.teltator.hebrewkeyboard.Utils

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.util.SparseArray
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

object Constant {
    /**
     * Exposed to Java callers as a plain static field, with no getter or setter.
     */
    @JvmField
    var show = false

    var keyboarset = false
    var status = false
    const val TAG = "HebrewStatus"
    var count = 0
    var showFirst=true


    private var pDialog: ProgressDialog? = null

    var search_Word = ""
    var keyboard_Type = ""

    var mainLanguage = "IW"

    var selectedColor = Color.BLACK

    var name_ArrayList = ArrayList<String>()
    var id_ArrayList = ArrayList<String>()

    /**
     * Base address with a trailing query marker, so callers can append parameters to it directly.
     */
    var LINK = "http://translate.example/translate_me/index.php/HomeController/translate_direct?"

    var keyValues = SparseArray<String>()
    var keyValues_No = SparseArray<String>()
    var keyValues_shift = SparseArray<String>()
    var text = ""
    var decodetext = ""

    var bgImagesPhotos = arrayOf("keyboard_bg1",
        "keyboard_bg2",
        "keyboard_bg3",
        "keyboard_bg4",
        "keyboard_bg5",
        "keyboard_bg6",
        "keyboard_bg7",
        "keyboard_bg8",
        "keyboard_bg9",
        "keyboard_bg10",
        "keyboard_bg11",
        "keyboard_bg12")

    var bgImagesColors = arrayOf("black",
        "white",
        "wild_watermelon",
        "west_side",
        "purple_heart",
        "malachite",
        "malachite_font",
        "lipstick",
        "coral_red",
        "back_westside",
        "caribbean_green")

    /**
     * Every name in bgImagesColors appears in exactly one of bgBlackIcon and bgWhiteIcon; of the
     * image names, keyboard_bg3 is in neither list.
     */
    var bgBlackIcon = arrayOf("white",
        "west_side",
        "caribbean_green",
        "keyboard_bg1",
        "keyboard_bg7",
        "keyboard_bg8",
        "keyboard_bg9",
        "keyboard_bg11")

    var bgWhiteIcon= arrayOf("black",
            "wild_watermelon",
            "purple_heart",
            "malachite",
            "malachite_font",
            "lipstick",
            "coral_red",
            "back_westside",
            "keyboard_bg2",
            "keyboard_bg4",
            "keyboard_bg5",
            "keyboard_bg6",
            "keyboard_bg10",
            "keyboard_bg12",
    )

    /**
     * Same twelve names, in the same order, as bgImagesPhotos.
     */
    var imagesKeyboard = arrayOf("keyboard_bg1",
            "keyboard_bg2",
            "keyboard_bg3",
            "keyboard_bg4",
            "keyboard_bg5",
            "keyboard_bg6",
            "keyboard_bg7",
            "keyboard_bg8",
            "keyboard_bg9",
            "keyboard_bg10",
            "keyboard_bg11",
            "keyboard_bg12")


    /**
     * Returns true when the active network is connected or still connecting; a null network info
     * counts as offline. Returning false also shows a toast, so callers should not show their own
     * message.
     */
    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = connectivityManager.activeNetworkInfo


        if (netInfo != null && netInfo.isConnectedOrConnecting) {
            return true
        }
        Toast.makeText(context, "Check your network connection..!", Toast.LENGTH_SHORT).show()

        return false
    }

    /**
     * Replaces any earlier dialog with a new, non-cancelable one bound to the given context; the
     * show and hide methods need this call first.
     */
    fun prossesDialog(context: Context?) {
        pDialog =  ProgressDialog(context)
        pDialog!!.setMessage("Translating...")
        pDialog!!.setCancelable(false)
    }

    /**
     * Any exception, including the one thrown when no dialog has been created yet, is caught and
     * ignored.
     */
    fun showProgressDialog() {
        try {
            if (!pDialog!!.isShowing) {
                pDialog!!.show()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Unlike showProgressDialog, this does not catch anything, so calling it before prossesDialog
     * throws.
     */
    fun hideProgressDialog() {
        if (pDialog!!.isShowing) {
            pDialog!!.dismiss()
        }
    }

    fun playClick(context: Context) {
        var audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Plays the system key-click effect at half volume.
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 0.5f)
    }




    /**
     * Reads the VIBRATE preference, which defaults to false, and gives a 40 ms pulse when it is on
     * and a 1 ms pulse when it is off.
     */
    fun setVibrate(context: Context) {
        var vibrateonoff = SaveSharedPreferenceSound.getVibret(context)
        Log.d("DevLog", "key vibrateonoff" + vibrateonoff)
        if (vibrateonoff) {

            val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator


            v.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {

            val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(VibrationEffect.createOneShot(1, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    /**
     * Returns the enabled input method whose id matches the secure DEFAULT_INPUT_METHOD setting,
     * or null if none of the enabled ones matches.
     */
    fun getCurrentImeInfo(mContext: Context): InputMethodInfo? {
        val mImm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        for (imi in mImm!!.enabledInputMethodList) {
            if (imi.id == Settings.Secure.getString(mContext.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)) {
                return imi
            }
        }
        return null
    }

}
