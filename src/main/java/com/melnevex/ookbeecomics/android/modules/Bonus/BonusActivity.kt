/*
 * Inflates activity_bonus and fills bonusContainer with a new BonusFragment, which does the
 * claiming.
 */
package com.melnevex.ookbeecomics.android.modules.Bonus

import android.os.Bundle
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

/**
 * The partner bonus screen the fortune wheel opens: it hosts [BonusFragment], which sets RESULT_OK
 * once a bonus is claimed.
 */
class BonusActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bonus)
        // After recreation the fragment manager has already restored the fragment, and replacing
        // it here would throw away its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.bonusContainer, BonusFragment())
                .commit()
        }
    }
}
