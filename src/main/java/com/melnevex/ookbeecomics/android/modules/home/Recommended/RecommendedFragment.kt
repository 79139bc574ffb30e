package com.melnevex.ookbeecomics.android.modules.home.Recommended

import app.ui.binding.RecommendedFragmentBinding

import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.home.ItemWidget

class RecommendedFragment : BaseFragment() {
    private var binding: RecommendedFragmentBinding? = null

    private fun requireBinding(): RecommendedFragmentBinding {
        return binding!!
    }

    companion object {
        fun newInstance(): com.melnevex.ookbeecomics.android.modules.home.Recommended.RecommendedFragment = com.melnevex.ookbeecomics.android.modules.home.Recommended.RecommendedFragment()
    }

    private var items = arrayListOf<ItemWidget>()
    /**
     * Shares the same list instance as items, so bindRelatedComics edits it in place instead of
     * replacing it.
     */
    private val relatedComicAdapter by kotlin.lazy { comiclist.adapter.ComicCardAdapter(items) }
    private val preferenceComicList by kotlin.lazy { kotlin.collections.arrayListOf<ItemWidget>() }
    /**
     * The load-more callback requests the next page, using the current list size as the offset.
     */
    private val comicAdapter by kotlin.lazy { comiclist.adapter.LoadMoreComicAdapter(preferenceComicList) { this.loadPreferenceComics() } }
    private val pageSize = 10
    private val headerViewType = 1

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        binding = RecommendedFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        loadRelatedComics()
        loadPreferenceComics()

