package com.melnevex.ookbeecomics.android.MVVM.View.ComicDetail

import android.os.Bundle
import androidx.navigation.Navigation
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicDetail.ComicDetailViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.ComicDetailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ComicDetailOptimizeActivity : BaseActivity() {
    /**
     * A separate instance from the fragments' shared one only if Koin scopes them to different
     * owners; here it is scoped to this activity.
     */
    private val viewModel by viewModel<ComicDetailViewModel>()
    private lateinit var viewBinding: ComicDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ComicDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupNavHost()
    }

    private fun setupNavHost() {
        Navigation
            .findNavController(this, R.id.nav_host_comic_detail)
            .setGraph(R.navigation.comic_detail_nav_graph, intent.extras)
    }
}
