package com.melnevex.ookbeecomics.android.modules.authors

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import app.auth.AuthRetryCallback
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorCounterModel
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorInfoModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import com.melnevex.ookbeecomics.android.models.old.version.model.FollowStatusModel
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.activity_author_detail.*
import app.misc.UserSessionManager
import app.util.NumberFormatter
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import author.profile.AuthorApi
import author.profile.AuthorPagerAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util.buildFullWidthUrl
import app.util.buildMediumUrl
import app.util.getAccountKey

class AuthorDetailActivity : BaseActivity() {

    companion object

    private lateinit var userId: String
    private var following: Boolean = false
    private val userInfo by lazy { UserSessionManager.getInstance().getUserInfo(this) }
    private val service by lazy {
        ComicsAPI.getInstance().createService(AuthorApi::class.java)
    }
    private val userService by lazy {
        OBUserAPI.getInstance().createServiceWithToken(AuthorApi::class.java, getAccountKey())
    }
    private lateinit var pageAdapter: AuthorPagerAdapter
    private lateinit var authorInfo: AuthorInfoModel
    private lateinit var followStatus: FollowStatusModel


    private val followClickListener = View.OnClickListener { onFollowClicked(it) }

    private fun readUserIdExtra() {
        // A missing extra falls back to "0", which is still sent to the API as an author id.
        userId = intent.getStringExtra("id_key") ?: "0"
    }

