package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.paging.LivePagedListBuilder
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import io.reactivex.rxkotlin.subscribeBy
import app.model.YoutubePlaylistItem
import app.data.mongo.MongoRepository
import app.paging.YoutubeDataSourceFactory

class YoutubeViewModel(private val factory: YoutubeDataSourceFactory,
					   private val repo: MongoRepository)
	: BaseViewModel() {
	val titleResult: MutableLiveData<String> = MutableLiveData()
	val playlistStatus: MutableLiveData<ResponseData<String>> = MutableLiveData()
	lateinit var playlist: LiveData<PagedList<YoutubePlaylistItem>>
	
	// Reports empty when nothing was loaded and success once items arrive at either end
	private fun createBoundaryCallback(): PagedList.BoundaryCallback<YoutubePlaylistItem> {
		return object : PagedList.BoundaryCallback<YoutubePlaylistItem>() {
			override fun onZeroItemsLoaded() {
				super.onZeroItemsLoaded()
				playlistStatus.postValue(ResponseData.empty(null, ""))
			}
			
			override fun onItemAtEndLoaded(itemAtEnd: YoutubePlaylistItem) {
				super.onItemAtEndLoaded(itemAtEnd)
				playlistStatus.postValue(ResponseData.success(null, ""))
			}
			
			override fun onItemAtFrontLoaded(itemAtFront: YoutubePlaylistItem) {
				super.onItemAtFrontLoaded(itemAtFront)
				playlistStatus.postValue(ResponseData.success(null, ""))
			}
		}
	}
	
	fun fetchTitlePlaylist() {
		addDisposable(
			repo.fetchItems()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeBy(
					// errors are ignored
					onError = {},
					onNext = {
						// Only the first item's title is used. Empty or error results leave the
						// title unchanged.
						if (it.data?.items?.isNotEmpty() == true) {
							titleResult.postValue(it.data!!.items!![0].title)
						}
					}))
	}
	
	fun loadPlaylist() {
		// Loading is reported before the list is built. The boundary callback later replaces it
		// with empty or success.
		playlistStatus.postValue(ResponseData.loading(null, ""))
		val pagedListConfig = PagedList
			.Config.Builder()
			.setPageSize(10)
			.setInitialLoadSizeHint(10)
			.setEnablePlaceholders(false)
			.build()
		// playlist is replaced on every call, so observers of an earlier list must read it again.
		// Reading it before the first call throws.
		playlist = LivePagedListBuilder(factory, pagedListConfig)
			.setBoundaryCallback(createBoundaryCallback())
			.build()
	}
}
