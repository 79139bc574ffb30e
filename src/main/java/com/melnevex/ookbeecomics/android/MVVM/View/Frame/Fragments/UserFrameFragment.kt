package com.melnevex.ookbeecomics.android.MVVM.View.Frame.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.model.FrameItem
import app.ui.binding.UserFrameBinding
import app.util.getUserIdOrZero
import app.util.isTablet
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.Frame.Adapters.UserFrameItemAdapter
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FrameViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ui.views.GridSpacingDecoration

/**
 * Lists the user's frames in a grid; tapping a frame selects it and the adapter's action submits
 * it for the current user.
 */
class UserFrameFragment : BaseFragment() {

    /**
     * Shared with the host activity, so the selection made here is visible to sibling screens
     * using the same view model.
     */
    private val viewModel: FrameViewModel by sharedViewModel()

    private var binding: UserFrameBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val viewBinding: UserFrameBinding
        get() = binding!!

    private val onFrameClick: (FrameItem) -> Unit = { frame -> applyFrame(frame, viewModel) }

    private val frameAdapter by lazy {
        UserFrameItemAdapter(onFrameClick) { requestFrames(viewModel) }
    }

    companion object {
        fun create(): UserFrameFragment = UserFrameFragment()
    }

    private fun handleFramesResponse(model: FrameViewModel, data: ResponseData<*>) {
        when (data.status) {
            ResponseData.Status.SUCCESS -> {
                (data.data as ArrayList<FrameItem>?)?.let { frames ->
                    viewBinding.emptyView.visibility = View.GONE
                    frameAdapter.setData(frames)
                    // Selection observers are registered only after the first non-null frame list,
                    // so selected and equipped ids are applied to an adapter that already holds
                    // data. Each later success registers them again.
                    observeFrameSelection(model)
                }
            }
            // A failed request shows the same empty view as an empty result.
            ResponseData.Status.ERROR,
            ResponseData.Status.EMPTY -> viewBinding.emptyView.visibility = View.VISIBLE
            else -> Unit
        }
    }

    private fun handleUserFrameStatus(model: FrameViewModel, data: ResponseData<*>) {
        when (data.status) {
            // After a successful submit the equipped frame is fetched again so the adapter's
            // equipped mark follows the server.
            ResponseData.Status.SUCCESS -> model.fetchSelectedFrame(requireContext().getUserIdOrZero())
            else -> Unit
        }
    }

    private fun handleFrameSelected(frame: FrameItem?) {
        frame?.also { frameAdapter.setSelectedId(it.id) }
    }

    private fun handleFrameEquipped(frame: FrameItem?) {
        frame?.also { frameAdapter.setEquipped(it.id) }
    }

    private fun loadUserFrames(model: FrameViewModel) {
        model.fetchUserFrame(requireContext().getUserIdOrZero())
    }

    private fun observeFrameData(model: FrameViewModel) {
        model.userFrames.observe(viewLifecycleOwner) { handleFramesResponse(model, it) }
        model.submitResult.observe(viewLifecycleOwner) { handleUserFrameStatus(model, it) }
    }

    private fun observeFrameSelection(model: FrameViewModel) {
        model.fetchedFrame.observe(viewLifecycleOwner) { frame ->
            handleFrameEquipped(frame)
        }

        model.selectedFrame.observe(viewLifecycleOwner) { selected ->
            handleFrameSelected(selected)
        }
    }

    private fun applyFrame(frame: FrameItem?, model: FrameViewModel) {
        frame?.also { model.selectFrame(it) }
    }

    private fun requestFrames(model: FrameViewModel) {
        model.submitFrame(requireContext().getUserIdOrZero())
    }

    private fun setupRecyclerView() {
        val context = requireContext()
        // Tablets use 6 columns, phones 3; the spacing decoration must use the same count to place
        // gaps correctly.
        val columnCount = if (context.isTablet()) 6 else 3
        viewBinding.rvFrame.run {
            layoutManager = GridLayoutManager(context, columnCount)
            adapter = frameAdapter
            addItemDecoration(GridSpacingDecoration(context, columnCount, 16))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserFrameBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeFrameData(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs on every start, so returning to the screen reloads frames.
     */
    override fun onStart() {
        super.onStart()
        loadUserFrames(viewModel)
    }
}
