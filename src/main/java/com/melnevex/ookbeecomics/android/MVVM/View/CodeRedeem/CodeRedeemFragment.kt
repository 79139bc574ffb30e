package com.melnevex.ookbeecomics.android.MVVM.View.CodeRedeem

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.ImageDialogHelper
import app.model.BaseResponseModel
import app.ui.binding.FragmentCodeRedeemBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.CodeRedeemViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class CodeRedeemFragment : BaseFragment() {
    override fun clearViewCache() {
        views.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCodeRedeemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here means binding must not be read after the view is destroyed;
        // the getter throws once this is null.
        _binding = null
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // Observers are tied to viewLifecycleOwner, so they stop with the view and a recreated
        // view registers fresh ones.
        observeViewModel(viewModel)

        trackAnalyticsEvent(
                "coupon_redeem_option",
                "impression",
                "android"
        )
    }

    private fun observeViewModel(viewModel: CodeRedeemViewModel) {
        // Nothing is observed when the fragment has no context at this point.
        context?.let { context ->

            viewModel.getRedeemResult().observe(viewLifecycleOwner, {
                if (it != null) {
                    when (it.status) {
                        ResponseData.Status.LOADING -> {
                            showLoadingDialogSafely()
                        }
                        // The submit button is re-enabled on error so the user can retry; it was
                        // disabled when the code was sent.
                        ResponseData.Status.ERROR -> {
                            dismissLoadingDialog()
                            FailureDialog.show(
                                    context,
                                    context.getString(R.string.sry),
                                    it.message ?: ""
                            )
                            binding.tvSubmit.isEnabled = true
                        }
                        // On success the input is cleared so the same code is not resubmitted by
                        // accident.
                        ResponseData.Status.SUCCESS -> {
                            dismissLoadingDialog()
                            binding.edtCode.setText("")
                            binding.tvSubmit.isEnabled = true
                            (it.data as BaseResponseModel.Data?)?.let { data ->
                                ImageDialogHelper.showImageDialog(
                                        context,
                                        data.description,
                                        data.imageUrl,
                                        data.linkText,
                                        data.schemeLinkUrl
                                )
                                // Reports a quantity of 1 per redeemed code; contentId and
                                // contentName are null when the arguments lacked them.
                                trackGetRewards(
                                        contentId,
                                        contentName,
                                        data.description,
                                        1
                                )
                            }
                        }
                        else -> {
                        }
                    }
                }
            })
        }
    }

    private fun setupViews() {
        with(binding) {
            adView.apply {
                adListener = object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        trackAnalyticsEvent(
                                "gam",
                                "failed_to_load",
                                "android - ${adError.code} - ${adError.message}"
                        )
                    }
                }
                // Load failures are only tracked with their code and message; the screen works
                // without the ad.
                loadAd(AdRequest.Builder().build())
            }

            btnBack.setOnClickListener { activity?.onBackPressed() }
            tvSubmit.setOnClickListener {
                // Empty input never reaches the view model and leaves the button enabled.
                if (!TextUtils.isEmpty(edtCode.text)) {
                    context?.let { context ->
                        it.isEnabled = false
                        viewModel.submitCode(context, edtCode.text.toString())
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(bundle: Bundle?): CodeRedeemFragment {
            return CodeRedeemFragment().apply { arguments = bundle }
        }
    }

    /**
     * Read lazily from arguments so the values exist only after newInstance has set them.
     */
    private val contentId by lazy {
        arguments?.getString("contentId")
    }
    private val contentName by lazy {
        arguments?.getString("contentName")
    }
    val views = mutableMapOf<Int, View>()
    private var _binding: FragmentCodeRedeemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModel<CodeRedeemViewModel>()
}
