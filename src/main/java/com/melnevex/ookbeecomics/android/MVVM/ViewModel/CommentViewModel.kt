package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.model.BanWordsModel
import app.model.BaseResponseModel
import app.model.CommentItem
import androidx.lifecycle.MutableLiveData
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.models.old.version.model.BodyCommentModel
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import app.comment.CommentRepository
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class CommentViewModel(private val repo: CommentRepository) : BaseViewModel() {
    val likeCommentResult: MutableLiveData<ResponseData<CommentLikeState>> = MutableLiveData()
    val likedCommentIds: MutableLiveData<ArrayList<Int>> = MutableLiveData()
    val topLikeComments: MutableLiveData<ArrayList<CommentItem>> = MutableLiveData()
    private val banWords: ArrayList<BanWordsModel> = ArrayList()
    val submitCommentResult = MutableLiveData<ResponseData<BaseResponseModel.Data>>()

    inner class CommentLikeState(val commentId: String, val likeCount: Int, val liked: Boolean)

    fun fetchBanWords() {
        val disposable = repo.fetchComments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {},
                        onNext = {
                            // A response without items leaves the previous ban words in place
                            // rather than clearing them; the list is only replaced when new items
                            // arrive.
                            val data = it?.data?.items ?: return@subscribeBy
                            banWords.clear()
                            banWords.addAll(data)
                        }
                )

        addDisposable(disposable)
    }

    fun fetchLikeStatus(userId: String, contentType: String, contentId: String) {
        val disposable = repo.getLikeStatus(userId, contentType, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            // A failed request publishes an empty list, so isCommentLiked answers
                            // false for every comment instead of keeping stale ids.
                            likedCommentIds.setValue(ArrayList())
                        },
                        onNext = {
                            val data = it?.data?.items
                            if (data != null)
                                likedCommentIds.setValue(data)
                            else
                                likedCommentIds.setValue(ArrayList())
                        }
                )

        addDisposable(disposable)
    }

    fun fetchTopLikeComments(userId: String, contentType: String, contentId: String) {
        val disposable = repo.getContentStatus(userId, contentType, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { topLikeComments.setValue(ArrayList()) },
                        onNext = {
                            val data = it?.data?.items
                            if (data != null)
                                topLikeComments.setValue(data)
                            else
                                topLikeComments.setValue(ArrayList())
                        }
                )

        addDisposable(disposable)
    }

    fun likeOrUnlikeComment(userId: String, contentType: String, commentId: String, likeCount: Int, like: Boolean) {
        val disposable: Disposable
        // The loading state is published before choosing like or unlike, so both paths start from
        // the same state.
        likeCommentResult.setValue(ResponseData.loading(null, ""))
        if (like) {
            disposable = repo.likeComment(userId, contentType, commentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = { thr -> likeCommentResult.setValue(ResponseData.error(null, thr.message)) },
                            onNext = {
                                // A response with null data publishes nothing, so
                                // likeCommentResult stays at the loading state set above.
                                it?.data?.let { data ->
                                    if (data.isSucceeded) {
                                        // likeCount is passed back exactly as given; this method
                                        // does not add or subtract the like.
                                        likeCommentResult.setValue(ResponseData.success(CommentLikeState(commentId, likeCount, true), ""))
                                        SingularTracking.trackEvent("sng_like_comment")
                                    } else {
                                        likeCommentResult.setValue(ResponseData.error(null, data.message))
                                    }
                                }
                            })

        } else {
            disposable = repo.unLikeComment(userId, contentType, commentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = { thr -> likeCommentResult.setValue(ResponseData.error(null, thr.message)) },
                            onNext = {
                                it?.data?.let { data ->
                                    if (data.isSucceeded)
                                        likeCommentResult.setValue(ResponseData.success(CommentLikeState(commentId, likeCount, false), ""))
                                    else
                                        likeCommentResult.setValue(ResponseData.error(null, data.message))
                                }
                            }
                    )
        }

        addDisposable(disposable)
    }

    // Replaces every ban word found in the comment with an emoji
    fun maskBanWords(comment: String): String {
        var maskedText = comment
        if (banWords.isNotEmpty()) {
            banWords.forEach {
                // A ban word whose word is null is matched as the literal text "null", so a
                // comment containing "null" is masked. Matching is case-sensitive, and words are
                // applied in list order, so an earlier replacement can hide a later, longer word.
                maskedText = maskedText.replace(it.word ?: "null", "\uD83E\uDD2B", false)
            }
        }
        return maskedText
    }

    fun submitProfileComment(userId: String, targetId: String, body: BodyCommentModel) {
        // This result uses postValue while the other results use setValue, so its updates may be delivered
        // differently from the like results.
        submitCommentResult.postValue(ResponseData.loading(null, ""))
        val disposable = repo.postComment(userId, targetId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { submitCommentResult.postValue(ResponseData.error(null, "")) },
                        onNext = {
                            val res = it?.data
                            // With null data nothing is published and the result stays at loading.
                            if (res != null) {
                                if (res.isSucceeded)
                                    submitCommentResult.postValue(ResponseData.success(res, res.message))
                                else
                                    submitCommentResult.postValue(ResponseData.error(null, res.message))
                            }
                        }
                )

        addDisposable(disposable)
    }

    fun isCommentLiked(commentId: Int): Boolean {
        // Returns false when the liked ids have never been loaded.
        return likedCommentIds.value?.contains(commentId) ?: false
    }

    // Drops from the list the first comment matching each top-liked comment
    fun removeTopLikeComments(comments: ArrayList<CommentItem>): ArrayList<CommentItem> {
        // If top-liked comments have not been loaded yet, the list comes back unchanged.
        val topLikes = topLikeComments.value
        topLikes?.forEach { topCmt ->
            val topRes = ArrayList<CommentItem>()
            comments.forEach { cmt ->
                if (cmt.itemId == topCmt.itemId)
                    topRes.add(cmt)
            }
            if (topRes.isNotEmpty())
                // Only the first match per top-liked comment is removed, so duplicate itemIds in
                // the list survive after the first. The passed list is changed in place and also
                // returned.
                comments.remove(topRes[0])
        }
        return comments
    }
}
