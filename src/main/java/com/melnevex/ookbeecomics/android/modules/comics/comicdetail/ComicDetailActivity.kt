package com.melnevex.ookbeecomics.android.modules.comics.comicdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import balance.BalanceManager
import bookshelf.AddToShelfHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.analytics.HitBuilders
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.DonationSendingActivity
import com.melnevex.ookbeecomics.android.MVVM.View.YoutubeView.YoutubePlayerActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BookshelfViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ChallengeViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicPass.ComicPassViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ItemCollectionViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.ComicCollections.CollectionItemsModel
import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel
import com.melnevex.ookbeecomics.android.models.old.version.model.ComicConfigModel
import com.melnevex.ookbeecomics.android.models.old.version.model.ComicDetailModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreComicDetailModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreDiscountInfo
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreLikeStatusModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListChapterModel
import com.melnevex.ookbeecomics.android.models.old.version.model.ListChapterModel
import com.melnevex.ookbeecomics.android.modules.Authentication.GuestLogin.GuestLoginManager
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.Adapters.ComicDetailAdapter
import com.melnevex.ookbeecomics.android.modules.purchase.dialog.DefaultUnlockDialog
import com.melnevex.ookbeecomics.android.modules.purchase.dialog.PurchaseChapterDialog
import com.melnevex.ookbeecomics.android.modules.purchase.fragment.PurchaseFragment
import com.melnevex.ookbeecomics.android.reader.ReaderComicsActivity
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.AdsUnityManager
import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.melnevex.ookbeecomics.android.utils.ContentType
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.AlertLoginDialog
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.PromotionDialog.PromotionDialog
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import decoration.StickyFooterDecoration
import dialog.unlock.UnlockResponseDialog
import app.util.formatCompactCount
import app.util.getUserIdOrZero
import app.util.isGuestUser
import app.util.showToastLong
import app.util.getUserToken
import app.util.isGmsAvailable
import app.util.setFullscreen
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import navigation.ComicDetailNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialog.ChallengeDialog
import app.dialog.FadePopupSnackBar
import app.dialog.CollectionPopupHelper
import app.purchase.PurchaseViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.misc.AppPreferences
import app.misc.ComicConfigCache
import app.misc.UserSessionManager
import app.api.PurchaseApi
import app.api3.TeltaNix
import java.util.Date

class ComicDetailActivity : BaseActivity(), ComicDetailAdapter.ComicDetailListener {

    companion object {
        lateinit var countDownTimer: CountDownTimer

        fun hasCountDownTimer(): Boolean = ::countDownTimer.isInitialized
    }

    // main config of screen
    private var allChapters = ArrayList<ChapterModel>()
    private var displayedChapters = java.util.ArrayList<ChapterModel>()
    private var sortMode: ComicDetailAdapter.SortMode = ComicDetailAdapter.SortMode.FIRST
    private var deleted = false
    private lateinit var mComicConfigModel: ComicConfigModel
    private var currentChapter: ChapterModel? = null
    private var chaptersLoaded = false
    private var remainLoaded = false
    internal var comicDetail: ComicDetailModel? = null
    private lateinit var mAdapter: ComicDetailAdapter
    private var chapterPosition = 0

    // required data
    private var title = ""
    private var comicId: String = ""
    private var lastChapterId = ""
    private var firstLoad = true
    private var matureCheckedFor: String? = null
    private var collectionItems = ArrayList<CollectionItemsModel.Data.Item>()

    // configurable properties
    private var loadingStep = ""
    private val pageSize: Int = 7

    // services
    private val userService: TeltaNix get() = OBUserAPI.instance.createService(TeltaNix::class.java, getUserToken())
    private val userReaderService: teltanix.TeltaNix by lazy { OBUserAPI.instance.createService(teltanix.TeltaNix::class.java, getUserToken()) }
    private val unlockService: PurchaseApi by lazy { OBUserAPI.instance.createService(PurchaseApi::class.java, getUserToken()) }

    // glide cache
    private val requestManager: RequestManager by lazy { Glide.with(this) }

    override fun onTrackEvent(action: String, label: String) {
        trackOptionEvent(action, label)
    }

    // mange shelf
    override fun onAddToShelfChanged(isAdded: Boolean) {
        if (isAdded) {
            comicDetail?.let { model ->
                AddToShelfHelper.addToShelf(
                    this,
                    model.title,
                    model.id,
                    bookshelfViewModel
                )
            }
        } else {
            removeFromBookshelf()
        }
    }

    // mange sort mode
    override fun getSortMode(): ComicDetailAdapter.SortMode = sortMode

    override fun setSortMode(sortMode: ComicDetailAdapter.SortMode) {
        this.sortMode = sortMode
        applySortMode()
    }

    // mange view model
    private val bookshelfViewModel: BookshelfViewModel by viewModel()
    private val challengeViewModel: ChallengeViewModel by viewModel()
    private val itemCollectionViewModel: ItemCollectionViewModel by viewModel()
    private val comicPassViewModel: ComicPassViewModel by viewModel()
    private val purchaseViewModel: PurchaseViewModel by viewModel()

