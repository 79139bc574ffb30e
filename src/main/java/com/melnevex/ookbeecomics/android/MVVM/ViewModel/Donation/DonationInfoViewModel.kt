package com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation

import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.comic.paging.ComicGroupPageSourceFactory
import app.comic.paging.ComicTypePageSourceFactory
import app.comic.paging.DonorPageSourceFactory
import app.model.DonationInfoModel
import app.model.DonorItemModel
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.repository4.ComicSummaryRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class DonationInfoViewModel(private val repo: ComicSummaryRepository,
                            private val summaryDonationFactory: ComicTypePageSourceFactory,
                            private val recentlyDonationFactory: ComicGroupPageSourceFactory,
                            private val donationByUserFactory: DonorPageSourceFactory) : ViewModel() {

    lateinit var pagedListSummaryDonation: LiveData<PagedList<DonorItemModel>>
    lateinit var pagedListRecentlyDonation: LiveData<PagedList<DonorItemModel>>
    lateinit var pagedListDonationByUser: LiveData<PagedList<DonorItemModel>>

    val donationResult = MutableLiveData<ResponseData<DonationInfoModel.Data?>>()

    fun loadDonationByUser(userId: String, comicId: String, donorId: String) {
        // Each paged list is built once per ViewModel. Later calls are ignored even with different
        // ids, so changing the parameters needs a new ViewModel.
        if (!::pagedListDonationByUser.isInitialized) {
            // Parameters must be set on the factory before LivePagedListBuilder is created,
            // because the factory produces data sources with them.
            donationByUserFactory.setParams(userId, comicId, donorId)

            pagedListDonationByUser = PagedList.Config.Builder()
                    .setPageSize(10)
                    .setInitialLoadSizeHint(10)
                    .setEnablePlaceholders(false)
                    .build()
                    .let {
                        LivePagedListBuilder(donationByUserFactory, it)
                                .build()
                    }
        }
    }

    fun loadRecentlyDonation(userId: String, comicId: String) {
        if (!::pagedListRecentlyDonation.isInitialized) {
            recentlyDonationFactory.setParams(userId, comicId)

            pagedListRecentlyDonation = PagedList.Config.Builder()
                    .setPageSize(10)
                    .setInitialLoadSizeHint(10)
                    .setEnablePlaceholders(false)
                    .build()
                    .let {
                        LivePagedListBuilder(recentlyDonationFactory, it)
                                .build()
                    }
        }
    }

    fun loadSummaryDonation(userId: String, type: String, comicId: String) {
        if (!::pagedListSummaryDonation.isInitialized) {
            summaryDonationFactory.setParams(userId, type, comicId)

            pagedListSummaryDonation = PagedList.Config.Builder()
                    .setPageSize(10)
                    .setInitialLoadSizeHint(10)
                    .setEnablePlaceholders(false)
                    .build()
                    .let {
                        LivePagedListBuilder(summaryDonationFactory, it)
                                .build()
                    }
        }
    }

    fun fetchSummaryDonation(userId: String, type: String, comicId: String, fromPage: Int, toPage: Int) {
        // Fetches only while no items have been loaded. Once items exist, calls for other page
        // ranges do nothing.
        if (donationResult.value?.data?.items.isNullOrEmpty()) {
            donationResult.setValue(ResponseData.loading(null, ""))
            // The request is tied to the shared disposable from BaseActivity, not to this
            // ViewModel.
            BaseActivity.appDisposables.add(
                    repo.fetchDonationsByType(userId, type, comicId, fromPage, toPage)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                    onError = {
                                        donationResult.setValue(ResponseData.error(null, it.message))
                                    },
                                    onSuccess = {
                                        it?.data?.let {
                                            donationResult.setValue(ResponseData.success(it, ""))
                                        } ?: run {
                                            // A response without data becomes an error with an
                                            // empty message, so observers cannot tell it apart by
                                            // text.
                                            donationResult.setValue(ResponseData.error(null, ""))
                                        }
                                    }
                            )
            )
        }
    }
}
