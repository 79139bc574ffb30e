package com.melnevex.ookbeecomics.android.modules.illustrations

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

/**
 * Screen listing all illustrations. Its only behaviour here is setting the toolbar title and
 * closing on the back arrow.
 */
class AllIllustrationsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_all_illustrations)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(::onCloseClick)
        findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.illustration)
    }

    private fun onCloseClick(v: View) {
        finish()
    }
}
