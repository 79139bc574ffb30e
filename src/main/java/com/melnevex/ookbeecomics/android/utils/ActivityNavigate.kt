package com.melnevex.ookbeecomics.android.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.util.getAccountKey
import app.util.getUserIdOrZero
import app.util.getWeekdayName
import com.melnevex.ookbeecomics.android.MVVM.View.ActivityBoard.MissionsActivity
import com.melnevex.ookbeecomics.android.MVVM.View.Bookshelf.OfflineComicsActivity
import com.melnevex.ookbeecomics.android.MVVM.View.Challenge.ChallengeActivity
import com.melnevex.ookbeecomics.android.MVVM.View.CodeRedeem.CodeRedeemActivity
import com.melnevex.ookbeecomics.android.MVVM.View.FAQ.FaqActivity
import com.melnevex.ookbeecomics.android.MVVM.View.FortuneWheel.FortuneWheelActivity
import com.melnevex.ookbeecomics.android.MVVM.View.Frame.FrameActivity
import com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.AllIllustrationActivity
import com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.IllustrationItemActivity
import com.melnevex.ookbeecomics.android.MVVM.View.ImageQualitySettings.ImageQualityActivity
import com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.ItemCollectionActivity
import com.melnevex.ookbeecomics.android.MVVM.View.LuckyDraw.LuckyDrawActivity
import com.melnevex.ookbeecomics.android.MVVM.View.ReportAdmin.ReportAdminActivity
import com.melnevex.ookbeecomics.android.MVVM.View.Storage.StorageActivity
import com.melnevex.ookbeecomics.android.MVVM.View.TopRankComics.TopRankComicsActivity
import com.melnevex.ookbeecomics.android.MVVM.View.Tutorials.AppTutorialActivity
import com.melnevex.ookbeecomics.android.MVVM.View.UploadContest.UploadContestActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.listener.MainListener
import com.melnevex.ookbeecomics.android.modules.AdsVideo.AdsVideoActivity
import com.melnevex.ookbeecomics.android.modules.Authentication.ForgotPassword.ForgotPasswordActivity
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.CheckInActivity.CheckInActivity
import com.melnevex.ookbeecomics.android.modules.EldeLin.CoinShopActivity
import com.melnevex.ookbeecomics.android.modules.Contest.ContestActivity
import com.melnevex.ookbeecomics.android.modules.Contest.ContestDetailActivity
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.HistoryCoinActivity
import com.melnevex.ookbeecomics.android.modules.Inbox.InboxActivity
import com.melnevex.ookbeecomics.android.modules.PickUpKey.PickKeyActivity
import com.melnevex.ookbeecomics.android.modules.Profile.ProfileActivity
import com.melnevex.ookbeecomics.android.modules.WebView.WebViewActivity
import com.melnevex.ookbeecomics.android.modules.WelcomeGift.GiftActivity
import com.melnevex.ookbeecomics.android.modules.balance.KeyRemainingActivity
import com.melnevex.ookbeecomics.android.modules.blogs.AllBlogsActivity
import com.melnevex.ookbeecomics.android.modules.blogs.BlogDetailActivity
import com.melnevex.ookbeecomics.android.modules.comics.ComicCollections.CollectionGroups.CollectionGroupsActivity
import com.melnevex.ookbeecomics.android.modules.comics.ComicCollections.CollectionItems.CollectionItemsActivity
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.modules.comics.comicgallery.view.ComicCategoryActivity
import com.melnevex.ookbeecomics.android.modules.comics.comicweekly.ComicsWeeklyActivity
import com.melnevex.ookbeecomics.android.modules.comment.BaseCommentFragment
import com.melnevex.ookbeecomics.android.modules.comment.ComicCommentReplyActivity
import com.melnevex.ookbeecomics.android.modules.comment.CommentActivity
import com.melnevex.ookbeecomics.android.modules.paoyingchub.view.RockScissorPaperActivity
import com.melnevex.ookbeecomics.android.reader.ReaderComicsActivity

