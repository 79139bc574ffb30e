package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import app.model.BanWordsModel
import app.model.BaseResponseModel
import app.model.CommentItem
import androidx.lifecycle.y_2
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.models.old.version.model.BodyCommentModel
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import app.comment.CommentRepository
import io.reactivex.rxkotlin.c
import kn.b_2

class CommentViewModel(private val repo: CommentRepository) : BaseViewModel() {
    val likeCommentResult: y_2<ResponseData<CommentLikeState>> = y_2()
    val likedCommentIds: y_2<ArrayList<Int>> = y_2()
    val topLikeComments: y_2<ArrayList<CommentItem>> = y_2()
    private val banWords: ArrayList<BanWordsModel> = ArrayList()
    val submitCommentResult = y_2<ResponseData<BaseResponseModel.Data>>()

    inner class CommentLikeState(val commentId: String, val likeCount: Int, val liked: Boolean)

    fun fetchBanWords() {
        val disposable = repo.fetchBanWords()
                .g(ao.a_2.a())
                .d(jn.a_2.a())
                .c(
                        {},
                        {
                            // A response without items leaves the previous ban words in place
                            // rather than clearing them; the list is only replaced when new items
                            // arrive.
                            val data = it?.data?.items ?: return@c
                            banWords.clear()
                            banWords.addAll(data)
                        }
                )

        addDisposable(disposable)
    }

    fun fetchLikeStatus(userId: String, contentType: String, contentId: String) {
        val disposable = repo.fetchLikeStatus(userId, contentType, contentId)
                .g(ao.a_2.a())
                .d(jn.a_2.a())
                .c(
                        {
                            // A failed request publishes an empty list, so isCommentLiked answers
                            // false for every comment instead of keeping stale ids.
                            likedCommentIds.o(ArrayList())
                        },
                        {
                            val data = it?.data?.items
                            if (data != null)
                                likedCommentIds.o(data)
                            else
                                likedCommentIds.o(ArrayList())
                        }
                )

        addDisposable(disposable)
    }

    fun fetchTopLikeComments(userId: String, contentType: String, contentId: String) {
        val disposable = repo.fetchTopLikeComments(userId, contentType, contentId)
                .g(ao.a_2.a())
                .d(jn.a_2.a())
                .c(
                        { topLikeComments.o(ArrayList()) },
                        {
                            val data = it?.data?.items
                            if (data != null)
                                topLikeComments.o(data)
                            else
                                topLikeComments.o(ArrayList())
                        }
                )

        addDisposable(disposable)
    }

    fun likeOrUnlikeComment(userId: String, contentType: String, commentId: String, likeCount: Int, like: Boolean) {
        val disposable: b_2
        // The loading state is published before choosing like or unlike, so both paths start from
        // the same state.
        likeCommentResult.o(ResponseData.loading(null, ""))
        if (like) {
            disposable = repo.likeComment(userId, contentType, commentId)
                    .g(ao.a_2.a())
                    .d(jn.a_2.a())
                    .c(
                            { thr -> likeCommentResult.o(ResponseData.error(null, thr.message)) },
                            {
                                // A response with null data publishes nothing, so
                                // likeCommentResult stays at the loading state set above.
                                it?.data?.let { data ->
                                    if (data.isSucceeded) {
                                        // likeCount is passed back exactly as given; this method
                                        // does not add or subtract the like.
                                        likeCommentResult.o(ResponseData.success(CommentLikeState(commentId, likeCount, true), ""))
                                        SingularTracking.trackEvent("sng_like_comment")
                                    } else {
                                        likeCommentResult.o(ResponseData.error(null, data.message))
                                    }
                                }
                            })

        } else {
            disposable = repo.unLikeComment(userId, contentType, commentId)
                    .g(ao.a_2.a())
                    .d(jn.a_2.a())
                    .c(
                            { thr -> likeCommentResult.o(ResponseData.error(null, thr.message)) },
                            {
                                it?.data?.let { data ->
                                    if (data.isSucceeded)
                                        likeCommentResult.o(ResponseData.success(CommentLikeState(commentId, likeCount, false), ""))
                                    else
                                        likeCommentResult.o(ResponseData.error(null, data.message))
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
        // This result uses m while the other results use o, so its updates may be delivered
        // differently from the like results.
        submitCommentResult.m(ResponseData.loading(null, ""))
        val disposable = repo.submitProfileComment(userId, targetId, body)
                .g(ao.a_2.a())
                .d(jn.a_2.a())
                .c(
                        { submitCommentResult.m(ResponseData.error(null, "")) },
                        {
                            val res = it?.data
                            // With null data nothing is published and the result stays at loading.
                            if (res != null) {
                                if (res.isSucceeded)
                                    submitCommentResult.m(ResponseData.success(res, res.message))
                                else
                                    submitCommentResult.m(ResponseData.error(null, res.message))
                            }
                        }
                )

        addDisposable(disposable)
    }

    fun isCommentLiked(commentId: Int): Boolean {
        // Returns false when the liked ids have never been loaded.
        return likedCommentIds.f()?.contains(commentId) ?: false
    }

    // Drops from the list the first comment matching each top-liked comment
    fun removeTopLikeComments(comments: ArrayList<CommentItem>): ArrayList<CommentItem> {
        // If top-liked comments have not been loaded yet, the list comes back unchanged.
        val topLikes = topLikeComments.f()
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
