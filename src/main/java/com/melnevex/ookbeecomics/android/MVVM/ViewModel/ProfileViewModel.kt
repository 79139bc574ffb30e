package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.model.BaseResponseModel
import app.model.EnableChatBoardBodyModel
import user.UserRepository

class ProfileViewModel(private val repo: UserRepository) : ViewModel() {

  private val chatBoardStatus = MutableLiveData<ResponseData<BaseResponseModel.Data?>>()
  private val chatBoardEnabled = MutableLiveData<Boolean>()

  fun getChatBoardStatus() = chatBoardStatus
  fun getChatBoardEnabled() = chatBoardEnabled

  fun setChatBoardEnabled(value: Boolean) {
    chatBoardEnabled.value = value
  }

  fun fetchChatBoardStatus(userId: String) {
    chatBoardStatus.value = ResponseData.loading(null, "")
    BaseActivity.appDisposables.add(repo.fetchUser(userId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onError = {
        chatBoardStatus.value = ResponseData.error(null, it.message)
      }, onSuccess = {
        it?.data?.let { data -> chatBoardStatus.value = ResponseData.success(data, "") }
          ?: run { chatBoardStatus.value = ResponseData.error(null, "") }
      }))
  }

  /**
   * No loading state is posted; only a successful reply with isSuccess true changes
   * chatBoardEnabled.
   */
  fun enableChatBoard(userId: String, body: EnableChatBoardBodyModel) {
    BaseActivity.appDisposables.add(repo.updateUser(userId, body)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onError = {
        // failures leave the current state unchanged
      }, onSuccess = {
        it?.data?.let { result ->
          when (result.isSuccess) {
            // The flag is flipped only when it already holds a value; if it was never set, success
            // changes nothing.
            true -> chatBoardEnabled.value?.let { state -> chatBoardEnabled.value = !state }
            else -> {}
          }
        }
      }))
  }
}
