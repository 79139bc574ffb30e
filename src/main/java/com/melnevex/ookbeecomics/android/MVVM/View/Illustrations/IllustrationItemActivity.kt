package com.melnevex.ookbeecomics.android.MVVM.View.Illustrations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import app.ui.binding.ActivityIllustrationItemBinding
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.Fragments.IllustrationItemFragment
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

class IllustrationItemActivity : BaseActivity(), IllustrationItemFragment.ReturnListener {

    private lateinit var binding: ActivityIllustrationItemBinding

    /**
     * Stays null until a like changes, so backing out without a change sets no result.
     */
    private var returnIntent: Intent? = null

    /**
     * Only the latest change is kept; an earlier position and status are overwritten.
     */
    override fun onLikeChanged(position: Int, isLiked: Boolean) {
        val intent = Intent().apply {
            putExtra("RETURN_ILLUSTRATION_POSITION", position)
            putExtra("RETURN_ILLUSTRATION_STATUS", isLiked)
        }
        returnIntent = intent
    }

    override fun onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // never receives it.
        returnIntent?.let { intent ->
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIllustrationItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupNavigation()
    }

    private fun setupNavigation() {
        // The activity's extras become the start destination's arguments, so callers pass fragment
        // arguments through the launching intent.
        Navigation.findNavController(this, R.id.nav_host_illustration)
            .setGraph(R.navigation.illustration_item_nav_graph, this.intent.extras)
    }
}
