package com.melnevex.ookbeecomics.android.modules.CheckInActivity

import android.os.Bundle
import androidx.navigation.Navigation
import app.ui.binding.ActivityCheckInBinding
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

/**
 * Shell Activity for the check-in flow.
 * Navigation graph defined in res/navigation/check_in_nav_graph.xml.
 */
class CheckInActivity : BaseActivity() {

    lateinit var viewBinding: ActivityCheckInBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCheckInBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupNavigation()
    }

    fun setupNavigation() {
        val navController = Navigation.findNavController(this, R.id.nav_host_checkin)
        // Pass intent extras as startup args so navGraph arguments are populated
        val startArgs = intent.extras
        // The graph is set here rather than in the layout so these extras reach the start
        // destination's arguments.
        navController.setGraph(R.navigation.check_in_nav_graph, startArgs)
    }
}
