package com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.dialog.ImageDialogHelper
import app.model.BaseResponseModel
import app.model2.ItemCollectionModel
import app.ui.binding.FragmentItemCollectionRewardBinding
import app.util.getUserIdOrZero

import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.Adapters.CollectRewardAdapter
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ItemCollectionViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.StarReceivedDialog

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Shows the event's rewards and redeems them through the ViewModel it shares with its host, then
 * reports each redeem result in a dialog.
 */
class ItemCollectionCollectRewardFragment : BaseFragment() {
    companion object {
        fun newInstance() = ItemCollectionCollectRewardFragment()
    }

    /**
     * Shared with the container fragment, so the reward list and the header both come from the
     * same itemCollection data.
     */
    private val viewModel: ItemCollectionViewModel by sharedViewModel()

    /**
     * Does nothing once the fragment is detached, because it needs a context to redeem.
     */
    private val onSubmit: (ItemCollectionModel.Data.Reward, Int) -> Unit = { item, requestCode ->
        context?.let {
            viewModel.receiveReward(it, item, requestCode)
        }
    }

    private val collectRewardAdapter by lazy {
        CollectRewardAdapter(onSubmit = onSubmit)
    }

    //--------------------------------View Binding--------------------------------//
    private var _binding: FragmentItemCollectionRewardBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!

    //--------------------------------Binding Functions--------------------------------//
    private fun observeViewModel(model: ItemCollectionViewModel) {
        model.itemCollection.observe(viewLifecycleOwner) { result ->
            handleRewardList(result)
        }

        // clearRedeemResult delivers an idle result, which is skipped: handling it would clear
        // the result again, without end.
        model.redeemResult.observe(viewLifecycleOwner) { result ->
            if (result?.status != ResponseData.Status.IDLE) handleRewardResult(model, result)
        }
    }

    /**
     * Only SUCCESS with non-null rewards updates the list; loading and error states leave the
     * current rows as they are.
     */
    private fun handleRewardList(res: ResponseData<ItemCollectionModel.Data>) {
        when (res.status) {
            ResponseData.Status.SUCCESS -> {
                val data = res.data as ItemCollectionModel.Data?
                data?.rewards?.let {
                    collectRewardAdapter.setItems(it)
                }
            }

            else -> {

            }
        }
    }

    /**
     * Every non-null result is cleared at the end, so a result is not shown twice when the
     * observer attaches again.
     */
    private fun handleRewardResult(model: ItemCollectionViewModel, res: ResponseData<BaseResponseModel.Data>?) {
        res?.let {
            when (it.status) {
                ResponseData.Status.SUCCESS -> {
//                    Handle: redeem success
                    context?.let { context ->
                        dismissLoadingDialog()
                        val data = it.data as BaseResponseModel.Data?
                        data?.let { data ->
                            if (data.value != "1") {
                                StarReceivedDialog.show(
                                    context,
                                    context.getString(R.string.you_got_reward),
                                    data.message
                                )
                                // A value that does not parse as an int is sent as a null amount.
                                trackGetRewards(
                                    "19", "ไอเท็มสะสม", "star",
                                    data.value?.toIntOrNull()
                                )
                            } else {
                                ImageDialogHelper.showImageDialog(
                                    context,
                                    data.description,
                                    data.imageUrl,
                                    data.linkText,
                                    data.schemeLinkUrl
                                )
                                trackGetRewards(
                                    "19",
                                    "ไอเท็มสะสม",
                                    data.description,
                                    1
                                )
                            }
//                            Update Reward at position (message)
                            it.message?.toIntOrNull()?.let { pos ->
                                collectRewardAdapter.updateStatus(pos, 1)
                            }
                            // The items left change what else can be claimed: the event is read
                            // again, its rewards and the items held with it.
                            model.fetchItemCollection(context.getUserIdOrZero())
                        }
                    }
                }

                // The loading dialog opened here is dismissed in the SUCCESS and ERROR branches,
                // but only while a context is still attached.
                ResponseData.Status.LOADING -> {
//                    Handle: show loading
                    showLoadingDialogSafely()
                }

                ResponseData.Status.ERROR -> {
//                   Handle: redeem failed
                    context?.let { context ->
                        dismissLoadingDialog()
                        FailureDialog.show(
                            context,
                            context.getString(R.string.sry),
                            it.message ?: ""
                        )
                        //                            Reload rewards so the failed one can be claimed again
                        model.fetchItemCollection(context.getUserIdOrZero())
                    }
                }

                else -> {

                }
            }
            // Runs for every status, LOADING included, once the branch has handled it.
            model.clearRedeemResult()
        }
    }

    //--------------------------------Setup UI--------------------------------//
    private fun setupRecyclerView() {
        context?.let {
            // Needs the binding, so this must run after onCreateView.
            binding.rvReward.apply {
                layoutManager = LinearLayoutManager(it)
                adapter = collectRewardAdapter
            }
        }
    }

    //--------------------------------Base Fragment--------------------------------//
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentItemCollectionRewardBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold its old view after it is
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The observers use viewLifecycleOwner, so they are removed along with the view.
        observeViewModel(viewModel)
    }
}
