package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import app.navigation.args.DonationRegisterDescriptionFragmentDirections
import app.ui.binding.DonationRegisterDescriptionBinding
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.modules.WebView.WebViewActivity

class DonationRegisterDescriptionFragment : BaseFragment() {

    private var binding: DonationRegisterDescriptionBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val mBinding: DonationRegisterDescriptionBinding
        get() = binding!!

    // View ---------------------------------------------------------------------------------------

    private fun setupViews() {
        val context = requireContext()

        mBinding.toolbar.tvMainTitle.text = context.getString(R.string.donation_register)
        mBinding.toolbar.back.setOnClickListener { view -> onBackClicked(view) }
        mBinding.tvMoreInfo.setOnClickListener { view -> onFaqClicked(view) }
        mBinding.tvSubmit.setOnClickListener { view -> onRegisterClicked(view) }
    }

    // Action -------------------------------------------------------------------------------------

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onFaqClicked(view: View) {
        openFaq()
    }

    private fun onRegisterClicked(view: View) {
        val direction = DonationRegisterDescriptionFragmentDirections.actionToDonationRegisterAgreementFragment()
        view.findNavController().navigate(direction)
    }

    private fun openFaq() {
        // Returns quietly if the fragment is no longer attached, so a late tap starts nothing.
        val context = context ?: return
        val intent = Intent(context, WebViewActivity::class.java)
        // The extras are read by key as "url" and "title"; both keys must stay as they are.
        intent.putExtra("url", "https://app.example/faq?view=mobile")
        intent.putExtra("title", context.getString(R.string.frequency_question))
        context.startActivity(intent)
    }

    // Lifecycle Method ---------------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, because the fragment framework adds the root view to the
        // container itself.
        binding = DonationRegisterDescriptionBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropped so the fragment does not hold the old view tree while it sits on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

}
