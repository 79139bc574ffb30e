package com.melnevex.ookbeecomics.android.MVVM.View.Bookshelf

import android.os.Bundle
import android.view.View
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.OfflineComicsBinding

/**
 * Screen listing downloaded comics; the toolbar title reuses the download string and back defers
 * to the dispatcher.
 */
class OfflineComicsActivity : BaseActivity() {

    lateinit var viewBinding: OfflineComicsBinding
        private set

    // region Private Functions
    private fun onBackClick(view: View) {
        // Routing through the dispatcher lets any registered back callbacks run before the
        // activity finishes.
        onBackPressedDispatcher.onBackPressed()
    }
    // endregion

    // region Override Functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be assigned before initViews, which reads its toolbar; the lateinit would
        // throw otherwise.
        viewBinding = OfflineComicsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initViews()
    }
    // endregion

    // region Public Functions
    fun initViews() {
        viewBinding.toolbar.tvMainTitle.text = getString(R.string.download)
        viewBinding.toolbar.back.setOnClickListener { onBackClick(it) }
    }
    // endregion
}
