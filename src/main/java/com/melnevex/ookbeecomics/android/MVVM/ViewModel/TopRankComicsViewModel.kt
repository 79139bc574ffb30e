package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import io.reactivex.observers.DisposableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.model.RankingComicListModel
import app.model.TopRankCategoryItem
import app.model.TopRankItem
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.comic.data.ComicRepository2
import app.model2.LocalTopRankWidgetModel
import app.model2.PGCTopRankWidgetModel
import app.model2.TopRankLocalCategoryListModel
import app.model2.TopRankPGCCategoryListModel
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import io.reactivex.rxkotlin.subscribeBy

class TopRankComicsViewModel(private val repo: ComicRepository2) : ViewModel() {

    val rankingInfo = MutableLiveData<ResponseData<RankingComicListModel.Data>>()
    val comicsList = MutableLiveData<ArrayList<TopRankCategoryItem>>()
    val rankData = MutableLiveData<ResponseData<ArrayList<TopRankItem>>>()
    val userRankData = MutableLiveData<ResponseData<ArrayList<TopRankItem>>>()

    /**
     * These defaults decide the first load if no category or period has been chosen yet.
     */
    private var rankingType = "popular"
    private var period = "weekly"
    private var loading = false

    override fun onCleared() {
        super.onCleared()
    }

    fun fetchPopularRanking() {
        BaseActivity.appDisposables.add(
            repo.getCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<TopRankLocalCategoryListModel>() {
                    override fun onNext(result: TopRankLocalCategoryListModel) {
                        result.data?.let {
                            // Select the first category when none is selected yet
                            if (it.items.isNotEmpty() && it.items.none { it.isSelected }) {
                                it.items[0].isSelected = true
                                // This also starts a comics load, so picking the first category
                                // fetches its ranking at once; a missing name is passed on as an
                                // empty type.
                                setRankingType(it.items[0].rankingName ?: "")
                            }
                            comicsList.setValue(it.items)
                        }
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })
        )
    }

    fun fetchWeeklyRanking() {
        BaseActivity.appDisposables.add(
            repo.getPgcCategories().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<TopRankPGCCategoryListModel>() {
                    override fun onNext(result: TopRankPGCCategoryListModel) {
                        result.data?.let {
                            // Select the first category when none is selected yet
                            if (it.items.isNotEmpty() && it.items.none { it.isSelected }) {
                                it.items[0].isSelected = true
                                setRankingType(it.items[0].rankingName ?: "")
                            }
                            comicsList.setValue(it.items)
                        }
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })
        )
    }

    fun fetchRankPage(userId: String, page: Int = 0) {
        BaseActivity.appDisposables.add(
            repo.getWidgetList(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object : DisposableObserver<PGCTopRankWidgetModel>() {
                        override fun onError(e: Throwable) {
                        }

                        override fun onNext(result: PGCTopRankWidgetModel) {
                            result.data?.let {
                                // The page number is echoed back only as the string field of the
                                // response; it never reaches the request.
                                rankData.setValue(
                                    ResponseData.success(
                                        it.topRankItems,
                                        page.toString()
                                    )
                                )
                            }
                        }

                        override fun onComplete() {}
                    }
                )
        )
    }

    fun fetchUserRank(userId: String) {
        BaseActivity.appDisposables.add(
            repo.getWidget(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<LocalTopRankWidgetModel>() {
                    override fun onError(e: Throwable) {

                    }

                    override fun onNext(result: LocalTopRankWidgetModel) {
                        result.data?.let {
                            // This sends an empty string where the page list sends the page
                            // number.
                            userRankData.setValue(ResponseData.success(it.topRankItems, ""))
                        }
                    }

                    override fun onComplete() {}
                })
        )
    }

    fun loadRankingComics() {
        // The loading state is sent before the request so observers see it even if the result
        // comes back almost at once.
        rankingInfo.setValue(ResponseData.loading(null, ""))
        BaseActivity.appDisposables.add(
            repo.getComicRanking(period, rankingType, loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    {
                        rankingInfo.setValue(ResponseData.error(null, it.message))
                    }, {
                        // A null body sends nothing, so observers stay on the loading state sent
                        // above.
                        it?.data?.let {
                            // An empty list of all items is reported as its own state rather than
                            // as a success with no rows.
                            if (it.allItems.isEmpty()) {
                                rankingInfo.setValue(ResponseData.empty(null, ""))
                            } else {
                                rankingInfo.setValue(ResponseData.success(it, ""))
                            }
                        }
                    }
                )
        )
    }

    fun switchRanking(rankingName: String) {
        // Blank names and the type already in use are ignored, so clicking the current tab does
        // not reload.
        if (!TextUtils.isEmpty(rankingName) && rankingName != rankingType) {
            // Nothing happens until a category list has been received.
            comicsList.value?.let { cats ->
                cats.forEach {
                    // Exactly the categories whose name matches are selected, and every other one
                    // is cleared, whatever it was before.
                    it.isSelected = (it.rankingName == rankingName)
                }
                // The list is sent again after its items change so observers redraw the new
                // selection.
                comicsList.setValue(cats)
                setRankingType(rankingName)
            }
        }
    }

    /**
     * Every call reloads, even when the type is unchanged; the check against a repeat lives in
     * switchRanking.
     */
    fun setRankingType(type: String) {
        this.rankingType = type
        loadRankingComics()
    }

    fun setLoading(load: Boolean) {
        // This only changes the flag used by the next load and does not reload by itself.
        this.loading = load
    }

    fun setRankingPeriod(period: String, name: String) {
        // Changing the period reloads right away with the current ranking type.
        this.period = period
        loadRankingComics()
    }

}
