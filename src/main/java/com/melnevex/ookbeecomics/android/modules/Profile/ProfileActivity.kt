package com.melnevex.ookbeecomics.android.modules.Profile

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.UploadContest.UploadContestActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.CommentViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FrameViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorInfoModel
import com.melnevex.ookbeecomics.android.models.old.version.model.BodyCommentModel
import com.melnevex.ookbeecomics.android.models.old.version.model.BooleanModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreAuthorInfoModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreFollowStatusModel
import com.melnevex.ookbeecomics.android.models.old.version.model.FollowStatusModel
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.Profile.FollowersAndFollowings.FollowActivity
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.model.FrameItem
import app.util.NumberFormatter
import app.misc.UserSession
import app.ui.binding.ProfileBinding
import app.util.attachTabs
import app.util.buildMediumUrl
import app.util.buildSmallUrl
import app.util.colorOf
import app.util.getAccountKey
import app.util.getUserIdString
import author.profile.AuthorApi
import favorites.ProfilePagerAdapter
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfileActivity : BaseActivity() {

    companion object

    private lateinit var viewBinding: ProfileBinding
    private lateinit var pageAdapter: ProfilePagerAdapter

    /**
     * The "id_key" extra defaults to "0" when missing. "0" is also the value that marks a guest in
     * isLoggedIn, so a missing extra matches a guest's own id.
     */
    private val targetUserId: String by lazy {
        intent?.getStringExtra("id_key") ?: "0"
    }

    private val initialTabIndex: Int by lazy {
        intent?.getIntExtra("index", 0) ?: 0
    }

    private val myUserId: String by lazy {
        getUserIdString(this)
    }

    private val comicsService: AuthorApi by lazy {
        ComicsAPI.getInstanceLazy().createService(AuthorApi::class.java)
    }

    private val userService: AuthorApi by lazy {
        OBUserAPI.getInstanceLazy().createServiceWithToken(AuthorApi::class.java, getAccountKey(this))
    }

    /**
     * getUserIdString yields "0" for a signed-out user, which is the value this check treats as a
     * guest.
     */
    private val isLoggedIn: Boolean by lazy {
        myUserId != "0"
    }

    /**
     * This is compared by string, so ids that differ only in formatting, such as leading zeros,
     * count as different users.
     */
    private val isOwnProfile: Boolean by lazy {
        myUserId == targetUserId
    }

    private var following: Boolean = false
    private var commentPanelVisible: Boolean = false

    private lateinit var authorInfo: AuthorInfoModel
    private lateinit var followStatus: FollowStatusModel

    /**
     * There are five empty titles, one per tab, because tabs show icons only. The count must match
     * the five tab positions handled in setupTabs.
     */
    private val tabTitles: ArrayList<String> by lazy {
        arrayListOf("", "", "", "", "")
    }

    private val frameViewModel: FrameViewModel by lazy {
        getViewModel<FrameViewModel>()
    }

    private val commentViewModel: CommentViewModel by lazy {
        getViewModel<CommentViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ProfileBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        init()
        setupListeners()

        loadFrameAndComments(
            frameViewModel = frameViewModel,
            commentViewModel = commentViewModel
        )

        observeViewModels(
            frameViewModel = frameViewModel,
            commentViewModel = commentViewModel
        )
    }

    private fun init() {
        // The account id row is shown only when viewing one's own profile. It uses the same
        // comparison as isOwnProfile.
        val isShowUpload = TextUtils.equals(myUserId, targetUserId)
        if (isShowUpload) {
            viewBinding.accountIdLayout.visibility = View.VISIBLE
        }

        loadAuthorInfo()
        setupPageAdapter()
        setupViewPager()

        // The footer avatar is the signed-in user's own avatar from the session, not the profile
        // owner's.
        Glide.with(this)
            .load(buildSmallUrl(UserSession.getAvatarUrl(this)))
            .placeholder(R.drawable.placeholder_profile)
            .circleCrop()
            .into(viewBinding.commentFooter.userImageView)
    }

    private fun setupListeners() {
        viewBinding.backImage.setOnClickListener { onBackClick(it) }
        viewBinding.commentFooter.sendImageView.setOnClickListener { onSendCommentClick(it) }
        viewBinding.uploadText.setOnClickListener { onUploadClick(it) }

        // There are three cases. Guests are sent to login on tap. On their own profile the button
        // stays disabled with no listener. For other users it stays disabled until
        // loadFollowStatus returns and enables it through setFollowingState.
        if (!isLoggedIn) {
            viewBinding.addFollowText.setOnClickListener { onLoginClick(it) }
        } else if (isOwnProfile) {
            disableFollowButton()
        } else {
            disableFollowButton()
            viewBinding.addFollowText.setOnClickListener { onFollowClick(it) }
            loadFollowStatus()
        }

        viewBinding.commentFooter.edtComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The send icon turns active only for non-empty text. This is about looks only,
                // since sendComment checks emptiness again.
                if (editable != null && editable.isNotEmpty()) {
                    viewBinding.commentFooter.sendImageView.setImageResource(R.drawable.ic_reply_active)
                } else {
                    viewBinding.commentFooter.sendImageView.setImageResource(R.drawable.ic_reply)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun setupTabs(tabsExist: Boolean) {
        val tabLayout = viewBinding.tabs

        // Tab 0 starts tinted as selected, because it is the default page and no select event
        // fires for it.
        tabLayout.getTabAt(0)?.setIcon(R.drawable.ic_own_comment)
        tabLayout.getTabAt(0)?.icon?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                colorOf(this, R.color.pink_theme),
                BlendModeCompat.SRC_IN
            )
        tabLayout.getTabAt(1)?.setIcon(R.drawable.ic_own_comic)
        tabLayout.getTabAt(2)?.setIcon(R.drawable.ic_own_illustrator)
        tabLayout.getTabAt(3)?.setIcon(R.drawable.ic_own_blog)
        tabLayout.getTabAt(4)?.setIcon(R.drawable.ic_own_bookshelf)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.icon?.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        colorOf(this@ProfileActivity, R.color.pink_theme),
                        BlendModeCompat.SRC_IN
                    )
                // Each tab sets upload and comment-footer visibility explicitly, because the same
                // views are shared across pages. Upload is shown only on the illustrations tab of
                // one's own profile.
                when (tab?.position) {
                    0 -> {
                        openComments()
                        viewBinding.uploadText.visibility = View.GONE
                        // The comment footer is restored from commentPanelVisible rather than
                        // forced visible, so the show and hide state survives tab switches.
                        viewBinding.commentFooter.root.visibility =
                            if (commentPanelVisible) View.VISIBLE else View.GONE
                    }

                    1 -> {
                        openComicList()
                        viewBinding.uploadText.visibility = View.GONE
                        viewBinding.commentFooter.root.visibility = View.GONE
                    }

                    2 -> {
                        openIllustrations()
                        viewBinding.uploadText.visibility =
                            if (targetUserId == myUserId) View.VISIBLE else View.GONE
                        viewBinding.commentFooter.root.visibility = View.GONE
                    }

                    3 -> {
                        openAuthorBlog()
                        viewBinding.uploadText.visibility = View.GONE
                        viewBinding.commentFooter.root.visibility = View.GONE
                    }

                    4 -> {
                        viewBinding.uploadText.visibility = View.GONE
                        viewBinding.commentFooter.root.visibility = View.GONE
                    }
                }
            }

            // The inactive tint uses SRC_ATOP while the active one uses SRC_IN.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.icon?.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        colorOf(this@ProfileActivity, R.color.portfolio_inactive),
                        BlendModeCompat.SRC_ATOP
                    )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun setupViewPager() {
        viewBinding.pager.adapter = pageAdapter
        // Keeping all five pages alive avoids recreating tab fragments when switching between
        // them.
        viewBinding.pager.offscreenPageLimit = 5

        attachTabs(
            viewBinding.tabs,
            viewBinding.pager,
            ArrayList(tabTitles)
        )

        // Icons and listeners are attached after attachTabs has created the tabs, because getTabAt
        // returns null before that. The listener is added before setCurrentItem, so selecting a
        // non-zero initial tab fires onTabSelected.
        setupTabs(tabsExist = false)

        viewBinding.pager.setCurrentItem(initialTabIndex)
    }

    private fun setupPageAdapter() {
        pageAdapter = ProfilePagerAdapter(
            targetUserId,
            myUserId,
            ArrayList(tabTitles),
            supportFragmentManager,
            lifecycle
        )
    }

    /**
     * Errors are logged in doOnError and then swallowed by the subscriber, so a failed load leaves
     * authorInfo uninitialised and the header empty.
     */
    private fun loadAuthorInfo() {
        disposables.add(
            comicsService
                .getAuthorInfo(targetUserId)
                .doOnError { reportAuthorError(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onAuthorInfoLoaded(it) },
                    { ignoreAuthorError(it) }
                )
        )
    }

    /**
     * Like the author request, a failure is logged and swallowed, which leaves the follow button
     * disabled.
     */
    private fun loadFollowStatus() {
        disposables.add(
            userService
                .getFollowStatus(myUserId, targetUserId)
                .doOnError { reportFollowError(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onFollowStatusLoaded(it) },
                    { ignoreFollowError(it) }
                )
        )
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onFollowClick(view: View) {
        // The button stays disabled until a response or failure reaches setFollowingState, so taps
        // during a request are ignored.
        disableFollowButton()
        toggleFollow(following)
    }

    private fun onSendCommentClick(view: View) {
        if (isLoggedIn) {
            sendComment(commentViewModel)
        } else {
            openLogin()
        }
    }

    private fun onUploadClick(view: View) {
        startActivity(Intent(this, UploadContestActivity::class.java))
        AnalyticsUtil.getInstanceLazy().trackEvent(
            "authors_illustration",
            "upload_click",
            "android"
        )
    }

    private fun onLoginClick(view: View) {
        openLogin()
    }

    /**
     * The followers screen event is tracked on tap. Both lists are opened with a "type" and
     * "userId" extra on FollowActivity.
     */
    private fun onFollowersClick(view: View) {
        openFollowers()

        val bundle = Bundle()
        bundle.putString("type", "followers")
        bundle.putString("userId", targetUserId)

        val intent = Intent(this, FollowActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun onFollowingsClick(view: View) {
        val bundle = Bundle()
        bundle.putString("type", "followings")
        bundle.putString("userId", targetUserId)

        val intent = Intent(this, FollowActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * authorInfo is set here before any tracking. The open* helpers check isInitialized because
     * tab events can fire before this response arrives.
     */
    private fun onAuthorInfoLoaded(coreAuthorInfoModel: CoreAuthorInfoModel) {
        authorInfo = coreAuthorInfoModel.data
        bindAuthorInfo()

        trackScreen(
            "authors-detail",
            authorInfo.id,
            authorInfo.displayName,
            "comics://authors?id=${authorInfo.id}"
        )

        openComicList()
    }

    /**
     * This reads authorInfo only after the same isInitialized guard the open* helpers use.
     */
    private fun onFollowStatusLoaded(coreFollowStatusModel: CoreFollowStatusModel) {
        followStatus = coreFollowStatusModel.data
        setFollowingState(followStatus.isFollowing)

        if (::authorInfo.isInitialized) {
            trackScreen(
                "authors-detail",
                authorInfo.id,
                authorInfo.displayName,
                "comics://authors?id=${authorInfo.id}"
            )
        }

        openComicList()
    }

    /**
     * A null frame leaves frameImage unchanged.
     */
    private fun onProfileImageLoaded(frame: FrameItem?) {
        if (frame != null) {
            Glide.with(activityContext)
                .load(buildMediumUrl(frame.imageUrl))
                .into(viewBinding.frameImage)
        }
    }

    /**
     * A null status is ignored. Any status other than LOADING re-enables input; only SUCCESS
     * clears the typed text and logs the comment event.
     */
    private fun onUploadStatusChanged(status: ResponseData<*>?) {
        if (status != null) {
            when (status.status) {
                ResponseData.Status.LOADING -> disableCommentInput()
                ResponseData.Status.SUCCESS -> {
                    enableCommentInput(true)
                    trackCommentEvent()
                }
                else -> enableCommentInput(false)
            }
        }
    }

    private fun openAuthorBlog() {
        if (::authorInfo.isInitialized) {
            trackScreen(
                "authors-blog",
                authorInfo.id,
                authorInfo.displayName
            )
        }
    }

    private fun openComicList() {
        if (::authorInfo.isInitialized) {
            trackScreen(
                "authors-comic",
                authorInfo.id,
                authorInfo.displayName
            )
        }
    }

    private fun openComments() {
        if (::authorInfo.isInitialized) {
            trackScreen(
                "authors-comment",
                authorInfo.id,
                authorInfo.displayName
            )
        }
    }

    private fun openFollowers() {
        if (::authorInfo.isInitialized) {
            trackScreen(
                "authors-follower",
                authorInfo.id,
                authorInfo.displayName
            )
        }
    }

    private fun openFollowings() {
        if (::authorInfo.isInitialized) {
            trackScreen(
                "authors-following",
                authorInfo.id,
                authorInfo.displayName
            )
        }
    }

    private fun openIllustrations() {
        if (::authorInfo.isInitialized) {
            trackScreen(
                "authors-illustration",
                authorInfo.id,
                authorInfo.displayName
            )
        }
    }

    fun showCommentPanel() {
        commentPanelVisible = true
        viewBinding.commentFooter.root.visibility = View.VISIBLE
    }

    /**
     * Blank input is ignored. Text is passed through maskBanWords before it is sent, so the list
     * from fetchBanWords should be loaded first.
     */
    private fun sendComment(model: CommentViewModel) {
        if (!TextUtils.isEmpty(viewBinding.commentFooter.edtComment.text.toString())) {
            val content = model.maskBanWords(viewBinding.commentFooter.edtComment.text.toString())
            val bodyCommentModel = BodyCommentModel(content)
            model.submitProfileComment(myUserId, targetUserId, bodyCommentModel)
        }
    }

    private fun trackCommentEvent() {
        val properties = JSONObject()
        properties.put("content_type", "author")
        SingularTracking.logEvent("sng_comment", properties)
    }

    /**
     * This is the only path that re-enables the follow button besides the non-success branch in
     * toggleFollow. It keeps `following`, the activated look and the label in step.
     */
    private fun setFollowingState(followingNow: Boolean) {
        following = followingNow
        viewBinding.addFollowText.isActivated = followingNow
        viewBinding.addFollowText.text =
            if (followingNow) getString(R.string.following) else getString(R.string.follow)
        enableFollowButton()
    }

    private fun bindAuthorInfo() {
        val author = authorInfo

        Glide.with(this)
            .load(buildSmallUrl(author.imageUrl))
            .circleCrop()
            .placeholder(R.drawable.placeholder_profile)
            .into(viewBinding.profileImage)

        viewBinding.idText.text = author.id
        viewBinding.userNameText.text = author.displayName
        viewBinding.descriptionText.text = author.description
        viewBinding.followerText.text = NumberFormatter.format(author.counterInfo.followers)
        viewBinding.followingText.text = NumberFormatter.format(author.counterInfo.followings)

        // The followers list opens only when the count is above zero. With zero, no listener is
        // attached and taps do nothing.
        if (author.counterInfo.followers > 0) {
            viewBinding.followerLayout.setOnClickListener { onFollowersClick(it) }
        }

        // The followings screen event is tracked here while binding, when the count is non-zero,
        // not when the list is opened.
        if (author.counterInfo.followings > 0) {
            openFollowings()
            viewBinding.followingLayout.setOnClickListener { onFollowingsClick(it) }
        }
    }

    private fun disableFollowButton() {
        viewBinding.addFollowText.apply {
            isEnabled = false
            setTextColor(ContextCompat.getColor(this.context, R.color.pink_disable))
        }
    }

    /**
     * The send icon is reset to its inactive look while a comment is uploading.
     */
    private fun disableCommentInput() {
        viewBinding.commentFooter.apply {
            edtComment.isEnabled = false
            edtComment.setTextColor(ContextCompat.getColor(this@ProfileActivity, R.color.v_line))
            sendImageView.setImageResource(R.drawable.ic_reply)
            sendImageView.isEnabled = false
        }
    }

    private fun enableFollowButton() {
        viewBinding.addFollowText.apply {
            isEnabled = true
            setTextColor(ContextCompat.getColor(this.context, R.color.pink_theme))
        }
    }

    private fun enableCommentInput(clearText: Boolean) {
        viewBinding.commentFooter.apply {
            if (clearText) {
                edtComment.setText("")
            }
            edtComment.isEnabled = true
            edtComment.setTextColor(ContextCompat.getColor(this@ProfileActivity, R.color.black_3F3F3F))
            sendImageView.isEnabled = true
        }
    }

    /**
     * Takes the following state as it was at the moment of the tap, not a live read, so the
     * callbacks compare against that snapshot. The loading dialog cannot be cancelled, which keeps
     * a second request from starting while one is pending.
     */
    private fun toggleFollow(followingNow: Boolean) {
        viewBinding.addFollowText.isEnabled = false
        showLoadingDialogNotCancelable()

        val callback = object : Callback<CoreBooleanModel> {
            override fun onResponse(call: Call<CoreBooleanModel>, response: Response<CoreBooleanModel>) {
                dismissLoadingDialog()

                // A response with no body returns here after the dialog is dismissed, so the
                // button stays disabled until another path calls setFollowingState.
                val booleanModelBaseResultModel = response.body() ?: return
                // On success the stored state flips to the opposite of the value captured when the
                // request started, so a second tap toggles back. On a non-success body only the
                // button is re-enabled and the label stays as it was.
                if ((booleanModelBaseResultModel.data as BooleanModel).isSuccess) {
                    if (followingNow) {
                        setFollowingState(false)
                    } else {
                        setFollowingState(true)
                    }
                } else {
                    viewBinding.addFollowText.isEnabled = true
                }
            }

            override fun onFailure(call: Call<CoreBooleanModel>, t: Throwable) {
                dismissLoadingDialog()
                // A network failure restores the state captured at request time, which also
                // re-enables the button through setFollowingState.
                setFollowingState(followingNow)
            }
        }

        // The request is chosen by the captured state: true enqueues unfollowUser and false
        // enqueues followUser.
        if (followingNow) {
            userService.unfollowUser(myUserId, targetUserId).enqueue(callback)
        } else {
            userService.followUser(myUserId, targetUserId).enqueue(callback)
        }
    }

    fun hideCommentPanel() {
        commentPanelVisible = false
        viewBinding.commentFooter.root.visibility = View.GONE
    }

    private fun observeViewModels(
        frameViewModel: FrameViewModel,
        commentViewModel: CommentViewModel
    ) {
        frameViewModel.firstFrame.observe(this) {
            onProfileImageLoaded(it)
        }

        commentViewModel.submitCommentResult.observe(this) {
            onUploadStatusChanged(it)
        }
    }

    private fun loadFrameAndComments(
        frameViewModel: FrameViewModel,
        commentViewModel: CommentViewModel
    ) {
        // Frames are looked up by numeric id. If the target id does not parse as an Int, both the
        // frame fetch and the ban-word fetch are skipped. With ban words never loaded, sendComment
        // masks against whatever the view model already holds.
        val userIdInt = targetUserId.toIntOrNull() ?: return

        frameViewModel.fetchFrameOfUserList(
            myUserId,
            arrayListOf(userIdInt),
            true
        )

        commentViewModel.fetchBanWords()
    }

    /**
     * The "guest" flag tells the login screen it was opened from a signed-out state.
     */
    private fun openLogin() {
        val bundle = Bundle()
        bundle.putBoolean("guest", true)

        val intent = Intent(this, MainLoginActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun reportFollowError(throwable: Throwable) {
        logException(throwable)
    }

    private fun reportAuthorError(throwable: Throwable) {
        logException(throwable)
    }

    private fun ignoreFollowError(throwable: Throwable) {
        // no-op
    }

    private fun ignoreAuthorError(throwable: Throwable) {
        // no-op
    }
}
