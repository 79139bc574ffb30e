package com.melnevex.ookbeecomics.android.reader.readerContent

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import balance.BalanceManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.CommentViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FrameViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ReaderViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.PageModel
import com.melnevex.ookbeecomics.android.modules.comment.BaseCommentFragment
import com.melnevex.ookbeecomics.android.modules.comment.ComicCommentReplyActivity
import com.melnevex.ookbeecomics.android.modules.comment.CommentActivity
import com.melnevex.ookbeecomics.android.reader.ReaderComicsActivity
import com.melnevex.ookbeecomics.android.utils.CustomView.PreCachingLayoutManager
import com.melnevex.ookbeecomics.android.utils.CustomView.ZoomRecyclerView
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import teltanix.TeltaNix
import api.CommentService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.misc.AppPreferences
import app.model.CommentItem
import app.model.CommentsModel
import app.model.FrameItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.getAccountKey
import app.util.getChapterProgress
import app.util.getCurrentUserId
import app.util.getUserIdOrZero
import app.util.saveChapterProgress
import app.ui.views.PullUpRefreshView

class ReaderFragment : BaseFragment() {

    private val chaptersType = "chapters"
    private val chapterType = "chapter"
    private val listKey = "LIST_KEY"
    private val comicIdKey = "COMIC_ID"
    private val hasNextKey = "IS_HAS_NEXT"
    private val deletedKey = "IS_DELETED"
    private val userService: TeltaNix by lazy {
        OBUserAPI.instanceLazy.createServiceWithToken(TeltaNix::class.java, context.getAccountKey())
    }
    /**
     * Defaults to true only when there are no arguments. If arguments exist but lack the key,
     * getBoolean returns false.
     */
    private val isHasNext: Boolean  by lazy {
        arguments?.getBoolean(hasNextKey) ?: true
    }
    private var replyPosition = -1
    private var lastProgress = 0.0
    private var lastOffset = 0.0
    private lateinit var chapterId: String
    private val pages = ArrayList<PageModel>()

    private val replyListener = { id: String, position: Int ->
        openReplyScreen(id, position)
    }

    private val commentListener = { chapterId: String, isCommentNow: Boolean ->
        openCommentScreen(chapterId, isCommentNow)
    }

    /**
     * Empty when the fragment was created without arguments.
     */
    private val comicId: String by lazy {
        arguments?.getString(comicIdKey) ?: ""
    }

    /**
     * Sized from the full display height in system metrics, not from this view's height.
     */
    private val layoutManager: PreCachingLayoutManager by lazy {
        PreCachingLayoutManager(context, Resources.getSystem().displayMetrics.heightPixels)
    }

    private val isComicDeleted: Boolean by lazy {
        arguments?.getBoolean(deletedKey, false) ?: false
    }

    private val glideRequest: RequestManager? by lazy {
        requireContext().let { Glide.with(it) }
    }

    /**
     * Lazy, so it is built on first use. In onViewCreated that happens in setupRecyclerView, after
     * pages has been filled.
     */
    private val readerAdapter: ReaderAdapter by lazy {
        ReaderAdapter(readerViewModel, pages, comicId, isHasNext, { reloadData() }, replyListener, commentListener,
                { scrollToTop() }, isComicDeleted, glideRequest, likeCommentListener)
    }
    private val commentViewModel : CommentViewModel by viewModel()
    private val frameViewModel: FrameViewModel by viewModel()
    private val readerViewModel: ReaderViewModel by sharedViewModel()
    private val likeCommentListener = { targetCommentId: String, replyCount: Int, isLiked : Boolean ->
        postComment(targetCommentId, replyCount, isLiked, commentViewModel)
    }

    /**
     * Keys are read from the new instance because they are instance properties. Their values are
     * the same on every instance.
     */
    companion object {
        fun newInstance(pages: ArrayList<PageModel>, comicId: String, isHasNext: Boolean, isDeleted: Boolean): ReaderFragment {
            val orderFragment = ReaderFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(orderFragment.listKey, pages)
            bundle.putString(orderFragment.comicIdKey, comicId)
            bundle.putBoolean(orderFragment.hasNextKey, isHasNext)
            bundle.putBoolean(orderFragment.deletedKey, isDeleted)
            orderFragment.arguments = bundle

            return orderFragment
        }

    }

