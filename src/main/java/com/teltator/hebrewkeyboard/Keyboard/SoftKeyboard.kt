/*
 * Runs a Hebrew/Latin soft keyboard as an Android input method service. onInitializeInterface
 * builds five LatinKeyboard layouts: Hebrew, Hebrew shifted, Latin qwerty, Latin symbols and
 * Hebrew symbols. onStartInput then picks one for the editor's input type, and onStartInputView
 * inflates a themed view named by sessionManager.keyboardBackground and installs that keyboard
 * through setLatinKeyboard, which also re-themes the key icons. Key presses reach onKey, which
 * either switches layouts or sends text through mComposing, the shared composing buffer. Every
 * change to mComposing calls updateCandidates, which refreshes a horizontal suggestion list from
 * Constant.name_ArrayList and queries an English spell-checker session.
 */
package com.teltator.hebrewkeyboard.Keyboard

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.media.MediaPlayer
import android.os.IBinder
import android.provider.Settings
import android.text.InputType
import android.text.method.MetaKeyKeyListener
import android.util.Log
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodSubtype
import android.view.textservice.SentenceSuggestionsInfo
import android.view.textservice.SpellCheckerSession
import android.view.textservice.SuggestionsInfo
import android.view.textservice.TextInfo
import android.view.textservice.TextServicesManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teltator.hebrewkeyboard.Adapter.SggestListAdapter
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.Constant
import com.teltator.hebrewkeyboard.Utils.Helper
import com.teltator.hebrewkeyboard.Utils.SaveSharedPreferenceSound
import com.teltator.hebrewkeyboard.Utils.SessionManager
import com.teltator.hebrewkeyboard.database.Databasehelper

import github.ankushsachdeva.emojicon.EmojiconGridView
import github.ankushsachdeva.emojicon.EmojiconsPopup

import java.util.Locale

class SoftKeyboard : InputMethodService(), KeyboardView.OnKeyboardActionListener, SpellCheckerSession.SpellCheckerSessionListener {

    /**
     * The KeyboardView inside inputViewAdds. It is replaced each time onStartInputView re-inflates
     * the view, and many methods dereference it with !! on the assumption that it exists.
     */
    private var mInputView: KeyboardView? = null
    private var mCandidateView: CandidateView? = null
    /**
     * Editor-supplied completions, kept only while mCompletionOn is true. pickSuggestionManually
     * indexes into them.
     */
    private var mCompletions: Array<CompletionInfo>? = null
    private var mQwertyKeyboard: LatinKeyboard? = null
    /**
     * The layouts are compared by reference (===) throughout onKey and setTheme, so each one must
     * stay a single instance between rebuilds.
     */
    private var mQwertyKeyboardHebrew: LatinKeyboard? = null
    private var mQwertyKeyboardHebrew_shift: LatinKeyboard? = null
    private var mSymbolsKeyboard_hebrew: LatinKeyboard? = null
    private var mSymbolsKeyboard: LatinKeyboard? = null
    /**
     * The layout chosen by onStartInput for the current editor, which onStartInputView then
     * installs. onFinishInput resets it to the Latin qwerty layout.
     */
    private var mCurKeyboard: LatinKeyboard? = null
    private var mInputMethodManager: InputMethodManager? = null
    private var mUseSystemDefault: Boolean = false
    internal lateinit var sessionManager: SessionManager
    internal lateinit var popup: EmojiconsPopup
    /**
     * The maxWidth from the last layout rebuild, used by onInitializeInterface to skip rebuilding
     * when the width is unchanged.
     */
    private var mLastDisplayWidth: Int = 0
    /**
     * Flipped on every shift press by checkToggleCapsLock. While true, updateShiftKeyState and
     * handleShift keep the view shifted.
     */
    private var mCapsLock: Boolean = false
    private var mCapsLockChange: Boolean = false
    private var mCapsLockChangePortuguese: Boolean = false
    private var mLastShiftTime: Long = 0
    /**
     * Hardware meta-key state carried between key events by the MetaKeyKeyListener helpers in
     * translateKeyDown and onKeyUp.
     */
    private var mMetaState: Long = 0
    internal var inputViewAdds: LinearLayout? = null
    /**
     * Characters loaded from R.string.word_separators. Any key code whose character appears here
     * commits the composing word before it is sent.
     */
    private var wordSeparators: String? = null
    internal var tsm: TextServicesManager? = null
    /**
     * The last code passed to onKey. sendKey reads it in its fallback branch rather than its own
     * parameter.
     */
    private var primaryCode: Int = 0
    /**
     * The uncommitted word shown as composing text in the editor. It is cleared on input start and
     * finish, on commit, and when the cursor leaves the composing region.
     */
    private val mComposing = StringBuilder()
    private var mPredictionOn: Boolean = false
    private var mCompletionOn: Boolean = false
    /**
     * The list last handed to setSuggestions. Suggestion taps index into it, and it can be the
     * same object as Constant.name_ArrayList.
     */
    private var mSuggestions: List<String>? = null
    internal lateinit var suggestionRecyclerView: RecyclerView
    lateinit var HorizontalLayout: LinearLayoutManager
    lateinit var wordBar: View
    /**
     * Spell-checker session opened in onCreate for English. Its results arrive asynchronously in
     * onGetSentenceSuggestions.
     */
    private var mScs: SpellCheckerSession? = null
    internal lateinit var mp: MediaPlayer
    internal var coont: Int = 0
    internal var keyboard_Guj_Eng = true
    internal lateinit var databasehelper: Databasehelper

    /**
     * The window token of the IME dialog, or null when the window or its inner window is not yet
     * created. InputMethodManager calls use it to identify this IME.
     */
    private val token: IBinder?
        get() {
            val dialog = window ?: return null
            val window = dialog.window ?: return null
            return window.attributes.token
        }


