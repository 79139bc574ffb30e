package com.melnevex.ookbeecomics.android.MVVM.View.FAQ.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.FAQ.Adapters.FaqAdapter
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FaqViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.ui.binding.FaqBinding
import app.faq2.FaqFragmentDirections
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.model2.FaqListModel

class FaqFragment : BaseFragment() {
    private val viewModel: FaqViewModel by lazy {
        getViewModel()
    }

    /**
     * The item's index is both marked read and passed as the id of the page to open.
     */
    private val onItemClick: (Int) -> Unit = { index ->
        viewModel.markReadFaq(index)
        val action = FaqFragmentDirections.actionToFaqPage(index)
        this.findNavController().navigate(action)
    }

    private val faqAdapter: FaqAdapter by lazy {
        FaqAdapter(onItemClick)
    }

    private var _binding: FaqBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FaqBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment lives on in
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The fetch starts before the observer attaches; the LiveData still delivers its latest
        // value once observed.
        viewModel.fetchFaqList()
        observeViewModel()
        trackAnalyticsEvent("faq", "impression", "android")
    }

    private fun setupRecyclerView() {
        this.context?.let { context ->
            binding.apply {
                toolbar.back.setOnClickListener { this@FaqFragment.activity?.onBackPressed() }
                toolbar.tvMainTitle.text = context.getString(R.string.frequency_question)
                faqList.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = faqAdapter
                }
            }
        }
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle so callbacks stop when the view is destroyed and binding
        // would throw.
        viewModel.faqList.observe(viewLifecycleOwner) { response ->
            response?.let { data ->
                when (data.status) {
                    ResponseData.Status.LOADING -> {
                        binding.shimmerContainer.startShimmer()
                    }
                    ResponseData.Status.SUCCESS -> {
                        binding.shimmerContainer.hideShimmer()
                        // A missing payload or item list reaches updateList as null, which leaves
                        // the list unchanged.
                        faqAdapter.updateList((data.data as FaqListModel?)?.data?.items)
                    }
                    else -> {
                        // Errors only stop the shimmer here, with no dialog, unlike the page
                        // screen.
                        binding.shimmerContainer.hideShimmer()
                    }
                }
            }
        }
    }
}
