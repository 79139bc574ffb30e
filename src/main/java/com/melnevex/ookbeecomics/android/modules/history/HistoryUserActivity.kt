package com.melnevex.ookbeecomics.android.modules.history

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.modules.history.Fragments.HistoryFragment

/**
 * Hosts a HistoryFragment showing every type of history.
 */
class HistoryUserActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_history_user)

        val headerView = findCachedView(R.id.header)

        // Throws if the layout has no header view.
        headerView!!.findViewById<TextView>(R.id.titleText).text = getString(R.string.history)
        headerView.findViewById<ImageView>(R.id.backButton).setOnClickListener { onBackPressed() }

        val f = supportFragmentManager.beginTransaction()
        // The "all" type makes HistoryFragment request every history entry instead of one type.
        f.replace(R.id.fragmentContainer, HistoryFragment.create("all"))

        f.commit()
    }

    private var viewCache = mutableMapOf<Int, View>()

    // Caches views by id so repeated lookups skip findViewById.
    fun findCachedView(viewId: Int): View? {
        var cachedView = viewCache.get(viewId)
        if(cachedView == null) {

            val view : View? = findViewById(viewId);

            if(view != null) {
                viewCache.put(viewId, view)
                cachedView = view;
            }

        }
        return cachedView
    }



}
