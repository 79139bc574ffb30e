/*
 * Shows one blog post and lets a signed-in reader like it, with each network step started from the
 * previous step's success callback. loadBlog fills the title, date and body, loadLikeStatus then
 * reveals the like button, and toggleLike sends like or unlike. Reading uses the plain service,
 * while like calls go through userService, built with the account key. The liked field is the
 * state these share: showLike sets it together with the button label, and toggleLike reads it to
 * choose the request.
 */
package com.melnevex.ookbeecomics.android.modules.blogs

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import blog.BlogApi
import app.util.accountKey
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBlogDetailModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreLikeStatusModel
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads one blog post: by its id (extra [blogIdKey]), loaded from the blog api, or by a page
 * address (extra [linkKey]) shown as it is. A signed-in reader can like or unlike a post read by id.
 */
class BlogDetailActivity : BaseActivity() {

    companion object {
        const val blogIdKey = "BLOG_ID"
        const val linkKey = "BLOG_LINK"
    }

    private val service by lazy { ComicsAPI.getInstance().create(BlogApi::class.java) }
    private val userService by lazy { ComicsAPI.getInstance().createServiceWithToken(BlogApi::class.java, accountKey) }
    /**
     * False until loadLikeStatus reports the real status; the like button stays hidden until then,
     * so no toggle can read the default.
     */
    private var liked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog_detail)
        findViewById<View>(R.id.backButton).setOnClickListener { finish() }

        val blogId = intent.getStringExtra(blogIdKey)
        val link = intent.getStringExtra(linkKey)
        // An id wins over a link when both are given; with neither, the screen stays blank and no
        // empty message shows.
        when {
            !blogId.isNullOrEmpty() -> loadBlog(blogId)
            !link.isNullOrEmpty() -> findViewById<WebView>(R.id.blogWebView).loadUrl(link)
        }
    }

    private fun loadBlog(blogId: String) {
        showLoadingDialog()
        service.getBlogDetail(blogId).enqueue(object : Callback<CoreBlogDetailModel> {
            override fun onResponse(call: Call<CoreBlogDetailModel>, response: Response<CoreBlogDetailModel>) {
                dismissLoadingDialog()
                val blog = response.body()?.data
                // A failed status and a body without data both end in the empty layout, and the
                // like status is then never asked for.
                if (!response.isSuccessful || blog == null) {
                    showEmpty()
                    return
                }
                findViewById<TextView>(R.id.titleText).text = blog.title
                findViewById<TextView>(R.id.blogDateText).text = TimeUtil.instance.formatDate("dd/MM/yyyy", blog.createdDate)
                // A post with null content loads as an empty page instead of failing.
                findViewById<WebView>(R.id.blogWebView)
                    .loadDataWithBaseURL(null, blog.content.orEmpty(), "text/html", "utf-8", null)
                loadLikeStatus(blogId)
            }

            override fun onFailure(call: Call<CoreBlogDetailModel>, t: Throwable) {
                dismissLoadingDialog()
                showEmpty()
            }
        })
    }

    private fun showEmpty() {
        findViewById<View>(R.id.layoutEmptyContent).visibility = View.VISIBLE
    }

    /** Guests (user id "0") see no like button. */
    private fun loadLikeStatus(blogId: String) {
        val userId = getUserIdOrZero(this)
        if (userId == "0") return
        userService.getLikeStatus(userId, blogId).enqueue(object : Callback<CoreLikeStatusModel> {
            override fun onResponse(call: Call<CoreLikeStatusModel>, response: Response<CoreLikeStatusModel>) {
                // With no body or no data the like button stays hidden, as it does when the
                // request fails.
                val status = response.body()?.data ?: return
                showLike(status.isLiked)
                findViewById<View>(R.id.likeButton).apply {
                    visibility = View.VISIBLE
                    setOnClickListener { toggleLike(userId, blogId) }
                }
            }

            override fun onFailure(call: Call<CoreLikeStatusModel>, t: Throwable) {
            }
        })
    }

    private fun toggleLike(userId: String, blogId: String) {
        // liked does not change until the server answers, so wanted is fixed now; a failed or
        // unsuccessful answer leaves both the field and the label as they were.
        val call = if (liked) userService.unlikeBlog(userId, blogId) else userService.likeBlog(userId, blogId)
        val wanted = !liked
        call.enqueue(object : Callback<CoreBooleanModel> {
            override fun onResponse(call: Call<CoreBooleanModel>, response: Response<CoreBooleanModel>) {
                if (response.isSuccessful) showLike(wanted)
            }

            override fun onFailure(call: Call<CoreBooleanModel>, t: Throwable) {
            }
        })
    }

    private fun showLike(isLiked: Boolean) {
        liked = isLiked
        findViewById<TextView>(R.id.likeButton).setText(if (isLiked) R.string.unlike else R.string.like)
    }
}
