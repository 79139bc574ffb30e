package com.melnevex.ookbeecomics.android.MVVM.View.Storage

import android.os.Bundle
import app.ui.binding.ActivityStorageBinding
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

class StorageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before setContentView so the property is initialised before any
        // use.
        viewBinding = ActivityStorageBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityStorageBinding
}
