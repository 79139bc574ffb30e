package com.melnevex.ookbeecomics.android.modules.TorneDexComics

import android.os.Bundle
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.TorneDexBinding

/**
 * Hosts TorneDexFragment in the container frame.
 */
class TorneDexActivity : BaseActivity() {
    private lateinit var binding: TorneDexBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TorneDexBinding.inflate(layoutInflater)
        val contentView = binding.root
        setContentView(contentView)
        loadFragment()
    }

    fun loadFragment() {
        // Runs on every onCreate, including after recreation, so the restored fragment in the
        // container is replaced by a fresh instance.
        supportFragmentManager.beginTransaction().replace(binding.containerFrame.id, TorneDexFragment.newInstance()).commit()
    }
}
