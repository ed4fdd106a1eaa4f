/*
 * Feeds a list or grid view with one cell per Theme, loading each theme's drawable through
 * Universal Image Loader and showing an overlay on themes that report themselves selected. getView
 * inflates custom_list only when no recycled cell is passed in, and caches the cell's child views
 * in a ViewHolder stored as the view's tag, so later binds skip the findViewById lookups.
 */
package com.teltator.hebrewkeyboard.Adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout

import com.nostra13.universalimageloader.core.ImageLoader
import com.teltator.hebrewkeyboard.Pojo.Theme
import com.teltator.hebrewkeyboard.R

class MyAdapter(
    private val themesList: List<Theme>,
    private val mContext: Context
) : BaseAdapter() {

    override fun getCount(): Int {
        return themesList.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView

        // The position is taken straight from themesList, so it must lie within 0 until
        // getCount().
        val theme = themesList[position]

        val holder: ViewHolder
        if (convertView == null) {

            convertView = View.inflate(mContext, R.layout.custom_list, null)
            holder = ViewHolder()
            holder.imageView = convertView!!.findViewById(R.id.image)
            holder.overlay = convertView.findViewById(R.id.overlay)
            holder.selected = convertView.findViewById(R.id.selected)
            convertView.tag = holder

        } else {
            holder = convertView.tag as ViewHolder
        }


        ImageLoader.getInstance().displayImage("drawable://" + theme.imageId, holder.imageView!!)
        // Visibility is set in both branches because a recycled cell may still show the overlay
        // from the theme it displayed before; INVISIBLE keeps the overlay's space, so cell size
        // does not change.
        if (theme.isSelected()) {
            holder.overlay!!.visibility = View.VISIBLE
        } else {
            holder.overlay!!.visibility = View.INVISIBLE
        }

        return convertView
    }


    inner class ViewHolder {
        internal var imageView: ImageView? = null
        internal var overlay: RelativeLayout? = null
        internal var selected: ImageView? = null

    }


}
