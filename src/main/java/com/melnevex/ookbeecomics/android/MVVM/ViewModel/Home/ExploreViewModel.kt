package com.melnevex.ookbeecomics.android.MVVM.ViewModel.Home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel
import com.melnevex.ookbeecomics.android.models.TorneDexComics.TorneDexBodyModel
import com.melnevex.ookbeecomics.android.models.TorneDexComics.TorneDexModel
import com.melnevex.ookbeecomics.android.models.home.CoreExpo
import com.melnevex.ookbeecomics.android.models.home.Expo
import com.melnevex.ookbeecomics.android.models.home.ExpoHome
import com.melnevex.ookbeecomics.android.models.home.HistoryModel
import com.melnevex.ookbeecomics.android.models.home.ItemWidget
import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.util.getUserIdOrZero
import app.repository.ExploreRepository
import explore.ExploreMenuModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExploreViewModel(private val exploreRepo: ExploreRepository) : BaseViewModel() {

    private val exploreMenu = MutableLiveData<ArrayList<ExpoHome>>()
    private val menuExploreItems = MutableLiveData<ArrayList<ItemWidget>>()
    private val menu01Items = MutableLiveData<ArrayList<ItemWidget>>()
    private val recentlyReadItems = MutableLiveData<ArrayList<HistoryModel.Data.Item>>()
    private val pageSize = 4
    private var reachedEnd: Boolean = false
    private val exploreExpo = CoreExpo(data = Expo(items = ArrayList()))
    private val torneDexData = MutableLiveData<TorneDexModel.Data>()
    /**
     * Read lazily so AppConfig is queried only on the first explore fetch and the result is
     * reused.
     */
    private val appCode = lazy { AppConfig.getAppCode() }

    private fun getAppCode(): String = appCode.value

    fun getExploreMenu(): MutableLiveData<ArrayList<ExpoHome>> {
        return exploreMenu
    }

    fun getMenu01Items(): MutableLiveData<ArrayList<ItemWidget>> {
        return menu01Items
    }

    fun getMenuExploreItems(): MutableLiveData<ArrayList<ItemWidget>> {
        return menuExploreItems
    }

    fun getTorneDexData(): MutableLiveData<TorneDexModel.Data> {
        return torneDexData
    }

    fun getRecentlyReadItems(): MutableLiveData<ArrayList<HistoryModel.Data.Item>> {
        return recentlyReadItems
    }

    companion object {
        /**
         * Kept in the companion so the flag is shared by every instance of this view model for the
         * life of the process.
         */
        private var exploreSavedLocal: Boolean = false
    }

    fun fetchExploreMenu01() {
        val exceptionHandler = createExceptionHandler("ExploreViewModel")
        viewModelScope.launch(exceptionHandler) {
            val response = withContext(Dispatchers.IO) {
                exploreRepo.fetchExploreMenuResponse()
            }

            if (response.isSuccessful) {
                response.body()?.data?.let {
                    // Written on the main dispatcher of viewModelScope after the IO call, so a
                    // plain value assignment is enough.
                    menu01Items.value = it.items
                }
            }
        }
    }

    fun fetchMenuExplore() {
        val disposable =
            exploreRepo.fetchExploreMenu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<ExploreMenuModel>() {
                    override fun onComplete() {}
                    override fun onNext(result: ExploreMenuModel) {
                        result.data?.let {
                            // Only a non-empty list replaces the current value, so a blank
                            // response keeps the previous items on screen.
                            if (!it.items.isNullOrEmpty()) {
                                menuExploreItems.value = it.items
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                    }
                })

        addDisposable(disposable)
    }

    fun fetchTorneDexComics(userId: String, appCode: String, body: TorneDexBodyModel) {
        val disposable = exploreRepo.fetchTorneDex(userId, appCode, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                },
                onNext = {
                    it?.data?.let {
                        torneDexData.value = it
                    }
                }
            )

        addDisposable(disposable)
    }

    fun fetchRecentlyRead(userId: String) {
        val disposable =
                exploreRepo.fetchRecentlyRead(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<HistoryModel>() {
                            override fun onComplete() {}
                            override fun onNext(result: HistoryModel) {
                                result.data?.let {
                                    // Unlike the menu, an empty or null items list here still
                                    // overwrites the current value.
                                    recentlyReadItems.value = it.items
                                }
                            }

                            override fun onError(e: Throwable) {
                            }
                        })

        addDisposable(disposable)
    }

    private fun applyExpo(expo: CoreExpo?) {
        expo?.data?.let {
            val items = it.items
            if (!items.isNullOrEmpty() && items.size >= pageSize) {
                // A page of exactly pageSize items is appended to the accumulated cache, while a
                // page larger than pageSize only marks the end and is not added to it.
                if (items.size > pageSize)
                    reachedEnd = true
                else {
                    exploreExpo.data.items.addAll(items)
                }
            } else {
                // A short page ends the list: append a footer and cache what was collected
                val newExpoWidget = ExpoHome()
                // The "footer" viewType marks the list's last row; it is added both to the emitted
                // page and to the accumulated cache.
                newExpoWidget.viewType = "footer"
                items.add(newExpoWidget)
                reachedEnd = true

                exploreExpo.data.items.add(newExpoWidget)
                // The cache is written at most once per process, and only after a page shorter
                // than pageSize.
                saveExploreLocal(exploreExpo)
            }
            // Observers receive only the latest page, not the accumulated list in exploreExpo.
            exploreMenu.value = items

            trackLoadMore(items)
        }
    }

    private fun trackLoadMore(list: ArrayList<ExpoHome>) {
        list.forEach {
            // One analytics event is sent per item, so a page of 4 items sends 4 events.
            AnalyticsUtil.getInstanceLazy().trackEvent("explore_page", "load_more", "android - " + it.viewType)
        }
    }

    fun refresh(context: Context, page: Int) {
        // This must be reset before fetchExplore runs, or its reachedEnd guard would drop the
        // request.
        reachedEnd = false
        // Clearing the cache here makes a later save hold only the pages loaded after this
        // refresh.
        exploreExpo.data.items.clear()
        fetchExplore(context, page)
        AnalyticsUtil.getInstanceLazy().trackEvent("explore_page", "refresh", "android")
    }

    private fun saveExploreLocal(expo: CoreExpo) {
        // Skips saving when nothing was collected or when an earlier instance already saved.
        if (!expo.data.items.isNullOrEmpty() && !exploreSavedLocal) {
            viewModelScope.launch(Dispatchers.IO) {
                exploreRepo.saveBaseExploreLocally(exploreExpo)
                // The flag is set only after the save call returns on the IO dispatcher, so two
                // quick calls can both pass the check above before it is set.
                exploreSavedLocal = true
            }
        }
    }

    fun clearExploreMenu() {
        // Setting null lets observers tell a cleared menu apart from an empty page.
        exploreMenu.value = null
    }

    fun fetchExplore(context: Context, page: Int) {
        // Once reachedEnd is set, further page requests are ignored until refresh resets it.
        if (!reachedEnd) {
            val disposable =
                    exploreRepo.fetchBaseExplore(getAppCode(), page, pageSize)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : DisposableObserver<CoreExpo>() {
                                override fun onComplete() {
                                    // "0" is the value for no signed-in user. Recently read items
                                    // are requested only once, after the first explore load
                                    // completes with nothing cached yet.
                                    if (
                                        getUserIdOrZero(context) != "0"
                                        && (recentlyReadItems.value == null)
                                    ) {
                                        fetchRecentlyRead(getUserIdOrZero(context))
                                    }
                                }
                                override fun onNext(result: CoreExpo) {
                                    applyExpo(result)
                                }

                                override fun onError(e: Throwable) {
                                }
                            })

            addDisposable(disposable)
        }
    }
}
