package com.melnevex.ookbeecomics.android.MVVM.View.SplashScreen

import android.os.Bundle
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.SplashScreenBinding
import app.util.setFullscreen

/**
 * Hosts the splash layout in fullscreen mode.
 */
class SplashScreenActivity : BaseActivity() {

    lateinit var viewBinding: SplashScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the content view is set, so the layout is inflated into a window that is
        // already fullscreen.
        setFullscreen()
        viewBinding = SplashScreenBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }
}
