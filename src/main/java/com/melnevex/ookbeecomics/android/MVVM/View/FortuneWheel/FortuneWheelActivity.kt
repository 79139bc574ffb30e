package com.melnevex.ookbeecomics.android.MVVM.View.FortuneWheel

import android.os.Bundle
import app.ui.binding.FortuneWheelActivityBinding
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

class FortuneWheelActivity : BaseActivity() {
    private lateinit var viewBinding: FortuneWheelActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = FortuneWheelActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initFragment()
    }

    private fun initFragment() {
        // The whole extras bundle from the launching intent is handed to the fragment as is; a
        // null intent or missing extras passes null through.
        supportFragmentManager.beginTransaction()
            .replace(viewBinding.container.id, FortuneWheelFragment.newInstance(intent?.extras))
            .commit()
    }
}
