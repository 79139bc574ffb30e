package com.melnevex.ookbeecomics.android.MVVM.View.EditPreferences

import android.os.Bundle
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.ActivityEditPreferencesBinding

/**
 * Hosts only the edit-preferences layout; the screen's content is set up from the inflated
 * binding, not from this class.
 */
class EditPreferencesActivity : BaseActivity() {

    lateinit var viewBinding: ActivityEditPreferencesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound in onCreate, so viewBinding must not be read before this runs or it throws.
        viewBinding = ActivityEditPreferencesBinding.inflate(
            layoutInflater
        )
        val view = viewBinding.root
        setContentView(view)
    }
}
