package com.melnevex.ookbeecomics.android.modules.comment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.model.CommentsModel
import api.CommentService
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.models.old.version.model.BodyCommentModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import app.util.getAccountKey
import app.util.getUserIdOrZero
import retrofit2.Call

class CommentFragment : BaseCommentFragment() {



    companion object Factory {
        fun create(bundle: Bundle): Fragment {
            val fragment = CommentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * All argument fields are read lazily, so they are null if the bundle lacks the key;
     * isCommentNow falls back to false.
     */
    private val mDetailId by lazy {
        arguments?.getString(BaseCommentFragment.idKey)
    }

    private val mCommentUrlPath by lazy {
        arguments?.getString(BaseCommentFragment.commentUrlPathKey)
    }

    private val mPostCommentUrlPath by lazy {
        arguments?.getString(BaseCommentFragment.postCommentUrlPathKey)
    }


    private val isCommentNow by lazy {
        arguments?.getBoolean(BaseCommentFragment.commentNowKey) ?: false
    }

    private val itemNameTracking by lazy {
        arguments?.getString(BaseCommentFragment.itemNameKey)
    }


    /**
     * The index is stored before launching so the result handler knows which comment the reply
     * belongs to.
     */
    override fun onReplyClicked(id: String, i: Int) {
        BaseCommentFragment.selectedIndex = i

        val intent = Intent(context, ComicCommentReplyActivity::class.java)
        intent.putExtra("REPLY_COMMENT_ID_KEY", id)
        intent.putExtra("COMMENT_URL_PATH_KEY", mCommentUrlPath)
        intent.putExtra("POST_COMMENT_URL_PATH_KEY", mPostCommentUrlPath)
        intent.putExtra("ITEM_NAME", itemNameTracking)
        // Request code 999 has to match what the result handler checks for.
        startActivityForResult(intent, 999)
    }

    override fun postCommentRequest(body: BodyCommentModel): Call<CoreBooleanModel> = OBUserAPI.getInstance()
            .createServiceWithToken(CommentService::class.java, context.getAccountKey())
            .postComment(context.getUserIdOrZero(), mPostCommentUrlPath, mDetailId, body)

    override fun requestComments(start: Int, length: Int): Call<CommentsModel> = ComicsAPI.getInstance()
            .createService(CommentService::class.java)
            .getComments(mCommentUrlPath, mDetailId, start, length)



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isCommentNow)
            focusCommentInput()

        // With no post path the tracking type is the empty string.
        trackingType = mPostCommentUrlPath ?: ""
    }

    private var viewCache = mutableMapOf<Int, View>()

    // Caches views by id so repeated lookups skip findViewById.
    fun findCachedView(viewId: Int): View? {
        var cachedView = viewCache.get(viewId)
        // Before onCreateView or after onDestroyView the view is null, so this returns null and
        // caches nothing.
        if (cachedView == null) {
            view?.let {
                cachedView = it.findViewById(viewId)
                if (cachedView != null)
                    viewCache.put(viewId, cachedView!!)
            }

        }
        return cachedView
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The cache is cleared with the view so a recreated view never gets views from the old
     * hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
