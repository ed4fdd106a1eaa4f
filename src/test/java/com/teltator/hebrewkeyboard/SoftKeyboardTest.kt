/*
 * Runs the SoftKeyboard input method service against a focused EditText under Robolectric and
 * checks typing, composing, suggestions, keyboard switching, theming and feedback. setUp builds a
 * plain activity that holds the field. Each test then calls start, which sets the field's input
 * type and has AppStart show the service's input view for it. Keys go straight to onKey or onText,
 * and the main looper is idled so posted work lands before assertions read the field, its
 * composing span, the laid-out suggestion bar or the current keyboard's key codes. Because start
 * replaces the service, every view helper reads from the last one started.
 */
package com.teltator.hebrewkeyboard

import android.app.Activity
import android.content.Context
import android.inputmethodservice.Keyboard
import android.media.AudioManager
import android.os.Looper
import android.os.Vibrator
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodSession
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltator.hebrewkeyboard.Keyboard.ImePreferences
import com.teltator.hebrewkeyboard.Keyboard.LatinKeyboardView
import com.teltator.hebrewkeyboard.Keyboard.SoftKeyboard
import com.teltator.hebrewkeyboard.Utils.SaveSharedPreferenceSound
import com.teltator.hebrewkeyboard.Utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioManager
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SoftKeyboardTest {

    private lateinit var field: EditText
    private lateinit var service: SoftKeyboard

    companion object {
        /** Builds the SoftKeyboard service and shows its input view for [field], as the system does. */
        fun startKeyboardOn(field: EditText): SoftKeyboard {
            // create runs only onCreate; showing the input view for the field is left to
            // AppStart.showInputView.
            val service = Robolectric.buildService(SoftKeyboard::class.java).create().get()
            AppStart.showInputView(service, field)
            return service
        }
    }

    @Before
    fun setUp() {
        // setup leaves the activity resumed so the field can hold focus.
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        field = EditText(controller.get())
        controller.get().setContentView(field)
        field.requestFocus()
        // Key events from the input method reach only a focused window.
        controller.windowFocusChanged(true)
    }

    /**
     * The type is set before the service starts, so the field reports it to the new service; a
     * test may call start twice to restart with other options.
     */
    private fun start(inputType: Int = InputType.TYPE_CLASS_TEXT) {
        field.inputType = inputType
        service = startKeyboardOn(field)
    }

    /**
     * The service's window is a dialog whose decor view holds the whole input view.
     */
    private fun inputView(): View = service.window.window!!.decorView

    private fun keyboardView(): LatinKeyboardView = inputView().findViewById(R.id.keyboard)

    /**
     * The first code of each key identifies it; a set ignores order and duplicates, so layouts
     * compare by content.
     */
    private fun codes(): Set<Int> = keyboardView().keyboard.keys.map { it.codes[0] }.toSet()

    @Suppress("DEPRECATION")
    private fun type(vararg codes: Int) {
        // keyCodes is null and the looper is idled once after the whole batch, so work posted by
        // any key has run before the caller asserts.
        for (code in codes) service.onKey(code, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each Char becomes its UTF-16 code; every Hebrew letter fits in one Char, so each letter is
     * one key press.
     */
    private fun type(text: String) = type(*text.map { it.code }.toIntArray())

    private fun composing(): String {
        val text = field.text
        // The composing region is the span BaseInputConnection marks in the editable; a start
        // below 0 means no span, reported as the empty string.
        val start = BaseInputConnection.getComposingSpanStart(text)
        return if (start < 0) "" else text.substring(start, BaseInputConnection.getComposingSpanEnd(text))
    }

    /** The words the suggestion bar shows, read from its laid-out rows. */
    private fun barRows(): List<TextView> {
        val bar = inputView().findViewById<RecyclerView>(R.id.recyclerviewsug)
        // RecyclerView creates its rows only during layout, so the input view is measured at
        // exactly 1080 wide and up to 1920 tall, then laid out at that size.
        inputView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        inputView().layout(0, 0, inputView().measuredWidth, inputView().measuredHeight)
        // childCount counts only laid-out rows, so a bar whose words overflow the measured height
        // yields fewer words.
        return (0 until bar.childCount).map { bar.getChildAt(it).findViewById<TextView>(R.id.textViewsuggetion) }
    }

    @Test
    fun hebrewLettersComposeAndTheBarListsDictionaryWords() {
        start()
        type("שלו")
        assertEquals("שלו", field.text.toString())
        assertEquals("שלו", composing())
        val words = barRows().map { it.text.toString() }
        assertTrue(words.toString(), words.containsAll(listOf("שלום", "שלוש", "שלושה")))
        // Every word in the bar must extend the typed prefix.
        assertTrue(words.toString(), words.all { it.startsWith("שלו") })
    }

    @Test
    fun tappingASuggestionCommitsThatWord() {
        start()
        type("שלו")
        // Clicking the row replaces the composing prefix with the whole word and ends the
        // composing span.
        barRows().first { it.text.toString() == "שלום" }.performClick()
        assertEquals("שלום", field.text.toString())
        assertEquals("", composing())
    }

    @Test
    fun spaceCommitsTheComposingWord() {
        start()
        type("אבא")
        // 32 is the space character.
        type(32)
        assertEquals("אבא ", field.text.toString())
        assertEquals("", composing())
    }

    @Test
    fun aWordOrAKeysTextCommittedBeforeOtherTextLeavesTheCursorRightAfterIt() {
        field.setText("אבא")
        field.setSelection(0)
        // Trace: the field holds אבא with the cursor at 0; typing שלו and space commits "שלו "
        // before it with the cursor at 4; onText inserts 12 there and the next letter lands after
        // it, giving "שלו 12באבא".
        start()
        type("שלו")
        type(32)
        assertEquals("שלו אבא", field.text.toString())
        service.onText("12")
        type("ב")
        assertEquals("שלו 12באבא", field.text.toString())
    }

    @Test
    fun aNewScreenWidthRebuildsTheKeyboardsForIt() {
        start()
        val narrow = keyboardView().keyboard.minWidth
        // +land switches the resource qualifiers to landscape, a wider screen; the service learns
        // of it only through onConfigurationChanged.
        RuntimeEnvironment.setQualifiers("+land")
        service.onConfigurationChanged(RuntimeEnvironment.getApplication().resources.configuration)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("$narrow -> ${keyboardView().keyboard.minWidth}", keyboardView().keyboard.minWidth > narrow)
    }

    @Test
    fun shiftEnglishAndSymbolKeysSwitchKeyboardsAndBack() {
        start()
        val hebrew = codes()
        assertTrue(hebrew.contains('ש'.code) && !hebrew.contains('1'.code))
        // The test expects -22 to add digits to the Hebrew layout, -11 to switch to English with
        // shift, -2 to switch to symbols without Hebrew letters, and each second press to restore
        // the exact Hebrew key set.
        type(-22)
        assertTrue(codes().containsAll(listOf('ש'.code, '1'.code)))
        type(-22)
        assertEquals(hebrew, codes())
        type(-11)
        assertTrue(codes().containsAll(listOf('q'.code, Keyboard.KEYCODE_SHIFT)))
        type(-11)
        assertEquals(hebrew, codes())
        type(-2)
        assertTrue(codes().containsAll(listOf('1'.code, '₪'.code)) && !codes().contains('ש'.code))
        type(-2)
        assertEquals(hebrew, codes())
    }

    @Test
    fun aNumberFieldGetsTheHebrewSymbolKeyboard() {
        start(InputType.TYPE_CLASS_NUMBER)
        assertTrue(codes().containsAll(listOf('1'.code, '₪'.code)) && !codes().contains('ש'.code))
        assertEquals(R.drawable.ic_keyboard_return_white, iconOf(10)) // themed for the default black
    }

    @Test
    fun backspaceDeletes() {
        start()
        type("שלו")
        type(Keyboard.KEYCODE_DELETE)
        assertEquals("של", field.text.toString())
        // Delete removes the last composing letter; then space commits של and a space, and two
        // deletes remove the space and the ל, leaving ש.
        type(32, Keyboard.KEYCODE_DELETE, Keyboard.KEYCODE_DELETE)
        assertEquals("ש", field.text.toString())
    }

    @Test
    fun theEmojiKeyOpensThePopupAndAPickReachesTheField() {
        start()
        type("שלו")
        type(500000)
        // The emoji key opens a PopupWindow, and the application shadow keeps the latest one
        // shown.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        fun press(description: String) {
            val found = ArrayList<View>()
            // Buttons are found by content description, the emoji itself or the word backspace;
            // idling lets the result reach the field.
            popup.contentView.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            found.first().performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        press("backspace")
        val smile = String(Character.toChars(0x1F600))
        press(smile)
        type("ם")
        // The popup backspace removed the composing ו, so the emoji follows של and the next letter
        // follows the emoji.
        assertEquals("של${smile}ם", field.text.toString())
    }

    @Test
    fun theSettingsKeyStartsImePreferences() {
        start()
        type(400000)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ImePreferences::class.java.name, started.component!!.className)
    }

    @Test
    fun blackThemeInflatesTheBlackLayoutWithWhiteIcons() {
        // The theme is saved before start, so the new service reads it.
        SessionManager(RuntimeEnvironment.getApplication()).keyboardBackground = "black"
        start()
        val res = RuntimeEnvironment.getApplication().resources
        // mKeyTextColor is a private field of the keyboard view, read by reflection.
        assertEquals(res.getColor(R.color.white), ReflectionHelpers.getField<Int>(keyboardView(), "mKeyTextColor"))
        assertEquals(res.getColor(R.color.input_black_color_bg), colorOf(keyboardView()))
        assertEquals(res.getColor(R.color.black_keyboard_bg_candidate), colorOf(inputView().findViewById(R.id.candidate_view_sug)))
        assertEquals(R.drawable.ic_keyboard_return_white, iconOf(10))
    }

    @Test
    fun photoThemeInflatesTheWhiteFontLayoutOverItsPhoto() {
        SessionManager(RuntimeEnvironment.getApplication()).keyboardBackground = "keyboard_bg2"
        start()
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals(res.getColor(R.color.white), ReflectionHelpers.getField<Int>(keyboardView(), "mKeyTextColor"))
        val root = keyboardView().parent as LinearLayout
        // createdFromResId gives the resource a drawable was loaded from, so the photo theme is
        // checked by drawable id rather than by pixels.
        assertEquals(R.drawable.keyboard_bg2, shadowOf(root.background).createdFromResId)
        assertEquals(R.drawable.ic_backspace_white, iconOf(Keyboard.KEYCODE_DELETE))
    }

    @Test
    @Config(shadows = [ClickRecorder::class])
    fun withSoundAndVibrateOnAKeyPressClicksAndVibrates() {
        val context = RuntimeEnvironment.getApplication()
        SaveSharedPreferenceSound.setSoundVibrate(context, true, true)
        start()
        type("א")
        // One press gives exactly one key-click effect and a 40 ms vibration.
        assertEquals(listOf(AudioManager.FX_KEY_CLICK), ClickRecorder.clicks)
        val vibrator = shadowOf(context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        assertTrue(vibrator.isVibrating)
        assertEquals(40L, vibrator.milliseconds)
    }

    @Test
    fun aPasswordFieldCommitsLettersAtOnceWithNoSuggestions() {
        start(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        type("שלו")
        assertEquals("שלו", field.text.toString())
        // In a password field letters are committed at once, so no composing span remains and the
        // bar has no rows.
        assertEquals("", composing())
        assertEquals(0, barRows().size)
    }

    @Test
    fun movingTheCursorAwayEndsTheWordAndTheNextLetterStartsANewOne() {
        start()
        type("שלו")
        field.setSelection(0)
        // What the system reports to the input method's session when the editor's cursor moves.
        val session = service.onCreateInputMethodSessionInterface() as InputMethodSession
        session.updateSelection(3, 3, 0, 0, 0, 3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("שלו", field.text.toString())
        assertEquals("", composing())
        // The letter starts a fresh composing word at the cursor, in front of the old text.
        type("א")
        assertEquals("אשלו", field.text.toString())
        assertEquals("א", composing())
    }

    @Test
    fun aGoFieldLabelsTheEnterKeyUnlessItAsksForNoEnterAction() {
        field.imeOptions = EditorInfo.IME_ACTION_GO
        start()
        assertEquals("Go", enterKey().label.toString())
        field.imeOptions = EditorInfo.IME_ACTION_GO or EditorInfo.IME_FLAG_NO_ENTER_ACTION
        start()
        assertEquals(null, enterKey().label)
    }

    @Test
    fun aPrefixWithNoDictionaryWordEmptiesTheBarAndKeepsComposing() {
        start()
        type("של")
        assertTrue(barRows().isNotEmpty())
        // No dictionary word begins with שלףף, so the bar empties while all four letters stay
        // composing.
        type("ףף")
        assertEquals(0, barRows().size)
        assertEquals("שלףף", composing())
    }

    @Test
    fun aDownwardSwipeOnTheKeysCommitsTheComposingWord() {
        start()
        type("אבא")
        // Lays the view out so the keyboard has a real width and height for the swipe coordinates.
        barRows()
        val view = keyboardView()
        val x = view.width / 2f
        var time = android.os.SystemClock.uptimeMillis()
        // A straight drag down the middle column from y 1 to the bottom edge in four 10 ms steps,
        // 40 ms in all; it must commit the word without adding any character.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 1f, 0))
        for (step in 1..4) view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10,
            MotionEvent.ACTION_MOVE, x, 1f + step * (view.height - 2) / 4f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x, view.height - 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("אבא", field.text.toString())
        assertEquals("", composing())
    }

    /**
     * The cast fails if the view's background is not a plain colour.
     */
    private fun colorOf(view: View): Int = (view.background as android.graphics.drawable.ColorDrawable).color

    /**
     * The enter key is the key whose first code is 10, the newline character.
     */
    private fun enterKey(): Keyboard.Key = keyboardView().keyboard.keys.first { it.codes[0] == 10 }

    private fun iconOf(code: Int): Int =
        shadowOf(keyboardView().keyboard.keys.first { it.codes[0] == code }.icon).createdFromResId

    /** Records the sound effects the keyboard asks AudioManager to play. */
    @Implements(AudioManager::class)
    class ClickRecorder : ShadowAudioManager() {
        /**
         * Every effect type passed in is appended to the shared list in call order.
         */
        @Implementation
        fun playSoundEffect(effectType: Int, volume: Float) {
            clicks.add(effectType)
        }

        companion object {
            val clicks = ArrayList<Int>()
        }
    }
}
