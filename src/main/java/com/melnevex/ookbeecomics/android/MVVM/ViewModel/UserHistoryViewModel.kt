package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import app.data.inbox.InboxRepository
import io.reactivex.rxkotlin.subscribeBy
import app.model.DeleteHistoryBodyModel
import app.model.UserHistoryModel

class UserHistoryViewModel(private val repo: InboxRepository)
	: BaseViewModel() {
	private val pageSize = 10
	// Offset of the next page to fetch, advanced by pageSize after each loaded page
	private var page = 0
	
	val historyResult = MutableLiveData<ResponseData<ArrayList<UserHistoryModel>>>()
	val loading = MutableLiveData<Boolean>()
	val selectionMode = MutableLiveData<Boolean>()
	val deleteAllResult = MutableLiveData<ResponseData<Void>>()
	val deleteListResult = MutableLiveData<ResponseData<ArrayList<Int>>>()
	
	val isLoading: Boolean
		get() = loading.value ?: false
	
	fun exitSelectionMode() {
		hideSelection()
		setLoading(false)
	}
	
	fun hideSelection() {
		selectionMode.postValue(false)
	}
	
	fun toggleSelection() {
		selectionMode.value?.let { selectionMode.postValue(!it) }
	}
	
	fun setLoading(value: Boolean) {
		loading.postValue(value)
	}
	
	fun deleteHistory(userId: String, idList: ArrayList<Int>, positions: ArrayList<Int>) {
		// With no selection-mode value nothing is deleted. When it is true the whole history is
		// deleted and idList is ignored. When it is false, an empty idList sends no request.
		selectionMode.value?.let {
			if (it) {
				deleteAllHistory(userId)
			} else if (idList.isNotEmpty()) {
				deleteHistoryList(userId, idList, positions)
			}
		}
	}
	
	private fun deleteAllHistory(userId: String) {
		deleteAllResult.postValue(ResponseData.loading(null, ""))
		val subscribe = repo.fetchProfile(userId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeWith(object : DisposableCompletableObserver() {
				override fun onComplete() {
					deleteAllResult.postValue(ResponseData.success(null, ""))
					trackEvent(
						"user_content_history",
						"delete_all",
						"android"
					)
				}
				
				override fun onError(e: Throwable) {
					deleteAllResult.postValue(ResponseData.error(null, ""))
				}
			})
		addDisposable(subscribe)
	}
	
	private fun deleteHistoryList(userId: String, idList: ArrayList<Int>, positions: ArrayList<Int>) {
		deleteListResult.postValue(ResponseData.loading(null, ""))
		val historyBody = DeleteHistoryBodyModel(idList)
		val subscribe = repo.updateProfile(userId, historyBody)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeWith(object : DisposableCompletableObserver() {
				override fun onComplete() {
					// positions are returned as given; they are not checked against idList.
					deleteListResult.postValue(ResponseData.success(positions, ""))
					// Each id is followed by a comma, so ids 3 and 7 give "3,7,".
					var stringIds = ""
					for (id in idList) {
						stringIds += "$id,"
					}
					trackEvent(
						"user_content_history",
						"delete_by_list_selected",
						"android - $stringIds"
					)
				}
				
				override fun onError(e: Throwable) {
					deleteListResult.postValue(ResponseData.error(null, ""))
				}
			})
		addDisposable(subscribe)
	}
	
	fun fetchUserHistory(userId: String) {
		val observable = repo.fetchInboxPage(userId, page, pageSize)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
		
		addDisposable(observable.subscribeBy(onError = {
			// An error is reported only for the first page. A failed later page leaves the shown
			// list alone and page unchanged, so the next call retries the same offset.
			if (page == 0) historyResult.postValue(ResponseData.error(null, ""))
		}, onNext = {
			it.data?.items?.let {
				// Only an empty first page counts as empty. An empty later page is reported as
				// success.
				if (it.isEmpty() && page == 0) {
					historyResult.postValue(ResponseData.empty(it, ""))
				} else {
					historyResult.postValue(ResponseData.success(it, ""))
				}
				// With pageSize 10, offsets go 0, 10, 20. The offset advances even after an empty
				// page, but a response with null items leaves it unchanged.
				page += pageSize
			}
		}))
	}
	
}
