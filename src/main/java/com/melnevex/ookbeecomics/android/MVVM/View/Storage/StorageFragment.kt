package com.melnevex.ookbeecomics.android.MVVM.View.Storage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentStorageBinding
import comic.download.ComicDownloadItem
import app.util.getColorCompat
import app.util.formatFileSize
import com.melnevex.ookbeecomics.android.MVVM.View.Bookshelf.OfflineComicsActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Bookshelf.OfflineBookshelfViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.StorageViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class StorageFragment : BaseFragment() {
    private val offlineBookshelfViewModel: OfflineBookshelfViewModel by viewModel<OfflineBookshelfViewModel>()
    private val storageViewModel: StorageViewModel by viewModel<StorageViewModel>()
    /**
     * One adapter lives as long as the fragment and is reattached to each new RecyclerView after
     * the view is recreated.
     */
    private val downloadComicsAdapter by lazy {
        DownloadComicsSpaceAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentStorageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The binding is dropped with the view so the fragment does not hold views past onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The chosen allocation is saved whenever the screen leaves the foreground, not on every seek
     * bar move.
     */
    override fun onPause() {
        super.onPause()
        storageViewModel.saveAllocation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews(storageViewModel)
        observeViewModels(offlineBookshelfViewModel, storageViewModel)

        trackAnalyticsEvent("storage_management", "impression", "android")
    }

    /**
     * Comics are reloaded on every start, so returning from OfflineComicsActivity after deleting
     * shows the new list.
     */
    override fun onStart() {
        super.onStart()
        loadData(offlineBookshelfViewModel)
    }

    private fun loadData(offlineBookshelfViewModel: OfflineBookshelfViewModel) {
        offlineBookshelfViewModel.fetchDownloadComics()
    }

    /**
     * The live values are in permille and bytes; the seek bar and progress bar take the permille
     * values directly, so their max must match that scale.
     */
    private fun observeViewModels(offlineBookshelfViewModel: OfflineBookshelfViewModel, viewModel: StorageViewModel) {
        viewModel.totalBytesLive.observe(viewLifecycleOwner) { total ->
            showTotalCapacity(total)
        }

        viewModel.availableBytesLive.observe(viewLifecycleOwner) { available ->
            showComicsSize(available)
        }

        viewModel.cacheBytesLive.observe(viewLifecycleOwner) { cacheUsed ->
            showDownloadSize(cacheUsed)
        }

        viewModel.usedPermilleLive.observe(viewLifecycleOwner) { progress ->
            showUsageProgress(progress)
        }

        viewModel.remainingBytesLive.observe(viewLifecycleOwner) { remaining ->
            showSystemSize(remaining)
        }

        viewModel.cachePermilleLive.observe(viewLifecycleOwner) { progress ->
            showProgress(progress)
            // The saved allocation, as the seek bar holds it, is applied while none is set yet.
            if (viewModel.allocationPermilleLive.value == null) {
                viewModel.allocateSpace(binding.seekbar.progress)
            }
        }

        viewModel.allocationBytesLive.observe(viewLifecycleOwner) { allocationSize ->
            showStorageUsed(allocationSize)
        }

        viewModel.allocationPermilleLive.observe(viewLifecycleOwner) { progress ->
            showSecondaryProgress(progress)
        }

        viewModel.enoughSpaceLive.observe(viewLifecycleOwner) { isEnoughSpace ->
            updateTextColor(isEnoughSpace)
        }

        offlineBookshelfViewModel.downloadedComics.observe(viewLifecycleOwner) { comicList ->
            updateComicList(comicList)
        }
    }

    private fun updateComicList(comicList: List<ComicDownloadItem>?) {
        downloadComicsAdapter.setComicList(comicList)
        binding.emptyView.isVisible = comicList.isNullOrEmpty()
    }

    /**
     * A null value counts as not enough space and shows the warning colour.
     */
    private fun updateTextColor(isEnoughSpace: Boolean?) {
        val context = context ?: return
        val colorRes = if (isEnoughSpace == true) {
            R.color.black_3F3F3F
        } else {
            R.color.notificationColor
        }
        binding.tvQuota.setTextColor(context.getColorCompat(colorRes))
    }

    private fun showTotalCapacity(total: Long?) {
        binding.tvTotalSpace.text = context?.getString(R.string.total_capacity, total.formatFileSize())
    }

    private fun showComicsSize(available: Long?) {
        binding.tvFreeSpace.text = available.formatFileSize()
    }

    private fun showSystemSize(remaining: Long?) {
        binding.tvRemain.text = remaining.formatFileSize()
    }

    private fun showUsageProgress(usagePercent: Int) {
        binding.progressbar.progress = usagePercent
    }

    private fun showDownloadSize(usage: Long?) {
        binding.tvUsage.text = usage.formatFileSize()
    }

    private fun showProgress(allocationPercent: Int) {
        binding.seekbar.progress = allocationPercent
    }

    private fun showStorageUsed(allocation: Long?) {
        binding.tvQuota.text = allocation.formatFileSize()
    }

    private fun showSecondaryProgress(allocationPercent: Int) {
        binding.progressbar.secondaryProgress = allocationPercent
    }


    /**
     * Returns without setting listeners or the adapter if the fragment is not attached to a
     * context.
     */
    private fun setupViews(viewModel: StorageViewModel) {
        val context = context ?: return

        binding.toolbar.back.setOnClickListener(::onBackClick)
        binding.toolbar.tvMainTitle.text = context.getString(R.string.storage_management_setting)

        binding.tvDelete.setOnClickListener {
            openOfflineComics(context, it)
        }

        binding.rvComics.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = downloadComicsAdapter
        }

        val seekBarListener = SeekBarListener(viewModel)
        binding.seekbar.setOnSeekBarChangeListener(seekBarListener)

    }

    private fun openOfflineComics(context: Context, it: View) {
        val intent = Intent(context, OfflineComicsActivity::class.java)
        context.startActivity(intent)
    }

    fun onBackClick(view: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private var _binding: FragmentStorageBinding? = null
    /**
     * Throws if used outside the onCreateView to onDestroyView window; observers use
     * viewLifecycleOwner so they stop before the binding is cleared.
     */
    private val binding: FragmentStorageBinding
        get() = _binding!!

    class SeekBarListener(private val viewModel: StorageViewModel) : SeekBar.OnSeekBarChangeListener {
        /**
         * Fires for programmatic changes too, so only changes made by the user are passed to
         * allocateSpace.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) viewModel.allocateSpace(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }
}
