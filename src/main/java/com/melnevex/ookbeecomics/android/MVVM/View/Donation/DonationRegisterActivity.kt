package com.melnevex.ookbeecomics.android.MVVM.View.Donation

import android.os.Bundle
import android.os.Handler
import com.google.android.material.snackbar.Snackbar
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.DonationRegisterBinding

class DonationRegisterActivity : BaseActivity() {
    private lateinit var viewBinding: DonationRegisterBinding
    private val backSnackBar by lazy {
        Snackbar.make(
            viewBinding.root,
            getString(com.melnevex.ookbeecomics.android.R.string.leave_donation_register),
            Snackbar.LENGTH_SHORT
        )
    }
    private val task by lazy { Handler() }

    companion object {
        /**
         * Held in the companion object, so the flag is shared by every instance of this activity
         * and survives it being recreated.
         */
        private var readyToExit = true
        fun setReadyToExit(isReady: Boolean) {
            readyToExit = isReady
        }
    }

    override fun onBackPressed() {
        // Exit happens only while readyToExit is true; otherwise the press shows the snackbar and
        // sets the flag through the companion setter.
        if (readyToExit) {
            // Drops the pending delayed reset so it cannot change the flag after this activity has
            // gone.
            task.removeCallbacksAndMessages(null)
            backSnackBar.dismiss()
            super.onBackPressed()
        } else {
            setReadyToExit(true)
            backSnackBar.show()
            // Two seconds after the snackbar is shown, the flag is set back to false.
            task.postDelayed({
                readyToExit = false
            }, 2000L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = DonationRegisterBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // The snackbar is lazy, so this call is what first creates it with the inflated root.
        styleSnackBar(backSnackBar)
    }
}
