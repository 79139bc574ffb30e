package com.melnevex.ookbeecomics.android.modules.Contest

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contest.ContestComicModel
import app.contest.ContestComicModel.Data.Item as ContestItem
import app.contest.ContestIllustrationModel
import app.contest.ContestIllustrationModel.Data.Item as IllustrationItem
import app.contest.SingleContestModel
import app.contest.adapter.ContestAdapter
import app.contest.api.ContestApi
import app.util.buildLargeUrl
import app.util.getAccountKey
import app.util.getUserIdOrZero
import app.ui.views.GridSpacingDecoration
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContestListModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.modules.blogs.BlogDetailActivity
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContestDetailActivity : BaseActivity() {

    companion object {}

    lateinit var contestId: String

    /**
     * Selects which list, and which request, the screen uses: "comics" or "illustrations"; any
     * other value loads no items.
     */
    private val contestType: String by lazy {
        intent.getStringExtra("TYPE") ?: ""
    }

    private val contestObj: ContestListModel.Data.Item? by lazy {
        intent.getParcelableExtra<ContestListModel.Data.Item>("CONTEST_OBJ")
    }

    private val mongoService: ContestApi by lazy { ComicsAPI.instanceLazy.createService(ContestApi::class.java) }

    private val userService: ContestApi by lazy {
        OBUserAPI.instanceLazy.createServiceWithToken(ContestApi::class.java, getAccountKey(this))
    }

    private var illustrations: ArrayList<IllustrationItem> = arrayListOf()
    private var comics: ArrayList<ContestItem> = arrayListOf()

    /**
     * Bridges adapter taps to toggleLove with the item id, its current loved state and its row
     * position.
     */
    private val loveCallback: (itemId: Int, isLike: Boolean, position: Int) -> Unit = { itemId, isLiked, position ->
        toggleLove(itemId, isLiked, position)
    }

    private val adapter: ContestAdapter by lazy {
        // Both lists are handed to the adapter, which reads them as they grow; the adapter is
        // created lazily, on first use in setupRecyclerView.
        ContestAdapter(illustrations, comics, contestType, loveCallback, loadMore = { loadNextPage() })
    }

    /**
     * Number of items requested per page, also used to detect the last page.
     */
    private val pageSize = 12

    /**
     * Ids of items the user has loved in this contest, used to mark items as pages arrive.
     */
    private val lovedItems: ArrayList<Int> by lazy { arrayListOf<Int>() }

    private val spanType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contest_detail)

        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 7777 re-reads loved ids from the server whatever the result code, while
        // 9999 applies the single illustration change passed back in the result extras.
        if (requestCode == 7777) {
            fetchLoveStatus(true)
        } else if (requestCode == 9999) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val position = data.getIntExtra("RETURN_ILLUSTRATION_POSITION", 0)
                val isLoved = data.getBooleanExtra("RETURN_ILLUSTRATION_STATUS", false)
                // The returned position is checked against the current list, so a stale or
                // out-of-range index is ignored rather than thrown on.
                if (position < illustrations.size) {
                    val illustration = illustrations[position]
                    // The counter moves only when the returned state differs from the local one,
                    // so a repeated result cannot count the same love twice.
                    if (illustration.isLoved != isLoved) {
                        illustration.isLoved = isLoved
                        if (isLoved) {
                            illustration.counterInfo.likes += 1
                        } else if (!isLoved) {
                            illustration.counterInfo.likes -= 1
                        }
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    fun initData() {
        setupListeners()
        setupRecyclerView()
        // A contest passed in with the intent fills the header at once; otherwise only an ID extra
        // is read and the header comes from the server. With neither extra, contestId stays unset
        // and nothing is loaded.
        if (contestObj != null) {
            val contest = contestObj
            // contestId is lateinit and must be set here before any request that reads it.
            contestId = contest!!.id.toString()
            this.bindHeader(contest.title, contest.imageUrl, contest.description, contest.period.end, contest.rolesUrl)
            fetchLoveStatus()
        } else {
            val intentId = intent.getStringExtra("ID")
            if (intentId != null) {
                contestId = intentId
                loadContest()
                fetchLoveStatus()
            }
        }
    }

    fun loadContest() {
        // Fetches the contest for the header when it was not passed in; a failed or empty response
        // leaves the header blank.
        mongoService.getContest(contestId).enqueue(object: Callback<SingleContestModel> {
            override fun onResponse(call: Call<SingleContestModel>, response: Response<SingleContestModel>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        val data = body.data
                        this@ContestDetailActivity.bindHeader(data.title, data.imageUrl, data.description, data.period.end, data.rolesUrl)
                    }
                }
            }

            override fun onFailure(call: Call<SingleContestModel>, t: Throwable) {}
        })
    }

    fun loadNextPage() {
        when (contestType) {
            "comics" -> {
                // The offset is the number of comics already held, so each call asks for the next
                // block of pageSize items, for example offset 24 after two full pages of 12.
                mongoService.getContestComics(contestId, comics.size, pageSize).enqueue(object: Callback<ContestComicModel> {
                    override fun onResponse(call: Call<ContestComicModel>, response: Response<ContestComicModel>) {
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                appendComics(body.data.items)
                            }
                        }
                    }

                    override fun onFailure(call: Call<ContestComicModel>, t: Throwable) {}
                })
            }
            "illustrations" -> {
                mongoService.getContestIllustrations(contestId, illustrations.size, pageSize).enqueue(object: Callback<ContestIllustrationModel> {
                    override fun onResponse(call: Call<ContestIllustrationModel>, response: Response<ContestIllustrationModel>) {
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                appendIllustrations(body.data.items)
                            }
                        }
                    }

                    override fun onFailure(call: Call<ContestIllustrationModel>, t: Throwable) {}
                })
            }
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rvContest)
        if (recyclerView != null) {
            val layoutManager = GridLayoutManager(this, 3)
            layoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Rows of view type spanType fill one of the three columns; every other row,
                    // such as a header or footer, spans all three.
                    if (adapter.getItemViewType(position) == spanType) {
                        return 1
                    }
                    return 3
                }
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(GridSpacingDecoration(activityContext, 3, 8))
        }
    }

    private fun setupListeners() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
    }

    fun bindHeader(title: String, image: String, description: String, endDate: String, hashTagUrl: String?) {
        // Network callbacks can arrive after the screen is closed, and loading an image with Glide
        // for a destroyed activity fails, so binding stops here.
        if (isDestroyed) return
        findViewById<TextView>(R.id.tvTitle).text = title
        Glide.with(this).load(buildLargeUrl(image)).into(findViewById<ImageView>(R.id.ivImage))
        findViewById<TextView>(R.id.tvDesc).text = description
        // The end date string is reformatted as day/month/year and appended to the label text.
        findViewById<TextView>(R.id.tvDate).text = getString(R.string.end_contest) + TimeUtil.instance.formatDate("dd/MM/yyyy", endDate)
        // Without a rules URL the hashtag view gets no click listener.
        if (hashTagUrl != null) {
            findViewById<TextView>(R.id.tvHashTag).setOnClickListener { openBlogLink(hashTagUrl) }
        }
        val analytics = AnalyticsUtil.getInstance()
        analytics.trackEvent("contest", "impression", title)
    }

    fun openBlogLink(urlStr: String) {
        val url = Uri.parse(urlStr)
        val paths = url.pathSegments
        // A path such as /blogs/123 opens the blog by its id, here 123; any other URL is handed to
        // BlogDetailActivity as a raw URL.
        if (paths.size > 1 && TextUtils.equals(paths[0], "blogs")) {
            val data = Bundle()
            data.putString(BlogDetailActivity.blogIdKey, paths[1])
            val intent = Intent(this@ContestDetailActivity, BlogDetailActivity::class.java)
            intent.putExtras(data)
            startActivity(intent)
        } else {
            val data = Bundle()
            data.putString(BlogDetailActivity.linkKey, urlStr)
            val intent = Intent(this@ContestDetailActivity, BlogDetailActivity::class.java)
            intent.putExtras(data)
            startActivity(intent)
        }
    }

    fun appendIllustrations(list: ArrayList<IllustrationItem>) {
        for (item in list) {
            // Loved flags are applied before the items are added, so new rows are drawn in their
            // loved state on first bind.
            if (lovedItems.isNotEmpty()) {
                if (lovedItems.contains(item.id)) {
                    item.isLoved = true
                }
            }
        }
        this.illustrations.addAll(list)
        adapter.notifyItemRangeInserted(illustrations.size - list.size, list.size)
        // The footer moved below the new rows; it is bound again so it asks for the next page.
        adapter.notifyItemChanged(illustrations.size)
        // A page shorter than pageSize is taken as the last one, so the adapter stops asking for
        // more; a page of exactly 12 still triggers one more request, which may come back empty.
        if (list.size < pageSize) {
            adapter.loadMoreEnabled = false
            adapter.notifyDataSetChanged()
        }
    }

    fun appendComics(list: ArrayList<ContestItem>) {
        for (item in list) {
            if (lovedItems.isNotEmpty()) {
                if (lovedItems.contains(item.id)) {
                    item.isLoved = true
                }
            }
        }
        this.comics.addAll(list)
        adapter.notifyItemRangeInserted(this.comics.size - list.size, list.size)
        adapter.notifyItemChanged(this.comics.size)
        if (list.size < pageSize) {
            adapter.loadMoreEnabled = false
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Loads the user's loved ids for this contest before the first page. With refresh false,
     * success and failure both end in loadNextPage, so the list is filled whether or not the loved
     * ids arrive; with refresh true only the loved state of rows already loaded is updated.
     */
    fun fetchLoveStatus(refresh: Boolean = false) {
        disposables.add(userService.getContestLoveStatus(getUserIdOrZero(activityContext), contestId)
                .doOnError { it.logException() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    if (!refresh) {
                        val items: MutableCollection<Int>? = it?.data?.items
                        if (items != null && !items.isEmpty()) {
                            this.lovedItems.addAll(items)
                        }
                        loadNextPage()
                    } else {
                        val items: MutableCollection<Int>? = it?.data?.items
                        // A refresh that returns no ids leaves lovedItems and every row's flag as
                        // they were; the old set is replaced only when a non-empty one arrives.
                        if (items != null && !items.isEmpty()) {
                            this.lovedItems.clear()
                            this.lovedItems.addAll(items)
                            markLoved()
                        }
                    }
                }, {
                    if (!refresh) {
                        loadNextPage()
                    }
                }))
    }

    /**
     * Only sets flags to true; items missing from lovedItems keep whatever flag they had.
     */
    fun markLoved() {
        when (contestType) {
            "illustrations" -> {
                if (lovedItems.isNotEmpty()) {
                    for (item in illustrations) {
                        if (lovedItems.contains(item.id)) {
                            item.isLoved = true
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            "comics" -> {
                if (lovedItems.isNotEmpty()) {
                    for (item in comics) {
                        if (lovedItems.contains(item.id)) {
                            item.isLoved = true
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    // Unloves an already loved item, loves it otherwise
    private fun toggleLove(itemId: Int, isLoved: Boolean, position: Int) {
        if ("comics" == contestType && isLoved) {
            disposables.add(userService.unloveComic(getUserIdOrZero(activityContext), contestId, itemId.toString())
                    .doOnError { it.logException() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // position is the index captured at tap time and is used against the list
                        // when the response arrives.
                        comics[position].isLoved = false
                        comics[position].counterInfo.love -= 1
                        adapter.notifyItemChanged(position)
                    }, {

                    }))
        } else if ("comics" == contestType && !isLoved) {
            disposables.add(userService.loveComic(getUserIdOrZero(activityContext), contestId, itemId.toString())
                    .doOnError { it.logException() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        comics[position].isLoved = true
                        comics[position].counterInfo.love += 1
                        adapter.notifyItemChanged(position)
                    }, {

                    }))
        } else if ("illustrations" == contestType && isLoved) {
            // The unlove call for illustrations takes no contest id, unlike the other three calls.
            disposables.add(userService.unlikeIllustration(getUserIdOrZero(activityContext), itemId.toString())
                    .doOnError { it.logException() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        illustrations[position].isLoved = false
                        illustrations[position].counterInfo.likes -= 1
                        adapter.notifyItemChanged(position)
                    }, {

                    }))
        } else if ("illustrations" == contestType && !isLoved) {
            disposables.add(userService.likeIllustration(getUserIdOrZero(activityContext), contestId, itemId.toString())
                    .doOnError { it.logException() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        illustrations[position].isLoved = true
                        illustrations[position].counterInfo.likes += 1
                        adapter.notifyItemChanged(position)
                    }, {

                    }))
        }
    }
}
