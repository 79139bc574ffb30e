package com.melnevex.ookbeecomics.android.modules.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import replies.ReplyAdapter

import api.CommentService

import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.CommentViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FrameViewModel
import com.melnevex.ookbeecomics.android.base.listener.MainListener
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.old.version.model.BodyCommentModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

import androidx.core.content.ContextCompat


import listener.MainListener2

import comment.model.CommentReplyModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.misc.UserSession

import app.util.buildSmallUrl
import app.util.getAccountKey
import app.util.getCurrentUserId
import app.util.getUserIdOrZero

class ComicCommentReplyActivity : BaseActivity() {

    companion object

    private var mainListener: MainListener2? = null

    private var hasPosted: Boolean = false
    private val pageSize: Int = 300
    private val comments = ArrayList<CommentReplyModel.Data.Item>()
    private val commentAdapter: ReplyAdapter by lazy {
        ReplyAdapter(comments) {
        }
    }

    private val parentCommentId: String? by lazy {
        intent.getStringExtra("REPLY_COMMENT_ID_KEY")
    }
    private val commentUrlPath: String? by lazy {
        intent.getStringExtra("COMMENT_URL_PATH_KEY")
    }
    private val postCommentUrlPath: String? by lazy {
        intent.getStringExtra("POST_COMMENT_URL_PATH_KEY")
    }
    private val showKeyboard: Boolean by lazy {
        intent.getBooleanExtra("SHOW_KEYBOARD", false)
    }
    /**
     * Filled in by buildHeader and read by position in observeHeader, so the order of the four
     * entries must match in both places.
     */
    private val headerLiveData = MutableLiveData<ArrayList<String>>() // 0 = profile image url, 1 = display name, 2 = message, 3 = time
    private val frameViewModel: FrameViewModel by viewModel()
    private val commentViewModel: CommentViewModel by viewModel()

    private fun disableInput() {
        findViewById<EditText>(R.id.input).isEnabled = false
        findViewById<EditText>(R.id.input).setTextColor(ContextCompat.getColor(this, R.color.v_line))
        findViewById<ImageView>(R.id.btnSend).setImageResource(R.drawable.ic_reply)
        findViewById<ImageView>(R.id.btnSend).isEnabled = false
    }

    private fun enableReplyInput(shouldClear: Boolean) {
        if (shouldClear) {
            findViewById<EditText>(R.id.input).setText("")
        }
        findViewById<EditText>(R.id.input).isEnabled = true
        findViewById<EditText>(R.id.input).setTextColor(ContextCompat.getColor(this, R.color.black_3F3F3F))
        findViewById<ImageView>(R.id.btnSend).isEnabled = true
    }

    /**
     * Fetches the frame of the parent comment's author. The extra true argument sets it apart from
     * the reply-list sync in syncCommentIds.
     */
    private fun syncSingleCommentId(frameViewModel: FrameViewModel, commentId: Int) {
        val ids = ArrayList<Int>()
        ids.add(commentId)
        frameViewModel.fetchFrameOfUserList(this.getCurrentUserId(), ids, true)
    }

    private fun syncCommentIds(frameViewModel: FrameViewModel, items: ArrayList<CommentReplyModel.Data.Item>) {
        val ids = ArrayList<Int>()
        // One id is added per reply, so an author with several replies appears more than once in
        // the list.
        items.forEach { item ->
            ids.add(item.author.id)
        }
        frameViewModel.fetchFrameOfUserList(this.getCurrentUserId(), ids)
    }

    private fun loadCommentWithReplies(skip: Int, limit: Int) {
        ComicsAPI.getInstance().createService(CommentService::class.java).getComment(commentUrlPath, parentCommentId, skip, limit)
            .enqueue(object : Callback<CommentReplyModel> {
                override fun onResponse(call: Call<CommentReplyModel>, response: Response<CommentReplyModel>) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            // The header is built from the first successful parent response only.
                            // Later reloads after a post leave it as it is.
                            if (headerLiveData.value == null) {
                                buildHeader(body)
                            }
                            // Replies are requested only after the parent comment comes back
                            // successfully, and with the same skip and limit. When the parent
                            // request fails, no replies are loaded.
                            loadRepliesPage(skip, limit)
                            this@ComicCommentReplyActivity.syncSingleCommentId(frameViewModel, body.data.author.id)
                        }
                    } else {
                        this@ComicCommentReplyActivity.onLoadFailed()
                    }
                }

