package com.melnevex.ookbeecomics.android.modules.WelcomeGift.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api2.UserApiClient
import app.ui.binding.WelcomeStarSystemBinding
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.StarReceivedDialog
import service.GiftService
import app.util.getAccountKey
import app.util.getUserIdOrZero

class WelcomeStarSystemFragment : BaseFragment() {

    private var _binding: WelcomeStarSystemBinding? = null

    private val binding: WelcomeStarSystemBinding
        get() = _binding!!

    /**
     * Built lazily with the account key of the context current at first access, so it must first
     * be read while attached.
     */
    private val service: GiftService by lazy {
        UserApiClient.getInstance().createService(GiftService::class.java, getAccountKey(context))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = WelcomeStarSystemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.toolbar.apply {
            back.setOnClickListener(::onBackClick)
            tvMainTitle.text=requireContext().getString(R.string.welcome_star_system)
        }
        binding.tvSubmit.setOnClickListener { onSubmitClick(it) }
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onSubmitClick(view: View?) {
        submit()
    }

    private fun submit() {
        // Sends the same gift code as the welcome gift screen. Only the amount in the success text
        // differs (1,000 here, 500 there).
        val context = requireContext() ?: return

        showLoadingDialogSafely()
        disposables.add(
            service.receiveGift(
                context.getUserIdOrZero(),
                "COMICS_102"
            )
                .doOnError(::onSubmitError)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { onSubmitSuccess(context, it) },
                    ::onSubmitFailure
                )
        )
    }

    private fun onSubmitError(throwable: Throwable) {
        throwable.logException()
    }

    private fun onSubmitSuccess(context: Context, data: CoreBooleanModel?) {
        dismissLoadingDialog()
        StarReceivedDialog.show(
            context,
            context.getString(R.string.congrat),
            context.getString(R.string.receive_qty_star, "1,000")
        ) {
            // Runs after the dialog callback, when the view may already be destroyed, so the
            // backing field is read directly and the update is skipped when it is null.
            _binding?.tvSubmit?.apply {
                isEnabled=false
                text = requireContext().getString(R.string.received)
            }
        }
    }

    private fun onSubmitFailure(t: Throwable?) {
        dismissLoadingDialog()
        // Passes an empty dismiss action, so the button stays enabled and the user can retry.
        showFailureDialog(
            message = requireContext().getString(R.string.sorry),
            {}
        )

    }

    companion object {
        fun create() = WelcomeStarSystemFragment()
    }
}
