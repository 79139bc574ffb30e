package com.melnevex.ookbeecomics.android.MVVM.View.Tutorials

import android.os.Bundle
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.AppTutorialBinding

/**
 * Hosts the tutorial screens; it only inflates the layout, and the fragments inside it do the
 * loading and navigation.
 */
class AppTutorialActivity : BaseActivity() {
    private lateinit var viewBinding: AppTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = AppTutorialBinding.inflate(
            layoutInflater
        )
        setContentView(viewBinding.root)
    }

}
