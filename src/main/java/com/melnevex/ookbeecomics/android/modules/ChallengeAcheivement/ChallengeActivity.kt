package com.melnevex.ookbeecomics.android.modules.ChallengeAcheivement

import android.os.Bundle

import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.ChallengeBinding

class ChallengeActivity : BaseActivity() {

    lateinit var viewBinding: ChallengeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView uses its root; viewBinding is unset
        // until this runs.
        viewBinding = ChallengeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

    }

}
