/*
 * Builds the theme list once in onCreate from Constant's two name arrays, colours first, and marks
 * each entry whose name equals the saved background before handing the list to MyAdapter. A tap
 * writes the chosen name through SessionManager. It then moves the selected flag to the tapped
 * entry and refreshes the list, so the list and the saved value agree.
 */
package com.teltator.hebrewkeyboard.Activitys

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.teltator.hebrewkeyboard.Adapter.MyAdapter
import com.teltator.hebrewkeyboard.Pojo.Theme
import com.teltator.hebrewkeyboard.Utils.Constant
import com.teltator.hebrewkeyboard.Utils.SessionManager
import com.teltator.hebrewkeyboard.databinding.ActivityThemesBinding

/**
 * Lists the colour themes, then the photo themes, each with its preview drawable of the same name.
 * A tap saves the theme as SessionManager.keyboardBackground, which the keyboard service and the
 * key panels read the next time they draw.
 */
class ThemesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityThemesBinding
    internal lateinit var sessionManager: SessionManager
    internal lateinit var adapter: MyAdapter
    var themesList = ArrayList<Theme>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThemesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // MyAdapter shows the previews through ImageLoader, which must be set up before its first use.
        if (!ImageLoader.getInstance().isInited) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(applicationContext))
        }

        sessionManager = SessionManager(this)
        val current = sessionManager.keyboardBackground
        for (name in Constant.bgImagesColors + Constant.bgImagesPhotos) {
            // The preview is looked up by the theme's name at run time; getIdentifier gives 0 when
            // no drawable has that name.
            themesList.add(Theme(name, resources.getIdentifier(name, "drawable", packageName), name == current))
        }

        adapter = MyAdapter(themesList, this)
        binding.list.adapter = adapter
        binding.list.setOnItemClickListener { _, _, position, _ ->
            sessionManager.keyboardBackground = themesList[position].name
            for (theme in themesList) {
                // The mark is decided by identity, not by name, so only the tapped entry ends up
                // selected even if two entries share a name.
                theme.selected = theme === themesList[position]
            }
            adapter.notifyDataSetChanged()
        }
    }
}
