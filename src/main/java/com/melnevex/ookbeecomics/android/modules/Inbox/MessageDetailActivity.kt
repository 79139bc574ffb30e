package com.melnevex.ookbeecomics.android.modules.Inbox

import android.os.Bundle
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.modules.Inbox.Fragments.MessageDetailFragment
import app.ui.binding.ActivityMessageDetailBinding

class MessageDetailActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityMessageDetailBinding

    /**
     * Every extra falls back to an empty string, so the fragment always receives eight non-null
     * values even when the launching intent omits some.
     */
    private val imageUrl: String by lazy {
        intent?.getStringExtra("IMAGE_URL") ?: ""
    }
    private val title: String by lazy {
        intent?.getStringExtra("TITLE") ?: ""
    }
    private val date: String by lazy {
        intent?.getStringExtra("TIME") ?: ""
    }
    private val description: String by lazy {
        intent?.getStringExtra("DESCRIPTION") ?: ""
    }
    private val scheme: String by lazy {
        intent?.getStringExtra("SCHEME") ?: ""
    }
    private val linkText: String by lazy {
        intent?.getStringExtra("LINK_TEXT") ?: ""
    }
    private val id1: String by lazy {
        intent?.getStringExtra("ID_1") ?: ""
    }
    private val id2: String by lazy {
        intent?.getStringExtra("ID_2") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMessageDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // On recreation replace() runs again with a new fragment built from the same intent
        // extras, swapping out the fragment the manager restored.
        setupFragment()
    }

    private fun setupFragment() {
        supportFragmentManager.beginTransaction().replace(
            viewBinding.rootAlias.id,
            MessageDetailFragment.newInstance(
                imageUrl,
                title,
                date,
                description,
                scheme,
                linkText,
                id1,
                id2
            )
        ).commit()
    }
}
