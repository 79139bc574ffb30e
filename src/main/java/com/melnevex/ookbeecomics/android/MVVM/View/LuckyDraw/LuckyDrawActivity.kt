package com.melnevex.ookbeecomics.android.MVVM.View.LuckyDraw

import android.os.Bundle
import app.ui.binding.ActivityLuckyDrawBinding
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

class LuckyDrawActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityLuckyDrawBinding

    /**
     * Inflates the binding before setContentView so the layout's views are reachable through
     * viewBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityLuckyDrawBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }
}
