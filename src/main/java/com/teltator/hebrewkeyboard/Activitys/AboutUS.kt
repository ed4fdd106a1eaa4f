/*
 * Builds the about screen once in onCreate: the binding is inflated and set as content, privacytxt
 * gets the privacy string resource, and then a banner view is made in code, attached to ad_frame
 * and asked for an ad.
 */
package com.teltator.hebrewkeyboard.Activitys

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.teltator.hebrewkeyboard.R
import com.teltator.hebrewkeyboard.databinding.ActivityAboutusBinding

/**
 * The about and privacy text, with a banner ad in ad_frame.
 */
class AboutUS : AppCompatActivity() {

    private lateinit var binding: ActivityAboutusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.privacytxt.text = getString(R.string.about_privacy_text)

        // This runs on every creation of this screen, before the banner below sends its request.
        MobileAds.initialize(this)
        val adView = AdView(this, null)
        binding.adFrame.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