        com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil.getInstanceLazy()
            .trackEvent("for_you", "impression", "android")
    }

    private fun setupRecyclerViews() {
        context?.let { ctx ->
            val gridCount = if (app.util.isTablet(ctx)) 6 else 3
            val relatedLayoutManager = androidx.recyclerview.widget.GridLayoutManager(ctx, gridCount)
            val relatedDecoration = app.ui.views.GridSpacingDecoration(
                ctx,
                gridCount,
                ctx.resources.getInteger(com.melnevex.ookbeecomics.android.R.integer.home_recommended_item_decoration)
            )

            requireBinding().relatedComics.apply {
                this.layoutManager = relatedLayoutManager
                adapter = relatedComicAdapter
                addItemDecoration(relatedDecoration)
            }

            val isTablet = app.util.isTablet(ctx)
            // Phones get one column and tablets two; header items stay one span wide, while other
            // items fill the whole row.
            val spanSize = if (isTablet) 2 else 1

            val gridLayoutManager = androidx.recyclerview.widget.GridLayoutManager(ctx, spanSize)
            // header items take a single span, all other items the full row
            gridLayoutManager.setSpanSizeLookup(object : androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (comicAdapter.getItemViewType(position) == headerViewType) {
                        return 1
                    } else {
                        return spanSize
                    }
                }
            })

            val preferenceComicsDecoration = app.ui.views.GridSpacingDecoration(ctx, spanSize, 8)

            requireBinding().preferenceComics.apply {
                this.layoutManager = gridLayoutManager
                this.adapter = comicAdapter
                this.addItemDecoration(preferenceComicsDecoration)
            }
        }
    }

    private fun loadPreferenceComics() {
        // An id of "0" means no signed-in user, and the request then uses the saved guest login
        // instead.
        val accountId = app.util.getUserIdOrZero(context)
        val token = app.util.getAccountKey(context)

        // without a signed-in user the saved guest login supplies id and token
        var isGuest = false
        var id = ""
        var key = ""
        if (accountId == "0") {
            isGuest = true
            // With no saved guest login, toString() on null turns the id and token into the text
            // "null", and the request goes out with those.
            id =
                com.melnevex.ookbeecomics.android.modules.Authentication.GuestLogin.GuestLoginManager(
                    requireContext()
                ).getSavedLogin()?.accountId.toString()
            key =
                com.melnevex.ookbeecomics.android.modules.Authentication.GuestLogin.GuestLoginManager(
                    requireContext()
                ).getSavedLogin()?.accessToken?.token.toString()
        }

        val userService by kotlin.lazy {
            com.melnevex.ookbeecomics.android.base.service.OBUserAPI.getInstanceLazy()
                .createServiceWithToken(app.api3.TeltaNix::class.java, if (isGuest) key else token)
        }

        // The offset is the number of items already loaded, so with pageSize 10 and 20 items held,
        // the next request asks for items 20 to 29.
        disposables.add(
            userService.getUserPreferenceComics(
                if (isGuest) id else accountId,
                this.preferenceComicList.size,
                pageSize
            )
                .doOnError { handlePreferenceError(it) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ onPreferenceComicsLoaded(it) }, { onPreferenceComicsError(it) })
        )
    }

    private fun loadRelatedComics() {
        val accountId = app.util.getUserIdOrZero(context)
        val token = app.util.getAccountKey(context)

        // without a signed-in user the saved guest login supplies id and token
        var isGuest = false
        var id = ""
        var key = ""
        if (accountId == "0") {
            isGuest = true
            id =
                com.melnevex.ookbeecomics.android.modules.Authentication.GuestLogin.GuestLoginManager(
                    requireContext()
                ).getSavedLogin()?.accountId.toString()
            key =
                com.melnevex.ookbeecomics.android.modules.Authentication.GuestLogin.GuestLoginManager(
                    requireContext()
                ).getSavedLogin()?.accessToken?.token.toString()
        }

        val userService by kotlin.lazy {
            com.melnevex.ookbeecomics.android.base.service.OBUserAPI.getInstanceLazy()
                .createServiceWithToken(app.api3.TeltaNix::class.java, if (isGuest) key else token)
        }

        // Runs at the same time as the preference request; each failure is handled on its own, so
        // one section can show while the other stays hidden.
        disposables.add(
            userService.getRecommendedRelated(if (isGuest) id else accountId)
                .doOnError { handleRelatedError(it) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ onRelatedComicsLoaded(it) }, { onRelatedComicsError(it) })
        )
    }

    private fun handleRelatedError(throwable: Throwable) {
        com.melnevex.ookbeecomics.android.base.extension.logException(throwable)
    }

    private fun onRelatedComicsError(throwable: Throwable) {
        // A failure hides the related section, just as an empty result does.
        bindRelatedComics(null, null, null)
    }

    private fun onRelatedComicsLoaded(comicModel: com.melnevex.ookbeecomics.android.models.home.RelatedComicModel?) {
        val items = comicModel?.data?.items
        val title = comicModel?.data?.reccommend?.title
        val id = comicModel?.data?.reccommend?.comicId
        // When comicId is null this passes the text "null" instead of a null value.
        bindRelatedComics(items, title, id.toString())
    }

    private fun handlePreferenceError(throwable: Throwable) {
        com.melnevex.ookbeecomics.android.base.extension.logException(throwable)
    }

    private fun onPreferenceComicsError(throwable: Throwable) {
        // A failure turns off load-more for good in this view, so no later page is requested after
        // an error.
        appendPreferenceComics(null)
    }

    private fun onPreferenceComicsLoaded(comicModel: com.melnevex.ookbeecomics.android.models.home.PreferencesComicModel?) {
        // A missing data field leaves load-more on, so the next scroll to the end tries again.
        comicModel?.data?.let {
            appendPreferenceComics(it.items)
        }
    }

    private fun bindRelatedComics(
        itemList: ArrayList<ItemWidget>?,
        title: String?,
        comicDetail: String?
    ) {
        // Despite its name, showEmptyView makes the related header visible here.
        if (itemList != null && itemList.isNotEmpty()) {
            showEmptyView()
            requireBinding().comicName.apply {
                text = title
                setOnClickListener {
                    openComicDetail(comicDetail, title, it)
                }
            }

            // The adapter holds this same list, so it must be cleared and refilled in place before
            // the notify call.
            items.clear()
            items.addAll(itemList)
            relatedComicAdapter.notifyDataSetChanged()
        } else {
            requireBinding().collapsingToolbar.visibility = android.view.View.GONE
        }
    }

    private fun openComicDetail(comicDetail: String?, title: String?, it: android.view.View) {
        val ctx = requireContext()
        if (ctx != null) {
            val bundle = android.os.Bundle()
            bundle.putString("ID_KEY", comicDetail.toString())
            bundle.putString("TITLE_KEY", title.toString())
            bundle.putBoolean("IS_DELETED", false)

            val intent =
                android.content.Intent(ctx, com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity::class.java)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }

    private fun appendPreferenceComics(itemList: ArrayList<ItemWidget>?) {
        if (itemList != null && itemList.isNotEmpty()) {
            showContent()
            preferenceComicList.addAll(itemList)
            // After addAll, size already counts the new items, so the first argument is the old
            // size, the index where the new items start; for example, 10 held plus 10 new
            // passes 10 and 10.
            comicAdapter.notifyItemRangeInserted(
                preferenceComicList.size - itemList.size,
                itemList.size
            )
            comicAdapter.notifyItemChanged(preferenceComicList.size)

            // A page with fewer than pageSize items is taken as the last one, so load-more is
            // turned off and the list is fully redrawn.
            if (itemList.size < pageSize) {
                comicAdapter.loadMoreEnabled = false
                comicAdapter.notifyDataSetChanged()
            }
        } else {
            comicAdapter.loadMoreEnabled = false
            comicAdapter.notifyDataSetChanged()
        }
    }

    private fun showEmptyView() {
        if (requireContext() == null) {
            return
        }
        // Changes to visibility that fail are ignored, so a result arriving late cannot crash the
        // screen.
        try {
            requireBinding().collapsingToolbar.visibility = android.view.View.VISIBLE
        } catch (ex: Exception) {
        }
    }

    private fun showContent() {
        if (requireContext() == null) {
            return
        }
        try {
            requireBinding().preferenceComics.visibility = android.view.View.VISIBLE
            requireBinding().forYouLabel.visibility = android.view.View.VISIBLE
        } catch (ex: Exception) {
        }
    }
}
