/*
 * Shows one illustration full screen with its author, description, counts and a like button.
 * onCreate wires the back, share and tap-to-toggle-bars handlers and records a view, then every
 * onResume calls loadIllustration, which fetches the detail and hands it to populateViews. For
 * signed-in users, fetchLikeStatus follows the load, and applyLikeStatus arms the like button once
 * the status arrives. Each tap then goes through submitLike to the like or unlike endpoint, and on
 * success toggleLike flips the local state and count. The fields illustration, loading, liked and
 * returnResultOnBack are shared across these callbacks, and onBackPressed reports the position and
 * final like state to the caller once any like call has succeeded.
 */
package com.melnevex.ookbeecomics.android.modules.illustrations

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.auth.AuthRetryCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.analytics.HitBuilders
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreIllustrationDetailModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreLikeStatusModel
import com.melnevex.ookbeecomics.android.models.old.version.model.IllustrationModel
import com.melnevex.ookbeecomics.android.models.old.version.model.LikeStatusModel
import com.melnevex.ookbeecomics.android.models.old.version.model.TypeModel
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.ContentType
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.comicdetail.ComicDetailDescDialog
import app.misc.UserSessionManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.grid.IllustrationApi
import tracking.ViewTracker
import analytics.ViewCountTracker
import app.util.NumberFormatter
import app.util.getActivityColor
import app.util.appendQuerySeparator
import app.util.getUserIdOrZero

/**
 * Expects the illustration id in the extra named by idKey, and optionally a position and contest
 * id; the only result it sets comes from onBackPressed.
 */
class IllustrationActivity : BaseActivity(){

    // Values passed in by the launching intent, "0" / 0 when absent
    private val illustrationIdLazy = lazy { intent?.getStringExtra(idKey) ?: "0" }
    /**
     * Read once on first use; the position is only used to echo back in the back-press result.
     */
    private val positionLazy = lazy { intent?.getIntExtra(positionKey, 0) ?: 0 }
    /**
     * Sent only with like requests, never with unlike.
     */
    private val contestIdLazy = lazy { intent?.getStringExtra(contestIdKey) ?: "0" }

    /**
     * Null until a detail request succeeds; populateViews and both tracking methods return early
     * while it is null, while toggleLike assumes it is set, which holds because the like button is
     * only armed after a successful load.
     */
    private var illustration: IllustrationModel? = null
    /**
     * Keeps loadIllustration from starting a second request when the activity resumes while one is
     * in flight; both the response and failure paths clear it.
     */
    private var loading = false
    /**
     * Last known like state of the signed-in user; it picks like or unlike in submitLike and is
     * returned to the caller on back.
     */
    private var liked = false
    /**
     * Set after the first successful like or unlike, so onBackPressed only replaces normal back
     * behaviour when something changed.
     */
    private var returnResultOnBack = false
    /**
     * Holds the last value passed to animateControls rather than being read from the views.
     */
    private var controlsVisible = true

