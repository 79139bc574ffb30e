package com.melnevex.ookbeecomics.android.MVVM.View.ImageQualitySettings

import android.os.Bundle
import app.ui.binding.ActivityImageQualityBinding
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

class ImageQualityActivity : BaseActivity() {
    lateinit var viewBinding: ActivityImageQualityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind before setContentView so the viewBinding field is set for anything later in the
        // activity that reads it.
        viewBinding = ActivityImageQualityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }
}
