package com.melnevex.ookbeecomics.android.MVVM.View.FAQ.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.navArgs
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FaqViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import app.ui.binding.FragmentFaqPageBinding
import app.model.FaqPageModel
import app.faq2.FaqPageFragmentArgs
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FaqPageFragment : BaseFragment() {
    private val viewModel: FaqViewModel by lazy {
        getViewModel()
    }

    private var _binding: FragmentFaqPageBinding? = null
    private val binding get() = _binding!!

    private val args by navArgs<FaqPageFragmentArgs>()

    /**
     * Read lazily because navArgs parses the arguments bundle only on first access.
     */
    private val faqId: Int by lazy {
        args.faqId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFaqPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
        // The fetch runs on every view creation, so returning from the back stack reloads the
        // page.
        loadFaq()
        observeFaq()
    }

    private fun setupBackButton() {
        binding.apply {
            toolbar.back.setOnClickListener { this@FaqPageFragment.activity?.onBackPressed() }
        }
    }

    private fun loadFaq() {
        viewModel.fetchFaqPage(faqId)
    }

    private fun observeFaq() {
        // Observing with viewLifecycleOwner keeps updates from reaching a binding already nulled.
        viewModel.faqPage.observe(viewLifecycleOwner) { response ->
            response?.let { data ->
                when (data.status) {
                    ResponseData.Status.LOADING -> {
                        binding.shimmerContainer.startShimmer()
                    }
                    ResponseData.Status.SUCCESS -> {
                        binding.shimmerContainer.hideShimmer()
                        showFaq(data.data as FaqPageModel.Data?)
                    }
                    else -> {
                        binding.shimmerContainer.hideShimmer()
                        // Any status other than loading or success, including unknown ones, shows
                        // the failure dialog.
                        FailureDialog.show(this@FaqPageFragment.context)
                    }
                }
            }
        }
    }

    private fun showFaq(faqPage: FaqPageModel.Data?) {
        // A null payload on success leaves the title and text as they were.
        faqPage?.let { response ->
            binding.apply {
                toolbar.tvMainTitle.text = response.title
                // A null description renders as empty text; flag 0 is legacy HTML mode.
                tvDescription.text = HtmlCompat.fromHtml(response.description.orEmpty(), 0)
                // The event fires only after content is shown, tagged with the page title.
                trackAnalyticsEvent("faq", "select", "android - ${response.title}")
            }
        }
    }
}
