package com.melnevex.ookbeecomics.android.MVVM.View.UploadContest

import android.os.Bundle
import app.ui.binding.ActivityUploadContestBinding
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

/**
 * Screen that only inflates its view binding and sets it as content; it holds no state or view
 * model of its own.
 */
class UploadContestActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityUploadContestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityUploadContestBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }
}
