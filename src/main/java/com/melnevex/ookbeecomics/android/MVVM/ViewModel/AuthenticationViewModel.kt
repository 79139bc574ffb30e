package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.AuthenticationBannerModel.AuthenticationBannerData
import app.remote.RemoteGateway
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthenticationViewModel(private val repository: RemoteGateway): BaseViewModel() {

	private val banner: MutableLiveData<AuthenticationBannerData> = MutableLiveData()

	fun fetchAuthenticationBanner() {
		// On failure or a null payload the banner keeps its previous value.
		viewModelScope.launch(createExceptionHandler("Authentication Banner")) {
			val response =
				withContext(Dispatchers.IO) {
					repository.fetch()
				}
			if (response.isSuccessful) {
				// setValue is legal here because the coroutine resumes on the main dispatcher
				// after withContext.
				response.body()?.data?.let { banner.value = it }
			}
		}
	}

	val bannerLiveData: MutableLiveData<AuthenticationBannerData>
		get() = banner
}
