/*
 * Lists the downloaded chapters of one comic for offline reading, taking the comic's id and title
 * from navigation arguments. On view creation it wires the toolbar, the delete-all button and the
 * list, asks the shared OfflineBookshelfViewModel for the comic's chapters, then observes the
 * chapter list, the total size and delete results. Tapping a chapter stores it in the view model
 * and opens the offline reader. Every delete first asks for confirmation; deleting the only
 * remaining chapter deletes the whole comic, and a successful delete of this comic leaves the
 * screen.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.Bookshelf.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Bookshelf.OfflineBookshelfViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.dialog.ConfirmDialogHelper
import app.ui.binding.FragmentOfflineChaptersBinding
import bookshelf.adapter.ChapterListAdapter
import comic.download.ChapterDownloadItem
import telvivia.OfflineChaptersFragmentArgs
import telvivia.OfflineChaptersFragmentDirections
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OfflineChaptersFragment : BaseFragment() {
    /**
     * Backing field for binding, set in onCreateView and cleared in onDestroyView so the view tree
     * is not held while the view is gone.
     */
    private var _binding: FragmentOfflineChaptersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws.
     */
    private val binding get() = _binding!!
    private val args: OfflineChaptersFragmentArgs by navArgs()
    /**
     * Lazy so navArgs is read on first use, after the fragment has its arguments; reading args
     * before arguments are set throws.
     */
    private val comicId: Int by lazy { args.comicId }
    private val comicTitle: String by lazy { args.comicTitle }
    /**
     * Shared with the activity, so chapter lists, selection and delete results outlive this
     * fragment and reach the reader screen.
     */
    private val viewModel: OfflineBookshelfViewModel by sharedViewModel()

    /**
     * Kept as one property so the adapter holds a stable callback; it forwards the tapped chapter
     * to onChapterSelected with the shared view model.
     */
    private val onClick = { chapter: ChapterDownloadItem ->
        onChapterSelected(chapter = chapter, viewModel = viewModel)
    }
    /**
     * Delete callback from the adapter carrying the comic key, episode id, the comic's chapter
     * count and the chapter name; onDeleteChapter uses the count to choose between chapter and
     * whole-comic deletion.
     */
    private val onDelete = { key: Int, epId: Int, chapterCount: Int, chapterName: String ->
        onDeleteChapter(
            key = key, epId = epId, chapterCount = chapterCount, chapterTitle = chapterName,
            viewModel = viewModel
        )
    }
    /**
     * Lazy so the adapter is built once and keeps its list across view recreation.
     */
    private val chapterAdapter: ChapterListAdapter by lazy { ChapterListAdapter(onClick, onDelete) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentOfflineChaptersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree, since the fragment can outlive its view while on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews attaches chapterAdapter to the RecyclerView first, so the lists the observers
        // later submit land in a list that is already shown.
        setupViews()
        // Fetch is requested before observers attach; LiveData still delivers the latest value
        // once observing starts.
        loadChapters(comicId, viewModel)
        observeViewModel(viewModel)
    }


    /**
     * Does nothing when detached from a context.
     */
    private fun setupViews() = context?.let { context ->
        binding.toolbar.back.setOnClickListener { // Back button
            // Goes through the back-press dispatcher so any registered back callbacks run, the
            // same path the system back button takes.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.toolbar.tvMainTitle.text = comicTitle
        binding.deleteAllButton.setOnClickListener { // Delete all button
            onDeleteAll(comicId = comicId, viewModel = viewModel)
        }
        // A new LinearLayoutManager is made for each view, while the adapter is the one lazily
        // kept instance.
        binding.chapterRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = chapterAdapter
        }
    }

    private fun loadChapters(
        comicId: Int,
        viewModel: OfflineBookshelfViewModel
    ) {
        // Only requests the load; results arrive through downloadedChapters and chaptersSize,
        // which observeViewModel watches.
        viewModel.fetchDownloadChapters(comicId = comicId)
    }

    /**
     * Registers nothing when there is no context. Observers are bound to viewLifecycleOwner, so
     * they are removed at onDestroyView and added again with the next view instead of piling up.
     */
    private fun observeViewModel(viewModel: OfflineBookshelfViewModel) = context?.let { context ->
        viewModel.downloadedChapters.observe(viewLifecycleOwner) { chapterList ->
            chapterAdapter.submitList(chapterList)
        }
        // Observe total download size
        viewModel.chaptersSize.observe(viewLifecycleOwner) { size ->
            size?.let {
                // A null size leaves the previous text in place.
                binding.totalSizeText.text = context.getString(R.string.total_download_size, it)
            }
        }
        // Only SUCCESS events whose data equals this screen's comicId act: with comicId 42, data
        // 42 leaves the screen, while data 7 or a LOADING, ERROR or null event does nothing.
        viewModel.deleteResponse.observe(viewLifecycleOwner) { event ->
            if (event?.status == ResponseData.Status.SUCCESS) {
                event.data?.let {
                    // Only a deletion of this screen's own comic closes it; other comics' results
                    // from the shared view model are ignored.
                    if (it == comicId) { // If this comic was deleted, go back
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Nothing is deleted until the user confirms the dialog.
     */
    private fun onDeleteAll(comicId: Int, viewModel: OfflineBookshelfViewModel) {
        // The dialog and the deletion both need a context, so without one the tap does nothing.
        context?.let { context ->
            val message = context.getString(R.string.submit_delete)
            // Analytics is logged inside onSubmit, so a dismissed dialog records nothing and
            // deletes nothing.
            ConfirmDialogHelper.showConfirmDialog(
                context, message,
                onSubmit = {
                    viewModel.deleteComic(context = context, comicId = comicId)
                    trackAnalyticsEvent("download", "delete_comic", "android - $comicTitle")
                })
        }
    }

    /**
     * The comic id sent to the view model is the adapter's key, not this screen's comicId. With
     * chapterCount 3 only episode epId is deleted; with chapterCount 1 the whole comic key is
     * deleted and a delete_comic event is logged. The delete_chapter event is logged in both
     * cases, so deleting a last chapter logs two events.
     */
    private fun onDeleteChapter(key: Int, epId: Int, chapterCount: Int, chapterTitle: String, viewModel: OfflineBookshelfViewModel) {
        context?.let { context ->
            val message = context.getString(R.string.submit_delete)
            ConfirmDialogHelper.showConfirmDialog(
                context, message,
                onSubmit = {
                    if (chapterCount> 1)
                    viewModel.deleteChapter(context = context, comicId = key, chapterId = epId) else {
                        viewModel.deleteComic(context = context, comicId = key)
                        trackAnalyticsEvent("download", "delete_comic", "android - $comicTitle")
                    }
                    trackAnalyticsEvent("download", "delete_chapter", "android - $comicTitle - $chapterTitle")
                })
        }
    }

    private fun onChapterSelected(chapter: ChapterDownloadItem, viewModel: OfflineBookshelfViewModel) {
        // Selection is stored before navigating so the reader finds the chapter already set in the
        // shared view model.
        viewModel.selectChapter(chapter = chapter)
        // The reader takes no arguments from this action; it reads the chapter stored by
        // selectChapter.
        val destinationAction = OfflineChaptersFragmentDirections.actionToOfflineReader()
        findNavController().navigate(destinationAction)
        // Title and subtitle are joined with no separator, so title "Ep 1" and subtitle " Start"
        // give "Ep 1 Start" in the event label.
        trackAnalyticsEvent("download", "select_chapter", "android - ${chapter.comicTitle} - ${chapter.title}${chapter.subtitle}")
    }

    companion object
}
