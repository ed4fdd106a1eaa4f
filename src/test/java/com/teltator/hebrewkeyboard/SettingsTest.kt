/*
 * Drives the app's settings screens under Robolectric and checks what they change: ticks on the
 * IME preference list land in SaveSharedPreferenceSound, theme picks land in SessionManager, and
 * buttons either start activities or ask InputMethodManager for its picker. Screens are built with
 * Robolectric.buildActivity and reached through view binding or the fragment's list, then clicked
 * with performClick or performItemClick. Started activities are taken one at a time from the
 * application shadow's queue. Picker requests are read from PickerShadow's shared flag, which
 * hidePicker clears before every test so one test's request cannot satisfy another's assertion.
 */
package com.teltator.hebrewkeyboard

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.preference.CheckBoxPreference
import android.preference.Preference
import android.preference.PreferenceFragment
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ListView
import com.google.android.gms.ads.AdView
import com.teltator.hebrewkeyboard.Activitys.AboutUS
import com.teltator.hebrewkeyboard.Activitys.AddKeyboard
import com.teltator.hebrewkeyboard.Activitys.KeyboardSetting
import com.teltator.hebrewkeyboard.Activitys.ThemesActivity
import com.teltator.hebrewkeyboard.Keyboard.ImePreferences
import com.teltator.hebrewkeyboard.Utils.Constant
import com.teltator.hebrewkeyboard.Utils.SaveSharedPreferenceSound
import com.teltator.hebrewkeyboard.Utils.SessionManager
import com.teltator.hebrewkeyboard.databinding.ActivityAboutusBinding
import com.teltator.hebrewkeyboard.databinding.ActivityAddKeyboardBinding
import com.teltator.hebrewkeyboard.databinding.ActivityKeyboarsettingBinding
import com.teltator.hebrewkeyboard.databinding.ActivityThemesBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowInputMethodManager

/** Robolectric's input-method manager ignores the picker: this shadow records the request. */
@Implements(InputMethodManager::class)
class PickerShadow : ShadowInputMethodManager() {
    /**
     * Runs in place of the framework method whenever a test class lists this shadow in its Config;
     * nothing is drawn, only the flag is set.
     */
    @Implementation
    protected fun showInputMethodPicker() {
        shown = true
    }

    /**
     * Kept in the companion so tests read it without the shadow instance; it is process-wide and
     * stays true until hidePicker resets it.
     */
    companion object {
        var shown = false
    }
}

