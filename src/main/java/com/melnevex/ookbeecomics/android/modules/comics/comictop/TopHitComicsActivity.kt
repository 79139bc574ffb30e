package com.melnevex.ookbeecomics.android.modules.comics.comictop

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import kotlinx.android.synthetic.main.activity_top_hit_comics.*
import kotlinx.android.synthetic.main.layout_toolbar.view.*
import app.home.ranking.ComicTopHitNewFragment
import app.home.ranking.ComicTopHitPopularFragment
import app.home.ranking.ComicTopHitRecentFragment

class TopHitComicsActivity : BaseActivity() {

    companion object {}

    /**
     * Falls back to an empty string when the extra is absent, and an empty string matches no
     * branch in loadFragment.
     */
    private val tagName by lazy {
        intent.getStringExtra("TAG_KEY") ?: ""
    }

    /**
     * Assigned only inside the when in loadFragment; if no branch matches, reading it for the
     * transaction throws UninitializedPropertyAccessException.
     */
    private lateinit var fragment: Fragment

    /**
     * Both the toolbar title and the fragment are chosen by comparing tagName with the same nav
     * strings that TopCollectionActivity puts in the extra.
     */
    private fun loadFragment() {
        when (tagName) {
            getString(R.string.nav_top_view) -> {
                toolbar.tvAppTitle.text = getString(R.string.top_100_view)
                fragment =
                        ComicTopHitRecentFragment.create()
            }
            getString(R.string.nav_top_coin) -> {
                toolbar.tvAppTitle.text = getString(R.string.top_100_pay)
                fragment =
                        ComicTopHitPopularFragment.create()
            }
            getString(R.string.nav_top_thai) -> {
                toolbar.tvAppTitle.text = getString(R.string.top_100_thai)
                fragment =
                        ComicTopHitNewFragment.create()
            }
        }

        // Uses replace rather than add, so the container holds only one ranking fragment.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flTopHit, fragment).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top_hit_comics)

        ibtnBack.setOnClickListener { onBackPressed() }
        loadFragment()
    }
}
