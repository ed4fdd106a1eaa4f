package com.teltator.hebrewkeyboard.Activitys

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.Constant
import github.ankushsachdeva.emojicon.EmojiconGridView
import github.ankushsachdeva.emojicon.EmojiconsPopup
import github.ankushsachdeva.emojicon.emoji.Emojicon
import yuku.ambilwarna.AmbilWarnaDialog

/**
 * Screen that previews the keyboard theme and hosts an emoji popup, whose emoji and backspace
 * clicks go to ic.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener, AmbilWarnaDialog.OnAmbilWarnaListener {
    private var clear_img: ImageView? = null
    private var candidate_view: LinearLayout? = null

    private var guj: LinearLayout? = null

    private var popup: EmojiconsPopup? = null


    private fun setEmoji() {
        // The popup is anchored to guj and sized to the soft keyboard before it is shown.
        popup = EmojiconsPopup(guj, this)
        popup?.setSizeForSoftKeyboard()
        popup?.showAtBottom()
        popup?.setOnEmojiconClickedListener(object : EmojiconGridView.OnEmojiconClickedListener {
            override fun onEmojiconClicked(emojicon: Emojicon) {
                try {
                    // A cursor position of 1 leaves the cursor just after the inserted emoji. Any
                    // exception is only printed, so a failed commit never escapes the click
                    // handler.
                    ic!!.commitText(emojicon.emoji, 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        //Set on backspace click listener
        popup?.setOnEmojiconBackspaceClickedListener(object : EmojiconsPopup.OnEmojiconBackspaceClickedListener {
            override fun onEmojiconBackspaceClicked(v: View) {
                // Backspace is sent as a synthesized DEL key-down event, flagged as coming from a
                // soft keyboard so touch mode is kept.
                ic!!.sendKeyEvent(
                    KeyEvent(
                        0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
                    )
                )
            }
        })

        //Set on keyboard open close listener
        popup?.setOnSoftKeyboardOpenCloseListener(object : EmojiconsPopup.OnSoftKeyboardOpenCloseListener {
            override fun onKeyboardOpen(keyBoardHeight: Int) {

            }

            override fun onKeyboardClose() {
                popup!!.isShowing
            }
        })
    }



    override fun onRestart() {
        Log.d("StatusActivity", "        onRestart");
        // The theme is reapplied on every restart, so the views reflect the current
        // keyboardBackground value.
        setTheme();
        super.onRestart()
        clear_img!!.requestFocus()

    }

    override fun onResume() {
        super.onResume()
        // guj starts hidden on every resume, whatever state it was left in.
        guj!!.visibility = View.GONE

    }

    override fun onPostResume() {
        Log.d("StatusActivity", "        onPostResume");
        clear_img!!.requestFocus()
        super.onPostResume()

    }

    fun setTheme() {
        // Matching is exact and case-sensitive, so "malachite" and "malachite_font" are distinct
        // themes. Any key not listed, including image themes, falls through to the transparent
        // default.
        when {
            sessionManager.keyboardBackground.equals("white") -> setKeyBackground(
                resources.getColor(R.color.bg),
                R.drawable.theme_white,
                R.drawable.key_background_special_key, R.color.specialkeybg
            );

            sessionManager.keyboardBackground.equals("black") -> setKeyBackground(
                resources.getColor(R.color.blackkeyboardbg),
                R.drawable.theme_black,
                R.drawable.key_normal_black_color_special, R.color.black_keyboard_bg_candidate
            );
            sessionManager.keyboardBackground.equals("wild_watermelon") -> setKeyBackground(
                resources.getColor(R.color.WildWatermelon_keyboard_bg),
                R.drawable.key_theme_watermelon,
                R.drawable.key_theme_watermelon_special,
                R.color.WildWatermelon
            );
            sessionManager.keyboardBackground.equals("west_side") -> setKeyBackground(
                resources.getColor(R.color.West_Side),
                R.drawable.key_theme_westside,
                R.drawable.key_theme_westside_special,
                R.color.West_Side_key_special_bg
            );
            sessionManager.keyboardBackground.equals("purple_heart") -> setKeyBackground(
                resources.getColor(R.color.Purple_Heart),
                R.drawable.key_theme_purpleheart,
                R.drawable.key_theme_purpleheart_special,
                R.color.Purple_Heart_key_special_bg
            );
            sessionManager.keyboardBackground.equals("malachite") -> setKeyBackground(
                resources.getColor(R.color.Malachite_keyboard_bg),
                R.drawable.key_theme_malachite,
                R.drawable.key_theme_malachite_special,
                R.color.Malachite
            );
            sessionManager.keyboardBackground.equals("malachite_font") -> setKeyBackground(
                resources.getColor(R.color.Malachite_keyboard_bg),
                R.drawable.key_theme_malachite_font,
                R.drawable.key_theme_malachite_font_special,
                R.color.malachite_key_special_bg
            );
            sessionManager.keyboardBackground.equals("lipstick") -> setKeyBackground(
                resources.getColor(R.color.Lipstick),
                R.drawable.key_theme_lipstick,
                R.drawable.key_theme_lipstick_special,
                R.color.Lipstick_key_special_bg
            );
            sessionManager.keyboardBackground.equals("coral_red") -> setKeyBackground(
                resources.getColor(R.color.Coral_Red),
                R.drawable.key_theme_coralred,
                R.drawable.key_theme_coralred_special,
                R.color.coral_red_key_special_bg
            );
            sessionManager.keyboardBackground.equals("back_westside") -> setKeyBackground(
                resources.getColor(R.color.BLACK),
                R.drawable.key_theme_back_westside,
                R.drawable.key_theme_back_westside_special,
                R.color.West_Side_key_special_bg_black
            );
            sessionManager.keyboardBackground.equals("caribbean_green") -> setKeyBackground(
                resources.getColor(R.color.white),
                R.drawable.key_theme_caribbean_green,
                R.drawable.key_theme_caribbean_green_special,
                R.color.Caribbean_Green_special_bg
            );

            else -> setKeyBackground(
                resources.getColor(R.color.transparent),
                R.drawable.key_background_new,
                R.drawable.key_background_new,
                R.color.imagekeybg
            );
        }


        // Image themes use a drawable named after the theme key as the keyboard background
        if (Constant.bgImagesPhotos.contains(sessionManager.keyboardBackground)) {
            // The drawable is looked up by the theme key's name at runtime. If no drawable has
            // that name the id is 0, and setting resource 0 removes the background.
            guj!!.setBackgroundResource(
                resources.getIdentifier(
                    sessionManager.keyboardBackground, "drawable",
                    packageName
                )
            )
            // This runs after the when block, so for image themes it overrides the candidate strip
            // background that setKeyBackground just set.
            candidate_view!!.setBackgroundDrawable(resources.getDrawable(R.drawable.key_background_new))

        }

    }

}
