package com.teltator.hebrewkeyboard.Activitys

import android.graphics.Color
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.Constant

/**
 * Activity that also receives view clicks and the TextToSpeech init callback. The button fields
 * start null and must be bound before setKeyBackground runs, since that method dereferences every
 * one of them with !!.
 */
class Translator : AppCompatActivity(), View.OnClickListener,
    TextToSpeech.OnInitListener {

    private var mButton4: Button? = null

   /**
    * lateinit, so reading mButton21 or mButton36 before assignment throws
    * UninitializedPropertyAccessException rather than returning null.
    */
   internal lateinit var mButton21: ImageView
   internal lateinit var mButton36: ImageView
   private var buttonEmoji: ImageView? = null

    private var mButton0: Button? = null
    private var mButton1: Button? = null
    private var mButton2: Button? = null
    private var mButton3: Button? = null

    private var mButton5: Button? = null
    private var mButton6: Button? = null
    private var mButton7: Button? = null
    private var mButton8: Button? = null
    private var mButton9: Button? = null
    private var mButton_row1: Button? = null
    private var mButton_row11: Button? = null

    private var mButton_row12: Button? = null

    private var mButton11: Button? = null
    private var mButton12: Button? = null
    private var mButton20: Button? = null
    private var mButton13: Button? = null
    private var mButton14: Button? = null
    private var mButton15: Button? = null
    private var mButton16: Button? = null
    private var mButton17: Button? = null
    private var mButton18: Button? = null
    private var mButton19: Button? = null

    private var mmButton_row21: Button? = null
    private var mmButton11: Button? = null
    private var mmButton12: Button? = null
    private var mmButton13: Button? = null

    private var mButton22: Button? = null
    private var mmButton14: Button? = null

    private var mmButton15: Button? = null
    private var mmButton16: Button? = null
    private var mButton31: Button? = null
    private var mButton29: Button? = null
    private var mmButton17: Button? = null
    private var mmButton18: Button? = null


    private var mButton33: Button? = null
    private var mButton23: Button? = null
    private var mButton24: Button? = null
    private var mButton25: Button? = null
    private var mButton26: Button? = null
    private var mButton27: Button? = null


    private var mButton28: Button? = null

    private var mButton32: Button? = null
    private var mButton34: Button? = null
    private var mButton35: Button? = null

    private var mmButton19: Button? = null
    private var mmButton20: Button? = null
    /**
     * Root keyboard container. It is only repainted by setKeyBackground when the saved theme is in
     * Constant.bgImagesColors.
     */
    private var guj: LinearLayout? = null
    private var candidate_view: LinearLayout? = null


    // Applies the chosen keyboard theme: key backgrounds, icons and key text colours.
    private fun setKeyBackground(keyboardbackground: Int, keybg: Int, keyspbg: Int, candibg: Int) {
        // keybg and keyspbg are drawable resource ids, candibg is a colour resource id, and
        // keyboardbackground is an already resolved colour int. Any unbound button makes the first
        // !! throw NullPointerException, leaving the keys before it themed and the rest not.
        mButton1!!.setBackground(resources.getDrawable(keybg))
        mButton2!!.setBackground(resources.getDrawable(keybg))
        mButton3!!.setBackground(resources.getDrawable(keybg))
        mButton4!!.setBackground(resources.getDrawable(keybg))
        mButton5!!.setBackground(resources.getDrawable(keybg))
        mButton6!!.setBackground(resources.getDrawable(keybg))
        mButton7!!.setBackground(resources.getDrawable(keybg))
        mButton8!!.setBackground(resources.getDrawable(keybg))
        mButton9!!.setBackground(resources.getDrawable(keybg))
        mButton0!!.setBackground(resources.getDrawable(keybg))
        mButton11!!.setBackground(resources.getDrawable(keybg))
        mButton12!!.setBackground(resources.getDrawable(keybg))
        mButton13!!.setBackground(resources.getDrawable(keybg))
        mButton14!!.setBackground(resources.getDrawable(keybg))
        mButton15!!.setBackground(resources.getDrawable(keybg))
        mButton16!!.setBackground(resources.getDrawable(keybg))
        mButton17!!.setBackground(resources.getDrawable(keybg))
        mButton18!!.setBackground(resources.getDrawable(keybg))
        mButton19!!.setBackground(resources.getDrawable(keybg))
        mButton20!!.setBackground(resources.getDrawable(keybg))
        mmButton11!!.setBackground(resources.getDrawable(keybg))
        mmButton12!!.setBackground(resources.getDrawable(keybg))
        mmButton13!!.setBackground(resources.getDrawable(keybg))
        mmButton14!!.setBackground(resources.getDrawable(keybg))
        mmButton15!!.setBackground(resources.getDrawable(keybg))
        mmButton16!!.setBackground(resources.getDrawable(keybg))
        mmButton17!!.setBackground(resources.getDrawable(keybg))
        mmButton18!!.setBackground(resources.getDrawable(keybg))
        mmButton19!!.setBackground(resources.getDrawable(keybg))
        mmButton20!!.setBackground(resources.getDrawable(keybg))
        mButton22!!.setBackground(resources.getDrawable(keybg))
        mButton23!!.setBackground(resources.getDrawable(keybg))
        mButton24!!.setBackground(resources.getDrawable(keybg))
        mButton25!!.setBackground(resources.getDrawable(keybg))
        mButton26!!.setBackground(resources.getDrawable(keybg))
        mButton27!!.setBackground(resources.getDrawable(keybg))
        mButton28!!.setBackground(resources.getDrawable(keybg))
        mButton29!!.setBackground(resources.getDrawable(keybg))

        // These four keys take the special-key drawable, not the ordinary key drawable, so they
        // stand out from the letter keys.
        mButton31!!.setBackground(resources.getDrawable(keyspbg))
        mButton32!!.setBackground(resources.getDrawable(keyspbg))
        mButton34!!.setBackground(resources.getDrawable(keyspbg))
        mButton35!!.setBackground(resources.getDrawable(keyspbg))

        mButton_row1!!.setBackground(resources.getDrawable(keybg))
        mButton_row11!!.setBackground(resources.getDrawable(keybg))
        mmButton_row21!!.setBackground(resources.getDrawable(keybg))


        // The icon-key containers use keyspbg, but button_33_layout uses keybg, so the space bar's
        // container matches the ordinary keys.
        button_21_layout.setBackground(resources.getDrawable(keyspbg))
        button_delete_layout.setBackground(resources.getDrawable(keyspbg))
        buttonEmoji_layout.setBackground(resources.getDrawable(keyspbg))
        button_33_layout.setBackground(resources.getDrawable(keybg))
        button_36_layout.setBackground(resources.getDrawable(keyspbg))

        // For themes outside this set, guj and candidate_view keep whatever background they
        // already had. keyboardbackground is applied as a colour directly, while candibg is
        // resolved through resources here.
        if (Constant.bgImagesColors.contains(sessionManager.keyboardBackground)) {
                guj!!.setBackgroundColor(keyboardbackground)
            candidate_view!!.setBackgroundColor(resources.getColor(candibg))
        }
        // The black set is checked first, so a theme key listed in both sets gets black icons. A
        // key in neither set leaves icons and text colours unchanged from the previous theme.
        if (Constant.bgBlackIcon.contains(sessionManager.keyboardBackground)) {
                settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_black)
                // mButton33's own background is replaced by the space icon. Only its container
                // carries the key drawable.
                mButton33!!.background =
                    resources.getDrawable(R.drawable.ic_keyboard_space)
                // mButton36, mButton21, buttonEmoji and mButtonDelete are image keys, so the theme
                // changes their icon, not a text colour.
                mButton36.setImageResource(R.drawable.ic_keyboard_return)
                mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline)
                buttonEmoji!!.setImageResource(R.drawable.ic_emoticon_outline)
                mButtonDelete.setImageResource(R.drawable.ic_backspace)
                // Every text key, including the space key and the row keys, is set so labels stay
                // readable on the chosen key drawable.
                mButton1!!.setTextColor(Color.BLACK)
                mButton2!!.setTextColor(Color.BLACK)
                mButton3!!.setTextColor(Color.BLACK)
                mButton4!!.setTextColor(Color.BLACK)
                mButton5!!.setTextColor(Color.BLACK)
                mButton6!!.setTextColor(Color.BLACK)
                mButton7!!.setTextColor(Color.BLACK)
                mButton8!!.setTextColor(Color.BLACK)
                mButton9!!.setTextColor(Color.BLACK)
                mButton0!!.setTextColor(Color.BLACK)
                mButton11!!.setTextColor(Color.BLACK)
                mButton12!!.setTextColor(Color.BLACK)
                mButton13!!.setTextColor(Color.BLACK)
                mButton14!!.setTextColor(Color.BLACK)
                mButton15!!.setTextColor(Color.BLACK)
                mButton16!!.setTextColor(Color.BLACK)
                mButton17!!.setTextColor(Color.BLACK)
                mButton18!!.setTextColor(Color.BLACK)
                mButton19!!.setTextColor(Color.BLACK)
                mButton20!!.setTextColor(Color.BLACK)
                mmButton11!!.setTextColor(Color.BLACK)
                mmButton12!!.setTextColor(Color.BLACK)
                mmButton13!!.setTextColor(Color.BLACK)
                mmButton14!!.setTextColor(Color.BLACK)
                mmButton15!!.setTextColor(Color.BLACK)
                mmButton16!!.setTextColor(Color.BLACK)
                mmButton17!!.setTextColor(Color.BLACK)
                mmButton18!!.setTextColor(Color.BLACK)
                mmButton19!!.setTextColor(Color.BLACK)
                mmButton20!!.setTextColor(Color.BLACK)
                mButton22!!.setTextColor(Color.BLACK)
                mButton23!!.setTextColor(Color.BLACK)
                mButton24!!.setTextColor(Color.BLACK)
                mButton25!!.setTextColor(Color.BLACK)
                mButton26!!.setTextColor(Color.BLACK)
                mButton27!!.setTextColor(Color.BLACK)
                mButton28!!.setTextColor(Color.BLACK)
                mButton29!!.setTextColor(Color.BLACK)
                mButton31!!.setTextColor(Color.BLACK)
                mButton32!!.setTextColor(Color.BLACK)
                mButton33!!.setTextColor(Color.BLACK)
                mButton34!!.setTextColor(Color.BLACK)
                mButton35!!.setTextColor(Color.BLACK)

                mButton_row1!!.setTextColor(Color.BLACK)
                mButton_row11!!.setTextColor(Color.BLACK)
                mmButton_row21!!.setTextColor(Color.BLACK)
        } else {
            // Reached only when the theme is not in bgBlackIcon. The same keys are switched to the
            // white icon variants and white text.
            if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground)) {
                    settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_white)
                    mButton33!!.background =
                        resources.getDrawable(R.drawable.ic_keyboard_space_white)
                    mButton36.setImageResource(R.drawable.ic_keyboard_return_white)
                    mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline_white)
                    buttonEmoji!!.setImageResource(R.drawable.ic_emoticon_outline_white)
                    mButtonDelete.setImageResource(R.drawable.ic_backspace_white)
                    mButton1!!.setTextColor(Color.WHITE)
                    mButton2!!.setTextColor(Color.WHITE)
                    mButton3!!.setTextColor(Color.WHITE)
                    mButton4!!.setTextColor(Color.WHITE)
                    mButton5!!.setTextColor(Color.WHITE)
                    mButton6!!.setTextColor(Color.WHITE)
                    mButton7!!.setTextColor(Color.WHITE)
                    mButton8!!.setTextColor(Color.WHITE)
                    mButton9!!.setTextColor(Color.WHITE)
                    mButton0!!.setTextColor(Color.WHITE)
                    mButton11!!.setTextColor(Color.WHITE)
                    mButton12!!.setTextColor(Color.WHITE)
                    mButton13!!.setTextColor(Color.WHITE)
                    mButton14!!.setTextColor(Color.WHITE)
                    mButton15!!.setTextColor(Color.WHITE)
                    mButton16!!.setTextColor(Color.WHITE)
                    mButton17!!.setTextColor(Color.WHITE)
                    mButton18!!.setTextColor(Color.WHITE)
                    mButton19!!.setTextColor(Color.WHITE)
                    mButton20!!.setTextColor(Color.WHITE)
                    mmButton11!!.setTextColor(Color.WHITE)
                    mmButton12!!.setTextColor(Color.WHITE)
                    mmButton13!!.setTextColor(Color.WHITE)
                    mmButton14!!.setTextColor(Color.WHITE)
                    mmButton15!!.setTextColor(Color.WHITE)
                    mmButton16!!.setTextColor(Color.WHITE)
                    mmButton17!!.setTextColor(Color.WHITE)
                    mmButton18!!.setTextColor(Color.WHITE)
                    mmButton19!!.setTextColor(Color.WHITE)
                    mmButton20!!.setTextColor(Color.WHITE)
                    mButton22!!.setTextColor(Color.WHITE)
                    mButton23!!.setTextColor(Color.WHITE)
                    mButton24!!.setTextColor(Color.WHITE)
                    mButton25!!.setTextColor(Color.WHITE)
                    mButton26!!.setTextColor(Color.WHITE)
                    mButton27!!.setTextColor(Color.WHITE)
                    mButton28!!.setTextColor(Color.WHITE)
                    mButton29!!.setTextColor(Color.WHITE)
                    mButton31!!.setTextColor(Color.WHITE)
                    mButton32!!.setTextColor(Color.WHITE)
                    mButton33!!.setTextColor(Color.WHITE)
                    mButton34!!.setTextColor(Color.WHITE)
                    mButton35!!.setTextColor(Color.WHITE)
                    mButton_row1!!.setTextColor(Color.WHITE)
                    mButton_row11!!.setTextColor(Color.WHITE)
                    mmButton_row21!!.setTextColor(Color.WHITE)
                    // This runs after the white pass and overwrites it for the listed keys. Moving
                    // it before the white assignments would leave those keys white. It is reached
                    // only if "malachite_font" is in bgWhiteIcon and not in bgBlackIcon.
                    if (sessionManager.keyboardBackground == "malachite_font") {
                        mButton1!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton2!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton3!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton4!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton5!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton6!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton7!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton8!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton9!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton0!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton11!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton12!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton13!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton14!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton15!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton16!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton17!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton18!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton19!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton20!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton11!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton12!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton13!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton14!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton15!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton16!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton17!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton18!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton19!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton20!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton22!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton23!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton24!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton25!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton26!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton27!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton29!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton31!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton32!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton33!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton34!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton35!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton_row1!!.setTextColor(resources.getColor(R.color.Malachite))
                        mButton_row11!!.setTextColor(resources.getColor(R.color.Malachite))
                        mmButton_row21!!.setTextColor(resources.getColor(R.color.Malachite))
                    }
            }
        }
    }

}