    private fun bindAuthorInfo() {
        val name = authorInfo.displayName
        val description: String? = authorInfo.description
        val profileUrl = authorInfo.imageUrl.buildMediumUrl()
        val coverUrl = authorInfo.coverProfileUrl.buildFullWidthUrl()

        if (isActivityAlive(this)) {
            Glide.with(this)
                .load(profileUrl)
                .circleCrop()
                .placeholder(R.drawable.placeholder_profile)
                .into(profileView)
            Glide.with(this)
                .load(coverUrl)
                .placeholder(R.drawable.bg_cover_profile)
                .into(coverView)
        }
        nameView.text = name
        // A null or empty description hides the view; otherwise it is rendered as HTML.
        if (TextUtils.isEmpty(description)) {
            descriptionView.visibility = View.GONE
        } else {
            // The flags overload of Html.fromHtml exists only from API 24; older devices use the
            // deprecated single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                descriptionView.text = Html.fromHtml(description, 0)
            } else {
                @Suppress("DEPRECATION")
                descriptionView.text = Html.fromHtml(description)
            }
        }
        updateCounters()
        updateFollowButton()
        followButton.setOnClickListener(followClickListener)
    }

    /**
     * Glide must not be started for a destroyed or finishing Activity; a null context counts as
     * dead, and a non-Activity context counts as alive.
     */
    private fun isActivityAlive(applicationContext: Context?): Boolean {
        if (applicationContext == null)
            return false
        if (applicationContext is Activity) {
            val activity = applicationContext

            if (activity.isDestroyed || activity.isFinishing)
                return false
        }

        return true
    }

    private fun openBlog() {
        trackScreen(
            "authors-blog",
            authorInfo.id,
            authorInfo.displayName
        )
    }

    private fun openComics() {
        trackScreen(
            "authors-comic",
            authorInfo.id,
            authorInfo.displayName
        )
    }

    private fun openFollowers() {
        trackScreen(
            "authors-follower",
            authorInfo.id,
            authorInfo.displayName
        )
    }

    private fun openFollowing() {
        trackScreen(
            "authors-following",
            authorInfo.id,
            authorInfo.displayName
        )
    }

    private fun openIllustrations() {
        trackScreen(
            "authors-illustration",
            authorInfo.id,
            authorInfo.displayName
        )
    }

    private fun setupPageAdapter() {
        val titles = resources.getStringArray(R.array.author_detail_string_array).toCollection(ArrayList())
        pageAdapter = AuthorPagerAdapter(
            this,
            userId,
            supportFragmentManager,
            titles
        )
    }

    private fun setupBackButton() {
        backView.setOnClickListener { onBackClicked(it) }
    }

    /**
     * Reads followStatus into the following flag, which onFollowClicked uses to pick follow or
     * unfollow, so this must run after every followStatus change.
     */
    private fun updateFollowButton() {
        following = followStatus.isFollowing
        if (following) {
            followButton.text = getString(R.string.following)
            followButton.background =
                ContextCompat.getDrawable(this, R.drawable.bg_author_following)
            followButton.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.default_text_sub_color
                )
            )
        } else {
            followButton.text = getString(R.string.follow)
            followButton.background =
                ContextCompat.getDrawable(this, R.drawable.bg_author_follow_selector)
            followButton.setTextColor(
                ContextCompat.getColor(
                    this,
                    android.R.color.white
                )
            )
        }
    }

    /**
     * A null counterInfo shows 0 for both counts here, and onFollowClicked then leaves the
     * counts untouched. Click listeners are reattached on each call, replacing the
     * previous ones.
     */
    private fun updateCounters() {
        val counterInfo: AuthorCounterModel? = authorInfo.counterInfo
        var followers: Int = counterInfo?.followers ?: 0
        var followings: Int = counterInfo?.followings ?: 0
        followersView.text = NumberFormatter.format(followers)
        followingsView.text = NumberFormatter.format(followings)
        followersView.setOnClickListener { onFollowersClicked(it) }
        followersLabelView.setOnClickListener { onFollowersLabelClicked(it) }
        followingsView.setOnClickListener { onFollowingClicked(it) }
        followingsLabelView.setOnClickListener { onFollowingsLabelClicked(it) }
    }

    /**
     * Icons are set by tab position, so their order must match the titles in
     * author_detail_string_array; a missing tab is skipped through the safe call.
     */
    private fun setupTabIcons() {
        val tabLayout = tabView
        tabLayout.getTabAt(0)?.setIcon(R.drawable.ic_book_shelf_light_gray)
        tabLayout.getTabAt(1)?.setIcon(R.drawable.ic_illustration_light_gray)
        tabLayout.getTabAt(2)?.setIcon(R.drawable.ic_blog_light_gray)
        tabLayout.getTabAt(3)?.setIcon(R.drawable.ic_bookshelf_tab)
        tabLayout.getTabAt(4)?.setIcon(R.drawable.ic_comment_light_gray)
    }

    /**
     * setupWithViewPager rebuilds the tabs from the adapter, so icons can only be set after it.
     */
    private fun setupViewPagerWithTabs() {
        viewPager.adapter = pageAdapter
        val tabLayout = tabView
        val pagerView = viewPager
        tabLayout.setupWithViewPager(pagerView)

        setupTabIcons()
    }

    private fun updateFollowRequest(follow: Boolean) {
        val accessToken = userInfo.authorizeModel.accessToken
        val userId = userInfo.userProfileModel.id

        // The service is built here with the session access token rather than reusing userService,
        // and the first argument is the viewer's own profile id while this.userId is the author
        // being followed or unfollowed.
        val call = if (follow) {
            OBUserAPI.getInstance()
                .createServiceWithToken(AuthorApi::class.java, accessToken)
                .followUser(userId, this.userId)
        } else {
            OBUserAPI.getInstance()
                .createServiceWithToken(AuthorApi::class.java, accessToken)
                .unfollowUser(userId, this.userId)
        }

        // Both callbacks are empty, so the screen keeps the optimistic state whatever the server
        // answers.
        call.enqueue(AuthRetryCallback(this, call, object : Callback<CoreBooleanModel?> {
            override fun onResponse(
                call: Call<CoreBooleanModel?>,
                response: Response<CoreBooleanModel?>
            ) {
            }

            override fun onFailure(call: Call<CoreBooleanModel?>, t: Throwable) {
            }
        }))
    }

    private fun loadAuthorInfo() {
        val single = service.getAuthorInfo(userId)

        // The flatMap lambda writes authorInfo before the follow-status call (off the main thread,
        // so it touches no view), and the subscriber, on the main thread, hides followButton and
        // reads authorInfo, so both steps must stay in this order; an error in either call reaches
        // only logException and the empty error handler, leaving authorInfo and followStatus unset
        // and the follow button without a listener.
        disposables.add(
            single.flatMap { coreAuthorInfoModelApiResponse ->
                authorInfo = coreAuthorInfoModelApiResponse.data
                val userId = userInfo.userProfileModel.id
                userService.getFollowStatus(userId, this.userId)
            }.doOnError { throwable ->
                throwable.logException()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { coreFollowStatusModelApiResponse ->
                        followStatus = coreFollowStatusModelApiResponse.data
                        // Users viewing their own author page get no follow button
                        if (userInfo.userProfileModel.id.equals(userId, ignoreCase = true)) {
                            followButton.visibility = View.GONE
                        }
                        bindAuthorInfo()
                        trackScreen(
                            "authors-detail",
                            authorInfo.id,
                            authorInfo.displayName,
                            "comics://authors?id=${authorInfo.id}"
                        )
                        openComics()
                    }
                ) { }
        )
    }

    /**
     * The user id must be read before the page adapter is built, since the adapter receives it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_author_detail)
        readUserIdExtra()
        setupBackButton()
        setupPageAdapter()
        setupViewPagerWithTabs()
    }

    /**
     * Author data and follow status reload on every resume, so changes made on other screens show
     * up when the user returns; each load re-binds the views and records the detail and comic
     * screen views again.
     */
    override fun onResume() {
        super.onResume()
        loadAuthorInfo()
    }

    /**
     * Optimistic update: the follower count and followStatus change before the request is sent,
     * and nothing rolls them back if the request fails. Example: 10 followers while following
     * shows 9 after the tap. Callable only after bindAuthorInfo, which attaches this listener once
     * authorInfo and followStatus exist.
     */
    private fun onFollowClicked(view: View?) {
        val counterInfo = authorInfo.counterInfo
        val followers = counterInfo?.followers ?: 0
        if (following) {
            counterInfo?.followers = followers - 1
            followStatus.isFollowing = false
            updateFollowRequest(false)
        } else {
            counterInfo?.followers = followers + 1
            followStatus.isFollowing = true
            updateFollowRequest(true)
        }
        updateCounters()
        updateFollowButton()
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    private fun onFollowersClicked(view: View?) {
        openFollowers()
    }

    /**
     * The label forwards to the count view so both share one handler.
     */
    private fun onFollowersLabelClicked(view: View?) {
        followersView.callOnClick()
    }

    private fun onFollowingClicked(view: View?) {
        openFollowing()
    }

    private fun onFollowingsLabelClicked(view: View?) {
        followingsView.callOnClick()
    }
}
