package com.teltator.hebrewkeyboard.Activitys

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.Constant
import yuku.ambilwarna.AmbilWarnaDialog

/**
 * Serves as the view click listener and as the listener for AmbilWarna colour-picker dialog
 * results.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener,
    AmbilWarnaDialog.OnAmbilWarnaListener {

    /**
     * These key buttons are dereferenced with !! in setKeyBackground, so each must be bound first
     * or that method throws NullPointerException.
     */
    private var mButton0: Button? = null
    private var mButton1: Button? = null
    private var mButton2: Button? = null
    private var mButton3: Button? = null
    private var mButton4: Button? = null
    private var mButton5: Button? = null
    private var mButton6: Button? = null
    private var mButton7: Button? = null
    private var mButton8: Button? = null
    private var mButton9: Button? = null
    private var mButton11: Button? = null
    private var mButton12: Button? = null
    private var mButton13: Button? = null
    private var mButton14: Button? = null
    private var mButton15: Button? = null
    private var mButton16: Button? = null
    private var mButton17: Button? = null
    private var mButton18: Button? = null
    private var mButton19: Button? = null
    private var mButton20: Button? = null

    private var mButton31: Button? = null
    private var mButton32: Button? = null
    private var mButton34: Button? = null
    private var mButton35: Button? = null

    private var mmButton11: Button? = null
    private var mmButton12: Button? = null
    private var mmButton13: Button? = null
    private var mmButton14: Button? = null
    private var mmButton15: Button? = null
    private var mmButton16: Button? = null
    private var mmButton17: Button? = null
    private var mmButton18: Button? = null
    private var mmButton19: Button? = null
    private var mmButton20: Button? = null
    private var mmButton_row21: Button? = null

    private var mButton22: Button? = null
    private var mButton23: Button? = null
    private var mButton24: Button? = null
    private var mButton25: Button? = null
    private var mButton26: Button? = null
    private var mButton27: Button? = null
    private var mButton28: Button? = null
    private var mButton29: Button? = null

    private var mButton33: Button? = null

    private var mButton_row1: Button? = null
    private var mButton_row11: Button? = null
    private var mButton_row12: Button? = null

    /**
     * Being lateinit, these must be assigned before setKeyBackground reads them, or
     * UninitializedPropertyAccessException is thrown.
     */
    internal lateinit var mButton36: ImageView
    internal lateinit var mButton21: ImageView

    private var buttonEmoji: ImageView? = null

    /**
     * Only recoloured when the stored background name is in Constant.bgImagesColors; otherwise
     * they keep their current colour.
     */
    private var guj: LinearLayout? = null
    private var candidate_view: LinearLayout? = null

    // Applies the key backgrounds and key text colours for the current keyboard theme.
    private fun setKeyBackground(keyboardBackground: Int, keyBackground: Int, specialBackground: Int, candidatebg: Int) {
        // keyboardBackground is a colour value, passed straight to setBackgroundColor.
        // keyBackground, specialBackground and candidatebg are resource ids resolved through
        // resources. Each key calls getDrawable itself rather than sharing one Drawable across
        // views.
        mButton1!!.background = resources.getDrawable(keyBackground)
        mButton2!!.background = resources.getDrawable(keyBackground)
        mButton3!!.background = resources.getDrawable(keyBackground)
        mButton4!!.background = resources.getDrawable(keyBackground)
        mButton5!!.background = resources.getDrawable(keyBackground)
        mButton6!!.background = resources.getDrawable(keyBackground)
        mButton7!!.background = resources.getDrawable(keyBackground)
        mButton8!!.background = resources.getDrawable(keyBackground)
        mButton9!!.background = resources.getDrawable(keyBackground)
        mButton0!!.background = resources.getDrawable(keyBackground)
        mButton11!!.background = resources.getDrawable(keyBackground)
        mButton12!!.background = resources.getDrawable(keyBackground)
        mButton13!!.background = resources.getDrawable(keyBackground)
        mButton14!!.background = resources.getDrawable(keyBackground)
        mButton15!!.background = resources.getDrawable(keyBackground)
        mButton16!!.background = resources.getDrawable(keyBackground)
        mButton17!!.background = resources.getDrawable(keyBackground)
        mButton18!!.background = resources.getDrawable(keyBackground)
        mButton19!!.background = resources.getDrawable(keyBackground)
        mButton20!!.background = resources.getDrawable(keyBackground)
        mmButton11!!.background = resources.getDrawable(keyBackground)
        mmButton12!!.background = resources.getDrawable(keyBackground)
        mmButton13!!.background = resources.getDrawable(keyBackground)
        mmButton14!!.background = resources.getDrawable(keyBackground)
        mmButton15!!.background = resources.getDrawable(keyBackground)
        mmButton16!!.background = resources.getDrawable(keyBackground)
        mmButton17!!.background = resources.getDrawable(keyBackground)
        mmButton18!!.background = resources.getDrawable(keyBackground)
        mmButton19!!.background = resources.getDrawable(keyBackground)
        mmButton20!!.background = resources.getDrawable(keyBackground)
        mButton22!!.background = resources.getDrawable(keyBackground)
        mButton23!!.background = resources.getDrawable(keyBackground)
        mButton24!!.background = resources.getDrawable(keyBackground)
        mButton25!!.background = resources.getDrawable(keyBackground)
        mButton26!!.background = resources.getDrawable(keyBackground)
        mButton27!!.background = resources.getDrawable(keyBackground)
        mButton28!!.background = resources.getDrawable(keyBackground)
        mButton29!!.background = resources.getDrawable(keyBackground)
        // These four keys take the special background, not the ordinary key background, which sets
        // them apart from the letter keys.
        mButton31!!.background = resources.getDrawable(specialBackground)
        mButton32!!.background = resources.getDrawable(specialBackground)
        mButton34!!.background = resources.getDrawable(specialBackground)
        mButton35!!.background = resources.getDrawable(specialBackground)
        mButton_row1!!.background = resources.getDrawable(keyBackground)
        mButton_row11!!.background = resources.getDrawable(keyBackground)
        mmButton_row21!!.background = resources.getDrawable(keyBackground)

        // Every layout here takes the special background except button_33_layout, which takes the
        // ordinary key background.
        button_21_layout.background = resources.getDrawable(specialBackground)
        button_delete_layout.background = resources.getDrawable(specialBackground)
        buttonEmoji_layout.background = resources.getDrawable(specialBackground)
        button_33_layout.background = resources.getDrawable(keyBackground)
        button_36_layout.background = resources.getDrawable(specialBackground)

        // This check is independent of the icon branch below, so a name can match both or either.
        // If it matches neither, the keyboardBackground and candidatebg arguments have no effect.
        if (Constant.bgImagesColors.contains(sessionManager.keyboardBackground)) {
            guj!!.setBackgroundColor(keyboardBackground)
            // candidatebg is a colour resource id, resolved here. keyboardBackground above is
            // already a colour.
            candidate_view!!.setBackgroundColor(resources.getColor(candidatebg))
        }
        // The icon set and text colour follow the stored background name, not the drawable
        // arguments. Black is tested first, so a name in both lists gets black. A name in neither
        // list leaves icons and text colours as they were.
        if (Constant.bgBlackIcon.contains(sessionManager.keyboardBackground)) {
            settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_black)
            // mButton33 gets no keyBackground in the loop above; its background is set only here
            // and in the white branch, as the space icon drawable.
            mButton33!!.background = resources.getDrawable(R.drawable.ic_keyboard_space)
            mButton36.setImageResource(R.drawable.ic_keyboard_return)
            mButton21.setImageResource(R.drawable.ic_arrow_up_bold_outline)
            buttonEmoji!!.setImageResource(R.drawable.ic_emoticon_outline)
            mButtonDelete.setImageResource(R.drawable.ic_backspace)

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
            // mButton33 is recoloured here even though it never receives the shared key
            // background.
            mButton33!!.setTextColor(Color.BLACK)
            mButton34!!.setTextColor(Color.BLACK)
            mButton35!!.setTextColor(Color.BLACK)
            mButton_row1!!.setTextColor(Color.BLACK)
            mButton_row11!!.setTextColor(Color.BLACK)
            mmButton_row21!!.setTextColor(Color.BLACK)
        } else if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground)) {
            settingApp.foreground = resources.getDrawable(R.drawable.ic_setting_white)
            // The white variant of the space icon replaces mButton33's background, just as the
            // black one does in the other branch.
            mButton33!!.background = resources.getDrawable(R.drawable.ic_keyboard_space_white)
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
            // This must run after the white pass. The white pass still sets the white icons, and
            // this override then turns every key label Malachite. It only takes effect when
            // "malachite_font" is also listed in Constant.bgWhiteIcon, because this block sits
            // inside that branch.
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
                mButton28!!.setTextColor(resources.getColor(R.color.Malachite))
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
