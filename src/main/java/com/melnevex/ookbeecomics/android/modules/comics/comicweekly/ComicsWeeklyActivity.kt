package com.melnevex.ookbeecomics.android.modules.comics.comicweekly

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import kotlinx.android.synthetic.main.activity_comics_weekly.*
import kotlinx.android.synthetic.main.layout_toolbar.view.*
import app.comics.weekly.ComicsWeeklyFragment

class ComicsWeeklyActivity : BaseActivity() {

    /**
     * The extra key is a string resource, so callers must use the same R.string.day value as the
     * key; when it is missing, the fragment receives an empty day.
     */
    val day by lazy {
        intent.getStringExtra(getString(R.string.day)) ?: ""
    }

    private fun loadFragment(day: String) {
        val fragment: Fragment = ComicsWeeklyFragment.newInstance(day)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flWeekly, fragment)
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comics_weekly)
        ibtnBack.setOnClickListener { finish() }
        toolbar.tvAppTitle.text = getString(R.string.weekly)
        loadFragment(day)
    }
}