    override fun onCreate() {
        super.onCreate()
        try {
            // Every setup step shares one try block, so a failure partway leaves later fields
            // unset, for example wordSeparators, which isWordSeparator later dereferences with !!.
            mInputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            sessionManager = SessionManager(applicationContext)
            wordSeparators = resources.getString(R.string.word_separators)
            databasehelper = Databasehelper(this)

            tsm = getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE) as TextServicesManager
            // The last argument makes the session use the given English locale instead of the
            // user's spell-checker language.
            mScs = tsm!!.newSpellCheckerSession(null, Locale.ENGLISH, this, true)
            // The result is stored globally so other code can tell whether this service is the
            // system default IME.
            Constant.keyboarset = KeyboardIsSet()
            Log.d("Hindi : setkeyboard", "" + Constant.keyboarset)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Closing the spell-checker session releases its binding to the text service before the
        // service is destroyed.
        mScs?.close()
        super.onDestroy()
    }


    /**
     * Compares this service's component with the DEFAULT_INPUT_METHOD secure setting. Any
     * exception, such as one from a missing or unparsable setting, yields false.
     */
    fun KeyboardIsSet(): Boolean {

        try {
            val defaultInputMethod = Settings.Secure.getString(applicationContext.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD)
            return ComponentName(applicationContext, SoftKeyboard::class.java) == ComponentName.unflattenFromString(defaultInputMethod)
        } catch (e: Exception) {
            return false
        }

    }

    fun onKeyboardClose() {
        if (popup.isShowing)
            popup.dismiss()
    }

    /**
     * The layouts are rebuilt only on the first call, when both keyboards are still null, or when
     * maxWidth has changed. A repeat call at the same width returns early and keeps the existing
     * instances.
     */
    override fun onInitializeInterface() {
        if (mQwertyKeyboard != null) {
            val displayWidth = maxWidth
            if (displayWidth == mLastDisplayWidth) return
            mLastDisplayWidth = displayWidth
        } else if (mQwertyKeyboardHebrew != null) {
            val displayWidth = maxWidth
            if (displayWidth == mLastDisplayWidth) return
            mLastDisplayWidth = displayWidth
        }

        // The layouts are created here rather than in onCreateInputView because their key sizes
        // depend on the display width at this point.
        mQwertyKeyboardHebrew = LatinKeyboard(this, R.xml.hebrewkey)
        mQwertyKeyboardHebrew_shift = LatinKeyboard(this, R.xml.hebrew_shift)

        mQwertyKeyboard = LatinKeyboard(this, R.xml.qwerty)
        mSymbolsKeyboard = LatinKeyboard(this, R.xml.symbols)
        mSymbolsKeyboard_hebrew = LatinKeyboard(this, R.xml.hebrew_symbole)
    }

    /**
     * Picks a layout resource from the theme string stored in sessionManager. Any unrecognised
     * value falls through to input_white_font_images. The suggestion bar must be wired up before
     * any setTheme call, because setTheme writes to its lateinit views.
     */
    override fun onCreateInputView(): View {
        val inflater = layoutInflater
        if (sessionManager.keyboardBackground == "white") {
            Log.d("hindi", "white layout")
            inputViewAdds = inflater.inflate(
                    R.layout.input_white_color, null) as LinearLayout
        } else if (sessionManager.keyboardBackground == "black") {
            Log.d("hindi", "black layout")
            inputViewAdds = inflater.inflate(
                    R.layout.input_black_color, null) as LinearLayout
        } else if (sessionManager.keyboardBackground == "wild_watermelon") {
            inputViewAdds = inflater.inflate(
                    R.layout.input_wild_watermelon, null) as LinearLayout
        } else if (sessionManager.keyboardBackground == "west_side") {
            inputViewAdds = inflater.inflate(
                    R.layout.input_westside, null) as LinearLayout
        } else if (sessionManager.keyboardBackground == "purple_heart") {
            inputViewAdds = inflater.inflate(
                    R.layout.input_purple_heart, null) as LinearLayout

        } else if (sessionManager.keyboardBackground == "malachite_font") {
            inputViewAdds = inflater.inflate(
                    R.layout.input_malachite_font, null) as LinearLayout
        } else if (sessionManager.keyboardBackground == "malachite") {
            inputViewAdds = inflater.inflate(
                    R.layout.input_malachite, null) as LinearLayout

        } else if (sessionManager.keyboardBackground == "lipstick") {
            inputViewAdds = inflater.inflate(
                    R.layout.input_lipstick, null) as LinearLayout

        } else if (sessionManager.keyboardBackground == "coral_red") {
            inputViewAdds = inflater.inflate(
                    R.layout.input_coralred, null) as LinearLayout

        } else if (sessionManager.keyboardBackground == "back_westside") {
            inputViewAdds = inflater.inflate(
                    R.layout.input_black_westside, null) as LinearLayout

        } else if (sessionManager.keyboardBackground == "caribbean_green") {
            inputViewAdds = inflater.inflate(
                    R.layout.input_caribbean_green, null) as LinearLayout
        } else if (sessionManager.keyboardBackground == "keyboard_bg1" || sessionManager.keyboardBackground == "keyboard_bg3" ||
                sessionManager.keyboardBackground == "keyboard_bg7" || sessionManager.keyboardBackground == "keyboard_bg8" ||
                sessionManager.keyboardBackground == "keyboard_bg9" || sessionManager.keyboardBackground == "keyboard_bg11") {
            Log.d("hindi", "all black layout")
            inputViewAdds = inflater.inflate(
                    R.layout.input_black_font_images, null) as LinearLayout
        } else {
            Log.d("hindi", "else layout")
            inputViewAdds = inflater.inflate(
                    R.layout.input_white_font_images, null) as LinearLayout
        }

        // candidateViewReflact looks views up inside the just-inflated inputViewAdds, so it cannot
        // run before inflation.
        candidateViewReflact()
        clearSuggestion()


        mInputView = inputViewAdds!!.findViewById(R.id.keyboard)
        mInputView!!.isPreviewEnabled = true
        mInputView!!.setOnKeyboardActionListener(this)
        // The Hebrew layout is the default. onStartInputView later replaces it with mCurKeyboard.
        mInputView!!.keyboard = mQwertyKeyboardHebrew
        // This popup only gives the lateinit field a value so that closeEmoticons and
        // onKeyboardClose can use it. The emoji key builds a fresh one on each press.
        popup = EmojiconsPopup(inputViewAdds, applicationContext)
        return inputViewAdds as View
    }

