package com.melnevex.ookbeecomics.android.MVVM.Paging.Youtube

import androidx.paging.PositionalDataSource
import androidx.paging.PositionalDataSource.LoadInitialCallback
import androidx.paging.PositionalDataSource.LoadInitialParams
import androidx.paging.PositionalDataSource.LoadRangeCallback
import androidx.paging.PositionalDataSource.LoadRangeParams
import app.data.mongo.MongoRepository
import app.model.YoutubePlaylistItem
import io.reactivex.schedulers.Schedulers
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

/**
 * Positional paging source that reads playlist items from the repository by start position and
 * page size.
 */
class YoutubeDataSource(private val repo: MongoRepository) : PositionalDataSource<YoutubePlaylistItem>() {

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<YoutubePlaylistItem>) {
        // A response with no items, like a failed load, answers with no items.
        BaseActivity.appDisposables.add(
            repo.fetchPage(params.requestedStartPosition, params.requestedLoadSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        callback.onResult(emptyList(), params.requestedStartPosition)
                    }, onNext = {
                        callback.onResult(it?.data?.items ?: emptyList(), params.requestedStartPosition)
                    })

        )
    }

    /**
     * Loads the next range starting at params.startPosition; a failed request answers with no
     * items.
     */
    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<YoutubePlaylistItem>) {
        // Subscriptions go into the shared activity disposables, so clearing them cancels any
        // range load still in flight.
        BaseActivity.appDisposables.add(
            repo.fetchPage(params.startPosition, params.loadSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        callback.onResult(emptyList())
                    },
                    onNext = {
                        callback.onResult(it?.data?.items ?: emptyList())
                    }
                )
        )
    }
}
