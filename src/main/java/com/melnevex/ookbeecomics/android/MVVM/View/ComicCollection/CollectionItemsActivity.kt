package com.melnevex.ookbeecomics.android.MVVM.View.ComicCollection

import android.os.Bundle
import androidx.navigation.Navigation
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.ActivityCollectionItemsBinding

class CollectionItemsActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityCollectionItemsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCollectionItemsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupNavigation()
    }

    private fun setupNavigation() {
        // This has to come after setContentView, because the nav host view must already be in the
        // layout to be found.
        val navController =
            Navigation.findNavController(this, R.id.nav_host_collection)
        // The graph is set here so the activity's intent extras become the start destination's
        // arguments, which the fragment reads through navArgs.
        navController.setGraph(R.navigation.comic_collection_nav_graph, intent.extras)
    }
}
