package com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicDetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel
import user2.ComicDetailRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ComicDetailViewModel(private val repo: ComicDetailRepo) : BaseViewModel() {

    val comicHeader = MutableLiveData<ContentItem>()

    fun fetchComicHeader(userId: String, comicId: String) {
        // Network call runs on IO, and failures go to the handler tagged with this class name
        // instead of crashing.
        viewModelScope.launch(Dispatchers.IO + createExceptionHandler("ComicDetailViewModel")) {
            val result = repo.fetchUser(userId, comicId)

            withContext(Dispatchers.Main) {
                // An unsuccessful response or a null data body posts nothing, so the last header
                // stays shown.
                if (result.isSuccessful()) result.body()?.data?.let { comicHeader.postValue(it) }
            }
        }
    }
}
