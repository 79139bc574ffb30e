package com.melnevex.ookbeecomics.android.modules.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.CommentViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FrameViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.BodyCommentModel
import com.melnevex.ookbeecomics.android.models.old.version.model.BooleanModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import favorites.CommentAdapter
import app.model.CommentItem
import app.model.CommentsModel
import app.model.FrameItem
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.misc.UserSession
import app.util.buildSmallUrl
import app.util.getCurrentUserId
import app.util.getUserIdOrZero
import app.util.showFragmentToast

abstract class BaseCommentFragment : BaseFragment() {
    companion object {
        var commentPosted: Boolean = false
        val commentNowKey = "IS_COMMENT_NOW"
        val idKey = "ID_KEY"
        val commentUrlPathKey = "COMMENT_URL_PATH_KEY"
        val postCommentUrlPathKey = "POST_COMMENT_URL_PATH_KEY"
        val itemNameKey = "ITEM_NAME"
        var selectedIndex: Int = -1
    }

    private val contentId: String by lazy {
        // "0" is used when no id argument is given.
        arguments?.getString(idKey) ?: "0"
    }

    private val contentType: String by lazy {
        arguments?.getString(postCommentUrlPathKey) ?: "0"
    }

    private val commentViewModel: CommentViewModel by lazy {
        getViewModel<CommentViewModel>()
    }

    private val frameViewModel: FrameViewModel by lazy {
        getViewModel<FrameViewModel>()
    }

    private val pageSize = 10
    private var offset = 0
    private var previousOffset = 0

    var trackingType: String = ""

    abstract fun requestComments(offset: Int, limit: Int): Call<CommentsModel>

    abstract fun postCommentRequest(bodyCommentModel: BodyCommentModel): Call<CoreBooleanModel>

    abstract fun onReplyClicked(commentId: String, itemIndex: Int)

    private val replyListener: ((String, Int) -> Unit) = { commentId, itemIndex ->
        onReplyClicked(commentId, itemIndex)
    }
    private val comments = ArrayList<CommentItem>()
    private val commentAdapter: CommentAdapter by lazy {
        CommentAdapter(comments, ::loadComments, replyListener)
    }

