package com.melnevex.ookbeecomics.android.modules.blogs

import android.os.Bundle
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import kotlinx.android.synthetic.main.activity_all_blogs.*

class AllBlogsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_blogs)
        backButton.setOnClickListener {
            finish()
        }
        // The shared toolbar layout has a generic title view, so the blog title is set in code.
        toolbar.findViewById<TextView>(R.id.titleText).text = getString(R.string.blog)
    }
}
