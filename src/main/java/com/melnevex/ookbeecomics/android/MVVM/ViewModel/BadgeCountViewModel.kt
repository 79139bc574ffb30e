package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.BadgeCountModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import search.SearchRepository

class BadgeCountViewModel(private val repository: SearchRepository) : BaseViewModel() {

	private val badgeCount: MutableLiveData<BadgeCountModel.Data> = MutableLiveData()

	fun fetchBadgeCount(userId: String) {
		// Exceptions go to the shared handler tagged "BadgeCount"; the count is left unchanged.
		viewModelScope.launch(createExceptionHandler("BadgeCount")) {
			val response =
				withContext(Dispatchers.IO) {
					repository.search(userId)
				}
			if (response?.isSuccessful == true) {
				// Only a successful response with non-null data updates the count, so observers
				// never receive null from here.
				response.body()?.data?.let { badgeCount.value = it }
			}
		}
	}

	fun getBadgeCountLiveData(): MutableLiveData<BadgeCountModel.Data> {
		return badgeCount
	}
}
