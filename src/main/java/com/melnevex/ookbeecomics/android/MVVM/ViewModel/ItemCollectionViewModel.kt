package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.y_2
import androidx.navigation.fragment.a_2
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.AppConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import app.repository2.ItemCollectionRepository
import app.model.BaseResponseModel
import app.model.ItemCollectionHistoryModel
import app.model.ReceiveCollectingRewardBody
import app.navigation.itemcollection.ItemCollectionContainerFragmentDirections
import app.contest.paging.ContestDataSourceFactory
import app.model2.ItemCollectionModel
import app.util.getUserIdOrZero
import xn.b_2

class ItemCollectionViewModel(
    private val repo: ItemCollectionRepository,
    private val factory: ContestDataSourceFactory
) : BaseViewModel() {
    val itemCollection = y_2<ResponseData<ItemCollectionModel.EventData>>()

    val pagingState = y_2<ResponseData<String>>()
    lateinit var pagedListData: LiveData<PagedList<ItemCollectionHistoryModel.Data.Item>>
        private set

    private var title: String = ""
    var subtitle: String = ""
        private set
    var collectionLink: String = ""
        private set

    private var rewardCountText = "X 0"
    /**
     * The UAT flag selects which terms host is used.
     */
    private val termCollectionUrl: String = if (AppConfig.isUat) "http://uat.reader.example/term-collection" else "http://reader.example/term-collection"

    val redeemResult = y_2<ResponseData<BaseResponseModel.Data>>()
    val rewardList = y_2<ArrayList<ItemCollectionModel.EventData.Reward>>()

    /**
     * collectionLink is a non-null String, so the block always runs, even when the link is empty.
     * Navigation happens before the impression is tracked.
     */
    fun openCollectionPage(fragment: Fragment) {
        collectionLink?.let {
            val directions = ItemCollectionContainerFragmentDirections.actionToCollectionRules(
                rewardCountText, termCollectionUrl, it
            )
            a_2.a(fragment).F(directions)
            trackCollectionAction("impress_rules_collection")
        }
    }

    /**
     * On success the row position travels as the message string, so the observer can update that
     * row. For example, position 3 becomes "3".
     */
    fun receiveReward(context: Context, reward: ItemCollectionModel.EventData.Reward, position: Int) {
        redeemResult.m(ResponseData.loading(null, ""))
        addDisposable(
            repo.receiveReward(getUserIdOrZero(context), ReceiveCollectingRewardBody(reward.id))
                .g(ao.a_2.a())
                .d(AndroidSchedulers.mainThread())
                .subscribeBy({
                    // A network failure shows the generic sorry text and carries no data.
                    redeemResult.m(ResponseData.error(null, context.getString(R.string.sorry)))
                }, {
                    if (it.data.isSucceeded) {
                        redeemResult.m(ResponseData.success(it.data, position.toString()))
                    } else {
                        // A server-side rejection keeps the returned data and uses the server's
                        // message.
                        redeemResult.m(ResponseData.error(it.data, it.data.message))
                    }
                })
        )
    }

    /**
     * The result is reset to idle so an observer does not handle the same redeem result again.
     */
    fun clearRedeemResult() {
        redeemResult.m(ResponseData.idle(null, ""))
    }

    /**
     * subtitle takes eventId and collectionLink takes itemImage. Null fields become "". A
     * totalItem of 5 gives "X 5".
     */
    fun applyItemCollection(content: ItemCollectionModel.EventData) {
        title = content.eventName ?: ""
        subtitle = content.eventId ?: ""
        collectionLink = content.itemImage ?: ""
        rewardCountText = "X ${content.totalItem}"
    }

    fun trackCollectionAction(action: String) {
        trackEvent("item_collection", action, "android")
    }

    /**
     * The content is applied before success is published, so subtitle and collectionLink are
     * already set when observers react.
     */
    fun fetchItemCollection(userId: String) {
        itemCollection.o(ResponseData.loading(null, ""))
        this.addDisposable(repo.getCollection(userId)
            .z(ao.a_2.a())
            .q(AndroidSchedulers.mainThread())
            .subscribeWith(object : b_2<ItemCollectionModel>() {
                override fun onError(e: Throwable) {
                    itemCollection.m(ResponseData.error(null, e.message))
                }

                override fun onNext(t: ItemCollectionModel) {
                    // A response without data is published as empty and leaves the previous title,
                    // subtitle and link untouched.
                    t.data?.let {
                        applyItemCollection(it)
                        itemCollection.m(ResponseData.success(it, ""))
                    } ?: run {
                        itemCollection.m(ResponseData.empty(null, ""))
                    }
                }

                override fun onComplete() {
                }
            })
        )
    }

    /**
     * The filter must be set before the builder is created so new data sources use it.
     */
    fun loadRewardList(userId: String, eventId: String) {
        pagingState.o(ResponseData.loading(null, ""))
        factory.setFilter2(userId, eventId)
        val config = PagedList.Config.Builder()
            .c(10)
            .d(10)
            .setEnablePlaceholders(false)
            .build()
        // Each call replaces pagedListData, so observers of an earlier list must observe again.
        pagedListData = LivePagedListBuilder(factory, config)
            .setBoundaryCallback(createPagingCallback()).build()
    }

    /**
     * An empty or missing list, and any error, leave the previous rewardList in place.
     */
    fun fetchRedeemableRewards(userId: String) {
        addDisposable(
            repo.fetchRedeemableRewards(userId)
                .g(ao.a_2.a())
                .d(AndroidSchedulers.mainThread())
                .subscribeBy({}, {
                    it.data?.items?.apply {
                        if (isNotEmpty()) {
                            rewardList.m(this)
                        }
                    }
                })
        )
    }

    /**
     * The paging state is derived only from boundary events. No rows at all gives empty, and
     * reaching either end gives success.
     */
    fun createPagingCallback(): PagedList.BoundaryCallback<ItemCollectionHistoryModel.Data.Item> {
        return object : PagedList.BoundaryCallback<ItemCollectionHistoryModel.Data.Item>() {
            override fun onZeroItemsLoaded() {
                super.onZeroItemsLoaded()
                pagingState.o(ResponseData.empty(null, ""))
            }

            override fun onItemAtEndLoaded(itemAtEnd: ItemCollectionHistoryModel.Data.Item) {
                super.onItemAtEndLoaded(itemAtEnd)
                pagingState.o(ResponseData.success(null, ""))
            }

            override fun onItemAtFrontLoaded(itemAtFront: ItemCollectionHistoryModel.Data.Item) {
                super.onItemAtFrontLoaded(itemAtFront)
                pagingState.o(ResponseData.success(null, ""))

            }


        }
    }
}
