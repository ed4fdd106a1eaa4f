package com.teltator.hebrewkeyboard.Activitys

import android.content.ClipData
import android.content.ClipboardManager
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.Constant
import com.teltator.hebrewkeyboard.Utils.MyEditText
import github.ankushsachdeva.emojicon.EmojiconGridView
import github.ankushsachdeva.emojicon.EmojiconsPopup
import github.ankushsachdeva.emojicon.emoji.Emojicon
import java.util.Locale

/**
 * Translator screen with text-to-speech, clipboard copy, an emoji popup and a keyboard-themed
 * layout. It also shows an interstitial ad on every fifth counted click.
 */
class Translator : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {

    private var guj: LinearLayout? = null
    private var candidate_view: LinearLayout? = null

    var launguagesCode: Array<String>? = null
    var pickerDataSource: Array<String>? = null

    private fun language() {
        // Display names for the language picker. Each name lines up by index with a code in
        // launguagesCode, so adding, removing or reordering an entry here needs the same change
        // there.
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
            "Arabic",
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
        // Language codes in the same order as pickerDataSource. Hebrew uses the legacy tag "iw",
        // and Chinese is split into "zh-CN" and "zh-TW".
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
    private var tts: TextToSpeech? = null
    private var mInterstitialAd: InterstitialAd? = null
    private fun displayAdOnClick() {
        // The shared counter is tested before it is incremented. With counts 0 to 10, the ad is
        // shown only at 5 and 10, never on the very first click.
        if (Constant.count % 5 == 0 && Constant.count != 0) {
            if (mInterstitialAd != null) {
                // If the interstitial has not loaded, the click still advances the counter, so
                // that ad slot is skipped rather than retried.
                mInterstitialAd?.show(this)
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
            }
        }
        Constant.count++
        MyEditText.show = false
    }

    var imgSpeak: ImageView? = null
    var imgSpeak1: ImageView? = null

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()

    }

    private fun speakOut(text: String) {
        println("String value from text view:- $text")
        // QUEUE_FLUSH drops anything still being spoken, so a new tap replaces the previous text
        // instead of queueing after it. This throws if tts has not been created yet.
        tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        tts!!.setPitch(0.6f)
    }

    private fun copyText(txt: String) {
        println("String value from text view:- $txt")
        // Replaces whatever is on the system clipboard with a plain-text clip labelled "Copied
        // Text".
        val clipboard = applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

// Creates a new text clip to put on the clipboard
        val clip = ClipData.newPlainText("Copied Text", txt)

// Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip)
    }


    override fun onInit(status: Int) {


        if (status == TextToSpeech.SUCCESS) {
            // The engine is always set to US English, whatever language the picker holds.
            val result = tts!!.setLanguage(Locale.US)

            // When the voice data is missing or unsupported, only a toast is shown, and the speak
            // buttons are left in whatever state they already had.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported")
                Toast.makeText(applicationContext, "This Language Not Supported to Speak ", Toast.LENGTH_SHORT).show()
            } else {
                // This is the only place the speak buttons are enabled, and only after a
                // successful engine start with usable US English. Both views must already be
                // bound.
                imgSpeak!!.isEnabled = true
                imgSpeak1!!.isEnabled = true
            }

        } else {
            Log.e("TTS", "Initilization Failed!")
        }

    }

    var popup: EmojiconsPopup? = null

    private fun setEmoji() {
        // The popup is anchored to guj, so guj must be bound before this is called.
        popup = EmojiconsPopup(guj, this)
        popup!!.setSizeForSoftKeyboard()
        popup!!.showAtBottom()

        // Set on emoji clicked listener
        popup!!.setOnEmojiconClickedListener(object : EmojiconGridView.OnEmojiconClickedListener {
            override fun onEmojiconClicked(emojicon: Emojicon) {
                try {


                    // A cursor position of 1 puts the caret just after the inserted emoji. Any
                    // failure is only logged, so a missing input connection does not crash the
                    // popup.
                    ic!!.commitText(emojicon.emoji, 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })


        popup!!.setOnEmojiconBackspaceClickedListener(object :
            EmojiconsPopup.OnEmojiconBackspaceClickedListener {
            override fun onEmojiconBackspaceClicked(v: View) {
                // Sends only a DEL key-down event, with no matching key-up.
                ic!!.sendKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, 6))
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

    fun setTheme() {
        // Themes are matched by exact string. Any value not listed falls through to the
        // transparent default keys.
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
        // This runs after the theme chain, so a photo background overrides the layout colour set
        // above. The drawable is looked up by the stored theme name. If no drawable has that name,
        // getIdentifier returns 0 and the background is cleared.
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
}
