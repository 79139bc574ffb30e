package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.FaqPageModel
import app.model2.FaqListModel
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.Repositories.FAQ.FaqRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FaqViewModel(private val repo: FaqRepo) : BaseViewModel() {
    val faqList = MutableLiveData<ResponseData<FaqListModel>>()
    val faqPage = MutableLiveData<ResponseData<FaqPageModel.Data>>()

    fun fetchFaqList(){
        // Loading is posted before the coroutine starts, so observers see it even if the request
        // fails at once; the handler catches such a failure, and no error state is posted from
        // this method.
        faqList.postValue(ResponseData.loading(null, ""))
        viewModelScope.launch(Dispatchers.IO + createExceptionHandler("FAQ List")) {
            repo.fetchFaqList(deviceInfo).collect {
                // Null emissions are dropped, so the last posted value stays in place.
                if (it != null) faqList.postValue(it)
            }
        }
    }

    fun fetchFaqPage(id: Int){
        faqPage.postValue(ResponseData.loading(null, ""))
        viewModelScope.launch(Dispatchers.IO + createExceptionHandler("FAQ Page")) {
            val it = repo.fetchFaqPage(deviceInfo, id)
            // postValue is thread-safe, so the switch to Main only adds a dispatch.
            withContext(Dispatchers.Main) {
                faqPage.postValue(it)
            }
        }
    }

    fun markReadFaq(id: Int){
        // The result is discarded and no LiveData is updated; failures only reach the handler.
        viewModelScope.launch(Dispatchers.IO + createExceptionHandler("Mark Read FAQ")) {
            repo.fetchRemoteFaqPage(deviceInfo, id)
        }
    }
}