    private fun postComment(startId: String, replyCount: Int, isLiked : Boolean,vm: CommentViewModel) {
        val userId = requireContext().getUserIdOrZero()
        vm.likeOrUnlikeComment(userId,"chapter", startId, replyCount, isLiked)

    }

    private fun setupRecyclerView() {
       requireView().findViewById<ZoomRecyclerView>(R.id.readerRecyclerView)?.apply {
            setHasFixedSize(true)
            setEnableScale(true)
            layoutManager = this@ReaderFragment.layoutManager
            adapter = readerAdapter
            if (::chapterId.isInitialized) {
                val lastChapterPosition = requireContext().getChapterProgress(chapterId)
                scrollToPosition(lastChapterPosition)
            }
        }
    }

    private fun openCommentScreen(chapterId: String, isCommentNow: Boolean) {
        val intent = Intent(context, CommentActivity::class.java)
        intent.putExtra(BaseCommentFragment.idKey, chapterId)
        intent.putExtra(BaseCommentFragment.commentUrlPathKey, chaptersType)
        intent.putExtra(BaseCommentFragment.postCommentUrlPathKey, chapterType)
        intent.putExtra(BaseCommentFragment.commentNowKey, isCommentNow)
        startActivityForResult(intent, 888)
    }

    private fun openReplyScreen(replyCommentId: String, position: Int) {
        replyPosition = position
        val intent = Intent(context, ComicCommentReplyActivity::class.java)
        intent.putExtra("REPLY_COMMENT_ID_KEY", replyCommentId)
        intent.putExtra("COMMENT_URL_PATH_KEY", chaptersType)
        intent.putExtra("POST_COMMENT_URL_PATH_KEY", chapterType)
        intent.putExtra("SHOW_KEYBOARD", true)
        startActivityForResult(intent, 999)
    }

