package com.melnevex.ookbeecomics.android.modules.Profile.Fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.model.BaseResponseModel
import app.model.CommentItem
import app.model.CommentsModel
import app.model.EnableChatBoardBodyModel
import app.model.FrameItem
import app.util.getCurrentUserId
import app.util.getUserIdOrZero
import app.util.getUserIdString

import author.profile.AuthorApi

import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.CommentViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FrameViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ProfileViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.modules.Profile.ProfileActivity
import com.melnevex.ookbeecomics.android.modules.comment.ComicCommentReplyActivity
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import com.zcw.togglebutton.ToggleButton

import favorites.CommentAdapter

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OwnCommentFragment : BaseFragment() {

    private var previousCount = 0
    /**
     * Request code used to match the result from the reply screen in onActivityResult.
     */
    private val replyRequestCode = 999
    /**
     * -1 until a reply is opened.
     */
    private var replyPosition = -1

    companion object {
        fun newInstance(userId: String): Fragment {
            return OwnCommentFragment().apply {
                arguments = Bundle().apply {
                    putString("userId", userId)
                }
            }
        }
    }

    private val profileViewModel by lazy {
        getViewModel<ProfileViewModel>()
    }

    private val onReplyClick: (String, Int) -> Unit = { commentId, position ->
        openReply(commentId, position)
    }

    private val commentService: AuthorApi by lazy {
        ComicsAPI.getInstance().create(AuthorApi::class.java)
    }

    private val targetUserId: String by lazy {
        // The key "userId" must match the one written in newInstance. A missing argument gives "",
        // which makes loadComments and refreshCommentAt do nothing.
        arguments?.getString("userId") ?: ""
    }

    private val comments = arrayListOf<CommentItem>()

    private val adapter: CommentAdapter by lazy {
        CommentAdapter(comments, { loadComments() }, onReplyClick)
    }

    private val pageSize: Int = 10

    // เช็คว่าเป็นเจ้าของหรือไม่
    private val ownerCheck: Boolean by lazy {
        // The comparison is against the raw "userId" argument. An empty argument only matches when
        // the stored id is also empty.
        getUserIdOrZero(requireContext()) == targetUserId
    }

    // ViewModel for Frames
    private val frameViewModel: FrameViewModel by lazy {
        getViewModel<FrameViewModel>()
    }

    private val commentViewModel: CommentViewModel by lazy {
        // This is shared with the host activity, so reply results posted elsewhere in the activity
        // reach this observer.
        getSharedViewModel<CommentViewModel>(
            from = { activity as ViewModelStoreOwner }
        )
    }

    private fun updateOwnerView() {
        requireView().findViewById<ConstraintLayout>(R.id.layoutChatBoardSetting).setVisibility(
            if (ownerCheck) View.VISIBLE else View.GONE
        )
    }

    /**
     * Converts using screen density, for example 50 at density 2.0 gives 100. When the fragment is
     * detached, the value is returned unchanged.
     */
    fun Int.dpToPx(): Int {
        return context?.let {
            (this * it.resources.displayMetrics.density).toInt()
        } ?: this
    }

    private fun resetProfileActivity() {
        (activity as? ProfileActivity)?.hideCommentPanel()
    }

    /**
     * Paging uses comments.size as the offset, so clear must run before the request is built. With
     * clear = true the reload starts at offset 0 instead of asking for the page after the old
     * items.
     */
    fun loadComments(clear: Boolean = false) {
        if (targetUserId.isEmpty()) return

        if (clear) {
            comments.clear()
            adapter.loadMoreEnabled = true
            adapter.notifyDataSetChanged()
        }
        commentService.getComments(targetUserId, comments.size, pageSize)
            .enqueue(object : Callback<CommentsModel> {
                override fun onResponse(
                    call: Call<CommentsModel>,
                    response: Response<CommentsModel>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let { model ->
                            val dataList = model.data.data
                            // The empty state shows only when this page and the list so far are
                            // both empty. An empty later page goes to appendComments, where its
                            // size of 0 is below pageSize and ends paging.
                            val isEmpty = dataList.isEmpty() && comments.isEmpty()
                            if (isEmpty)
                                showEmptyState()
                            else
                                appendComments(dataList)
                        }
                    } else {
                        // Handle error
                        showEmptyState()
                    }
                }

                override fun onFailure(call: Call<CommentsModel>, t: Throwable) {
                    showEmptyState()
                }
            })
    }

    private fun fetchChatBoardSetting(model: ProfileViewModel) {
        model.fetchChatBoardStatus(targetUserId)
    }

    private fun fetchFrames(model: FrameViewModel, list: ArrayList<CommentItem>) {
        if (!isAdded) return

        // isAdded is checked first because requireContext throws when the fragment is not
        // attached.
        requireContext()?.let {
            val ids = ArrayList<Int>()
            // Author ids of top-level comments and their replies go into one request. The same
            // author may appear more than once.
            list.forEach { comment ->
                ids.add(comment.author.id)
                comment.replies.forEach { reply ->
                    ids.add(reply.author.id)
                }
            }
            model.fetchFrameOfUserList(getCurrentUserId(it), ids)
        }
    }

    private fun observeViewModels(
        model: ProfileViewModel,
        frameModel: FrameViewModel,
        commentModel: CommentViewModel
    ) {
        requireContext()?.let { context ->
            // Observe Chat Board Enable Status
            model.getChatBoardStatus().observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    ResponseData.Status.SUCCESS -> {
                        // A null data or value becomes the string "null", which
                        // applyChatBoardSetting treats the same as disabled.
                        val data = response.data as BaseResponseModel.Data?
                        applyChatBoardSetting(data?.value.toString(), model)
                    }

                    ResponseData.Status.ERROR -> {
                        requireView().findViewById<ConstraintLayout>(R.id.layoutChatBoardSetting)
                            .visibility = View.GONE
                    }

                    else -> {

                    }
                }

            }

            // Observer Enabling or Disabling the Chat Boar
            model.getChatBoardEnabled().observe(viewLifecycleOwner) { enabled ->
                enabled?.let {
                    // In both owner branches comments load only while the list is empty, so
                    // another emission does not append a second copy of the first page. The
                    // non-owner branch loads on every emission.
                    if (it && ownerCheck) {
                        // Enable Chat Board and current user is owner
                        requireView().findViewById<ConstraintLayout>(R.id.layoutChatBoardClosed)
                            .visibility = View.GONE
                        if (comments.isEmpty()) {
                            setupRecyclerView()
                            loadComments()
                        }

                        requireView().findViewById<TextView>(R.id.tvChatBoardStatus).text =
                            context.getString(R.string.enable_chat_board)

                        notifyProfileActivity()
                    } else if (it && !ownerCheck) {
                        // Not Owner and Enabled Chat Board
                        requireView().findViewById<ConstraintLayout>(R.id.layoutChatBoardClosed)
                            .visibility = View.GONE
                        setupRecyclerView()
                        loadComments()

                        notifyProfileActivity()
                    } else if (!it && ownerCheck) {
                        // Not Enable yet Owner
                        if (comments.isEmpty()) {
                            setupRecyclerView()
                            loadComments()
                        }
                        requireView().findViewById<TextView>(R.id.tvChatBoardStatus).text =
                            context.getString(R.string.disable_chat_board)

                        resetProfileActivity()
                    } else if (!it && !ownerCheck) {
                        resetProfileActivity()

                        requireView().findViewById<ConstraintLayout>(R.id.layoutChatBoardClosed)
                            .visibility = View.VISIBLE
                    }
                }
            }

            // Observer Frame List
            frameModel.frameList.observe(viewLifecycleOwner) { frames ->
                frames?.let {
                    applyCommentUpdates(it)
                }
            }

            // Observer Reply
            commentModel.submitCommentResult.observe(viewLifecycleOwner) { result ->
                result?.let {
                    when (it.status) {
                        // A successful reply reloads the whole list from offset 0, so new counts
                        // and replies appear in order.
                        ResponseData.Status.SUCCESS -> {
                            loadComments(true)
                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches exactly one comment at offset position and replaces that slot in place. This assumes
     * the list has not shifted since the reply screen was opened.
     */
    private fun refreshCommentAt(position: Int) {
        if (targetUserId.isEmpty()) return

        commentService.getComments(targetUserId, position, 1)
            .enqueue(object : Callback<CommentsModel> {
                override fun onResponse(
                    call: Call<CommentsModel>,
                    response: Response<CommentsModel>
                ) {
                    response.body()?.let { model ->
                        val dataList = model.data.data
                        if (position !in comments.indices || dataList.isEmpty()) return@let
                        comments[position] = dataList[0]
                        adapter.notifyItemChanged(position)
                        fetchFrames(frameViewModel, dataList)
                    }
                }

                override fun onFailure(call: Call<CommentsModel>, t: Throwable) {
                }
            })
    }

    private fun setupRecyclerView() {
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            layoutManager = LinearLayoutManager(this@OwnCommentFragment.context)
            adapter = this@OwnCommentFragment.adapter
        }

        context?.let {
            // The extra bottom padding applies only when the user id string is not "0".
            if (!TextUtils.equals(it.getUserIdString(), "0")) {
                requireView().findViewById<RecyclerView>(
                    R.id.recyclerView
                ).setPadding(0, 0, 0, 50.dpToPx())
            }
        }
    }

    private fun applyCommentUpdates(list: ArrayList<FrameItem>) {
        list.forEach { item ->
            comments.forEach { comment ->
                if (comment.author.id == item.userId)
                    // A missing frame image is stored as "" rather than null.
                    comment.frameUrl = item.imageUrl ?: ""

                comment.replies.forEach { reply ->
                    if (item.userId == reply.author.id)
                        reply.frameUrl = item.imageUrl ?: ""
                }
            }
        }

        adapter.notifyDataSetChanged()
    }

    private fun applyChatBoardSetting(value: String, model: ProfileViewModel) {
        // Only the exact string "true" turns the board on. Any other value, including "null", sets
        // it off.
        if (value == "true") {
            requireView().findViewById<ToggleButton>(R.id.toggleChatBoard).setToggleOn()
            model.setChatBoardEnabled(true)

            // Each time the setting is applied, the current state is reported to analytics. This
            // also happens when the status is first fetched, not only on user toggles.
            trackChatBoardToggle("enable")
        } else {
            requireView().findViewById<ToggleButton>(R.id.toggleChatBoard).setToggleOff()
            model.setChatBoardEnabled(false)

            trackChatBoardToggle("disable")
        }
        // Toggling sends the new state for the current user's id. The observers then react to the
        // result.
        requireView().findViewById<ToggleButton>(R.id.toggleChatBoard).setOnToggleChanged {
            model.enableChatBoard(
                getUserIdOrZero(requireContext()),
                EnableChatBoardBodyModel(it)
            )
        }
    }

    private fun notifyProfileActivity() {
        (activity as? ProfileActivity)?.showCommentPanel()
    }

    /**
     * This stops further paging every time. The empty layout appears only when no comments have
     * been loaded at all.
     */
    private fun showEmptyState() {
        adapter.loadMoreEnabled = false
        adapter.notifyDataSetChanged()
        if (comments.isEmpty()) {
            view?.findViewById<ConstraintLayout>(R.id.layoutEmpty)?.apply {
                requireView().findViewById<TextView>(R.id.tvEmptyTitle).text =
                    requireContext().getString(R.string.no_comment)
                requireView().findViewById<TextView>(R.id.tvEmptyDescription).visibility = View.GONE
                visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The row is refreshed only when the reply screen returns RESULT_OK for request code 999.
        // A cancelled reply leaves the list unchanged.
        if (requestCode == replyRequestCode && resultCode == Activity.RESULT_OK) {
            refreshCommentAt(replyPosition)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.profile_item_list_fragment, container, false)
    }

    /**
     * The owner-only settings are shown or hidden before any data arrives. The observers then
     * drive the chat board state and loading.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateOwnerView()

        fetchChatBoardSetting(profileViewModel)

        observeViewModels(profileViewModel, frameViewModel, commentViewModel)
    }

    private fun openReply(commentId: String, position: Int) {
        // The position is stored before launching the reply screen so onActivityResult knows which
        // row to refresh.
        replyPosition = position

        val intent = Intent(context, ComicCommentReplyActivity::class.java).apply {
            putExtra("REPLY_COMMENT_ID_KEY", commentId)
            putExtra("COMMENT_URL_PATH_KEY", "users")
            putExtra("POST_COMMENT_URL_PATH_KEY", "profile")
        }
        startActivityForResult(intent, replyRequestCode)
    }

    private fun trackChatBoardToggle(action: String) {
        AnalyticsUtil.getInstanceLazy().trackEvent("chat_board", action, "android")
    }

    private fun appendComments(list: ArrayList<CommentItem>) {
        view?.findViewById<ConstraintLayout>(R.id.layoutEmpty)?.apply {
            visibility = View.GONE
        }

        // previousCount is recorded before addAll, so it holds the size before this page was
        // added.
        previousCount = comments.size
        comments.addAll(list)
        adapter.notifyItemRangeInserted(previousCount, list.size)
        adapter.notifyItemChanged(comments.size)
        // A short page means the server has nothing more. For example, 7 items with pageSize 10
        // turns off the load-more row.
        if (list.size < pageSize) {
            adapter.loadMoreEnabled = false
            adapter.notifyDataSetChanged()
        }
        // Frames are fetched only for the newly added page. applyCommentUpdates then matches them
        // against every comment in the list.
        fetchFrames(frameViewModel, list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
