package com.melnevex.ookbeecomics.android.modules.comics.comicgallery.view

import android.os.Bundle
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

class ComicCategoryActivity : BaseActivity() {

    /**
     * Missing extras fall back to "0", "", "PGC" and 0. These values are passed unchanged to the
     * fragment, so the fragment's own defaults only apply when it is created some other way.
     */
    private val categoryId: String by lazy { intent.getStringExtra("CATEGORY_ID") ?: "0" }
    private val categoryName: String by lazy { intent.getStringExtra("CATEGORY_NAME") ?: "" }
    private val typeOfContent: String by lazy { intent.getStringExtra("TYPE_OF_CONTENT") ?: "PGC" }
    private val localPosition: Int by lazy { intent.getIntExtra("LOCAL_POSITION", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comic_category)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, ComicCategoryFragment.newInstance(categoryId, categoryName, typeOfContent, localPosition))
            .commit()
    }
}
