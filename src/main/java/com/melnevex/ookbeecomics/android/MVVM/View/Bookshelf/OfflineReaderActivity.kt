package com.melnevex.ookbeecomics.android.MVVM.View.Bookshelf

import android.os.Bundle
import android.view.WindowManager
import androidx.navigation.findNavController
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Bookshelf.OfflineBookshelfViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.utils.AppConfig
import app.ui.binding.ActivityOfflineReaderBinding
import app.util.setFullscreen
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the offline reader navigation graph; the view model is shared through Koin.
 */
class OfflineReaderActivity : BaseActivity() {

    lateinit var viewBinding: ActivityOfflineReaderBinding
        private set

    private val viewModel: OfflineBookshelfViewModel by viewModel()

    // region Private Functions
    private fun setupNavigation() {
        // The activity's intent extras become the graph's start arguments.
        findNavController(R.id.nav_host_offline_reader)
            .setGraph(R.navigation.offline_reader_nav_graph, intent.extras)
    }
    // endregion

    // region Override Functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of pages in release builds only, so
        // debug builds can still capture the screen.
        if (!AppConfig.isDebug) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        // Fullscreen is applied before the content view is set.
        setFullscreen()
        viewBinding = ActivityOfflineReaderBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Runs after setContentView, since the nav host must already be in the layout for
        // findNavController to find it.
        setupNavigation()
    }
    // endregion
}
