package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.model.IllustrationItem
import app.paging2.UserPagingSourceFactory
import app.repository.ExploreRepository
import io.reactivex.schedulers.Schedulers
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.ArrayList

class AccountProfileViewModel(private val factory: UserPagingSourceFactory, private val repository: ExploreRepository): BaseViewModel() {

	private val responseData: MutableLiveData<ResponseData<String>> = MutableLiveData()
	/**
	 * Assigned only by loadWriterIllustrations; calling getWriterIllustrations before that throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var writerIllustrations: LiveData<PagedList<IllustrationItem>>

	private val addOnIllustrations: MutableLiveData<ArrayList<IllustrationItem>> = MutableLiveData()

	fun loadWriterIllustrations(userId: String) {
		// The user id must be set on the factory before the pager is built, since the first data
		// source it creates reads it.
		factory.userId = userId
		// Pages of 12 with an initial load of 12, so the first fetch matches later ones; without
		// placeholders the list grows only as pages arrive.
		val config =
			PagedList.Config.Builder()
				.setPageSize(12)
				.setInitialLoadSizeHint(12)
				.setEnablePlaceholders(false)
				.build()
		writerIllustrations =
			LivePagedListBuilder(factory, config)
				.setBoundaryCallback(createBoundaryCallback())
				.build()
	}

	fun fetchAddOnIllustrations(targetUserId: String) {
		addDisposable(
			repository.fetchAddOnIllustrations(targetUserId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeBy(
					// Errors are ignored
					onError = {},
					onSuccess = { res ->
						addOnIllustrations.value = res.data?.items
					}))
	}

	/**
	 * Maps paging boundary events onto responseData: empty when the first load returns nothing,
	 * loading when either end of the list is reached.
	 */
	fun createBoundaryCallback() =
		object : PagedList.BoundaryCallback<IllustrationItem>() {
			override fun onZeroItemsLoaded() {
				super.onZeroItemsLoaded()
				responseData.value = ResponseData.empty(null, "")
			}

			override fun onItemAtEndLoaded(itemAtEnd: IllustrationItem) {
				super.onItemAtEndLoaded(itemAtEnd)
				responseData.value = ResponseData.loading(null, "")
			}

			override fun onItemAtFrontLoaded(itemAtFront: IllustrationItem) {
				super.onItemAtFrontLoaded(itemAtFront)
				responseData.value = ResponseData.loading(null, "")
			}
		}

	/**
	 * Invalidating makes the pager create a new data source and reload from the start.
	 */
	fun invalidateDataSource() {
		factory.invalidateSource()
	}

	fun getWriterIllustrations(): LiveData<PagedList<IllustrationItem>> {
		return writerIllustrations
	}

	fun getAddOnIllustrations(): MutableLiveData<ArrayList<IllustrationItem>> {
		return addOnIllustrations
	}

	fun getResponseData(): MutableLiveData<ResponseData<String>> {
		return responseData
	}

}
