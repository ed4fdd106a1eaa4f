/*
 * Robolectric tests for MainActivity. Each test starts from a fresh launch in launch, which first
 * clears the Constant values the app shares across screens. Most tests click through tap, which
 * idles the main looper afterwards so posted work finishes before the asserts, and then read the
 * editor's text and spans. Tests that need translation start a local TranslationServer, point
 * Constant.LINK at it, and put the old link back in finally.
 */
package com.teltator.hebrewkeyboard

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.teltator.hebrewkeyboard.Activitys.AboutUS
import com.teltator.hebrewkeyboard.Activitys.AddKeyboard
import com.teltator.hebrewkeyboard.Activitys.KeyboardSetting
import com.teltator.hebrewkeyboard.Activitys.MainActivity
import com.teltator.hebrewkeyboard.Activitys.Translator
import com.teltator.hebrewkeyboard.Utils.Constant
import com.teltator.hebrewkeyboard.Utils.CustomTypefaceSpan
import com.teltator.hebrewkeyboard.Utils.MyEditText
import com.teltator.hebrewkeyboard.Utils.SaveSharedPreference
import com.teltator.hebrewkeyboard.Utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import translationservice.TranslationServer
import yuku.ambilwarna.AmbilWarnaDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The controller is kept so that a test can drive the lifecycle further, for example pause and
     * stop.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var editor: MyEditText

    @Before
    fun launch() {
        // These Constant values outlive a single activity, so each launch resets them.
        Constant.text = ""
        Constant.decodetext = ""
        Constant.status = false
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.teltator.hebrewkeyboard", MainActivity::class.java.name)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        activity = controller.get()
        editor = activity.findViewById(R.id.editText)
    }

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        // Idling after each click lets handlers and runnables posted by the click run before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun label(id: Int) = activity.findViewById<Button>(id).text.toString()

    private fun select(text: String, start: Int, end: Int) {
        // The text is set first, because setSelection needs offsets that fall inside the new text.
        editor.setText(text)
        editor.setSelection(start, end)
    }

    @Test
    fun panelKeysTypeHebrewAtTheCursor() {
        tap(R.id.button_3)
        tap(R.id.button_4)
        assertEquals("קר", editor.text.toString())
        // With the cursor moved to 1, the next three taps insert between the two letters, so the
        // second letter ends up last.
        editor.setSelection(1)
        tap(R.id.button_5)
        tap(R.id.button_29)
        tap(R.id.button_33)
        assertEquals("קא; ר", editor.text.toString())
    }

    @Test
    fun shiftAndNumbersRelabelAndType() {
        tap(R.id.button_21) // the first tap shows the base layout (keyboardStatus starts true)
        tap(R.id.button_21)
        assertEquals("Q", label(R.id.button_1))
        tap(R.id.button_1)
        tap(R.id.button_29)
        tap(R.id.button_31)
        // After button_31 the panel shows digits, and that key's own label becomes Hebrew letters;
        // the later check on button_3 shows tapping it again brings the Hebrew labels back.
        assertEquals("1", label(R.id.button_1))
        assertEquals("אבג", label(R.id.button_31))
        tap(R.id.button_1)
        tap(R.id.button_29)
        tap(R.id.button_31)
        assertEquals("ק", label(R.id.button_3))
        assertEquals("Q+1||", editor.text.toString())
    }

    @Test
    fun deleteRemovesOneCharacter() {
        tap(R.id.button_3)
        tap(R.id.button_4)
        tap(R.id.button_delete)
        assertEquals("ק", editor.text.toString())
    }

    @Test
    fun prefixBringsDictionaryWordsAndTapReplaces() {
        tap(R.id.open_keyboard)
        tap(R.id.button_11) // ש
        tap(R.id.button_18) // ל
        val bar = activity.findViewById<RecyclerView>(R.id.recyclerviewsug)
        val adapter = bar.adapter!!
        assertTrue(adapter.itemCount in 2..11)
        // The bar's adapter shows Constant.name_ArrayList. Its size is checked as a range, and
        // every word must start with the two typed letters.
        assertTrue(Constant.name_ArrayList.all { it.startsWith("של") })
        val pos = Constant.name_ArrayList.indexOf("שלום")
        // Scrolling first makes the RecyclerView bind a holder at that position;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        bar.scrollToPosition(pos)
        shadowOf(Looper.getMainLooper()).idle()
        bar.findViewHolderForAdapterPosition(pos)!!.itemView
            .findViewById<TextView>(R.id.textViewsuggetion).performClick()
        // Tapping the word replaces the typed prefix, so the field holds only the word.
        assertEquals("שלום", editor.text.toString())
    }

    @Test
    fun boldItalicUnderlineAndColourApplyToTheSelection() {
        select("שלום עולם", 0, 4)
        tap(R.id.btnBold)
        tap(R.id.btnItalics)
        tap(R.id.btnUnderline)
        val text = editor.text
        // The two StyleSpans come from separate toggles, so their styles are compared as a set,
        // ignoring order.
        val styles = text.getSpans(0, 4, StyleSpan::class.java).map { it.style }.toSet()
        assertEquals(setOf(Typeface.BOLD, Typeface.ITALIC), styles)
        assertEquals(1, text.getSpans(0, 4, UnderlineSpan::class.java).size)
        // The second word lies outside the selection and must stay plain.
        assertEquals(0, text.getSpans(5, 9, StyleSpan::class.java).size)
        tap(R.id.btnBold) // off again: the selection loses bold only
        assertEquals(listOf(Typeface.ITALIC), editor.text.getSpans(0, 4, StyleSpan::class.java).map { it.style })

        editor.setSelection(5, 9)
        tap(R.id.btnChangeTextColor)
        // onOk is called directly on the activity, as the picker dialog's OK callback would be,
        // with red as the chosen colour.
        activity.onOk(AmbilWarnaDialog(activity, 0, activity), Color.RED)
        val colour = editor.text.getSpans(0, 9, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, colour.foregroundColor)
        assertEquals(5, editor.text.getSpanStart(colour))
        controller.pause().stop()
        // After pause and stop, the chosen colour must be stored in MyPref under "color"; saved()
        // reads it with 0 as the fallback.
        fun saved() = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("color", 0)
        assertEquals(Color.RED, saved())

        // After a restart (the colour in memory back at black) the saved colour survives the next
        // stop and is the picker's preset.
        Constant.selectedColor = Color.BLACK
        val again = Robolectric.buildActivity(MainActivity::class.java).setup()
        again.pause().stop()
        assertEquals(Color.RED, saved())
        activity = again.start().resume().get()
        editor = activity.findViewById(R.id.editText)
        select("שלום", 0, 4)
        tap(R.id.btnChangeTextColor)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Color.RED, editor.text.getSpans(0, 4, ForegroundColorSpan::class.java).single().foregroundColor)
    }

    @Test
    fun panelKeysWearTheSavedTheme() {
        // The theme is saved first and a new activity is then built, so that screen is created
        // with white already stored.
        SessionManager(activity).keyboardBackground = "white"
        val themed = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (id in listOf(R.id.button_row21, R.id.button_row22)) {
            val key = themed.findViewById<Button>(id)
            assertEquals(Color.BLACK, key.currentTextColor)
            // createdFromResId gives the drawable resource the key's background was inflated from.
            assertEquals(R.drawable.theme_white, shadowOf(key.background).createdFromResId)
        }
    }

    @Test
    fun textTypedWhileBoldIsOnIsBoldUntilItIsOff() {
        select("שלום ", 5, 5)
        tap(R.id.btnBold) // no selection: nothing is styled yet
        tap(R.id.button_3)
        // Turning bold off between the two taps ends the bold range, so only the first typed
        // letter, 5..6, is bold.
        tap(R.id.btnBold)
        tap(R.id.button_4)
        assertEquals("שלום קר", editor.text.toString())
        val bold = editor.text.getSpans(0, 7, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals(5, editor.text.getSpanStart(bold))
        assertEquals(6, editor.text.getSpanEnd(bold))
    }

    @Test
    fun fontSizeAndFontPopupsApplyToTheSelection() {
        select("שלום עולם", 5, 9)
        tap(R.id.btnChangeTextFontSize)
        // Setting progress calls the seek bar's change listener, which turns 30 into an
        // AbsoluteSizeSpan of 30 over the 5..9 selection.
        activity.popupWindow!!.contentView.findViewById<SeekBar>(R.id.seekBar).progress = 30
        val size = editor.text.getSpans(5, 9, AbsoluteSizeSpan::class.java).single()
        assertEquals(30, size.size)
        assertEquals(5, editor.text.getSpanStart(size))

        select("שלום עולם", 0, 4)
        tap(R.id.btnChangeTextFontStyles)
        // Clicking the Siam view in the popup must put a CustomTypefaceSpan over the selection,
        // ending at 4.
        activity.popupWindow!!.contentView.findViewById<View>(R.id.Siam).performClick()
        val font = editor.text.getSpans(0, 4, CustomTypefaceSpan::class.java).single()
        assertEquals(4, editor.text.getSpanEnd(font))
    }

    @Test
    fun shareStartsAChooserOrToastsWhenBlank() {
        shadowOf(activity).clickMenuItem(R.id.action_share)
        // With an empty editor, share shows a toast and starts nothing.
        assertEquals("Please Write Something", ShadowToast.getTextOfLatestToast())
        editor.setText("  שלום ")
        shadowOf(activity).clickMenuItem(R.id.action_share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is trimmed: the two leading spaces and the trailing one are gone.
        assertEquals("שלום", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun clearAsksThenClearsOrToastsWhenBlank() {
        tap(R.id.clear_img)
        assertEquals("Please write something!", ShadowToast.getTextOfLatestToast())
        editor.setText("שלום")
        tap(R.id.clear_img)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The text stays until the dialog's positive button is pressed.
        assertEquals("שלום", editor.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", editor.text.toString())
    }

    @Test
    fun translateOpensTranslatorWithTheStandInsTranslation() {
        val server = TranslationServer.start(0)
        val link = Constant.LINK
        try {
            Constant.LINK = "http://127.0.0.1:${server.port}/translate?"
            Constant.decodetext = ""
            editor.setText(" שלום ")
            tap(R.id.transalate_img)
            // Translate empties the editor and carries the trimmed word to Translator through the
            // intent it starts.
            assertEquals("", editor.text.toString())
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Translator::class.java.name, started.component!!.className)
            val translator = Robolectric.buildActivity(Translator::class.java, started).setup().get()
            val shown = translator.findViewById<TextView>(R.id.translate_txt)
            var waited = 0
            // The answer does not arrive within one idle, so the loop sleeps 25 ms and idles for
            // up to 800 rounds, about 20 seconds, until both the view and Constant.decodetext hold
            // the translation.
            while ((shown.text.toString() != "hello" || Constant.decodetext.isEmpty()) && waited++ < 800) {
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals("hello", Constant.decodetext)
            assertEquals("hello", shown.text.toString())
            assertEquals("שלום", translator.findViewById<TextView>(R.id.guj_edittext).text.toString())
        } finally {
            Constant.LINK = link
            server.stop()
        }
    }

    @Test
    fun failedTranslateRequestHandsOverAnEmptyTranslation() {
        val server = TranslationServer.start(0)
        val link = Constant.LINK
        try {
            Constant.LINK = "http://127.0.0.1:${server.port}/translate?"
            server.stop() // the service is unreachable: no answer, so no "sentences"
            // decodetext starts non-empty, so finding it empty afterwards shows that the failed
            // request cleared it.
            Constant.decodetext = "stale"
            val count = Constant.count
            editor.setText("שלום")
            tap(R.id.transalate_img)
            var waited = 0
            // A rise of one in Constant.count marks that the request has finished, even though it
            // failed.
            while (Constant.count == count && waited++ < 800) {
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(count + 1, Constant.count)
            assertEquals("", Constant.decodetext)
            // status ends true after the failed request; launch had reset it to false.
            assertTrue(Constant.status)
        } finally {
            Constant.LINK = link
        }
    }

    @Test
    fun drawerEntriesStartTheirScreensAndBackClosesFirst() {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Passing false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false)
        activity.onBackPressed()
        repeat(40) { // frames: the drawer slides shut
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            drawer.computeScroll()
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // The first back press only closes the drawer, and the activity keeps running.
        assertFalse(activity.isFinishing)
        tap(R.id.buttonEmoji)
        assertTrue(activity.popup!!.isShowing)
        activity.onBackPressed()
        // Back with the emoji popup open closes the popup, again without finishing the activity.
        assertFalse(activity.popup!!.isShowing)
        assertFalse(activity.isFinishing)

        val expected = listOf(
            R.id.defaultHebrew to AddKeyboard::class.java.name,
            R.id.translator to Translator::class.java.name,
            R.id.aboutus to AboutUS::class.java.name,
            R.id.setting to KeyboardSetting::class.java.name
        )
        for ((id, screen) in expected) {
            tap(id)
            // Each drawer entry starts one activity, which is checked by class name in the order
            // the activities were started.
            assertEquals(screen, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        tap(R.id.rate_us)
        // Rate us opens this package's store page through a market URI.
        assertEquals("market://details?id=com.teltator.hebrewkeyboard",
            shadowOf(activity).nextStartedActivity.dataString)
        tap(R.id.moreapp)
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun rateDialogShowsOnKeyPressUntilNoIsSaved() {
        // A key press while no answer is saved shows the rate dialog.
        activity.onKeyDown(KeyEvent.KEYCODE_A, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // getStatus stays false until a choice is saved.
        assertFalse(SaveSharedPreference.getStatus(activity))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SaveSharedPreference.getStatus(activity))
        assertTrue(activity.isFinishing) // "No" leaves through back; finish() without emoji popup
        val shown = ShadowDialog.getShownDialogs().size
        activity.onKeyDown(KeyEvent.KEYCODE_A, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A))
        // With the status saved, a second key press shows no new dialog, so the count of shown
        // dialogs stays the same.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }
}