class ActivityNavigate {
    companion object {
        /**
         * Lazy delegation on top of the holder object gives one shared instance, created on first
         * access.
         */
        @get:JvmName("instanceValue")
        val instance: ActivityNavigate by lazy { InstanceHolder.navigator }

        val instanceLazy: ActivityNavigate get() = instance

        @JvmStatic
        fun getInstance(): ActivityNavigate = instance
    }

    private object InstanceHolder {
        val navigator = ActivityNavigate()
    }

    private fun openComicDetail(context: Context, comicId: String, title: String) {
        val intent = Intent(context, ComicDetailActivity::class.java)
        intent.putExtra("ID_KEY", comicId)
        intent.putExtra("TITLE_KEY", title)
        context.startActivity(intent)
    }

    private fun openCommentReply(context: Context, commentId: String, commentUrlPath: String) {
        // Maps the plural path segment from the link to its singular form, for example "comics" to
        // "comic"; an unknown segment maps to an empty string.
        val postCommentUrlPath = when (commentUrlPath) {
            "comics" -> {
                "comic"
            }
            "blogs" -> {
                "blog"
            }
            "users" -> {
                "profile"
            }
            "chapters" -> {
                "chapter"
            }
            "illustrations" -> {
                "illustration"
            }
            else -> ""
        }

        val intent = Intent(context, ComicCommentReplyActivity::class.java).apply {
            putExtra("REPLY_COMMENT_ID_KEY", commentId)
            putExtra("COMMENT_URL_PATH_KEY", commentUrlPath)
            putExtra("POST_COMMENT_URL_PATH_KEY", postCommentUrlPath)
            // The item name is fixed for every reply screen opened from a link; it does not come
            // from the uri.
            putExtra("ITEM_NAME", "comment reply")
        }
        context.startActivity(intent)
    }

