/*
 * Fills a RecyclerView with suggestion strings, one row each, and styles each row from the
 * keyboard background name that SessionManager returns. onBindViewHolder sets the text, chooses
 * the divider drawable and text colour from that name, and hands taps to the
 * PersonItemsClickListener passed in with the row position. A null list counts as empty, so no
 * rows are bound for it.
 */
package com.teltator.hebrewkeyboard.Adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.Utils.Constant
import com.teltator.hebrewkeyboard.Utils.SessionManager

class SggestListAdapter(
    private val context: Context,
    private val list_array: List<String>?,
    private val clickListners: PersonItemsClickListener
) :
    RecyclerView.Adapter<SggestListAdapter.ViewHolder>() {


    var clickListners1: PersonItemsClickListener? = null
    internal lateinit var sessionManager: SessionManager



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.suggetiontext, parent, false)


        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // A fresh SessionManager is built on every bind, so a changed background setting takes
        // effect on rows bound after the change.
        sessionManager = SessionManager(context)


        try {

            // getItemCount reports zero rows for a null list, so binding only happens with a list;
            // any exception in this block is caught and printed, leaving the row partly styled.
            viewHolder.tv_name.text = list_array!!.get(position)
            Log.d("SggestListAdapter", "setSuggestions call " + list_array.toList())

            // Only the exact name "white" gets the black divider; every other name, including
            // unknown ones, gets the white divider.
            if (sessionManager.keyboardBackground == "white"){
                viewHolder.divider.setBackgroundResource(R.drawable.key_divider_black)
            } else{
                viewHolder.divider.setBackgroundResource(R.drawable.key_divider_white)
            }

            // bgBlackIcon is checked before bgWhiteIcon, so a name in both lists gets black text;
            // a name in neither keeps whatever colour the recycled holder last had.
            if (Constant.bgBlackIcon.contains(sessionManager.keyboardBackground)) {
                    viewHolder.tv_name.setTextColor(
                        context.getResources().getColor(
                            R.color.BLACK
                        )
                    )
            } else if (Constant.bgWhiteIcon.contains(sessionManager.keyboardBackground)) {
                viewHolder.tv_name.setTextColor(
                    context.getResources().getColor(
                        R.color.white
                    )
                )
                // This override replaces the white just set, so "malachite_font" gets Malachite
                // text only if it is also in bgWhiteIcon.
                if (sessionManager.keyboardBackground == "malachite_font") {
                    viewHolder.tv_name.setTextColor(
                        context.getResources().getColor(
                            R.color.Malachite
                        )
                    )
                }

            }
            // The position is the one captured at bind time; the listener gets it along with the
            // tapped TextView.
            viewHolder.tv_name.setOnClickListener{
                clickListners.PersonClickListener(it, position)
            }

        }catch (e: Exception){
            e.printStackTrace()

        }
    }

    override fun getItemCount(): Int {
        return list_array?.size ?: 0
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_name: TextView
        var divider: LinearLayout
        init {
            tv_name = view.findViewById(R.id.textViewsuggetion)
            divider = view.findViewById(R.id.divider)
        }


    }

    /**
     * Implemented by the owner of the adapter to receive taps; the position indexes into the list
     * given to the constructor.
     */
    interface PersonItemsClickListener {
        fun PersonClickListener(view: View, position: Int)
    }

}
