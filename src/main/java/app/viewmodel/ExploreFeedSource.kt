package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel

class ExploreFeedSource : BaseViewModel() {

    val counter = MutableLiveData<Int>()
    val flag = MutableLiveData<Boolean>()

    fun setFlag(newFlag: Boolean) {
        // Unlike setCounter, the value is posted only when newFlag differs from the current one.
        if (flag.value != newFlag) flag.postValue(newFlag)
    }

    fun setCounter(newValue: Int) {
        counter.postValue(newValue)
    }
}
