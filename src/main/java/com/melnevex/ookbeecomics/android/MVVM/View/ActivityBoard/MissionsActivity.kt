package com.melnevex.ookbeecomics.android.MVVM.View.ActivityBoard

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

/**
 * MissionsActivity — หน้าจอแสดงรายการภารกิจ
 */
class MissionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mission_daily)

        // Header
        findViewById<View>(R.id.headerLayout).apply {
            // The header lives inside an included layout, so its title and back button are looked
            // up within that view.
            findViewById<TextView>(R.id.headerTitle).text = getString(R.string.mission_des_menu)
            findViewById<ImageView>(R.id.headerBack).also {
                it.setOnClickListener {
                    onBackClicked(it)
                }
            }
        }
    }

    /**
     * Back uses the system back handling, so the header button behaves the same as the device back
     * key.
     */
    private fun onBackClicked(view: View) = onBackPressed()
}
