package com.melnevex.ookbeecomics.android.MVVM.View.Donation

import android.os.Bundle
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments.DonationSendingFragment
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.DonationSendingBinding

class DonationSendingActivity : BaseActivity() {
    private lateinit var viewBinding: DonationSendingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DonationSendingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        if (savedInstanceState == null) {
            setupFragment()
        }
    }

    private fun setupFragment() {
        // Places the fragment in rootFrame and passes along the extras this activity was started
        // with, which may be null.
        supportFragmentManager.beginTransaction()
            .replace(
                viewBinding.rootFrame.id,
                DonationSendingFragment.newInstance(intent?.extras)
            ).commit()
    }

}
