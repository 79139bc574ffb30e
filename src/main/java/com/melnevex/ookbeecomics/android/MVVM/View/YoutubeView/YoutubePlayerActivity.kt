package com.melnevex.ookbeecomics.android.MVVM.View.YoutubeView

import android.os.Bundle
import android.util.Base64
import app.ui.binding.YoutubePlayerActivityBinding
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerFragment
import com.melnevex.ookbeecomics.android.R
import app.util.setFullscreen

class YoutubePlayerActivity : YouTubeBaseActivity() {

    lateinit var viewBinding: YoutubePlayerActivityBinding

    private lateinit var player: YouTubePlayer
    private var seekMillis: Int = 0


    private val videoId: String by lazy {
        // Missing intent or extra gives an empty id rather than null.
        intent?.getStringExtra("VIDEO_ID") ?: ""
    }

    private val part1: String by lazy {
        getString(R.string.google_api_key_part_1)
    }

    private val part2: String by lazy {
        getString(R.string.google_api_key_part_2)
    }

    private val part3: String by lazy {
        getString(R.string.google_api_key_part_3)
    }

    private val part4: String by lazy {
        getString(R.string.google_api_key_part_4)
    }

    // The key is kept Base64-encoded, split over four string resources
    private val apiKey: String
        get() = String(
            Base64.decode(
                "$part1$part2$part3$part4",
                Base64.DEFAULT
            )
        )



    private fun initializePlayer() {
        val playerFragment = fragmentManager.findFragmentById(R.id.youtube_fragment)
            as YouTubePlayerFragment

        playerFragment.initialize(apiKey, object : YouTubePlayer.OnInitializedListener {
            override fun onInitializationSuccess(
                provider: YouTubePlayer.Provider?,
                youTubePlayer: YouTubePlayer?,
                wasRestored: Boolean
            ) {
                // A null player is ignored, leaving the player unassigned.
                if (youTubePlayer != null) {
                    this@YoutubePlayerActivity.player = youTubePlayer
                    // seekMillis is read when this callback fires, not when initialize is called,
                    // so a value set later by onRestoreInstanceState can still be used here.
                    this@YoutubePlayerActivity.player.loadVideo(videoId, seekMillis)
                }
            }

            override fun onInitializationFailure(provider: YouTubePlayer.Provider?, initResult: YouTubeInitializationResult?) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreen()
        viewBinding = YoutubePlayerActivityBinding.inflate(layoutInflater)
        // The content view must be set before initializePlayer, because the fragment is looked up
        // in this layout and the non-null cast throws if it is missing.
        setContentView(viewBinding.root)
        initializePlayer()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Falls back to 0 when nothing was saved, for example when the activity was saved before
        // the player finished initializing.
        seekMillis = savedInstanceState.getInt("SEEK_MILLIS", 0)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        try {
            // The player is only assigned on successful initialization, so saving before then
            // writes nothing.
            if (::player.isInitialized) {
                bundle.putInt("SEEK_MILLIS", player.currentTimeMillis)
            }
        } catch (e: Exception) {
            // NO-OP
        }
    }

    companion object

}
