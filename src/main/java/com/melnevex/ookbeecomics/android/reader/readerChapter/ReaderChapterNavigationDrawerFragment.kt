package com.melnevex.ookbeecomics.android.reader.readerChapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chapter.ChapterNavigationAdapter
import app.purchase.PurchaseViewModel
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicPass.ComicPassViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel
import com.melnevex.ookbeecomics.android.modules.purchase.dialog.DefaultUnlockDialog
import teltanix.ReaderChapterNavigationDrawerListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReaderChapterNavigationDrawerFragment : BaseFragment(), ChapterNavigationAdapter.OnChapterClickListener {
    private var listener: ReaderChapterNavigationDrawerListener? = null
    private lateinit var fragmentContainerView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingView: View
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle
    private lateinit var rootView: View
    private var currentPosition = 0
    private lateinit var chapterAdapter: ChapterNavigationAdapter
    private var pendingPosition: Int? = null
    private var pendingChapter: ChapterModel? = null
    private val comicPassViewModel: ComicPassViewModel by sharedViewModel()
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()

    val chapterList = ArrayList<ChapterModel>()

    override fun getSelectedPosition(): Int {
        return currentPosition
    }

    override fun onChapterSelected(chapterModel: ChapterModel, position: Int, isUnlock: Boolean) {

        // Only a chapter flagged for unlock that has no getUnlockedBy() value goes through the
        // unlock flow; every other selection is passed to the listener at once with isUnlock
        // false.
        if (isUnlock && TextUtils.isEmpty(chapterModel.locked.getUnlockedBy())) {
            context?.let { ctx ->
                val isComicPassOpened = comicPassViewModel.checkComicPassAvailable(ctx, purchaseViewModel, chapterModel, true) {
                    runNormalUnlock(ctx, chapterModel, position)
                }
                // When the comic-pass dialog opens, the chapter and position are saved so the
                // rentSubmitResult observer can apply the unlock once the rental succeeds.
                if (isComicPassOpened) {
                    pendingPosition = position
                    pendingChapter = chapterModel
                } else runNormalUnlock(ctx, chapterModel, position)
            }
        } else listener?.onChapterSelected(chapterModel, position, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement the listener; reloadChapters dereferences it with
            // !! and fails without it.
            listener = context as ReaderChapterNavigationDrawerListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ReaderChapterNavigationDrawerListener")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        rootView =
            inflater.inflate(R.layout.fragment_reader_navigation_drawer, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before observeComicPass and before any scrollTo or updateLoadingState
        // call, since they use the lateinit views and the adapter it sets up.
        initViews(false)
        observeComicPass(comicPassViewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun closeDrawer() {
        drawerLayout.closeDrawer(fragmentContainerView)
        listener?.onDrawerClosed()
    }

    fun scrollTo(position: Int) {
        currentPosition = position
        recyclerView.scrollToPosition(currentPosition)

        updateLoadingState()
    }

    private fun initViews(viewScrollPos: Boolean) {
        recyclerView = rootView.findViewById(R.id.recycle_view_nav_drawer)
        loadingView = rootView.findViewById(R.id.loadingProgressBar)
        activity?.let {
            recyclerView.layoutManager = LinearLayoutManager(it)
            // The list is filled before the adapter is built; passing false skips
            // updateLoadingState, which would touch the adapter before it exists.
            reloadChapters(false)

            chapterAdapter = ChapterNavigationAdapter(context, chapterList, this)
            recyclerView.adapter = chapterAdapter

            updateLoadingState()
        }
    }

    val isDrawerOpen: Boolean get() = drawerLayout.isDrawerOpen(fragmentContainerView)

    private fun updateLoadingState() {
        // An empty list is treated as still loading, so the spinner stays visible until chapters
        // arrive.
        loadingView.visibility = if (chapterList.isEmpty()) View.VISIBLE else View.GONE
        chapterAdapter.notifyDataSetChanged()
    }

    private fun observeComicPass(purchaseViewModel: ComicPassViewModel) {
        purchaseViewModel.rentSubmitResult.observe(viewLifecycleOwner, { result ->
            result?.let {
                when (it.status) {
                    ResponseData.Status.SUCCESS -> {
                        // Applies the unlock to whatever chapter was last saved as pending; with
                        // nothing pending, applyUnlock only clears the fields.
                        applyUnlock(pendingChapter, pendingPosition)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    fun openDrawer() {
        drawerLayout.openDrawer(fragmentContainerView)
        listener?.onDrawerOpened()
    }

    /**
     * The clear-then-addAll pair is synchronized so two reloads on this fragment do not mix their
     * items.
     */
    @Synchronized
    fun reloadChapters(isUpdateUI: Boolean) {
        chapterList.clear()
        chapterList.addAll(listener!!.getChapters())
        if (isUpdateUI) updateLoadingState()
    }

    private fun applyUnlock(chapterModel: ChapterModel?, position: Int?) {
        // The position is checked against the current list, because reloadChapters may have
        // replaced the list since the unlock began.
        if (chapterModel != null && position != null && position < chapterList.size) {
            // The entry is unlocked in chapterList itself, so the drawer shows the change at once;
            // the listener, told of the unlock, reads the chapters again.
            chapterList[position].locked.setLocked(false)
            listener?.onChapterSelected(chapterModel, position, true)
            updateLoadingState()
        }
        // Pending state is always cleared, even when the unlock is skipped, so a later rental
        // result cannot reapply an old selection.
        pendingPosition = null
        pendingChapter = null
    }

    private fun runNormalUnlock(context: Context, chapterModel: ChapterModel, position: Int) {
        DefaultUnlockDialog(
            context,
            purchaseViewModel,
            comicPassViewModel,
            onPurchasing = {
                showLoadingDialogSafely()
            },
            onPurchaseFinished = { isSuccess ->
                dismissLoadingDialog()
                if (isSuccess) applyUnlock(chapterModel, position)
            },
            true
        ).checkCondition(chapterModel, canPurchase = false, showAutoPaid = true)
    }

    /**
     * This must be called before openDrawer, closeDrawer, toggleDrawer or isDrawerOpen, which all
     * use the views set here.
     */
    fun setupDrawer(containerResId: Int, drawerLayout: DrawerLayout) {
        fragmentContainerView = activity!!.findViewById(containerResId)
        this.drawerLayout = drawerLayout
        // Locked closed means the drawer does not open by swiping; it opens only through
        // openDrawer or toggleDrawer.
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        actionBarDrawerToggle = object : ActionBarDrawerToggle(
            activity,
            drawerLayout,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                // The callbacks can fire after the fragment is detached, so the listener is not
                // called then.
                if (!isAdded) {
                    return
                }
                listener?.onDrawerOpened()
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                if (!isAdded) {
                    return
                }
                listener?.onDrawerClosed()
            }
        }

        // syncState is posted so it runs after the DrawerLayout has laid out and its open state is
        // known.
        this.drawerLayout.post { actionBarDrawerToggle.syncState() }
        this.drawerLayout.addDrawerListener(actionBarDrawerToggle)
    }

    fun toggleDrawer() {
        if (isDrawerOpen) closeDrawer() else openDrawer()
    }
}
