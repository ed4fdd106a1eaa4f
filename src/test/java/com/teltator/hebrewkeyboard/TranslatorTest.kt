/*
 * Exercises the Translator activity under Robolectric, with its translation requests sent to a
 * local TranslationServer. Before each test Constant.LINK is pointed at that server and
 * Constant.status and Constant.count are reset; after it the old link comes back and the server
 * stops, so the shared Constant state is left as found. Tests set view text directly, click by id
 * through tap, and read back text, toasts, dialogs, the clipboard, speech and started activities.
 * A translation finishes asynchronously, so awaitTranslation alternates short sleeps with looper
 * idles until the expected text shows or a limit passes.
 */
package com.teltator.hebrewkeyboard

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltator.hebrewkeyboard.Activitys.KeyboardSetting
import com.teltator.hebrewkeyboard.Activitys.MainActivity
import com.teltator.hebrewkeyboard.Activitys.Translator
import com.teltator.hebrewkeyboard.Utils.Constant
import com.teltator.hebrewkeyboard.Utils.Helper
import com.teltator.hebrewkeyboard.Utils.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import translationservice.TranslationServer

@RunWith(RobolectricTestRunner::class)
class TranslatorTest {
    private lateinit var server: TranslationServer
    /**
     * JUnit builds a new instance per test, so this captures Constant.LINK before startStandIn
     * changes it.
     */
    private val link = Constant.LINK

    @Before
    fun startStandIn() {
        server = TranslationServer.start(0)
        // The port comes from the running server, so the link always matches it.
        Constant.LINK = "http://127.0.0.1:${server.port}/translate?"
        // These are shared static fields; resetting them keeps one test's values out of the next.
        Constant.status = false
        Constant.count = 0
    }

    @After
    fun stopStandIn() {
        Constant.LINK = link
        server.stop()
    }

    /** Opens Translator the way the drawer entry does. */
    private fun open(): Translator =
        Robolectric.buildActivity(Translator::class.java, Intent()).setup().get()

    /**
     * Idling after the click lets anything the handler posted run before the caller reads the
     * screen.
     */
    private fun Translator.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Translator.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Runs the main looper until the translation task has written translate_txt. */
    private fun Translator.awaitTranslation(expected: String) {
        // Up to 800 polls 25 ms apart, about 20 seconds; each idles the main looper so the result
        // posted there can run, and the final assert reports the actual text if the limit passes.
        var waited = 0
        while (text(R.id.translate_txt) != expected && waited++ < 800) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(expected, text(R.id.translate_txt))
    }

    @Test
    fun keysTypeIntoTheFieldWithDictionarySuggestions() {
        // The key maps are filled by the launcher activity, which always runs first.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val t = open()
        fun key(letter: String) {
            val keys = Constant.keyValues
            // Constant.keyValues maps button ids to the letters they type; the letter is found by
            // scanning values, and the matching id is tapped.
            t.tap(keys.keyAt((0 until keys.size()).first { keys.valueAt(it) == letter }))
        }
        t.tap(R.id.guj_edittext) // the spinner's first report hid the panel; a tap brings it back
        key("ש")
        key("ל")
        assertEquals("של", t.text(R.id.guj_edittext))
        val bar = t.findViewById<RecyclerView>(R.id.recyclerviewsug)
        // The bar shows exactly Constant.name_ArrayList, which typing refilled with the matches
        // for the prefix.
        assertEquals(Constant.name_ArrayList.size, bar.adapter!!.itemCount)
        assertTrue(Constant.name_ArrayList.all { it.startsWith("של") })
        assertTrue("שלום" in Constant.name_ArrayList)

        val at = Constant.name_ArrayList.indexOf("שלום")
        // RecyclerView binds only visible rows, so the bar is scrolled to the word and idled;
        // otherwise the view holder could be null.
        bar.scrollToPosition(at)
        shadowOf(Looper.getMainLooper()).idle()
        val row = bar.findViewHolderForAdapterPosition(at)!!
        row.itemView.findViewById<View>(R.id.textViewsuggetion).performClick()
        assertEquals("שלום", t.text(R.id.guj_edittext))
    }

    @Test
    fun translateShowsTheStandInsTranslationOrToastsWhenEmpty() {
        val t = open()
        t.tap(R.id.translat_img)
        // An empty field only toasts and leaves the result blank.
        assertEquals("Please Enter the text", ShadowToast.getTextOfLatestToast())
        assertEquals("", t.text(R.id.translate_txt))

        t.findViewById<TextView>(R.id.guj_edittext).text = "בוקר טוב"
        t.tap(R.id.translat_img)
        t.awaitTranslation("morning good")
    }

    @Test
    fun offlineTranslateToastsAndStartsNoRequest() {
        val t = open()
        val cm = t.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the activity sees itself offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        t.findViewById<TextView>(R.id.guj_edittext).text = "שלום"
        t.tap(R.id.translat_img)
        assertEquals("Check your network connection..!", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog()) // no task: its progress dialog never opened
    }

