package com.melnevex.ookbeecomics.android.modules.missionachieve.view

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import kotlinx.android.synthetic.main.activity_mission_daily.*

class MissionsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mission_daily)

        // The title and back views are found inside the synthetic toolbar; setContentView must run
        // first or the toolbar reference is null.
        toolbar.findViewById<TextView>(R.id.title).text = getString(R.string.mission_des_menu)
        // Back arrow reuses system back handling so both paths leave the screen the same way.
        toolbar.findViewById<ImageView>(R.id.back).setOnClickListener { onBackPressed() }
    }
}