    /*
     *  Listener
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.comic_comment_fragment, container, false)
    }

    /**
     * The profile image is reloaded on every resume, so it is refreshed after a sign-in done on
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        loadProfileImage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /* refresh comments when request 999 returns OK */
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            refreshComments()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputListeners()
        setupRecyclerView()
        loadCommentData(commentViewModel)
        observeViewModels(commentViewModel, frameViewModel)
    }

    fun focusCommentInput() {
        CommentInput!!.requestFocus()
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /*
     *  Private
     */
    private fun lockCommentInput() {
        CommentInput!!.isEnabled = false
        CommentInput!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.v_line))
        SendButton!!.setImageResource(R.drawable.ic_reply)
        SendButton!!.isEnabled = false
    }

    private fun updateInputState(shouldRefresh: Boolean = true) {
        CommentInput?.let {
            if (shouldRefresh) {
                it.setText("")
            }
            it.isEnabled = true
            it.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_3F3F3F))
            SendButton!!.isEnabled = true
        }
    }

    private fun postComment() {
        if (!TextUtils.isEmpty(CommentInput!!.text.toString())) {
            // Input is locked before the request so the same text cannot be sent twice while it is
            // in flight.
            lockCommentInput()
            val body = BodyCommentModel(
                commentViewModel.maskBanWords(CommentInput!!.text.toString())
            )

            val callback = object : Callback<CoreBooleanModel> {
                override fun onFailure(call: Call<CoreBooleanModel>, t: Throwable) {
                    dismissLoadingDialog()
                    updateInputState(false)
                    showFragmentToast(getString(R.string.sorry))
                }

                override fun onResponse(call: Call<CoreBooleanModel>, response: Response<CoreBooleanModel>) {
                    if (response.isSuccessful) {
                        response.body()?.let { baseResult ->
                            if ((baseResult.getData() as BooleanModel).isSuccess) {
                                // This is a companion flag, so it is shared by every instance and
                                // outlives this fragment.
                                commentPosted = true
                                refreshComments()
                                hideEmptyView()
                                trackCommentEvent()
                            } else {
                                // On failure the text is kept, so the user can retry without
                                // typing it again.
                                updateInputState(false)
                            }
                        }
                        /* on response failure */
                    } else updateInputState(false)
                }
            }
            // The request is only sent while the fragment is attached to a context.
            context?.let { postCommentRequest(body).enqueue(callback) }
        }
    }

    private fun trackCommentAction(action: String, label: String) {
        AnalyticsUtil.getInstanceLazy().trackEvent(
            eventName = "comment",
            actionName = action,
            label = "android - $contentType - $label"
        )
    }

    private fun trackCommentEvent() {
        val eventData = JSONObject()
        eventData.put("content_type", trackingType)
        SingularTracking.logEvent("sng_comment", eventData)
    }

    private fun appendComments(data: ArrayList<CommentItem>) {
        // A page shorter than pageSize marks the end of the list; with pageSize 10, a page of 7
        // stops further loading, while a page of exactly 10 allows one more request that may
        // return empty.
        val isLoadFullPage = data.size >= pageSize
        // previousOffset keeps the start of this page so applyLikeStates can refresh only the rows
        // this page added.
        previousOffset = offset
        // The offset grows by the raw page size, before top-liked comments are filtered out, so
        // the next request continues where the server left off.
        offset += data.size

        data.forEach { it.isLike = commentViewModel.isCommentLiked(it.itemId) }
        // Comments already shown in the top-liked block are dropped from the page so they do not
        // appear twice.
        val visibleComments = commentViewModel.removeTopLikeComments(data)
        val insertStart = comments.size
        comments.addAll(visibleComments)

        // The start position is read before addAll, so it is where the new rows begin.
        commentAdapter.notifyItemRangeInserted(insertStart, visibleComments.size)
        commentAdapter.notifyItemChanged(comments.size)
        if (!isLoadFullPage) {
            commentAdapter.loadMoreEnabled = false
            commentAdapter.notifyDataSetChanged()
        }

        loadFrameData(frameViewModel, data)
    }

    private fun sendLikeComment(commentId: String, position: Int, isLiked: Boolean, commentViewModel: CommentViewModel) {
        requireContext().let { context ->
            if (getUserIdOrZero(context) == "0") {
                val bundle = Bundle()
                bundle.putBoolean("IS_BACK", true)
                val intent = Intent(context, MainLoginActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            } else {
                commentViewModel.likeOrUnlikeComment(
                    userId = getUserIdOrZero(context),
                    contentType = contentType,
                    commentId = commentId,
                    likeCount = position,
                    like = isLiked
                )
                val action = if (isLiked) "like_comment" else "unlike_comment"
                trackCommentAction(action, commentId)
            }
        }
    }

    /*
     *  Data loading
     */
    private fun loadComments() {
        val callback = object : Callback<CommentsModel> {
            override fun onFailure(call: Call<CommentsModel>, t: Throwable) {
                finishLoading()
            }

            override fun onResponse(call: Call<CommentsModel>, response: Response<CommentsModel>) {

                if (response.isSuccessful) {
                    val body = response.body()

                    body?.let {
                        // An empty page with nothing already shown means there are no comments at
                        // all; an empty page after earlier pages is passed to appendComments,
                        // whose short-page check stops loading.
                        val isEmpty: Boolean = body.data.data.isEmpty() && comments.isEmpty()
                        if (isEmpty) {
                            finishLoading()
                        } else {
                            appendComments(body.data.data)
                        }
                    }
                } else {
                    finishLoading()
                }
            }
        }
        // offset must be reset before this call when starting over, as refreshComments does, or
        // pages are skipped.
        requestComments(offset, pageSize).enqueue(callback)
    }

    /**
     * Guests fetch the top-liked comments directly; signed-in users first fetch their like status,
     * and the likedCommentIds observer then fetches the top-liked comments so isLike can be set on
     * them.
     */
    private fun loadCommentData(commentViewModel: CommentViewModel) {
        context?.let {
            if (getUserIdOrZero(it) == "0") {
                commentViewModel.fetchTopLikeComments(
                    getCurrentUserId(it),
                    contentType,
                    contentId
                )
            } else {
                commentViewModel.fetchLikeStatus(
                    getCurrentUserId(it),
                    contentType,
                    contentId
                )
                // Ban words are fetched only for signed-in users, since only they can post;
                // maskBanWords runs on the text before it is sent.
                commentViewModel.fetchBanWords()
            }
        }
    }

    private fun loadFrameData(frameViewModel: FrameViewModel, data: ArrayList<CommentItem>) {
        context?.let {
            val userFrameIdList = ArrayList<Int>()
            data.forEach {
                userFrameIdList.add(it.author.id)
                it.replies.forEach {
                    userFrameIdList.add(it.author.id)
                }
            }
            frameViewModel.fetchFrameOfUserList(
                getCurrentUserId(it),
                userFrameIdList
            )
        }
    }

    /*
     *  ViewModel Observers
     */
    private fun observeViewModels(commentViewModel: CommentViewModel, frameViewModel: FrameViewModel) {
        val context = requireContext()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the view
        // lookups in these callbacks find the current view.
        commentViewModel.likeCommentResult.observe(viewLifecycleOwner) { responseData ->
            when (responseData.status) {
                ResponseData.Status.SUCCESS -> {
                    (responseData.data as CommentViewModel.CommentLikeState?)?.let { likeState ->
                        val index = likeState.likeCount

                        // The like result carries the list index in likeCount, since
                        // sendLikeComment passes the adapter position as likeCount; the index must
                        // still match comments after any refresh.
                        val updatedItem = comments[index]
                        updatedItem.isLike = likeState.liked
                        // Adjusts the count locally by one instead of reloading; liking 4 gives 5,
                        // unliking 4 gives 3.
                        updatedItem.likes = if (updatedItem.isLike) updatedItem.likes + 1 else updatedItem.likes - 1
                        commentPosted = true
                        commentAdapter.notifyItemChanged(index)
                    }
                }

                ResponseData.Status.LOADING -> {

                }

                ResponseData.Status.ERROR -> {

                }

                else -> {}
            }
        }

        commentViewModel.likedCommentIds.observe(viewLifecycleOwner, { data ->
            data?.let {
                commentViewModel.fetchTopLikeComments(
                    getCurrentUserId(context),
                    contentType,
                    contentId
                )
            }
        })

        // Top-liked comments are added first and only then does paging start, so they always sit
        // at the top of the list.
        commentViewModel.topLikeComments.observe(viewLifecycleOwner, { data ->
            data?.let {
                data.forEach {
                    // isEdited is set on these items to flag them as top-liked entries within the
                    // list.
                    it.isEdited = true
                    it.isLike = commentViewModel.isCommentLiked(it.itemId)
                }
                comments.addAll(data)

                loadComments()
                loadFrameData(frameViewModel, data)
            }
        })

        frameViewModel.frameList.observe(viewLifecycleOwner) { data ->
            data?.let {
                applyLikeStates(it)
            }
        }
    }

    /*
     *  UI Update
     */
    private fun refreshComments() {
        // offset is reset here but previousOffset is not; it is overwritten on the next append.
        offset = 0
        comments.clear()
        commentAdapter.notifyDataSetChanged()
        // hasMore is set after the data change notice, so the loading row shows once items arrive
        // or the adapter is next redrawn.
        commentAdapter.loadMoreEnabled = true
        // Clears the input and enables it again after a post succeeds.
        updateInputState(true)
        loadCommentData(commentViewModel)
    }

    private fun setupRecyclerView() {
        // Setup recycler view
        JCommentsView?.let { view ->
            val likeListener: ((String, Int, Boolean) -> Unit) = { commentId, itemIndex, isLike ->
                sendLikeComment(commentId, itemIndex, isLike, commentViewModel)
            }
            commentAdapter.setLikeListener(likeListener, true)
            view.layoutManager = LinearLayoutManager(context)
            view.adapter = commentAdapter
        }
    }

    private fun setupInputListeners() {
        /* post button */
        SendButton!!.setOnClickListener { view ->
            /*Login require*/
            if (getUserIdOrZero(context) == "0" && !TextUtils.isEmpty(CommentInput!!.text.toString())) {
                val loginContext = context
                val bundle = Bundle()
                bundle.putBoolean("IS_BACK", true)
                val intent = Intent(loginContext, MainLoginActivity::class.java)
                intent.putExtras(bundle)
                loginContext?.startActivity(intent)
            } else {
                postComment()
                trackCommentAction("post_comment", contentId)
            }
        }

        /* comment input */
        CommentInput!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.length > 0) {
                    SendButton!!.setImageResource(R.drawable.ic_reply_active)
                } else {
                    SendButton!!.setImageResource(R.drawable.ic_reply)
                }
            }
        })
    }

    /**
     * Every frame is checked against every comment and reply, so the cost grows with frames times
     * comments.
     */
    private fun applyLikeStates(frameData: ArrayList<FrameItem>) {
        // Map through each FrameItem in frameData
        for (frame in frameData) {
            // Find matching CommentItem by userId
            comments.forEach { comment ->
                if (comment.author.id == frame.userId) {
                    // A frame with no image URL becomes an empty string, which clears any frame
                    // set earlier.
                    comment.frameUrl = frame.imageUrl ?: ""
                }
                comment.replies.forEach { replyComment ->
                    if (replyComment.author.id == frame.userId) {
                        replyComment.frameUrl = frame.imageUrl ?: ""
                    }
                }
            }
        }
        // Refreshes pageSize rows from the start of the latest page; frames arriving for the
        // top-liked block use the same range.
        commentAdapter.notifyItemRangeChanged(previousOffset, pageSize)
    }

    private fun loadProfileImage() {
        context?.let { context ->
            val profileUrl = buildSmallUrl(UserSession.getAvatarUrl(context))
            Glide.with(context)
                .load(profileUrl)
                .placeholder(R.drawable.placeholder_profile)
                .circleCrop()
                .into(requireView().findViewById<View>(R.id.include_comment_input).findViewById(R.id.imgCommentProfile) as ImageView)
        }
    }

    private fun finishLoading() {
        commentAdapter.loadMoreEnabled = false
        commentAdapter.notifyDataSetChanged()
        if (comments.isEmpty()) {
            CommentEmptyView?.visibility = View.VISIBLE
        }
    }

    private fun hideEmptyView() {
        CommentEmptyView?.visibility = View.GONE
    }

    /**
     * These look up the view on each access and return null once the view is gone; the !! uses
     * assume the view exists.
     */
    private val JCommentsView
        get() = view?.findViewById(R.id.recyclerView) as RecyclerView?
    private val CommentInput
        get() = view?.findViewById(R.id.et_comment_input) as EditText?
    private val CommentEmptyView
        get() = view?.findViewById(R.id.comment_empty_view) as ConstraintLayout?
    private val SendButton
        get() = view?.findViewById(R.id.btnSendComment) as ImageView?
}
