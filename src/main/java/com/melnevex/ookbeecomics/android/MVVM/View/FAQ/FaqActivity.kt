package com.melnevex.ookbeecomics.android.MVVM.View.FAQ

import android.os.Bundle
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.ActivityFaqBinding

class FaqActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityFaqBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root binding is inflated with no parent, so setContentView supplies the layout
        // container.
        viewBinding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }
}
