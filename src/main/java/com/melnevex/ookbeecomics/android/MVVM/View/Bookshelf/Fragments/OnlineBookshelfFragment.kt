package com.melnevex.ookbeecomics.android.MVVM.View.Bookshelf.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util.getColorCompat
import app.util.getDrawableOrNull
import app.util.isNetworkAvailable
import bookshelf.OnlineBookshelfViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.ui.binding.FragmentOnlineBookshelfBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class OnlineBookshelfFragment : BaseFragment() {

    companion object {
        fun newInstance(): OnlineBookshelfFragment {
            return OnlineBookshelfFragment()
        }
    }

    private val viewModel by lazy { getViewModel<OnlineBookshelfViewModel>() }
    private var binding: FragmentOnlineBookshelfBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOnlineBookshelfBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a network the click listeners and bookshelf are never set up, so the tabs stay
        // inert for this view's life.
        if (context.isNetworkAvailable()) {
            binding!!.clNoInternet.visibility = View.GONE
            setupClickListeners(viewModel)
            setupBookshelf(viewModel)
        } else {
            binding!!.clNoInternet.visibility = View.VISIBLE
        }
        // Tracked in both branches, so an impression counts even when offline.
        trackAnalyticsEvent("bookshelf","impression","android - bookshelf")
    }

    private fun onAllGenderClicked(viewModel: OnlineBookshelfViewModel, binding: FragmentOnlineBookshelfBinding, fragment: OnlineBookshelfFragment, v: View) {
        // Index 0 matches the first case in updateGenderTabs and the initial tab shown by
        // setupBookshelf.
        binding.let { viewModel.showBookshelf(0, it.flBookshelf, childFragmentManager) }
    }

    private fun onMaleClicked(viewModel: OnlineBookshelfViewModel, binding: FragmentOnlineBookshelfBinding, fragment: OnlineBookshelfFragment, v: View) {
        binding.let { viewModel.showBookshelf(1, it.flBookshelf, childFragmentManager) }
    }

    private fun onFemaleClicked(viewModel: OnlineBookshelfViewModel, binding: FragmentOnlineBookshelfBinding, fragment: OnlineBookshelfFragment, v: View) {
        binding.let { viewModel.showBookshelf(2, it.flBookshelf, childFragmentManager) }
    }

    private fun onGenderChanged(fragment: OnlineBookshelfFragment, integer: Int?) {
        // A null tab leaves the current highlight as it is.
        integer?.let { fragment.updateGenderTabs(it) }
    }

    /**
     * Exactly one of the three tabs is pink and checked, the others grey and unchecked; any index
     * other than 0 or 1 selects the third tab. Does nothing when the fragment has no context.
     */
    fun updateGenderTabs(index: Int) {
        context?.let { context ->
            with(binding!!) {
                when (index) {
                    0 -> {
                        tvLastAdded.setTextColor(context.getColorCompat(R.color.pink_theme))
                        ivLastAdded.setImageDrawable(context.getDrawableOrNull(R.drawable.gender_checked))
                        tvLastUpdate.setTextColor(context.getColorCompat(R.color.black_3F3F3F))
                        ivLastUpdate.setImageDrawable(context.getDrawableOrNull(R.drawable.gender_uncheck))
                        tvPurchased.setTextColor(context.getColorCompat(R.color.black_3F3F3F))
                        ivPurchased.setImageDrawable(context.getDrawableOrNull(R.drawable.gender_uncheck))
                    } 1 -> {
                        tvLastAdded.setTextColor(context.getColorCompat(R.color.black_3F3F3F))
                        ivLastAdded.setImageDrawable(context.getDrawableOrNull(R.drawable.gender_uncheck))
                        tvLastUpdate.setTextColor(context.getColorCompat(R.color.pink_theme))
                        ivLastUpdate.setImageDrawable(context.getDrawableOrNull(R.drawable.gender_checked))
                        tvPurchased.setTextColor(context.getColorCompat(R.color.black_3F3F3F))
                        ivPurchased.setImageDrawable(context.getDrawableOrNull(R.drawable.gender_uncheck))
                    }
                    else -> {
                        tvLastAdded.setTextColor(context.getColorCompat(R.color.black_3F3F3F))
                        ivLastAdded.setImageDrawable(context.getDrawableOrNull(R.drawable.gender_uncheck))
                        tvLastUpdate.setTextColor(context.getColorCompat(R.color.black_3F3F3F))
                        ivLastUpdate.setImageDrawable(context.getDrawableOrNull(R.drawable.gender_uncheck))
                        tvPurchased.setTextColor(context.getColorCompat(R.color.pink_theme))
                        ivPurchased.setImageDrawable(context.getDrawableOrNull(R.drawable.gender_checked))
                    }
                }
            }
        }
    }

    fun setupClickListeners(viewModel: OnlineBookshelfViewModel) {
        with(binding!!) {
            // this is the binding inside with, so the listener holds the binding of the current
            // view.
            llLastAdded.setOnClickListener { this@OnlineBookshelfFragment.onAllGenderClicked(viewModel, this, this@OnlineBookshelfFragment, it) }
            llLastUpdate.setOnClickListener { this@OnlineBookshelfFragment.onMaleClicked(viewModel, this, this@OnlineBookshelfFragment, it) }
            llPurchased.setOnClickListener { this@OnlineBookshelfFragment.onFemaleClicked(viewModel, this, this@OnlineBookshelfFragment, it) }
        }
    }

    fun setupBookshelf(viewModel: OnlineBookshelfViewModel) {
        // Tab 0 is shown first, before the selectedTab observer is registered.
        viewModel.showBookshelf(0, requireView().findViewById<FrameLayout>(R.id.flBookshelf), childFragmentManager)
        // Bound to the view lifecycle so a recreated view does not receive updates twice.
        viewModel.selectedTab().observe(viewLifecycleOwner) { integer -> onGenderChanged(this@OnlineBookshelfFragment, integer) }
    }
}
