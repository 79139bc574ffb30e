package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.navigation.findNavController
import app.navigation.args.DonationRegisterAgreementFragmentDirections
import app.ui.binding.DonationRegisterAgreementBinding
import app.util.getDrawableOrNull
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment

class DonationRegisterAgreementFragment : BaseFragment() {
    private var _binding: DonationRegisterAgreementBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * These three flags outlive the view, so refreshCheckboxes redraws them after the view is
     * recreated.
     */
    private var acceptedTerms = false
    private var acceptedPolicy = false
    private var acceptedRefund = false

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Each row maps to a fixed index in toggleAgreement: terms 0, policy 1, refund 2.
     */
    private fun onTermsToggled(view: View) {
        toggleAgreement(0)
    }

    private fun onPolicyToggled(view: View) {
        toggleAgreement(1)
    }

    private fun onRefundToggled(view: View) {
        toggleAgreement(2)
    }

    private fun onAgreementInfoClicked(view: View) {
        view.findNavController()
            .navigate(DonationRegisterAgreementFragmentDirections.actionToDonationRegisterFormFragment())
    }

    /**
     * Submit is enabled only when all three agreements are accepted.
     */
    private fun updateSubmitButton() {
        binding.submitText.isEnabled =
            acceptedTerms && acceptedPolicy && acceptedRefund
    }

    /**
     * An index outside 0 to 2 changes no flag, but the button state is still recomputed.
     */
    private fun toggleAgreement(index: Int) {
        when (index) {
            0 -> {
                acceptedTerms = !acceptedTerms
                binding.checkBox1.setImageDrawable(getCheckIcon(acceptedTerms))
            }
            1 -> {
                acceptedPolicy = !acceptedPolicy
                binding.checkBox2.setImageDrawable(getCheckIcon(acceptedPolicy))
            }
            2 -> {
                acceptedRefund = !acceptedRefund
                binding.checkBox3.setImageDrawable(getCheckIcon(acceptedRefund))
            }
        }
        updateSubmitButton()
    }

    private fun getCheckIcon(checked: Boolean): Drawable? {
        return if (checked) {
            requireContext().getDrawableOrNull(R.drawable.ic_checked)
        } else {
            requireContext().getDrawableOrNull(R.drawable.ic_uncheck)
        }
    }

    private fun refreshCheckboxes() {
        binding.checkBox1.setImageDrawable(getCheckIcon(acceptedTerms))
        binding.checkBox2.setImageDrawable(getCheckIcon(acceptedPolicy))
        binding.checkBox3.setImageDrawable(getCheckIcon(acceptedRefund))
        updateSubmitButton()
    }

    private fun setupClickListeners() {
        requireContext().run {
            binding.toolbar.back.setOnClickListener(::onBackClicked)
            binding.toolbar.tvMainTitle.text = getString(R.string.agreement)
            binding.checkBox1.setOnClickListener(::onTermsToggled)
            binding.checkBox2.setOnClickListener(::onPolicyToggled)
            binding.checkBox3.setOnClickListener(::onRefundToggled)
            // Submit navigates on, which only happens while updateSubmitButton has left it
            // enabled.
            binding.submitText.setOnClickListener(::onAgreementInfoClicked)
        }
    }

    private fun setupWebView() = with(binding) {
        webView.settings.javaScriptEnabled = true
        // The client holds this binding, so it must not outlive the view; onDestroyView clears
        // only the fragment's own reference.
        webView.webChromeClient = AgreementWebChromeClient(this)
        webView.loadUrl("https://help.example/faq?view=mobile")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DonationRegisterAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Redraws icons and button from the flags each time the screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        refreshCheckboxes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupWebView()
    }

    // Reveals the page and the agreement rows once loading has finished
    private class AgreementWebChromeClient(
        private val binding: DonationRegisterAgreementBinding
    ) : WebChromeClient() {
        /**
         * Progress can report 100 more than once; the repeated visibility changes are harmless.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) {
                view.visibility = View.VISIBLE
                binding.loadingGif.visibility = View.GONE
                binding.agreement1Layout.visibility = View.VISIBLE
                binding.agreement2Layout.visibility = View.VISIBLE
                binding.agreement3Layout.visibility = View.VISIBLE
            }
        }
    }
}
