/*
 * Sets up a two-step guide while a banner ad loads. Each ListView holds a single text row. Tapping
 * the first row opens the system input-method settings, where the keyboard is switched on. Tapping
 * the second asks InputMethodManager for its picker, where the keyboard is chosen. Nothing is
 * saved here, and the order of the steps is left to the user.
 */
package com.teltator.hebrewkeyboard.Activitys

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.databinding.ActivityAddKeyboardBinding

/**
 * The two steps that make this keyboard the default one: listview enables it in the system's
 * input-method settings, listview2 then chooses it in the input-method picker.
 */
class AddKeyboard : AppCompatActivity() {

    private lateinit var binding: ActivityAddKeyboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddKeyboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        binding.adViewkeyboard.loadAd(adRequest)

        binding.listview.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            arrayOf(getString(R.string.add_keyboard_step1)))
        // The list has only one row and the listener ignores the position, so any tap fires this
        // same intent.
        binding.listview.setOnItemClickListener { _, _, _, _ ->
            startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        }

        binding.listview2.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            arrayOf(getString(R.string.add_keyboard_step2)))
        binding.listview2.setOnItemClickListener { _, _, _, _ ->
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // The picker lists only input methods that are enabled, so it offers this keyboard
            // only after the first step is done.
            imm.showInputMethodPicker()
        }
    }
}
