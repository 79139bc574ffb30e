package com.melnevex.ookbeecomics.android.MVVM.View.TopRankComics

import android.os.Bundle

import app.ui.binding.ActivityTopRankComicsBinding

import com.melnevex.ookbeecomics.android.MVVM.View.TopRankComics.Fragment.TopRankComicsFragment
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

/**
 * Hosts a single TopRankComicsFragment in viewBinding.content, passing along whether the ranking
 * is local.
 */
class TopRankComicsActivity : BaseActivity() {

    lateinit var viewBinding: ActivityTopRankComicsBinding
    /**
     * Reads "IS_LOCAL" once on first access; a missing intent or extra yields false.
     */
    val isLocal: Boolean by lazy { intent?.getBooleanExtra("IS_LOCAL", false) ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityTopRankComicsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        showFragment()
    }

    fun showFragment() {
        // Runs on every onCreate, including after recreation, so the fragment is always replaced
        // rather than added twice.
        supportFragmentManager.beginTransaction()
            .replace(viewBinding.content.id, TopRankComicsFragment.newInstance(isLocal))
            .commit()
    }
}