    /**
     * Runs after every successful load, and so again on each resume, because onResume reloads; it
     * also re-installs the click listeners each time.
     */
    private fun populateViews() {

        if (illustration == null)
            return

        val photoView = findViewById<PhotoView>(R.id.photoView)
        // Lets the user pinch-zoom up to ten times the fitted size.
        photoView.setMaximumScale(10f)

        illustration?.let { illustration ->

            val author = illustration.authors?.takeIf { it.isNotEmpty() }?.get(0)
            if (author != null) {
                activityContext
                    .let(Glide::with)
                    .load(author.imageUrl)
                    .circleCrop()
                    .error(R.drawable.img_error_illustration)
                    .into(findViewById<ImageView>(R.id.authorImage))

                findViewById<ImageView>(R.id.authorImage).setOnClickListener {
                    ActivityNavigate.getInstance().openProfile(this, "${author.itemId}")
                }
                findViewById<TextView>(R.id.authorName).text = illustration.authorsTxt
                // The name reuses the avatar's listener, so both open the same profile.
                findViewById<TextView>(R.id.authorName).setOnClickListener {
                    findViewById<ImageView>(R.id.authorImage).callOnClick()
                }
            }

            activityContext
                .let(Glide::with)
                .load(
                    illustration.imageInfo.url.appendQuerySeparator() + "w=" + illustration.imageInfo.width
                )
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        drawable: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The spinner is hidden once the image arrives; returning false still lets
                        // Glide put the drawable into the PhotoView.
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves the failure to Glide's default handling.
                        return false
                    }
                })
                .into(findViewById<PhotoView>(R.id.photoView))

            findViewById<TextView>(R.id.titleText).text = illustration.title

            val desc = illustration.description
            // FROM_HTML_MODE_LEGACY exists from API 24 (N); older devices use the one-argument
            // form.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                findViewById<TextView>(R.id.descriptionText).text = Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY)
            } else {
                findViewById<TextView>(R.id.descriptionText).text = Html.fromHtml(desc)
            }

            // The full-text dialog is only wired when there is a description to show.
            if(!TextUtils.isEmpty(desc)){
                findViewById<TextView>(R.id.descriptionText).setOnClickListener {
                    val dialog = ComicDetailDescDialog.newInstance(this@IllustrationActivity.illustration!!.title,desc)
                    dialog.show(supportFragmentManager,"ComicDetailDescDialogFragment")
                }
            }
            findViewById<TextView>(R.id.updatedDateText).text = TimeUtil.getInstanceHolder()
                .formatRelativeDate(illustration.updatedDate)

            val counterInfo = illustration.counterInfo
            // Without counter info, the view, like and comment counts keep whatever the layout
            // shows; here the raw numbers are shown, while toggleLike later formats the like count
            // with NumberFormatter.
            if(counterInfo != null){
                findViewById<TextView>(R.id.viewCountText).text = "${counterInfo.views}"
                val root_like = findViewById<View>(R.id.interactionBar)
                root_like.findViewById<TextView>(R.id.likeCountText).text = "${counterInfo.likes}"
                root_like.findViewById<TextView>(R.id.commentCountText).text = "${counterInfo.comments}"
            }
            // The comment button is wired whether or not counter info exists, and it passes an
            // empty title if the illustration has gone null.
            findViewById<View>(R.id.interactionBar).findViewById<LinearLayout>(R.id.commentButton).setOnClickListener {
                ActivityNavigate.getInstance()
                    .openComments(this, getIllustrationId(), ContentType.ILLUSTRATION, this@IllustrationActivity.illustration?.title ?: "")

                trackCommentView()
            }

            // Counts a screen view on each population, which means on every successful load,
            // including reloads on resume.
            trackScreenView()
        }
    }

    /**
     * Only recolours the count and swaps the icon; the number itself is set by populateViews or
     * toggleLike.
     */
    private fun updateLikeUi (like: Boolean) {
        if(like){
            findViewById<View>(R.id.interactionBar)
                .findViewById<TextView>(R.id.likeCountText)
                .setTextColor(getActivityColor(this, R.color.pink_theme))
            findViewById<View>(R.id.interactionBar)
                .findViewById<ImageView>(R.id.likeIcon)
                .setImageResource(R.drawable.ic_liked)
        }else{
            findViewById<View>(R.id.interactionBar)
                .findViewById<TextView>(R.id.likeCountText)
                .setTextColor(getActivityColor(this, R.color.black_818181))
            findViewById<View>(R.id.interactionBar)
                .findViewById<ImageView>(R.id.likeIcon)
                .setImageResource(R.drawable.ic_unlike)
        }
    }
    /**
     * Fetches the detail without a token and, on success, fills the views and then either loads
     * the like status or sends guests to login on a like tap.
     */
    private fun loadIllustration () {
        if (loading)
            return
        loading = true

        var service: IllustrationApi = ComicsAPI.getInstance()
            .createService(IllustrationApi::class.java)

        service.getIllustrationDetail(getIllustrationId())
            .enqueue(object : Callback<CoreIllustrationDetailModel> {
                override fun onResponse(
                    call: Call<CoreIllustrationDetailModel>,
                    response: Response<CoreIllustrationDetailModel>
                ) {
                    loading = false
                    if (response.isSuccessful) {
                        // On success the body is treated as present; if its data is null, the
                        // method stops here and leaves the views unchanged.
                        illustration = response.body()!!.data

                        if (illustration == null)
                            return

                        // Skips all UI work when the response arrives after the activity has
                        // started finishing.
                        if (isFinishing)
                            return

                        populateViews()

                        // getUserIdOrZero yields the string "0" for guests, so this comparison
                        // separates signed-in users from guests.
                        if (getUserIdOrZero(this@IllustrationActivity) != 0.toString()) {
                            fetchLikeStatus()
                        } else {
                            // Guests are sent to login when they tap like
                            findViewById<View>(R.id.interactionBar)
                                .findViewById<LinearLayout>(R.id.likeButton).setOnClickListener {
                                    // Login is opened without waiting for a result; after
                                    // returning, onResume reloads, and a now signed-in user goes
                                    // through fetchLikeStatus instead.
                                    val bundleLogin = Bundle()
                                    bundleLogin.putBoolean("IS_BACK", true)
                                    val intentToMainLoginActivity = Intent(
                                        this@IllustrationActivity,
                                        MainLoginActivity::class.java
                                    )
                                    intentToMainLoginActivity.putExtras(bundleLogin)
                                    startActivity(intentToMainLoginActivity)
                                }
                        }
                    }

                }

                override fun onFailure(
                    call: Call<CoreIllustrationDetailModel>,
                    t: Throwable
                ) {
                    // A failed request only clears the flag, so the next onResume tries again.
                    loading = false
                }
            })
    }
    /**
     * Asks, with the user's access token, whether the current user likes this illustration; only a
     * successful reply arms the like button.
     */
    private fun fetchLikeStatus() {

        val userInfo = UserSessionManager.getInstance().getUserInfo(this)
        val authorizeModel = userInfo.authorizeModel
        val userProfile = userInfo.userProfileModel

        val service = OBUserAPI.getInstance().createServiceWithToken(
            IllustrationApi::class.java,
            authorizeModel.accessToken
        )

        val call = service.getLikeStatus(userProfile.id, getIllustrationId())
        call.enqueue(AuthRetryCallback(this, call, object : Callback<CoreLikeStatusModel> {
            // Failures are ignored, so a signed-in user's like button has no listener until a
            // later load gets a status.
            override fun onFailure(call: Call<CoreLikeStatusModel>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<CoreLikeStatusModel>,
                response: Response<CoreLikeStatusModel>
            ) {
                if (response.isSuccessful) run {
                    // A successful reply without data is ignored, exactly like a failure.
                    val like = response.body()?.data ?: return

                    applyLikeStatus(like)
                }
            }

        }))
    }
    private fun getIllustrationId () = illustrationIdLazy.value
    private fun getPosition () = positionLazy.value
    private fun getContestId () = contestIdLazy.value
    /**
     * Sets the stored state and icon from the server, then routes like taps to submitLike; the
     * same listener is reinstalled on each reload.
     */
    private fun applyLikeStatus (it: LikeStatusModel) {
        liked = it.isLiked
        updateLikeUi(like = liked)

        findViewById<View>(R.id.interactionBar).findViewById<LinearLayout>(R.id.likeButton).setOnClickListener {
            submitLike()
        }
    }
    /**
     * Applies a confirmed like change locally without refetching: if liked with 12 likes, the
     * count becomes 11 and liked becomes false; a second success brings it back to 12 and true.
     */
    private fun toggleLike () {
        when {
            liked -> {
                illustration!!.counterInfo.let { counterInfo ->
                    counterInfo.setLikes(
                        counterInfo.likes - 1
                    )
                }
                findViewById<View>(R.id.interactionBar)
                    .findViewById<TextView>(R.id.likeCountText)
                    .text = NumberFormatter.format(illustration!!.counterInfo.likes)

                liked = false
                updateLikeUi(like = liked)
            }
            !liked -> {
                illustration!!.counterInfo.let { counterInfo ->
                    counterInfo.setLikes(
                        counterInfo.likes + 1
                    )
                }
                findViewById<View>(R.id.interactionBar)
                    .findViewById<TextView>(R.id.likeCountText)
                    .text = NumberFormatter.format(illustration!!.counterInfo.likes)

                liked = true
                updateLikeUi(like = liked)
            }
        }

        // Re-enables the button that submitLike disabled before sending.
        findViewById<View>(R.id.interactionBar).findViewById<LinearLayout>(R.id.likeButton).isEnabled = true
    }
    private fun trackScreenView () {
        if (illustration == null)
            return

        // Custom dimension slots 8 to 10 carry the id, title and link to AnalyticsUtil under the
        // screen name below.
        val hitBuilder = HitBuilders.ScreenViewBuilder()
            .setCustomDimension(8, illustration!!.id)
            .setCustomDimension(9, illustration!!.title)
            .setCustomDimension(10, illustration!!.link)

        AnalyticsUtil.getInstance()
            .trackActivityScreen(this, "illustrations-detail", hitBuilder)
    }
    /**
     * Logs the same id and title dimensions when the comments are opened, without the link.
     */
    private fun trackCommentView () {
        if (illustration == null)
            return

        val hitBuilder = HitBuilders.ScreenViewBuilder()
            .setCustomDimension(8, illustration!!.id)
            .setCustomDimension(9, illustration!!.title)

        AnalyticsUtil.getInstance()
            .trackActivityScreen(this, "illustrations-comment", hitBuilder)
    }
    /**
     * A true argument fades both bars out and sets them GONE when the animation ends; false makes
     * them VISIBLE at the start and fades them in, and every animation lasts 240 ms.
     */
    private fun animateControls (controlsVisible: Boolean) {
        when {
            controlsVisible -> {
                YoYo.with(Techniques.FadeOut)
                    .duration(240)
                    .withListener(object : Animator.AnimatorListener{
                        override fun onAnimationRepeat(animation: Animator) = Unit
                        override fun onAnimationEnd(animation: Animator) {
                            findViewById<LinearLayout>(R.id.topBar).visibility = View.GONE
                        }
                        override fun onAnimationCancel(animation: Animator) = Unit
                        override fun onAnimationStart(animation: Animator) {
                            findViewById<LinearLayout>(R.id.topBar).visibility = View.VISIBLE
                        }
                    })
                    .playOn(findViewById<LinearLayout>(R.id.topBar))

                YoYo.with(Techniques.FadeOut)
                    .duration(240)
                    .withListener(object : Animator.AnimatorListener{
                        override fun onAnimationRepeat(animation: Animator) = Unit
                        override fun onAnimationEnd(animation: Animator) {
                            findViewById<LinearLayout>(R.id.bottomBar).visibility = View.GONE
                        }
                        override fun onAnimationCancel(animation: Animator) = Unit
                        override fun onAnimationStart(animation: Animator) {
                            findViewById<LinearLayout>(R.id.bottomBar).visibility = View.VISIBLE
                        }
                    })
                    .playOn(findViewById<LinearLayout>(R.id.bottomBar))
                // The field records the argument just played, and the photo tap passes its
                // negation, so taps alternate: fade-out with true stored, then fade-in with false
                // stored.
                this.controlsVisible = true
            }
            !controlsVisible -> {
                YoYo.with(Techniques.FadeIn)
                    .duration(240)
                    .withListener(object : Animator.AnimatorListener{
                        override fun onAnimationRepeat(animation: Animator) = Unit
                        override fun onAnimationEnd(animation: Animator) = Unit
                        override fun onAnimationCancel(animation: Animator) = Unit
                        override fun onAnimationStart(animation: Animator) {
                            findViewById<LinearLayout>(R.id.topBar).visibility = View.VISIBLE
                        }
                    })
                    .playOn(findViewById<LinearLayout>(R.id.topBar))

                YoYo.with(Techniques.FadeIn)
                    .duration(240)
                    .withListener(object : Animator.AnimatorListener{
                        override fun onAnimationRepeat(animation: Animator) = Unit
                        override fun onAnimationEnd(animation: Animator) = Unit
                        override fun onAnimationCancel(animation: Animator) = Unit
                        override fun onAnimationStart(animation: Animator) {
                            findViewById<LinearLayout>(R.id.bottomBar).visibility = View.VISIBLE
                        }
                    })
                    .playOn(findViewById<LinearLayout>(R.id.bottomBar))
                this.controlsVisible = false
            }
        }
    }
    /**
     * Sends either a like or an unlike, chosen from the current liked state, with the user's
     * token, and only changes local state once the server reports success.
     */
    private fun submitLike() {

        // Disabled before sending so that taps are ignored while the request is pending.
        findViewById<View>(R.id.interactionBar).findViewById<LinearLayout>(R.id.likeButton).isEnabled = false

        val userInfo = UserSessionManager.getInstance().getUserInfo(this)
        val authorizeModel = userInfo.authorizeModel
        val userProfile = userInfo.userProfileModel

        val service: IllustrationApi = OBUserAPI.getInstance().createServiceWithToken(
            IllustrationApi::class.java,
            authorizeModel.accessToken
        )

        // A true liked means the user already likes it, so an unlike is sent; only the like
        // request carries the contest id.
        val call: Call<CoreBooleanModel> = when (liked) {
            true -> service.unlikeIllustration(
                userProfile.id,
                getIllustrationId()
            )
            false -> service.likeIllustration(
                userProfile.id,
                getContestId(),
                getIllustrationId()
            )
        }

        call.enqueue(
            AuthRetryCallback(this, call, object : Callback<CoreBooleanModel> {
                override fun onResponse(
                    call: Call<CoreBooleanModel>,
                    response: Response<CoreBooleanModel>
                ) {
                    if (response.isSuccessful) {
                        // A successful call marks the result for the caller and then flips the
                        // local state and count.
                        returnResultOnBack = true
                        toggleLike()
                    }
                }

                override fun onFailure(call: Call<CoreBooleanModel>, t: Throwable) {
                    // On failure only the button comes back; liked and the count stay as they
                    // were.
                    findViewById<View>(R.id.interactionBar).findViewById<LinearLayout>(R.id.likeButton).isEnabled = true
                }

            })
        )
    }

    /**
     * Once a like change has succeeded, back returns RESULT_OK with the launch position and final
     * like state and finishes; otherwise normal back handling runs.
     */
    override fun onBackPressed() {
        if (returnResultOnBack) {
            val intent = Intent()
            intent.putExtra("RETURN_ILLUSTRATION_POSITION", getPosition())
            intent.putExtra("RETURN_ILLUSTRATION_STATUS", liked)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else super.onBackPressed()
    }

    /**
     * Wires the static controls and records the view once per creation; the content itself is
     * loaded later in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_illustration_detail)

        findViewById<ImageView>(R.id.backButton)
            .setOnClickListener {
                onBackPressed()
            }

        findViewById<PhotoView>(R.id.photoView)
            .setOnClickListener {
                animateControls(controlsVisible.not())
            }

        findViewById<View>(R.id.interactionBar).findViewById<ImageView>(R.id.shareButton).setOnClickListener {
            // Shares a page address ending in the illustration id, with a label built from the
            // illustration type and id.
            shareComic("http://www.sharesite.example/illustrations/detail-page/"+getIllustrationId(), "${TypeModel.TYPE_ILLUSTRATION} : ${getIllustrationId()}")
        }

        getIllustrationId()?.let {
            // The view is counted against the user id, or the zero value for guests, under the
            // illustration type.
            ViewCountTracker.trackView(getUserIdOrZero(this@IllustrationActivity), TypeModel.TYPE_ILLUSTRATION, it)
        }
        // Starts by fading the bars in and storing false, so the first photo tap fades them out.
        animateControls(false)

        ViewTracker(this).track("illustration", getIllustrationId())

    }

    /**
     * Reloads on every resume, so counts and like state refresh when returning from comments,
     * login or profile screens.
     */
    override fun onResume() {
        super.onResume()

        loadIllustration()
    }

    /**
     * Extra keys for callers; the launcher must put the id, position and contest id under these
     * names for the lazy reads above to find them.
     */
    companion object{
        private const val ILLUSTRATION_ID_KEY = "ID_KEY"
        private const val POSITION_KEY = "POSITION"
        private const val CONTEST_ID_KEY = "CONTEST_ID"
        val positionKey: String
            get() = POSITION_KEY

        val contestIdKey: String
            get() = CONTEST_ID_KEY

        val idKey: String
            get() = ILLUSTRATION_ID_KEY
    }
}
