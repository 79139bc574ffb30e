package com.melnevex.ookbeecomics.android.modules.balance

import ads.AdListener
import ads.AdManager
import com.app.pokktsdk.AdConfig
import android.os.Bundle
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import kotlinx.android.synthetic.main.activity_key_remaining.*

class KeyRemainingActivity : BaseActivity() {

    private val listener = object : AdListener() {
        override fun onAdCachingCompleted(adConfig: AdConfig?, points: Float) {
            watchAdButton.isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_key_remaining)
        // Stays disabled until the ad listener hears that the video is cached.
        watchAdButton.isEnabled = false
        watchAdButton.setOnClickListener {
            AdManager.getInstance().openPokkt(this, "pokkt")
        }

        AdManager.getInstance().addListener(listener).load(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the AdManager singleton so it does not keep this activity alive after
        // destroy.
        AdManager.getInstance().removeListener(listener)
    }
}
