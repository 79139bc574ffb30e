package com.melnevex.ookbeecomics.android.MVVM.ViewModel.Illustrations

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.dialog.ConfirmDialogHelper
import app.illustration.ActionIllustrationItemFragmentDirections
import app.illustration.remote.IllustrationRepository
import app.model.BaseResponseModel
import app.model.IllustrationItem
import app.util.getUserIdOrZero
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.Report.SubmitReportModel
import com.melnevex.ookbeecomics.android.modules.AdsVideo.ShareManager
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.Report.ReportActivity
import io.reactivex.rxkotlin.subscribeBy

/**
 * State for one illustration detail screen. Each request posts its outcome to its own holder, so
 * observers can tell loading, error and success apart per action.
 */
class IllustrationItemViewModel(private val repo: IllustrationRepository) : BaseViewModel() {

    val itemData = MutableLiveData<ResponseData<IllustrationItem>>()
    val deleteStatus = MutableLiveData<ResponseData<BaseResponseModel>>()
    val copyrightStatus = MutableLiveData<ResponseData<BaseResponseModel>>()
    val likeStatus = MutableLiveData<Boolean>()
    val likeCount = MutableLiveData<Int>()

    fun fetchIllustrationItem(userId: String, contestId: Int, illustrationId: String) {
        val observable = repo.getIllustrationDetailByType(userId, contestId, illustrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        addDisposable(observable.subscribeBy({
            // A failed fetch posts an error with no data. This holder never gets a loading state.
            itemData.postValue(ResponseData.error(null, ""))
        }, { res ->
            itemData.postValue(ResponseData.success(res.data, ""))
        }))
    }

    fun deleteIllustration(userId: String) {
        // Deletion targets the currently loaded item. Before a successful fetch the call does
        // nothing and posts no loading state.
        val item = itemData.value?.data ?: return
        deleteStatus.postValue(ResponseData.loading(null, ""))

        val observable = repo.deleteReport(userId, item.itemId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        addDisposable(observable.subscribeBy({
            deleteStatus.postValue(ResponseData.error(null, ""))
        }, { res ->
            deleteStatus.postValue(ResponseData.success(res, ""))
        }))
    }

    fun confirmCopyright(userId: String, illustrationId: String, body: SubmitReportModel) {
        copyrightStatus.postValue(ResponseData.loading(null, ""))

        val observable = repo.submitReport(userId, illustrationId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        addDisposable(observable.subscribeBy({
            copyrightStatus.postValue(ResponseData.error(null, ""))
        }, { res ->
            copyrightStatus.postValue(ResponseData.success(res, ""))
        }))
    }

    fun navigate(fragment: Fragment, contentType: String?, target: String?) {
        // With no content type there is no destination, so the tap does nothing. A null target
        // becomes the text "null".
        if (contentType != null) {
            val action = ActionIllustrationItemFragmentDirections.actionToFullImageFragment(contentType, target.toString())
            fragment.findNavController().navigate(action)
        }
    }

    fun share(context: Context, itemId: String, itemName: String, hashtag: String) {
        val linkAddress = "http://www.app-host.example/illustrations/detail-page/$itemId"
        val callbackManager = CallbackManager.Factory.create()
        ShareManager(context, linkAddress, itemName, hashtag, callbackManager, {}).show()
    }

    fun likeOrUnlikeIllustration(userId: String) {
        // Without a fetched like status or item there is nothing to toggle, so the call does
        // nothing.
        val status = likeStatus.value ?: return
        val detail = itemData.value?.data ?: return
        // A missing contest or item id falls back to 0 and is still sent.
        val contestId = detail.contestId ?: 0
        val itemId = detail.itemId ?: 0

        val observable = repo.likeOrUnlikeIllustration(status, userId, contestId, itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Errors are ignored, so a failed request leaves both the like flag and the count
        // unchanged.
        addDisposable(observable.subscribeBy({}, {
            likeStatus.postValue(!status)
            // If no count was fetched yet, only the like flag flips and the count stays unset.
            val count = likeCount.value ?: return@subscribeBy
            // The count moves opposite to the old status. An item liked with 10 likes becomes
            // unliked with 9, and an unliked one with 10 becomes liked with 11.
            val operation = if (status) (count - 1) else (count + 1)
            likeCount.postValue(operation)
        }))

        // The event names the action being taken, not the old state: "unfavorite" when the item
        // was liked.
        val action = if (status) "unfavorite" else "favorite"
        // Tracking runs as soon as the request is sent, before its result is known, so failed
        // requests are counted too.
        trackEvent("illustrations_detail_option", action, "android - ${detail.title}")
    }

    fun fetchLikeStatus(userId: String, illustrationId: String) {
        val observable = repo.getUserContentStatus(userId, illustrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        addDisposable(observable.subscribeBy({}, { res ->
            likeStatus.postValue(res.data?.status)
            likeCount.postValue(res.data?.count)
        }))
    }

    fun initMenu(context: Context?, targetId: String, ivMenu: ImageView, item: IllustrationItem) {
        if (context == null) return
        // A user id of "0" stands for a user who is not signed in, as the report branch also
        // checks.
        val userId = getUserIdOrZero(context)
        val contestId = item.contestId

        // The owner menu is offered to the owner unless the item's status is 2
        val resId = if (userId == targetId && contestId != null) {
            // Besides ownership, the owner menu also needs a contest id.
            when (item.status) {
                2 -> R.menu.illustration_menu
                else -> R.menu.illustration_owner_menu
            }
        } else {
            R.menu.illustration_menu
        }

        val popup = PopupMenu(context, ivMenu)
        popup.menuInflater.inflate(resId, popup.menu)
        // Menu actions run on this view model, so any delete result is posted to deleteStatus.
        popup.setOnMenuItemClickListener { onMenuItemSelected(item, this, context, it) }
        ivMenu.setOnClickListener { showPopup(popup, it) }
    }

    private fun onMenuItemSelected(item: IllustrationItem, model: IllustrationItemViewModel, context: Context, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.share -> {
                // Each tag gets a leading space, so tags a and b give " a b".
                var tags = ""
                if (!item.hashTags.isNullOrEmpty()) {
                    for (hashtag in item.hashTags!!) {
                        tags += " ${hashtag.name}"
                    }
                }

                model.share(context, item.itemId.toString(), item.title.toString(), tags)
            }
            R.id.report -> {
                // A user who is not signed in is sent to login, with IS_BACK set, instead of the
                // report form.
                if (getUserIdOrZero(context) == "0") {
                    val bundle = Bundle()
                    bundle.putBoolean("IS_BACK", true)
                    context.startActivity(Intent(context, MainLoginActivity::class.java).putExtras(bundle))
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("IS_COMIC", false)
                    bundle.putString("COMIC_ID", item.itemId.toString())
                    bundle.putString("TITLE", item.title)
                    // Only the first author is reported. A null or empty author list gives a null
                    // name and the text "null" for the id.
                    bundle.putString("AUTHOR", item.authors?.firstOrNull()?.displayName)
                    bundle.putString("AUTHOR_ID", item.authors?.firstOrNull()?.itemId.toString())
                    bundle.putString("ID_PATH", item.itemId.toString())
                    bundle.putString("TYPE_PATH", "illustration")

                    context.startActivity(Intent(context, ReportActivity::class.java).putExtras(bundle))
                }

                // The report event is tracked whether the form or the login screen was opened.
                model.trackEvent("illustrations_detail_option", "report", "android - ${item.title}")
            }
            R.id.delete -> {
                val title = context.getString(R.string.confirm_delete)
                ConfirmDialogHelper.showConfirmDialog(context, title, {
                    // The user id is read again when the dialog is confirmed, not when the menu
                    // was built.
                    model.deleteIllustration(getUserIdOrZero(context))
                })

                // The delete event is tracked when the dialog opens, even if the user then
                // cancels.
                model.trackEvent("illustrations_detail_option", "delete_image", "android - ${item.title}")
            }
        }

        // Returning true marks every menu click as handled, including ids not listed here.
        return true
    }

    private fun showPopup(popup: PopupMenu, anchor: View?) {
        popup.show()
    }
}
