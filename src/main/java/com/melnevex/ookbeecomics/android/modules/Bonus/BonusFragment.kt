package com.melnevex.ookbeecomics.android.modules.Bonus

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.UserApiClient
import bonus.BonusService
import app.bonus.adapter.PartnerAdapter
import app.util.getAccountKey
import app.util.getUserIdOrZero
import extensions.showError
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.wheel.AppPartnerModel
import com.melnevex.ookbeecomics.android.models.wheel.PartnerBonusBodyModel
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.AdsUnityManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BonusFragment : BaseFragment() {

    private val serviceLazy: Lazy<BonusService> = lazy {
        UserApiClient.getInstance().createService(BonusService::class.java, context.getAccountKey())
    }

    private val service: BonusService
        get() = serviceLazy.value

    private val items: ArrayList<AppPartnerModel.Data.Item> = arrayListOf()

    /**
     * The position is the item's index in items and is later used to remove that entry after a
     * successful claim.
     */
    private val onItemClick: (Boolean, AppPartnerModel.Data.Item, Int) -> Unit = { clamable, item, position ->
        // Partner 3 is claimed after a video ad
        if (item.id == 3) {
            (context as Activity?)?.let {
                // The partner and its position are kept so onResume can claim the bonus once the
                // ad has finished.
                adsPartner = item
                requestCode = position
                // The ad manager calls back into onResume, which is where a finished ad turns into
                // a claim.
                AdsUnityManager({onResume()}).loadAndShowAd(it, "BonusVideo")
            }
        } else {
            if (clamable) claimBonus(item.keyActivityId, item.id, position)
            else ActivityNavigate.getInstance().navigateByScheme(context, item.webUrl)
        }
    }

    private val adapterLazy: Lazy<PartnerAdapter> = lazy {
        PartnerAdapter(items, onItemClick)
    }
    private val adapter: PartnerAdapter
        get() = adapterLazy.value

    /**
     * Only partners with maxClaim above zero are listed; the rest are dropped before anything is
     * shown.
     */
    private fun addClaimableItems(items: List<AppPartnerModel.Data.Item>) {
        val mModels = arrayListOf<AppPartnerModel.Data.Item>()
        for (item in items) {
            if (item.maxClaim > 0) mModels.add(item)
        }
        // Items are appended, not replaced, so loading twice would duplicate entries.
        this.items.addAll(mModels)

        if (this.items.isNotEmpty()) setupRecyclerView()
        else showEmptyState()
    }

    private fun loadPartners() {
        disposables.add(
                service.getPartners(context.getUserIdOrZero())
                        .doOnError { it.logException() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // A success with no items leaves the list and empty text unchanged;
                            // only an error shows the empty state.
                            if (it.data != null && it.data?.items != null && it.data?.items!!.isNotEmpty()) {
                                addClaimableItems(it.data?.items!!)
                            }

                        }, {
                            showEmptyState()
                        })
        )
    }

    private var adsPartner: AppPartnerModel.Data.Item? = null
    private fun claimBonus(keyActivityId: Int, id: Int, position: Int) {
        showLoadingDialogSafely()
        disposables.add(
                service.claimPartnerBonus(context.getUserIdOrZero(), PartnerBonusBodyModel(id, keyActivityId))
                        .doOnError { it.logException() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            dismissLoadingDialog()
                            showSuccessDialog()
                            // Removal by stored position assumes the list has not changed since
                            // the click; a shifted list removes a different entry or throws.
                            items.removeAt(position)
                            if (items.isNotEmpty()) adapter.refresh() else showEmptyState()
                            // RESULT_OK tells the host activity at least one bonus was claimed.
                            activity?.setResult(Activity.RESULT_OK)
                        }, {
                            dismissLoadingDialog()
                            val errorMessage = it.message
                            if (errorMessage != null) {
                                errorMessage.showError()
                            }
                        })
        )
    }

    private fun showEmptyState() {
        requireView().findViewById<TextView>(R.id.headerText).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.emptyText).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
    }

    private fun setupRecyclerView() {
        // The adapter is created lazily and shared with items, so later changes to items show
        // after refresh.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun showSuccessDialog() {
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.report_response_dialog, null)
        val dialogBuilder = AlertDialog.Builder(context).setView(dialogLayout)
        val dialog = dialogBuilder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialogLayout.findViewById<TextView>(R.id.dialogTitle).text = getString(R.string.congratulation)
        dialogLayout.findViewById<TextView>(R.id.dialogMessage).text = getString(R.string.get_bonus_success)
        dialogLayout.findViewById<TextView>(R.id.dialogButton).setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * 99 is only a default; it holds the clicked item's position while an ad is pending.
     */
    private var requestCode: Int = 99

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bonus, container, false)
    }

    override fun onResume() {
        try {
            super.onResume()
            // Check active ads
            val isAdsReady = AdsUnityManager().consumeAdsReady()
            // consumeAdsReady is read once per resume, so a finished ad leads to a single claim;
            // without a ready ad the list is just redrawn.
            if (isAdsReady && adsPartner != null) claimBonus(
                adsPartner!!.keyActivityId,
                adsPartner!!.id,
                requestCode
            )
            else adapter.refresh()
        }catch (e : Exception){

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ConstraintLayout>(R.id.backLayout).setOnClickListener { activity?.finish() }
        loadPartners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
