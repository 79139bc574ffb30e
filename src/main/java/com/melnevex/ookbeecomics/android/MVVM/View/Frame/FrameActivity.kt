package com.melnevex.ookbeecomics.android.MVVM.View.Frame

import android.os.Bundle
import app.ui.binding.ActivityFrameBinding
import com.melnevex.ookbeecomics.android.MVVM.View.Frame.Fragments.ContainerFrameFragment
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

class FrameActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityFrameBinding

    /**
     * Falls back to 0 both when the extra is absent and when the intent is null, so the container
     * fragment always gets an index.
     */
    private val index by lazy { intent?.getIntExtra("INDEX", 0) ?: 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityFrameBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupViews()
        // Runs after setContentView so the flFrame container id is already attached to the layout
        // when the fragment is placed in it.
        addContainerFragment()
    }

    private fun setupViews() {
        viewBinding.toolbar.back.setOnClickListener {
            onBackPressed()
        }
        viewBinding.toolbar.tvMainTitle.text = getString(R.string.frame)
    }

    private fun addContainerFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                viewBinding.flFrame.id, ContainerFrameFragment.newInstance(
                    index
                )
            )
            .commit()
    }
}
