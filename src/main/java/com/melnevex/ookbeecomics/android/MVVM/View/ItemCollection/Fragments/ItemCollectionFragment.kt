package com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemCollectionFragmentBinding
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.Adapters.ActivityAdapter
import com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.Adapters.RewardAdapter
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ItemCollectionViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.ui.views.SpaceItemDecoration
import app.model2.ItemCollectionModel.Data
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ItemCollectionFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: ItemCollectionFragmentBinding? = null
    private val requireBinding: ItemCollectionFragmentBinding
        get() = binding!!

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments using
     * sharedViewModel.
     */
    private val viewModel: ItemCollectionViewModel by sharedViewModel()

    /**
     * Created on first use; a reward click calls bindToModel, which asks the view model to open
     * the collection page from this fragment.
     */
    private val rewardAdapter by lazy {
        RewardAdapter {
            bindToModel(viewModel)
        }
    }

    private val activityAdapter by lazy { ActivityAdapter() }

    fun setupRecyclerViews() {
        // Returns without touching the views when the fragment is not attached.
        val context = context ?: return

        requireBinding.rewardList.also { rewardList ->
            rewardList.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rewardList.adapter = rewardAdapter
            // This runs on every onStart, so the check keeps repeated calls from stacking spacing
            // decorations on the same list.
            if (rewardList.itemDecorationCount < 1) {
                rewardList.addItemDecoration(
                    SpaceItemDecoration(
                        context,
                        8,
                        8,
                        8,
                        8
                    )
                )
            }
        }
        requireBinding.activitiesList.also { activitiesList ->
            activitiesList.layoutManager =
                LinearLayoutManager(context)
            activitiesList.adapter = activityAdapter
        }

    }

    private fun showRewards(eventData: Data?) {
        // Does nothing when detached or without data; a null reward list leaves the adapter's
        // current items as they are.
        if (context == null || eventData == null) return
        val rewards = eventData.rewards ?: return
        // A missing item image is passed on as an empty string.
        rewardAdapter.setItems(rewards, eventData.itemImage ?: "")
    }

    private fun showActivities(eventData: Data?) {
        if (context == null || eventData == null) return
        val activities = eventData.activities ?: return
        activityAdapter.setItems(activities, eventData.itemImage ?: "")
    }

    fun observeViewModel(viewModel: ItemCollectionViewModel) {
        if (context != null) {
            // Tied to the view lifecycle, so updates stop once the view is destroyed; ERROR and
            // other statuses change nothing on screen.
            viewModel.itemCollection.observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    ResponseData.Status.ERROR -> {
                    }
                    ResponseData.Status.SUCCESS -> {
                        val item = it.data as Data?
                        if (item != null) {
                            // With no activities, the list is hidden and the empty text shown, but
                            // rewards are still displayed.
                            if (item.activities.isNullOrEmpty()
                            ) {

                                requireBinding.activitiesList.visibility = View.GONE
                                requireBinding.emptyText.visibility = View.VISIBLE

                                showRewards(item)
                            } else {
                                requireBinding.activitiesList.visibility = View.VISIBLE
                                requireBinding.emptyText.visibility = View.GONE

                                showRewards(item)
                                showActivities(item)
                            }
                        }
                    }
                    else -> {
                    }
                }
            })
        }
    }

    companion object {
        @JvmName("newInstance")
        fun newInstance() = ItemCollectionFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemCollectionFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        setupRecyclerViews()
        observeViewModel(viewModel)

        // Sends the impression event on every start, including returns from the background.
        viewModel.trackCollectionAction("impress")
    }

    fun bindToModel(model: ItemCollectionViewModel) {
        model.openCollectionPage(this)
    }
}