    fun clearSuggestion() {
        // Empties the shared suggestion list in place, which also empties mSuggestions when that
        // field refers to the same list.
        Constant.name_ArrayList.clear()
    }


    internal lateinit var candidate_view_sug: LinearLayout
    internal lateinit var settingApp: ImageView
    internal lateinit var SuggestionListAdapter: SggestListAdapter


    /**
     * Binds the suggestion strip's container, its horizontally scrolling RecyclerView and the
     * settings icon from the current inputViewAdds. The settings icon opens ImePreferences.
     */
    fun candidateViewReflact() {
        candidate_view_sug = inputViewAdds!!.findViewById(R.id.candidate_view_sug)
        suggestionRecyclerView = inputViewAdds!!.findViewById(R.id.recyclerviewsug)
        HorizontalLayout = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        suggestionRecyclerView.layoutManager = HorizontalLayout
        settingApp = inputViewAdds!!.findViewById(R.id.imagesetting)
        settingApp.setOnClickListener { view ->
            val intent = Intent(applicationContext, ImePreferences::class.java)
            Helper.fromKeyboardSetting = true
            // FLAG_ACTIVITY_NEW_TASK is required because a Service, not an Activity, starts the
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }


    /**
     * Installs a layout and re-themes its icons. The language-switch key is shown only when the
     * system says switching to another IME is possible. Any exception is printed and swallowed, so
     * a null layout leaves the current keyboard in place.
     */
    private fun setLatinKeyboard(nextKeyboard: LatinKeyboard?) {
        try {
            val shouldSupportLanguageSwitchKey = mInputMethodManager!!.shouldOfferSwitchingToNextInputMethod(token)
            nextKeyboard!!.setLanguageSwitchKeyVisibility(shouldSupportLanguageSwitchKey)
            mInputView!!.keyboard = nextKeyboard
            setTheme()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Works in two passes. First it colours the suggestion bar, or makes it transparent for the
     * image backgrounds keyboard_bg1 to keyboard_bg12 and picks a dark or light settings icon.
     * Then it walks the active layout's keys and gives function keys dark or light icons depending
     * on whether the theme is in Constant.bgBlackIcon or Constant.bgWhiteIcon. A theme in neither
     * set keeps the icons from the layout XML.
     */
    fun setTheme() {

        if (sessionManager.keyboardBackground == "white") {
            setKeyBackground(resources.getColor(R.color.bg))
        } else if (sessionManager.keyboardBackground == "black") {
            setKeyBackground(resources.getColor(R.color.black_keyboard_bg_candidate))
        } else if (sessionManager.keyboardBackground == "wild_watermelon") {
            setKeyBackground(resources.getColor(R.color.WildWatermelon))
        } else if (sessionManager.keyboardBackground == "west_side") {
            setKeyBackground(resources.getColor(R.color.West_Side_key_special_bg))
        } else if (sessionManager.keyboardBackground == "purple_heart") {
            setKeyBackground(resources.getColor(R.color.Purple_Heart_key_special_bg))
        } else if (sessionManager.keyboardBackground == "malachite") {
            setKeyBackground(resources.getColor(R.color.Malachite))
        } else if (sessionManager.keyboardBackground == "malachite_font") {
            setKeyBackground(resources.getColor(R.color.malachite_key_special_bg))
        } else if (sessionManager.keyboardBackground == "lipstick") {
            setKeyBackground(resources.getColor(R.color.Lipstick_key_special_bg))
        } else if (sessionManager.keyboardBackground == "coral_red") {
            setKeyBackground(resources.getColor(R.color.coral_red_key_special_bg))
        } else if (sessionManager.keyboardBackground == "back_westside") {
            setKeyBackground(resources.getColor(R.color.West_Side_key_special_bg_black))
        } else if (sessionManager.keyboardBackground == "caribbean_green") {
            setKeyBackground(resources.getColor(R.color.Caribbean_Green_special_bg))
        } else if (sessionManager.keyboardBackground == "keyboard_bg1" || sessionManager.keyboardBackground == "keyboard_bg3" ||
                sessionManager.keyboardBackground == "keyboard_bg7" || sessionManager.keyboardBackground == "keyboard_bg8" ||
                sessionManager.keyboardBackground == "keyboard_bg9" || sessionManager.keyboardBackground == "keyboard_bg11") {
            candidate_view_sug.setBackgroundColor(resources.getColor(R.color.transparent))
            settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_black)
        } else if (sessionManager.keyboardBackground == "keyboard_bg2" || sessionManager.keyboardBackground == "keyboard_bg4" ||
                sessionManager.keyboardBackground == "keyboard_bg5" || sessionManager.keyboardBackground == "keyboard_bg6" ||
                sessionManager.keyboardBackground == "keyboard_bg10" || sessionManager.keyboardBackground == "keyboard_bg12") {
            candidate_view_sug.setBackgroundColor(resources.getColor(R.color.transparent))
            settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_white)
        }


        for (key in mInputView!!.keyboard.keys) {
            if (Constant.bgBlackIcon.contains(sessionManager.keyboardBackground)) {
                settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_black)
                // Code 10 is the newline character, which the layouts use for the enter key. Code
                // 32 further down is space.
                if (key.codes[0] == 10) {
                    key.icon = resources.getDrawable(R.drawable.ic_keyboard_return)
                }
                // The Hebrew shift key uses code -22. The outline arrow marks the unshifted Hebrew
                // layout and the solid arrow marks the shifted one. On any other layout the icon
                // is left unchanged.
                if (key.codes[0] == -22) {

                    val mInputView_keyboard = mInputView!!.keyboard
                    if (mInputView_keyboard === mQwertyKeyboardHebrew) {
                        key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold_outline)
                    }
                    if (mInputView_keyboard === mQwertyKeyboardHebrew_shift) {
                        key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold)
                    }


                }
                if (key.codes[0] == 32) {
                    key.icon = resources.getDrawable(R.drawable.ic_keyboard_space)
                }

                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    key.icon = resources.getDrawable(R.drawable.ic_backspace)

                }
                if (key.codes[0] == 400000) {
                    key.icon = resources.getDrawable(R.drawable.ic_setting_black)
                }
                if (key.codes[0] == 500000) {
                    key.icon = resources.getDrawable(R.drawable.ic_emoticon_outline)

                }
                if (key.codes[0] == -101) {
                    key.icon = resources.getDrawable(R.drawable.ic_web)

                }

            } else if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground)) {
                settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_white)
                if (key.codes[0] == 10) {
                    key.icon = resources.getDrawable(R.drawable.ic_keyboard_return_white)
                }
                if (key.codes[0] == -22) {
                    val mInputView_keyboard = mInputView!!.keyboard
                    if (mInputView_keyboard === mQwertyKeyboardHebrew) {
                        key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold_outline_white)

                    }
                    if (mInputView_keyboard === mQwertyKeyboardHebrew_shift) {
                        key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold_white)
                    }
                }
                if (key.codes[0] == 32) {
                    key.icon = resources.getDrawable(R.drawable.ic_keyboard_space_white)
                }
                // The hide-keyboard icon is set only in the light-icon branch. Dark-icon themes
                // keep the icon from the layout XML for this key.
                if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
                    key.icon = resources.getDrawable(R.drawable.ic_keyboard_hide_white_24dp)

                }
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    key.icon = resources.getDrawable(R.drawable.ic_backspace_white)

                }
                if (key.codes[0] == 400000) {
                    key.icon = resources.getDrawable(R.drawable.ic_setting_white)
                }
                if (key.codes[0] == 500000) {
                    key.icon = resources.getDrawable(R.drawable.ic_emoticon_outline_white)

                }
                if (key.codes[0] == -101) {
                    key.icon = resources.getDrawable(R.drawable.ic_web_white)

                }
            }
        }


    }

    private fun setKeyBackground(color: Int) {
        candidate_view_sug.setBackgroundColor(color)
    }

    lateinit var mainLayout: LayoutInflater

    /**
     * Builds a CandidateView inside the wordbar layout and keeps it in mCandidateView, which
     * setSuggestions checks before attaching its adapter. Returning null means the service
     * installs no separate candidates view.
     */
    override fun onCreateCandidatesView(): View? {
        mainLayout = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        wordBar = mainLayout.inflate(R.layout.wordbar, null)
        val candidatesCon = wordBar.findViewById<LinearLayout>(R.id.wordsLayout)
        mCandidateView = CandidateView(this)
        mCandidateView!!.setService(this)
        setCandidatesViewShown(true)
        candidatesCon.layoutParams = LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
        mCandidateView!!.layoutParams = LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT)
        candidatesCon.addView(mCandidateView)

        return null
    }

    /**
     * Resets composing state and picks a layout from the editor's input class. Numbers, dates and
     * phone fields get Hebrew symbols. Text fields get the Hebrew layout with prediction, unless
     * they are password, email, URI, filter or auto-complete fields. Everything else gets Latin
     * qwerty. For example, TYPE_CLASS_TEXT with the password variation selects Hebrew with
     * mPredictionOn false, so handleCharacter commits each letter directly and no suggestions
     * appear.
     */
    override fun onStartInput(attribute: EditorInfo, restarting: Boolean) {
        super.onStartInput(attribute, restarting)
        mComposing.setLength(0)
        updateCandidates()
        if (!restarting) {
            // Meta state survives a restart of the same field but is cleared for a new field.
            mMetaState = 0
        }

        mPredictionOn = false
        mCompletionOn = false
        mCompletions = null
        when (attribute.inputType and InputType.TYPE_MASK_CLASS) {
            InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_DATETIME -> mCurKeyboard = mSymbolsKeyboard_hebrew
            InputType.TYPE_CLASS_PHONE -> mCurKeyboard = mSymbolsKeyboard_hebrew
            InputType.TYPE_CLASS_TEXT -> {
                mCurKeyboard = mQwertyKeyboardHebrew
                mPredictionOn = true
                val variation = attribute.inputType and InputType.TYPE_MASK_VARIATION
                if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    mPredictionOn = false
                }

                if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || variation == InputType.TYPE_TEXT_VARIATION_URI || variation == InputType.TYPE_TEXT_VARIATION_FILTER) {
                    mPredictionOn = false
                }

                if (attribute.inputType and InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE != 0) {
                    mPredictionOn = false
                    // Editor completions are shown only in fullscreen mode, where the app's own
                    // completion UI is hidden.
                    mCompletionOn = isFullscreenMode
                }
                // updateShiftKeyState acts only when the view currently shows the Latin qwerty
                // layout, so here it depends on the layout left over from the previous field.
                updateShiftKeyState(attribute)
            }
            else -> {
                mCurKeyboard = mQwertyKeyboard
                updateShiftKeyState(attribute)
            }
        }

        // Lets the layout adapt its enter key to the editor's IME action. The call throws if
        // onInitializeInterface has not built the layouts.
        mCurKeyboard!!.setImeOptions(resources, attribute.imeOptions)
    }

    override fun onFinishInput() {
        super.onFinishInput()
        mComposing.setLength(0)
        updateCandidates()
        setCandidatesViewShown(false)
        // The next field starts from Latin qwerty unless onStartInput chooses otherwise.
        mCurKeyboard = mQwertyKeyboard
        if (mInputView != null) {
            mInputView!!.closing()
        }

    }

    /**
     * Inflates a fresh themed view on every input start, so a theme change takes effect the next
     * time a field gains focus. The preview bubble follows the sessionManager.popup setting.
     */
    override fun onStartInputView(attribute: EditorInfo, restarting: Boolean) {
        super.onStartInputView(attribute, restarting)
        setInputView(onCreateInputView())
        closeEmoticons()
        Log.d("pardip", "    onStartInputView")
        Log.d("pardip", " onStartInputView=> " + mInputView!!.keyboard.isShifted)
        setTheme()
        if (sessionManager.popup)
            mInputView!!.isPreviewEnabled = true
        else
            mInputView!!.isPreviewEnabled = false

        val keyboardBg = sessionManager.keyboardBackground
        Log.d("pardip keyboardBg", "" + keyboardBg)

        // Themes outside Constant.bgImagesColors are looked up as resources named after the theme
        // string. getIdentifier returns 0 when no resource matches, and setBackgroundResource(0)
        // removes the background.
        if (!Constant.bgImagesColors.contains(sessionManager.keyboardBackground)) {
            mInputView!!.setBackgroundResource(resources.getIdentifier(keyboardBg, "ColorDrawable", packageName))
            inputViewAdds!!.setBackgroundResource(resources.getIdentifier(keyboardBg, "drawable", packageName))
        }

        // The keyboard chosen in onStartInput replaces the Hebrew default set in
        // onCreateInputView, with its switch key set and its icons themed.
        setLatinKeyboard(mCurKeyboard)
        // closing() dismisses any key preview or popup keyboard still open from the previous
        // layout.
        mInputView!!.closing()
    }

    /**
     * Depends on onCreateInputView having set popup. Accessing an uninitialised lateinit property
     * throws before the null check is reached.
     */
    fun closeEmoticons() {
        if (popup != null)
            popup.dismiss()
    }

    /**
     * Drops the composing word when the cursor or selection moves off the end of the composing
     * region. For example, with composing text ending at 10 and a tap at 4, newSelStart is 4, not
     * 10, so the buffer is cleared and finishComposingText leaves the word in place as plain text.
     */
    override fun onUpdateSelection(oldSelStart: Int, oldSelEnd: Int, newSelStart: Int, newSelEnd: Int, candidatesStart: Int, candidatesEnd: Int) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd)
        if (mComposing.length > 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)) {
            mComposing.setLength(0)
            updateCandidates()
            val ic = currentInputConnection
            if (ic != null) {
                ic.finishComposingText()
            }
        }
    }

    /**
     * Converts the editor's completions to strings for the suggestion bar, skipping null entries.
     * It acts only when mCompletionOn was set in onStartInput.
     */
    override fun onDisplayCompletions(completions: Array<CompletionInfo>) {
        if (mCompletionOn) {
            mCompletions = completions
            val stringList = ArrayList<String>()

            Log.d("Keyboard : stringList", "" + stringList)

            for (ci in completions) {
                Log.d("Keyboard : completions", "" + completions)
                if (ci != null) stringList.add(ci.text.toString())
            }
            setSuggestions(stringList, true, true)
        }
    }

    /**
     * Turns a hardware key into a character using the tracked meta state, and returns false when
     * there is no character or no connection. A combining-accent result has its flag masked off.
     * If the last composing character combines with the new one through getDeadChar, that
     * character is removed and the composed one is passed to onKey instead.
     */
    private fun translateKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        mMetaState = MetaKeyKeyListener.handleKeyDown(mMetaState, keyCode, event)
        var c = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(mMetaState))
        mMetaState = MetaKeyKeyListener.adjustMetaAfterKeypress(mMetaState)
        val ic = currentInputConnection
        if (c == 0 || ic == null) {
            return false
        }

        if (c and KeyCharacterMap.COMBINING_ACCENT != 0) {
            c = c and KeyCharacterMap.COMBINING_ACCENT_MASK
        }

        if (mComposing.length > 0) {
            val accent = mComposing[mComposing.length - 1].code
            val composed = KeyEvent.getDeadChar(accent, c)
            if (composed != 0) {
                c = composed
                mComposing.setLength(mComposing.length - 1)
            }
        }

        onKey(c, null)

        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // handleBack lets the KeyboardView close its own popup first. Only when nothing was
            // closed does the event fall through to the service.
            KeyEvent.KEYCODE_BACK -> if (event.repeatCount == 0 && mInputView != null) {
                if (mInputView!!.handleBack()) {
                    return true
                }
            }

            // A hardware delete is intercepted only while a word is composing, so it shortens the
            // word as the soft backspace does. Otherwise the editor handles it.
            KeyEvent.KEYCODE_DEL -> if (mComposing.length > 0) {
                onKey(Keyboard.KEYCODE_DELETE, null)
                return true
            }

            // Returning false leaves hardware enter entirely to the editor.
            KeyEvent.KEYCODE_ENTER -> return false
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Key-up meta tracking runs only in prediction mode, matching fields where composing is
        // active.
        if (PROCESS_HARD_KEYS) {
            if (mPredictionOn) {
                mMetaState = MetaKeyKeyListener.handleKeyUp(mMetaState, keyCode, event)
            }
        }

        return super.onKeyUp(keyCode, event)
    }

    /**
     * Commits the composing word with the cursor placed after it, then empties the buffer. The
     * following updateCandidates clears the suggestion bar.
     */
    private fun commitTyped(inputConnection: InputConnection) {
        if (mComposing.length > 0) {
            inputConnection.commitText(mComposing, 1)
            mComposing.setLength(0)
            updateCandidates()
        }
    }

    /**
     * Sets the Latin qwerty layout's shift from the editor's cursor caps mode, or keeps it on
     * while mCapsLock is set. The Hebrew layouts have their own shift key (-22) and are never
     * changed here.
     */
    private fun updateShiftKeyState(attr: EditorInfo?) {
        if (attr != null && mInputView != null && mQwertyKeyboard === mInputView!!.keyboard) {
            var caps = 0
            val ei = currentInputEditorInfo
            if (ei != null && ei.inputType != InputType.TYPE_NULL) {
                // getCursorCapsMode is non-zero when the editor's cap flags ask for a capital at
                // the cursor, such as at a sentence start in a CAP_SENTENCES field.
                caps = currentInputConnection.getCursorCapsMode(attr.inputType)
            }
            mInputView!!.isShifted = mCapsLock || caps != 0
        }
    }

    private fun isAlphabet(code: Int): Boolean {
        return Character.isLetter(code)
    }

    /**
     * Sends a full press and release pair so the editor sees a complete key stroke.
     */
    private fun keyDownUp(keyEventCode: Int) {
        currentInputConnection.sendKeyEvent(
                KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode))

        currentInputConnection.sendKeyEvent(
                KeyEvent(KeyEvent.ACTION_UP, keyEventCode))
    }

    /**
     * Newline, carriage return and the codes equal to KEYCODE_ENTER or KEYCODE_SEARCH become an
     * enter key event. Digit characters are mapped to key codes, so '7' (55) becomes 55 - 48 +
     * KEYCODE_0 (7) = 14, which is KEYCODE_7. Anything else commits the character in the
     * primaryCode field, so a space (32) commits " ".
     */
    private fun sendKey(keyCode: Int) {
        val ic = currentInputConnection
        when (keyCode) {
            '\n'.code, '\r'.code, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_SEARCH -> keyDownUp(KeyEvent.KEYCODE_ENTER)

            in '0'.code..'9'.code -> keyDownUp(keyCode - '0'.code + KeyEvent.KEYCODE_0)
            else -> ic.commitText(String(Character.toChars(primaryCode)), 1)
        }
    }

    @Deprecated(message = "Deprecated in Java")
    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        try {

            // Click sound and vibration run before dispatch, so every key, including layout
            // switches, gives feedback.
            val sound = SaveSharedPreferenceSound.getSound(this)
            val vibret = SaveSharedPreferenceSound.getVibret(this)
            if (sound)
                Constant.playClick(applicationContext)
            if (vibret) {
                Constant.setVibrate(applicationContext)
            }

            // Stored before dispatch because sendKey reads the field rather than its argument.
            this.primaryCode = primaryCode

            // The separator check runs first, so any code whose character is in wordSeparators is
            // sent as text even if it also matches a special code below.
            if (isWordSeparator(primaryCode)) {
                if (mComposing.length > 0) {
                    commitTyped(currentInputConnection)
                }
                sendKey(primaryCode)
                updateShiftKeyState(currentInputEditorInfo)
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                handleBackspace()
            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                handleShift()
            } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                handleClose()
                return
            } else if (primaryCode == -22) {
                val inputkeyboard = mInputView!!.keyboard
                if (inputkeyboard === mQwertyKeyboardHebrew) {
                    setLatinKeyboard(mQwertyKeyboardHebrew_shift)

                } else if (inputkeyboard === mQwertyKeyboardHebrew_shift) {
                    setLatinKeyboard(mQwertyKeyboardHebrew)
                }
                return

            } else if (primaryCode == -11) { // Keyboard type
                val current = mInputView!!.keyboard
                if (current === mQwertyKeyboardHebrew) {
                    setLatinKeyboard(mQwertyKeyboard)

                } else if (current === mQwertyKeyboard) {
                    setLatinKeyboard(mQwertyKeyboardHebrew)

                } else if (current === mSymbolsKeyboard) {
                    setLatinKeyboard(mQwertyKeyboardHebrew)
                } else if (current === mSymbolsKeyboard_hebrew) {
                    setLatinKeyboard(mQwertyKeyboardHebrew)
                } else if (current === mQwertyKeyboardHebrew_shift) {
                    setLatinKeyboard(mQwertyKeyboard)
                }
                return

            } else if (primaryCode == -101) {

                handleLanguageSwitch()
                return

            } else if (primaryCode == -100) {

            } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) { // #!
                if (mInputView != null) {
                    val current = mInputView!!.keyboard

                    if (current === mQwertyKeyboard) {
                        setLatinKeyboard(mSymbolsKeyboard)
                        return
                    } else if (current === mSymbolsKeyboard) {
                        setLatinKeyboard(mQwertyKeyboard)
                        return
                    } else if (current === mSymbolsKeyboard_hebrew) {
                        setLatinKeyboard(mQwertyKeyboardHebrew)
                        return
                    } else if (current === mQwertyKeyboardHebrew) {
                        setLatinKeyboard(mSymbolsKeyboard_hebrew)
                        return
                    } else if (current === mQwertyKeyboardHebrew_shift) {
                        setLatinKeyboard(mSymbolsKeyboard_hebrew)
                        return
                    }

                } else {
                    handleCharacter(primaryCode, keyCodes)
                }
            } else if (primaryCode == 500000) {

                // A new popup anchored to mInputView is built on every press and replaces the one
                // made in onCreateInputView. The composing word is committed first, so picks and
                // the popup's backspace act on committed text. Null emoji picks are ignored.
                commitTyped(currentInputConnection)
                popup = EmojiconsPopup(mInputView, this)
                popup.setSizeForSoftKeyboard()
                popup.showAtBottom()
                popup.setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener { emojicon ->
                    if (emojicon == null) {
                        return@OnEmojiconClickedListener
                    }
                    currentInputConnection.commitText(emojicon.emoji, 1)
                })
                popup.setOnEmojiconBackspaceClickedListener(object : EmojiconsPopup.OnEmojiconBackspaceClickedListener {
                    override fun onEmojiconBackspaceClicked(v: View) {
                        // A synthetic delete press flagged as coming from a soft keyboard, so the
                        // editor deletes one character before the cursor.
                        val event = KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE)
                        this@SoftKeyboard.currentInputConnection.sendKeyEvent(event)
                    }
                })

                // When the emoji popup reports that the soft keyboard closed, it is dismissed so
                // it does not stay on screen.
                popup.setOnSoftKeyboardOpenCloseListener(object : EmojiconsPopup.OnSoftKeyboardOpenCloseListener {
                    override fun onKeyboardOpen(keyBoardHeight: Int) {

                    }

                    override fun onKeyboardClose() {
                        if (popup.isShowing)
                            popup.dismiss()
                    }
                })
            } else if (primaryCode == 400000) {
                // Opens preferences from the on-keyboard settings key, with the same new-task flag
                // needed when starting an activity from a Service.
                val intent = Intent(applicationContext, ImePreferences::class.java)
                Helper.fromKeyboardSetting = true
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                handleCharacter(primaryCode, keyCodes)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Multi-character key text is committed inside a batch edit, so any composing word and the new
     * text reach the editor as one change.
     */
    override fun onText(text: CharSequence) {
        val ic = currentInputConnection ?: return
        ic.beginBatchEdit()
        if (mComposing.length > 0) {
            commitTyped(ic)
        }
        ic.commitText(text, 1)
        ic.endBatchEdit()
        updateShiftKeyState(currentInputEditorInfo)
    }

    /**
     * Does nothing in completion mode. Otherwise it records the composing word in
     * Constant.search_Word, asks the database and the spell checker about it, and shows
     * Constant.name_ArrayList. Words containing an apostrophe skip the database call. An empty
     * buffer clears the bar by passing null.
     */
    private fun updateCandidates() {
        try {
            if (!mCompletionOn) {
                if (mComposing.length > 0) {
                    val list = ArrayList<String>()
                    val tmp = mComposing.toString()
                    if (!tmp.contains("'")) {
                        databasehelper.getWordsName(tmp)

                    }
                    Constant.search_Word = mComposing.toString()

                    if (mScs != null)
                        // Asks for up to 5 suggestions. The answer arrives later in
                        // onGetSentenceSuggestions and can replace the list shown here.
                        mScs!!.getSentenceSuggestions(
                                arrayOf(TextInfo(mComposing.toString())), 5)
                    setSuggestions(Constant.name_ArrayList, true, true)

                    Log.d("Khmer ", "SUGGESTIONS: list $list")
                } else {
                    Log.d("Khmer ", "SUGGESTIONS: list else")
                    setSuggestions(null, false, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds a new adapter on every call, with taps routed to pickSuggestionManually by position.
     * The adapter is attached only once onCreateCandidatesView has created mCandidateView. A null
     * list makes the size log throw, which the inner try catches so the adapter is still attached.
     */
    fun setSuggestions(suggestions: List<String>?, completions: Boolean, typedWordValid: Boolean) {
        try {
            Log.d("keyboard", "setSuggestions call")

            SuggestionListAdapter = SggestListAdapter(applicationContext, suggestions,
                    object : SggestListAdapter.PersonItemsClickListener {
                        override fun PersonClickListener(view: View, position: Int) {
                            try {
                                pickSuggestionManually(position)

                            } catch (e: Exception) {

                            }

                        }
                    })
            Log.d("HebrewStatus", "setSuggestions call")
            mSuggestions = suggestions
            if (mCandidateView != null) {
                mCandidateView!!.setSuggestions(suggestions, completions, typedWordValid)
                try {
                    Log.d("HebrewStatussuggestions set", "" + suggestions!!.size)
                    Log.d("HebrewStatus : completions", "" + completions)
                    Log.d("HebrewStatus : typedWordValid", "" + typedWordValid)
                } catch (e: Exception) {
                    Log.d("HebrewStatus : error", "" + e)
                    Log.d("HebrewStatus : error", "" + e.message)
                }

                suggestionRecyclerView.adapter = SuggestionListAdapter

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * With more than one composing character, one is removed and the shorter word is shown. With
     * exactly one, the buffer is emptied and commitText("", 0) replaces the composing region with
     * nothing. With none, a delete key event removes text from the editor itself. For example,
     * "ab" becomes composing "a", and a further press leaves no text.
     */
    private fun handleBackspace() {
        try {
            val length = mComposing.length
            if (length > 1) {
                mComposing.delete(length - 1, length)
                currentInputConnection.setComposingText(mComposing, 1)
                updateCandidates()
            } else if (length > 0) {
                mComposing.setLength(0)
                currentInputConnection.commitText("", 0)
                updateCandidates()
            } else {
                keyDownUp(KeyEvent.KEYCODE_DEL)
            }
            updateShiftKeyState(currentInputEditorInfo)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Toggles mCapsLock on every press, then shifts when caps lock is on or the view was
     * unshifted. Starting from both off, one press gives caps lock on and shifted, and the next
     * gives caps lock off and unshifted. The loop then swaps the icon of each KEYCODE_SHIFT key,
     * showing the outline arrow only for the unshifted Latin layout.
     */
    private fun handleShift() {
        try {
            if (mInputView == null) {
                return
            }

            checkToggleCapsLock()
            mInputView!!.isShifted = mCapsLock || !mInputView!!.isShifted

            for (key in mInputView!!.keyboard.keys) {

                if (Constant.bgBlackIcon.contains(sessionManager.keyboardBackground)) {
                    if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                        if (mInputView!!.keyboard === mQwertyKeyboard && !mInputView!!.isShifted) {
                            key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold_outline)
                        } else {
                            key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold)
                        }
                    }
                } else if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground)) {
                    if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                        if (mInputView!!.keyboard === mQwertyKeyboard && !mInputView!!.isShifted) {
                            key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold_outline_white)
                        } else {
                            key.icon = resources.getDrawable(R.drawable.ic_arrow_up_bold_white)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Uppercases the code while the view is shown and shifted, which leaves Hebrew letters
     * unchanged since they have no case. With prediction on, the character joins the composing
     * word and suggestions refresh. Otherwise it is committed immediately.
     */
    private fun handleCharacter(primaryCode: Int, keyCodes: IntArray?) {
        var primaryCode = primaryCode
        try {
            if (isInputViewShown) {
                if (mInputView!!.isShifted) {
                    primaryCode = Character.toUpperCase(primaryCode)
                }
            }
            if (mPredictionOn) {
                mComposing.append(primaryCode.toChar())
                currentInputConnection.setComposingText(mComposing, 1)
                updateShiftKeyState(currentInputEditorInfo)
                updateCandidates()
            } else {
                currentInputConnection.commitText(
                        primaryCode.toChar().toString(), 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Commits any composing word before hiding, so the text is kept rather than lost.
     */
    private fun handleClose() {
        commitTyped(currentInputConnection)
        requestHideSelf(0)
        mInputView!!.closing()
    }

    private fun handleLanguageSwitch() {
        // The false argument moves to the next input method in the system list, not only among
        // this IME's own subtypes.
        mInputMethodManager!!.switchToNextInputMethod(token, false)
    }


    private fun checkToggleCapsLock() {
        mCapsLock = !mCapsLock
    }

    /**
     * Converts the code to a single character and checks whether wordSeparators contains it.
     */
    fun isWordSeparator(code: Int): Boolean {
        val separator = code.toChar().toString()
        return wordSeparators!!.contains(separator)
    }

    fun pickDefaultCandidate() {
        pickSuggestionManually(0)
    }

    /**
     * In completion mode it commits the editor's completion at a valid index. Otherwise it
     * replaces the composing word with mSuggestions[index] and commits that. With composing "hel"
     * and suggestions ["hello", "help"], index 1 commits "help". An out-of-range index or a null
     * list throws and is only logged.
     */
    fun pickSuggestionManually(index: Int) {
        try {
            if (mCompletionOn && mCompletions != null && index >= 0 && index < mCompletions!!.size) {
                val ci = mCompletions!![index]
                currentInputConnection.commitCompletion(ci)
                if (mCandidateView != null) {
                    mCandidateView!!.clear()
                }
                updateShiftKeyState(currentInputEditorInfo)
            } else if (mComposing.length > 0) {
                mComposing.replace(0, mComposing.length, mSuggestions!![index])
                commitTyped(currentInputConnection)
            }
        } catch (e: Exception) {
            Log.d("Khmer : error", e.message.toString())
        }

    }


    override fun swipeRight() {
        Log.d("SoftKeyboard", "Swipe right")
        // A right swipe commits the first suggestion, but only in fields where suggestions are
        // active.
        if (mCompletionOn || mPredictionOn) {
            pickDefaultCandidate()
        }
    }

    override fun swipeLeft() {
        Log.d("SoftKeyboard", "Swipe left")
        handleBackspace()
    }

    override fun swipeDown() {
        // A down swipe closes the emoji popup and then hides the keyboard.
        popup.dismiss()
        handleClose()
    }

    override fun swipeUp() {

    }

    /**
     * Function keys, including enter (10) and space (32), never show a preview bubble. Other keys
     * show one only when the popup setting is on.
     */
    override fun onPress(primaryCode: Int) {
        when (primaryCode) {
            Keyboard.KEYCODE_MODE_CHANGE, 10, 300000, 400000, 500000, 100000, 32, 200000, Keyboard.KEYCODE_CANCEL,
            Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_DELETE -> mInputView!!.isPreviewEnabled = false
            else -> if (sessionManager.popup)
                mInputView!!.isPreviewEnabled = true
        }
    }

    override fun onRelease(primaryCode: Int) {
        // Preview is turned back on after release, except for delete and space, which keeps those
        // keys' bubbles off for repeated presses.
        if (sessionManager.popup && primaryCode != Keyboard.KEYCODE_DELETE && primaryCode != 32)
            mInputView!!.isPreviewEnabled = true
    }

    override fun onComputeInsets(outInsets: InputMethodService.Insets) {
        super.onComputeInsets(outInsets)
        if (!isFullscreenMode) {
            // Outside fullscreen, the app's content area ends at the top of the visible keyboard,
            // so the app is resized to sit above the whole keyboard, including the suggestion
            // strip.
            outInsets.contentTopInsets = outInsets.visibleTopInsets
        }
    }

    override fun onCurrentInputMethodSubtypeChanged(subtype: InputMethodSubtype) {
    }

    /**
     * Word-level results are only logged as counts per entry, and the suggestion bar is left
     * unchanged.
     */
    override fun onGetSuggestions(results: Array<SuggestionsInfo>) {
        val sb = StringBuilder()
        val length = results.size
        for (j in 0 until length) {
            val info = results[j]
            val len = info.suggestionsCount
            sb.append('\n')
            sb.append(" ($len)")
        }
        Log.d("SoftKeyboard", "SUGGESTIONS: $sb")

    }

    /**
     * Appends every suggestion string from one SuggestionsInfo to the shared list, in the order
     * the spell checker gave them.
     */
    private fun dumpSuggestionsInfoInternal(sb: MutableList<String>, si: SuggestionsInfo, length: Int, offset: Int) {
        Log.d("SoftKeyboard", " dump$si")
        val len = si.suggestionsCount
        for (j in 0 until len) {
            sb.add(si.getSuggestionAt(j))
        }
    }

    /**
     * Flattens the suggestions for every word of every sentence result into one list. The list
     * replaces the suggestion bar only when Constant.keyboard_Type is "ENG".
     */
    override fun onGetSentenceSuggestions(results: Array<SentenceSuggestionsInfo>) {
        Log.d("SoftKeyboard", "onGetSentenceSuggestions")
        val sb = ArrayList<String>()
        ArrayList<String>().add("\u0a85")


        val length = results.size
        for (i in 0 until length) {
            val ssi = results[i]
            val nsi = ssi.suggestionsCount
            for (j in 0 until nsi) {
                dumpSuggestionsInfoInternal(sb, ssi.getSuggestionsInfoAt(j), ssi.getOffsetAt(j), ssi.getLengthAt(j))

            }
        }

        Log.d("SoftKeyboard", "SUGGESTIONS: sb " + sb.size)
        if (Constant.keyboard_Type == "ENG") {
            setSuggestions(sb, true, true)
        }


    }

    fun setUseSystemDefault(useSystemDefault: Boolean) {
        mUseSystemDefault = useSystemDefault
    }

    companion object {
        /**
         * Hardware key events are tracked (see onKeyUp).
         */
        internal val PROCESS_HARD_KEYS = true
        private val NOT_A_LENGTH = -1
    }
}
