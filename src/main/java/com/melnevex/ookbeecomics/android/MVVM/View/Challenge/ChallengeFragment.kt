package com.melnevex.ookbeecomics.android.MVVM.View.Challenge

import challenge.ui.ChallengeGroupAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData.Status.ERROR
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData.Status.LOADING
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData.Status.SUCCESS
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BalanceViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ChallengeViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.HistoryCoinActivity
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.StarReceivedDialog
import app.ui.binding.ChallengeFragmentBinding
import app.dialog.ImageDialogHelper
import app.model.BaseResponseModel
import app.model.ChallengeGroupItem
import app.model.StarBalanceModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.util.formatWithThousands
import app.util.getUserIdOrZero

class ChallengeFragment : BaseFragment() {

    companion object {
        fun newInstance(extras: Bundle?): ChallengeFragment {
            return ChallengeFragment().apply { arguments = extras }
        }
    }

    private var binding: ChallengeFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; calling it outside that window throws.
     */
    private fun getBinding() = binding!!

    private val balanceViewModel: BalanceViewModel by lazy {
        getViewModel()
    }

    private val challengeViewModel: ChallengeViewModel by lazy {
        getViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The third argument false leaves attaching to the container to the fragment manager.
        binding = ChallengeFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the balance refreshes after returning from the history screen;
        // without a context the user id falls back to zero.
        balanceViewModel.fetchStarBalance(getUserIdOrZero(context))
    }

    private val contentId by lazy {
        arguments?.getString("contentId")
    }

    private val contentName by lazy {
        arguments?.getString("contentName")
    }

    private val succeedGroupId by lazy {
        // Defaults to -1 both when the key is absent and when there are no arguments at all.
        arguments?.getInt("SUCCEED_GROUP_ID", -1) ?: -1
    }

    private val challengeGroupAdapter by lazy {
        ChallengeGroupAdapter(challengeViewModel, succeedGroupId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModels(challengeViewModel, balanceViewModel)
        fetchChallenges(challengeViewModel)
    }

    private fun setupViews() {
        val binding = getBinding()
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.llStarBalance.setOnClickListener(::onHistoryClick)
        binding.rvChallengeGroup.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = challengeGroupAdapter
        }
    }

    private fun observeViewModels(
        challengeViewModel: ChallengeViewModel,
        balanceViewModel: BalanceViewModel
    ) {
        // Without a context no observer is registered, so results from later fetches would never
        // reach the view.
        val context = context ?: return

        // Observers use the view lifecycle so they stop with onDestroyView, before the binding is
        // cleared.
        balanceViewModel.starBalance.observe(viewLifecycleOwner, ::onBalanceChanged)
        challengeViewModel.challengesResult.observe(viewLifecycleOwner, { response ->
            onChallengesLoaded(context, response)
        })
        challengeViewModel.claimResult.observe(viewLifecycleOwner, { response ->
            onMissionResult(context, response)
        })
    }

    private fun fetchChallenges(challengeViewModel: ChallengeViewModel) {
        val context = context ?: return
        challengeViewModel.fetchAllChallenges(getUserIdOrZero(context))
    }

    private fun onBalanceChanged(balanceData: StarBalanceModel.Data?) {
        balanceData ?: return
        getBinding().tvStarBalance.text = balanceData.remaining.formatWithThousands()
    }

    private fun onChallengesLoaded(context: Context, response: ResponseData<ArrayList<ChallengeGroupItem>>?) {
        response ?: return
        when (response.status) {
            LOADING -> {
                showLoadingDialogSafely()
            }
            SUCCESS -> {
                dismissLoadingDialog()
                // Null data and an empty list both show the empty layout, which also makes the
                // later non-null assertion hold.
                if(response.data?.isEmpty() == true || response.data == null) {
                    getBinding().emptyView.visibility = View.VISIBLE
                } else {
                    getBinding().emptyView.visibility = View.GONE
                    // The adapter only receives groups on a non-empty success; an empty result
                    // leaves previously shown groups in place behind the empty layout.
                    challengeGroupAdapter.setGroups(response.data!!)
                }
            }
            ERROR -> {
                dismissLoadingDialog()
                FailureDialog.show(
                    context,
                    context.getString(R.string.sry),
                    context.getString(R.string.sorry)
                )
            }
            else -> {
                dismissLoadingDialog()
            }
        }
    }

    private fun onMissionResult(context: Context, response: ResponseData<BaseResponseModel.Data>?) {
        response ?: return
        when (response.status) {
            LOADING -> showLoadingDialogSafely()
            SUCCESS -> {
                dismissLoadingDialog()
                // Null data on SUCCESS stops here, after the loading dialog is dismissed but
                // before any list update or tracking.
                val mission = response.data ?: return
                // The completed item is marked from the positions echoed back in the claim result,
                // not from any position held by the fragment.
                challengeGroupAdapter.markChallengeCompleted(
                    groupPosition = mission.groupPosition,
                    challengePosition = mission.itemPosition
                )

                //Star type
                if (mission.value != "1") {
                    // Any value other than "1", including null, is treated as a star reward; the
                    // tracked gem value is that string parsed, or null when it is not an integer.
                    StarReceivedDialog.show(
                        context,
                        context.getString(R.string.mission_completed),
                        response.message ?: ""
                    )

                    trackGetRewards(
                        activityId = contentId,
                        name = contentName,
                        itemType = "star",
                        amount = mission.value?.toIntOrNull()
                    )

                } else {
                    // Other reward type: show its image dialog
                    ImageDialogHelper.showImageDialog(
                        context,
                        mission.description,
                        mission.imageUrl,
                        mission.linkText,
                        mission.schemeLinkUrl
                    )

                    // For the other reward type the description doubles as the tracked target type
                    // and the gem value is fixed at 1.
                    trackGetRewards(
                        activityId = contentId,
                        name = contentName,
                        itemType = mission.description,
                        amount = 1
                    )
                }
            }
            ERROR -> {
                dismissLoadingDialog()
                // A server message, when present, replaces the generic text; the challenge-list
                // error always uses the generic text.
                FailureDialog.show(
                    context,
                    context.getString(R.string.sry),
                    response.message ?: context.getString(R.string.sorry)
                )
            }
            else -> dismissLoadingDialog()
        }
    }

    private fun onBackClick(view: View?) {
        activity?.onBackPressed()
    }

    private fun onHistoryClick(view: View?) {
        val context = context ?: return
        val extras = Bundle().apply {
            // Tells the history screen to show star expiry details.
            putBoolean("SHOW_STAR_EXPIRE", true)
        }
        val intent = Intent(context, HistoryCoinActivity::class.java)
        intent.putExtras(extras)
        context.startActivity(intent)
    }
}
