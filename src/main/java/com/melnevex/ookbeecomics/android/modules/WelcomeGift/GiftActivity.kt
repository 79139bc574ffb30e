package com.melnevex.ookbeecomics.android.modules.WelcomeGift

import android.os.Bundle
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.modules.WelcomeGift.Fragments.WelcomeGiftFragment
import com.melnevex.ookbeecomics.android.modules.WelcomeGift.Fragments.WelcomeStarSystemFragment

class GiftActivity : BaseActivity() {

    /**
     * The extra's key is read from a string resource, so senders must use the same resource. A
     * missing intent or extra becomes an empty string, which falls through to the welcome gift
     * screen.
     */
    private val scheme by lazy {
        intent?.getStringExtra(getString(R.string.scheme)) ?: ""
    }

    private fun showSchemeScreen() {
        when (scheme) {
            "welcomegift" -> {
                showWelcomeGift()
            }

            "welcomestarsystem" -> {
                showWelcomeStarSystem()
            }

            else -> {
                showWelcomeGift()
            }
        }
    }

    private fun showWelcomeGift() {
        // Replaces whatever is in flMain, so calling this twice leaves only one gift fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flMain, WelcomeGiftFragment.create())
            .commit()
    }

    private fun showWelcomeStarSystem() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.flMain, WelcomeStarSystemFragment.create())
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift)
        // Runs only after setContentView, because flMain must exist before a fragment can be
        // placed in it.
        showSchemeScreen()
    }
}