    @Test
    fun failedRequestLeavesAnEmptyTranslationAndHidesTheDialog() {
        val t = open()
        server.stop() // the service is unreachable: the request fails
        t.findViewById<TextView>(R.id.guj_edittext).text = "שלום"
        // The result starts as "old", so awaiting the empty string proves the failed request
        // cleared it.
        t.findViewById<TextView>(R.id.translate_txt).text = "old"
        t.tap(R.id.translat_img)
        t.awaitTranslation("")
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // shown by the task, then hidden
    }

    @Test
    fun choosingATargetLanguageTranslatesTheText() {
        val t = open()
        t.findViewById<TextView>(R.id.guj_edittext).text = "שלום עולם"
        // Selecting an item fires the spinner's listener, which translates without a tap on the
        // translate button.
        t.findViewById<Spinner>(R.id.spinner).setSelection(18) // English
        t.awaitTranslation("hello world")
    }

    @Test
    fun speakHandsTheTextToTextToSpeech() {
        val t = open()
        t.findViewById<TextView>(R.id.guj_edittext).text = " שלום "
        t.tap(R.id.iv_speak_translate)
        // Spaces around the text are expected to be trimmed before speaking; the TextToSpeech
        // shadow keeps the last text spoken.
        assertEquals("שלום", shadowOf(t.tts).lastSpokenText)
        t.findViewById<TextView>(R.id.translate_txt).text = "hello"
        t.tap(R.id.iv_speak_translate1)
        assertEquals("hello", shadowOf(t.tts).lastSpokenText)
    }

    @Test
    fun copyPutsTheTextOnTheClipboardOrToastsWhenBlank() {
        val t = open()
        val clipboard = t.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        t.findViewById<TextView>(R.id.guj_edittext).text = "   "
        t.tap(R.id.iv_copy_translate)
        assertEquals("Oops write Something", ShadowToast.getTextOfLatestToast())
        // Text of only spaces counts as empty, so the clipboard stays untouched.
        assertNull(clipboard.primaryClip)

        t.findViewById<TextView>(R.id.translate_txt).text = "hello "
        t.tap(R.id.iv_copy_translate1)
        assertEquals("Copy", ShadowToast.getTextOfLatestToast())
        // The trailing space is trimmed before copying.
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun shareStartsAChooserWithTheText() {
        val t = open()
        t.findViewById<TextView>(R.id.guj_edittext).text = "שלום"
        t.tap(R.id.iv_Share_translate)
        val chooser = shadowOf(t).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps an ACTION_SEND intent whose text carries the "Word :- " prefix.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Word :- שלום", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun clearEmptiesBothFields() {
        val t = open()
        t.findViewById<TextView>(R.id.guj_edittext).text = "שלום"
        t.findViewById<TextView>(R.id.translate_txt).text = "hello"
        t.tap(R.id.iv_close_translate)
        assertEquals("", t.text(R.id.guj_edittext))
        assertEquals("", t.text(R.id.translate_txt))
    }

    @Test
    fun gearOpensKeyboardSetting() {
        val t = open()
        // Helper.fromKeyboardSetting is shared static state, cleared first so the assertion shows
        // that the gear set it.
        Helper.fromKeyboardSetting = false
        t.tap(R.id.imagesetting)
        val started = shadowOf(t).nextStartedActivity
        assertEquals(KeyboardSetting::class.java.name, started.component!!.className)
        assertTrue(Helper.fromKeyboardSetting)
    }

    @Test
    fun backHidesThePanelThenFinishesWithNoAdLoadedAndOtherKeysKeepItOpen() {
        val t = open()
        val panel = t.findViewById<View>(R.id.guj)
        t.tap(R.id.guj_edittext)
        assertEquals(View.VISIBLE, panel.visibility)
        fun back() {
            // A full back press is a down event and then an up event.
            t.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            t.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A key other than back must neither hide the panel nor finish the activity.
        t.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertFalse(t.isFinishing)
        back()
        assertEquals(View.GONE, panel.visibility)
        assertFalse(t.isFinishing)
        // With the panel already hidden and no ad loaded in the test, the second back press
        // finishes the activity.
        back()
        assertTrue(t.isFinishing)
    }

    @Test
    fun panelKeysWearTheSavedTheme() {
        // The theme is saved before the activity opens, so it is read during setup.
        SessionManager(RuntimeEnvironment.getApplication()).keyboardBackground = "malachite_font"
        val t = open()
        // Each pair is a key and its neighbour; matching text colour and background drawable shows
        // that the key is styled like the rest of its row.
        for ((key, neighbour) in listOf(R.id.button_row22 to R.id.button_row21, R.id.button_28 to R.id.button_27)) {
            val k = t.findViewById<Button>(key)
            val n = t.findViewById<Button>(neighbour)
            assertEquals(n.currentTextColor, k.currentTextColor)
            assertEquals(shadowOf(n.background).createdFromResId, shadowOf(k.background).createdFromResId)
        }
    }
}
