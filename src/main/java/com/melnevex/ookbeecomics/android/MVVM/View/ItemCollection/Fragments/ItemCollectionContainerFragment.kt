package com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import app.itemcollection.ItemCollectionPagerAdapter
import app.model2.ItemCollectionModel
import app.navigation.itemcollection.ItemCollectionContainerFragmentArgs
import app.ui.binding.FragmentItemCollectionContainerBinding
import app.util.attachTabs
import app.util.buildLargeUrl
import app.util.buildSmallUrl
import app.util.formatWithThousands
import app.util.getDrawableOrNull
import app.util.getUserIdOrZero

import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ItemCollectionViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Hosts the event header and the three tabs, and loads the shared item collection data each time
 * it starts.
 */
class ItemCollectionContainerFragment : BaseFragment() {
    private val viewModel: ItemCollectionViewModel by sharedViewModel()

    /**
     * Null when there is no context at first access; lazy keeps that null, so setupViewPager is
     * then never called.
     */
    private val tabs by lazy {
        context?.let {
            listOf(
                it.getString(R.string.collection_event),
                it.getString(R.string.collection_collect),
                it.getString(R.string.collection_history)
            )
        }
    }

    private val navArgs by navArgs<ItemCollectionContainerFragmentArgs>()
    /**
     * The tab index given in the nav args, used to choose the first tab shown.
     */
    private val index by lazy {
        navArgs.index
    }

    //--------------------------------View Binding--------------------------------//
    private var _binding: FragmentItemCollectionContainerBinding? = null
    private val binding get() = _binding!!

    //--------------------------------Binding Functions--------------------------------//
    private fun bindContextToViewModel(model: ItemCollectionViewModel) {
        context?.let {
            // Runs on every onStart, so the data is fetched again whenever the fragment returns to
            // the foreground.
            model.fetchItemCollection(it.getUserIdOrZero())
        }
    }

    private fun observeViewModel(model: ItemCollectionViewModel) {
        // Nothing is observed if there is no context when the view is created.
        context?.let {
            model.itemCollection.observe(viewLifecycleOwner) { result ->
                handleHeaderResult(result)
            }
        }
    }

    private fun navigateToCollect(model: ItemCollectionViewModel) {
        model.openCollectionPage(this)
    }

    //--------------------------------Setup UI--------------------------------//
    private fun setupBackButton() {
        binding.btnBack.setOnClickListener { button -> onBackClicked(button) }
    }

    private fun onBackClicked(button: View) {
        activity?.onBackPressed()
    }

    private fun onTermsClicked(button: View) {
        navigateToCollect(viewModel)
    }

    private fun setupViewPager(tabs: List<String>) = with(binding) {
        // A pager built again keeps the tab the user is on; the first one opens the nav-arg tab.
        val tab = if (viewPager.adapter == null) index else viewPager.currentItem
        val adapter = ItemCollectionPagerAdapter(
            childFragmentManager,
            lifecycle,
            tabs,
        )
        viewPager.adapter = adapter
        // Keeps all three tab pages alive so switching tabs does not rebuild them.
        viewPager.offscreenPageLimit = 3
        tabLayout.attachTabs(viewPager, tabs)
        // Uses the pager adapter, so it must run after viewPager.adapter is set.
        adapter.setupTabs(tabLayout, context, tab)
    }

    private fun bindHeader(data: ItemCollectionModel.Data?) {
        val context = context
        if (context != null && data != null) {
            with(binding) {
                progressBar.visibility = View.GONE
                Glide.with(context)
                    .load(data.itemImage.buildSmallUrl())
                    .placeholder(context.getDrawableOrNull(R.drawable.placeholder_profile))
                    .centerCrop()
                    .into(itemImage)
                Glide.with(context)
                    .load(data.coverImageUrl.buildLargeUrl())
                    .centerCrop()
                    .into(coverImage)
                // The same cover URL fills both coverImage and backgroundImage.
                Glide.with(context)
                    .load(data.coverImageUrl.buildLargeUrl())
                    .centerCrop()
                    .into(backgroundImage)
                amountText.text =
                    context.getString(R.string.x_amount, data.totalItem?.formatWithThousands())
                eventNameText.text = data.eventName
                descriptionText.text = data.description
                btnTerms.setOnClickListener { onTermsClicked(it) }
            }
        }
    }

    private fun handleHeaderResult(it: ResponseData<ItemCollectionModel.Data>) {
        when (it.status) {
            ResponseData.Status.SUCCESS -> {
                val data = it.data as ItemCollectionModel.Data?
                data?.let {
                    bindHeader(data)
                    // Called on every SUCCESS, so each new result builds a new pager adapter and
                    // tab setup, and the pages show the event as read again.
                    tabs?.let { tabs -> setupViewPager(tabs) }
                }
            }
            else -> Unit
        }
    }

    //--------------------------------Base Fragment--------------------------------//
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentItemCollectionContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Fetching in onStart means the observers set up in onViewCreated are already in place
        // when the result arrives.
        bindContextToViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
        observeViewModel(viewModel)
    }
}
