package com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection

import android.os.Bundle
import app.ui.binding.ActivityItemCollectionBinding
import androidx.navigation.findNavController
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

class ItemCollectionActivity : BaseActivity() {
    lateinit var viewBinding: ActivityItemCollectionBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityItemCollectionBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The nav controller is looked up after setContentView, because the nav host view has to
        // be inflated before it can be found.
        setupNavGraph()
    }

    fun setupNavGraph() {
        // The activity's intent extras are passed as the graph's start arguments, so the first
        // destination receives whatever the launcher put in the intent.
        findNavController(R.id.nav_host_collection_items)
            .setGraph(R.navigation.item_collection_nav_graph, intent.extras)
    }

}
