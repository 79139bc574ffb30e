package com.melnevex.ookbeecomics.android.MVVM.View.Donation

import android.os.Bundle
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.ActivityDonationWithdrawBinding

/**
 * Sets only the withdraw layout as its content; the screen adds nothing more here.
 */
class DonationWithdrawActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityDonationWithdrawBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityDonationWithdrawBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }
}
