package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.Repositories.ComicCollection.ComicCollectionRepo
import com.melnevex.ookbeecomics.android.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import prefs.SharedPrefs

class ComicCollectionViewModel(
    private val repo: ComicCollectionRepo, private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO,
    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel(){
    val contents = MutableLiveData<ResponseData<ArrayList<ContentItem>?>>()
    val layout = MutableLiveData<String>()
    private val collectionStatus = MutableLiveData<ResponseData<String>>()

    init {
        loadLayout()
    }

    fun toggleLayout(){
        // Only the grid value flips to linear; any other value, including null before a layout is
        // loaded, becomes grid.
        val layouts = if(layout.value == appContext.getString(R.string.grid_layout))
            appContext.getString(R.string.linear_layout) else appContext.getString(R.string.grid_layout)

        layout.value = layouts

        // Saving here lets loadLayout restore this choice later.
        SharedPrefs.saveLayout(appContext, layouts)
    }

    fun fetchCollection(collectionId: String) {
        // The repo call runs on the IO dispatcher, but contents is set on the main dispatcher
        // because LiveData.value must be assigned on the main thread.
        viewModelScope.launch(dispatcherMain + createExceptionHandler("Fetch Collection")) {
            val networkState = async(dispatcherIO) {
                repo.fetchCollection(collectionId)
            }.await()
            contents.value = networkState
        }
    }

    fun loadLayout() {
        layout.value = SharedPrefs.getLayout(appContext)
    }
}
