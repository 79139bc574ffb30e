package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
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

class ItemCollectionViewModel(
    private val repo: ItemCollectionRepository,
    private val factory: ContestDataSourceFactory
) : BaseViewModel() {
    val itemCollection = MutableLiveData<ResponseData<ItemCollectionModel.Data>>()

    val pagingState = MutableLiveData<ResponseData<String>>()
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

    val redeemResult = MutableLiveData<ResponseData<BaseResponseModel.Data>>()
    val rewardList = MutableLiveData<ArrayList<ItemCollectionModel.Data.Reward>>()

    /**
     * collectionLink is a non-null String, so the block always runs, even when the link is empty.
     * Navigation happens before the impression is tracked.
     */
    fun openCollectionPage(fragment: Fragment) {
        collectionLink?.let {
            val directions = ItemCollectionContainerFragmentDirections.create(
                rewardCountText, termCollectionUrl, it
            )
            NavHostFragment.findNavController(fragment).navigate(directions)
            trackCollectionAction("impress_rules_collection")
        }
    }

    /**
     * On success the row position travels as the message string, so the observer can update that
     * row. For example, position 3 becomes "3".
     */
    fun receiveReward(context: Context, reward: ItemCollectionModel.Data.Reward, position: Int) {
        redeemResult.postValue(ResponseData.loading(null, ""))
        addDisposable(
            repo.receiveCollectingReward(getUserIdOrZero(context), ReceiveCollectingRewardBody(reward.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy({
                    // A network failure shows the generic sorry text and carries no data.
                    redeemResult.postValue(ResponseData.error(null, context.getString(R.string.sorry)))
                }, {
                    if (it.data.isSucceeded) {
                        redeemResult.postValue(ResponseData.success(it.data, position.toString()))
                    } else {
                        // A server-side rejection keeps the returned data and uses the server's
                        // message.
                        redeemResult.postValue(ResponseData.error(it.data, it.data.message))
                    }
                })
        )
    }

    /**
     * The result is reset to idle so an observer does not handle the same redeem result again.
     */
    fun clearRedeemResult() {
        redeemResult.postValue(ResponseData.idle(null, ""))
    }

    /**
     * subtitle takes eventId and collectionLink takes itemImage. Null fields become "". A
     * totalItem of 5 gives "X 5".
     */
    fun applyItemCollection(content: ItemCollectionModel.Data) {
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
        itemCollection.setValue(ResponseData.loading(null, ""))
        this.addDisposable(repo.getCollection(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<ItemCollectionModel>() {
                override fun onError(e: Throwable) {
                    itemCollection.postValue(ResponseData.error(null, e.message))
                }

                override fun onNext(t: ItemCollectionModel) {
                    // A response without data is published as empty and leaves the previous title,
                    // subtitle and link untouched.
                    t.data?.let {
                        applyItemCollection(it)
                        itemCollection.postValue(ResponseData.success(it, ""))
                    } ?: run {
                        itemCollection.postValue(ResponseData.empty(null, ""))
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
        pagingState.setValue(ResponseData.loading(null, ""))
        factory.setFilter2(userId, eventId)
        val config = PagedList.Config.Builder()
            .setPageSize(10)
            .setInitialLoadSizeHint(10)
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
            repo.fetchItemCollections(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy({}, {
                    it.data?.items?.apply {
                        if (isNotEmpty()) {
                            rewardList.postValue(this)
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
                pagingState.setValue(ResponseData.empty(null, ""))
            }

            override fun onItemAtEndLoaded(itemAtEnd: ItemCollectionHistoryModel.Data.Item) {
                super.onItemAtEndLoaded(itemAtEnd)
                pagingState.setValue(ResponseData.success(null, ""))
            }

            override fun onItemAtFrontLoaded(itemAtFront: ItemCollectionHistoryModel.Data.Item) {
                super.onItemAtFrontLoaded(itemAtFront)
                pagingState.setValue(ResponseData.success(null, ""))

            }


        }
    }
}
