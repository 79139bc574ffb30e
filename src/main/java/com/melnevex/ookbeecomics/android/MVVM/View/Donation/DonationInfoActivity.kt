package com.melnevex.ookbeecomics.android.MVVM.View.Donation

import android.os.Bundle
import androidx.navigation.findNavController
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.DonationInfoBinding

class DonationInfoActivity : BaseActivity() {
    /**
     * Reads false when the activity was started without an intent or without the IS_WRITER extra,
     * so the user graph is the default.
     */
    private val isWriter: Boolean by lazy { intent?.getBooleanExtra("IS_WRITER", false) ?: false }
    internal lateinit var viewBinding: DonationInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DonationInfoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupNavGraph()
    }

    private fun setupNavGraph() {

        val navGraph: Int

        // Both branches hand the same intent extras to the chosen graph; only the graph resource
        // differs.
        if (isWriter) {

            navGraph = R.navigation.writer_summary_donation_nav_graph

            findNavController(R.id.nav_host_donation_info).setGraph(navGraph, intent.extras)

        } else {

            navGraph = R.navigation.user_summary_donation_nav_graph

            findNavController(R.id.nav_host_donation_info).setGraph(navGraph, intent.extras)
        }
    }

    companion object
}
