package com.melnevex.ookbeecomics.android.modules.comics.comiclatest.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

class ComicLatestActivity : BaseActivity() {

    private val cachedViews = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comic_latest)

        R.id.ivBack.findCachedView()?.setOnClickListener { finish() }

        R.id.toolbar.findCachedView()?.findViewById<TextView>(R.id.tvShowAll)?.text = getString(R.string.comic_latest)

    }

    /**
     * Caches views by id for the activity's lifetime; a null lookup is never cached.
     */
    private fun Int.findCachedView(): View? {
        return cachedViews[this] ?: findViewById<View>(this)?.also { cachedViews[this] = it }
    }

}
