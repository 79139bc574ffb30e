package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.model.DonationRegisterStatusModel
import app.ui.binding.DonationRegisterStatusBinding
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.DonationRegisterActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationRegisterViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class DonationRegisterStatusFragment : BaseFragment() {

    private var binding: DonationRegisterStatusBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; every caller runs inside that window.
     */
    private val mBinding: DonationRegisterStatusBinding
        get() = binding!!

    private val viewModel: DonationRegisterViewModel by viewModel()

    // View Action --------------------------------------------------------------------------------

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called on the activity's companion rather than an instance, so it applies to the
        // activity currently hosting this fragment.
        DonationRegisterActivity.setReadyToExit(true)

        setupButtons()
        // Starts the fetch before the observer is attached; the result still reaches
        // onStatusChanged because LiveData delivers its latest value to a new active observer.
        bindUserInfo(viewModel)
        observeData(viewModel)
    }

    // Action -------------------------------------------------------------------------------------

    private fun onStatusChanged(data: ResponseData<*>) {
        when (data.status) {
            ResponseData.Status.LOADING -> {
                showLoadingDialogSafely()
            }
            ResponseData.Status.SUCCESS -> {
                dismissLoadingDialog()

                // A SUCCESS with no payload or a payload of another type reaches bindDonationInfo
                // as null, or fails the cast, instead of being handled here.
                val responseModel = data.data as DonationRegisterStatusModel?
                bindDonationInfo(responseModel)
            }
            ResponseData.Status.ERROR -> {
                dismissLoadingDialog()

                val context = requireContext()
                // The last argument is empty; closing the dialog leaves the screen, so an error
                // never leaves a blank form showing.
                FailureDialog.show(context, context.getString(R.string.sry), context.getString(R.string.sorry), "") {
                    requireActivity().onBackPressed()
                }
            }
            else -> {

            }
        }
    }

    // View ---------------------------------------------------------------------------------------

    private fun setupButtons() {
        val context = requireContext()

        mBinding.toolbar.back.setOnClickListener { view -> onBackClicked(view) }
        mBinding.toolbar.tvMainTitle.text = context.getString(R.string.register_to_donation)
    }

    private fun bindDonationInfo(model: DonationRegisterStatusModel?) {
        // A missing model or missing inner data leaves every field with its layout default;
        // nothing is cleared.
        if (model == null) return

        val info = model.data ?: return

        mBinding.tvName.text = info.entityTitle ?: ""
        mBinding.tvIdCardNumber.text = info.entityId ?: ""
        mBinding.tvIdCardExpire.text = info.entityExpireDate ?: ""
        mBinding.tvBankName.text = info.bankCode ?: ""
        // Shows the account holder, not an account number, despite the view's name.
        mBinding.tvBankNumber.text = info.accountHolder ?: ""
        mBinding.tvEmail.text = info.contactAddress?.email ?: ""
        mBinding.tvPhoneNumber.text = info.contactAddress?.phoneNumber ?: ""
    }

    private fun bindUserInfo(model: DonationRegisterViewModel) {
        val context = requireContext()
        // Passes zero when no user id is found; the fetch is still sent.
        model.fetchDonationStatus(context.getUserIdOrZero())
    }

    private fun observeData(model: DonationRegisterViewModel) {
        // Bound to the view lifecycle, so no update arrives after onDestroyView has cleared the
        // binding.
        model.donationStatus.observe(viewLifecycleOwner, Observer { data ->
            onStatusChanged(data)
        })
    }

    // Lifecycle Method ---------------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DonationRegisterStatusBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }
}