    // mange lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setFullscreen()
        setContentView(R.layout.activity_comic_detail)
        readIntentExtras()
        setupHeader(false)
        showAdsBannerIfNeeded()
        setupAdapter()
        observeRewards()
        observeViewModels(bookshelfViewModel, comicPassViewModel)
        if (getUserIdOrZero() != "0") {
            observeChallenge(challengeViewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rewarded-ad flow: when an ad finished, the pending chapter is rented instead of
        // refreshing, and the detail reload happens after the rental succeeds.
        if (AdsUnityManager().consumeAdsReady()) {
            unlockByAds()
        } else {
            // check login
            val isLogin = !TextUtils.equals(getUserIdOrZero(), "0")
            if (isLogin) {
                comicPassViewModel.fetchComicPass(getUserIdOrZero(), comicId)
                BalanceManager.getInstance().refreshCoins()
                BalanceManager.getInstance().refreshStars()
                fetchDetail()
            } else {
                // Guests load the detail only once; later resumes re-sort and redraw the existing
                // list so read state from the reader shows up.
                if (firstLoad) {
                    fetchDetail()
                }
                refreshChapterList()
                notifyAdapterChanged()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The timer is held in the companion object and may never be created, so initialization is
        // checked before cancelling.
        if (hasCountDownTimer()) {
            countDownTimer.cancel()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 999 is the request code used in openReader for the reader screen.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                // Keeps the previous position when the reader returns no extra.
                chapterPosition = data?.getIntExtra("CHAPTER_POSITION", chapterPosition) ?: chapterPosition
            }
        }
    }

    // callback
    override fun onDetailRequested(comicDetailModel: ComicDetailModel) {
        ReadMoreDialog(this, comicDetailModel, deleted).show()
    }

    override fun onPurchaseRequested(purchaseType: PurchaseChapterDialog.PurchaseCategory) {
        if (isGuestUser(this)) {
            AlertLoginDialog(
                this,
                {
                    this.startActivity(
                        Intent(
                            this,
                            MainLoginActivity::class.java
                        )
                    )
                }
            ).show()
        } else {
            // With no chapters shown, a blank chapter carries the comic-wide purchase settings
            // into the dialog.
            val chapterModel = if (displayedChapters.isNotEmpty()) displayedChapters[0] else ChapterModel()
            comicDetail?.let { detailModel ->
                detailModel.discountInfo?.let {
                    chapterModel.discountInfo = it
                }
                chapterModel.isPurchaseAll = (detailModel.isPurchaseAll)
                chapterModel.isPurchaseAllCoinOnly = (detailModel.isPurchaseCoinOnly)
            }
            showPurchaseDialog(chapterModel)
        }
    }

    override fun onChapterSelected(
        chapterModel: ChapterModel,
        chapterPosition: Int,
        shouldUnlock: Boolean
    ) {
        val comicTitle = chapterModel.comicTitle
        // first() throws on an empty category list, so these lines assume the comic has at least
        // one category; a comic without a writer passes an empty author name.
        val categoryName = comicDetail?.categories?.first()?.displayName ?: ""
        val authorName = comicDetail?.authors?.firstOrNull()?.displayName ?: ""
        val categoryId = comicDetail?.categories?.first()?.id ?: ""
        purchaseViewModel.setPaymentDetails(
            comicId,
            comicTitle,
            categoryName,
            authorName,
            categoryId,
            chapterModel.id,
            chapterModel.title,
            chapterModel.subtitle
        )

        this.chapterPosition = chapterPosition
        // The comic pass is only offered for chapters not yet unlocked; if it handles the unlock,
        // the chapter is opened from its callback instead.
        if (TextUtils.isEmpty(chapterModel.locked.unlockedBy) && shouldUnlock) {
            val alreadyPurchase = comicPassViewModel.checkComicPassAvailable(
                this,
                purchaseViewModel,
                chapterModel,
                false
            ) { openChapter(chapterModel, chapterPosition, shouldUnlock) }
            if (alreadyPurchase) return
        }
        openChapter(chapterModel, chapterPosition, shouldUnlock)
    }

    override fun onSeeAllChapters() {
        recyclerView().smoothScrollToPosition(0)
    }

    override fun onRefreshRequested() {
        ComicDetailNavigator.open(this)
    }

    override fun onWatchYoutube(videoId: String) {
        val bundle = Bundle()
        bundle.putString("VIDEO_ID", videoId)
        val intent = Intent(this, YoutubePlayerActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    // read extra
    private fun readIntentExtras() {
        comicId = intent.getStringExtra("ID_KEY") ?: ""
        title = intent?.getStringExtra("TITLE_KEY") ?: ""
        deleted = intent.getBooleanExtra("IS_DELETED", false)
    }

    // set up header
    private fun setupHeader(fullMode: Boolean) {
        if (fullMode) {
            findViewById<TextView>(R.id.tvReviewCount).text = getString(R.string.review_comic, comicDetail?.counterInfo?.comments.formatCompactCount())
            val recentChapterId = comicDetail?.recentlyRead?.chapterId
            findViewById<TextView>(R.id.textViewReadNow).text = if (recentChapterId == null || recentChapterId == 0) getString(R.string.read_now) else getString(R.string.continue_read)
            findViewById<TextView>(R.id.textViewReadNow).setOnClickListener { onReadNowClick(it) }
            findViewById<LinearLayout>(R.id.donate_container).setOnClickListener { onDonateClick(it) }
        } else {
            findViewById<LinearLayout>(R.id.flAdsBanner).visibility = View.GONE
            // Without a comic id nothing can be loaded, so the screen closes at once.
            if (TextUtils.isEmpty(comicId)) {
                finish()
                return
            }
            // The sticky footer is only attached for comics that are not deleted; onDataLoaded
            // shows the banner under the same rule.
            if (!deleted) setupAdsBanner()
            setupClickListeners()
        }

    }

    // set up listener
    private fun setupClickListeners() {
        findViewById<FrameLayout>(R.id.imvBack).setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.btn_review).setOnClickListener { onCommentClick(it) }
    }

    private fun onCommentClick(view: View) {
        ActivityNavigate.instance.openComments(this, comicId, ContentType.COMIC, comicDetail?.title ?: "")
        // analytics event
        val screenViewBuilder = HitBuilders.ScreenViewBuilder()
        comicDetail?.let { comic ->
            screenViewBuilder.setCustomDimension(8, comic.id)
            screenViewBuilder.setCustomDimension(9, comic.title)
            AnalyticsUtil.instance.logScreenView(this, "comics-comment", screenViewBuilder)
            trackOptionEvent("show-comment", comic.title)
        }
    }

    private fun onReadNowClick(view: View) {
        showContent(comicDetail?.recentlyRead?.chapterId)
    }

    private fun onDonateClick(view: View) {
        val bundle = Bundle()
        bundle.putString("COMIC_ID", comicDetail?.id ?: "")
        val intent = Intent(this, DonationSendingActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    private fun setupAdsBanner() {
        // The decoration reserves the footer height plus the banner height so the last rows are
        // not hidden behind the sticky footer.
        val offsetHeight = resources.getDimensionPixelSize(R.dimen.comic_detail_footer_height) + resources.getDimensionPixelSize(R.dimen.comic_detail_ads_banner_height)
        val TooPowerfulItemDecoration = StickyFooterDecoration.Builder().apply {
            footerView(findViewById<LinearLayout>(R.id.flAdsBanner))
            offset(offsetHeight)
            sticky(true)
        }.build()
        recyclerView().addItemDecoration(TooPowerfulItemDecoration)
    }

    // set up banner ads
    private fun showAdsBannerIfNeeded() {
        val currentTime = Date().time
        val timeDoNotShowAds = AppPreferences.getAdsTime(this)
        // Ads stay hidden until the stored time passes; closeAds pushes that time forward.
        if (currentTime > timeDoNotShowAds) {
            // show ads
            val adListener: AdListener = object : AdListener() {}
            val adRequest = AdRequest.Builder().build()
            val adsBanner = findViewById<AdView>(R.id.adsBannerView)
            adsBanner.adListener = adListener
            adsBanner.loadAd(adRequest)
            findViewById<ImageView>(R.id.closeAdsImageView).setOnClickListener { closeAds(it)}

            findViewById<ConstraintLayout>(R.id.adsContainer).visibility = View.VISIBLE
            trackAdsEvent("comicDetail_impression_view", "android", "android")
        }
    }

    fun closeAds(view: View) {
        findViewById<ConstraintLayout>(R.id.adsContainer).visibility = View.GONE
        saveAdsDismissTime()
        trackAdsEvent("comicDetail_close_Ads", "android", "android")
    }

    private fun saveAdsDismissTime() {
        // save time do not show ads
        val timeDoNotShowAds = 1000L * 60 * 60 * 2
        AppPreferences.setAdsTime(this, Date().time + timeDoNotShowAds)
    }

    private fun trackAdsEvent(action: String, authorName: String, partnerName: String) {
        AnalyticsUtil.instance.logEvent(
            "ads_banner",
            action,
            "android - $authorName - $partnerName"
        )
    }

    private fun trackOptionEvent(action: String, label: String?) {
        AnalyticsUtil.instance.logEvent(
            "comics-detail-option",
            action,
            label
        )
    }

    private fun trackScreenView() {
        // analytics
        val screenViewBuilder = HitBuilders.ScreenViewBuilder()
        screenViewBuilder.setCustomDimension(8, comicDetail?.id ?: "")
        screenViewBuilder.setCustomDimension(9, comicDetail?.title ?: "")
        screenViewBuilder.setCustomDimension(10, comicDetail?.schemeUrl
            ?: "")
        AnalyticsUtil.instance.logScreenView(this, "comics-detail", screenViewBuilder)
    }

    private fun shareComic() {
        comicDetail?.let {
                shareComic("http://www.mangashelf.example/manga-and-comics/detail-page/$comicId?lang=th", it.title)
        }
    }

    internal fun setAddedToShelf(isAddshelf: Boolean) {
        val model = ComicConfigCache.getComicConfig(this, comicId, getUserIdOrZero())
        model.setComicId(comicId)
        model.setAddedToShelf(isAddshelf)
        model.setCount(0)
        ComicConfigCache.saveComicConfig(this, model, getUserIdOrZero())
    }

    private fun updateComicConfig(isAddshelf: Boolean) {
        val model = ComicConfigCache.getComicConfig(this, comicId, getUserIdOrZero())
        mComicConfigModel = model
        mComicConfigModel.setComicId(comicId)
        mComicConfigModel.setAddedToShelf(isAddshelf)
        ComicConfigCache.saveComicConfig(this, mComicConfigModel, getUserIdOrZero())
    }

    private fun fetchDetail(showLoading: Boolean = true) {
        if (showLoading) showLoadingDialogNotCancelable()
        if (getUserIdOrZero() == "0") {
            // Guests call the API with the stored guest account id and token; if there is no guest
            // login these become the string "null".
            val acId = GuestLoginManager(this).getSavedLogin()?.accountId.toString()
            val accessToken = GuestLoginManager(this).getSavedLogin()?.accessToken?.token.toString()
            val userGuestService = OBUserAPI.instance.createService(TeltaNix::class.java, accessToken)
            val userGuestReaderService = OBUserAPI.instance.createService(teltanix.TeltaNix::class.java, accessToken)
            loadingStep = "Load comic header (Guest)"
            // Order matters: detail first sets comicDetail, which chooses the discount call, which
            // is then stored before the chapters load.
            disposables.add(
                userGuestService.getComicDetail(acId, comicId)
                    .flatMap { comicDetailResp ->
                        fetchGuestDetail(userGuestService, acId, comicDetailResp)
                    }
                    .flatMap {
                        fetchGuestChapters(userGuestReaderService, acId, it)
                    }
                    .doOnError { it.logException() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            logErrorMessageFor(
                                it,
                                loadingStep
                            )
                            dismissLoadingDialog()
                            it.logException()
                        },
                        onSuccess = {
                            dismissLoadingDialog()
                            val listChapterModel = it.data as ListChapterModel
                            setChapterList(listChapterModel.item)
                            onDataLoaded()
                        }
                    )
            )
        } else {
            loadingStep = "Load comic header"
            disposables.add(
                userService
                    .getComicDetail(getUserIdOrZero(), comicId)
                    .flatMap {
                        fetchComicDetail(it)
                    }
                    .flatMap {
                        fetchChapterList(it)
                    }
                    .flatMap {
                        fetchBookshelfStatus(it)
                    }
                    .doOnError { it.logException() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            logErrorMessageFor(
                                it,
                                loadingStep
                            )
                            dismissLoadingDialog()
                        },
                        onSuccess = {
                            val addToShelf = it.data.isLiked
                            comicDetail?.counterInfo?.setAddToShelf(addToShelf)
                            if (addToShelf)
                                updateComicConfig(true)
                            dismissLoadingDialog()
                            onDataLoaded()
                        }
                    )
            )
        }
    }

    private fun fetchGuestDetail(
        userGuestService: TeltaNix,
        guestUserId: String,
        response: CoreComicDetailModel
    ): Single<CoreDiscountInfo> {
        comicDetail = response.data
        deleted = response.data.isDeleted
        loadingStep = "Load discount info"
        // Coin-only comics use a separate discount endpoint; a null detail counts as not
        // coin-only.
        return if (comicDetail?.isPurchaseCoinOnly ?: false) {
            userGuestService.getChapterCoinDiscountInfo(guestUserId, comicId)
        } else {
            userGuestService.getDiscountInfo(guestUserId, comicId)
        }
    }

    private fun fetchGuestChapters(
        userGuestReaderService: teltanix.TeltaNix,
        guestUserId: String,
        response: CoreDiscountInfo
    ): Single<CoreListChapterModel> {
        comicDetail?.discountInfo = response.data
        loadingStep = "Load chapters (Guest)"
        // Once the full list has been shown, any refetch asks for all chapters at once, so a
        // reload after an unlock keeps the expanded list instead of falling back to the first
        // page.
        return when (chaptersLoaded || remainLoaded) {
            true -> {
                // Marks the rest as loaded because loadAllChapters already returned them, so
                // fetchRemainChapters will not append them a second time.
                remainLoaded = true
                userGuestReaderService.getChapterList(guestUserId, comicId)
            }
            false -> userGuestReaderService.getLatestChapters(guestUserId, comicId)
        }
    }

    private fun fetchComicDetail(response: CoreComicDetailModel): Single<CoreDiscountInfo> {
        comicDetail = response.data
        deleted = response.data.isDeleted
        loadingStep = "Load discount info"
        return if (comicDetail?.isPurchaseCoinOnly ?: false) {
            userService.getChapterCoinDiscountInfo(getUserIdOrZero(), comicId)
        } else {
            userService.getDiscountInfo(getUserIdOrZero(), comicId)
        }
    }

    private fun fetchChapterList(response: CoreDiscountInfo): Single<CoreListChapterModel> {
        comicDetail?.discountInfo = response.data
        loadingStep = "Load chapters"
        // Same rule as the guest path: after the list has been expanded, a reload fetches every
        // chapter rather than only the first page.
        return when (chaptersLoaded || remainLoaded) {
            true -> {
                // Set before the request returns, so the flag holds even if this request fails.
                remainLoaded = true
                userReaderService.getChapterList(getUserIdOrZero(), comicId)
            }
            false -> userReaderService.getLatestChapters(getUserIdOrZero(), comicId)
        }
    }

    private fun fetchBookshelfStatus(response: CoreListChapterModel): Single<CoreLikeStatusModel> {
        val listChapterModel = response.data as ListChapterModel
        loadingStep = "Load add to bookshelf status"
        // The chapters go into the adapter's list on the main thread, as on the guest path; this
        // step runs off it.
        return userService.getLikeStatus(getUserIdOrZero(), comicId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { setChapterList(listChapterModel.item) }
    }

    private fun fetchRemainChapters(setupContent: Boolean = false) {

        // Once all chapters are loaded no request is made; the rest is appended from allChapters,
        // which already holds every chapter.
        if (!remainLoaded) {
            if (getUserIdOrZero() == "0") {
                val acId = GuestLoginManager(this).getSavedLogin()?.accountId.toString()
                val token = GuestLoginManager(this).getSavedLogin()?.accessToken?.token.toString()
                val userGuestReaderService = OBUserAPI.instance.createService(teltanix.TeltaNix::class.java, token)

                disposables.add(
                    userGuestReaderService.getChapterListOffset7(acId, comicId)
                        .doOnError { it.logException() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = {
                                logErrorMessageFor(
                                    it,
                                    loadingStep
                                )
                                it.logException()
                            },
                            onSuccess = {
                                val listChapterModel = it.data as ListChapterModel
                                val chapters = listChapterModel.item

                                appendChaptersFor(chapters, setupContent)

                                remainLoaded = true
                            }
                        )
                )
            } else {
                disposables.add(
                    userReaderService.getChapterListOffset7(getUserIdOrZero(), comicId)
                        .doOnError { it.logException() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = {
                                logErrorMessageFor(
                                    it,
                                    loadingStep
                                )
                                it.logException()
                            },
                            onSuccess = {
                                val listChapterModel = it.data as ListChapterModel
                                val chapters = listChapterModel.item

                                appendChaptersFor(chapters, setupContent)

                                remainLoaded = true
                            }
                        )
                )
            }
        } else {
            loadChapters(1)
        }
    }

    private fun unlockByAds() {
        // Only a chapter chosen for ad unlock can be rented here; anything else ignores the
        // ad-ready signal.
        if (currentChapter?.isAdsVideo != true) return
        disposables.add(
            unlockService.rentByAds(getUserIdOrZero(), currentChapter!!.id)
                .doOnError { it.logException() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        FailureDialog.show(
                            this,
                            getString(R.string.sry),
                            getString(R.string.sorry)
                        )
                    },
                    onSuccess = {
                        if (it.data.isSuccess) {
                            // Reloads the detail so the rented chapter shows as unlocked.
                            fetchDetail()
                            notifyAdapterChanged()
                            trackOptionEvent("unlock_by_ads", "android - $title")
                            purchaseViewModel.startPurchase(
                                0,
                                comicId,
                                currentChapter?.id,
                                false,
                                false,
                                it.data.chapterAmount
                            )
                        } else {
                            FailureDialog.show(
                                this,
                                getString(R.string.sry),
                                getString(R.string.sorry)
                            )
                        }
                    }
                )
        )
    }

    // 0: first page, 1: remaining chapters in current sort order, 2: all chapters
    private fun loadChapters(index: Int) {
        when (index) {
            // Index 0 shows only the first page, for example the first 7 of 40 chapters.
            0 -> displayedChapters.addAll(allChapters.take(pageSize))
            1 -> {
                when (sortMode) {
                    ComicDetailAdapter.SortMode.FIRST -> {
                        // With 40 chapters this appends the last 33; with 7 or fewer nothing is
                        // added because the first page already holds them all.
                        if (allChapters.size - pageSize > 0) {
                            displayedChapters.addAll(
                                allChapters.takeLast(allChapters.size - pageSize)
                            )
                        }
                    }
                    ComicDetailAdapter.SortMode.LAST -> {
                        if (allChapters.size - pageSize > 0) {
                            val chapters = java.util.ArrayList<ChapterModel>()
                            // In newest-first mode the first page already holds the newest 7, so
                            // the older ones are taken from the front and reversed to continue in
                            // descending order.
                            chapters.addAll(allChapters.take(allChapters.size - pageSize))
                            chapters.reverse()
                            displayedChapters.addAll(chapters)
                        }
                    }
                    else -> {}
                }
                notifyAdapterChanged()
                // After this, setChapterList shows the whole list on every reload rather than only
                // the first page.
                chaptersLoaded = true
            }
            2 -> {
                // Adds every chapter in stored (oldest-first) order; newest-first order is
                // restored later by applySortMode through refreshChapterList.
                displayedChapters.addAll(allChapters)
            }
        }
    }

    private fun sendChallengeProgress(challengeViewModel: ChallengeViewModel) {
        // "2" is the progress code sent to the challenge service for this screen.
        challengeViewModel.fetchChallengesAndCheckComplete(getUserIdOrZero(), "2")
    }

    private fun observeChallenge(challengeViewModel: ChallengeViewModel) {
        ChallengeDialog.showState.observe(this) {
            if (it == true) {
                sendChallengeProgress(challengeViewModel)
            }
        }
        challengeViewModel.bestChallenge.observe(this) { challenge ->
            if (challenge != null) {
                ChallengeDialog.show(
                    this,
                    challenge.description,
                    challenge.imageUrl,
                    challenge.groupId
                ) { challengeViewModel.clearBestChallenge() }
            }
        }
    }

    private fun observeViewModels(
        bookshelfViewModel: BookshelfViewModel,
        comicPassViewModel: ComicPassViewModel
    ) {
        bookshelfViewModel.addToBookshelfWithNotificationResult.observe(this) { data ->
            when (data.status) {
                ResponseData.Status.SUCCESS -> {
                    comicDetail?.counterInfo?.setAddToShelf(true)
                    // Stores the shelf flag locally and resets the count to 0.
                    setAddedToShelf(comicDetail?.counterInfo?.isAddToShelf ?: false)
                    notifyAdapterChanged()
                    trackAddToBookshelf(
                        comicId,
                        title,
                        comicDetail?.categories?.get(0)?.displayName,
                        comicDetail?.authors?.firstOrNull()?.displayName,
                        comicDetail?.categories?.get(0)?.id
                    )
                }
                else -> {}
            }
        }
        comicPassViewModel.comicPass.observe(this) { passCount ->
            if (passCount != null) {
                comicDetail?.setRentPassCount(passCount.rentPassRemaining)
                comicDetail?.setFreePassCount(passCount.freePassRemaining)
                notifyAdapterChanged()
            }
        }
        comicPassViewModel.passSubmitResult.observe(this) { data ->
            if (data != null) {
                when (data.status) {
                    ResponseData.Status.SUCCESS -> {
                        dismissLoadingDialog()
                        UnlockResponseDialog.showUnlockDialog(this, true, data.message ?: "") {}
                        // Calls onResume to reload passes, balances and details after a successful
                        // unlock.
                        onResume()
                    }
                    ResponseData.Status.LOADING -> showLoadingDialogNotCancelable()
                    ResponseData.Status.ERROR -> {
                        dismissLoadingDialog()
                        UnlockResponseDialog.showUnlockDialog(this, false, data.message ?: "") {}
                    }
                    else -> {}
                }
            }
        }
    }

    private fun observeRewards() {
        FadePopupSnackBar.fadeData.observe(this) {
            if (it != null) {
                FadePopupSnackBar.show(findViewById<ConstraintLayout>(R.id.clContainer))
                // After the popup event, collections are refetched; any new rewards arrive through
                // getRewards.
                itemCollectionViewModel.fetchRedeemableRewards(getUserIdOrZero())
            }
        }

        itemCollectionViewModel.rewardList.observe(this) { rewards ->
            if (rewards != null && rewards.isNotEmpty()) {
                CollectionPopupHelper.showCollectionPopup(this, rewards[0])
            }
        }
    }

    private fun setupAdapter() {
        // The adapter keeps references to displayedChapters and collectionItems, so later changes
        // to those lists show up after notify; it is rebuilt in onDataLoaded to take the loaded
        // comicDetail.
        mAdapter = ComicDetailAdapter(
            this,
            requestManager,
            this@ComicDetailActivity,
            comicDetail,
            displayedChapters,
            deleted,
            collectionItems,
            displayedChapters.size,
            { fetchRemainChapters() },
            { onResume() },
            { shareComic() }
        )

        recyclerView().run {
            layoutManager = LinearLayoutManager(this@ComicDetailActivity)
            adapter = mAdapter
        }
    }

    private fun fetchCollectionItems() {
        disposables.add(
            userService.getRelatedComics(getUserIdOrZero(), comicId)
                .doOnError { it.logException() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    if (model.data.items.isNotEmpty()) {
                        collectionItems.clear()
                        collectionItems.addAll(model.data.items)
                        notifyAdapterChanged()
                    }
                }, { })
        )
    }

    private fun setChapterList(chapters: java.util.ArrayList<ChapterModel>) {
        allChapters.clear()
        allChapters.addAll(chapters)
        updateChapterRead(true)
        displayedChapters.clear()
        // displayedChapters is cleared first so a reload replaces the shown rows instead of
        // duplicating them.
        if (chaptersLoaded) {
            loadChapters(2)
        } else {
            loadChapters(0)
        }
    }

    private fun appendChaptersFor(chapters: java.util.ArrayList<ChapterModel>, setupContent: Boolean) {
        // Appends the rest after the first page already in allChapters, so allChapters stays
        // oldest-first only if the first request returned the oldest chapters.
        allChapters.addAll(chapters)
        updateChapterRead(true)
        if (setupContent) {
            // Called from the sort toggle: the full list is now present, so newest-first order is
            // built from it instead of appending the rest.
            sortNewestFirst()
        } else {
            loadChapters(1)
        }
    }

    private fun updateChapterRead(setupContent: Boolean) {
        val comicConfig = ComicConfigCache.getComicConfig(this, comicId, getUserIdOrZero())
        // Read flags come from the locally stored config keyed by chapter id; chapters without an
        // entry keep their server value.
        if (comicConfig.chapterConfigHashMap.isNotEmpty()) {
            (if (setupContent) allChapters else displayedChapters).forEachIndexed { i, action ->
                val comicChapterConfigModel = comicConfig.chapterConfigHashMap[action.id]
                if (comicChapterConfigModel != null) {
                    (if (setupContent) allChapters else displayedChapters)[i].isRead = comicChapterConfigModel.isRead
                }
            }
        }
    }

    private fun removeFromBookshelf() {
        // analytics
        comicDetail?.let { comic ->
            AnalyticsUtil.instance.logEvent(
                "comics-detail-option",
                "remove-form-shelf",
                comic.title
            )
            AnalyticsUtil.instance.logEvent(
                "remove_form_shelf",
                "remove",
                comic.title
            )
        }
        // Uses the signed-in profile id, so this path expects a logged-in user.
        val accountId = UserSessionManager.getInstance().getUserInfo(this).userProfileModel.id
        val call = userService.unlikeComic(accountId, comicId)
        call.enqueue(object : Callback<CoreBooleanModel> {
            override fun onResponse(
                call2: Call<CoreBooleanModel>,
                response: Response<CoreBooleanModel>
            ) {
                // Whatever removeFromShelf returns, the shelf state is read back from the server
                // so the UI matches it.
                disposables.add(
                    userService.getLikeStatus(accountId, comicId)
                        .doOnError { it.logException() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = RemoveFromBookshelfErrorHandler(this@ComicDetailActivity),
                            onSuccess = RemoveFromBookshelfSuccessHandler(this@ComicDetailActivity)
                        )
                )
            }

            override fun onFailure(call: Call<CoreBooleanModel>, t: Throwable) {
                dismissLoadingDialog()
            }
        })
    }

    private fun sortNewestFirst() {
        // Exactly one page shown means the list is still collapsed; the newest page is taken from
        // the end of allChapters and reversed to show newest first.
        if (displayedChapters.size == pageSize) {
            // load all chapter
            displayedChapters.clear()
            displayedChapters.addAll(allChapters.takeLast(pageSize))
            updateChapterList(displayedChapters, true)
        } else {
            // do not re-fetch
            if (displayedChapters.isNotEmpty()) {
                val currentFirstChapterId = displayedChapters.first().id
                // lastChapterId holds the oldest chapter's id; if it is shown first the list
                // is still oldest-first and must be reversed.
                if (lastChapterId == currentFirstChapterId) {
                    updateChapterList(displayedChapters, true)
                }
            }
        }
        comicDetail?.let { trackOptionEvent("sort-by-newest-chapter", it.title) }
    }

    private fun sortOldestFirst() {
        // While collapsed, the oldest page is simply the first pageSize chapters, already in
        // ascending order.
        if (displayedChapters.size == pageSize) {
            // load all chapter
            displayedChapters.clear()
            displayedChapters.addAll(allChapters.take(pageSize))
            notifyAdapterChanged()
        } else {
            // do not re-fetch
            if (displayedChapters.isNotEmpty()) {
                val currentFirstChapterId = displayedChapters.first().id
                // A first id different from lastChapterId means the list is currently
                // newest-first, so reversing it restores oldest-first.
                if (lastChapterId != currentFirstChapterId) {
                    updateChapterList(displayedChapters, true)
                }
            }
        }
        comicDetail?.let { trackOptionEvent("sort-by-oldest-chapter", it.title) }
    }

    private fun updateChapterList(
        chapters: ArrayList<ChapterModel>?,
        notifyChanged: Boolean
    ) {
        // Reverses the list in place; the adapter shares this same list, so notifying is enough to
        // redraw it.
        chapters?.reverse()
        if (notifyChanged) notifyAdapterChanged()
    }

    internal fun notifyAdapterChanged() {
        // Sort and refresh can run before setupAdapter, so the adapter is checked first.
        if (::mAdapter.isInitialized) {
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun applySortMode() {
        when (sortMode) {
            ComicDetailAdapter.SortMode.FIRST -> sortOldestFirst()
            ComicDetailAdapter.SortMode.LAST -> {
                // Newest-first needs the full list; if it is not loaded yet, it is fetched first
                // and sorted when it arrives.
                if (remainLoaded) sortNewestFirst()
                else {
                    fetchRemainChapters(true)
                }
            }
            else -> {}
        }
    }

    private fun refreshChapterList() {
        if (displayedChapters.isNotEmpty()) {
            // The oldest chapter's id is saved before sorting so sortNewestFirst and sortOldestFirst
            // can tell which direction the list is currently in.
            lastChapterId = allChapters[0].id
            // Only the shown rows are updated here; setChapterList already marked read state on
            // allChapters.
            updateChapterRead(false)
            applySortMode()
            // restore the position returned from the reader
            if (chapterPosition != 0) {
                // Scrolls a few rows above the returned chapter so it is not pinned to the top
                // edge; a position of 3 gives -1, which the layout manager clamps to the first
                // row.
                recyclerView().scrollToPosition(chapterPosition - 4)
                // Reset so that later onResume calls do not jump back to the same row again.
                chapterPosition = 0
            }
        }
    }

    private fun onDataLoaded() {
        setupHeader(true)
        // A mature comic asks a guest to sign in and a reader for the birth date, once for each;
        // cancelled, it closes.
        if (comicDetail?.isMature == true && matureCheckedFor != getUserIdOrZero()) {
            matureCheckedFor = getUserIdOrZero()
            val warning = MatureContentWarningDialog(this, comicId) { finish() }
            if (isGuestUser(this)) warning.showLoginPromptDialog() else warning.checkAndShowWarning()
        }
        // Cleared so that later guest resumes only refresh the list.
        firstLoad = false

        setupAdapter()
        // analytics
        trackScreenView()
        refreshChapterList()
        fetchCollectionItems()
        // Deleted comics never show the ad banner.
        if (!deleted) {
            findViewById<LinearLayout>(R.id.flAdsBanner).visibility = View.VISIBLE
        }
    }

    fun showContent(contentId: Int?) {
        // No recent chapter, or id 0, opens the reader at the comic start.
        if (contentId == null || contentId == 0) {
            // goto first chapter
            comicDetail?.let { comic ->
                trackOptionEvent("read-now", comic.title)
            }
            ActivityNavigate.instance.openReader(
                this,
                comicId
            )
        } else {
            // A chapter already in allChapters opens as its row does; one outside the chapters
            // loaded so far is fetched by its id and then goes the same way with its lock.
            val selected = allChapters.filter { it.id == contentId.toString() }
            if (selected.isNotEmpty()) {
                // The row's place in the shown list, as a row tap passes it, so the list returns to it.
                onChapterSelected(selected[0], maxOf(displayedChapters.indexOf(selected[0]), 0), selected[0].locked.isLocked)
            } else {
                // Guests ask with the stored guest account, as the chapter list does.
                val guest = getUserIdOrZero() == "0"
                val userId = if (guest) GuestLoginManager(this).getSavedLogin()?.accountId.toString() else getUserIdOrZero()
                val service = if (guest) OBUserAPI.instance.createService(teltanix.TeltaNix::class.java, GuestLoginManager(this).getSavedLogin()?.accessToken?.token.toString()) else userReaderService
                disposables.add(
                    service.getChapter(userId, contentId.toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = { logErrorMessageFor(it, "Load chapter") },
                            onSuccess = { onChapterSelected(it.data, 0, it.data.locked.isLocked) }
                        )
                )
            }
        }
    }

    private fun openChapter(
        chapterModel: ChapterModel,
        chapterPosition: Int,
        shouldUnlock: Boolean
    ) {
        currentChapter = chapterModel
        // Only the first unlock type counts; "Ads" first means the chapter can be unlocked by an
        // ad, and shouldUnlock decides whether other options are offered too.
        val unlockType = chapterModel.locked.unlockableBy?.let { types ->
            if (types.isNotEmpty()) {
                when (types[0]) {
                    "Ads" ->  {
                        if (shouldUnlock) "ADS_UNLOCK_AND_MORE"
                        else "ADS_UNLOCK_ONLY"
                    }
                    else -> "NO_ADS_UNLOCK"
                }
            } else "NO_ADS_UNLOCK"
        } ?: "NO_ADS_UNLOCK"

        if (!TextUtils.isEmpty(chapterModel.locked.unlockedBy)){
            // unlocked by ads or rent and not expired yet: open reader
            if ((chapterModel.locked.unlockedBy == "Ads" || chapterModel.locked.unlockedBy == "Rent")
                && TimeUtil.instance.isInFuture(chapterModel.locked.timeExpired?:"")
            )
            {
                openReader(
                    comicId,
                    chapterModel.id,
                    true,
                    comicDetail?.isMature ?: false
                )
            } else {
                showPurchaseDialog(chapterModel, unlockType)
                // refresh
                fetchDetail(false)
            }
        } else {
            if (shouldUnlock) {
                if (isGuestUser(this)) {
                    AlertLoginDialog(
                        this,
                        {
                            val intent = Intent(this@ComicDetailActivity, MainLoginActivity::class.java)
                            intent.putExtra("IS_BACK", true)
                            startActivity(intent)
                        }
                    ).show()
                } else {
                    comicDetail?.let { comic ->
                        comic.discountInfo?.let {
                            chapterModel.discountInfo = it
                        }
                        chapterModel.isPurchaseAll = (comic.isPurchaseAll)
                        chapterModel.isPurchaseAllCoinOnly = (comic.isPurchaseCoinOnly)
                    }

                    showPurchaseDialog(chapterModel, unlockType)

                    // analytics select chapter
                    comicDetail?.let { comic ->
                        trackOptionEvent("read-chapter", comic.title + "-" + chapterModel.subtitle)
                        AnalyticsUtil.instance.logEvent(
                            "select_category",
                            "select",
                            comic.categories[0].name
                        )
                        if (comic.categories.size > 1) {
                            AnalyticsUtil.instance.logEvent(
                                "select_category",
                                "select",
                                comic.categories[1].name
                            )
                        }
                    }
                }
            } else {
                if (unlockType == "NO_ADS_UNLOCK") {
                    comicDetail?.let { comic ->
                        trackOptionEvent("read-chapter", comic.title + "-" + chapterModel.subtitle)
                        AnalyticsUtil.instance.logEvent(
                            "select_category",
                            "select",
                            comic.categories[0].name
                        )
                        if (comic.categories.size > 1) {
                            AnalyticsUtil.instance.logEvent(
                                "select_category",
                                "select",
                                comic.categories[1].name
                            )
                        }
                    }
                    openReader(
                        comicId,
                        chapterModel.id,
                        true,
                        comicDetail?.isMature ?: false
                    )
                } else if (!chapterModel.locked.isPurchased && !isGmsAvailable()) {
                    if (isGuestUser(this)) {
                        AlertLoginDialog(
                            this,
                            {
                                val intent = Intent(this@ComicDetailActivity, MainLoginActivity::class.java)
                                intent.putExtra("IS_BACK", true)
                                startActivity(intent)
                            }
                        ).show()
                    } else {
                        showPurchaseDialog(chapterModel, unlockType)
                    }
                }
                else {
                    openReader(
                        comicId,
                        chapterModel.id,
                        true,
                        comicDetail?.isMature ?: false
                    )
                }
            }
        }
    }

    private fun showPurchaseDialog(chapterModel: ChapterModel, unlockType: String = "NO_ADS_UNLOCK") {
        DefaultUnlockDialog(
            this,
            purchaseViewModel,
            comicPassViewModel,
            {
                showLoadingDialogNotCancelable()
            },
            { isShowAnimation: Boolean ->
                dismissLoadingDialog()
                // Only a completed unlock with animation reloads the screen; the star promotion
                // follows when the last unlock used stars.
                if (isShowAnimation) {
                    onResume()
                    if (AppPreferences.instance.getDefaultUnlock(this) == PurchaseFragment.UnlockType.UNLOCK_BY_STAR.name)
                        PromotionDialog(this) { this.onResume() }.showForAction("PURCHASE_BY_STAR")
                }
            }
        ).checkCondition(chapterModel)
    }

    private fun openReader(
        comicId: String,
        chapterId: String,
        hasLastOffset: Boolean,
        mature: Boolean
    ) {
        // The reader gets the current sort direction so its chapter order matches this list.
        val isReverse = sortMode == ComicDetailAdapter.SortMode.LAST
        val bundle = Bundle()
        bundle.putString("COMIC_ID_KEY", comicId)
        bundle.putString("COMIC_NAME", comicDetail?.title ?: "")
        bundle.putString("AUTHOR", comicDetail?.authors?.firstOrNull()?.displayName ?: "")
        bundle.putString("GENRE", comicDetail?.categories?.first()?.displayName ?: "")
        bundle.putString("GENRE_ID", comicDetail?.categories?.first()?.id ?: "")
        bundle.putString("COMIC_SELECTED_CHAPTER_ID_KEY", chapterId)
        bundle.putBoolean("RESUME_LAST_OFFSET_KEY", hasLastOffset)
        bundle.putBoolean("IS_REVERSE", isReverse)
        bundle.putBoolean("IS_MATURE", mature)
        bundle.putBoolean("IS_DELETED", deleted)
        bundle.putBoolean("IS_PURCHASE_ALL", comicDetail?.isPurchaseAll ?: false)
        bundle.putBoolean("IS_PURCHASE_ALL_COIN_ONLY", comicDetail?.isPurchaseCoinOnly ?: false)
        bundle.putParcelable("DISCOUNT_INFO", comicDetail?.discountInfo)
        val intent = Intent(this, ReaderComicsActivity::class.java)
        intent.putExtras(bundle)
        // The result comes back in onActivityResult under request code 999 with the chapter
        // position.
        startActivityForResult(intent, 999)
    }

    private fun logErrorMessageFor(
        error: Throwable?,
        loadingStep: String
    ) {
        // Error toasts only appear in debug builds.
        if (AppConfig.isDebug) {
            showToastLong(this, "$loadingStep : ${error?.localizedMessage}")
        }
    }

    fun recyclerView(): RecyclerView = findViewById(R.id.scrollList)
}
