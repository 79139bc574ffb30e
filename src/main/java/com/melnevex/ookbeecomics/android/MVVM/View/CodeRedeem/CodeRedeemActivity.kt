package com.melnevex.ookbeecomics.android.MVVM.View.CodeRedeem

import android.os.Bundle
import android.view.View
import app.ui.binding.ActivityCodeRedeemBinding
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

class CodeRedeemActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityCodeRedeemBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        if (savedInstanceState == null) {
            setupFragment()
        }
    }

    private fun setupFragment() {
        supportFragmentManager.beginTransaction().apply {
            // The activity's intent extras become the fragment's arguments unchanged, so contentId
            // and contentName must be passed as extras when starting this screen.
            replace(viewBinding.flCodeRedeem.id, CodeRedeemFragment.newInstance(intent?.extras))
            commit()
        }
    }

    val views = mutableMapOf<Int, View>()
    lateinit var viewBinding: ActivityCodeRedeemBinding
}
