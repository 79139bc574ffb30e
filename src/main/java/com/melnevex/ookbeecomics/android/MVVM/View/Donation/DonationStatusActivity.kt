package com.melnevex.ookbeecomics.android.MVVM.View.Donation

import android.os.Bundle
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.DonationStatusBinding

/**
 * Sets only the status layout as its content; the screen adds nothing more here.
 */
class DonationStatusActivity : BaseActivity() {
    private lateinit var viewBinding: DonationStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DonationStatusBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }
}
