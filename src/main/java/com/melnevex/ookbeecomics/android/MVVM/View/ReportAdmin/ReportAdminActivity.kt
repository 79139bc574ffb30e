package com.melnevex.ookbeecomics.android.MVVM.View.ReportAdmin

import android.os.Bundle
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.ReportAdminBinding

/**
 * Shows a single report fragment and passes this activity's intent extras on to it.
 */
class ReportAdminActivity : BaseActivity() {
    lateinit var viewBinding: ReportAdminBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ReportAdminBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Calls replace on every create, including recreation, which swaps out any fragment the
        // system restored in this container.
        showReportFragment()
    }

    private fun showReportFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                viewBinding.layout.id,
                ReportAdminFragment.newInstance(intent?.extras)
            )
            .commit()
    }
}
