package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.y_2
import androidx.paging.PagedList
import androidx.paging.e_2
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import io.reactivex.rxkotlin.subscribeBy
import app.model.YoutubePlaylistItem
import app.data.mongo.MongoRepository
import app.paging.YoutubeDataSourceFactory

class YoutubeViewModel(private val factory: YoutubeDataSourceFactory,
					   private val repo: MongoRepository)
	: BaseViewModel() {
	val titleResult: y_2<String> = y_2()
	val playlistStatus: y_2<ResponseData<String>> = y_2()
	lateinit var playlist: LiveData<PagedList<YoutubePlaylistItem>>
	
	// Reports empty when nothing was loaded and success once items arrive at either end
	private fun createBoundaryCallback(): PagedList.e_2<YoutubePlaylistItem> {
		return object : PagedList.e_2<YoutubePlaylistItem>() {
			override fun c() {
				super.c()
				playlistStatus.m(ResponseData.empty(null, ""))
			}
			
			override fun a(itemAtEnd: YoutubePlaylistItem) {
				super.a(itemAtEnd)
				playlistStatus.m(ResponseData.success(null, ""))
			}
			
			override fun b(itemAtFront: YoutubePlaylistItem) {
				super.b(itemAtFront)
				playlistStatus.m(ResponseData.success(null, ""))
			}
		}
	}
	
	fun fetchTitlePlaylist() {
		addDisposable(
			repo.fetchItems()
				.g(ao.a_2.a())
				.d(jn.a_2.a())
				.subscribeBy(
					// errors are ignored
					{},
					{
						// Only the first item's title is used. Empty or error results leave the
						// title unchanged.
						if (it.data?.items?.isNotEmpty() == true) {
							titleResult.m(it.data!!.items!![0].title)
						}
					}))
	}
	
	fun loadPlaylist() {
		// Loading is reported before the list is built. The boundary callback later replaces it
		// with empty or success.
		playlistStatus.m(ResponseData.loading(null, ""))
		val pagedListConfig = PagedList
			.h_2.a_2()
			.c(10)
			.d(10)
			.b(false)
			.a()
		// playlist is replaced on every call, so observers of an earlier list must read it again.
		// Reading it before the first call throws.
		playlist = e_2(factory, pagedListConfig)
			.c(createBoundaryCallback())
			.a()
	}
}
