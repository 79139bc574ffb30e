package com.melnevex.ookbeecomics.android.modules.comics.ComicCollections.CollectionItems

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity


class CollectionItemsActivity : BaseActivity() {
    /**
     * Extras are keyed by string resources, so the caller must use the same resource values; a
     * missing extra yields an empty string.
     */
    private val collectionName by lazy { intent?.getStringExtra(getString(R.string.collection_name)) ?: "" }
    private val collectionId by lazy { intent?.getStringExtra(getString(R.string.collection_id)) ?: "" }

    /**
     * Uses replace, so calling this again swaps out any fragment already in the container.
     */
    fun showCollectionFragment(collectionId: String) {
        val fragment = CollectionItemsFragment.newInstance(collectionId)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragment)
            commit()
        }
    }

    /**
     * Called by the fragment once items load, overriding the name taken from the intent.
     */
    fun setToolbarTitle(title: String) {
        findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.toolbarTitle).text = title
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection_items)
        findViewById<ImageView>(R.id.backButton).setOnClickListener { finish() }
        findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.toolbarTitle).text = collectionName
        // Runs on every create, including recreation, so a fresh fragment replaces the restored
        // one.
        showCollectionFragment(collectionId)
    }
}
