package com.melnevex.ookbeecomics.android.modules.Profile.FollowersAndFollowings

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

class FollowActivity : BaseActivity() {

    /**
     * A missing "type" extra becomes "", which matches no branch below, so the title is left as in
     * the layout.
     */
    private val typeParam: String by lazy {
        intent.getStringExtra("type") ?: return@lazy ""
    }
    /**
     * A missing "userId" extra becomes "" and is passed on to the fragment unchanged.
     */
    private val userIdParam: String by lazy {
        intent.getStringExtra("userId") ?: return@lazy ""
    }

    val type: String
        get() = typeParam

    val userId: String
        get() = userIdParam

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow)

        // Only "followers" and "followings" set a title; the same strings select the request in
        // FollowFragment.
        when (type) {
            "followers" -> {
                findViewById<View>(R.id.toolbar)
                    .findViewById<TextView>(R.id.tvTitle)
                    .text = getString(R.string.author_follower)
            }
            "followings" -> {
                findViewById<View>(R.id.toolbar)
                    .findViewById<TextView>(R.id.tvTitle)
                    .text = getString(R.string.author_following)
            }
        }

        //Back
        findViewById<View>(R.id.toolbar)
            .findViewById<ImageView>(R.id.imgBack)
            .setOnClickListener {
                onBackPressed()
            }

        // Runs after setContentView so the container view exists for the fragment transaction.
        loadFragment()
    }

    private fun loadFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flContainer, FollowFragment.newInstance(type, userId))
            .commit()
    }
}