                override fun onFailure(call: Call<CommentReplyModel>, t: Throwable) {
                    this@ComicCommentReplyActivity.onLoadFailed()
                }
            })
    }

    private fun loadRepliesPage(skip: Int, take: Int) {
        ComicsAPI.getInstance().createService(CommentService::class.java).getReplies(commentUrlPath, parentCommentId, skip, take)
            .enqueue(object : Callback<CommentReplyModel> {
                override fun onResponse(call: Call<CommentReplyModel>, response: Response<CommentReplyModel>) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            // The "no replies" path runs only when this page is empty and nothing
                            // is shown yet. An empty page after a post still counts as a normal
                            // append.
                            val isEmpty = body.data.items.isEmpty() && comments.isEmpty()
                            when {
                                isEmpty -> onLoadFailed()
                                !isEmpty -> {
                                    appendComments(body)
                                    // The field is cleared on every successful page load,
                                    // including the first.
                                    this@ComicCommentReplyActivity.enableReplyInput(true)
                                }
                            }
                        }
                    } else {
                        this@ComicCommentReplyActivity.onLoadFailed()
                    }
                }

                override fun onFailure(call: Call<CommentReplyModel>, t: Throwable) {
                    this@ComicCommentReplyActivity.onLoadFailed()
                }
            })
    }

    private fun observeFrameModel(frameViewModel: FrameViewModel) {
        frameViewModel.frameList.observe(this) { data ->
            if (data != null) {
                comments.forEach { item ->
                    data.forEach { frame ->
                        if (item.author.id == frame.userId) {
                            // Every comment by an author that matches a returned frame gets that
                            // frame's image. A frame with no image url clears the field to an
                            // empty string.
                            item.frameUrl = frame.imageUrl ?: ""
                        }
                    }
                }
                // The refresh range is fixed at 0 to pageSize, whatever the current size of the
                // list.
                commentAdapter.notifyItemRangeChanged(0, pageSize)
            }
        }

        frameViewModel.firstFrame.observe(this) { item ->
            if (item != null) {
                Glide.with(this)
                    .load(buildSmallUrl(item.imageUrl))
                    .into(findViewById<ImageView>(R.id.imgFrameUrl))
            }
        }
    }

    private fun observeHeader() {
        headerLiveData.observe(this) {
            if (it != null) {
                Glide.with(this).load(buildSmallUrl(it[0])).circleCrop()
                    .placeholder(R.drawable.placeholder_profile)
                    .into(findViewById<ImageView>(R.id.imgColoredCircle))

                findViewById<TextView>(R.id.txtDisplayName).text = it[1]
                findViewById<TextView>(R.id.txtMessage).text = it[2]
                findViewById<TextView>(R.id.timeText).text = it[3]
            }
        }
    }

    /**
     * Shared by every load error and by the empty-thread case: it closes the loading dialog and
     * stops the load-more indicator.
     */
    private fun onLoadFailed() {
        dismissLoadingDialog()

        commentAdapter.loadMoreEnabled = false
        commentAdapter.notifyDataSetChanged()
    }

    private fun focusInput() {
        findViewById<EditText>(R.id.input).requestFocus()
        // This asks the system to show the soft keyboard when the window opens. It is called only
        // when the caller set SHOW_KEYBOARD.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    private fun submitReply() {
        val input = findViewById<View>(R.id.inputReply).findViewById<EditText>(R.id.input).text.toString()
        if (TextUtils.isEmpty(input)) {
            return
        }

        // The field is cleared before the post is sent. If the post fails, enableReplyInput(false)
        // leaves it empty, and the typed text is not put back.
        findViewById<View>(R.id.inputReply).findViewById<EditText>(R.id.input).setText("")

        // Banned words are masked only on the client, using whatever list fetchBanWords has loaded
        // by this time.
        postReply(commentViewModel.maskBanWords(input))
    }

    private fun trackReplyEvent() {
        val analytics = AnalyticsUtil.getInstance()
        analytics.trackEvent(
            "comment",
            "reply_comment",
            "android - ${postCommentUrlPath} - ${parentCommentId}"
        )
    }

    private fun postReply(message: String) {
        // Input stays disabled while the post is in flight, to block duplicate sends. It is turned
        // back on either by a failure path or by a successful reload of replies.
        disableInput()

        OBUserAPI.getInstance().createServiceWithToken(CommentService::class.java, getAccountKey(this)).postReply(this.getUserIdOrZero(), postCommentUrlPath, parentCommentId, BodyCommentModel(message)).enqueue(object : Callback<CoreBooleanModel> {
            override fun onResponse(call: Call<CoreBooleanModel>, response: Response<CoreBooleanModel>) {
                if (response.isSuccessful) {
                    // This assumes a successful response always carries a body; a null body throws
                    // here. When the body reports no success, the input is turned back on.
                    val body = response.body()!!
                    if (body.getData().isSuccess()) {
                        // Fetches exactly one reply, starting at the current list size, so only
                        // the reply just posted is appended. For example, with 12 replies shown,
                        // the call is skip 12, limit 1. The parent comment is fetched again, but
                        // the header is kept because headerLiveData is already set.
                        loadCommentWithReplies(comments.size, 1)
                        this@ComicCommentReplyActivity.hasPosted = true
                    } else {
                        this@ComicCommentReplyActivity.enableReplyInput(false)
                    }
                } else {
                    this@ComicCommentReplyActivity.enableReplyInput(false)
                }
            }

            override fun onFailure(call: Call<CoreBooleanModel>, t: Throwable) {
                this@ComicCommentReplyActivity.enableReplyInput(false)
            }
        })
    }

    private fun shareComment() {
        val feedTitle = hashMapOf<Int, String?>()
        // The parent comment id is passed under key 8 of the screen-tracking map.
        feedTitle[8] = parentCommentId
        // The screen name depends on which kind of content the thread belongs to. An unknown or
        // missing path gives an empty screen name.
        val screenName = when {
            commentUrlPath == "chapters" -> "comics-reader-comment-reply"
            commentUrlPath == "comics" -> "comics-comment-reply"
            commentUrlPath == "illustrations" -> "illustrations-comment-reply"
            commentUrlPath == "blogs" -> "blogs-comment-reply"
            commentUrlPath == "users" -> "authors-comment-reply"
            else -> ""
        }

        this.mainListener = MainListener.getInstance().getListener()
        mainListener?.let { listener -> listener.trackScreen(this.activityContext, screenName, feedTitle) }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.replyRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.replyRecyclerView).adapter = commentAdapter
    }

    private fun setupInputListeners() {
        findViewById<ImageView>(R.id.btnSend).setOnClickListener {
            // Guests, whose user id reads as "0", are sent to login only when they have typed
            // something. With empty text the tap goes on to submitReply, which returns early.
            if (this.getUserIdOrZero() == "0" && !TextUtils.isEmpty(findViewById<EditText>(R.id.input).text.toString())) {
                val user = this.activityContext
                val b = Bundle()
                b.putBoolean("IS_BACK", true)
                val intent = Intent(user, MainLoginActivity::class.java)
                intent.putExtras(b)
                user?.startActivity(intent)
            } else {
                submitReply()
                trackReplyEvent()
            }
        }

        findViewById<EditText>(R.id.input).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Nothing to do
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Nothing to do
            }

            override fun afterTextChanged(s: Editable?) {
                // The send icon shows as active whenever there is any text, even whitespace only.
                // submitReply still sends whitespace-only text, because TextUtils.isEmpty only
                // rejects length 0.
                if (s != null && s.length > 0) {
                    findViewById<ImageView>(R.id.btnSend).setImageResource(R.drawable.ic_reply_active)
                } else {
                    findViewById<ImageView>(R.id.btnSend).setImageResource(R.drawable.ic_reply)
                }
            }
        })
    }

    private fun loadUserAvatar() {
        Glide.with(this)
            .load(buildSmallUrl(UserSession.getAvatarUrl(this)))
            .placeholder(R.drawable.placeholder_profile)
            .circleCrop()
            .into(findViewById<View>(R.id.inputReply).findViewById<ImageView>(R.id.imgInputAvatar))
    }

    override fun onBackPressed() {
        // Once a reply has been posted, the activity finishes with RESULT_OK so the caller can
        // refresh. Otherwise it falls back to the default back behaviour and returns no result.
        if (hasPosted) {
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.comic_comment_reply_activity)

        findViewById<View>(R.id.comicCommentNavBar)
            .findViewById<ImageView>(R.id.btnBack)
            .setOnClickListener { onBackPressed() }

        findViewById<View>(R.id.comicCommentNavBar)
            .findViewById<TextView>(R.id.txtTitle)
            .setText(getString(R.string.reply_comment))

        observeHeader()
        setupRecyclerView()
        setupInputListeners()
        // The first page starts at 0, since the list is still empty, and asks for up to pageSize
        // replies.
        loadCommentWithReplies(comments.size, pageSize)
        shareComment()
        observeFrameModel(frameViewModel)

        if (showKeyboard) {
            focusInput()
        }

        commentViewModel.fetchBanWords()
    }

    override fun onResume() {
        // The avatar is reloaded each time the screen resumes, so a change made after returning
        // from login shows up.
        super.onResume()
        loadUserAvatar()
    }

    private fun buildHeader(it: CommentReplyModel) {
        val header = arrayListOf<String>()
        header.add(it.data.author.imageUrl)
        header.add(it.data.author.displayName)
        header.add(it.data.message)
        header.add(TimeUtil.getInstanceHolder().formatRelativeDate(it.data.updatedDate))
        headerLiveData.value = header
    }

    private fun appendComments(body: CommentReplyModel) {
        body.data?.let {
            comments.addAll(it.items)
            commentAdapter.notifyItemRangeInserted(comments.size - it.items.size, it.items.size)
            // A page shorter than pageSize means there is nothing more to load. A one-item fetch
            // after a post always counts as a last page, because 1 < 300.
            val isLastPage = it.items.size < pageSize
            when {
                isLastPage && commentAdapter.loadMoreEnabled -> {
                    commentAdapter.loadMoreEnabled = false
                    commentAdapter.notifyDataSetChanged()
                }
                else -> {
                    // Nothing to do
                }
            }
            syncCommentIds(frameViewModel, it.items)
        }
    }
}
