package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.MainAnnouncementModel
import app.user.UserRemoteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

class AnnouncementsViewModel(private val repository: UserRemoteRepository) : BaseViewModel() {

	private val announcements: MutableLiveData<ArrayList<MainAnnouncementModel.Data.Item>> = MutableLiveData()
	private val loadingState: MutableLiveData<Boolean> = MutableLiveData()

	fun fetchMainAnnouncements() {
		// Failures, including thrown ones, go to the shared exception handler tagged with this
		// name; announcements keep their last value.
		viewModelScope.launch(createExceptionHandler("AnnouncementsViewModel")) {
			val response =
				withContext(Dispatchers.IO) {
					// The network call runs on the IO dispatcher; the LiveData is set after
					// returning to the main dispatcher.
					repository.fetchUserInfo()
				}
			if (response.isSuccessful) {
				response.body()?.data?.let {
					this@AnnouncementsViewModel.announcements.value = it.items
				}
			}
		}
	}

	/**
	 * Returns the current snapshot, null until a successful fetch has delivered items.
	 */
	fun getAnnouncements(): ArrayList<MainAnnouncementModel.Data.Item>? {
		return announcements.value
	}

	fun getAnnouncementsLiveData(): MutableLiveData<ArrayList<MainAnnouncementModel.Data.Item>> {
		return announcements
	}

	fun getLoadingState(): MutableLiveData<Boolean> {
		return loadingState
	}

	fun setLoading(isLoading: Boolean) {
		loadingState.value = isLoading
	}
}
