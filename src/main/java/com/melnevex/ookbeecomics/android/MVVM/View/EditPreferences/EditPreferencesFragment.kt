package com.melnevex.ookbeecomics.android.MVVM.View.EditPreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicCategoryViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.ui.binding.EditPreferencesFragmentBinding
import app.ui.views.GridSpacingDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.getUserIdOrZero
import app.util.isTablet

class EditPreferencesFragment : BaseFragment() {
    private var binding: EditPreferencesFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws.
     */
    private val requireBinding get() = binding!!

    private val viewModel: ComicCategoryViewModel by viewModel()

    /**
     * Shared by all three adapters, so any chip in any list saves through the same path.
     */
    private val onClick: (
        categoryName: String,
        catId: Int,
        selected: Boolean
    ) -> Unit = { categoryName, catId, selected ->
        saveCategory(
            categoryName,
            catId,
            selected,
            viewModel
        )
    }

    /**
     * Main, sub 1 and sub 2 are fed by mainCategories, subCategories and categories in
     * observeData; keep those pairings in step.
     */
    private val mainCategoryAdapter by lazy {
        EditPreferencesAdapter(
            onClick
        )
    }
    private val subCategory1Adapter by lazy {
        EditPreferencesAdapter(
            onClick
        )
    }
    private val subCategory2Adapter by lazy {
        EditPreferencesAdapter(
            onClick
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditPreferencesFragmentBinding.inflate(
            inflater,
            container,
            false
        )

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not hold the destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupRecyclerViews()
        // Fetch runs before observers attach; LiveData delivers its latest value on observe, so an
        // early result is not lost.
        fetchPreferences(viewModel)
        observeData(viewModel)
        trackAnalyticsEvent("edit_preference", "impression", "android")
    }

    private fun setupToolbar() = with(requireBinding.toolbarBinding) {
        tvMainTitle.text = getString(R.string.your_preferences)
        back.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            trackAnalyticsEvent("edit_preference", "close", "android")
            activity.onBackPressed()
        }
    }

    private fun setupRecyclerViews() {
        val context = context ?: return
        // Tablets get four columns and phones two, with 16 as the spacing passed to every grid.
        val spanCount = if (context.isTablet()) 4 else 2

        requireBinding.mainCategoriesList.apply {
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = mainCategoryAdapter
            addItemDecoration(GridSpacingDecoration(context, spanCount, 16))
        }

        requireBinding.subCategoriesList1.apply {
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = subCategory1Adapter
            addItemDecoration(GridSpacingDecoration(context, spanCount, 16))
        }

        requireBinding.subCategoriesList2.apply {
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = subCategory2Adapter
            addItemDecoration(GridSpacingDecoration(context, spanCount, 16))
        }
    }

    private fun fetchPreferences(viewModel: ComicCategoryViewModel) {
        val context = context ?: return
        // With no signed-in user the id falls back to zero and is still sent.
        viewModel.fetchCategories(context.getUserIdOrZero())
    }

    private fun observeData(viewModel: ComicCategoryViewModel) {
        // Without a context nothing is observed and the lists stay empty.
        val context = context ?: return

        viewModel.run {
            // Loading shows the dialog; success and error both dismiss it, and error also shows a
            // failure dialog whose button does nothing extra.
            getUpdateStatus().observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    ResponseData.Status.LOADING -> {
                        showLoadingDialogSafely()
                    }

                    ResponseData.Status.SUCCESS -> {
                        dismissLoadingDialog()
                    }

                    ResponseData.Status.ERROR -> {
                        dismissLoadingDialog()
                        showFailureDialog(
                            message = context.getString(R.string.sorry),
                            onClose = {}
                        )
                    }

                    else -> {}
                }
            }

            getMainCategories().observe(viewLifecycleOwner) { list ->
                list?.let {
                    mainCategoryAdapter.setItems(it)
                }
            }

            getSubCategories().observe(viewLifecycleOwner) { list ->
                list?.let {
                    subCategory1Adapter.setItems(it)
                }
            }

            getCategories().observe(viewLifecycleOwner) { list ->
                list?.let {
                    subCategory2Adapter.setItems(it)
                }
            }
        }
    }

    private fun saveCategory(
        categoryName: String,
        catId: Int,
        selected: Boolean,
        viewModel: ComicCategoryViewModel
    ) {
        // The save is skipped when the fragment is detached; the chip has still flipped locally,
        // so the screen and stored preference can differ.
        context?.run {
            viewModel.togglePreference(getUserIdOrZero(), catId, selected, categoryName)
        }
    }
}
