package app.viewmodel

import androidx.lifecycle.y_2
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel

class ExploreFeedSource : BaseViewModel() {

    val counter = y_2<Int>()
    val flag = y_2<Boolean>()

    fun setFlag(newFlag: Boolean) {
        // Unlike setCounter, m runs only when newFlag differs from what f returns.
        if (flag.f() != newFlag) flag.m(newFlag)
    }

    fun setCounter(newValue: Int) {
        counter.m(newValue)
    }
}
