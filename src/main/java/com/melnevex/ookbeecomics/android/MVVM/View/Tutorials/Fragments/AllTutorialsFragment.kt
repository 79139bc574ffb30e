package com.melnevex.ookbeecomics.android.MVVM.View.Tutorials.Fragments

import tutorial.TutorialAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.TutorialViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.ui.binding.FragmentAllTutorialsBinding
import app.util.getUserIdOrZero
import app.tutorial2.AllTutorialsFragmentDirections
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.model2.TutorialListModel

class AllTutorialsFragment : BaseFragment() {
    private var _binding: FragmentAllTutorialsBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws
     * because _binding is null.
     */
    private val binding: FragmentAllTutorialsBinding
        get() = _binding!!

    /**
     * Marks the tutorial read, navigates to its page and logs the selection, in that order.
     */
    private val onItemClick: (Int, String) -> Unit = { id, title ->
        selectTutorial(id, title, viewModel)
    }

    /**
     * Lazy so the adapter is built on first use, after onItemClick has been assigned.
     */
    private val tutorialAdapter by lazy {
        TutorialAdapter(onItemClick)
    }

    private val viewModel: TutorialViewModel by lazy {
        getViewModel()
    }

    private fun setupViews() {
        context?.let { ctx ->
            binding.toolbar.back.setOnClickListener {
                activity?.onBackPressed()
            }
            binding.toolbar.tvMainTitle.text = ctx.getString(R.string.tutorials)

            binding.tutorialList.run {
                this.setLayoutManager(LinearLayoutManager(ctx))
                this.setAdapter(tutorialAdapter)
            }
        }
    }

    /**
     * Runs only while attached to a context; a detached fragment skips the fetch instead of using
     * a missing user id.
     */
    private fun loadTutorials(model: TutorialViewModel) {
        context?.let { ctx ->
            model.fetchTutorials(ctx.getUserIdOrZero())
        }
    }

    private fun selectTutorial(id : Int, title: String, model: TutorialViewModel) {
        model.markReadTutorial(context.getUserIdOrZero(), id)

        val action =
            AllTutorialsFragmentDirections.actionToTutorialPageFragment(
                title,
                id
            )
        findNavController().navigate(action)

        trackAnalyticsEvent(
            "tutorial",
            "select",
            "android - $title"
        )
    }

    private fun observeViewModel(model: TutorialViewModel) {
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed and never
        // reach a null binding.
        model.tutorialsResponse.observe(viewLifecycleOwner) {
            it?.let { response ->
                when (response.status) {
                    ResponseData.Status.LOADING -> binding.shimmerContainer.startShimmer()
                    ResponseData.Status.SUCCESS -> {
                        binding.shimmerContainer.hideShimmer()
                        // A null model or null items list is passed through to submitList
                        // unchanged.
                        tutorialAdapter.submitList(
                            (response.data as TutorialListModel?)?.data?.items
                        )
                    }

                    else -> binding.shimmerContainer.hideShimmer()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAllTutorialsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Drops the binding so the fragment does not hold the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Fetching in onStart reloads the list each time the screen returns, so read marks set on a
     * page show up on return.
     */
    override fun onStart() {
        super.onStart()
        loadTutorials(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel(viewModel)
        trackAnalyticsEvent(
            "tutorial",
            "impression",
            "android"
        )
    }

}
