package com.melnevex.ookbeecomics.android.modules.Preferences.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.category.CategoryIdBody
import app.misc.AppPreferences
import app.preferences.UserPreferenceApi
import app.ui.binding.FragmentPrefComicListBinding
import app.util.getAccountKey
import app.util.getUserIdOrZero
import io.reactivex.schedulers.Schedulers
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.UserPreferences.PrefComicModel
import com.melnevex.ookbeecomics.android.models.UserPreferences.PrefSubmitResponseModel
import com.melnevex.ookbeecomics.android.modules.Preferences.Parameters.PreferencesSubmitModel
import com.melnevex.ookbeecomics.android.modules.Preferences.Parameters.SelectedCategory
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import preferences.ComicAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import navargs.PrefComicListFragmentArgs
import navargs.PrefComicListFragmentDirections

class PrefComicListFragment : BaseFragment() {

    private val args: PrefComicListFragmentArgs by navArgs()
    private var _binding: FragmentPrefComicListBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws.
     */
    private val binding get() = _binding!!

    private val categories: SelectedCategory by lazy { args.categoryId }
    private val gender: Int by lazy { args.gender }
    private val items = arrayListOf<PrefComicModel.Data.Item?>()

    /**
     * Called by the adapter when one row is toggled. It keeps the select-all icon and allSelected
     * in step with the list: any unselected item clears the flag. An empty list counts as all
     * selected.
     */
    private val onSelected = { id: Int, status: Boolean ->
        items.forEach {
            if (it?.id == id) {
                it?.selected = status
            }
        }

        if (items.any { !it!!.selected }) {
            allSelected = false
            binding.ivSelectAll.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_unchecked_pink
                )
            )
        } else {
            allSelected = true
            binding.ivSelectAll.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_checked_pink
                )
            )
        }

        updateNextButton()
    }

    private fun updateNextButton() {
        // Next is enabled only while at least one comic is selected.
        binding.tvNext.isEnabled = items.filter { it!!.selected }.isNotEmpty()
    }

    private val comicAdapter: ComicAdapter by lazy {
        ComicAdapter(items, onSelected)
    }

    private val service by lazy {
        OBUserAPI.getInstanceLazy().createServiceWithToken(
            UserPreferenceApi::class.java,
            context.getAccountKey()
        )
    }

    /**
     * Starts true so the first tap on the select-all icon passes false and deselects everything.
     */
    private var allSelected = true

    private fun loadComics() {
        // With no category ids no request is made, and the list stays empty.
        if (categories.idList.isNotEmpty()) {
            val context = requireContext()
            showLoadingDialogSafely()
            val disposable = service.submitAllComics(
                context.getUserIdOrZero(),
                "COMICS_102",
                CategoryIdBody(categories.idList)
            )
                .doOnError { showError(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onComicsLoaded(it) },
                    { onComicsLoadFailed(it) }
                )

            // Kept in the base disposables so the request does not outlive the fragment.
            disposables.add(disposable)
        }
    }

    private fun onComicsLoaded(model: PrefComicModel) {
        // A response without data or items keeps the current list unchanged.
        model.data?.items?.let {
            items.clear()
            items.addAll(it)
        }

        // The adapter shares this same list, so it must be told after the contents are replaced.
        comicAdapter.notifyDataSetChanged()
        dismissLoadingDialog()
    }

    private fun onComicsLoadFailed(throwable: Throwable) {
        dismissLoadingDialog()
    }

    private fun showError(throwable: Throwable) {
        throwable.logException()
    }

    private fun submitSelection(view: View) {
        // Each selected item is sent as a (categoryId, id) pair. Null entries are skipped here.
        val mItems = arrayListOf<PreferencesSubmitModel.ComicItemsSelected>()
        this.items.forEach { item ->
            if (item != null && item.selected) {
                mItems.add(
                    PreferencesSubmitModel.ComicItemsSelected(
                        item.categoryId,
                        item.id
                    )
                )
            }
        }

        // Sends every chosen category even if none of its comics are selected, along with the
        // gender passed in through navigation.
        submitPreferences(
            view,
            PreferencesSubmitModel(categories.idList, mItems, gender)
        )
    }

    private fun submitPreferences(view: View, dataSubmitModel: PreferencesSubmitModel) {

        val context = requireContext()
        showLoadingDialogSafely()
        val disposable = service.submitPreferences(
            context.getUserIdOrZero(),
            "COMICS_102",
            dataSubmitModel
        )
            .doOnError { showSubmitError(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onSubmitSuccess(view, it) },
                { onSubmitFailed(it) }
            )

        disposables.add(disposable)
    }

    private fun showSubmitError(throwable: Throwable) {
        throwable.logException()
    }

    private fun onSubmitFailed(throwable: Throwable) {
        // A failed submit closes the whole activity instead of leaving the user on this screen.
        dismissLoadingDialog()
        requireActivity().finish()
    }

    private fun onSubmitSuccess(
        view: View,
        model: PrefSubmitResponseModel
    ) {
        dismissLoadingDialog()
        // The local flag is stored only when the server returns true. Navigation to the next
        // screen happens either way.
        if (model.data?.value == true) {
            AppPreferences.setUserPreferences(requireContext(), true)
        }
        Navigation.findNavController(view)
            .navigate(PrefComicListFragmentDirections.actionToWelcomePrefFragment())
    }

    private fun selectAll(status: Boolean) {
        if (items.isNotEmpty()) {
            items.forEach {
                it?.selected = status
            }
            comicAdapter.notifyDataSetChanged()
        }
        if (status) {
            binding.ivSelectAll.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_checked_pink
                )
            )
        } else {
            binding.ivSelectAll.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_unchecked_pink
                )
            )
        }

        // Flips the flag instead of copying status. The only caller passes !allSelected, so both
        // end up equal.
        allSelected = !allSelected

        updateNextButton()
    }

    private fun setupViews() {

        binding.tvMainTitle.text = requireContext().getString(R.string.choose_comics)

        binding.ivSelectAll.setOnClickListener {
            selectAll(!allSelected)
        }

        binding.back.setOnClickListener {
            trackEvent(
                "back",
                "back - android"
            )
            requireActivity().onBackPressed()
        }

        binding.tvNext.let {
            it.setOnClickListener { view ->
                trackEvent(
                    "next",
                    "next - android"
                )
                // An extra event is sent when every comic is selected at submit time.
                if (allSelected) {
                    trackEvent(
                        "submit_all_comics_select",
                        "submit - android"
                    )
                }
                submitSelection(view)
            }
            // Enabled before the list loads, since all items start out counted as selected. Later
            // changes go through updateNextButton.
            it.isEnabled = true
        }
    }

    private fun setupRecycler() {
        binding.rvComics.let {
            // The adapter is lazy, so it is created on first attach, bound to the items list.
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = comicAdapter
        }
    }

    private fun trackEvent(action: String, label: String) {
        AnalyticsUtil.getInstanceLazy().trackEvent(
            "preference_select_comics",
            action,
            label
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPrefComicListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on every view creation, because the fragment instance can outlive its view on the
        // back stack.
        allSelected = true

        setupViews()
        setupRecycler()
        loadComics()
    }
}
