package app.purchase

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel

/**
 * Holds no state of its own beyond the base view model.
 */
class ReceiveViewModel : BaseViewModel() {
}
