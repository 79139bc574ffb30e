package com.melnevex.ookbeecomics.android.MVVM.View.Download

import android.os.Bundle
import androidx.navigation.findNavController
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.ActivityDownloadBinding

class DownloadActivity : BaseActivity() {

    lateinit var viewBinding: ActivityDownloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The graph is set here rather than in the layout so the activity's intent extras become
        // the start destination's arguments, which DownloaderFragment reads through navArgs.
        setupNavGraph()
    }

    private fun setupNavGraph() {
        val navController = findNavController(R.id.nav_host_download)
        navController.setGraph(R.navigation.downloader_nav_graph, intent.extras)
    }
}