/**
 * Every test here runs with PickerShadow, so pickerShown works in any of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PickerShadow::class])
class SettingsTest {

    /**
     * Shared preferences belong to the application, so reads through this context see what the
     * screens wrote.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun hidePicker() {
        PickerShadow.shown = false
    }

    /** The preference list of the Settings fragment that ImePreferences opens. */
    private fun openImePreferences(): ListView {
        // setup runs create, start, resume and the first layout, so the activity has added its
        // fragment.
        val activity = Robolectric.buildActivity(ImePreferences::class.java).setup().get()
        // Fragment work posted to the main looper runs only when the looper is idled; without this
        // the fragment list could be empty and single() would throw.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("DEPRECATION")
        val fragment = activity.fragmentManager.fragments.single() as PreferenceFragment
        assertTrue(fragment is ImePreferences.Settings)
        // PreferenceFragment lays its preferences out in a ListView under the platform list id.
        return fragment.view!!.findViewById(android.R.id.list)
    }

    private fun ListView.clickPreference(key: String): Preference {
        // Takes the first row whose item is a Preference with that key; the safe cast skips other
        // items, and no match throws NoSuchElementException.
        val position = (0 until adapter.count).first { (adapter.getItem(it) as? Preference)?.key == key }
        // The click goes through the list's item-click listener, as a tap would, so a
        // CheckBoxPreference toggles and other preferences run their click handling.
        performItemClick(null, position, 0)
        return adapter.getItem(position) as Preference
    }

    /**
     * Each call consumes one recorded start, oldest first.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun pickerShown(): Boolean = PickerShadow.shown

    @Test
    fun imePreferencesSavesSoundAndVibrateTicks() {
        val list = openImePreferences()
        val sound = list.clickPreference("IS_SOUND_ON") as CheckBoxPreference
        assertTrue(sound.isChecked)
        assertTrue(SaveSharedPreferenceSound.getSound(context))
        // Only sound has been ticked, so vibrate must still read false in the fresh test storage.
        assertFalse(SaveSharedPreferenceSound.getVibret(context))

        val vibrate = list.clickPreference("IS_VIBRATE_ON") as CheckBoxPreference
        assertTrue(vibrate.isChecked)
        assertTrue(SaveSharedPreferenceSound.getSound(context) && SaveSharedPreferenceSound.getVibret(context))

        // A second tick turns sound off again and keeps vibrate.
        list.clickPreference("IS_SOUND_ON")
        assertFalse(SaveSharedPreferenceSound.getSound(context))
        assertTrue(SaveSharedPreferenceSound.getVibret(context))

        // A new screen reads the saved values back.
        val again = openImePreferences()
        // filterIsInstance keeps only checkbox rows in list order, so the comparison also fixes
        // sound before vibrate.
        val items = (0 until again.adapter.count).map { again.adapter.getItem(it) }.filterIsInstance<CheckBoxPreference>()
        assertEquals(listOf("IS_SOUND_ON" to false, "IS_VIBRATE_ON" to true), items.map { it.key to it.isChecked })
    }

    @Test
    fun themeChangeOpensThemesActivity() {
        openImePreferences().clickPreference("ThemeChange")
        assertEquals(ThemesActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun themesActivityListsThemesAndSavesPick() {
        val activity = Robolectric.buildActivity(ThemesActivity::class.java).setup().get()
        val list = ActivityThemesBinding.bind(activity.findViewById<View>(R.id.list).parent as View).list
        // The adapter is expected to hold every colour theme and then every photo theme, one row
        // each.
        val names = (Constant.bgImagesColors + Constant.bgImagesPhotos).toList()
        assertEquals(names.size, list.adapter.count)
        // getView with a null convertView builds a fresh row, so the overlay state comes from the
        // adapter alone and not from a recycled view.
        fun overlayShown(position: Int) =
            list.adapter.getView(position, null, list).findViewById<View>(R.id.overlay).visibility == View.VISIBLE
        // With nothing saved, only the black row carries the overlay, making black the default
        // selection.
        assertEquals(names.indices.filter { overlayShown(it) }, listOf(names.indexOf("black")))
        assertTrue(activity.themesList.all { it.imageId != 0 })

        val pick = names.indexOf("keyboard_bg2")
        // The click saves the theme name through SessionManager and moves the overlay to that row
        // alone.
        list.performItemClick(null, pick, 0)
        assertEquals("keyboard_bg2", SessionManager(context).keyboardBackground)
        assertEquals(names.indices.filter { overlayShown(it) }, listOf(pick))

        // Reopened, the list marks the saved theme.
        val reopened = Robolectric.buildActivity(ThemesActivity::class.java).setup().get()
        assertEquals(listOf("keyboard_bg2"), reopened.themesList.filter { it.isSelected() }.map { it.name })
    }

    @Test
    fun keyboardSettingButtonsAndCheckboxes() {
        val activity = Robolectric.buildActivity(KeyboardSetting::class.java).setup().get()
        // The layout is bound through its root, found as the parent of the install button layout.
        val binding = ActivityKeyboarsettingBinding.bind(activity.findViewById<View>(R.id.install_btn_lay).parent as View)
        binding.installKeyboard.performClick()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextStarted().action)
        binding.btnEnableKeyboard.performClick()
        assertTrue(pickerShown())

        // Each checkbox writes only its own flag: after the vibrate tick, sound is still off.
        binding.checkBoxVibrate.performClick()
        assertTrue(SaveSharedPreferenceSound.getVibret(context))
        assertFalse(SaveSharedPreferenceSound.getSound(context))
        binding.checkBoxSound.performClick()
        assertTrue(SaveSharedPreferenceSound.getSound(context) && SaveSharedPreferenceSound.getVibret(context))

        binding.textViewTheme.performClick()
        assertEquals(ThemesActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun addKeyboardStepsEnableThenChoose() {
        val activity = Robolectric.buildActivity(AddKeyboard::class.java).setup().get()
        val binding = ActivityAddKeyboardBinding.bind(activity.findViewById<View>(R.id.listview).parent as View)
        // The first row of the first list opens the input method settings and must not raise the
        // picker; only the second list's first row does.
        binding.listview.performItemClick(null, 0, 0)
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextStarted().action)
        assertFalse(pickerShown())
        binding.listview2.performItemClick(null, 0, 0)
        assertTrue(pickerShown())
    }

    @Test
    fun aboutUsShowsTextAndAdSlot() {
        val activity = Robolectric.buildActivity(AboutUS::class.java).setup().get()
        val binding = ActivityAboutusBinding.bind(activity.findViewById<View>(R.id.ad_frame).parent as View)
        assertTrue(binding.privacytxt.text.contains("Privacy"))
        // After setup the ad frame's first child is an AdView.
        assertTrue(binding.adFrame.getChildAt(0) is AdView)
    }
}