    fun openComments(
        context: Context,
        id: String,
        contentType: ContentType,
        itemName: String
    ) {
        val commentUrlPath: String
        val postCommentUrlPath: String

        // AUTHOR and any other type both send empty paths, so the comment screen gets only the id
        // and item name in a usable form.
        if (contentType == ContentType.COMIC) {
            commentUrlPath = "comics"
            postCommentUrlPath = "comic"
        } else if (contentType == ContentType.ILLUSTRATION) {
            commentUrlPath = "illustrations"
            postCommentUrlPath = "illustration"
        } else if (contentType == ContentType.BLOG) {
            commentUrlPath = "blogs"
            postCommentUrlPath = "blog"
        } else if (contentType == ContentType.AUTHOR) {
            commentUrlPath = ""
            postCommentUrlPath = ""
        } else {
            commentUrlPath = ""
            postCommentUrlPath = ""
        }

        val intent = Intent(context, CommentActivity::class.java)
        val bundle = Bundle().apply {
            putString(BaseCommentFragment.idKey, id)
            putString(BaseCommentFragment.commentUrlPathKey, commentUrlPath)
            putString(BaseCommentFragment.postCommentUrlPathKey, postCommentUrlPath)
            putString(BaseCommentFragment.itemNameKey, itemName)
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * The empty chapter id and false resume offset are the defaults used when a link gives no
     * "subid".
     */
    fun openReader(context: Context, comicId: String, comicChapterId: String = "", resumeLastOffset: Boolean = false) {
        val bundle = Bundle().apply {
            putString("COMIC_ID_KEY", comicId)
            putString("COMIC_SELECTED_CHAPTER_ID_KEY", comicChapterId)
            putBoolean("RESUME_LAST_OFFSET_KEY", resumeLastOffset)
            // This flag is set on every call, including direct calls that do not come from a link.
            putBoolean("IS_OPEN_FROM_SCHEME", true)
        }
        val intent = Intent(context, ReaderComicsActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * A null context skips startActivity without error, and a null id is stored in the bundle as
     * is.
     */
    private fun openIllustrationItem(context: Context?, illustrationId: String?) {
        val bundle = Bundle().apply {
            putString("illustrationId", illustrationId)
        }
        val intent = Intent(context, IllustrationItemActivity::class.java)
        intent.putExtras(bundle)
        context?.startActivity(intent)
    }

    private fun openBlogDetail(context: Context, blogId: String) {
        context.startActivity(Intent(context, BlogDetailActivity::class.java).apply {
            putExtra(BlogDetailActivity.blogIdKey, blogId)
        })
    }

    fun openProfile(context: Context, targetId: String) {
        context.startActivity(Intent(context, ProfileActivity::class.java).apply {
            putExtra("id_key", targetId)
        })
    }

    private fun openKeyRemaining(context: Context) {
        context.startActivity(Intent(context, KeyRemainingActivity::class.java))
    }

    fun openForgotPassword(context: Context) {
        context.startActivity(Intent(context, ForgotPasswordActivity::class.java))
    }

    fun openGuestLogin(context: Context) {
        val intent = Intent(context, MainLoginActivity::class.java)
        intent.putExtra("guest", true)
        context.startActivity(intent)
    }

    /**
     * The tab index is passed through unchecked; the link branches use 0, 2 and 3.
     */
    private fun openCoinHistoryTab(context: Context?, tabIndex: Int) {
        if(context != null){
            val bundle = Bundle().apply {
                putInt("TAB_INDEX", tabIndex)
            }
            val intent = Intent(context, HistoryCoinActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * This opens the same HistoryCoinActivity as the tab helper, selected by a boolean flag
     * instead of a tab index.
     */
    private fun openStarExpireHistory(context: Context?) {
        if(context != null){
            val bundle = Bundle().apply {
                putBoolean("SHOW_STAR_EXPIRE",true)
            }
            val intent = Intent(context, HistoryCoinActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private fun openStarUsageHistory(context: Context?) {
        if (context != null) {
            val bundle = Bundle().apply {
                putBoolean("SHOW_STAR_HISTORY",true)
            }
            val intent = Intent(context, HistoryCoinActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    fun navigate(context: Context?,url: String?,contentName: String?) {
        navigateByScheme(context,url,contentName)
    }

    // A user id of "0" means no one is signed in; such users are sent to the login screen first.
    fun navigateByScheme(context: Context?,url: String? = "",contentName: String? = "",contentId: String? = "") {
        // Stops at once on a null context or a null or empty url, so every branch below can use
        // context and url without null checks.
        if (context == null || TextUtils.isEmpty(url)) return

        // Any exception thrown while parsing or dispatching lands in the outer catch, which hands
        // the raw url to openUri instead of dropping the link.
        try {
            val uri = Uri.parse(url)
            val scheme = uri.scheme
            if (scheme.equals("obcom", true)) {
                // Authority strings are matched with exact case, so "coinHistory" must keep its
                // capital H; an unknown authority matches the empty else branch and does nothing.
                when (uri.authority) {
                    "activity" -> context.startActivity(Intent(context, MissionsActivity::class.java))
                    "coupon" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            val bundle = Bundle().apply {
                                putString("contentId", contentId)
                                putString("contentName", contentName)
                            }
                            val intent = Intent(context, CodeRedeemActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    "tapjoy" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            val page = uri.path?.replace("/".toRegex(), "") ?: ""
                            // When no listener is registered, the safe call skips the action and
                            // nothing opens.
                            MainListener.instance.listener?.openTapjoy(page)
                        }
                    }
                    "key" -> openKeyRemaining(context)
                    "coinHistory" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            // Tab 0 of HistoryCoinActivity is the coin history; the freePass and
                            // rentPass branches below pass 2 and 3 to the same screen.
                            openCoinHistoryTab(context,0)
                        }
                    }
                    "freePassHistory" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            openCoinHistoryTab(context,2)
                        }
                    }
                    "rentPassHistory" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            openCoinHistoryTab(context,3)
                        }
                    }
                    "dailykey" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            val bundle = Bundle().apply {
                                // The extra key is read from a string resource, so the receiving
                                // screen must look up the same resource to find it.
                                putBoolean(context.getString(R.string.IS_ACTIVE), true)
                            }
                            val intent = Intent(context, PickKeyActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    "message" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            val bundle = Bundle().apply {
                                // Messages, inventory and notifications share InboxActivity;
                                // PAGE_INDEX 0, 1 and 2 pick the page.
                                putInt("PAGE_INDEX", 0)
                            }
                            val intent = Intent(context, InboxActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    "inventory" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            val bundle = Bundle().apply {
                                putInt("PAGE_INDEX", 1)
                            }
                            val intent = Intent(context, InboxActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    "notification" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            val bundle = Bundle().apply {
                                putInt("PAGE_INDEX", 2)
                            }
                            val intent = Intent(context, InboxActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    "challenge" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            val bundle = Bundle().apply {
                                putString("contentId", contentId)
                                putString("contentName", contentName)
                            }
                            val intent = Intent(context, ChallengeActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    "checkinsevendays" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            val bundle = Bundle().apply {
                                putString("contentId", contentId)
                                putString("contentName", contentName)
                            }
                            val intent = Intent(context, CheckInActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    "frame" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            val bundle = Bundle().apply {
                                // "frame" and "yourframe" open the same FrameActivity with INDEX 0
                                // and 1.
                                putInt("INDEX", 0)
                            }
                            val intent = Intent(context, FrameActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    "yourframe" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            val bundle = Bundle().apply {
                                putInt("INDEX", 1)
                            }
                            val intent = Intent(context, FrameActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    "rewardcollection" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            val bundle = Bundle().apply {
                                // Three authorities share ItemCollectionActivity; "itemcollection"
                                // sends index 0, "rewardcollection" 1 and "historycollection" 2.
                                putInt("index", 1)
                            }
                            val intent = Intent(context, ItemCollectionActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    "historycollection" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            val bundle = Bundle().apply {
                                putInt("index", 2)
                            }
                            val intent = Intent(context, ItemCollectionActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    "itemcollection" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            val bundle = Bundle().apply {
                                putInt("index", 0)
                            }
                            val intent = Intent(context, ItemCollectionActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    "luckydraw" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            context.startActivity(Intent(context, LuckyDrawActivity::class.java))
                        }
                    }
                    "rockscissorpaper" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            context.startActivity(Intent(context, RockScissorPaperActivity::class.java))
                        }
                    }
                    "welcomestarsystem", "welcomegift" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            val bundle = Bundle().apply {
                                // The matched authority ("welcomestarsystem" or "welcomegift") is
                                // forwarded so GiftActivity can tell which link opened it.
                                putString(context.getString(R.string.scheme), uri.authority)
                            }
                            val intent = Intent(context, GiftActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    "refreshUserProfile" -> {
                        // Runs without the sign-in check, unlike most branches here.
                        MainListener.instance.listener?.refreshProfile()
                    }
                    "report" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            context.startActivity(Intent(context, ReportAdminActivity::class.java))
                        }
                    }
                    "imageQuality" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            context.startActivity(Intent(context, ImageQualityActivity::class.java))
                        }
                    }
                    "tutorial" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            context.startActivity(Intent(context, AppTutorialActivity::class.java))
                        }
                    }
                    "storage" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            context.startActivity(Intent(context, StorageActivity::class.java))
                        }
                    }
                    "starUsageHistory" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            openStarUsageHistory(context)
                        }
                    }
                    "starExpire" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            openStarExpireHistory(context)
                        }
                    }
                    "download" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            context.startActivity(Intent(context, OfflineComicsActivity::class.java))
                        }
                    }
                    "faq" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            context.startActivity(Intent(context, FaqActivity::class.java))
                        }
                    }

                    "topup" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            context.startActivity(Intent(context, CoinShopActivity::class.java))
                        }
                    }
                    "wheel" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            val bundle = Bundle().apply {

                                putString("contentId", contentId)
                                putString("contentName", contentName)
                            }
                            val intent = Intent(context, FortuneWheelActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    "adsvideo" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            val bundle = Bundle().apply {
                                putString("contentId", contentId)
                                putString("contentName", contentName)
                            }
                            val intent = Intent(context, AdsVideoActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    "toprank" -> {
                        // Top rank, contests, authors, blogs, illustrations, comics, category,
                        // collection and home are open to signed-out users; they have no user-id
                        // check.
                        context.startActivity(Intent(context, TopRankComicsActivity::class.java))
                    }
                    "uploadContest" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else context.startActivity(Intent(context, UploadContestActivity::class.java))
                    }
                    "contest" -> {
                        val path = uri.path?.replace("/".toRegex(), "") ?: ""
                        if (TextUtils.isEmpty(path)) {
                            context.startActivity(Intent(context, ContestActivity::class.java))
                        } else {
                            val id = uri.getQueryParameter("id")
                            val bundle = Bundle().apply {
                                // The id may be null here when the query has no "id"; it is put in
                                // the bundle as null.
                                putString("ID", id)
                                putString("TYPE", path)
                            }
                            val intent = Intent(context, ContestDetailActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    "authors" -> {
                        val id = uri.getQueryParameter("id") ?: ""
                        // A link with no "id" query parameter, or an empty one, opens nothing.
                        if (!TextUtils.isEmpty(id)) {
                            openProfile(context, id)
                        }
                    }
                    "comment" -> {
                        if (getUserIdOrZero(context) == "0") context.startActivity(Intent(context, MainLoginActivity::class.java))
                        else openCommentReply(context, uri.getQueryParameter("id") ?: "", uri.pathSegments[0])
                    }
                    "blogs" -> {
                        val id = uri.getQueryParameter("id") ?: ""
                        if (!TextUtils.isEmpty(id)) {
                            openBlogDetail(context, id)
                        } else {
                            // Failures starting the list screen are swallowed here, so they never
                            // reach the outer catch and openUri.
                            try {
                                context.startActivity(Intent(context, AllBlogsActivity::class.java))
                            } catch (e: Exception) {

                            }
                        }
                    }
                    "illustrations" -> {
                        val id = uri.getQueryParameter("id") ?: ""

                        if (!TextUtils.isEmpty(id)) {
                            openIllustrationItem(context, id)
                        } else {
                            try {
                                context.startActivity(Intent(context, AllIllustrationActivity::class.java))
                            } catch (e: Exception) {

                            }
                        }
                    }
                    "comics" -> {
                        val id = uri.getQueryParameter("id") ?: ""
                        val path = uri.path?.replace("/".toRegex(), "") ?: ""
                        val title = uri.getQueryParameter("title") ?: ""
                        if (!TextUtils.isEmpty(path)) {
                            when (path) {
                                "weekly" -> {
                                    // When "day" is missing or empty, the current weekday name
                                    // from getWeekdayName is sent instead, falling back to an
                                    // empty string if it returns null.
                                    if (!TextUtils.isEmpty(uri.getQueryParameter("day"))) {
                                        val bundle = Bundle().apply {
                                            putString(context.getString(R.string.day), uri.getQueryParameter("day"))
                                        }
                                        val intent = Intent(context, ComicsWeeklyActivity::class.java)
                                        intent.putExtras(bundle)
                                        context.startActivity(intent)
                                    } else {
                                        val bundle = Bundle().apply {
                                            putString(context.getString(R.string.day), getWeekdayName(context, context) ?: "")
                                        }
                                        val intent = Intent(context, ComicsWeeklyActivity::class.java)
                                        intent.putExtras(bundle)
                                        context.startActivity(intent)
                                    }
                                }
                                "lastest" -> {
                                    MainListener.instance.listener?.openTitle(context.getString(R.string.nav_comic_lastest_activity))
                                }
                                "recommend" -> {
                                    MainListener.instance.listener?.openTitle(context.getString(R.string.nav_comic_recommend))
                                }
                                "read" -> {
                                    // The chapter id comes from the "subid" query parameter;
                                    // without it the reader opens with an empty chapter id and
                                    // resumeLastOffset false.
                                    val chapterId = uri.getQueryParameter("subid") ?: ""
                                    if (chapterId.isNotEmpty()) {
                                        openReader(context, id, chapterId, false)
                                    } else {
                                        openReader(context, id)
                                    }
                                }
                                "category" -> {
                                    // With no "id", the category screen opens with only the Thai
                                    // name "ทั้งหมด" and no CATEGORY_ID.
                                    if (id.isEmpty()) {
                                        val bundle = Bundle().apply {
                                            putString("CATEGORY_NAME", "ทั้งหมด")
                                        }
                                        val intent = Intent(context, ComicCategoryActivity::class.java)
                                        intent.putExtras(bundle)
                                        context.startActivity(intent)
                                    } else {
                                        val bundle = Bundle().apply {
                                            putString("CATEGORY_ID", id)
                                            putString("CATEGORY_NAME", title)
                                        }
                                        val intent = Intent(context, ComicCategoryActivity::class.java)
                                        intent.putExtras(bundle)
                                        context.startActivity(intent)
                                    }
                                }
                                else -> {
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(id)) {
                                var cName = contentName
                                // A null or empty contentName falls back to the generic comic
                                // string resource, so the detail screen always gets a title.
                                if (TextUtils.isEmpty(contentName) || contentName == null) {
                                    cName = context.getString(R.string.comic)
                                }
                                if (cName != null) {
                                    openComicDetail(context, id, cName)
                                }
                            } else {
                                MainListener.instance.listener?.openTitle(context.getString(R.string.nav_comic_gallery))
                            }
                        }
                    }
                    "category"->{
                        MainListener.instance.listener?.openTitle(context.getString(R.string.nav_comic_gallery))
                    }
                    "collection" -> {
                        val id = uri.getQueryParameter("id");
                        if (TextUtils.isEmpty(id)) {
                            context.startActivity(Intent(context, CollectionGroupsActivity::class.java))
                        } else {
                            val bundle = Bundle().apply {
                                putString(context.getString(R.string.collection_id), id)
                                // The collection name comes from the contentName argument, not
                                // from the uri, so it is null or empty when the caller gives none.
                                putString(context.getString(R.string.collection_name), contentName)
                            }
                            val intent = Intent(context, CollectionItemsActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    "favourite" -> {
                        if (getUserIdOrZero(context) == "0") {
                            context.startActivity(Intent(context, MainLoginActivity::class.java))
                        } else {
                            MainListener.instance.listener?.openTitle(context.getString(R.string.nav_favorite))
                        }
                    }
                    "home" -> {
                        MainListener.instance.listener?.openTitle(context.getString(R.string.nav_home))
                    }
                    else -> {

                    }
                }
            } else {
                // Any scheme other than obcom, including http and https, is handled by openUri.
                openUri(url,context)
            }
        } catch (e: Exception) {
           openUri(url,context)
        }
    }

    /**
     * Routes non-obcom urls: vote pages on the site host open in the in-app WebView with account
     * parameters, other site pages open in the WebView as they are, and everything else goes to
     * the system with ACTION_VIEW.
     */
    fun openUri(url: String?,context: Context) {
        if (url != null) {
            var isWeComics = false
            var isVote = false
            val uri = Uri.parse(url)
            if (isWeComicsHost(uri.host)) {
                isWeComics = true
            }
            // The vote check is a case-insensitive substring test on the path, so "/Vote" and
            // "/myvotes" both count.
            if (uri.path?.contains("vote", true) == true) {
                isVote = true
            }
            if (isWeComics && isVote) {
                if (getUserIdOrZero(context) == "0") {
                    context.startActivity(Intent(context, MainLoginActivity::class.java))
                } else {
                    // The parameters are appended with "?", or with "&" when the url already has
                    // a query. This shadows the parameter url only inside this branch.
                    val url =
                        "$url${if (uri.query == null) "?" else "&"}t=${getAccountKey(context)}&userId=${getUserIdOrZero(context)}"
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", url)
                    context.startActivity(intent)
                }
            } else if (isWeComics) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", url)
                context.startActivity(intent)
            } else {
                // When no app can handle the url, startActivity throws; the exception is ignored
                // so the tap simply does nothing.
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    context.startActivity(i)
                } catch (e: Exception) {
                    //ignore
                }
            }
        }
    }

    /**
     * Matches the exact host or any subdomain of it, ignoring case: "m.wecomics.in.th" passes,
     * while "evilwecomics.in.th" fails because the suffix must begin with a dot.
     */
    private fun isWeComicsHost(host: String?): Boolean {
        if (host == null) return false
        return host.equals("wecomics.in.th", true) || host.endsWith(".wecomics.in.th", true)
    }
}
