package com.melnevex.ookbeecomics.android.MVVM.View.Illustrations

import android.os.Bundle
import app.ui.binding.AllIllustrationBinding
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

/**
 * Only inflates and shows its layout; the screen has no behaviour of its own here.
 */
class AllIllustrationActivity : BaseActivity() {
    private lateinit var binding: AllIllustrationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AllIllustrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }
}
