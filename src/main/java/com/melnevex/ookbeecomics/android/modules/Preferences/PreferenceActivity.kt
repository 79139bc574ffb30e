package com.melnevex.ookbeecomics.android.modules.Preferences

import android.os.Bundle
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.ActivityPreferenceBinding

/**
 * Hosts the preference screens; its only job is to inflate the layout through view binding and set
 * it as content.
 */
class PreferenceActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityPreferenceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPreferenceBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }
}
