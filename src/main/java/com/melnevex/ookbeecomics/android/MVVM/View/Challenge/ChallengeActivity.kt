package com.melnevex.ookbeecomics.android.MVVM.View.Challenge

import android.os.Bundle
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.ChallengeBinding

class ChallengeActivity : BaseActivity() {

    private lateinit var viewBinding: ChallengeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ChallengeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        showChallengeFragment()
    }

    /**
     * All intent extras pass unchanged as fragment arguments, so the fragment reads contentId,
     * contentName and SUCCEED_GROUP_ID from the same keys the activity was started with.
     */
    private fun showChallengeFragment() {
        val extras = intent?.extras
        val fragment = ChallengeFragment.newInstance(extras)
        // replace rather than add, so a recreated activity does not stack a second fragment in the
        // same container.
        supportFragmentManager.beginTransaction()
            .replace(viewBinding.frameLayout.id, fragment)
            .commit()
    }
}
