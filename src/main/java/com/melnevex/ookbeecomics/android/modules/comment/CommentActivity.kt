package com.melnevex.ookbeecomics.android.modules.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

/**
 * Hosts one CommentFragment built from this activity's intent extras.
 */
class CommentActivity : BaseActivity() {

    override fun onBackPressed() {
        // When a comment was posted, finish with RESULT_OK so the caller can refresh; otherwise
        // back behaves as usual and returns no OK result.
        if (BaseCommentFragment.commentPosted) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.comic_comment_activity)

        val headerView = findCachedView(R.id.header)
        val backButton = headerView!!.findViewById<ImageView>(R.id.backButton)
        backButton.setOnClickListener { onBackPressed() }
        headerView.findViewById<TextView>(R.id.titleText).text = getString(R.string.comment)



        // With no extras no fragment is added and the container stays empty.
        if (savedInstanceState == null) intent?.extras?.let {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.commentContainerFrame, CommentFragment.create(it))
                    .commit()
        }
    }

    // Caches views by id so repeated lookups skip findViewById.
    fun findCachedView(viewId: Int): View? {
        var cachedView = viewCache.get(viewId)
        // Misses are not cached, so a missing id is looked up again on each call.
        if (cachedView == null) {

            val view: View? = findViewById(viewId)

            if (view != null) {
                viewCache.put(viewId, view)
                cachedView = view
            }

        }
        return cachedView
    }

}
