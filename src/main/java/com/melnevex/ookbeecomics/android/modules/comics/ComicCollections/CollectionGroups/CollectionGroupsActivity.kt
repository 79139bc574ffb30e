package com.melnevex.ookbeecomics.android.modules.comics.ComicCollections.CollectionGroups

import android.os.Bundle
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import kotlinx.android.synthetic.main.activity_comics_collection.*
import kotlinx.android.synthetic.main.activity_comics_collection.view.*

class CollectionGroupsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comics_collection)
        // The back button closes this activity and returns to the previous screen.
        imv_back.setOnClickListener { finish() }
        // The title view is reached through rl_toolbar, so the toolbar's own txt_title is the one
        // that gets set.
        rl_toolbar.txt_title.text = getString(R.string.collection)
    }
}