    private fun loadCommentCount() {
        if (::chapterId.isInitialized) {
            // Errors are logged in doOnError and then swallowed by the empty onError, so the
            // comment count keeps its previous value.
            disposables.add(userService.getChapter(context.getUserIdOrZero(), chapterId)
                    .doOnError { reportCommentError(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {}, onSuccess = {
                        readerAdapter.commentCount = it.data.comments.toString()
                        readerAdapter.notifyDataSetChanged()
                    }))
        }
    }

    private fun reportCommentError(it: Throwable) {
        it.logException()
    }

    private fun reportAdsError(it: Throwable) {
        it.logException()
    }

    private fun setupRefreshLayout() {

        val footer = LayoutInflater.from(context).inflate(R.layout.reader_footer_pull_up, null)
        requireView().findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).apply {
            setBottomView(
                    PullUpRefreshView(
                            this@ReaderFragment.context,
                            footer
                    )
            )
        }.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // Handler() binds to the looper of the calling thread. The 500 ms delay runs
                // before z() and before moving on. For a deleted comic nothing follows z().
                val mHandler = Handler()
                mHandler.postDelayed({
                    refreshLayout?.finishLoadmore()
                    if (isComicDeleted) {
                        // Comic is deleted
                    } else {
                        (activity as ReaderComicsActivity?)?.clickNextIfEnabled()
                    }
                }, 500)
            }


        })

    }

    private fun bindViewModels(commentViewModel: CommentViewModel, frameViewModel: FrameViewModel, vm: ReaderViewModel) {

        // Kept as a non-null reference for the observers below.
        val context = requireContext()
        commentViewModel.likeCommentResult.observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                ResponseData.Status.SUCCESS -> {

                    val result = response.data as CommentViewModel.CommentLikeState?

                    if (result != null && readerAdapter.commentList.size != 0  && result.likeCount < readerAdapter.commentList.size) {

                        val comment = readerAdapter.commentList[result.likeCount]
                        comment.isLike = result.liked
                        // Adjusts the like count by one to match the new state without refetching
                        // the comment.
                        comment.likes = if (comment.isLike) comment.likes + 1 else comment.likes - 1

                        readerAdapter.refreshFooter()
                    }

                }
                else -> {}
            }


        })

        // Comment loading is a chain: loadComments fetches liked ids, this observer then requests
        // top-liked comments, and that result leads to frames and applyChapterInfo. Top-liked
        // comments are requested only after liked ids arrive.
        commentViewModel.likedCommentIds.observe(viewLifecycleOwner, Observer {

            if (it != null) {
                val userId = context.getUserIdOrZero()

                commentViewModel.fetchTopLikeComments(userId, chapterType,chapterId)
            }

        })

        commentViewModel.topLikeComments.observe(viewLifecycleOwner, Observer {

            if (it != null) {
                it.forEach { comment ->

                    comment.apply {
                        isEdited = true

                        // Relies on the liked ids already held by commentViewModel, which the
                        // chain above guarantees.
                        isLike = commentViewModel.isCommentLiked(comment.itemId)

                    }
                }

                // The list is replaced, not appended to, so repeated reloads never duplicate
                // comments.
                readerAdapter.commentList.clear()
                readerAdapter.commentList.addAll(it)


                // With fewer than three top-liked comments, the list is topped up with regular
                // comments. For example, one top-liked comment leaves room for two more.
                if(readerAdapter.commentList.size < 3){
                    loadNormalComments(frameViewModel)
                }else{
                    loadCommentCount()
                    refreshFrames(frameViewModel, readerAdapter.commentList)
                }

            }
        })

        frameViewModel.frameList.observe(viewLifecycleOwner, Observer { frames ->
            if (frames != null) {
                applyChapterInfo(frames)
            }
        })

        vm.resetPeriod()
        vm.getPageLimit().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                lastOffset = it
            }
        })
        // Null emissions are ignored, so the last non-null value is kept.
        vm.getPageViewTotal().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                lastProgress = it
            }

        })
    }

    private fun loadNormalComments(vm: FrameViewModel){
        if (::chapterId.isInitialized) {

            val commentService = ComicsAPI.getInstance().create(CommentService::class.java)
            // Asks for offset 0 and a count of 3. Top-liked comments already in the list are
            // removed from the result before merging.
            commentService.getComments("chapters", chapterId,0, 3).enqueue(object : Callback<CommentsModel> {
                override fun onFailure(call: Call<CommentsModel>, t: Throwable) {

                }

                override fun onResponse(call: Call<CommentsModel>, response: Response<CommentsModel>) {
                    if (response.isSuccessful) {

                        if (response.isSuccessful) {

                            response.body()?.data?.data?.let { items ->

                                val resultList = commentViewModel.removeTopLikeComments(items)

                                // Adds only while the list holds fewer than three, so it never
                                // grows past three here, even if the fetch returns more.
                                for( index in resultList){
                                    if(readerAdapter.commentList.size < 3){
                                        index.isEdited = true
                                        readerAdapter.commentList.add(index)
                                    }
                                }

                                loadCommentCount()
                                refreshFrames(vm,readerAdapter.commentList)
                            }

                        }
                    }
                }
            })
        }
    }

    /**
     * Author ids of every comment and every reply are sent in one call, and duplicates are kept.
     * For example, three comments with two replies each give nine ids.
     */
    private fun refreshFrames(vm: FrameViewModel, list: ArrayList<CommentItem>) {
        context?.let { ctx ->
            val userIdList = ArrayList<Int>()
            list.forEach { comment ->
                userIdList.add(comment.author.id)
                comment.replies.forEach { reply ->
                    userIdList.add(reply.author.id)
                }
            }

            vm.fetchFrameOfUserList(ctx.getCurrentUserId(), userIdList)
        }
    }

    fun scrollToTop() {
        view?.findViewById<ZoomRecyclerView>(R.id.readerRecyclerView)?.apply {
            scrollToPosition(0)
        }
    }

    /**
     * Every comment or reply whose author matches a frame's userId gets that frame's image. A null
     * imageUrl becomes an empty string.
     */
    fun applyChapterInfo(frames: ArrayList<FrameItem>) {
        frames.forEach { frame ->
            readerAdapter.commentList.forEach { comment ->

                if (comment.author.id == frame.userId) {
                    comment.frameUrl = frame.imageUrl ?: ""
                }

                comment.replies.forEach { reply ->
                    if (reply.author.id == frame.userId) {
                        reply.frameUrl = frame.imageUrl ?: ""
                    }
                }
            }
        }
        readerAdapter.notifyItemRangeChanged(0, 3)
    }

    private fun reloadData() {
        readerAdapter.canLoadMore = false
        loadAdsBanner()
        loadComments(commentViewModel)
    }

    private fun loadComments(vm: CommentViewModel) {
        if (::chapterId.isInitialized) {
            val userId = requireContext().getUserIdOrZero()

            vm.fetchLikeStatus(userId, chapterType,chapterId)
        }
    }

    /**
     * Request code 888 comes from openCommentScreen and 999 from openReplyScreen. Either reloads
     * comments only on RESULT_OK, so a cancelled screen leaves the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            888 -> {
                if (resultCode == Activity.RESULT_OK) {

                    loadComments(commentViewModel)

                }
            }

            999 -> {
                if (resultCode == Activity.RESULT_OK) {

                    loadComments(commentViewModel)
                }
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.reader_fragment_layout, container, false)
    }

    /**
     * Stored under chapterId; setupRecyclerView reads it back with getChapterProgress and passes
     * it to scrollToPosition.
     */
    override fun onPause() {
        super.onPause()
        if (::chapterId.isInitialized) {
            requireContext().saveChapterProgress(chapterId, layoutManager.findFirstVisibleItemPosition())
        }
    }

    private fun initReaderViewModel(vm: ReaderViewModel) {
        context?.let { ctx ->
            val userId = ctx.getUserIdOrZero()

            vm.fetchAuthorMessage(userId, comicId, chapterId)
        }
    }


    private fun loadAdsBanner() {
        disposables.add(userService.getBanner(context.getUserIdOrZero(), comicId)
                .doOnError { reportAdsError(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {}, onSuccess = { response ->
                    val bannerModel = response.data

                    bannerModel?.let {
                        // A banner is shown only when it has a non-zero itemId and a non-empty
                        // imageUrl. The impression is tracked only in that case, once per
                        // successful load.
                        if (it.itemId != 0 && !TextUtils.isEmpty(it.imageUrl)) {
                            readerAdapter
                                    .banner = bannerModel
                            readerAdapter
                                    .notifyDataSetChanged()
                            AnalyticsUtil.getInstanceLazy().trackEvent("ads_banner", "reader_impression_view", "android - ${bannerModel.title} - ${bannerModel.itemId}")
                        }
                    }
                }))
    }

    private var language :String? = AppPreferences.getImageQuality(context)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // pages come only from arguments. Everything tied to a chapter is set up only when the
        // first page has a chapterId, and that page's chapterId becomes the chapterId for the
        // whole fragment.
        pages.clear()
        pages.addAll(arguments?.getParcelableArrayList<PageModel>(listKey) as ArrayList<PageModel>)
        // With no pages, or a first page without chapterId, chapterId stays uninitialized. The
        // isInitialized checks in setupRecyclerView, loadComments, loadNormalComments and
        // loadCommentCount then skip their work.
        if (pages.isNotEmpty()) {
            pages[0].chapterId?.let {
                chapterId = it
                initReaderViewModel(readerViewModel)
                bindViewModels(commentViewModel, frameViewModel, readerViewModel)
                // Runs after chapterId is assigned, so the isInitialized check inside passes and
                // the saved chapter progress is read.
                setupRecyclerView()
            }
        }
        if (isHasNext) {
            setupRefreshLayout()
        } else {
            requireView().findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).apply {
                setEnableOverScroll(false)
                setEnableLoadmore(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        BalanceManager.getInstance().refreshBalance()
        BalanceManager.getInstance().refreshStars()

        // The image-quality setting is compared on every resume. The adapter rebinds only when the
        // setting has changed since the last check.
        if(language != AppPreferences.getImageQuality(context)){
            language = AppPreferences.getImageQuality(context)
            readerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Saves the latest progress and offset received from readerViewModel. Both are still 0.0 if
     * neither LiveData has emitted.
     */
    override fun onStop() {
        if (::chapterId.isInitialized) {
            readerViewModel.recordPageView(comicId, chapterId, lastProgress, lastOffset)
        }
        super.onStop()
    }

}
