/*
 * Wires the settings screen in onCreate. Two buttons hand off to the system, one to the
 * input-method settings page and one to the picker. Two check boxes mirror and update the sound
 * and vibration flags held by SaveSharedPreferenceSound. The theme image and its label both open
 * ThemesActivity. Only the check boxes keep state, and they keep it in preferences rather than in
 * this activity.
 */
package com.teltator.hebrewkeyboard.Activitys

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.teltator.hebrewkeyboard.Utils.SaveSharedPreferenceSound
import com.teltator.hebrewkeyboard.databinding.ActivityKeyboarsettingBinding

/**
 * Enabling and choosing the keyboard, its key sound and vibration, and the way to the themes.
 */
class KeyboardSetting : AppCompatActivity() {

    private lateinit var binding: ActivityKeyboarsettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKeyboarsettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        binding.adViewsetting.loadAd(adRequest)

        binding.installKeyboard.setOnClickListener {
            startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        }
        binding.btnEnableKeyboard.setOnClickListener {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showInputMethodPicker()
        }

        // The boxes show the saved values before their listeners are set, so showing them saves
        // nothing. Sound and vibrate are saved together, each box giving its own half.
        binding.checkBoxSound.isChecked = SaveSharedPreferenceSound.getSound(this)
        binding.checkBoxVibrate.isChecked = SaveSharedPreferenceSound.getVibret(this)
        // A sound change rewrites both flags, reading the vibrate box's current state for the
        // other half; for example, sound on with vibrate off saves (true, false).
        binding.checkBoxSound.setOnCheckedChangeListener { _, isChecked ->
            SaveSharedPreferenceSound.setSoundVibrate(this, isChecked, binding.checkBoxVibrate.isChecked)
        }
        binding.checkBoxVibrate.setOnCheckedChangeListener { _, isChecked ->
            SaveSharedPreferenceSound.setSoundVibrate(this, binding.checkBoxSound.isChecked, isChecked)
        }

        // One listener is shared by the icon and its text, so a tap on either opens the themes
        // screen.
        val openThemes = View.OnClickListener {
            startActivity(Intent(this@KeyboardSetting, ThemesActivity::class.java))
        }
        binding.imageViewTheme.setOnClickListener(openThemes)
        binding.textViewTheme.setOnClickListener(openThemes)
    }
}
