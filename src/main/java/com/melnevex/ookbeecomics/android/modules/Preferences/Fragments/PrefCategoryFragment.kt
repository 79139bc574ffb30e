package com.melnevex.ookbeecomics.android.modules.Preferences.Fragments

import preferences.CategoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.preferences.UserPreferenceApi
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.UserPreferences.PrefCatefgoryModel
import com.melnevex.ookbeecomics.android.modules.Preferences.Parameters.SelectedCategory
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.ui.binding.PrefCategoryBinding
import app.ui.views.SpacingItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import navargs.PrefCategoryFragmentArgs
import navargs.PrefCategoryFragmentDirections
import app.util.getAccountKey
import app.util.getUserIdOrZero

/**
 * Second preference step: loads categories from the server, lets the user tick several, then
 * passes the ids and gender onward.
 */
class PrefCategoryFragment : BaseFragment() {

    private var _binding: PrefCategoryBinding? = null
    private val binding: PrefCategoryBinding get() = _binding!!



    companion object { }

    private val navArgs: PrefCategoryFragmentArgs by navArgs()

    /**
     * Read lazily because navigation arguments are only available once the fragment has its
     * arguments.
     */
    private val GENDER: Int by lazy { navArgs.gender }

    /**
     * Shared with the adapter, so it is updated in place and the adapter is notified; replacing
     * the list would detach it.
     */
    private val items = arrayListOf<PrefCatefgoryModel.Data.Item?>()

    private val onSelected: (Int, Boolean) -> Unit = { categoryId: Int, isSelected: Boolean ->
        updateSelection(categoryId, isSelected)
    }

    private val categoryAdapter: CategoryAdapter by lazy {
        CategoryAdapter(items, onSelected)
    }

    private val service: UserPreferenceApi by lazy {
        // Built on first use; it needs an attached context to read the account key.
        OBUserAPI.instance.createServiceWithToken(UserPreferenceApi::class.java, context.getAccountKey())
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PrefCategoryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setupViews()
        setupRecyclerView()
        loadCategories()
    }

    private fun loadCategories() {
        val context = requireContext()
        showLoadingDialogSafely()
        // The fetch runs on the io scheduler and results arrive on the main thread; the
        // subscription is kept in disposables.
        disposables.add(service.getCategories(context.getUserIdOrZero(), "COMICS_102")
            .doOnError(::showError)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleCategories, ::onCategoriesError))
    }

    private fun showError(error: Throwable) {
        error.logException()
    }

    private fun handleCategories(model: PrefCatefgoryModel) {
        // A response with no data or items keeps the current list but still dismisses the loading
        // dialog.
        model.data?.items?.also { categories ->
            items.clear()
            items.addAll(categories)
        }

        categoryAdapter.notifyDataSetChanged()
        dismissLoadingDialog()
    }

    /**
     * The error is already logged by doOnError; here only the dialog is closed, so the list stays
     * empty.
     */
    private fun onCategoriesError(error: Throwable) {
        dismissLoadingDialog()
    }

    private fun updateSelection(categoryId: Int, isSelected: Boolean) {
        for (item in items) {
            if (item != null && item.id == categoryId) {
                item.selected = isSelected
            }
        }

        // Next is enabled while at least one category is selected, so deselecting the last one
        // disables it again.
        binding.tvNext.isEnabled = items.filter { it!!.selected }.isNotEmpty()
    }

    private fun setupRecyclerView() {
        binding.rvCategory.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = this@PrefCategoryFragment.categoryAdapter

            addItemDecoration(SpacingItemDecoration(requireContext(), 16, 16, 8, 8))
        }
    }

    private fun setupViews() {

        binding.apply {
            toolbar.tvMainTitle.text = context?.getString(R.string.choose_category)

            toolbar.back.setOnClickListener(::onBackClick)
            tvNext.setOnClickListener { onNextClick(tvNext, it)  }
            tvNext.isEnabled = false
        }
    }

    private fun onBackClick(view: View) {
        trackEvent("back", "back - android")
        activity?.onBackPressed()
    }

    private fun onNextClick(next: TextView, view: View) {
        trackEvent("next", "next - android")

        submitSelection(next)
    }

    private fun submitSelection(view: View) {
        val selectedIds = arrayListOf<Int>()

        for (item in items) {
            if (item != null && item.selected) {
                // An item without an id is sent as -1 instead of being skipped.
                selectedIds.add(item.id ?: -1)
                trackSingularSelection(item)
            }
        }

        val directions = PrefCategoryFragmentDirections
            .actionToPrefComicListFragment(SelectedCategory(selectedIds), GENDER)

        view.findNavController().navigate(directions)
    }

    private fun trackEvent(action: String, label: String) {
        AnalyticsUtil.getInstanceLazy().trackEvent(eventName = "preference_select_category", actionName = action, label = label)
    }

    private fun trackSingularSelection(selectedItem: PrefCatefgoryModel.Data.Item) {
        // itemId maps to a Singular event name; unmapped ids still log an event with an empty
        // name.
        val event = when (selectedItem.itemId) {
            12 -> "sng_prefer_fantasy"
            14 -> "sng_prefer_romance"
            23 -> "sng_prefer_gl"
            9 -> "sng_prefer_action"
            13 -> "sng_prefer_horror"
            16 -> "sng_prefer_bl"
            17 -> "sng_prefer_period"
            else -> ""
        }
        SingularTracking.logEvent(event)
    }
}
