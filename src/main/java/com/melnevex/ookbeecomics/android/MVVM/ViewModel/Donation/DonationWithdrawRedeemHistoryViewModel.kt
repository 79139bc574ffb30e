package com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.model.DonationWithdrawRedeemHistoryModel

import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.base.view.BaseActivity

import app.repository4.ComicRepository2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Like the detail view model, this registers its request with the shared disposable in
 * BaseActivity.
 */
class DonationWithdrawRedeemHistoryViewModel(private val repository: ComicRepository2) :
    ViewModel() {

    val redeemHistoryState =
        MutableLiveData<ResponseData<DonationWithdrawRedeemHistoryModel.Data>>()

    fun fetchRedeemHistory(userId: String) {
        redeemHistoryState.value = ResponseData.loading(null, "")
        BaseActivity.appDisposables.add(repository.fetchWriterEarnings(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    it.data?.let { data ->
                        val list = data.items
                        // A null or empty items list becomes the empty state rather than success,
                        // so observers never get success with nothing to show.
                        if ((list.isNullOrEmpty())){
                            redeemHistoryState.value = ResponseData.empty(null, "")
                        } else {
                            redeemHistoryState.value = ResponseData.success(data, "")
                        }
                    }
                        ?: run {
                            // A response without data is an error with an empty message, unlike
                            // onError, which passes the exception message.
                            redeemHistoryState.value = ResponseData.error(null, "")
                        }
                },
                onError = {
                    redeemHistoryState.value = ResponseData.error(null, it.message)
                }

            ))
    }

}
