package com.melnevex.ookbeecomics.android.modules.WelcomeGift.Fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api2.UserApiClient
import app.ui.binding.WelcomeGiftBinding
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.StarReceivedDialog
import service.GiftService
import app.misc.UserSession
import app.util.buildMediumUrl
import app.util.getAccountKey
import app.util.getUserIdOrZero

class WelcomeGiftFragment : BaseFragment() {

    private var _binding: WelcomeGiftBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Touching it outside that window throws on
     * the null backing field.
     */
    private val binding: WelcomeGiftBinding
        get() = _binding!!

    private val service: GiftService by lazy {
        // Built on first use with the account key of the fragment's current context, so the first
        // access must happen while attached.
        UserApiClient.getInstance().createService(GiftService::class.java, getAccountKey(context))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = WelcomeGiftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the fragment's view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        val context = requireContext() ?: return

        Glide.with(context)
            .load(UserSession.getAvatarUrl(context)
                .buildMediumUrl())
            .placeholder(R.drawable.placeholder_profile)
            .circleCrop()
            .into(binding.profileImage)

        binding.backButton.setOnClickListener { onBackClick(context,it) }
        binding.submitText.setOnClickListener { onSubmitClick(it) }
    }

    /**
     * Assumes the context passed in is an Activity. The cast throws for any other Context.
     */
    private fun onBackClick(context: Context, view: View) {
        (context as Activity).onBackPressed()
    }

    private fun onSubmitClick(view: View?) {
        submit()
    }

    private fun submit() {
        val context = requireContext() ?: return

        showLoadingDialogSafely()
        // The request is added to disposables, so it can be disposed with the fragment instead of
        // calling back into a dead view.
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
            context.getString(R.string.receive_qty_star, "500")
        ) {
            // This runs when the dialog's callback fires, possibly after the view is gone, so the
            // backing field is read directly and the update is skipped when it is null. Disabling
            // the button stops a second claim from this screen.
            _binding?.submitText?.apply {
                isEnabled=false
                text = requireContext().getString(R.string.received)
            }
        }
    }

    private fun onSubmitFailure(t: Throwable?) {
        dismissLoadingDialog()
        showFailureDialog(
            message = requireContext().getString(R.string.sorry),
            {}
        )

    }

    companion object {
        /**
         * Takes no arguments, so the screen needs no bundle to restore.
         */
        fun create() = WelcomeGiftFragment()
    }
}
